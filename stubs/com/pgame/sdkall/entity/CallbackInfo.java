/*
 * Holds one login; toString gives the logged text.
 */
package com.pgame.sdkall.entity;

/** Part of the stand-in for the channel SDK: the account that a login signed in. */
public class CallbackInfo {
    public String userId;
    public String platformId;
    /** Unix time of the login, in seconds. */
    public long timestamp;
    public String sign;

    @Override
    public String toString() {
        return "userId=" + userId + ", platformId=" + platformId + ", timestamp=" + timestamp + ", sign=" + sign;
    }
}
