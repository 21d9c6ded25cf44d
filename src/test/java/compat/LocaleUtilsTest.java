/*
 * Checks LocaleUtils' conversions between Configuration, LocaleList and LocaleListCompat by
 * round-tripping language tags, and that copyLocaleIfChanged writes into the delta only when the
 * two configurations' locales differ.
 */
package compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {
    private static Configuration config(String tags) {
        Configuration config = new Configuration();
        config.setLocales(LocaleList.forLanguageTags(tags));
        return config;
    }

    @Test
    public void localeListsPassThroughLanguageTags() {
        assertEquals("hi-IN,en-GB", LocaleUtils.getLocaleList(config("hi-IN,en-GB")).toLanguageTags());
        Configuration destination = new Configuration();
        LocaleUtils.setConfigLocales(destination, LocaleListCompat.forLanguageTags("fr-FR,de"));
        assertEquals("fr-FR,de", destination.getLocales().toLanguageTags());
        // setDefaultLocales changes the process-wide default, so it is saved and restored to keep
        // other tests in the same JVM unaffected.
        LocaleList saved = LocaleList.getDefault();
        LocaleUtils.setDefaultLocales(LocaleListCompat.forLanguageTags("ta-IN"));
        assertEquals("ta-IN", LocaleList.getDefault().toLanguageTags());
        LocaleList.setDefault(saved);
    }

    @Test
    public void copiesOnlyDifferingLocales() {
        Configuration delta = new Configuration();
        LocaleUtils.copyLocaleIfChanged(config("en-US"), config("en-US"), delta);
        // Equal locales leave the fresh delta untouched, so its legacy locale field stays null.
        assertNull(delta.locale);
        LocaleUtils.copyLocaleIfChanged(config("en-US"), config("hi-IN"), delta);
        // The second configuration's hi-IN is copied into both the locale list and the legacy
        // locale field.
        assertEquals("hi-IN", delta.getLocales().toLanguageTags());
        assertEquals("hi-IN", delta.locale.toLanguageTag());
    }
}
