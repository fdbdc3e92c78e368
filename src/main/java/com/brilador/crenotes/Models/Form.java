/*
 * Pairs a title string with an integer resource id, both changeable after construction.
 */
package com.brilador.crenotes.Models;

public class Form {
   private String formTitle;
    private int imgResourceId;

    public Form(String formTitle, int imgResourceId) {
        this.formTitle = formTitle;
        this.imgResourceId = imgResourceId;
    }

    /**
     * This constructor leaves the title null and the id zero until the setters fill them.
     */
    public Form() {
    }

    public String getFormTitle() {
        return formTitle;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public void setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
    }
}
