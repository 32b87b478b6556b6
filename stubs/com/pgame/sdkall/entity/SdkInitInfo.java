package com.pgame.sdkall.entity;

import android.content.Context;

/** Part of the stand-in for the channel SDK: what init is given. */
public class SdkInitInfo {
    /**
     * Only stores the context.
     */
    private Context mCtx;

    public void setmCtx(Context mCtx) {
        this.mCtx = mCtx;
    }
}
