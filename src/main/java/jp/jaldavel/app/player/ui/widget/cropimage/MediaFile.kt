/*
 * Pairs a picture's optional Uri with its File and makes the pair Parcelable.
 */
package jp.jaldavel.app.player.ui.widget.cropimage

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

internal data class MediaFile(internal val uri: Uri?, val file: File) : Parcelable {
    /**
     * The fields are read in the same order writeToParcel writes them: the Uri first, then the
     * File as a Serializable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readSerializable() as File
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeSerializable(file)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    /**
     * The companion object is named CREATOR because Parcelable looks up a static field by that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<MediaFile> {
        override fun createFromParcel(parcel: Parcel): MediaFile {
            return MediaFile(parcel)
        }

        override fun newArray(size: Int): Array<MediaFile?> {
            return arrayOfNulls(size)
        }
    }
}
