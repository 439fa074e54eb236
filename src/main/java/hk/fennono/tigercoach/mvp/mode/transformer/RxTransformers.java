package hk.fennono.tigercoach.mvp.mode.transformer;

import hk.fennono.tigercoach.mvp.mode.ResponseEntity;
import hk.fennono.tigercoach.mvp.mode.ResponseListEntity;

import io.reactivex.ab;
import io.reactivex.ac;
import io.reactivex.ae;
import io.reactivex.af;
import io.reactivex.c.h;
import io.reactivex.g.b;
import io.reactivex.z;

import java.util.List;

/**
 * Turns server envelopes into bare payloads. Every transformer here ends with the same c(b.b())
 * and a(...) calls.
 */
public class RxTransformers {
    /**
     * Only for ResponseListEntity responses. Endpoints typed ResponseEntity<List<...>> must use
     * entityTransformer instead.
     */
    public static <T> af<ResponseListEntity<T>, List<T>> listTransformer() {
        return new af<ResponseListEntity<T>, List<T>>() {
            @Override
            public ae<List<T>> a(z<ResponseListEntity<T>> upstream) {
                return upstream.o(new h<ResponseListEntity<T>, ae<List<T>>>() {
                    @Override
                    public ae<List<T>> apply(final ResponseListEntity<T> response) throws Exception {
                        // Only Code 200 emits. Data is passed on unchanged as one item, then the
                        // stream completes.
                        if (response.success()) {
                            return z.a(new ac<List<T>>() {
                                @Override
                                public void a(ab<List<T>> emitter) throws Exception {
                                    try {
                                        emitter.a(response.getData());
                                        emitter.a();
                                    } catch (Exception e) {
                                        z.a(e);
                                    }
                                }
                            });
                        } else {
                            // Any other Code becomes an Exception whose message is the server's
                            // Msg, which may be null.
                            return z.a(new Exception(response.getMsg()));
                        }
                    }
                }).c(b.b()).a(io.reactivex.android.b.a_2.a());
            }
        };
    }

    /**
     * Same shape as listTransformer, but for single-payload envelopes.
     */
    public static <T> af<ResponseEntity<T>, T> entityTransformer() {
        return new af<ResponseEntity<T>, T>() {
            @Override
            public ae<T> a(z<ResponseEntity<T>> upstream) {
                return upstream.o(new h<ResponseEntity<T>, ae<T>>() {
                    @Override
                    public ae<T> apply(final ResponseEntity<T> response) throws Exception {
                        if (response.success()) {
                            return z.a(new ac<T>() {
                                @Override
                                public void a(ab<T> emitter) throws Exception {
                                    try {
                                        emitter.a(response.getData());
                                        emitter.a();
                                    } catch (Exception e) {
                                        z.a(e);
                                    }
                                }
                            });
                        } else {
                            return z.a(new Exception(response.getMsg()));
                        }
                    }
                }).c(b.b()).a(io.reactivex.android.b.a_2.a());
            }
        };
    }

    /**
     * One raw instance serves every type because it never touches the items.
     * passThroughTransformer hands it out with an unchecked cast.
     */
    private static final af SINGLE_TRANSFORMER = new af() {
        @Override
        public ae a(z upstream) {
            return upstream.c(b.b()).a(io.reactivex.android.b.a_2.a());
        }
    };

    /**
     * Adds only the c and a calls, with no Code check. Use it for streams that are not wrapped in
     * a response envelope.
     */
    public static <T> af<T, T> passThroughTransformer() {
        return SINGLE_TRANSFORMER;
    }
}
