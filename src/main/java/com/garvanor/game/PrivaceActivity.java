/*
 * Shows the SDK privacy prompt when created. Agreeing opens MainActivity, and declining finishes
 * this activity and ends the process with System.exit(0).
 */
package com.garvanor.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.listener.PrivacyCallback;

public class PrivaceActivity    extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QYManager.getInstace().showPrivace(this, new PrivacyCallback() {
            @Override
            public void Agree(int code, String msg, String extra) {
                onAgreed();
            }

            @Override
            public void disAgree() {
                PrivaceActivity.this.finish();
                System.exit(0);
            }
        });
    }

    /**
     * This activity is not finished, so it stays below MainActivity in the back stack.
     */
    public void onAgreed(){
        startActivity(new Intent(this, MainActivity.class));
    }
}
