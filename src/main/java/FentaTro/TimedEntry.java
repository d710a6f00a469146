package FentaTro;

class TimedEntry {
    private String key;
    private long lastAccessTime = 0;
    private int count = 0;
    private int creationTime = 0;
    private xdayFdX_archery.YzfeXuH_archery_2 owner;

    TimedEntry(String key, xdayFdX_archery.YzfeXuH_archery_2 owner) {
        creationTime = SyriLio_2.getCurrentTime();
        this.key = key;
        this.owner = owner;
    }

    long getLastAccessTime() {
        return lastAccessTime;
    }

    void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    int getCreationTime() { return creationTime; }
    String getKey() {
        return key;
    }
    public int getCount() {
        return count;
    }
    xdayFdX_archery.YzfeXuH_archery_2 getOwner() {
        return owner;
    }
    public void setCount(int count) {
        this.count = count;
    }




}
