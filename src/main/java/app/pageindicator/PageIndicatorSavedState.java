/*
 * Carries a page indicator's current page and page total through view state saving, on top of the
 * superclass state.
 */
package app.pageindicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.chahinem.pageindicator.PageIndicatorSavedStateCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageIndicatorSavedState extends View.BaseSavedState {
    public int currentPage;
    public int pageTotal;
    public static final Parcelable.Creator<PageIndicatorSavedState> CREATOR = new PageIndicatorSavedStateCreator();

    public PageIndicatorSavedState(Parcel parcel, DefaultConstructorMarker marker) {
        super(parcel);
        // Reads back in the order writeToParcel writes: superclass state, current page, then page
        // total. Changing one order without the other would swap the values.
        currentPage = parcel.readInt();
        pageTotal = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(currentPage);
        out.writeInt(pageTotal);
    }

    public PageIndicatorSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
