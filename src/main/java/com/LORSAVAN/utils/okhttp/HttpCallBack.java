package com.LORSAVAN.utils.okhttp;

/**
 * Result of a text request: the body on success, or the failure.
 */
public interface HttpCallBack {
    void onSuccess(String s);

    void onError(Exception e);
}
