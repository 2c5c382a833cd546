package app.base.core.common.model;

/**
 * A phone number with its contact name, as kept in the call blacklist and whitelist (stored as
 * JSON by AppPrefs). selected is the tick of the contact picker.
 */
public class BlockedNumber {
    public String name;
    public String number;
    public boolean selected;

    public BlockedNumber(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
