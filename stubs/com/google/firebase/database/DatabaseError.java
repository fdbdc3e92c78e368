/* Part of the in-memory Firebase Realtime Database replacement: a failed write, which it never reports. */
package com.google.firebase.database;

public class DatabaseError {
}
