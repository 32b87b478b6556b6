/*
 * Checks MainActivity against the stubbed SDK and Unity player by reading Robolectric's captured
 * log: messages to the game are logged under "Unity", and what the SDK was handed under
 * "QYManager". Each test opens the app with consent through openApp. It then builds MainActivity
 * either only created, with the SDK's init answer still queued, or fully started and idled.
 * Finally it calls the game-facing methods, idles so posted answers arrive, and compares the
 * logged lists.
 */
package com.garvanor.game;

import static com.garvanor.game.AppDriver.idle;
import static com.garvanor.game.AppDriver.openApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app as it joins itself: consent given, MainActivity built from the intent it started. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every value is a string; "event":"2" comes out as infoType=2 in the SDK's report.
     */
    private static final String ROLE = "{\"event\":\"2\",\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"7\","
            + "\"roleBalance\":\"50\",\"partyName\":\"Oaks\",\"fightPower\":\"900\",\"roleCreateTime\":\"1700000000\","
            + "\"serverId\":\"s1\",\"serverName\":\"One\",\"vipLevel\":\"2\"}";

    private static ActivityController<MainActivity> build() {
        // Only configured here; the callers decide how far the lifecycle runs.
        return Robolectric.buildActivity(MainActivity.class, openApp(true));
    }

    /** MainActivity created, its SDK start-up answer not yet delivered. */
    private static MainActivity create() {
        // onCreate hands init to the SDK, but the onInit answer is posted and waits for idle.
        return build().create().get();
    }

    private static MainActivity started() {
        // The idle delivers InitSuccess, so every started game's message list begins with it.
        MainActivity game = build().setup().get();
        idle();
        return game;
    }

    /** What the game received through UnityPlayer.UnitySendMessage. */
    private static List<JSONObject> received() throws Exception {
        List<JSONObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Each game message must come from gameObject "SDKManager" and method "SDKCallBack",
            // with a JSON body after them.
            assertTrue(item.msg.startsWith("SDKManager SDKCallBack {"));
            messages.add(new JSONObject(item.msg.substring("SDKManager SDKCallBack ".length())));
        }
        return messages;
    }

    private static List<String> funcs() throws Exception {
        List<String> funcs = new ArrayList<>();
        for (JSONObject message : received()) {
            funcs.add(message.getString("func"));
        }
        return funcs;
    }

    private static JSONObject lastData(String func) throws Exception {
        List<JSONObject> messages = received();
        // The last message must carry the expected func; its "data" field is itself a JSON string,
        // so it is parsed a second time. An empty list throws.
        JSONObject last = messages.get(messages.size() - 1);
        assertEquals(func, last.getString("func"));
        return new JSONObject(last.getString("data"));
    }

    private static void assertError(String funcName, int code) throws Exception {
        JSONObject data = lastData("ErrorCallback");
        assertEquals(funcName, data.getString("funcName"));
        assertEquals(code, data.getInt("code"));
    }

    /** What the SDK was handed, logged by it with the given prefix. */
    private static List<String> sdk(String prefix) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QYManager")) {
            // The trailing space keeps "pay" from matching a longer word; what is kept is the
            // toString of the object the SDK was handed.
            if (item.msg.startsWith(prefix + " ")) {
                lines.add(item.msg.substring(prefix.length() + 1));
            }
        }
        return lines;
    }

    @Test
    public void agreeingToPrivacyStartsMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(MainActivity.class.getName(), openApp(true).getComponent().getClassName());
    }

    @Test
    public void sdkStartUpReachesTheGame() throws Exception {
        MainActivity game = create();
        // False before idle, because the stub's onInit(0) is still queued.
        assertFalse(game.IsInit(""));
        idle();
        assertTrue(game.IsInit(""));
        assertEquals(List.of("InitSuccess"), funcs());
    }

    @Test
    public void loginPassesTheAccountToTheGame() throws Exception {
        started().OpenLoginPlatform("");
        idle();
        JSONObject data = lastData("LoginSuccess");
        // The login line is rebuilt from the data the game received, so the game must get exactly
        // the account the SDK signed in.
        assertEquals(List.of("userId=" + data.getString("userId") + ", platformId=" + data.getString("platformId")
                + ", timestamp=" + data.getLong("timestamp") + ", sign=" + data.getString("sign")), sdk("login"));
    }

    @Test
    public void rechargeHandsTheOrderToTheSdkAndReportsItUnpaid() throws Exception {
        started().ReCharge("{\"orderId\":\"A1\",\"roleId\":\"r1\",\"roleName\":\"Ann\",\"money\":\"68\","
                + "\"productName\":\"Gems\",\"productId\":\"p1\",\"attach\":\"x\"}");
        idle();
        // payType, moreCharge, rate, gameGold and exStr are absent from the order JSON, so
        // MainActivity supplies them; the string "68" arrives as the int 68.
        assertEquals(List.of("cpOrderId=A1, roleId=r1, roleName=Ann, callBackStr=x, productId=p1, money=68, payType=1,"
                + " moreCharge=0, productName=Gems, rate=10, gameGold=钻石, exStr=ext"), sdk("pay"));
        JSONObject error = lastData("ErrorCallback");
        assertEquals("onPay", error.getString("funcName"));
        // The stub answers every payment with code 1, which the game receives as an onPay error.
        assertTrue(error.getInt("code") != 0);
    }

    @Test
    public void roleReportReachesTheSdk() {
        long before = System.currentTimeMillis() / 1000;
        started().SendEvent(ROLE);
        // No idle is needed here, because sdkRoleInfo logs synchronously.
        String report = sdk("role").get(0);
        assertTrue(report, report.startsWith("infoType=2, roleId=r1, roleLevel=7, serverId=s1, roleName=Ann, serverName=One,"
                + " createRoleTime=1700000000, balance=50, partyName=Oaks, fightPower=900, roleUpLevelTime="));
        assertTrue(report, report.endsWith(", vip=2"));
        // roleUpLevelTime must be the current Unix time in seconds, bounded by the readings taken
        // before and after the call.
        long upLevel = Long.parseLong(report.replaceAll(".*roleUpLevelTime=(\\d+),.*", "$1"));
        assertTrue(upLevel >= before && upLevel <= System.currentTimeMillis() / 1000);
    }

    @Test
    public void logoutSwitchUserAndExitReachTheGame() throws Exception {
        MainActivity game = started();
        game.Logout("");
        game.SwichUser("");
        game.ExitGame("");
        idle();
        // The stub's sdkSwitchUser posts a logout and then a login, so SwichUser yields
        // LogoutSuccess then LoginSuccess; one idle delivers all queued answers in order.
        assertEquals(List.of("InitSuccess", "LogoutSuccess", "LogoutSuccess", "LoginSuccess", "ExitSuccess"), funcs());
    }

    @Test
    public void backKeyExits() throws Exception {
        started().onBackPressed();
        idle();
        assertEquals(List.of("InitSuccess", "ExitSuccess"), funcs());
    }

    @Test
    public void beforeInitLoginAndRoleReportsReachNothing() throws Exception {
        // The game is only created, so these calls come before onInit has been delivered.
        MainActivity game = create();
        game.OpenLoginPlatform("");
        game.SendEvent(ROLE);
        idle();
        // InitSuccess still arrives at idle, but neither the login nor the role report reached the
        // SDK.
        assertEquals(List.of("InitSuccess"), funcs());
        assertEquals(List.of(), sdk("login"));
        assertEquals(List.of(), sdk("role"));
    }

    @Test
    public void sdkFailuresReachTheGameAsErrors() throws Exception {
        MainActivity game = create();
        // Calling the listener directly skips the looper, so each error is logged at once; a
        // failed init leaves IsInit false.
        game.mListener.onInit(3);
        assertError("onInit", 3);
        assertFalse(game.IsInit(""));
        game.mListener.onLogin("denied", 7);
        // Login failure is reported with code 1 whatever code the SDK gave (7 here), and the
        // object passed becomes msg.
        assertError("onLogin", 1);
        assertEquals("denied", lastData("ErrorCallback").getString("msg"));
        game.mListener.onExit(2);
        assertError("onExit", 2);
    }

    @Test
    public void malformedRechargeStartsNoPaymentAndAPaidAnswerIsASuccess() throws Exception {
        MainActivity game = started();
        // Unparsable order JSON never reaches pay.
        game.ReCharge("{orderId");
        idle();
        assertEquals(List.of(), sdk("pay"));
        // Code 0 from the SDK is the only payment answer reported as RechargeSuccess.
        game.mListener.onPay(0);
        assertEquals(List.of("InitSuccess", "RechargeSuccess"), funcs());
    }

    @Test
    public void roleReportRules() {
        MainActivity game = started();
        // A "cevent" field makes SendEvent send no role report.
        game.SendEvent("{\"cevent\":\"open\",\"roleId\":\"r1\"}");
        assertEquals(List.of(), sdk("role"));
        long before = System.currentTimeMillis() / 1000;
        // Without "event" the report gets infoType 1, and a missing creation time becomes the
        // current Unix seconds.
        game.SendEvent("{\"roleId\":\"r1\"}");
        String report = sdk("role").get(0);
        assertTrue(report, report.startsWith("infoType=1, "));
        long created = Long.parseLong(report.replaceAll(".*createRoleTime=(\\d+),.*", "$1"));
        assertTrue(created >= before && created <= System.currentTimeMillis() / 1000);
    }
}
