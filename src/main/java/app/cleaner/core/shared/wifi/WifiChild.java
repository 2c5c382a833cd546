package app.cleaner.core.shared.wifi;

/**
 * One row of the Wi-Fi check list. Types: 0 detail (label, value), 1 security check (label),
 * 2 device (name, MAC), 3 average speed (speed), 4 network name without a label.
 */
public class WifiChild {
    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_SECURITY = 1;
    public static final int TYPE_DEVICE = 2;
    public static final int TYPE_SPEED = 3;
    public static final int TYPE_NAME = 4;

    public int type;
    public String label;
    public String value;
    public double speed;

    public WifiChild(int type, String label, String value) {
        this.type = type;
        this.label = label;
        this.value = value;
    }

    public WifiChild(int type, String label, String value, double speed) {
        this(type, label, value);
        this.speed = speed;
    }
}
