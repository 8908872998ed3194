/*
 * Builds the shared SegmentationModule once at class load, starting unavailable and not pending,
 * with fresh ResolutionState flags and a ModuleInstaller.
 */
package app.segment;

import installer.ModuleInstaller;

public abstract class SegmentationHolder {
    public static final SegmentationModule state;

    static {
        SegmentationModule module = new SegmentationModule();
        module.available = false;
        module.pending = false;
        module.resolutionFlags = new ResolutionState();
        module.contextHolder = new ModuleInstaller();
        state = module;
    }
}
