package FentaTro;

class VelveFen_2 {
    private String key;
    private long lastAccessTime = 0;
    private int count = 0;
    private int creationTime = 0;
    private xdayFdX_archery.YzfeXuH_archery_2 owner;

    VelveFen_2(String key, xdayFdX_archery.YzfeXuH_archery_2 owner) {
        creationTime = lanvaRo.GalteVik_2.getCurrentTime();
        this.key = key;
        this.owner = owner;
    }

    long TorneVex() {
        return lastAccessTime;
    }

    void pu6jDQw_archery(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    int mkat3kb_archery() { return creationTime; }
    String Yr4jWOD_archery() {
        return key;
    }
    public int TalriVex() {
        return count;
    }
    xdayFdX_archery.YzfeXuH_archery_2 AlveRix() {
        return owner;
    }
    public void elvoZo(int count) {
        this.count = count;
    }




}
