package lazyvalue;

/** Stand-in for Firebase's Deferred: a value that may arrive later; its provider says when. */
public interface LazyValue<T> {
}
