package filestore;

import android.content.Context;

import java.io.File;

/** Stand-in for Crashlytics' FileStore: the files of Crashlytics in one directory under the app's files. */
public class FileStore {
    private final File dir;

    public FileStore(Context context) {
        dir = new File(context.getFilesDir(), ".crashlytics");
        dir.mkdirs();
    }

    public File fileFor(String name) {
        return new File(dir, name);
    }
}
