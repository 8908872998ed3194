/*
 * Writes a byte payload and three Bitmaps into a Parcel as tagged fields 2 to 5, and any reader
 * must use the same tags.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.g;
import com.huawei.hms.base.common.ParcelWriter;

public final class ImagePack implements Parcelable {
    public byte[] payload;
    public Bitmap image;
    public Bitmap smallImage;

    public Bitmap iconImage;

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
        int objectHeader = writer.beginObjectHeader();
        writer.writeByteArray(2 /* fieldId */, payload, false);
        // Each Bitmap is written as a Parcelable, with the caller's flags passed on.
        writer.writeParcelable(3 /* fieldId */, image, flags, false);
        writer.writeParcelable(4 /* fieldId */, smallImage, flags, false);
        writer.writeParcelable(5 /* fieldId */, iconImage, flags, false);
        writer.finishObjectHeader(objectHeader);
    }

    public static final Creator<ImagePack> CREATOR = new g(8);
}
