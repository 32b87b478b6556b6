/*
 * The stub posts each answer to the main thread.
 */
package com.pgame.sdkall.listener;

/** Part of the stand-in for the channel SDK: the results it gives back, code 0 for success. */
public interface SDKListener {
    void onInit(int code);

    void onLogin(Object obj, int code);

    void onLogout(int code);

    void onPay(int code);

    void onExit(int code);
}
