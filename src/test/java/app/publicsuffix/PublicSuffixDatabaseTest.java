/*
 * Exercises the shared public suffix database. Loading the bundled lists opens its ready latch.
 * findMatchingRule finds rules in newline-separated byte lists by comparing whole labels. A
 * missing gzip resource leaves the latch closed and no rules loaded.
 */
package app.publicsuffix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicSuffixDatabaseTest {

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Converts each label to UTF-8 bytes, the form findMatchingRule compares against the rule
     * bytes.
     */
    private static byte[][] labels(String... labels) {
        byte[][] bytes = new byte[labels.length][];
        for (int i = 0; i < labels.length; i++) {
            bytes[i] = bytes(labels[i]);
        }
        return bytes;
    }

    @Test
    public void loadsShippedListAndFindsRules() throws Exception {
        PublicSuffixDatabase db = PublicSuffixDatabase.INSTANCE;
        db.loadPublicSuffixList();
        assertEquals(0, db.readyLatch.getCount());
        byte[] rules = db.publicSuffixListBytes;
        // The last argument is the index of the first label to match from, so 1 skips www and
        // co.uk is found. The literal * label matches the wildcard rule *.ck.
        assertEquals("co.uk", PublicSuffixDatabase.findMatchingRule(rules, labels("www", "co", "uk"), 1));
        assertEquals("*.ck", PublicSuffixDatabase.findMatchingRule(rules, labels("*", "ck"), 0));
        assertNull(PublicSuffixDatabase.findMatchingRule(rules, labels("example"), 0));
        assertEquals("www.ck", PublicSuffixDatabase.findMatchingRule(
                db.publicSuffixExceptionListBytes, labels("www", "ck"), 0));
    }

    @Test
    public void equalBytesWithFewerOrMoreLabelBytesAreNoMatch() {
        // A rule matches only when its whole label sequence matches: co must not match co.uk, and
        // co.uk must not match co. With both rules present, com.co is still found.
        assertNull(PublicSuffixDatabase.findMatchingRule(bytes("co.uk\n"), labels("co"), 0));
        assertNull(PublicSuffixDatabase.findMatchingRule(bytes("co\n"), labels("co", "uk"), 0));
        assertEquals("com.co", PublicSuffixDatabase.findMatchingRule(bytes("co\ncom.co\n"), labels("com", "co"), 0));
    }

    @Test
    public void missingResourceLeavesLatchClosed() throws Exception {
        URL classes = new File("target/classes").toURI().toURL();
        // A loader with no parent loads its own copy of the class from the compiled classes
        // folder, so this INSTANCE is separate from the one other tests share. It is reached
        // through reflection, and every .gz lookup returns null.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, null) {
            @Override
            public URL findResource(String name) {
                return name.endsWith(".gz") ? null : super.findResource(name);
            }
        }) {
            Class<?> type = loader.loadClass(PublicSuffixDatabase.class.getName());
            Object db = type.getField("INSTANCE").get(null);
            type.getMethod("loadPublicSuffixList").invoke(db);
            // A count of 1 means the latch was never counted down.
            assertEquals(1, ((CountDownLatch) type.getField("readyLatch").get(db)).getCount());
            assertNull(type.getField("publicSuffixListBytes").get(db));
        }
    }
}
