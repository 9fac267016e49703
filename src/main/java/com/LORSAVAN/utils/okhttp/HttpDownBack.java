package com.LORSAVAN.utils.okhttp;

public interface HttpDownBack {
    /** Size of the download in bytes, -1 when the server does not say. */
    void onTotal(int total);

    /**
     * Progress of the download; total is the size given to onTotal.
     */
    void onSpeed(int done, int total);

    void onSuccess();

    void onError(Exception e);
}
