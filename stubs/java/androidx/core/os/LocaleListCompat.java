package androidx.core.os;

import android.os.LocaleList;

/** Stand-in for AndroidX LocaleListCompat: a LocaleList made from and turned into language tags. */
public final class LocaleListCompat {
    private final LocaleList locales;

    private LocaleListCompat(LocaleList locales) {
        this.locales = locales;
    }

    public static LocaleListCompat forLanguageTags(String languageTags) {
        return new LocaleListCompat(LocaleList.forLanguageTags(languageTags));
    }

    public String toLanguageTags() {
        return locales.toLanguageTags();
    }
}
