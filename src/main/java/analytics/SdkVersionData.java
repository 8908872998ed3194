/*
 * Analytics data record that fills in its own fixed sdk_version entry when constructed.
 */
package analytics;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public final class SdkVersionData extends HianalyticsBaseData {
    public SdkVersionData() {
        put("sdk_version", "6.0.2.300");
    }
}
