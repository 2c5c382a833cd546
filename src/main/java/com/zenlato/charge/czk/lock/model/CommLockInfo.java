/*
 * Holds one package's lock entry and can be passed through a Parcel, for example in Intent extras.
 * writeToParcel and the Parcel constructor must keep the same field order: package name, locked
 * byte, system-app byte, then the ApplicationInfo.
 */
package com.zenlato.charge.czk.lock.model;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One installed app in the app-lock list and whether the user chose to lock it.
 */
public class CommLockInfo implements Parcelable {
    public String packageName;
    public boolean locked;
    public boolean sysApp;
    public ApplicationInfo appInfo;

    public CommLockInfo(String packageName, boolean locked, boolean sysApp, ApplicationInfo appInfo) {
        this.packageName = packageName;
        this.locked = locked;
        this.sysApp = sysApp;
        this.appInfo = appInfo;
    }

    protected CommLockInfo(Parcel in) {
        packageName = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        locked = in.readByte() != 0;
        sysApp = in.readByte() != 0;
        // The ApplicationInfo class loader is passed so the nested parcelable can be rebuilt. A
        // null written by writeParcelable reads back as null.
        appInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * locked is the only field with a setter; the other fields change only through direct writes
     * to them.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSysApp() {
        return sysApp;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (sysApp ? 1 : 0));
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel reading finds this field by name to rebuild instances. newArray builds typed arrays
     * of the given size.
     */
    public static final Creator<CommLockInfo> CREATOR = new Creator<CommLockInfo>() {
        @Override
        public CommLockInfo createFromParcel(Parcel in) {
            return new CommLockInfo(in);
        }

        @Override
        public CommLockInfo[] newArray(int size) {
            return new CommLockInfo[size];
        }
    };
}
