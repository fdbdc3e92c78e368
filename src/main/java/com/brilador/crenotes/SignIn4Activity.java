/*
 * Handles email and password sign-in with Firebase Authentication, stores the device's ANDROID_ID
 * at profiles/<uid>/loggedDevice in the Realtime Database, and then opens QuestionsActivity.
 * onCreate sets up the views and the dialog, and the sign-in card's click handler runs validation,
 * the auth request and the database write in that order. Each step starts from the previous one's
 * callback, and the screen changes only after the write completes.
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

public class SignIn4Activity extends AppCompatActivity {
    TextView textView1;
    CardView login;
    EditText email, password;

    /**
     * A single dialog built in onCreate covers both async steps; it is shown before the auth call
     * and dismissed on either outcome.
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

        // The sign-up text opens the account creation screen without finishing this activity.
        textView1 = findViewById(R.id.textviewsignup);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignIn4Activity.this,CreateAccount4Activity.class);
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
                // Validation stops at the first empty field, email first. isEmpty() treats
                // whitespace as input, so a password of " " still reaches Firebase.
                if (email_text.isEmpty()){
                    email.setError("Please Enter an Email");
                    email.requestFocus();
                }
                else if(password_text.isEmpty()){
                    password.setError("Please Enter a PassWord");
                    password.requestFocus();
                }else {

                    // Settings.Secure.ANDROID_ID is the per-device identifier; it is captured here
                    // and written to the profile only once sign-in succeeds.
                    String ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    progressDialog.show();
                    // Passing the activity binds the listener to its lifecycle, so the listener is
                    // removed when the activity stops.
                    firebaseAuth.signInWithEmailAndPassword( email_text, password_text )
                            .addOnCompleteListener( SignIn4Activity.this, new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        // The signed-in user's uid picks the child node, e.g. uid
                                        // "u1" sets profiles/u1/loggedDevice to the ID. Either
                                        // requireNonNull throws a NullPointerException if the
                                        // result or its user is null.
                                        FirebaseDatabase.getInstance().getReference("profiles")
                                                .child(Objects.requireNonNull(Objects.requireNonNull(task.getResult()).getUser()).getUid())
                                                .child("loggedDevice")
                                                .setValue( ID, new DatabaseReference.CompletionListener() {
                                                    @Override
                                                    public void onComplete(DatabaseError error, DatabaseReference ref) {
                                                        // Navigation waits for this write callback, so
                                                        // QuestionsActivity opens after the device ID has
                                                        // been sent.
                                                        Toast.makeText( SignIn4Activity.this, "Login successful",
                                                                Toast.LENGTH_LONG ).show();
                                                        startActivity( new Intent( SignIn4Activity.this,
                                                                QuestionsActivity.class ) );
                                                        // The dialog is closed before finish() so it is not
                                                        // left on a destroyed window, and finishing removes
                                                        // sign-in from the back stack.
                                                        progressDialog.dismiss();
                                                        finish();
                                                    }
                                                } );
                                    } else {
                                        // On failure the user stays here with inputs intact and
                                        // can retry.
                                        Toast.makeText( SignIn4Activity.this, "Sign In Unsuccessful, Please Try Again",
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
