/*
 * Source of extras, headers, labels, items, tag, package name and URL, handed to
 * AppLinkUtils.init.
 */
package app.link;

import java.util.List;
import java.util.Map;

public interface DataProvider {
    Map getExtras();

    List getItems();

    String getTag();

    Map getHeaders();

    Map getLabels();

    String getPackageName();

    String getUrl();
}
