package com.brilador.crenotes;

/**
 * The sign-up screen that SignIn3Activity opens; it behaves as CreateAccountActivity.
 */
public class CreateAccount3Activity extends CreateAccountActivity {
}
