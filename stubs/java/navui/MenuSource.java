package navui;

/** Stand-in for the navigation menu's owner: only passed around here, none of its members is used. */
public interface MenuSource {
}
