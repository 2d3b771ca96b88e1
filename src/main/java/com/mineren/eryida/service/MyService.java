/*
 * Bound service that watches connectivity broadcasts while it exists and forwards the current
 * connection type to one registered callback. A client binds, takes the service from
 * MyBinder.getService, then calls setOnGetConnectState. Broadcasts that arrive before that call,
 * or after the callback is set to null, are dropped.
 */
package com.mineren.eryida.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import com.mineren.eryida.utils.NetworkUtils;

/**
 * 绑定式服务：监听网络变化，把当前连接类型（NetworkUtils.connectedType）回调给绑定者
 */
public class MyService extends Service {

    private final MyBinder mBinder = new MyBinder();
    /**
     * Only one callback is held; a second setOnGetConnectState replaces the first.
     */
    private GetConnectState mGetConnectState;

    private final BroadcastReceiver mConnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 注册时系统补发的粘性广播不是网络变化
            if (isInitialStickyBroadcast()) {
                return;
            }
            if (mGetConnectState != null) {
                mGetConnectState.sendConnectType(NetworkUtils.connectedType(MyService.this));
            }
        }
    };

    public interface GetConnectState {
        void sendConnectType(int connectType);
    }

    public class MyBinder extends Binder {
        public MyService getService() {
            return MyService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered without a handler, so onReceive runs on the main thread; onDestroy
        // unregisters it to pair with this call.
        registerReceiver(mConnectReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setOnGetConnectState(GetConnectState getConnectState) {
        mGetConnectState = getConnectState;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mConnectReceiver);
        super.onDestroy();
    }
}
