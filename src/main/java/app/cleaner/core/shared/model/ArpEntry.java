package app.cleaner.core.shared.model;

/**
 * One row of the ARP cache: a device seen on the local network.
 */
public class ArpEntry {
    public String ip;
    public String mac;
    public String device;
    public boolean reachable;

    public ArpEntry(String ip, String mac, String device, boolean reachable) {
        this.ip = ip;
        this.mac = mac;
        this.device = device;
        this.reachable = reachable;
    }
}
