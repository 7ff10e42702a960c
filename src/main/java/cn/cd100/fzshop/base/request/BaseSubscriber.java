package cn.cd100.fzshop.base.request;

import rx.Subscriber;

/**
 * Hands a request's result to onSuccessMessage and any failure's message to onErrorMessage.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * host is the activity or fragment that makes the request.
     */
    public BaseSubscriber(Object host) {
    }

    public abstract void onErrorMessage(String message);

    public abstract void onSuccessMessage(T data);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onErrorMessage(e.getMessage());
    }

    @Override
    public void onNext(T t) {
        onSuccessMessage(t);
    }
}
