/*
 * Signs a user in with email and password via Firebase Authentication, saves the device's
 * ANDROID_ID under profiles/<uid>/loggedDevice in the Realtime Database, and then starts
 * UploadPostActivity as the root of a fresh task. The click handler on the sign-in card validates
 * the two fields, then runs the auth request and the database write one after the other through
 * nested callbacks. The progress dialog spans both steps and is dismissed on each exit path.
 */
package com.brilador.crenotes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Objects;

public class SignInActivity extends AppCompatActivity {
    TextView textView1;
    CardView login;
    EditText email, password;

    /**
     * Shared by the click handler and both callbacks; built once in onCreate.
     */
    ProgressDialog progressDialog;
     FirebaseAuth firebaseAuth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Logging in...");
        progressDialog.setMessage("Please wait...");
        firebaseAuth = FirebaseAuth.getInstance();

        // The sign-up link starts CreateAccountActivity and keeps this screen open behind it.
        textView1 = findViewById(R.id.textviewsignup);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignInActivity.this,CreateAccountActivity.class);
                startActivity(intent);
            }
        });
        email = findViewById(R.id.inputemail);
        password = findViewById(R.id.inputPassword);

        login = findViewById(R.id.sign_in_card);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 String email_text = email.getText().toString();
                 String password_text = password.getText().toString();
                // The checks run in order and return on the first empty field. Only an empty
                // string fails, so whitespace-only input such as " " is sent to Firebase.
                if (email_text.isEmpty()){
                    email.setError("Please Enter an Email");
                    email.requestFocus();
                }
                else if(password_text.isEmpty()){
                    password.setError("Please Enter a PassWord");
                    password.requestFocus();
                }else {

                    // The device identifier is read up front so the write in the success callback
                    // can store it.
                    String ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    progressDialog.show();
                    // Tying the listener to this activity means it is removed when the activity
                    // stops and will not fire on a screen that is no longer shown.
                    firebaseAuth.signInWithEmailAndPassword( email_text, password_text )
                            .addOnCompleteListener( SignInActivity.this, new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        // The uid from the auth result names the profile node,
                                        // e.g. uid "x9" writes profiles/x9/loggedDevice. Either
                                        // requireNonNull throws a NullPointerException if the
                                        // result or its user is null.
                                        FirebaseDatabase.getInstance().getReference("profiles")
                                                .child(Objects.requireNonNull(Objects.requireNonNull(task.getResult()).getUser()).getUid())
                                                .child("loggedDevice")
                                                .setValue( ID, new DatabaseReference.CompletionListener() {
                                                    @Override
                                                    public void onComplete(DatabaseError error, DatabaseReference ref) {
                                                        // Only reached once the database write completes, so
                                                        // the upload screen opens after the device ID has
                                                        // been sent.
                                                        Toast.makeText( SignInActivity.this, "Login successful",
                                                                Toast.LENGTH_LONG ).show();
                                                        // NEW_TASK with CLEAR_TASK clears the existing task,
                                                        // so UploadPostActivity becomes its root and back
                                                        // does not return to sign-in or earlier screens.
                                                        startActivity( new Intent( SignInActivity.this,
                                                                UploadPostActivity.class ).setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK ) );
                                                        // The dialog is dismissed before finish() so it is
                                                        // not tied to a finishing activity.
                                                        progressDialog.dismiss();
                                                        finish();
                                                    }
                                                } );
                                    } else {
                                        // A failed sign-in keeps this screen and its inputs so the
                                        // user can try again.
                                        Toast.makeText( SignInActivity.this, "Sign In Unsuccessful, Please Try Again",
                                                Toast.LENGTH_SHORT ).show();
                                        progressDialog.dismiss();
                                    }
                                }
                            } );
                }

            }
        });
    }




}
