/** Stand-in for AndroidX Fragment: the framework Fragment, whose lifecycle callbacks the app's fragments override. */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
