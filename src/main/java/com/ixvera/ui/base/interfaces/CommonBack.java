package com.ixvera.ui.base.interfaces;

/**
 * Result of a presenter's request: the parsed reply on success, code and message on failure.
 */
public interface CommonBack<T> {

    void getSucc(T data);

    void getError(int code, String msg);
}
