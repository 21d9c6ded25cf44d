package androidx.core.provider;

import java.util.List;

/** Stand-in for AndroidX Core's FontRequest: which provider to ask for a font, and the certificates it must be signed with. */
public final class FontRequest {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List<List<byte[]>> certificates;

    public FontRequest(String authority, String packageName, String query, List<List<byte[]>> certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
