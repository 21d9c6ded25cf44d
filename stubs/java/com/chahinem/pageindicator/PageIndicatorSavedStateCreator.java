/** Stand-in for the page indicator library's creator of its saved state. */
package com.chahinem.pageindicator;

import android.os.Parcel;
import android.os.Parcelable;

import app.pageindicator.PageIndicatorSavedState;

public final class PageIndicatorSavedStateCreator implements Parcelable.Creator<PageIndicatorSavedState> {
    @Override
    public PageIndicatorSavedState createFromParcel(Parcel in) {
        return new PageIndicatorSavedState(in, null);
    }

    @Override
    public PageIndicatorSavedState[] newArray(int size) {
        return new PageIndicatorSavedState[size];
    }
}
