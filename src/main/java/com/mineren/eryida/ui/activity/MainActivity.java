/*
 * Hosts the main screen: a bottom bar with four tabs switches among a native home fragment, a
 * React Native fragment that renders the WorkMixedList component, a notice fragment and a user
 * fragment. A tab's fragment is added to one shared container the first time that tab is chosen,
 * and is hidden or shown after that. On start the screen asks for storage and phone-state
 * permissions. Once storage access is held, it fetches version info, which can lead to a
 * maintenance exit dialog or an update prompt that starts a download service. Each resume
 * refreshes the unread-message badge. EventBus logout events finish the screen, and sticky refresh
 * events are passed on to JavaScript.
 */
package com.mineren.eryida.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.react.ReactFragment;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.mineren.eryida.R;
import com.mineren.eryida.React.RefreshEvent;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.CustomApplication;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.listener.OnBottomNavigationItemClickListener;
import com.mineren.eryida.model.JsonMessageCount;
import com.mineren.eryida.model.JsonUpdate;
import com.mineren.eryida.model.Original.Update;
import com.mineren.eryida.model.event.LogOutEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.service.VersionUpdateService;
import com.mineren.eryida.ui.fragment.MainFragment;
import com.mineren.eryida.ui.fragment.NoticeFragment;
import com.mineren.eryida.ui.fragment.UserFragment;
import com.mineren.eryida.utils.ActivityContainer;
import com.mineren.eryida.utils.SystemUtil;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.BottomNavigationItem;
import com.mineren.eryida.widget.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseToolBarActivity
        implements OnBottomNavigationItemClickListener, EasyPermissions.PermissionCallbacks, DefaultHardwareBackBtnHandler {

    /**
     * Request code for the storage permission; it also tags requestPermissions, so EasyPermissions
     * runs that method again after the grant and the version check then happens.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    /**
     * Request code for the phone-state permission; onPermissionsDenied ignores denials under this
     * code.
     */
    private static final int REQUEST_OTHER_PERMISSIONS = 1001;
    /**
     * Holds the React fragment most recently built by getCurrentFragmentByTag for tab 1;
     * addFragment builds its own local instance and leaves this field alone.
     */
    ReactFragment reactFragment;


    @BindView(R.id.tabs)
    BottomNavigationView mTabs;//底部主导航栏

    /**
     * Assigned in initView before showFragment runs its first transaction.
     */
    private FragmentManager mManager;
    /**
     * Time of the previous back press, compared against a 2000 ms window in onBackPressed.
     */
    private long mLastPressBackTime;
    /**
     * Fragment that switchContent last switched to; it starts null, so the first tab click always
     * runs a transaction.
     */
    private Fragment mFragmentNow;
    /**
     * Tab fragments in tab order, where index i is added under the tag String.valueOf(i);
     * switchContent replaces an entry the first time its tab is added.
     */
    private List<Fragment> mFragmentArray;
    /**
     * Last unread count returned by the server and drawn on the bottom bar.
     */
    private int mMessageCount = 0;
    /**
     * Index of the selected tab, used as the side to hide on the next click.
     */
    private int mLastIndex = 0;

    private Api api;
    /**
     * The calls are kept in fields so onDestroy can cancel a request still in flight.
     */
    private Call<JsonMessageCount> call;
    private Call<JsonUpdate> updateCall;

    @BindView(R.id.fragment_container)
    LinearLayout mLayout;

    private ReactInstanceManager mReactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setNavigationBack(false);
        // Binding has to come before initView, which uses mTabs straight away.
        ButterKnife.bind(this);
        initView();
        // onRefreshEvent is sticky, so registering here delivers at once the last RefreshEvent
        // posted before this screen existed.
        EventBus.getDefault().register(this);

        // If storage access is already held, this goes straight on to the version check; otherwise
        // the check waits for the grant.
        requestPermissions();
        requestOtherPermissions();
    }

    private void initView() {
        mFragmentArray = new ArrayList<>();
        // The four fragments must be in the list before showFragment(mLastIndex) reads from it
        // below.
        addFragment();

        //注意：图标的引用
        int[] icons_normal = { //未选中时图标
                R.drawable.home_close_n, R.drawable.books_close_n,
                R.drawable.notice_close_n, R.drawable.mine_close_n,
        };
        // The icon, color and title arrays are index-aligned with the tabs and with
        // mFragmentArray: 0 home, 1 React list, 2 notice, 3 user.
        int[] icons_and_text_active = { //选中时图标
                R.drawable.home_open_n, R.drawable.books_open_n,
                R.drawable.notice_open_n, R.drawable.mine_open_n,
        };
        int[] colors = {
                ContextCompat.getColor(this, R.color.edit_text_cursor_color),
                ContextCompat.getColor(this, R.color.edit_text_cursor_color),
                ContextCompat.getColor(this, R.color.edit_text_cursor_color),
                ContextCompat.getColor(this, R.color.edit_text_cursor_color),
        };
        // The loop below reads titles[0] to titles[3], so this string array needs at least four
        // entries or an index exception is thrown.
        String[] titles = getResources().getStringArray(R.array.fragment_array);//底部标语
        mManager = getSupportFragmentManager();
        showFragment(mLastIndex);
        //如果想不生成item直接赋值Fragment的话，最好能在这赋值，因为addTab可以一直叠在选中状态
        //如果在onCreate中赋值需要调用一下下面的函数去 改变选中状态
        mTabs.selectTab(mLastIndex);//设置 选 哪个item
        mTabs.isColoredBackground(false);
        mTabs.setItemActiveColorWithoutColoredBackground(ContextCompat.getColor(this, R.color.edit_text_cursor_color));

        //创建BottomNavigationItem  带选择后的文字变化提示
        //最后的 boolean 控制的是 选中的item上面的 水平的基线
        for (int i = 0; i < 4; i++) {
            // Only tab 2 gets true as the last constructor argument; the other three get false.
            if (i == 2)
                mTabs.addTab(new BottomNavigationItem(titles[i], colors[i], icons_normal[i], icons_and_text_active[i], true));
            else
                mTabs.addTab(new BottomNavigationItem(titles[i], colors[i], icons_normal[i], icons_and_text_active[i], false));
        }
        mTabs.setOnBottomNavigationItemClickListener(this);

        // Created here so that api exists before onResume, which comes after onCreate, calls
        // getMessageCount.
        api = AppClient.retrofit().create(Api.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and overwrites call with the new request.
        getMessageCount();
    }

    /**
     * Fills slots 0 to 3 in order. Every slot except slot 0 is replaced by a new instance the
     * first time its tab is chosen, because only tag "0" is added at startup.
     */
    private void addFragment() {
        mFragmentArray.add(MainFragment.newInstance());
        /**
         * ＲeactFragmentの生成
         */
        ReactFragment.Builder reactFragmentBuilder = new ReactFragment.Builder();
        // Empty launch options; the tab-1 fragment that actually gets added is built with
        // parameters in getCurrentFragmentByTag.
        reactFragmentBuilder.setComponentName("WorkMixedList").setLaunchOptions(new Bundle());
        ReactFragment reactFragment = reactFragmentBuilder.build();

        mFragmentArray.add(reactFragment);
        mFragmentArray.add(NoticeFragment.newInstance());
        mFragmentArray.add(UserFragment.newInstance());
    }

    /**
     * 第一次进入添加fragment
     *
     * @param index
     */
    private void showFragment(int index) {
        // The tag String.valueOf(index) lets switchContent detect this fragment later with
        // findFragmentByTag. commitAllowingStateLoss lets the commit go through even after the
        // state has been saved.
        mManager
                .beginTransaction()
                .add(R.id.fragment_container, mFragmentArray.get(index), String.valueOf(index))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * 绑定跳转点击事件
     *
     * @param from
     * @param to
     * @param index
     */
    public void switchContent(Fragment from, Fragment to, int index) {
        // A click on the fragment that is already current does nothing.
        if (mFragmentNow != to) {
            FragmentTransaction transaction = mManager.beginTransaction();
            // Example: starting on tab 0 and clicking tab 2, tag "2" is missing, so a new
            // NoticeFragment is built, added under "2" and stored in slot 2. A later click on tab
            // 2 finds the tag and only hides and shows.
            if (mManager.findFragmentByTag(String.valueOf(index)) == null) {
                Fragment toFragment = getCurrentFragmentByTag(index);
                transaction.hide(from)
                        .add(R.id.fragment_container, toFragment, String.valueOf(index))
                        .commitAllowingStateLoss();
                // Replacing the list entry keeps slot index equal to the attached fragment, so
                // later hide and show calls act on the instance that is actually in the container.
                mFragmentArray.remove(index);
                mFragmentArray.add(index, toFragment);
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
            mFragmentNow = to;
        }

    }

    /**
     * Gets the React context from the application's shared host. The context is null until React
     * has started, and sendEvent then drops the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        ReactInstanceManager reactInstanceManager = CustomApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("eventProperty", "someValue");
        sendEvent(reactContext, "RefreshMixedList",writableMap);
    }

    /**
     * Emits through RCTDeviceEventEmitter, so JavaScript listeners subscribed to eventName receive
     * params as the event payload.
     */
    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        // React 上下文尚未初始化时无法发送事件
        if (reactContext == null) {
            return;
        }
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * 通过index 拿到fragment
     *
     * @param index
     * @return
     */
    private Fragment getCurrentFragmentByTag(int index) {
        // Builds a new instance for tab index 0 to 3 and returns null for any other index.
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = MainFragment.newInstance();
                break;
            case 1:
                // The string here (e.g. "MyReactNativeApp") has to match
                // the string in AppRegistry.registerComponent() in index.js
                Bundle bundle = new Bundle();
                // Serialized with Gson into one JSON object string with keys title and appType,
                // and stored under both urlParams and urlParams_str; the launch options become the
                // component's initial props.
                Map<String, String> params = new HashMap<>();
                params.put("title", "练习列表");
                params.put("appType", "0");

                String paramsStr = new Gson().toJson(params);
                bundle.putSerializable("urlParams", paramsStr);
                bundle.putSerializable("urlParams_str", paramsStr);
                bundle.putString("moduleName", "WorkMixedList");
                // Also kept in the reactFragment field.
                reactFragment = new ReactFragment.Builder()
                        .setComponentName("WorkMixedList")
                        .setLaunchOptions(bundle)
                        .build();


                fragment = reactFragment;
                break;
            case 2:
                fragment = NoticeFragment.newInstance();
                break;
            case 3:
                fragment = UserFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public void onNavigationItemClick(int index) {
        // The fragment at mLastIndex is hidden. mLastIndex is updated only after the switch, so
        // the next click hides the tab shown now.
        switchContent(mFragmentArray.get(mLastIndex), mFragmentArray.get(index), index);
        mLastIndex = index;
    }

    //获取消息数
    private void getMessageCount() {
        // The request uses the student and account IDs saved in user preferences.
        UserPreferences preferences = PreferencesFactory.getUserPref();
        call = api.GetMessageCount(preferences.getStudentId(), preferences.getAccountID());
        call.enqueue(new Callback<JsonMessageCount>() {
            @Override
            public void onResponse(Call<JsonMessageCount> call, Response<JsonMessageCount> response) {
                // The count goes to both the badge text and the dot. An unsuccessful response, an
                // empty body or a failure leaves the previous badge as it was.
                if (response.isSuccessful()) {
                    JsonMessageCount body = response.body();
                    if (body != null) {
                        mMessageCount = body.getData();
                        mTabs.setBGAText(mMessageCount);// 使用第三方继承的方法 添加消息数
                        mTabs.setBga(mMessageCount);//自定义 小白点
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonMessageCount> call, Throwable t) {

            }
        });
    }

    /**
     * Double press to exit. Presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms only
     * show the toast again, because each press resets the window.
     */
    public void onBackPressed() {
        final long currentTime = System.currentTimeMillis();
        if (currentTime - mLastPressBackTime < 2000) {
            super.onBackPressed();
            // Closes every activity that ActivityContainer tracks, not just this one.
            ActivityContainer.finishAllActivity();
        } else {
            ToastUtil.show(R.string.msg_press_back_to_exit);
        }
        mLastPressBackTime = currentTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the requests keep events and Retrofit callbacks from
        // reaching the views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (call != null) call.cancel();
        if (updateCall != null) updateCall.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogOutEvent event) {
        // Any other LogOutEvent code is ignored.
        if (event.code == LogOutEvent.LOG_OUT) finish();
    }

    /**
     * 获取APP版本信息
     */
    private void getVersionUpdateInfo() {
        // Reached only from requestPermissions once storage access is held. A non-success
        // response, an empty body or a failure shows no dialog.
        updateCall = api.GetVersionNo();
        updateCall.enqueue(new Callback<JsonUpdate>() {
            @Override
            public void onResponse(Call<JsonUpdate> call, Response<JsonUpdate> response) {
                if (!response.isSuccessful())
                    return;
                JsonUpdate data = response.body();
                if (data != null) {
                    checkForUpdate(data);
                }
            }

            @Override
            public void onFailure(Call<JsonUpdate> call, Throwable t) {

            }
        });
    }

    /**
     * 检查 app 版本更新
     *
     * @param data
     */
    private void checkForUpdate(JsonUpdate data) {
        //检查版本更新
        long lastCheck = PreferencesFactory.getUpdatePref().getLastCheck();
        // lastCheck is read first; if the payload has no data it is never used.
        long now = System.currentTimeMillis();
        if (data == null || data.getData() == null)
            return;
        Update updateInfo = data.getData();

        // The version string is parsed as a number, so a non-numeric value throws
        // NumberFormatException.
        long versionCode = Long.valueOf(updateInfo.getVersion());
        //状态标识
        if (updateInfo.getAppIsOpen() == 0) {
            forceExit();
            return;
        }
        Log.e("MainActivity", "VersionCode:" + versionCode + " getAppVersionCode:" + SystemUtil.getAppVersionCode());
        // Example: a server version of 12 against an installed 11 goes on to a prompt; 11 against
        // 11 returns here.
        if (versionCode <= SystemUtil.getAppVersionCode()) {
            return;
        }
        //强制更新
        if (updateInfo.isIsEnforceUpdate()) {
            PreferencesFactory.getUpdatePref().setLastCheck(System.currentTimeMillis());
            onUpdateRequest(updateInfo);
            return;
        }
        //1天只提示一次
        if (now - lastCheck > 1000 * 60 * 60 * 24L) {
            PreferencesFactory.getUpdatePref().setLastCheck(System.currentTimeMillis());
            onUpdateRequest(updateInfo);
        }
    }

    /**
     * The dialog cannot be cancelled, so its only button is the way out, and that button closes
     * all activities.
     */
    private void forceExit() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("系统维护中，app暂时无法使用")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityContainer.finishAllActivity();
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 提示更新信息
     *
     * @param updateInfo
     */
    private void onUpdateRequest(final Update updateInfo) {
        // For a forced update, back and outside touches do nothing and Cancel closes all
        // activities. For an optional update, Cancel only dismisses the dialog. Confirm starts the
        // download service with the update URL.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage(updateInfo.getVersionDesc())
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (updateInfo.isIsEnforceUpdate()) {
                            ActivityContainer.finishAllActivity();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VersionUpdateService.startService(MainActivity.this, updateInfo.getUpdateUrl());
                        ToastUtil.show("开始下载...");
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(!updateInfo.isIsEnforceUpdate());
        dialog.setCanceledOnTouchOutside(!updateInfo.isIsEnforceUpdate());
        dialog.show();
    }

    /**
     * 申请写SD卡权限
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    private void requestPermissions() {
        // When access is missing, the request ends this call; after a grant, EasyPermissions runs
        // this method again, the check passes, and getVersionUpdateInfo runs. If access is denied,
        // no version check happens.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, "app将请求文件操作权限"
                    , REQUEST_PERMISSIONS, permissions);
            return;
        }
        getVersionUpdateInfo();
    }

    /**
     * After a grant this method runs again and simply falls through; nothing else in this class
     * waits on its result.
     */
    @AfterPermissionGranted(REQUEST_OTHER_PERMISSIONS)
    private void requestOtherPermissions() {
        String[] otherPermissions = new String[]{
                Manifest.permission.READ_PHONE_STATE
        };
        if (!EasyPermissions.hasPermissions(this, otherPermissions)) {
            Toast.makeText(this, "请求权限", Toast.LENGTH_LONG).show();
            EasyPermissions.requestPermissions(this, "app将请求获取手机信息权限"
                    , REQUEST_OTHER_PERMISSIONS, otherPermissions);
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode
            , String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the two codes of this class are passed to EasyPermissions, which then calls the
        // callbacks below and the annotated methods.
        if (requestCode == REQUEST_PERMISSIONS || requestCode == REQUEST_OTHER_PERMISSIONS)
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a storage denial is reported, because without it the version check never runs.
        if (requestCode == REQUEST_PERMISSIONS) {
            Toast.makeText(this, "您拒绝了文件权限，无法更新APP", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * React Native calls this when JavaScript does not handle back. It calls the base handler
     * directly and skips the double-press check in onBackPressed.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

}
