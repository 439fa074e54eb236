/*
 * Mutable pair of two strings, set together by the two-argument constructor or one at a time by
 * setters.
 */
package com.example.mylibrary.base.model;

public class StringPair {
    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves both strings null until set.
     */
    public StringPair() {
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
