/*
 * Watches phone calls. An outgoing-call broadcast is only logged, and any other broadcast attaches
 * a CallStateListener to TelephonyManager for call-state changes. The listener reaches back
 * through the static helpers to end a call. Ending a call uses TelecomManager on Android 9 and
 * later, and below that a reflective lookup of the telephony binder wrapped as ITelephony.
 */
package com.zenlato.charge.czk.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.phonecall.CallStateListener;
import com.internal.telephony.aidl.ITelephony;

import com.zenlato.charge.czk.CleanMasterApp;

import java.lang.reflect.Method;

import org.litepal.LitePalApplication;

public class PhoneCallReceiver extends BroadcastReceiver {
    public String tag="HYC";
    /**
     * One listener per receiver instance, built with a back reference so it can call endCallOn and
     * getTag.
     */
    public PhoneStateListener phoneStateListener=new CallStateListener(this);
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)){
            System.out.println("拨出");
            Log.e(tag, "onReceive: 拨出");
        }else{
            Log.e(tag, "onReceive:222 " );
            TelephonyManager telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // The same listener object is passed to listen on each non-outgoing broadcast.
            telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
    /**
     * The number argument is not used. The method returns true only on Android 9 and later when
     * ANSWER_PHONE_CALLS is not granted, and then the call is left up. Every other path returns
     * false, including a failed reflective attempt.
     */
    public final boolean endCall(String incomingNumber){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //android9.0的处理方式
            TelecomManager mTelecomManager = (android.telecom.TelecomManager) CleanMasterApp.instance.getSystemService(Context.TELECOM_SERVICE);
            if (mTelecomManager != null) {
                //检查权限
                //endCall 方法需要android.permission.ANSWER_PHONE_CALLS
                if (ContextCompat.checkSelfPermission(LitePalApplication.getContext(), Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
                mTelecomManager.endCall();
            }
        } else {
            try {
                //Android8.0的处理方式
                Method method = Class.forName("android.os.ServiceManager")
                        .getMethod("getService", String.class);
                // 获取远程TELEPHONY_SERVICE的IBinder对象的代理
                IBinder binder = (IBinder) method.invoke(null,
                        Context.TELEPHONY_SERVICE);
                // 将IBinder对象的代理转换为ITelephony对象
                ITelephony telephonyObj = ITelephony.Stub.asInterface(binder);
                // The cast holds when asInterface returns the remote proxy; a ClassCastException,
                // like any reflection failure, lands in the catch below.
                ITelephony.Stub.Proxy telephonyInterface = (ITelephony.Stub.Proxy) telephonyObj;
                // 挂断电话
                telephonyInterface.endCall();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // Static accessors used by CallStateListener.
    public static boolean endCallOn(PhoneCallReceiver receiver, String number) {
        return receiver.endCall(number);
    }

    public static String getTag(PhoneCallReceiver receiver) {
        return receiver.tag;
    }
}
