package d;

/** Stand-in for AppCompat's AppCompatDelegateImpl in its role of back handler. */
public interface k0_2 {
    void onBackPressed();
}
