package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

/** Stand-in for Emoji2's FontRequestEmojiCompatConfig: an EmojiCompat config that loads the font named by a request. */
public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public final Context context;
    public final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }
}
