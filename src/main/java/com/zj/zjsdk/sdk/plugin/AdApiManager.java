/*
 * Chooses and holds the AdApi implementation for the process by loading
 * com.zj.zjsdk.core.AdApiImpl either from a plugin dex or from the SDK's own classes. The wrapper
 * methods forward JS bridge and consent calls to it. init runs loadPlugin while no plugin class
 * loader is set, and getAdApi can also create the built-in implementation lazily. One instance
 * comes from InstanceHolder, and adApi is volatile so a value set under the lock in getAdApi is
 * visible to other threads.
 */
package com.zj.zjsdk.sdk.plugin;

import android.app.Activity;
import android.content.Context;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.api.AdApi;
import com.zj.zjsdk.sdk.build.BuildInfo;
import com.zj.zjsdk.sdk.util.ConfigStore;
import com.zj.zjsdk.sdk.util.FileHelper;
import com.zj.zjsdk.sdk.util.Logger;

import dalvik.system.DexClassLoader;

import java.io.File;

/**
 * 广告接口管理器
 */
public class AdApiManager {

    public static final String defaultPlugName = "";
    public static final String adApiClassName = "com.zj.zjsdk.core.AdApiImpl";
    public static final int sdkVersion = BuildInfo.versionCode;

    public DexClassLoader pluginClassLoader;
    public volatile AdApi adApi;

    public static AdApiManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void registerJsBridge(Activity activity, Object jsBridge) {
        if (adApi != null) {
            try {
                adApi.registerJSBridge(activity, jsBridge);
            } catch (Throwable throwable) {
                Logger.log(ZjSdk.TAG, throwable);
            }
        }
    }

    public synchronized void init(Context context) {
        // pluginClassLoader stays null when the built-in class was used, so a later init call runs
        // loadPlugin again.
        if (pluginClassLoader == null) {
            loadPlugin(context);
        }
    }

    public final void loadAdApi(DexClassLoader classLoader) throws Throwable {
        Class<?> clazz;
        try {
            // Both a missing loader and a failed plugin lookup fall through to Class.forName on
            // the SDK's own class path.
            if (classLoader != null) {
                // 从插件加载
                clazz = classLoader.loadClass(adApiClassName);
            } else {
                throw new Throwable();
            }
        } catch (Throwable e) {
            // 默认SDK模块加载
            clazz = Class.forName(adApiClassName);
        }
        Object object = clazz.newInstance();
        // newInstance needs an accessible no-argument constructor; an object that is not an AdApi
        // leaves adApi unchanged and throws.
        if (object instanceof AdApi) {
            adApi = (AdApi) object;
        } else {
            throw new ClassCastException(object.getClass().getName() + " can not be cast to AdApi");
        }
    }

    public void unregisterJsBridge(Object jsBridge) {
        if (adApi != null) {
            try {
                adApi.unregisterJSBridge(jsBridge);
            } catch (Throwable throwable) {
                Logger.log(ZjSdk.TAG, throwable);
            }
        }
    }

    public boolean applyPersonalizedState(int state) {
        if (adApi != null) {
            try {
                return adApi.setPersonalizedState(state);
            } catch (Throwable throwable) {
                Logger.log(ZjSdk.TAG, throwable);
            }
        }
        return false;
    }

    /**
     * 广告逻辑类
     *
     * @return 广告逻辑Api
     */
    public AdApi getAdApi() {
        if (adApi == null) {
            synchronized (this) {
                try {
                    // Rechecked under the lock so concurrent callers create only one instance;
                    // failures are logged and null is returned.
                    if (adApi == null)
                        loadAdApi(null);
                } catch (Throwable throwable) {
                    Logger.log(ZjSdk.TAG, throwable);
                }
            }
        }

        return adApi;
    }

    public void applyProgrammaticState(int state) {
        if (adApi != null) {
            try {
                adApi.setProgrammaticState(state);
            } catch (Throwable throwable) {
                Logger.log(ZjSdk.TAG, throwable);
            }
        }
    }

    public final void loadPlugin(Context context) {
        String pluginRootDir = FileHelper.getPluginDir(context);

        // The stored version defaults to this build's code, so a first run compares equal and goes
        // to the reset path below.
        int sdk = ConfigStore.getInstance(context).getInt("", sdkVersion);
        String plugName = ConfigStore.getInstance(context).getString("plug_name", defaultPlugName);

        Logger.log(ZjSdk.TAG, sdk != sdkVersion ? "sdk: " + sdkVersion + ", curr: " + sdk : "sdk: " + sdkVersion);

        // Only a stored version newer than this build makes the stored plugin eligible. For
        // example, with this build at 2041900, a stored 2050000 tries the plugin, while a stored
        // 2041900 skips it.
        if (sdkVersion < sdk) {// 当插件库无效或者 sdkVersion较大时，清空本地配置
            String sDexPath = pluginRootDir + File.separator + plugName;
            File file = new File(sDexPath);
            if (file.exists()) {
                try {
                    // The file is made read-only before DexClassLoader opens it; on success the
                    // method returns without touching the stored config.
                    file.setReadOnly();
                    pluginClassLoader = new DexClassLoader(sDexPath, pluginRootDir, null, context.getClassLoader());
                    loadAdApi(pluginClassLoader);
                    return;
                } catch (Throwable throwable) {
                    Logger.log(ZjSdk.TAG, throwable);
                    pluginClassLoader = null;
                }
            }
        }

        // Reached when the stored plugin is not newer, is absent, or failed to load: the stored
        // version and name are overwritten with this build's defaults.
        ConfigStore.getInstance(context).putInt("", sdkVersion);
        ConfigStore.getInstance(context).putString("plug_name", defaultPlugName);

        try {// 1.不加载插件 加载内置
            loadAdApi(null);
        } catch (Throwable throwable) {// 2.内置加载失败时加载默认插件

            String sDexPath = pluginRootDir + File.separator + defaultPlugName;
            File dexPath = new File(sDexPath);

            try {
                if (dexPath.exists()) {
                    try {
                        // 设置文件只读
                        dexPath.setReadOnly();
                        pluginClassLoader = new DexClassLoader(sDexPath, pluginRootDir, null, context.getClassLoader());
                        loadAdApi(pluginClassLoader);
                        return;
                    } catch (Throwable throwable1) {
                        Logger.log(ZjSdk.TAG, throwable1);
                        // A file that exists but cannot be loaded is deleted so that a fresh copy
                        // is extracted below.
                        dexPath.delete();// 加载内置前 清空
                    }
                }


                // Extracts the plugin named defaultPlugName to dexPath and loads it; a failure
                // here is only logged, which leaves adApi as it was.
                FileHelper.extractPlugin(context, defaultPlugName, dexPath);
                dexPath.setReadOnly();// 设置文件只读
                pluginClassLoader = new DexClassLoader(sDexPath, pluginRootDir, null, context.getClassLoader());
                loadAdApi(pluginClassLoader);
            } catch (Throwable throwable1) {
                Logger.log(ZjSdk.TAG, throwable1);
            }
        }
    }

    public DexClassLoader getPluginClassLoader() {
        return pluginClassLoader;
    }

    public static class InstanceHolder {
        public static final AdApiManager instance = new AdApiManager();

        public static AdApiManager getInstance() {
            return instance;
        }
    }
}
