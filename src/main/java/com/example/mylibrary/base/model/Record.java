/*
 * Mutable holder for a name, an email and an integer age. The only constructor takes all three,
 * and each setter replaces one value as given, without checks.
 */
package com.example.mylibrary.base.model;

public class Record {

    private String name;
    private String email;
    private int age;

    public Record(String name, String email, int age) {
        this.name = name;
        this.email = email;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
