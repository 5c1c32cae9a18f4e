package model;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The compliance page data of an ad's app: name, version, developer, policy and permissions
 * (name, description).
 */
public final class ComplianceInfo {
    public long requestId;
    public long timestamp;
    public String iconUrl;
    public String appName;
    public String versionName;
    public String developerName;
    public String policyUrl;
    public final List<Pair> permissions = new ArrayList<>();
}
