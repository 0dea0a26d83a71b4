/*
 * Robolectric tests for the AdApiManager singleton: on init it picks between the built-in module
 * and a plugin file, then passes JS bridges and ad states through to the loaded module. The
 * manager is shared across the process, so each test first clears its loaded module and plugin
 * class loader.
 */
package com.zj.zjsdk.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zj.zjsdk.core.AdApiImpl;
import com.zj.zjsdk.sdk.util.ConfigStore;
import com.zj.zjsdk.sdk.util.FileHelper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdApiManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdApiManager manager = AdApiManager.getInstance();

    /**
     * Runs before each test and is also called mid-test to force a fresh init.
     */
    @Before
    public void unload() {
        manager.pluginClassLoader = null;
        manager.adApi = null;
    }

    @Test
    public void initLoadsBuiltInModuleThenNewerPlugin() throws Exception {
        // A first init is expected to store 2041900 under the key read below and an empty plugin
        // name, and to use the built-in module with no plugin class loader.
        manager.init(activity);
        ConfigStore config = ConfigStore.getInstance(activity);
        assertEquals(2041900, config.getInt("", 0));
        assertEquals("", config.getString("plug_name", null));
        assertTrue(manager.getAdApi() instanceof AdApiImpl);
        assertNull(manager.getPluginClassLoader());

        // Records a higher number and a plugin name, then creates an empty file with that name in
        // the plugin directory; the assertion fails if the file already exists.
        config.putInt("", 2041901);
        config.putString("plug_name", "plugin.dex");
        assertTrue(new File(FileHelper.getPluginDir(activity), "plugin.dex").createNewFile());
        unload();
        // Re-init is then expected to create a plugin class loader while the module in use is
        // still the built-in class.
        manager.init(activity);
        assertNotNull(manager.getPluginClassLoader());
        assertTrue(manager.adApi instanceof AdApiImpl);
    }

    @Test
    public void jsBridgeReachesModule() {
        manager.init(activity);
        Object bridge = new Object();
        // Register and unregister are expected to add the bridge object to the module's set and
        // remove it again.
        manager.registerJsBridge(activity, bridge);
        assertTrue(((AdApiImpl) manager.adApi).jsBridges.contains(bridge));
        manager.unregisterJsBridge(bridge);
        assertFalse(((AdApiImpl) manager.adApi).jsBridges.contains(bridge));
    }

    @Test
    public void adStatesReachModuleOnceLoaded() {
        // Before init there is no module, so applying a state is expected to return false.
        assertFalse(manager.applyPersonalizedState(1));
        manager.init(activity);
        // Once the module is loaded, the result is the module's own answer: 0 is accepted and 7 is
        // rejected.
        assertTrue(manager.applyPersonalizedState(0));
        assertFalse(manager.applyPersonalizedState(7));
        // The programmatic state is expected to reach the module unchanged.
        manager.applyProgrammaticState(2);
        assertEquals(2, ((AdApiImpl) manager.adApi).programmaticState);
    }
}
