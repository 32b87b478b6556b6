/*
 * Feeds standard input to the app under Robolectric. main runs the single test through JUnitCore;
 * run opens the launcher with the consent answer, builds MainActivity from the intent it started,
 * and then turns each later line into a reflective call on MainActivity.myActivity. After start-up
 * and after each call, idle drains the main looper, so answers the SDK posted are delivered and
 * logged before the next line is read. MainActivityTest reuses openApp and idle.
 */
package com.garvanor.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app under Robolectric, which plays Android, and plays the Unity game's part.
 * The first input line answers the privacy dialog ("agree" or "disagree"); each further line,
 * "Name [argument]", calls MainActivity.myActivity's public method Name, as the game calls it by
 * name, and prints what it returns. Every log line, UnitySendMessage's among them, goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDriver {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppDriver.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status is 1 when the test failed, for example when an exception escapes run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static void idle() {
        // Robolectric's main looper does not run posted tasks by itself, so without this the SDK's
        // queued answers would never arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the launcher activity, answers its privacy dialog and returns the intent it started. */
    static Intent openApp(boolean agree) {
        PrivaceActivity launcher = Robolectric.buildActivity(PrivaceActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void run() throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Any first line other than exactly "agree" declines consent, and so does end of input,
        // since "agree".equals(null) is false.
        Robolectric.buildActivity(MainActivity.class, openApp("agree".equals(in.readLine()))).setup();
        idle();
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 2 keeps spaces inside the argument: "ReCharge {"a": 1}" splits into
            // "ReCharge" and "{"a": 1}".
            String[] call = line.trim().split(" ", 2);
            if (call[0].isEmpty()) {
                continue;
            }
            try {
                Method method;
                try {
                    // A one-String method wins over a no-argument one of the same name; when
                    // neither exists, the second lookup's NoSuchMethodException is caught below.
                    method = MainActivity.class.getMethod(call[0], String.class);
                } catch (NoSuchMethodException e) {
                    method = MainActivity.class.getMethod(call[0]);
                }
                Object result = method.getParameterCount() == 0 ? method.invoke(MainActivity.myActivity)
                        : method.invoke(MainActivity.myActivity, call.length > 1 ? call[1] : "");
                idle();
                if (method.getReturnType() != void.class) {
                    System.out.println(result);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // An InvocationTargetException is unwrapped so the called method's own exception
                // is printed, and the loop goes on to the next line.
                System.out.println(call[0] + " failed: " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
        }
    }
}
