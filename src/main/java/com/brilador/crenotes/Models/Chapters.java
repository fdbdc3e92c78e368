package com.brilador.crenotes.Models;

public class Chapters {
    String title;
    int index;

    /**
     * The index is the topic's zero-based position in its form's list.
     */
    public Chapters(String title, int index) {
        this.title = title;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }
}
