// Stand-in for the vivo ad SDK's manager, not the ad service. It keeps the media id that init was
// given and decides for each request of the stand-in ads whether it fills or fails.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vivo.mobilead.model.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }

    // The stand-in shows no splash when the app comes back to the front.
    public void enableHotSplash(Application application, String positionId, int orientation) {
    }

    /** Null when a request for this position fills, else why it fails. */
    public VivoAdError check(Context context, String positionId) {
        if (mediaId == null || mediaId.isEmpty()) {
            return new VivoAdError(VivoAdError.NOT_INITIALISED, "VivoAdManager.init was not called");
        }
        if (positionId == null || positionId.isEmpty()) {
            return new VivoAdError(VivoAdError.NO_POSITION_ID, "empty position id");
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new VivoAdError(VivoAdError.NO_NETWORK, "no network");
        }
        return null;
    }
}
