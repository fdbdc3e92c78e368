/* Stand-in for Firebase Authentication's AuthResult: the signed-in user of a finished Task. */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
