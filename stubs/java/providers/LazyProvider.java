package providers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lazyvalue.LazyValue;

/** Stand-in for Firebase's OptionalProvider: hands its value to each handler now, or when the value is set. */
public class LazyProvider<T> implements LazyValue<T> {
    private final List<Consumer<T>> waiting = new ArrayList<>();
    private T value;

    public void whenAvailable(Consumer<T> handler) {
        synchronized (this) {
            if (value == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.accept(value);
    }

    /**
     * A second call just replaces the value here, unlike Firebase's OptionalProvider, which throws
     * IllegalStateException when a value is provided twice.
     */
    public void set(T value) {
        List<Consumer<T>> handlers;
        synchronized (this) {
            this.value = value;
            handlers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Consumer<T> handler : handlers) {
            handler.accept(value);
        }
    }
}
