/*
 * QYManager's dialog buttons call these.
 */
package com.pgame.sdkall.listener;

/** Part of the stand-in for the channel SDK: the answer to its privacy dialog. */
public interface PrivacyCallback {
    void Agree(int code, String msg, String extra);

    void disAgree();
}
