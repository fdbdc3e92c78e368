/*
 * Puts the "paper" intent extra, such as "KCSE 2008", in the toolbar title and makes the toolbar
 * the action bar, with an up arrow that closes the screen.
 */
package com.brilador.crenotes;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Hosts Paper2Fragment, which reads the "paper" extra of this activity's intent.
 */
public class KcseExamViewerActivity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kcse_exam_viewer);
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(getIntent().getStringExtra("paper"));
        setSupportActionBar(toolbar);

        // The up arrow appears only when an action bar exists; its click arrives as
        // android.R.id.home.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // finish does not consume the event: the item still goes on to the superclass, whose
            // result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
