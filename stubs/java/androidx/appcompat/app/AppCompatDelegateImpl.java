package androidx.appcompat.app;

/** Stand-in for AppCompat's AppCompatDelegateImpl in its role of back handler. */
public interface AppCompatDelegateImpl {
    void onBackPressed();
}
