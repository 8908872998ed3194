/*
 * Bundles many unrelated helpers in one class: an int kind and two untyped slots, first and
 * second, filled by whichever constructor runs, with each method casting the slots to the types it
 * needs. A method therefore works only on an instance built for its role; on any other instance
 * the casts fail at run time. Roles include a SQLite query with bound arguments, a work Operation
 * whose LiveData and future move together through setState, a bitmap pool keyed by width, height
 * and config, reference-counted write locks, a cache from keys to hex digests, and a loader that
 * samples large image files and applies EXIF orientation. kind itself is read only by toString and
 * readImage.
 */
package app.task;

import app.compat.ImageUtils;
import compat.PoolHelper;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.pool.FactoryPools;
import resource.DrawableResource;

import pool.KeyPool;
import pool.PoolKey;
import pool.PoolStrategy;
import pool.Poolable;

import androidx.collection.ArrayMap;

import crypto.KeyCrypto;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import util.Utils;

import inject.ServiceProvider;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.util.Pools;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import diskcache.DigestHolder;
import diskcache.WriteLock;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import codec.HeaderReader;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.ResourceEncoder;

import app.hms.callbacks.ResponseCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.huawei.hms.support.api.PendingResultImpl;
import com.mbridge.msdk.foundation.same.net.Aa;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKey;

import remote.QueueConfig;
import remote.RequestQueue;

import range.RangeBound;

import androidx.core.graphics.Insets;

import core.RouteCache;

import config.ConfigReader;
import config.Hex;
import config.ValueProvider;

import supply.ValueSupplier;

import grs.GrsService;

import tasks.BoundTask;

import app.view.ViewSnapshotter;

import holder.ActivityHolder;

