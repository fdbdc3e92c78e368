/*
 * Validates the email and password fields on each tap of the create card, then asks FirebaseAuth
 * to create the account while a progress dialog covers the screen. The dialog is shown before the
 * request and dismissed in its completion listener, on success or failure. Success shows a toast
 * and finishes; failure shows a toast and keeps the form filled for another try.
 */
package com.brilador.crenotes;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Email/password sign-up. On success it closes, back to the sign-in screen beneath it, where the
 * new account can sign in.
 */
public class CreateAccountActivity extends AppCompatActivity {
    CardView create;
    EditText email, password;

    ProgressDialog progressDialog;
    FirebaseAuth firebaseAuth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Creating account...");
        progressDialog.setMessage("Please wait...");
        firebaseAuth = FirebaseAuth.getInstance();

        email = findViewById(R.id.email_edit);
        password = findViewById(R.id.password_edit);

        create = findViewById(R.id.create_account_card);

        create.setOnClickListener(v -> {
            String email_text = email.getText().toString();
            String password_text = password.getText().toString();
            // Only one field is flagged per tap, email first: with both empty, the password field
            // gets no error until the email is filled. Only emptiness is checked, so whitespace
            // passes on to the sign-up request.
            if (email_text.isEmpty()){
                email.setError("Please Enter an Email");
                email.requestFocus();
            }
            else if(password_text.isEmpty()){
                password.setError("Please Enter a PassWord");
                password.requestFocus();
            }else {
                progressDialog.show();
                firebaseAuth.createUserWithEmailAndPassword(email_text, password_text)
                        .addOnCompleteListener(this, task -> {
                            progressDialog.dismiss();
                            if (task.isSuccessful()) {
                                Toast.makeText(this, "Account created, please sign in", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(this, "Sign Up Unsuccessful, Please Try Again", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }
}
