/*
 * Mutable holder for a titled session with start and end times as longs, a capacity, a rating and
 * a list of items. Every field starts at its Java default and is filled through setters.
 */
package com.example.mylibrary.base.model;

import java.util.List;

public class Session {
    private String title;
    private long startTime;
    private long endTime;
    private int capacity;
    private int rating;
    /**
     * Stored by reference, so changes to the list passed to setItems show through getItems.
     */
    private List<Item> items;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
