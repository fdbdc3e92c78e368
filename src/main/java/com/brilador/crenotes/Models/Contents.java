/*
 * Holds one text string, set by the constructor and replaceable through the setter.
 */
package com.brilador.crenotes.Models;

public class Contents {
    String texty;

    public Contents(String title) {
        this.texty = title;
    }

    public String getTexty() {
        return texty;
    }

    public void setTexty(String texty) {
        this.texty = texty;
    }
}
