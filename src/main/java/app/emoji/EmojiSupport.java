/*
 * Holds helpers for emoji support. One caches the app's shared preferences, and one computes a
 * grown array capacity. Another builds an emoji config from the first font provider on the device
 * that answers the load-emoji-font intent and belongs to a system package. The last reads the
 * emoji metadata block out of a memory-mapped font file. The helpers share no state except the
 * cached preferences.
 */
package app.emoji;

import app.compat.FontProviderResolver;

import reader.BufferReader;

import app.worker.FontProviderRequest;

import query.PackageQueryHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.FontRequestMetadataLoader;

import metadata.EmojiMetadata;

import imaging.ImagePathResolver;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Iterator;

public abstract class EmojiSupport {
    public static SharedPreferences prefs;

    /**
     * Created lazily once and then reused, so later calls ignore their context; synchronized so
     * concurrent first calls still build a single instance. On API 24 and later it uses
     * device-protected storage, which is readable before the user unlocks the device.
     */
    public static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            if (Build.VERSION.SDK_INT >= 24) {
                prefs = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis", 0);
            } else {
                prefs = context.getApplicationContext().getSharedPreferences("aegis", 0);
            }
        }
        return prefs;
    }

    /**
     * Grows by about half plus one. For example, old 10 and min 12 gives 16, while old 10 and min
     * 40 gives 16 first, which is too small, so it becomes the next power of two above 39, which
     * is 64. An overflowing result is clamped to Integer.MAX_VALUE. A negative minCapacity means
     * the requested size already overflowed, which raises an AssertionError.
     */
    public static int growCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity >= 0) {
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
        throw new AssertionError("cannot store more than MAX_VALUE elements");
    }

    /**
     * Returns null when no matching provider is found or its font request cannot be built; a
     * missing package is logged, not thrown.
     */
    public static FontRequestEmojiCompatConfig createDefaultConfig(Context context) {
        ProviderInfo providerInfo;
        FontProviderResolver fontProviderResolver = new FontProviderResolver();
        PackageManager packageManager = context.getPackageManager();
        ImagePathResolver.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        // Keeps scanning the resolved providers until one passes the package check; if the loop
        // runs out, providerInfo ends as null.
        Iterator it = ((PackageQueryHelper) fontProviderResolver.helper).queryProviders(packageManager, new Intent("androidx.content.action.LOAD_EMOJI_FONT")).iterator();
        while (true) {
            if (!it.hasNext()) {
                providerInfo = null;
                break;
            }
            ResolveInfo resolveInfo = (ResolveInfo) it.next();
            providerInfo = ((PackageQueryHelper) fontProviderResolver.helper).resolveProviderInfo(resolveInfo);
            if (providerInfo != null) {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                // only a system package is accepted as font provider
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    break;
                }
            }
        }
        FontProviderRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                fontRequest = fontProviderResolver.resolve(providerInfo, packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontRequest != null) {
            return new FontRequestEmojiCompatConfig(new FontRequestMetadataLoader(context, fontRequest));
        }
        return null;
    }

    /**
     * Scans the font's table directory for the meta table, then searches that table's entries for
     * the emoji entry. It wraps the data found there as an EmojiMetadata. An IOException is thrown
     * if there are too many tables, no meta table, or no emoji entry.
     */
    public static EmojiMetadata readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        long metaOffset;
        // A duplicate gets its own position and order, so the caller's mapped buffer is left
        // untouched.
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        int listIndex = 0;
        BufferReader bufferReader = new BufferReader(0, buffer);
        bufferReader.skip(4);
        ByteBuffer byteBuffer = bufferReader.buffer;
        int tableCount = byteBuffer.getShort() & 0xffff;
        // Caps the directory at 100 tables to reject corrupt or non-font input before looping.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        bufferReader.skip(6);
        int tableIndex = 0;
        while (true) {
            if (tableIndex >= tableCount) {
                metaOffset = -1L;
                break;
            }
            // Each directory record is 16 bytes: tag, 4 skipped bytes, a 32-bit unsigned offset,
            // then 4 more skipped bytes.
            int tag = byteBuffer.getInt();
            bufferReader.skip(4);
            metaOffset = byteBuffer.getInt() & 0xffffffffL;
            bufferReader.skip(4);
            // 'meta' table
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // Moves forward from the current position to the meta table's absolute offset.
            bufferReader.skip((int) (metaOffset - byteBuffer.position()));
            bufferReader.skip(12);
            long listCount = byteBuffer.getInt() & 0xffffffffL;
            while (listIndex < listCount) {
                // Each entry is 12 bytes: a tag, an offset relative to the meta table, and a
                // length that is read but ignored.
                int tag = byteBuffer.getInt();
                long dataOffset = byteBuffer.getInt() & 0xffffffffL;
                byteBuffer.getInt();
                // only the 'Emji' or 'emji' entry holds the emoji metadata
                if (1164798569 != tag && 1701669481 != tag) {
                    listIndex++;
                    continue;
                }
                ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                EmojiMetadata emojiMetadata = new EmojiMetadata();
                // Everything from here on is read little-endian, unlike the header fields read
                // before.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                int rootDelta = buffer.getInt(buffer.position());
                // The first int is a delta from the current position to the root; the int at the
                // root, subtracted from it, gives the table offset. The count is the short stored
                // there.
                int position = buffer.position() + rootDelta;
                emojiMetadata.buffer = buffer;
                emojiMetadata.rootOffset = position;
                int tableDelta = buffer.getInt(position);
                emojiMetadata.tableOffset = position - tableDelta;
                emojiMetadata.count = emojiMetadata.buffer.getShort(position - tableDelta);
                return emojiMetadata;
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
