/*
 * Immutable pair of a contact's name and phone number, set once in the constructor; neither value
 * is checked, so either may be null.
 */
package com.example.mylibrary.base.model;

/**
 * A phone-book contact: name and number.
 */
public class CustomerContact {
    private final String name;
    private final String tel;

    public CustomerContact(String name, String tel) {
        this.name = name;
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
