/*
 * Turns a server ad-flag response into booleans in AppState. Each flag becomes true only when its
 * value equals the ON value, so a null or unknown flag reads as false. flagsApplied is set last,
 * after all the individual flags are written.
 */
package app.launch;

import com.beldeno.finances.app.App;
import com.beldeno.finances.network.enums.AdvFlagEnum;
import com.beldeno.finances.network.model.response.adv.AdvFlagResp;

import state.AppState;
import store.AdStore;

public abstract class AdFlagHelper {
  /**
   * Built once, when the class loads, from the application context, so it does not hold on to any
   * activity.
   */
  public static final AdStore store = new AdStore(App.getContext());
  public static void applyAdFlags(AdvFlagResp r) {
        AppState.splashAdOn = AdvFlagEnum.ON.getValue().equals(r.getAdv1Flag());
        AppState.bannerAdOn = AdvFlagEnum.ON.getValue().equals(r.getAdv2Flag());
        AppState.rewardAdOn = AdvFlagEnum.ON.getValue().equals(r.getAdv3Flag());
        AppState.interstitialAdOn = AdvFlagEnum.ON.getValue().equals(r.getAdv4Flag());
        AppState.nativeAdOn = AdvFlagEnum.ON.getValue().equals(r.getAdv5Flag());
        AdvFlagEnum.ON.getValue().equals(r.getAdv6Flag());
        AppState.flagsApplied = true;
    }
}