public final class BitmapTools
        implements SupportSQLiteQuery,
                   Operation,
                   HeaderReader,
                   PoolStrategy,
                   ResourceEncoder,
                   SDKInitStatusListener,
                   ServiceProvider,
                   ValueProvider,
                   ResponseCallback
{
    // Selects which role this instance plays (see readImage and toString)
    public int kind;
    /**
     * Role-dependent slot; its runtime type is fixed by the constructor used and assumed by every
     * cast on it.
     */
    public Object first;
    /**
     * Second role-dependent slot, paired with first; several roles leave it null, which getString,
     * bindTo and getArgCount treat as "nothing configured".
     */
    public Object second;

    /**
     * Stores both slots exactly as given, so the caller must pass the types the chosen role's
     * methods will cast to.
     */
    public BitmapTools( int kind , Object first , Object second )
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Pattern.matches needs the whole string to match, so "[!0aF]" passes but "[!0a] tail" does
     * not; null and "" return false without touching the regex.
     */
    public static boolean isEncodedTag( String str )
    {
        if ( !TextUtils.isEmpty( str ) )
        {
            return Pattern.matches( "^\\[!([A-Fa-f0-9]*)]", str );
        }
        return false;
    }

    /**
     * Uses find rather than a full match, so trailing text after the closing bracket is tolerated
     * here even though isEncodedTag rejects it; "[!]" yields an empty group and no match yields
     * "".
     */
    public static String extractEncodedTag( String str )
    {
        Matcher m;
        try
        {
            m = Pattern.compile( "^\\[!([A-Fa-f0-9]*)]" ).matcher( str );

            if ( m.find() )
            {
                return m.group( 1 );
            }
        } catch ( IllegalStateException | IndexOutOfBoundsException unused )
        {
        }
        return "";
    }

    /**
     * The listener carries the requested size i by i2 and the options into header decoding; only
     * an AnimatedImageDrawable result is accepted, and any other drawable type becomes an
     * IOException.
     */
    public static DrawableResource decodeAnimatedImage( ImageDecoder.Source source , int i , int i2 , Options options )
            throws IOException
    {
        int i3 = 2;
        DefaultOnHeaderDecodedListener listener = new DefaultOnHeaderDecodedListener( i , i2 , options );
        Drawable decodeDrawable = ImageDecoder.decodeDrawable( source , listener );
        if ( decodeDrawable instanceof AnimatedImageDrawable )
        {
            return new DrawableResource( ( AnimatedImageDrawable ) decodeDrawable , i3 );
        }

        throw new IOException(
                "Received unexpected drawable type for animated image, failing: " + decodeDrawable );
    }



    /**
     * Fills the slots with fresh containers chosen by i: 8 to 11, 14, 20 and 26 get the pairs
     * below, 17, 18 and 22 leave both slots null, and every other value builds an Operation
     * already marked IN_PROGRESS.
     */
    public BitmapTools( int i )
    {
        this.kind = i;
        if ( i != 14 )
        {
            if ( i != 20 )
            {
                if ( i != 22 )
                {
                    if ( i != 26 )
                    {
                        if ( i != 17 )
                        {
                            if ( i != 18 )
                            {
                                switch ( i )
                                {
                                    case 8 :
                                        this.first = new HashMap();
                                        this.second = new HashMap();
                                        return;
                                    case 9 :
                                        // Key pool plus bitmap store used together by putBitmap,
                                        // obtainBitmap and takeBitmap, and printed by toString for
                                        // kind 9.
                                        this.first = new KeyPool( 0 );
                                        this.second = new RouteCache( 10 , null );
                                        return;
                                    case 10 :
                                        // Lock map and lock pool used by releaseLock, which
                                        // removes entries from the map and hands them back to the
                                        // pool.
                                        this.first = new HashMap();
                                        this.second = new PoolHelper( 15 );
                                        return;
                                    case 11 :
                                        // Cache from keys to digest strings for getCachedKey; the
                                        // thread-safe pool, holding at most 10 idle holders,
                                        // supplies the digest holders computeDigestHex acquires.
                                        this.first = new LruCache( 1000L );
                                        Object pool = FactoryPools.threadSafe( 10 , new PoolHelper( this , 16 ) );
                                        this.second = pool;
                                        return;
                                    default :
                                        this.first = new MutableLiveData();
                                        this.second = SettableFuture.create();
                                        // Runs only after both slots are assigned, because
                                        // setState posts to first and may touch second;
                                        // IN_PROGRESS leaves the future pending.
                                        setState( Operation.IN_PROGRESS );
                                        return;
                                }
                            }
                        } else
                        {
                            return;
                        }
                    } else
                    {
                        this.first = new ViewSnapshotter( 0 );
                        this.second = new ActivityHolder( ( ViewSnapshotter ) this.first , 4 );
                        return;
                    }
                } else
                {
                    return;
                }
            } else
            {
                this.second = new HashMap();
                return;
            }
        } else
        {
            // cacheMethods locks on this ArrayMap because ArrayMap itself is not synchronized.
            this.first = new AtomicReference();
            this.second = new ArrayMap();
        }
    }



    /**
     * Returns the default str2 when no key was derived, when str is not exactly one "[!hex]" tag,
     * or when hex decoding or decryption fails; otherwise the hex payload is decrypted with the
     * key from the ConfigReader constructor and read as UTF-8.
     */
    @Override
    public String getString( String str , String str2 )
    {
        if ( this.second == null )
        {
            return str2;
        }
        if ( !isEncodedTag( str ) )
        {
            return str2;
        }
        try
        {
            return new String( KeyCrypto.decrypt( ( SecretKey ) this.second , Hex.decode(
                    extractEncodedTag( str ) ) ) , "UTF-8" );
        } catch ( UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException unused )
        {
            return str2;
        }
    }

    @Override
    public int bitmapSize( Bitmap bitmap )
    {
        return Util.getBitmapByteSize( bitmap );
    }

    @Override
    public void bindTo( SupportSQLiteProgram program )
    {
        // A null argument array binds nothing, matching getArgCount's 0.
        Object[] args = ( Object[] ) this.second;
        if ( args == null )
        {
            return;
        }
        // Bind indices are 1-based
        int i = 0;
        for ( Object obj : args )
        {
            i++;
            if ( obj == null )
            {
                program.bindNull( i );
            } else if ( obj instanceof byte[] )
            {
                // Float is widened to double, and every integral type and Boolean goes through
                // bindLong, so SQLite sees only blob, real, integer, text or null.
                program.bindBlob( i , ( byte[] ) obj );
            } else if ( obj instanceof Float )
            {
                program.bindDouble( i , ( ( Float ) obj ).floatValue() );
            } else if ( obj instanceof Double )
            {
                program.bindDouble( i , ( ( Double ) obj ).doubleValue() );
            } else if ( obj instanceof Long )
            {
                program.bindLong( i , ( ( Long ) obj ).longValue() );
            } else if ( obj instanceof Integer )
            {
                program.bindLong( i , ( ( Integer ) obj ).intValue() );
            } else if ( obj instanceof Short )
            {
                program.bindLong( i , ( ( Short ) obj ).shortValue() );
            } else if ( obj instanceof Byte )
            {
                program.bindLong( i , ( ( Byte ) obj ).byteValue() );
            } else if ( obj instanceof String )
            {
                program.bindString( i , ( String ) obj );
            } else if ( obj instanceof Boolean )
            {
                program.bindLong( i , ( ( Boolean ) obj ).booleanValue() ? 1L : 0L );
            } else
            {
                throw new IllegalArgumentException(
                        "Cannot bind " + obj + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string" );
            }
        }
    }

    @Override
    public String getSql()
    {
        return ( String ) this.first;
    }

    @Override
    public int getArgCount()
    {
        // Null means a query without arguments, as built by the String constructor.
        return this.second == null ? 0 : ( ( Object[] ) this.second ).length;
    }

    @Override
    public LiveData getState()
    {
        return ( LiveData ) this.first;
    }

    @Override
    public ListenableFuture getResult()
    {
        return ( ListenableFuture ) this.second;
    }



    /**
     * Wraps raw SQL as kind 4 with no arguments, so bindTo does nothing and getArgCount is 0.
     */
    public BitmapTools(String str )
    {
        this( 4 , str , null );
    }

    @Override
    public String describeBitmap( Bitmap bitmap )
    {
        return formatSize( bitmap.getWidth() , bitmap.getHeight() , bitmap.getConfig() );
    }

    public static String formatSize( int i , int i2 , Bitmap.Config config )
    {
        return ImageUtils.buildMixedLabel( "[" , i , "x" , i2 , "], " ).append(
                config ).toString();
    }

    /**
     * Sets the Uri on the stored Intent itself, so it stays there for later starts; second must
     * hold the options Bundle or null.
     */
    public void startActivityWithData( Context context , Uri uri )
    {
        ( ( Intent ) this.first ).setData( uri );
        Intent intent = ( Intent ) this.first;
        Bundle bundle = ( Bundle ) this.second;
        ContextCompat.startActivity( context , intent , bundle );
    }

    @Override
    public void putBitmap( Bitmap bitmap )
    {
        // Reuses a spare key from the pool's queue when one is free, so lookups avoid allocating a
        // new key each time.
        KeyPool keyPool = ( ( KeyPool ) this.first );
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        Poolable poolable = keyPool.queue.poll();
        if ( poolable == null )
        {
            poolable = keyPool.create();
        }
        // Keys compare by width, height and config, which is why obtainBitmap must fill a key the
        // same way to find this bitmap.
        PoolKey key = ( PoolKey ) poolable;
        key.width = width;
        key.height = height;
        key.config = config;
        ( ( RouteCache ) this.second ).put( key , bitmap );
    }

    @Override
    public Bitmap takeBitmap()
    {
        // Which bitmap is removed is decided entirely by the RouteCache's removeLast.
        return ( Bitmap ) ( ( RouteCache ) this.second ).removeLast();
    }

    /**
     * Note the reversed order: obj goes to second and obj2 to first.
     */
    public BitmapTools( Object obj , Object obj2 , int i )
    {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Copies two parallel lists into an int[] and a float[] of the first list's size; the second
     * list must be at least as long and hold only Floats, and the first only Integers, or the copy
     * throws.
     */
    public BitmapTools( ArrayList arrayList , ArrayList arrayList2 )
    {
        this.kind = 1;
        int size = arrayList.size();
        this.first = new int[ size ];
        this.second = new float[ size ];
        for ( int i = 0; i < size; i++ )
        {
            ( ( int[] ) this.first )[ i ] = ( ( Integer ) arrayList.get( i ) ).intValue();
            ( ( float[] ) this.second )[ i ] = ( ( Float ) arrayList2.get( i ) ).floatValue();
        }
    }

    /**
     * Stores the list under a key built from all three classes, so lookups must supply the same
     * three classes in the same order.
     */
    public void cacheMethods( Class cls , Class cls2 , Class cls3 , List list )
    {
        synchronized ( ( ArrayMap ) this.second )
        {
            ( ( ArrayMap ) this.second ).put(
                    new MultiClassKey( cls , cls2 , cls3 ) , list );
        }
    }

    /**
     * Drops one holder of the lock for safeKey; at zero holders the lock leaves the map and
     * returns to the pool. Example: interestedThreads 2 becomes 1 and the lock stays mapped, while
     * 1 becomes 0 and it is removed and released. A key with no lock fails checkNotNull, and a
     * count already below 1 throws.
     */
    public void releaseLock( String safeKey )
    {
        WriteLock writeLock ;
        synchronized ( this )
        {
            Object obj = ( ( Map ) this.first ).get( safeKey );
            Preconditions.checkNotNull( obj );
            writeLock = ( WriteLock ) obj;
            int i = writeLock.interestedThreads;
            if ( i < 1 )
            {
                throw new IllegalStateException(
                        "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads );
            }
            int i2 = i - 1;
            writeLock.interestedThreads = i2;
            if ( i2 == 0 )
            {
                WriteLock removed = ( WriteLock ) ( ( Map ) this.first ).remove( safeKey );
                // Guards the map against holding a different lock object under the same key than
                // the one whose count just reached zero.
                if ( !removed.equals( writeLock ) )
                {
                    throw new IllegalStateException(
                            "Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + safeKey );
                }
                ( ( PoolHelper ) this.second ).release( removed );
            }
        }
        // Unlocked after leaving the monitor, using the local reference, so the mutex is released
        // even when the lock was just returned to the pool.
        writeLock.mutex.unlock();
    }

    @Override
    public Bitmap obtainBitmap( int i , int i2 , Bitmap.Config config )
    {
        // Builds the lookup key exactly as putBitmap does, so only a bitmap with the same width,
        // height and config matches.
        KeyPool keyPool = ( ( KeyPool ) this.first );
        Poolable poolable = keyPool.queue.poll();
        if ( poolable == null )
        {
            poolable = keyPool.create();
        }
        PoolKey key = ( PoolKey ) poolable;
        key.width = i;
        key.height = i2;
        key.config = config;
        return ( Bitmap ) ( ( RouteCache ) this.second ).get( key );
    }

    @Override
    public String formatDimensions( int i , int i2 , Bitmap.Config config )
    {
        return formatSize( i , i2 , config );
    }

    /**
     * Builds a new RequestQueue on every call, reading the Context and QueueConfig from the two
     * suppliers at that moment.
     */
    @Override
    public Object createHolder()
    {
        return new RequestQueue(
                ( Context ) ( ( ValueSupplier ) this.first ).get() , ( QueueConfig ) ( ( ValueSupplier ) this.second ).get() );
    }

    public void setState( Operation.State state )

    {
        // postValue sets the pending value under the LiveData's lock and posts the update to the
        // main thread only when none was pending.
        ( ( MutableLiveData ) this.first ).postValue( state );
        // Only SUCCESS completes the future and only FAILURE fails it. Any other state leaves the
        // future pending.
        if ( state instanceof Operation.State.SUCCESS )

        {
            ( ( SettableFuture ) this.second ).set( ( Operation.State.SUCCESS ) state );
        }
        else
		if ( state instanceof Operation.State.FAILURE )

        {
            // The failure's throwable becomes the future's exception, so listeners on getResult
            // see it as the cause.
            Operation.State.FAILURE failure = ( Operation.State.FAILURE ) state;
            ( ( SettableFuture ) this.second ).setException( failure.getThrowable() );
        }
    }

    /**
     * Decodes a downsampled bitmap, then rotates or mirrors it to match the file's EXIF
     * orientation. If decoding throws, it shows a toast using second as the Context and falls back
     * to a bundled app resource, so this needs an instance built by the Context constructor.
     */
    public Bitmap loadBitmapUpright( String filePath )
    {
        try
        {
            Bitmap bitmap = decodeSampled( filePath );

            // Stays 0 when the EXIF read fails, and 0 is treated like 1 (no transform) below.
            int orientation = 0;
            try
            {
                ExifInterface exifInterface = new ExifInterface( filePath );
                orientation = exifInterface.getAttributeInt( "Orientation" , 1 );
            } catch ( Exception unused )
            {
            }

            Bitmap bitmap2 = bitmap;
            if ( orientation != 0 && orientation != 1 )
            {
                try
                {
                    try
                    {
                        // Filtering is on, giving smoother pixels for the rotation; an
                        // OutOfMemoryError here is caught, leaving bitmap2 as the unrotated
                        // original.
                        bitmap2 = Bitmap.createBitmap( bitmap , 0 , 0 ,
                                bitmap.getWidth() , bitmap.getHeight() , exifMatrix(
                                orientation ) , true );
                    } catch ( OutOfMemoryError e )
                    {
                        e.printStackTrace();
                    }
                } catch ( Exception e2 )
                {
                    e2.printStackTrace();
                }
            }

            // The source is recycled only when a separate bitmap was produced, so the bitmap
            // returned is never one that was recycled.
            if ( bitmap != bitmap2 )
            {
                bitmap.recycle();
            }

            return bitmap2;
        } catch ( Exception unused2 )
        {
            unused2.printStackTrace();
            Toast.makeText( ( Context ) this.second , "Unable to Load Image !!" , Toast.LENGTH_SHORT ).show();
            return BitmapFactory.decodeResource( ( ( Context ) this.second ).getResources() , 2131165447 );
        }

    }

    @Override
    public void onResult( int i , com.huawei.hms.core.aidl.ResponseBody response )
    {
        // A result is stored only while the flag in first is false; the latch is counted down
        // either way so a waiting thread always wakes.
        if ( ! ( ( AtomicBoolean ) first ).get() )
        {
            PendingResultImpl.setResult( ( PendingResultImpl ) second , i , response );
        }
        PendingResultImpl.latchOf( ( PendingResultImpl ) this.second ).countDown();
    }

    @Override
    public void onInitFail( String str )
    {
        // The SDK's failure message is wrapped in an AdError and only its message text is passed
        // to the mediation callback.
        AdError adError = new AdError( 105 , str , "com.google.ads.mediation.mintegral" );
        ( ( InitializationCompleteCallback ) this.first ).onInitializationFailed(
                adError.getMessage() );
        adError.toString();
    }

    @Override
    public void onInitSuccess()
    {
        try
        {
            // Invokes a private method of the SDK class by reflection; any failure is printed and
            // does not stop the success callback below.
            Aa aa = new Aa();
            Method declaredMethod = Aa.class.getDeclaredMethod( "b" , new Class[]{
                    String.class} );
            declaredMethod.setAccessible( true );
            declaredMethod.invoke( aa , new Object[]{
                    "Y+H6DFttYrPQYcIBiQKwJQKQYrN="} );
        } catch ( Throwable th )
        {
            th.printStackTrace();
        }
        ( ( InitializationCompleteCallback ) this.first ).onInitializationSucceeded();
    }

    /**
     * Two passes over the shared Options in first: a bounds-only pass reads outWidth and
     * outHeight, then the file is decoded with a power-of-two sample size. Because the Options
     * object is shared, calls on one instance must not overlap.
     */
    public Bitmap decodeSampled( String filePath )
    {
        ( ( BitmapFactory.Options ) this.first ).inJustDecodeBounds = false;
        ( ( BitmapFactory.Options ) this.first ).inJustDecodeBounds = (
                true );
        if ( filePath != null )
        {
            BitmapFactory.decodeFile( filePath , ( BitmapFactory.Options ) this.first );
        }
        int i = 800;
        int i2 = ( ( BitmapFactory.Options ) this.first ).outWidth;
        int i3 = ( ( BitmapFactory.Options ) this.first ).outHeight;
        ( ( BitmapFactory.Options ) this.first ).inJustDecodeBounds = false;
        int i4 = 1;

        // Double the sample size while both half-dimensions still reach the limit
        if ( i3 > i || i2 > i )
        {
            int i5 = i3 / 2;
            int i6 = i2 / 2;
            while ( i5 / i4 >= i && i6 / i4 >= i )
            {
                i4 *= 2;
            }
        }
        ( ( BitmapFactory.Options ) this.first ).inSampleSize = (
                i4 );
        Bitmap decodeFile = BitmapFactory.decodeFile( filePath , ( BitmapFactory.Options ) this.first );
        ( ( BitmapFactory.Options ) this.first ).inSampleSize = (
                1 );
        return decodeFile;
    }

    public Bitmap decodeResource( int r )
    {
        ( ( BitmapFactory.Options ) this.first ).inJustDecodeBounds = false;
        return BitmapFactory.decodeResource( ( ( Context ) this.second ).getResources() , r , ( ( BitmapFactory.Options ) this.first ) );
    }

    /**
     * Maps EXIF orientation values 2 to 8 to a mirror, a rotation, or both; 1 and any other value
     * give the identity matrix. setRotate replaces the matrix and postScale then mirrors the
     * already rotated result.
     */
    public static android.graphics.Matrix exifMatrix( int orientation )
    {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        switch ( orientation )
        {
            case 2:
                matrix.setScale( -1.0f , 1.0f );
                break;
            case 3:
                matrix.setRotate( 180.0f );
                break;
            case 4:
                matrix.setScale( 1.0f , -1.0f );
                break;
            case 5:
                matrix.setRotate( 90.0f );
                matrix.postScale( -1.0f , 1.0f );
                break;
            case 6:
                matrix.setRotate( 90.0f );
                break;

            case 7:
                matrix.setRotate( -90.0f );
                matrix.postScale( -1.0f , 1.0f );
                break;
            case 8:
                matrix.setRotate( -90.0f );
                break;
        }
        return matrix;
    }

    /**
     * On a miss the digest is computed outside the lock, so two threads missing the same key may
     * both compute it and the later put wins; the value is put again even on a hit.
     */
    public String getCachedKey( Key key )
    {
        String str ;
        synchronized ( ( LruCache ) this.first )
        {
            str = ( String ) ( ( LruCache ) this.first ).get( key );
        }
        if ( str == null )
        {
            str = computeDigestHex( key );
        }
        synchronized ( ( LruCache ) this.first )
        {
            ( ( LruCache ) this.first ).put( key , str );
        }
        return str;
    }

    @Override
    public String toString()
    {
        // Only kinds 2 and 9 have their own text, matching the Bounds and bitmap-pool roles.
        switch ( this.kind )
        {
            case 2 :
                return "Bounds{lower=" + ( Insets ) this.first + " upper=" + ( Insets ) this
                        .second + "}";
            case 9 :
                return "AttributeStrategy:\n  " + ( RouteCache ) this.second;
            default :
                return super.toString();
        }
    }

    @Override
    public int readImage( ImageHeaderParser parser )
            throws IOException
    {
        // Kind 6 reads from a ByteBuffer; every other kind reads from a rewindable file
        // descriptor, so first must hold the matching source.
        switch ( this.kind )
        {
            case 6 :
                try
                {
                    return parser.getOrientation( ( ByteBuffer ) this.first , ( ArrayPool ) this.second );
                } finally
                {
                    // Rewound even on failure so the next parser reads the buffer from its start.
                    ByteBufferUtil.rewind( ( ByteBuffer ) this.first );
                }
            default :
                RecyclableBufferedInputStream stream = null;
                try
                {
                    // The descriptor is rewound before wrapping so parsing starts at offset zero;
                    // the buffered stream borrows its buffer from the ArrayPool in second.
                    stream = new RecyclableBufferedInputStream( new FileInputStream( ( ( com.bumptech.glide.load.data.ParcelFileDescriptorRewinder ) this.first ).rewindAndGet().getFileDescriptor() ) ,
                            ( ArrayPool ) this.second );
                    return parser.getOrientation( stream , ( ArrayPool ) this.second );
                } finally
                {
                    if ( stream != null )
                    {
                        // Returns the borrowed buffer to the pool, and the rewind after it leaves
                        // the descriptor at its start for the next reader.
                        stream.release();
                    }
                    ( ( com.bumptech.glide.load.data.ParcelFileDescriptorRewinder ) this.first ).rewindAndGet();
                }
        }
    }

    public void scheduleTask()
    {
        ( ( GrsService ) this.second ).post( new BoundTask( this ) );
    }

    @Override
    public boolean encode( Object obj , File file , Options options )
    {
        // obj must be a Resource wrapping a BitmapDrawable; its bitmap is rewrapped with the pool
        // from first and handed to the encoder in second.
        return ( ( ResourceEncoder ) this.second ).encode( new BitmapResource( ( ( BitmapDrawable ) ( ( Resource ) obj ).get() ).getBitmap() , ( BitmapPool ) this.first ) , file , options );
    }

    @Override
    public EncodeStrategy getEncodeStrategy( Options options )
    {
        return ( ( ResourceEncoder ) this.second ).getEncodeStrategy( options );
    }

    // Hex-encodes the key's digest into the shared character buffer
    public String computeDigestHex( Key key )
    {
        DigestHolder holder;
        // The holder is acquired from the pool and always returned in the finally block, even when
        // the key throws while updating the digest.
        Object obj = ( ( Pools.Pool ) this.second ).acquire();
        Preconditions.checkNotNull( obj );
        holder = ( DigestHolder ) obj;
        try
        {
            key.updateDiskCacheKey( holder.digest );
            byte[] digest = holder.digest.digest();
            char[] hexBuffer = Utils.shaChars;
            // The character buffer is static and shared by every caller, so writing it and copying
            // it into the String must happen under one lock.
            synchronized ( hexBuffer )
            {
                int length = digest.length;
                for ( int i = 0; i < length; i++ )
                {
                    // Each byte fills two characters, high nibble first: byte 0xA7 writes
                    // hexChars[10] then hexChars[7]. The whole buffer becomes the String, so its
                    // length must be exactly twice the digest length, or stale characters would
                    // follow.
                    int i2 = i * 2;
                    hexBuffer[ i2 ] = Utils.hexChars[ ( digest[ i ] & 255 ) >>> 4 ];
                    hexBuffer[ i2 + 1 ] = Utils.hexChars[ digest[ i ] & 15 ];
                }
                return new String( hexBuffer );
            }
        } finally
        {
            ( ( Pools.Pool ) this.second ).release( holder );
        }
    }

    /**
     * Kind 27 needs only the service that scheduleTask posts to.
     */
    public BitmapTools( GrsService grsService )
    {
        this.kind = 27;
        this.second = grsService;
    }

    /**
     * Derives the decryption key for getString from four hex-encoded config values. The key is set
     * only when all four are present and decode and derive without error; otherwise second stays
     * null and getString returns its default.
     */
    public BitmapTools( ConfigReader configReader )
    {
        this.kind = 23;
        this.first = configReader;
        try
        {
            String string = ( ( ConfigReader ) this.first ).getString(
                    "/code/code1" , null );
            String string2 = ( ( ConfigReader ) this.first ).getString(
                    "/code/code2" , null );
            String string3 = ( ( ConfigReader ) this.first ).getString(
                    "/code/code3" , null );
            String string4 = ( ( ConfigReader ) this.first ).getString(
                    "/code/code4" , null );
            if ( string != null && string2 != null && string3 != null && string4 != null )
            {
                this.second = KeyCrypto.deriveKey( Hex.decode( string ) , Hex.decode(
                        string2 ) , Hex.decode( string3 ) , Hex.decode( string4 ) , 10000 );
            }
        } catch ( NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException unused )
        {
            this.second = null;
        }
    }

    /**
     * Two values with stops at 0 and 1, stored in the same parallel-array layout as the list
     * constructor.
     */
    public BitmapTools( int i , int i2 )
    {
        this.kind = 1;
        this.first = new int[]{i , i2};
        this.second = new float[]{0.0f , 1.0f};
    }

    /**
     * Three values with evenly spaced stops at 0, 0.5 and 1.
     */
    public BitmapTools( int i , int i2 , int i3 )

    {
        this.kind = 1;
        this.first = new int[]{i , i2 , i3};
        this.second = new float[]{0.0f , 0.5f , 1.0f};
    }

    /**
     * Converts the platform bounds to compat Insets, which toString prints for kind 2.
     */
    public BitmapTools( android.view.WindowInsetsAnimation.Bounds bounds )
    {
        this.kind = 2;
        this.first = Insets.toCompatInsets( bounds.getLowerBound() );
        this.second = Insets.toCompatInsets( bounds.getUpperBound() );
    }

    /**
     * Rejects a lower bound above the upper one; equal bounds are allowed.
     */
    public BitmapTools( RangeBound lower , RangeBound upper )
    {
        this.kind = 21;
        if ( ! ( lower.value <= upper.value ) )
            throw new IllegalArgumentException();
        this.first = lower;
        this.second = upper;
    }

    /**
     * Prepares the shared Options used by decodeSampled and decodeResource: ARGB_8888, no density
     * scaling, dithering, and sRGB output on API 26 and later, with the Context kept for resources
     * and the toast.
     */
    public BitmapTools( Context context )
    {
        this.kind = 28;
        this.first = new BitmapFactory.Options();
        this.second = context;
        ( ( BitmapFactory.Options ) this.first ).inPreferredConfig = (
                Bitmap.Config.ARGB_8888 );
        BitmapFactory.Options options = ( BitmapFactory.Options ) this.first;
        options.inScaled = false;
        options.inDither = true;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            ( ( BitmapFactory.Options ) this.first ).inPreferredColorSpace = ColorSpace.get(
                    ColorSpace.Named.SRGB );
            return;
        }
    }
}
