package e0;

import android.os.LocaleList;

/** Stand-in for AndroidX LocaleListCompat: c = forLanguageTags, g = toLanguageTags. */
public final class g_2 {
    private final LocaleList locales;

    private g_2(LocaleList locales) {
        this.locales = locales;
    }

    public static g_2 c(String languageTags) {
        return new g_2(LocaleList.forLanguageTags(languageTags));
    }

    public String g() {
        return locales.toLanguageTags();
    }
}
