package androidx.emoji2.text;

/** Stand-in for Emoji2's EmojiCompat: only its Config type is used. */
public class EmojiCompat {
    /** Stand-in for EmojiCompat.Config: where the emoji font comes from. */
    public abstract static class Config {
    }
}
