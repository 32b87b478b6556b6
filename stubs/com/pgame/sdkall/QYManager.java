/*
 * Keeps one shared instance whose listener, set by init and cleared by sdkDestroy, receives every
 * posted answer; MainActivityTest reads its "login", "pay" and "role" log lines back by prefix.
 */
package com.pgame.sdkall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;

import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stand-in for the channel SDK (a sign-in and billing service, not rebuilt). It signs in a local
 * guest, logs under the tag "QYManager" the orders and role reports it is handed, and never takes a
 * payment. Each result goes back through the SDKListener given to init, posted to the main thread.
 */
public class QYManager {
    private static final String TAG = "QYManager";
    private static final String PLATFORM = "guest";
    /** The answer to every payment: not paid. */
    private static final int PAY_UNPAID = 1;
    private static final QYManager instance = new QYManager();

    private final String guestId = "guest-" + UUID.randomUUID();
    private SDKListener listener;

    public static QYManager getInstace() {
        return instance;
    }

    /** Posts a result; it is dropped when sdkDestroy has run before it is delivered. */
    private void answer(Consumer<SDKListener> result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                result.accept(listener);
            }
        });
    }

    public void init(SdkInitInfo info, SDKListener listener) {
        this.listener = listener;
        answer(l -> l.onInit(0));
    }

    public void showPrivace(Activity activity, PrivacyCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage("The game keeps a guest account on this device to sign you in.")
                .setPositiveButton("Agree", (dialog, which) -> callback.Agree(0, "", ""))
                .setNegativeButton("Disagree", (dialog, which) -> callback.disAgree())
                .setCancelable(false)
                .show();
    }

    public void login() {
        CallbackInfo info = new CallbackInfo();
        info.userId = guestId;
        info.platformId = PLATFORM;
        info.timestamp = System.currentTimeMillis() / 1000;
        info.sign = UUID.nameUUIDFromBytes((info.userId + info.platformId + info.timestamp).getBytes()).toString();
        Log.d(TAG, "login " + info);
        answer(l -> l.onLogin(info, 0));
    }

    public void pay(QYPayInfo payInfo) {
        Log.d(TAG, "pay " + payInfo);
        answer(l -> l.onPay(PAY_UNPAID));
    }

    public void sdkRoleInfo(RoleInfos roleInfos) {
        Log.d(TAG, "role " + roleInfos);
    }

    public void logout() {
        answer(l -> l.onLogout(0));
    }

    public void sdkSwitchUser() {
        logout();
        login();
    }

    public void sdkExit() {
        answer(l -> l.onExit(0));
    }

    public void sdkDestroy() {
        listener = null;
    }

    // The lifecycle hooks have nothing to do without the real SDK.
    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onReStart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
