/** Stand-in for AndroidX Fragment on the framework Fragment: the framework's onCreate/onCreateView/onViewCreated/onDestroy reach L/M/W/N. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** Set when the base lifecycle method ran (mCalled). */
    public boolean U;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return M(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        W(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        N();
    }

    public void L(Bundle savedInstanceState) {
        U = true;
    }

    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void W(View view, Bundle savedInstanceState) {
    }

    public void N() {
        U = true;
    }

    public Context m() {
        return getContext();
    }

    public Activity j() {
        return getActivity();
    }

    public Resources z() {
        return getResources();
    }
}
