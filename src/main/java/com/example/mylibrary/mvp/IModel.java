package com.example.mylibrary.mvp;

/**
 * The data side of a screen: a model of the contracts.
 */
public interface IModel {
}
