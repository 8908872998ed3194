/*
 * Rebuilds one of many parcelable types from a Parcel, using the integer selector given at
 * construction to choose the type. createFromParcel and newArray switch on the same selector, so
 * the two when blocks must stay aligned case by case. Some cases hand the parcel to the type's own
 * Parcel constructor. Others rebuild the object field by field here, so their reads must follow
 * the exact order and encoding the writer used. Any selector outside 0 to 28 falls through to the
 * last type in both methods, and the creator keeps no state beyond the selector.
 */
package androidx.activity.result

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.fragment.app.BackStackState
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerState
import androidx.fragment.app.FragmentState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.versionedparcelable.ParcelImpl
import com.facebook.FacebookRequestError
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.internal.Utility
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import com.facebook.login.com9_2
import com.facebook.login.lpt1_2
import com.facebook.login.lpt2
import com.facebook.q_2
import enums.RequestSizeOptions
import imagecrop.CropImageOptions
import imagecrop.CropMode
import imagecrop.CropResult
import imagecrop.CropShape
import imagecrop.Guidelines
import imagecrop.GuidelinesMode
import savedstate.SavedState

/**
 * Creator shared by several parcelable types; [do_] selects the type that is read and created.
 */
class aux_2(@JvmField val do_: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch must consume exactly the values its writer produced. Parcel reads are
     * positional, so one missing or extra read shifts every later value and corrupts the fields
     * that follow.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (do_) {
            0 -> con_2(parcel)
            1 -> com8_2(parcel)
            2 -> {
                // The SavedState constructor reads its own fields first. The mode int is stored
                // after them, so this read must stay after the constructor call.
                val outer = SavedState(parcel)
                outer.mode = parcel.readInt()
                outer
            }
            3 -> BackStackState(parcel)
            4 -> {
                // The parcel holds the who string followed by the request code, and the reads
                // follow that order.
                val outer = FragmentManager.LaunchedFragmentInfo()
                outer.mWho = parcel.readString()
                outer.mRequestCode = parcel.readInt()
                outer
            }
            5 -> {
                // Fields are read in this fixed order: fragment states, added names, back stack
                // array, back stack index, primary navigation who, result keys, result bundles and
                // launched fragment infos. The typed-list and array reads return null when the
                // writer stored a null list.
                val outer = FragmentManagerState()
                outer.mPrimaryNavActiveWho = null
                outer.mResultKeys = ArrayList()
                outer.mResults = ArrayList()
                outer.mActive = parcel.createTypedArrayList(FragmentState.CREATOR)
                outer.mAdded = parcel.createStringArrayList()
                outer.mBackStack = parcel.createTypedArray(BackStackState.CREATOR)
                outer.mBackStackIndex = parcel.readInt()
                outer.mPrimaryNavActiveWho = parcel.readString()
                outer.mResultKeys = parcel.createStringArrayList()
                outer.mResults = parcel.createTypedArrayList(Bundle.CREATOR)
                outer.mLaunchedFragments =
                    parcel.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR)
                outer
            }
            6 -> FragmentState(parcel)
            7 -> {
                val outer = LinearLayoutManager.SavedState()
                outer.mAnchorPosition = parcel.readInt()
                outer.mAnchorOffset = parcel.readInt()
                // Booleans are stored as ints and only the value 1 reads as true. For example, a
                // stored 2 becomes false.
                outer.mAnchorLayoutFromEnd = parcel.readInt() == 1
                outer
            }
            8 -> {
                val outer = StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem()
                outer.mPosition = parcel.readInt()
                outer.mGapDir = parcel.readInt()
                outer.mHasUnwantedGapAfter = parcel.readInt() == 1
                // A size of zero or less reads no array and leaves mGapPerSpan unassigned.
                // readIntArray reads its own length prefix and fills the buffer only when that
                // length equals size. For example, size 3 needs the parcel to hold 3 followed by
                // three ints.
                val size = parcel.readInt()
                if (size > 0) {
                    val gapPerSpanTmp = IntArray(size)
                    outer.mGapPerSpan = gapPerSpanTmp
                    parcel.readIntArray(gapPerSpanTmp)
                }
                outer
            }
            9 -> {
                val outer = StaggeredGridLayoutManager.SavedState()
                outer.mAnchorPosition = parcel.readInt()
                outer.mVisibleAnchorPosition = parcel.readInt()
                // The raw size is kept in mSpanOffsetsSize even when it is zero or negative, while
                // the array is allocated and read only for a positive size.
                val size = parcel.readInt()
                outer.mSpanOffsetsSize = size
                if (size > 0) {
                    val spanOffsetsTmp = IntArray(size)
                    outer.mSpanOffsets = spanOffsetsTmp
                    parcel.readIntArray(spanOffsetsTmp)
                }
                // The span lookup array follows the same pattern as the span offsets: a count,
                // stored as-is, then an array read only when the count is positive.
                val size1 = parcel.readInt()
                outer.mSpanLookupSize = size1
                if (size1 > 0) {
                    val spanLookupTmp = IntArray(size1)
                    outer.mSpanLookup = spanLookupTmp
                    parcel.readIntArray(spanLookupTmp)
                }
                // Three boolean flags follow the arrays, each encoded as an int where only 1 means
                // true.
                outer.mReverseLayout = parcel.readInt() == 1
                outer.mAnchorLayoutFromEnd = parcel.readInt() == 1
                outer.mLastLayoutRTL = parcel.readInt() == 1
                // The full-span items are read with their own class loader so the untyped list can
                // build them, and the result is then cast to the typed list.
                @Suppress("UNCHECKED_CAST")
                outer.mFullSpanItems = parcel.readArrayList(
                    StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem::class.java.classLoader
                ) as List<StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem>?
                outer
            }
            10 -> ParcelImpl(parcel)
            11 -> {
                // Both URIs may be null. The exception is read as a Serializable and cast, so a
                // non-Exception value there throws ClassCastException.
                val uriContent = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                val originalUri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                val error = parcel.readSerializable() as Exception?
                val cropPoints = parcel.createFloatArray()!!
                val wholeImageRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                val cropRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                val rotation = parcel.readInt()
                val sampleSize = parcel.readInt()
                // The second constructor argument is always passed as null and is never read from
                // the parcel, so that value does not survive parceling.
                CropResult(
                    uriContent, null, originalUri, error, cropPoints,
                    wholeImageRect, cropRect, rotation, sampleSize
                )
            }
            // Enum values are stored as their constant names and rebuilt with valueOf, so renaming
            // a constant breaks existing parcels and an unknown name throws
            // IllegalArgumentException. Each nullable Int is a flag int followed by the value only
            // when the flag is nonzero. For example, the ints 1, 42 read as 42, and a lone 0 reads
            // as null and consumes one int.
            12 -> {
                // This creator reads the two CharSequence arguments and keeps any spans the writer
                // flattened with TextUtils.writeToParcel.
                val charSequenceCreator = TextUtils.CHAR_SEQUENCE_CREATOR
                // Arguments are read in the order in which they were written to the parcel.
                CropImageOptions(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    CropShape.valueOf(parcel.readString()!!),
                    Guidelines.valueOf(parcel.readString()!!),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    GuidelinesMode.valueOf(parcel.readString()!!),
                    CropMode.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    charSequenceCreator.createFromParcel(parcel),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable<Uri>(CropImageOptions::class.java.classLoader),
                    Bitmap.CompressFormat.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    RequestSizeOptions.valueOf(parcel.readString()),
                    parcel.readInt() != 0,
                    parcel.readParcelable<Rect>(CropImageOptions::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    charSequenceCreator.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }
            // Cases 13 to 16 and 18 to 21 delegate completely to each type's Parcel constructor,
            // which must read what that type's writer wrote.
            13 -> com.facebook.aux_2(parcel)
            14 -> com.facebook.com6_2(parcel)
            15 -> com.facebook.com7_2(parcel)
            16 -> com.facebook.com8_2(parcel)
            // Three ints are read first, then four strings. The last three arguments are fixed at
            // null, null and false and are never taken from the parcel.
            17 -> FacebookRequestError(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null,
                null,
                false
            )
            18 -> com.facebook.h_2(parcel)
            19 -> q_2(parcel)
            20 -> WrappedParcelable(parcel)
            21 -> com.facebook.login.con_2(parcel)
            22 -> {
                // Three strings are read, then two longs, in exactly this order.
                val outer = com.facebook.login.com3_2()
                outer.goto_ = parcel.readString()
                outer.this_ = parcel.readString()
                outer.break_ = parcel.readString()
                outer.catch_ = parcel.readLong()
                outer.class_ = parcel.readLong()
                outer
            }
            23 -> com.facebook.login.com6_2(parcel)
            24 -> com9_2(parcel)
            25 -> lpt1_2(parcel)
            26 -> lpt2(parcel)
            27 -> {
                // currentHandler is set to -1 while the handlers are attached and is replaced by
                // the parceled value once the handler array has been read.
                val outer = LoginClient()
                outer.currentHandler = -1
                // A null handler array becomes empty, so handlersToTry is never null after this
                // step.
                val array = parcel.readParcelableArray(LoginMethodHandler::class.java.classLoader)
                    ?: emptyArray<Parcelable>()
                // Keep only the login method handlers and attach each one to this client.
                outer.handlersToTry = array
                    .mapNotNull { (it as? LoginMethodHandler)?.also { handler -> handler.loginClient = outer } }
                    .toTypedArray()
                // The handler index is read only after the whole handler array, because that is
                // the order the values appear in the parcel.
                outer.currentHandler = parcel.readInt()
                // The pending request may be null. It is read with the request class's loader so
                // its nested creator can be found.
                outer.pendingRequest =
                    parcel.readParcelable(LoginClient.Request::class.java.classLoader)
                // A null map stays null. A non-null map is copied into a new mutable map so the
                // client can add entries later.
                val loggingExtras = Utility.readStringMapFromParcel(parcel)
                outer.loggingExtras = loggingExtras?.toMutableMap()
                val extraData = Utility.readStringMapFromParcel(parcel)
                outer.extraData = extraData?.toMutableMap()
                outer
            }
            // Selector 28 delegates to the request's own constructor, and every other unmatched
            // selector falls to the final type.
            28 -> LoginClient.Request(parcel)
            else -> com.facebook.login.lpt6_2(parcel)
        }
    }

    /**
     * Each branch allocates an array of nulls with the given length. For example, size 4 yields
     * four null slots, and a negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (do_) {
            // Each element type must match what createFromParcel returns for the same selector.
            // Storing an object of another type into these arrays throws ArrayStoreException.
            0 -> arrayOfNulls<con_2>(size)
            1 -> arrayOfNulls<com8_2>(size)
            2 -> arrayOfNulls<SavedState>(size)
            3 -> arrayOfNulls<BackStackState>(size)
            4 -> arrayOfNulls<FragmentManager.LaunchedFragmentInfo>(size)
            5 -> arrayOfNulls<FragmentManagerState>(size)
            6 -> arrayOfNulls<FragmentState>(size)
            7 -> arrayOfNulls<LinearLayoutManager.SavedState>(size)
            8 -> arrayOfNulls<StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem>(size)
            9 -> arrayOfNulls<StaggeredGridLayoutManager.SavedState>(size)
            10 -> arrayOfNulls<ParcelImpl>(size)
            11 -> arrayOfNulls<CropResult>(size)
            12 -> arrayOfNulls<CropImageOptions>(size)
            13 -> arrayOfNulls<com.facebook.aux_2>(size)
            14 -> arrayOfNulls<com.facebook.com6_2>(size)
            15 -> arrayOfNulls<com.facebook.com7_2>(size)
            16 -> arrayOfNulls<com.facebook.com8_2>(size)
            17 -> arrayOfNulls<FacebookRequestError>(size)
            18 -> arrayOfNulls<com.facebook.h_2>(size)
            19 -> arrayOfNulls<q_2>(size)
            20 -> arrayOfNulls<WrappedParcelable>(size)
            21 -> arrayOfNulls<com.facebook.login.con_2>(size)
            22 -> arrayOfNulls<com.facebook.login.com3_2>(size)
            23 -> arrayOfNulls<com.facebook.login.com6_2>(size)
            24 -> arrayOfNulls<com9_2>(size)
            25 -> arrayOfNulls<lpt1_2>(size)
            26 -> arrayOfNulls<lpt2>(size)
            // LoginClient arrays pair with selector 27, whose branch above rebuilds the client and
            // reattaches each handler to it.
            27 -> arrayOfNulls<LoginClient>(size)
            28 -> arrayOfNulls<LoginClient.Request>(size)
            else -> arrayOfNulls<com.facebook.login.lpt6_2>(size)
        }
    }
}
