// Stand-in for androidx.room:room-rxjava2 (not served here).
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.exceptions.Exceptions;

/**
 * RxJava 2 helpers for the generated DAO code.
 */
public class RxRoom {

    private RxRoom() {
    }

    /**
     * A Single that runs the callable on each subscription and emits its result. A callable that
     * throws signals the error; a null result signals EmptyResultSetException, as a Single cannot
     * emit null.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(SingleEmitter<T> emitter) throws Exception {
                final T result;
                try {
                    result = callable.call();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    emitter.tryOnError(e);
                    return;
                }
                if (result == null) {
                    emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
                    return;
                }
                emitter.onSuccess(result);
            }
        });
    }
}
