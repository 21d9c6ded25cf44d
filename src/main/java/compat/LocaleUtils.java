/*
 * Converts and copies locale lists between Configuration objects and LocaleListCompat by
 * round-tripping them through language tag strings.
 */
package compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleUtils {
    /**
     * Only source2's locales are ever copied. The destination changes only when the two lists
     * differ, and then it receives both the list and the legacy locale field.
     */
    public static void copyLocaleIfChanged(Configuration source, Configuration source2, Configuration destination) {
        LocaleList locales = source.getLocales();
        LocaleList locales2 = source2.getLocales();
        if (!locales.equals(locales2)) {
            destination.setLocales(locales2);
            destination.locale = source2.locale;
        }
    }

    public static LocaleListCompat getLocaleList(Configuration source) {
        return LocaleListCompat.forLanguageTags(source.getLocales().toLanguageTags());
    }

    public static void setConfigLocales(Configuration destination, LocaleListCompat source) {
        destination.setLocales(LocaleList.forLanguageTags(source.toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListCompat source) {
        LocaleList.setDefault(LocaleList.forLanguageTags(source.toLanguageTags()));
    }
}
