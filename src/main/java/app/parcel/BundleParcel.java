/*
 * Carries a request code, an enabled flag, a priority and a Bundle through a Parcel as tagged
 * fields 1–5. writeToParcel and the Parcel constructor are matching halves, so both must keep the
 * same field numbers and types. Fields absent from an incoming parcel take the defaults given to
 * the reader.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.g;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public final class BundleParcel implements Parcelable {
    public final int requestCode;
    public final boolean enabled;
    public final int priority;
    public final Bundle extras;
    public final int version;

    public BundleParcel(
            int requestCode,
            boolean enabled,
            int priority,
            Bundle extras
    ) {
        this.requestCode = requestCode;
        this.enabled = enabled;
        this.priority = priority;
        this.extras = extras;
        // Instances built here always carry version 1; a parcel without field 5 reads back as 0.
        this.version = 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(
            Parcel dest,
            int flags
    ) {
        ParcelWriter writer = new ParcelWriter(dest);
        // The value returned here must be passed to finishObjectHeader after the last field is
        // written.
        int objectHeader = writer.beginObjectHeader();
        writer.writeInt(1 /* fieldId */, requestCode);
        writer.writeBoolean(2 /* fieldId */, enabled);
        writer.writeInt(3 /* fieldId */, priority);
        writer.writeBundle(4 /* fieldId */, extras, true);
        writer.writeInt(5 /* fieldId */, version);
        writer.finishObjectHeader(objectHeader);
    }

    /**
     * Android looks up this static CREATOR by name when rebuilding instances from a parcel.
     */
    public static final Parcelable.Creator<BundleParcel> CREATOR = new g(9);

    public BundleParcel(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        this.requestCode = reader.readInt(1 /* fieldId */, 0 /* defaultValue */);
        this.enabled = reader.readBoolean(2 /* fieldId */, false /* defaultValue */);
        this.priority = reader.readInt(3 /* fieldId */, 0 /* defaultValue */);
        this.extras = reader.readBundle(4 /* fieldId */, null /* defaultValue */);
        this.version = reader.readInt(5 /* fieldId */, 0 /* defaultValue */);
        reader.finish();
    }
}
