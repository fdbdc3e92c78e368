/*
 * Wires five views on the launcher screen. Two open pick-lists whose choice is sent as a string
 * extra to the notes list or the paper viewer, and three start one sign-in screen each. The year
 * labels are built once in onCreate, before any dialog can read them.
 */
package com.brilador.crenotes;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The launcher: the notes of each form, the KCSE Paper 2 of each year, and the three sign-ins for
 * posting, the profile and the questions zone.
 */
public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    String[] forms = {"Form 1", "Form 2", "Form 3", "Form 4"};
    // The years that Paper2Fragment has a paper for.
    String[] papers = new String[16];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        for (int i = 0; i < papers.length; i++) {
            // Index i gives year 2007 + i, so the 16 entries run from "KCSE 2007" at 0 to "KCSE
            // 2022" at 15.
            papers[i] = "KCSE " + (2007 + i);
        }

        // which is zero-based, so tapping "Form 2" at index 1 sends "2"; the form goes as a
        // string, not an int.
        findViewById(R.id.notes_title).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.form)
                .setItems(forms, (dialog, which) -> startActivity(new Intent(this, NotesListActivity.class)
                        .putExtra("form", String.valueOf(which + 1))))
                .show());
        findViewById(R.id.kcse_card).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.year)
                .setItems(papers, (dialog, which) -> startActivity(new Intent(this, KcseExamViewerActivity.class)
                        .putExtra("paper", papers[which])))
                .show());
        findViewById(R.id.posts).setOnClickListener(v -> startActivity(new Intent(this, SignInActivity.class)));
        findViewById(R.id.profile).setOnClickListener(v -> startActivity(new Intent(this, SignIn3Activity.class)));
        findViewById(R.id.questions_zone_card).setOnClickListener(v -> startActivity(new Intent(this, SignIn4Activity.class)));
    }
}
