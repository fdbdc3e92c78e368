/*
 * Lists the CRE topics for one form, chosen by the "form" extra, in a vertical RecyclerView.
 * onCreate titles the toolbar from the extra and copies the matching string array into Chapters
 * objects numbered from zero. It then hands that list, together with the raw form value, to
 * ChaptersAdapter.
 */
package com.brilador.crenotes;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilador.crenotes.Adapters.ChaptersAdapter;
import com.brilador.crenotes.Models.Chapters;

import java.util.ArrayList;

public class NotesListActivity extends AppCompatActivity {

    RecyclerView topics_rec;
    ChaptersAdapter adapter;
    ArrayList<Chapters> chaptersArrayList;
    Toolbar toolbar;
    /**
     * Topic titles per form, in display order; a title's index in its array becomes the number
     * stored in its Chapters entry.
     */
    String[] form1Topic = {"Introduction to Christian Religious Education",
            "Creation and The Fall of Man",
            "Faith and Promises to Abraham",
            "Sinai Covenant",
            "Leadership in Israel",
            "Loyalty to God: Elijah",
            "Selected Aspects of African Religious Heritage",
            "African Moral and Cultural Values",
    };

    String[] form2Topic = {
            "God Meets Us in Jesus",
            "The Infancy and Early Life of Jesus",
            "The Galilean Ministry",
            "The Journey To Jerusalem",
            "The Jerusalem Ministry",
            "The Passion, Death and Resurrection of Jesus"
    };

    String[] form3Topic = {
            "Gifts of The Holy Spirit",
            "The Unity of Believers",
            "Teachings from Selected Old Testament Prophets",
            "Prophet Amos",
            "Prophet Jeremiah",
            "Nehemiah"
    };

    String[] form4Topic = {
            "Introduction to Christian Ethics",
            "Christian Approaches to Human Sexuality, Marriage and Family",
            "Christians Approaches to Work",
            "Christians Approaches to Leisure",
            "Christians Approaches to Wealth, Money and Poverty",
            "Approaches to Law, Order and Justice",
            "Christians Approaches to Selected Issues Related to Modern Science, Technology and Environment"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_list);
        // For example, an extra of "3" gives "Form 3". The extra is read three times in onCreate,
        // and only "1" to "4" match a case; any other value leaves the list empty.
        String form = "Form " + getIntent().getStringExtra("form");
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(form);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        chaptersArrayList = new ArrayList<>();

        topics_rec = findViewById(R.id.topic_rec);
        // Tells the RecyclerView that adapter changes do not change its own size, letting it skip
        // some layout passes.
        topics_rec.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        topics_rec.setLayoutManager(layoutManager);

        // Each case wraps one array. For example, form "2" yields six Chapters with indices 0 to
        // 5, the first being "God Meets Us in Jesus" with 0.
        switch (getIntent().getStringExtra("form")){
            case "1":
                for (int i = 0; i < form1Topic.length; i++){
                    Chapters chapters = new Chapters(form1Topic[i],i);
                    chaptersArrayList.add(chapters);
                }
                break;
            case "2":
                for (int i = 0; i < form2Topic.length; i++){
                    Chapters chapters = new Chapters(form2Topic[i],i);
                    chaptersArrayList.add(chapters);
                }
                break;
            case "3":
                for (int i = 0; i < form3Topic.length; i++){
                    Chapters chapters = new Chapters(form3Topic[i],i);
                    chaptersArrayList.add(chapters);
                }
                break;
            case "4":
                for (int i = 0; i < form4Topic.length; i++){
                    Chapters chapters = new Chapters(form4Topic[i],i);
                    chaptersArrayList.add(chapters);
                }
                break;
        }

        // Indices restart at 0 in every form, so an index alone matches several topics; the form
        // value passed alongside is the only other key the adapter receives.
        adapter = new ChaptersAdapter(this, chaptersArrayList, getIntent().getStringExtra("form"));
        topics_rec.setAdapter(adapter);


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // finish() closes this list and returns to the screen that started it; the item still
        // reaches the superclass afterwards.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
