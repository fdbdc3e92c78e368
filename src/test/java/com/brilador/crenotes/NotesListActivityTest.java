/*
 * Opens the notes list with a "form" extra as MainActivity sends it and checks the toolbar title,
 * the topics in order and the up arrow; a form outside 1 to 4 should give an empty list.
 */
package com.brilador.crenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotesListActivityTest {

    private NotesListActivity open(String form) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotesListActivity.class).putExtra("form", form);
        return Robolectric.buildActivity(NotesListActivity.class, intent).setup().get();
    }

    @Test
    public void formTwoListsItsTopicsInOrder() {
        NotesListActivity activity = open("2");
        assertEquals("Form 2", ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString());

        RecyclerView topics = activity.findViewById(R.id.topic_rec);
        // The six Form 2 topics, in the order the list must show them.
        String[] expected = {"God Meets Us in Jesus", "The Infancy and Early Life of Jesus", "The Galilean Ministry",
                "The Journey To Jerusalem", "The Jerusalem Ministry", "The Passion, Death and Resurrection of Jesus"};
        assertEquals(expected.length, topics.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            // Rows are read as the RecyclerView's laid-out children, each a TextView itself, so
            // this holds only while all six rows fit on screen.
            assertEquals(expected[i], ((TextView) topics.getChildAt(i)).getText().toString());
        }

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formOutsideOneToFourListsNothing() {
        RecyclerView topics = open("5").findViewById(R.id.topic_rec);
        // An empty list, not an error: form "5" opens with no topics.
        assertEquals(0, topics.getAdapter().getItemCount());
    }
}
