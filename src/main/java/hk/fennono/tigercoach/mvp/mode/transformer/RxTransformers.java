/*
 * Provides RxJava transformers that turn server reply wrappers into their payloads and move work
 * between threads. listTransformer and entityTransformer emit Data when success() holds and
 * otherwise fail with an Exception carrying Msg. Both then subscribe on the io scheduler and
 * deliver on the Android main thread, while passThroughTransformer only does the thread switch.
 * They are applied with compose on an API Observable.
 */
package hk.fennono.tigercoach.mvp.mode.transformer;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

public class RxTransformers {
    /**
     * A reply with Code 200 and Data [a, b] gives one onNext with that list, then onComplete. A
     * reply with Code 500 and Msg "x" gives onError with an Exception whose message is "x".
     */
    public static <T> ObservableTransformer<ResponseListEntity<T>, List<T>> listTransformer() {
        return new ObservableTransformer<ResponseListEntity<T>, List<T>>() {
            @Override
            public ObservableSource<List<T>> apply(Observable<ResponseListEntity<T>> upstream) {
                return upstream.flatMap(new Function<ResponseListEntity<T>, ObservableSource<List<T>>>() {
                    @Override
                    public ObservableSource<List<T>> apply(final ResponseListEntity<T> response) throws Exception {
                        // Observable.create emits Data only when subscribed. RxJava 2 turns a null
                        // onNext into a NullPointerException error, so a null Data arrives as
                        // onError, not as an item.
                        if (response.success()) {
                            return Observable.create(new ObservableOnSubscribe<List<T>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<T>> emitter) throws Exception {
                                    try {
                                        emitter.onNext(response.getData());
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        Observable.error(e);
                                    }
                                }
                            });
                        } else {
                            return Observable.error(new Exception(response.getMsg()));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same unwrapping for a single-object reply; for example, the ResponseEntity<String> of a
     * write call becomes an Observable<String> of its Data.
     */
    public static <T> ObservableTransformer<ResponseEntity<T>, T> entityTransformer() {
        return new ObservableTransformer<ResponseEntity<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ResponseEntity<T>> upstream) {
                return upstream.flatMap(new Function<ResponseEntity<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(final ResponseEntity<T> response) throws Exception {
                        if (response.success()) {
                            return Observable.create(new ObservableOnSubscribe<T>() {
                                @Override
                                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                                    try {
                                        emitter.onNext(response.getData());
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        Observable.error(e);
                                    }
                                }
                            });
                        } else {
                            return Observable.error(new Exception(response.getMsg()));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * One stateless raw-typed instance serves every element type, and passThroughTransformer hands
     * it out through an unchecked conversion instead of building one per call.
     */
    private static final ObservableTransformer SINGLE_TRANSFORMER = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
    };

    /**
     * For upstreams that already emit the wanted value and only need the io-to-main-thread switch;
     * no success check is made.
     */
    public static <T> ObservableTransformer<T, T> passThroughTransformer() {
        return SINGLE_TRANSFORMER;
    }
}
