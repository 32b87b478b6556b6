/*
 * Connects a Unity game to the QYManager SDK. onCreate starts SDK init with mListener. The
 * listener turns each SDK result into a JSON string carrying module "Platform" and a func name,
 * and sends it to the Unity object SDKManager, method SDKCallBack. Failures go through
 * SendError2Game as func "ErrorCallback". The public String-argument methods let the game ask for
 * login, payment, role reports, logout, user switch and exit. Login and role reports wait for
 * isInited, which only a successful onInit sets. Each lifecycle override calls super and then
 * passes the same event to the SDK.
 */
package com.garvanor.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Assigned in onCreate, so it points at the most recently created instance and is replaced
     * whenever another MainActivity is created.
     */
    public static MainActivity myActivity;
    private ExecutorService executorService;
    /**
     * Stays false until onInit gets code 0, and nothing here sets it back. It gates
     * OpenLoginPlatform and SendEvent, and IsInit returns it.
     */
    boolean isInited = false;

    /**
     * Handed to the SDK in onCreate. Every success message has the shape
     * {"module":"Platform","func":"..."}, with "data" added only for login.
     */
    SDKListener mListener = new SDKListener() {
        /**
         * 返回初始化结果
         * @param code 0 成功，其他为失败
         */
        @Override
        public void onInit(int code) {
            if(code==0)
            {
                // Set before InitSuccess is sent, so the flag is already true when the game
                // handles that message.
                isInited = true;
                try {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("module", "Platform");
                    jsonObj.put("func", "InitSuccess");
                    UnityPlayer.UnitySendMessage("SDKManager","SDKCallBack",jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else{
                //初始化失败
                SendError2Game("onInit",code,"初始化失败");
            }
        }

        /**
         * @param obj login 参数
         * @param code login 结果
         */
        @Override
        public void onLogin(Object obj, int code) {
            // 登录成功
            if (code == 0) {
                // Assumes the SDK passes a CallbackInfo on success. Any other type throws
                // ClassCastException out of this callback.
                CallbackInfo callbackInfo = (CallbackInfo) obj;
                Log.d("sdkLog", "登录成功：username = " + callbackInfo.userId);
                try {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("userId", callbackInfo.userId);
                    jsonObj.put("platformId", callbackInfo.platformId);
                    jsonObj.put("timestamp", callbackInfo.timestamp);
                    jsonObj.put("sign",callbackInfo.sign);

                    // "data" holds the login fields as JSON text, not as a nested object, so the
                    // receiver must parse twice. An example is
                    // "data":"{\"userId\":...,\"sign\":...}".
                    JSONObject messageObj = new JSONObject();
                    messageObj.put("module", "Platform");
                    messageObj.put("func", "LoginSuccess");
                    messageObj.put("data", jsonObj.toString());
                    UnityPlayer.UnitySendMessage("SDKManager","SDKCallBack",messageObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                //登录失败
                Log.e("sdkLog", "登录失败： msg = " + obj.toString());
                // Failure is always reported with code 1, not the SDK's code, and msg is obj's
                // string form.
                SendError2Game("onLogin",1,obj.toString());
            }
        }

        @Override
        public void onLogout(int code) {
            // 退出登录时回调
            if (code == 0) {
                // A nonzero logout code sends nothing to the game.
                try {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("module", "Platform");
                    jsonObj.put("func", "LogoutSuccess");
                    UnityPlayer.UnitySendMessage("SDKManager","SDKCallBack",jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPay(int code) {
            // The success message carries no order details. On failure the SDK's own code is
            // passed on.
            if (code == 0) {
                Log.e("sdkLog", "充值成功 " );
                try {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("module", "Platform");
                    jsonObj.put("func", "RechargeSuccess");
                    UnityPlayer.UnitySendMessage("SDKManager","SDKCallBack",jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("sdkLog", "充值失败： " + code);
                SendError2Game("onPay",code,"充值失败");
            }
        }

        @Override
        public void onExit(int code) {
            // 退出成功返回0
            if(code==0)
            {
                // sdkDestroy is requested before ExitSuccess is sent to the game.
                QYManager.getInstace().sdkDestroy();
                try {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("module", "Platform");
                    jsonObj.put("func", "ExitSuccess");
                    UnityPlayer.UnitySendMessage("SDKManager","SDKCallBack",jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else {
                SendError2Game("onExit",code,"退出失败");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        executorService= Executors.newSingleThreadExecutor();
        myActivity = this;
        SdkInitInfo mSdkInitInfo = new SdkInitInfo();
        mSdkInitInfo.setmCtx(this);
        // Passes this activity as the SDK context. The outcome arrives later in mListener.onInit,
        // not as a return value.
        QYManager.getInstace().init(mSdkInitInfo, mListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QYManager.getInstace().sdkDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Like the other lifecycle overrides, super runs first and then the SDK gets the same
        // event with this activity.
        QYManager.getInstace().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        QYManager.getInstace().onResume(this);
    }

    protected void onStop() {
        super.onStop();
        QYManager.getInstace().onStop(this);
    }

    protected void onRestart() {
        super.onRestart();
        QYManager.getInstace().onReStart(this);
    }

    protected void onStart() {
        super.onStart();
        QYManager.getInstace().onStart(this);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Forwarded after super, with the activity and the new intent unchanged.
        QYManager.getInstace().onNewIntent(this, intent);

    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the SDK, whatever its request code.
        QYManager.getInstace().onActivityResult(this, requestCode, resultCode, data);
    }


    public void onBackPressed() {
        // Back only starts the SDK exit flow; the activity is not finished here. Its result comes
        // back through onExit.
        QYManager.getInstace().sdkExit();
    }


    /**
     * These three overrides only call super and add nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Wraps the error as text in "data". For example, onPay with code 3 sends func "ErrorCallback"
     * and data "{\"funcName\":\"onPay\",\"code\":3,\"msg\":\"充值失败\"}". A JSONException is only
     * printed, and nothing is sent.
     */
    private void SendError2Game(String funcName,int code,String msg){
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("funcName",funcName);
            jsonObj.put("code", code);
            jsonObj.put("msg",msg);

            JSONObject messageObj = new JSONObject();
            messageObj.put("module", "Platform");
            messageObj.put("func", "ErrorCallback");
            messageObj.put("data", jsonObj.toString());
            UnityPlayer.UnitySendMessage("SDKManager","SDKCallBack",messageObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*********************** Unity回调 *************************/

    public void OpenLoginPlatform(String params) {
        // Before init succeeds, a login request is dropped, and nothing is sent back to the game.
        if(isInited) {
            QYManager.getInstace().login();
        }
    }

    /**
     * One QYPayInfo is reused for every payment. Each call rewrites its fields before pay, but if
     * parsing fails partway, the fields already set stay from that call.
     */
    QYPayInfo paymentInfo = new QYPayInfo();
    public void ReCharge(String params) {
        // params must be a JSON object. Malformed JSON or money is only logged, and no payment
        // starts.
        JSONObject mJson = null;
        try {
            mJson = new JSONObject(params);
            //获取到游戏穿给我们的跟单号订单号
            String orderNo = mJson.optString("orderId");
            String roleId = mJson.optString("roleId");
            String roleName = mJson.optString("roleName");
            String productPrice = mJson.optString("money");
            String productName = mJson.optString("productName");
            String productId = mJson.optString("productId");
            String attach = mJson.optString("attach");
            // Missing keys come through optString as empty strings and are passed on unchanged.
            paymentInfo.setCpOrderId(orderNo);
            paymentInfo.setRoleId(roleId);
            paymentInfo.setRoleName(roleName);
            paymentInfo.setCallBackStr(attach);
            paymentInfo.setProductId(productId);
            // money must be a whole-number string such as "68": Integer.parseInt rejects "6.8" and
            // an absent field, and then no payment starts.
            paymentInfo.setMoney(Integer.parseInt(productPrice));//价格
            // These values are the same for every order and are not taken from params.
            paymentInfo.setPayType(1);
            paymentInfo.setMoreCharge(0);
            paymentInfo.setProductName(productName);
            paymentInfo.setRate(10);
            paymentInfo.setGameGold("钻石");
            paymentInfo.setExStr("ext");
            // The outcome comes back through mListener.onPay.
            QYManager.getInstace().pay(paymentInfo);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void SendEvent(String params) {
        // Before init succeeds, events are ignored without any reply.
        if(isInited) {
            JSONObject eventObj = null;
            try {
                eventObj = new JSONObject(params);
                String cevent = eventObj.optString("cevent");
                // Any non-empty cevent ends the call here, and no role info is reported.
                if(cevent!=null && !cevent.isEmpty()){
                    return;
                }
                String event = eventObj.optString("event");
                String roleID = eventObj.optString("roleId");
                String roleName = eventObj.optString("roleName");
                String roleLevel = eventObj.optString("roleLevel");
                String roleBalance = eventObj.optString("roleBalance");
                String partyName = eventObj.optString("partyName");
                String fightPower = eventObj.optString("fightPower");
                String roleCTime = eventObj.optString("roleCreateTime");
                String serverId = eventObj.optString("serverId");
                String serverName = eventObj.optString("serverName");
                String vipLevel = eventObj.optString("vipLevel");

                // When event is present it must be a whole-number string, because it goes through
                // Integer.parseInt; otherwise the call is only logged and nothing is reported.
                RoleInfos roleInfos = new RoleInfos();
                // 未给出事件类型时按1上报
                roleInfos.setInfoType(Integer.parseInt(event==null || event.isEmpty()?"1":event));
                // For example, "event":"2" gives type 2, an empty event gives 1, and "a" throws
                // NumberFormatException, so nothing is sent.
                roleInfos.setRoleId(roleID);
                roleInfos.setRoleLevel(roleLevel);
                roleInfos.setServerId(serverId);
                roleInfos.setRoleName(roleName);
                roleInfos.setServerName(serverName);
                // An empty roleCreateTime is replaced by the current Unix time in whole seconds,
                // as a string.
                roleInfos.setCreateRoleTime(TextUtils.isEmpty(roleCTime)?(System.currentTimeMillis() / 1000) + "":roleCTime);
                roleInfos.setBalance(roleBalance);
                roleInfos.setPartyName(partyName);
                roleInfos.setFightPower(fightPower);
                // Always the current time in seconds, whatever params holds.
                roleInfos.setRoleUpLevelTime((System.currentTimeMillis() / 1000) + "");
                roleInfos.setVip(vipLevel);
                Log.d("sdkLog", "升级上报成功");
                // No result from this report is sent back to Unity by this method.
                QYManager.getInstace().sdkRoleInfo(roleInfos);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public void Logout(String params) {
        // Unlike login, logout, user switch and exit are not gated by isInited, and their params
        // are ignored. The logout result arrives in onLogout.
        QYManager.getInstace().logout();
    }

    public void SwichUser(String params){
        QYManager.getInstace().sdkSwitchUser();
    }

    public void ExitGame(String params) {
        // Same call as the back key, so its result also comes through onExit.
        QYManager.getInstace().sdkExit();
    }

    /**
     * params is ignored, and only the current flag value is returned.
     */
    public boolean IsInit(String params){return isInited;}
}
