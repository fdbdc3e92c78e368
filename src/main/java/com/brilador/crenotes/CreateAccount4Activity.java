package com.brilador.crenotes;

/**
 * The sign-up screen that SignIn4Activity opens; it behaves as CreateAccountActivity.
 */
public class CreateAccount4Activity extends CreateAccountActivity {
}
