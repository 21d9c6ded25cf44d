package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base: an AppCompat-style activity; screens handle their own home item. */
public class BaseActivity extends AppCompatActivity {
}
