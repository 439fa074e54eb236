/*
 * Common RxJava Observer base for the observers below; it adds no members.
 */
package com.example.mylibrary.net.observer.base;

import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<T> {

}
