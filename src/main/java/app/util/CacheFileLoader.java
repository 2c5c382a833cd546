package app.util;

import org.litepal.LitePalApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps scan results between the WeChat/QQ clean screens: each key ("image", "muisc", "files",
 * "video") is one file in the app's cache directory, written with Java serialisation, so the
 * elements must be Serializable.
 */
public class CacheFileLoader<T> {

    public CacheFileLoader() {
    }

    public File fileFor(String key) {
        return new File(LitePalApplication.getContext().getCacheDir(), "cache_file_" + key);
    }

    /** The saved list, or null when nothing was saved or it cannot be read. */
    @SuppressWarnings("unchecked")
    public List<T> load(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<T>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void save(String key, List<T> items) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileFor(key)))) {
            out.writeObject(items != null ? new ArrayList<>(items) : new ArrayList<T>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<T> loadItems(String key) {
        return load(key);
    }

    public void saveItems(String key, List<T> items) {
        save(key, items);
    }
}
