package ormcache;

import java.util.HashMap;

/**
 * Entity cache keyed by numeric row id.
 */
public final class KeyValueCache extends HashMap<Long, Object> {
}
