/*
 * Loads a bundled gzip resource holding two length-prefixed byte blocks, the suffix rules and
 * their exceptions, and binary-searches such a block for the rule matching a domain name.
 * loadPublicSuffixList reads both blocks in full, publishes them together under the instance lock
 * and only then releases readyLatch. findMatchingRule is static and works on any sorted,
 * newline-terminated rule block passed to it, comparing rules against the name's labels from a
 * chosen index, joined by dots.
 */
package app.publicsuffix;

import stream.BufferedInput;
import stream.GunzipSource;
import stream.Streams;

import java.io.EOFException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import util.IoUtils;

public final class PublicSuffixDatabase {
    public static final byte[] WILDCARD_BYTE_RULE = new byte[]{'*'};
    public static final String[] EMPTY_RULES = {};
    public static final String[] WILDCARD_RULES = {"*"};
    private static final String PUBLIC_SUFFIX_RESOURCE = "publicsuffixes.gz";
    public static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();
    public final AtomicBoolean listRead = new AtomicBoolean(false);
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    public byte[] publicSuffixListBytes;
    public byte[] publicSuffixExceptionListBytes;

    /**
     * Reads the rule list and the exception list from the bundled resource, then releases
     * anyone waiting on the latch.
     */
    public final void loadPublicSuffixList() throws EOFException {
        InputStream resource = PublicSuffixDatabase.class.getResourceAsStream(PUBLIC_SUFFIX_RESOURCE);
        if (resource == null) {
            return;
        }
        GunzipSource bufferedSource = new GunzipSource(Streams.source(resource));
        BufferedInput source = new BufferedInput(bufferedSource);
        byte[] listBytes;
        byte[] exceptionListBytes;
        try {
            // Each block is an int byte count followed by exactly that many bytes; if the resource
            // is cut short the read throws, and the fields are never assigned.
            int totalBytes = source.readInt();
            listBytes = new byte[totalBytes];
            source.readFully(listBytes);
            int totalExceptionBytes = source.readInt();
            exceptionListBytes = new byte[totalExceptionBytes];
            source.readFully(exceptionListBytes);
        } finally {
            IoUtils.closeQuietly(source);
        }
        // Both arrays are set inside one block on this instance's monitor, and the latch counts
        // down only afterwards, so a reader that waits on it or locks the instance finds both set.
        synchronized (this) {
            publicSuffixListBytes = listBytes;
            publicSuffixExceptionListBytes = exceptionListBytes;
        }
        readyLatch.countDown();
    }

    public static String findMatchingRule(byte[] rules, byte[][] labels, int labelIndex) {
        int rulesSize = rules.length;
        int start = 0;
        while (start < rulesSize) {
            // Takes the middle of the live range, walks back to the previous newline or to -1,
            // then steps forward one, landing on the first byte of a whole rule. Example: for
            // rules "a\nb\n", start 0 and size 4 give 2, already the start of "b".
            int pos = (start + rulesSize) / 2;
            while (pos > -1 && rules[pos] != '\n') {
                pos--;
            }
            pos++;
            int end = 1;
            // Because end starts at 1, each rule must have at least one byte, and the block must
            // end with a newline for this scan to stop.
            while (rules[pos + end] != '\n') {
                end++;
            }
            int ruleLength = pos + end - pos;
            int currentLabelIndex = labelIndex;
            int currentLabelBytePos = 0;
            int ruleByte = 0;
            boolean expectDot = false;
            int byte_;
            // Compares the labels from labelIndex onward as one dotted string against the rule, as
            // unsigned bytes; byte_ ends as the first difference, or 0 when either side runs out.
            while (true) {
                if (expectDot) {
                    byte_ = '.';
                    expectDot = false;
                } else {
                    byte_ = labels[currentLabelIndex][currentLabelBytePos] & 0xFF;
                }
                byte_ -= rules[pos + ruleByte] & 0xFF;
                if (byte_ != 0) {
                    break;
                }
                ruleByte++;
                currentLabelBytePos++;
                if (ruleByte == ruleLength) {
                    break; // No more bytes in rule.
                }
                if (labels[currentLabelIndex].length == currentLabelBytePos) {
                    if (currentLabelIndex == labels.length - 1) {
                        break; // No more labels to compare.
                    }
                    // Setting -1 makes the increment after the next comparison land on 0, because
                    // that comparison uses the inserted dot instead of a label byte.
                    currentLabelBytePos = -1;
                    currentLabelIndex++;
                    expectDot = true;
                }
            }
            if (byte_ < 0) {
                // The rule is before this name.
                rulesSize = pos - 1;
            } else if (byte_ > 0) {
                // The rule is after this name.
                start = pos + end + 1;
            } else {
                // Raw bytes are equal. Check for differing label lengths.
                int rulesNumberOfDots = ruleLength - ruleByte;
                // All compared bytes matched, so one side is a prefix of the other; the leftover
                // byte counts decide, with dots not counted on the label side. Example: labels
                // ["b"] against rule "b" leave 0 and 0, so "b" is returned.
                int labelsNumberOfBytes = labels[currentLabelIndex].length - currentLabelBytePos;
                for (int i = currentLabelIndex + 1; i < labels.length; i++) {
                    labelsNumberOfBytes += labels[i].length;
                }
                if (labelsNumberOfBytes < rulesNumberOfDots) {
                    // The rule is before this name.
                    rulesSize = pos - 1;
                } else if (labelsNumberOfBytes > rulesNumberOfDots) {
                    // The rule is after this name.
                    start = pos + end + 1;
                } else {
                    // The rule matches the name.
                    return new String(rules, pos, ruleLength, IoUtils.CHARSET);
                }
            }
        }
        return null;
    }
}
