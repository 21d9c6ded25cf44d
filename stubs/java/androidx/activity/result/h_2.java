/** Stand-in for AndroidX's shared Parcelable creator (one class for several kinds); kind 4 is the page indicator's saved state. */
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.pageindicator.PageIndicatorSavedState;

public final class h_2 implements Parcelable.Creator<PageIndicatorSavedState> {
    public h_2(int kind) {
        if (kind != 4) {
            throw new IllegalArgumentException("Unknown parcelable kind " + kind);
        }
    }

    @Override
    public PageIndicatorSavedState createFromParcel(Parcel in) {
        return new PageIndicatorSavedState(in, null);
    }

    @Override
    public PageIndicatorSavedState[] newArray(int size) {
        return new PageIndicatorSavedState[size];
    }
}
