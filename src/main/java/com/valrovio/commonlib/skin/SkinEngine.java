package com.valrovio.commonlib.skin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Holds the resources of the downloaded skin package (an APK holding only resources). SkinView
 * asks it for the skin's version of a drawable or mipmap by resource name; null means no skin is
 * loaded or the skin has no such image, and the app's own image stays.
 */
public class SkinEngine {

    private static volatile SkinEngine sInstance;

    private Resources mSkinResources;
    private String mSkinPackageName;

    private SkinEngine() {
    }

    public static SkinEngine getInstance() {
        if (sInstance == null) {
            synchronized (SkinEngine.class) {
                if (sInstance == null) {
                    sInstance = new SkinEngine();
                }
            }
        }
        return sInstance;
    }

    /**
     * Loads the skin package at skinPath (the path MainPresent stores with SPUtils.setSkinPath and
     * hands to MainView.updateSkin). Returns false, keeping no skin, when the file is missing or
     * is not a package.
     */
    public boolean load(Context context, String skinPath) {
        mSkinResources = null;
        mSkinPackageName = null;
        if (context == null || skinPath == null || !new File(skinPath).isFile()) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(skinPath, 0);
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            return false;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        applicationInfo.sourceDir = skinPath;
        applicationInfo.publicSourceDir = skinPath;
        try {
            mSkinResources = packageManager.getResourcesForApplication(applicationInfo);
            mSkinPackageName = packageInfo.packageName;
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public Drawable getDrawable(String name) {
        return getImage(name, "drawable");
    }

    public Drawable getMipmap(String name) {
        return getImage(name, "mipmap");
    }

    private Drawable getImage(String name, String type) {
        if (mSkinResources == null || name == null) {
            return null;
        }
        int id = mSkinResources.getIdentifier(name, type, mSkinPackageName);
        if (id == 0) {
            return null;
        }
        try {
            return mSkinResources.getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
