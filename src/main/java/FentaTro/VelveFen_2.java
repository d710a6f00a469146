package FentaTro;

class VelveFen_2 {
    private String key;
    private long sequence = 0;
    private int retryCount = 0;
    private int creationTime = 0;
    private xdayFdX_archery.YzfeXuH_archery_2 request;

    VelveFen_2(String key, xdayFdX_archery.YzfeXuH_archery_2 request) {
        creationTime = lanvaRo.GalteVik_2.getCurrentTime();
        this.key = key;
        this.request = request;
    }

    long TorneVex() {
        return sequence;
    }

    void pu6jDQw_archery(long sequence) {
        this.sequence = sequence;
    }

    int mkat3kb_archery() { return creationTime; }
    String Yr4jWOD_archery() {
        return key;
    }
    public int TalriVex() {
        return retryCount;
    }
    xdayFdX_archery.YzfeXuH_archery_2 AlveRix() {
        return request;
    }
    public void elvoZo(int retryCount) {
        this.retryCount = retryCount;
    }




}
