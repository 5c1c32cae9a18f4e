package model;

import org.json.JSONObject;

/**
 * An ad whose deep link was opened: its extra info (with its download settings) and whether the
 * delayed invoke already ran.
 */
public final class AdModel {
    public JSONObject extraInfo;
    public boolean delayInvoked;
}
