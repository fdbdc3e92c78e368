/* Part of the in-memory Firebase Realtime Database replacement: one path in the tree. */
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the value under this path, then tells the listener, with no error. */
    public void setValue(Object value, CompletionListener listener) {
        database.values.put(path, value);
        listener.onComplete(null, this);
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
