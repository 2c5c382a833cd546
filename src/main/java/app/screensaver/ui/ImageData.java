/*
 * Gson fills this from the image-list JSON: items with URL and description.
 */
package app.screensaver.ui;

import java.util.List;

public class ImageData {
    public List<ImageItem> items;

    public static class ImageItem {
        public String imageUrl;
        public String description;
    }
}
