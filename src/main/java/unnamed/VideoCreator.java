/*
 * Parcelable creator for Video: createFromParcel builds one through Video's Parcel constructor,
 * and newArray returns a Video array of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentefen.tiktcok.video.Model.Video;

public final class VideoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Video[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Video(parcel);
    }
}
