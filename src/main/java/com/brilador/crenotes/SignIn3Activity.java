/*
 * Signs a user in with email and password through Firebase Authentication, then writes this
 * device's ANDROID_ID to profiles/<uid>/loggedDevice in the Realtime Database and opens
 * ProfileActivity. All wiring happens in onCreate: the sign-in card's click handler checks the
 * fields, shows the progress dialog and starts two nested asynchronous steps, the auth call and
 * then the database write. Only the innermost write callback navigates away, so the next screen
 * opens after the device ID has been stored.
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

public class SignIn3Activity extends AppCompatActivity {
    TextView textView1;
    CardView login;
    EditText email, password;

    /**
     * Created once in onCreate and reused on every tap; each path that shows it also dismisses it.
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

        // The sign-up link only opens the account screen; this activity stays on the back stack
        // beneath it.
        textView1 = findViewById(R.id.textviewsignup);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignIn3Activity.this,CreateAccount3Activity.class);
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
                // Email is checked before password, so at most one field gets an error per tap.
                // Only a zero-length string counts as missing, so "  " passes and goes to
                // Firebase.
                if (email_text.isEmpty()){
                    email.setError("Please Enter an Email");
                    email.requestFocus();
                }
                else if(password_text.isEmpty()){
                    password.setError("Please Enter a PassWord");
                    password.requestFocus();
                }else {

                    // Read before the auth call so the same device identifier is ready for the
                    // database write once sign-in succeeds.
                    String ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    progressDialog.show();
                    // The activity-scoped listener is dropped when the activity stops, so the
                    // callback does not run against a stopped screen.
                    firebaseAuth.signInWithEmailAndPassword( email_text, password_text )
                            .addOnCompleteListener( SignIn3Activity.this, new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        // requireNonNull throws a NullPointerException if the
                                        // result or its user is null; on success both are expected
                                        // to be present. The uid keys the profile node, e.g. uid
                                        // "abc" writes profiles/abc/loggedDevice.
                                        FirebaseDatabase.getInstance().getReference("profiles")
                                                .child(Objects.requireNonNull(Objects.requireNonNull(task.getResult()).getUser()).getUid())
                                                .child("loggedDevice")
                                                .setValue( ID, new DatabaseReference.CompletionListener() {
                                                    @Override
                                                    public void onComplete(DatabaseError error, DatabaseReference ref) {
                                                        // Runs only after the database write finishes, so
                                                        // the profile screen opens once the device ID has
                                                        // been sent.
                                                        Toast.makeText( SignIn3Activity.this, "Login successful",
                                                                Toast.LENGTH_LONG ).show();
                                                        startActivity( new Intent( SignIn3Activity.this,
                                                                ProfileActivity.class ) );
                                                        // Dismissed before finish() so the dialog does not
                                                        // stay attached to a finishing activity; finishing
                                                        // also keeps the back button from returning to
                                                        // sign-in.
                                                        progressDialog.dismiss();
                                                        finish();
                                                    }
                                                } );
                                    } else {
                                        // Failed sign-in leaves the fields filled, so the user can
                                        // correct them and tap again.
                                        Toast.makeText( SignIn3Activity.this, "Sign In Unsuccessful, Please Try Again",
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
