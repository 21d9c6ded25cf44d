package androidx.emoji2.text;

import android.content.Context;

import androidx.appcompat.widget.l_2;

/** Stand-in for Emoji2's FontRequestEmojiCompatConfig: an EmojiCompat config that loads the font named by a request. */
public class s_2 extends i_2.a_2 {
    public final Context context;
    public final l_2 request;

    public s_2(Context context, l_2 request) {
        this.context = context;
        this.request = request;
    }
}
