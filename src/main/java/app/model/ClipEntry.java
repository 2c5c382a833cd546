package app.model;

/**
 * One clipboard text with the time it was captured. Two entries are equal when their texts are,
 * so the same text is kept once. Stored as JSON (Gson) by AppPrefs.
 */
public class ClipEntry {
    public String text;
    public long time;
    public boolean checked;

    public ClipEntry(String text, long time, boolean checked) {
        this.text = text;
        this.time = time;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClipEntry)) {
            return false;
        }
        String other = ((ClipEntry) o).text;
        return text == null ? other == null : text.equals(other);
    }

    @Override
    public int hashCode() {
        return text == null ? 0 : text.hashCode();
    }
}
