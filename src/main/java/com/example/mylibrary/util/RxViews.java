/*
 * Turns an EditText's text changes into an Rx stream: a TextWatcher pushes each edited text into a
 * PublishSubject, optionally debounced, and switchMap runs the mapper so that only the newest
 * text's result survives, delivered on the main thread to the consumer. Disposing the returned
 * Disposable, or the stream ending, removes the watcher again through doFinally. A mapper that
 * throws or answers null, and an error from a returned ObservableSource, all become empty, so one
 * bad input does not end the subscription.
 */
package com.example.mylibrary.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

/**
 * Text typed into an EditText, settled for a moment, mapped through a function on a background
 * thread, with the newest result handed to a consumer on the main thread.
 */
public final class RxViews {
    /**
     * Quiet period for bindDebouncedText: the text must stop changing for 300 ms before it is
     * mapped.
     */
    private static final long DEBOUNCE_MS = 300;

    private RxViews() {
    }

    public static <R> Disposable bindDebouncedText(EditText editText,
                                                   Function<? super String, ? extends ObservableSource<R>> mapper,
                                                   Consumer<R> consumer) {
        return textChangesDelayed(editText, DEBOUNCE_MS, mapper, consumer);
    }

    public static <R> Disposable textChanges(EditText editText, Function<? super String, ?> mapper, Consumer<R> consumer) {
        // A delay of 0 skips debounce, so every edit is mapped; switchMap still drops the previous
        // inner source when newer text arrives.
        return textChangesDelayed(editText, 0, mapper, consumer);
    }

    /** The mapper may answer an ObservableSource, a plain value, or null for nothing. */
    @SuppressWarnings("unchecked")
    public static <R> Disposable textChangesDelayed(final EditText editText, long delayMs,
                                                    final Function<? super String, ?> mapper, Consumer<R> consumer) {
        final PublishSubject<String> texts = PublishSubject.create();
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the text after each edit is emitted, on the thread that made the edit; the
                // other two callbacks stay empty.
                texts.onNext(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // With debounce, texts typed at 0, 100 and 250 ms emit only the 250 ms text, at 550 ms, on
        // the computation scheduler where the mapper then runs.
        Observable<String> source = delayMs > 0 ? texts.debounce(delayMs, TimeUnit.MILLISECONDS) : texts;
        return source.switchMap(new Function<String, ObservableSource<R>>() {
            @Override
            public ObservableSource<R> apply(String text) throws Exception {
                Object result;
                try {
                    result = mapper.apply(text);
                } catch (Exception e) {
                    // Skipping this text keeps an exception from erroring the whole stream, which
                    // would end it and remove the watcher.
                    return Observable.empty();
                }
                if (result == null) {
                    return Observable.empty();
                }
                if (result instanceof ObservableSource) {
                    // Errors inside the returned source are turned into completion for the same
                    // reason.
                    return Observable.wrap((ObservableSource<R>) result).onErrorResumeNext(Observable.<R>empty());
                }
                // A plain value is cast unchecked to R, so a value of the wrong type fails in the
                // consumer rather than here.
                return Observable.just((R) result);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Runs on dispose as well as on termination, so the watcher stops feeding a
                // subject no one observes.
                editText.removeTextChangedListener(watcher);
            }
        }).subscribe(consumer);
    }
}
