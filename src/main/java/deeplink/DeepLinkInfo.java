package deeplink;

/**
 * An ad's deep link: the url that opens the advertised app.
 */
public final class DeepLinkInfo {
    public String openUrl;
}
