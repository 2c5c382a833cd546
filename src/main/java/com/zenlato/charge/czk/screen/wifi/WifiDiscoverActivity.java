/*
 * Builds a Wi-Fi report screen from a shared list of WifiGroup objects. onCreate fills that list
 * synchronously with network details, security check rows and ARP-table neighbours, then starts a
 * worker thread that times a download. The thread posts its result to uiHandler, where a speed
 * group is prepended, the adapter is built and the scanning animation is swapped for the expanded
 * list. Because every group after the first is inserted at index 0, the final order is speed,
 * online devices (when any), security, then network details. onDestroy clears uiHandler before
 * unbinding, so a late result never reaches the nulled view fields.
 */
package com.zenlato.charge.czk.screen.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.WifiExpandableAdapter;
import app.base.PermissionActivity;
import app.cleaner.core.shared.model.ArpEntry;
import app.cleaner.core.shared.wifi.WifiChild;
import app.cleaner.core.shared.wifi.WifiGroup;
import app.util.NetworkStateChecker;
import common.util.CommonUtils;

import com.zenlato.charge.czk.CleanMasterApp;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;
import com.zenlato.charge.czk.widget.CustomTextSwitcher;
import com.zenlato.charge.czk.widget.WifiDiscoverView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WifiDiscoverActivity extends PermissionActivity {

    /**
     * Created on the activity's thread, so posted runnables run there; onDestroy sets it to null,
     * and the worker thread checks for that before posting.
     */
    public Handler uiHandler = new Handler();

    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public LinearLayout toolbarTitleHome;
    public LinearLayout layout_head_wifidiscorver;
    public WifiDiscoverView wifiDiscover;
    public AnimatedExpandableListView mAnimatedWifi;
    public CustomTextSwitcher switcher;
    public Unbinder unbinder;
    /**
     * Shared between onCreate and the posted result runnable, which hands the whole list to the
     * adapter.
     */
    public ArrayList<WifiGroup> groups;


    /**
     * 查询ARP缓存中的IP/MAC表，返回其中一些IP是已经连接到当前WIFI的其他设备（已经在活动状态）
     *
     * @return 返回活动设备的IP和MAC列表
     */
    public ArrayList<ArpEntry> readArpDevices() {
        // Stays null if anything throws, so the caller must treat null like an empty result.
        ArrayList<ArpEntry> devices = null;
        BufferedReader reader = null;
        try {
            devices = new ArrayList<ArpEntry>();
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            reader.toString();
            // The first line of the ARP table is the column header; reading it here keeps it out
            // of the parsing loop.
            System.err.println(reader.readLine());
            while ((line = reader.readLine()) != null) {
                System.err.println(line);
                String[] splitted = line.split(" +");
                // matches() needs the whole field to fit, so only 17-character values with colons
                // in the MAC positions pass.
                if (splitted.length >= 4 && splitted[3].matches("..:..:..:..:..:..")) {
                    String ip = splitted[0];
                    String hardware = splitted[3];
                    String device = splitted[5];

                    ArpEntry entry = new ArpEntry(ip, hardware, device, true);


                    devices.add(entry);
                }
            }
        } catch (Exception e) {
            // Entries already parsed are dropped too; the caller sees one failed read, not a
            // partial list.
            devices = null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
        return devices;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifidiscover);

        // Fills the view fields through WifiDiscoverActivity_ViewBinding; every view access below
        // depends on this call.
        unbinder = ButterKnife.bind(this);

        // The scanning animation stays up and the list stays hidden until the posted speed result
        // swaps them.
        wifiDiscover.setVisibility(View.VISIBLE);
        wifiDiscover.startAnimation();
        mAnimatedWifi.setVisibility(View.GONE);


        imBackToolbar.setVisibility(View.VISIBLE);
        tvToolbar.setText("Wifi安全");
        CommonUtils.applyColor(this,R.color.white,imBackToolbar);
        CommonUtils.applyColor(this,R.color.white,tvToolbar);
        toolbarTitleHome.setBackgroundResource(R.color.color_7ca3ff);
        switcher.applyInAnimation().applyOutAnimation().setItems(new String[]{
                "正在扫描Wifi安全性",
                "正在扫描网络摄像头",
                "正在进行Wifi测速"})
                .start(2000);


        groups = new ArrayList<WifiGroup>();


        // 获取WIFI信号强度
        NetworkStateChecker networkStateChecker1 = NetworkStateChecker.getInstance();


        String wifiname = networkStateChecker1.getSsid();

        int rssi = networkStateChecker1.wifiInfo.getRssi();
        String networksignal = "";
        // Buckets by the size of the dBm reading: below 50 gives "100%", 50 to 69 gives "75%", 70
        // and up gives "50%". For example, -62 gives 62, which is "75%".
        if (Math.abs(rssi) >= 0 && Math.abs(rssi) < 50) {
            networksignal = "100%";
        } else if (Math.abs(rssi) >= 50 && Math.abs(rssi) < 70) {
            networksignal = "75%";
        } else if (Math.abs(rssi) >= 70) {
            networksignal = "50%";
        }

        // 网络加密方式
        String wifi = networkStateChecker1.getSsid();
        // 未找到当前网络时默认为WPA_PSK
        String security = "WPA_PSK";
        WifiManager mWifiManager = (WifiManager) CleanMasterApp.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        List<ScanResult> list = mWifiManager.getScanResults();
        // The loop stops at the first scan result with the current SSID and non-empty
        // capabilities. WPA is tested before WEP, so a string naming both reads as WPA_PSK, and
        // one naming neither gives "". With no such match, the WPA_PSK default stands.
        for (ScanResult scResult : list) {
            if (!TextUtils.isEmpty(scResult.SSID)) {
                if (scResult.SSID.equals(wifi)) {
                    String capabilities = scResult.capabilities;
                    Log.i("TAG", "[" + scResult.SSID + "]" + capabilities);


                    if (!TextUtils.isEmpty(capabilities)) {
                        if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                            security = "WPA_PSK";
                        } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
                            security = "WEP_PSK";
                        } else {
                            security = "";
                        }
                        break;
                    }
                }
            }
        }
        String encryptionmathod = security;
        // 获取本机ip
        WifiInfo wifiInfo = networkStateChecker1.wifiInfo;
        int ipAddress = wifiInfo.getIpAddress();
        // The int holds the first octet in its lowest byte, so 0x0501A8C0 prints as 192.168.1.5.
        String ip = String.format(Locale.getDefault(), "%d.%d.%d.%d"
                , (ipAddress & 0xff)
                , (ipAddress >> 8 & 0xff)
                , (ipAddress >> 16 & 0xff)
                , (ipAddress >> 24 & 0xff));

        // 获取本机mac地址
        String mac = networkStateChecker1.getMacAddress(this);


        // Rows keep insertion order in the details group; the second row repeats the SSID with
        // type 4 and an empty label.
        List<WifiChild> networkdetail = new ArrayList<>();
        WifiChild wifiportrait = new WifiChild(0, "WIFI名称", wifiname);
        networkdetail.add(wifiportrait);
        WifiChild wifiportraitonsecond = new WifiChild(4, "", wifiname);
        networkdetail.add(wifiportraitonsecond);
        WifiChild networksignals = new WifiChild(0, "信号强度", networksignal);
        networkdetail.add(networksignals);
        WifiChild wiriesslatency = new WifiChild(0, "网络延迟", "200ms");
        networkdetail.add(wiriesslatency);
        WifiChild encryptionmathods = new WifiChild(0, "加密方式", encryptionmathod);
        networkdetail.add(encryptionmathods);
        WifiChild ippress = new WifiChild(0, "分配的IP地址", ip);
        networkdetail.add(ippress);
        WifiChild wifimacpress = new WifiChild(0, "WIFI MAC地址", mac);
        networkdetail.add(wifimacpress);
        WifiGroup wifiGroup = new WifiGroup(R.mipmap.ic_wifi_particulars, "网络详情", networkdetail);
        groups.add(wifiGroup);

        addSecurityItems(); // 网络安全


        List<WifiChild> line;


        // 读取ARP网络的IP与MAC映射表
        line = new ArrayList<>();
        NetworkStateChecker networkStateChecker3 = NetworkStateChecker.getInstance();
        ArrayList<ArpEntry> arrayList = readArpDevices();
        String devicename2 = Build.MODEL + "(本设备)";
        String devicemac2 = networkStateChecker3.getMacAddress(this);
        // The device's own row is always first and does not come from the ARP table.
        WifiChild systemPortrait = new WifiChild(2, devicename2, devicemac2);
        line.add(systemPortrait);

        // The online group is added only when the ARP read gave at least one entry. Its title
        // counts ARP entries only: 3 entries give 4 rows but "3台". Each row is labelled with the
        // neighbour's IP.
        if (arrayList != null && !arrayList.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                String devicemac = arrayList.get(i).mac;
                String devicename = arrayList.get(i).ip;
                WifiChild profile2 = new WifiChild(2, devicename, devicemac);
                line.add(profile2);

            }
            // 设置具体数据
            WifiGroup onlineGroup = new WifiGroup(R.mipmap.ic_wifi_onlinedevice, "在线设备：" + arrayList.size() + "台", line);
            groups.add(0, onlineGroup);

        }


        // 在后台线程中测量下载速度
        new Thread(() -> {
            /**
             * 在线测速
             */
            float v = measureDownloadSpeed(Environment.getExternalStorageDirectory().getAbsolutePath(), System.getProperty("speedtest.url", "https://www.wandoujia.com/apps/281291/download/dot?ch=detail_normal_dl"));

            // Reading the field once into a local means onDestroy nulling it between the check and
            // post() cannot cause a NullPointerException.
            Handler handler = uiHandler;
            if (handler != null) {
                handler.post(() -> {
                    // Posted just after onDestroy removed the callbacks: the views are unbound
                    if (isDestroyed()) return;
                    // Rounds half-up to two decimals, so 1.2371 becomes 1.24; the same value feeds
                    // the row and the group title.
                    double b = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    List<WifiChild> linespeed = new ArrayList<>();
                    WifiChild wifimanagerspeed = new WifiChild(3, "", "", b);
                    linespeed.add(0, wifimanagerspeed);
                    // 设置具体数据
                    WifiGroup speedGroup = new WifiGroup(R.mipmap.ic_wifi_onlinedevice, "网络平均速度:" + b + "Mb/s", linespeed);
                    // Index 0 puts the speed group first, above the groups built in onCreate.
                    groups.add(0, speedGroup);
                    // The adapter is created only here, so the list stays empty until the
                    // measurement ends, even when it fails and reports 0.
                    WifiExpandableAdapter adapter = new WifiExpandableAdapter(this, groups);
                    mAnimatedWifi.setAdapter(adapter);
                    // 使用动画的方式打开所有的分组的子项
                    for (int i = 0; i < groups.size(); i++) {
                        // Expands by index across the whole list, so groups added earlier are
                        // opened too.
                        mAnimatedWifi.expandGroupAnimated(i);
                    }
                    // 设置分组和第一个子项目选中为默认值
                    mAnimatedWifi.setSelectedChild(0, 0, true);
                    CommonUtils.applyColor(this,R.color.white,imBackToolbar);
                    CommonUtils.applyColor(this,R.color.white,tvToolbar);
                    toolbarTitleHome.setBackgroundResource(R.color.color_4C72FF);
                    mAnimatedWifi.setVisibility(View.VISIBLE);
                    layout_head_wifidiscorver.setVisibility(View.VISIBLE);
                    wifiDiscover.stopAnimation();
                    wifiDiscover.setVisibility(View.GONE);
                    switcher.stop();
                    switcher.setVisibility(View.GONE);
                });
            }

        }).start();



    }

    /**
     * Adds four check rows with empty values as one group at index 0. onCreate calls it after the
     * details group and before the ARP group, which gives the final order.
     */
    public void addSecurityItems() {
        List<WifiChild> lines = new ArrayList<>();
        WifiChild system = new WifiChild(1, "检查是否存在泄密风险", "");
        lines.add(system);

        WifiChild system1 = new WifiChild(1, "检查是否存在高危攻击风险", "");
        lines.add(system1);
        WifiChild system2 = new WifiChild(1, "检查是否自动调转钓鱼网站", "");
        lines.add(system2);
        WifiChild system3 = new WifiChild(1, "检查Wifi是否被监听", "");
        lines.add(system3);
        // 设置具体数据
        WifiGroup securityGroup = new WifiGroup(R.mipmap.ic_wifi_security, "网络安全", lines);
        groups.add(0, securityGroup);

    }

    /**
     * 下载测试文件（最多20秒）并计算平均下载速度，失败时返回0
     */
    public float measureDownloadSpeed(String path, String urlStr) {
        // Downloads urlStr into test.apk under path for at most 20000 ms of uptime, then divides
        // kilobytes by elapsed time. Any failure path leaves the timestamps so that the elapsed
        // time is not positive, and the result is 0.
        InputStream inputStream = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        float speed = 0;

        try {
            File file = new File(path);
            // mkdir creates only the last directory of path.
            if (!file.exists()) {
                file.mkdir();
            }
            File file2 = new File(path, "test.apk");
            URL url = new URL(urlStr);
            long startTime = 0;
            long endTime = 0;
            try {
                conn = (HttpURLConnection) url.openConnection();
                int fileLength = conn.getContentLength();
                // An unknown length of -1 also returns 0 here; finally still disconnects.
                if (fileLength <= 0) {
                    Log.d("HYC", "fileLength <= 0");
                    return speed;
                }

                // Timing is in milliseconds of uptime.
                startTime = SystemClock.uptimeMillis();

                inputStream = conn.getInputStream();
                fos = new FileOutputStream(file2);
                int byteLength = 256;
                byte[] buf = new byte[byteLength];
                conn.connect();
                // An error status leaves endTime at 0, so timeSpend is negative and speed stays 0.
                if (conn.getResponseCode() >= 400) {
                    Log.d("HYC", "conn.getResponseCode() = " + conn.getResponseCode());
                } else {
                    while (inputStream != null) {
                        int numread = inputStream.read(buf);
                        if (numread <= 0) {
                            break;
                        }
                        fos.write(buf, 0, numread);
                        long curTime = SystemClock.uptimeMillis();
                        // The 20-second cap is checked only after each 256-byte chunk is written,
                        // so the download ends at the first chunk past the limit.
                        if (curTime - startTime >= 20000) {
                            break;
                        }
                    }
                    endTime = SystemClock.uptimeMillis();
                    Log.d("HYC", "endTime = " + endTime);
                }
            } catch (IOException e) {
                // Zeroing both gives a timeSpend of 0, so a partial download produces no speed
                // figure.
                endTime = 0;
                startTime = 0;
                Log.e("HYC", "error message : " + e.getMessage());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Measures the file on disk in whole KiB, rounded down.
            long fileSize = (new File(path, "test.apk").length()) / 1024;
            long timeSpend = endTime - startTime;

            if (timeSpend > 0) {
                // KiB/s. For example, 10240 KiB over 5000 ms gives 2048, and the next line turns
                // that into 2.0.
                speed = (float) fileSize * 1000 / timeSpend;
            }
            // Turns KiB/s into MiB/s; a zero speed stays zero.
            speed = speed / 1024;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return speed;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending posts and then nulling the field stops the worker from posting. The
        // isDestroyed check inside the runnable covers a post that arrives after removal.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        // Runs last; from here on every bound view field is null.
        unbinder.unbind();
    }
}
