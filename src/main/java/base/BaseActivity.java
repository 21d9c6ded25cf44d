package base;

import compat.n_2;

/** The app's activity base: an AppCompat-style activity; screens handle their own home item. */
public class BaseActivity extends n_2 {
}
