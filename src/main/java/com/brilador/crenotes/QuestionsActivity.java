package com.brilador.crenotes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The screen that a sign-in for the questions zone opens. It shows its name in the Toolbar.
 */
public class QuestionsActivity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
    }
}
