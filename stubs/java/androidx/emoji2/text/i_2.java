package androidx.emoji2.text;

/** Stand-in for Emoji2's EmojiCompat: only its Config type (a_2) is used. */
public class i_2 {
    /** Stand-in for EmojiCompat.Config: where the emoji font comes from. */
    public abstract static class a_2 {
    }
}
