package w8bjvxT_archery;

/** Gets the reply to one legacy request. */
public interface alteFen_2 {
    void pu6jDQw_archery(uowEAzU_archery.alteFen_2 response);
}
