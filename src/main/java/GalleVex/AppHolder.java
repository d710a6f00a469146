package GalleVex;

import android.app.Application;

/** Holds the host Application for the billing layer, and the type its purchase events carry. */
public class AppHolder {
    public static Application application;
    public static int purchaseEventType;
}
