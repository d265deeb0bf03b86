package com.bratadex.rx.subscriber;

import rx.Subscriber;

/**
 * Subscriber with simpler callbacks: next for each value, onFailure for an error (also one thrown by
 * next), and ultimately once the stream has ended either way.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    public abstract void next(T t) throws Exception;

    public abstract void onFailure(Throwable e);

    /**
     * Runs after onCompleted or after onFailure.
     */
    public void ultimately() {
    }

    @Override
    public void onNext(T t) {
        try {
            next(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // rx turns an exception thrown by onNext into onError
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        ultimately();
    }

    @Override
    public void onCompleted() {
        ultimately();
    }
}
