package compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    /**
     * The destination is changed only when the two locale lists differ. The deprecated locale
     * field is set too, so both forms agree.
     */
    public static void copyLocaleIfChanged(Configuration source, Configuration source2, Configuration destination) {
        LocaleList locales = source.getLocales();
        LocaleList locales2 = source2.getLocales();
        if (!locales.equals(locales2)) {
            destination.setLocales(locales2);
            destination.locale = source2.locale;
        }
    }

    /**
     * The conversion goes through a language-tag string in both directions.
     */
    public static e0.g_2 getLocaleList(Configuration source) {
        return e0.g_2.c(source.getLocales().toLanguageTags());
    }

    public static void setConfigLocales(Configuration destination, e0.g_2 source) {
        destination.setLocales(LocaleList.forLanguageTags(source.g()));
    }

    public static void setDefaultLocales(e0.g_2 source) {
        LocaleList.setDefault(LocaleList.forLanguageTags(source.g()));
    }
}
