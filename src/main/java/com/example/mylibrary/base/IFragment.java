package com.example.mylibrary.base;

/**
 * Marks a fragment of the framework.
 */
public interface IFragment {
}
