package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Stand-in for Emoji2's helper below API 28: the provider's signatures from GET_SIGNATURES. */
public class DefaultEmojiCompatConfigHelper_API19 extends DefaultEmojiCompatConfigHelper {
    @Override
    @SuppressWarnings("deprecation")
    public Signature[] getSigningSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
