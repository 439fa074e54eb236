/*
 * Single-field holder wrapping one text string, set on construction and changeable through
 * setText.
 */
package com.example.mylibrary.base.model;

public class Label {

    private String text;


    public Label(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
