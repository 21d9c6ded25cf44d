package androidx.emoji2.text;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.util.List;

/** Stand-in for Emoji2's DefaultEmojiCompatConfigHelper: package-manager look-ups for the emoji font provider. */
public abstract class DefaultEmojiCompatConfigHelper {
    public abstract Signature[] getSigningSignatures(PackageManager manager, String packageName)
            throws PackageManager.NameNotFoundException;

    /**
     * Queries here; Emoji2's base helper returns an empty list, and only its API 19 helper
     * queries.
     */
    public List<ResolveInfo> queryIntentContentProviders(PackageManager manager, Intent intent, int flags) {
        return manager.queryIntentContentProviders(intent, flags);
    }

    public ProviderInfo getProviderInfo(ResolveInfo info) {
        return info.providerInfo;
    }
}
