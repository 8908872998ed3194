/*
 * Writes an image record into a Parcel: raw bytes, width, height, offsets, rotation, quality, a
 * Bitmap thumbnail and a format code. Fields go out under tags 2 to 10 with no tag 1, and anything
 * reading them back must use the same numbers and types.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.g;
import com.huawei.hms.base.common.ParcelWriter;

public final class ImageInfo implements Parcelable {
    public byte[] data;
    public int widthPx;
    public int heightPx;
    public int xOffset;
    public int yOffset;
    public int rotation;
    public int quality;
    public Bitmap thumbnail;
    public int format;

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
        writer.writeByteArray(2 /* fieldId */, data, false);
        writer.writeInt(3 /* fieldId */, widthPx);
        writer.writeInt(4 /* fieldId */, heightPx);
        writer.writeInt(5 /* fieldId */, xOffset);
        writer.writeInt(6 /* fieldId */, yOffset);
        writer.writeInt(7 /* fieldId */, rotation);
        writer.writeInt(8 /* fieldId */, quality);
        // The caller's flags are passed on to the Bitmap's own parcelling.
        writer.writeParcelable(9 /* fieldId */, thumbnail, flags, false);
        writer.writeInt(10 /* fieldId */, format);
        writer.finishObjectHeader(objectHeader);
    }

    public static final Creator<ImageInfo> CREATOR = new g(7);
}
