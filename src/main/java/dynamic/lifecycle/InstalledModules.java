/*
 * Shared holder for the set of installed module names read from a Bundle; each readModuleNames
 * call replaces the set, so the latest Bundle wins.
 */
package dynamic.lifecycle;

import android.os.Bundle;

import com.huawei.hms.common.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;

public final class InstalledModules {
    public static final InstalledModules instance = new InstalledModules();
    /**
     * Null until readModuleNames first runs; never null afterwards.
     */
    public HashSet moduleNames;

    public final void readModuleNames(Bundle bundle) {
        ArrayList<String> installedModuleName = bundle.getStringArrayList("installed_module_name");
        // A missing or empty "installed_module_name" list logs a warning and leaves an empty set;
        // duplicate names collapse to one entry.
        if (installedModuleName != null && !installedModuleName.isEmpty()) {
            Logger.i("d", "Installed module name:" + installedModuleName);
            this.moduleNames = new HashSet(installedModuleName);
            return;
        }
        Logger.w("d", "Get installed module name failed.");
        this.moduleNames = new HashSet<>();
    }
}
