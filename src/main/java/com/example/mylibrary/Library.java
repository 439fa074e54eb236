/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.example.mylibrary;

public class Library {
}
