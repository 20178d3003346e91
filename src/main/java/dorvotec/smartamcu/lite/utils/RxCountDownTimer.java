/*
 * Counts down from a start value, calling onTick once per time unit with the remaining count and
 * onFinish after the last tick. start builds the countdown stream and subscribes to it, keeping
 * the Disposable so cancel can stop it; subclasses supply the two callbacks. The onNewThread flag
 * decides whether callbacks are delivered on the Android main thread.
 */
package dorvotec.smartamcu.lite.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class RxCountDownTimer {
    private TimeUnit timeUnit;
    private Long startValue;
    private boolean onNewThread;
    private Disposable disposable;

    public RxCountDownTimer(Long value, TimeUnit unit, boolean onNewThread) {
        timeUnit = unit;
        startValue = value;
        this.onNewThread = onNewThread;
    }

    public abstract void onTick(long timeElapsed);
    public abstract void onFinish();

    public void start(){
        // Zip pairs each index from range with one interval tick, so values come one unit apart.
        // With startValue 3 the ticks are 3, 2, 1, and the stream completes when range runs out. A
        // start value of 0 completes at once, with no ticks.
        Observable<Long> source = Observable.zip(
                                        Observable.range(0, this.startValue.intValue()),
                                        Observable.interval(1L, this.timeUnit),
                                        (integer, tick) -> this.startValue - integer);
        if(onNewThread){
            source.subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposable = d;
                                }

                                @Override
                                public void onNext(Long s) {
                                    onTick(s);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    Timber.e(throwable);
                                }

                                @Override
                                public void onComplete() {
                                    onFinish();
                                }
                            });
        }else{
            // Without observeOn, callbacks run on the thread interval emits on, which by RxJava
            // default is the computation scheduler, not the main thread.
            source.subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    onTick(aLong);
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e);
                }

                @Override
                public void onComplete() {
                    onFinish();
                }
            });
        }

    }


    /**
     * Disposing stops further ticks, and onFinish is then never called; before start has
     * subscribed, this does nothing.
     */
    public void cancel(){
        if(disposable != null)
            disposable.dispose();
    }
}
