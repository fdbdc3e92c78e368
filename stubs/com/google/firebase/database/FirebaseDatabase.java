/*
 * Small in-memory replacement for Firebase Realtime Database, which is not served here: values are
 * kept by their slash-joined path. getValue(path) lets a test read a stored value back.
 */
package com.google.firebase.database;

import java.util.Map;
import java.util.HashMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final Map<String, Object> values = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    public Object getValue(String path) {
        return values.get(path);
    }
}
