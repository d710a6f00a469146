package w8bjvxT_archery;

/** Gets the reply to one legacy request. */
public interface ReplyCallback {
    void onReply(uowEAzU_archery.Packet response);
}
