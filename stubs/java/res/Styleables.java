package res;

/** Stand-in for AppCompat's styleable arrays: ActionBarLayout holds android:layout_gravity. */
public final class Styleables {
    public static final int[] layoutGravity = {android.R.attr.layout_gravity};

    private Styleables() {
    }
}
