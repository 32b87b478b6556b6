/*
 * Logged as gameObject, method and message, separated by spaces.
 */
package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's UnityPlayer: the engine is not rebuilt. A message meant for the game is
 * logged under the tag "Unity", so that a run or a test sees what the game would receive.
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + " " + method + " " + message);
    }
}
