/*
 * Mutable holder for a titled link with a description and an integer count, filled through either
 * constructor and changed through setters.
 */
package com.example.mylibrary.base.model;

public class Item {

    private String title;
    private String url;
    private String description;
    private int count;

    /**
     * Leaves count at the Java default of 0; use the four-argument form or setCount to give it a
     * value.
     */
    public Item(String title, String url, String description) {
        this.title = title;
        this.url = url;
        this.description = description;
    }

    public Item(String title, String url, String description, int count) {
        this.title = title;
        this.url = url;
        this.description = description;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
