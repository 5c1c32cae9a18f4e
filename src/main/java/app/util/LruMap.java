package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

// kv内存缓存
public final class LruMap extends LinkedHashMap {
    /**
     * Holds at most 8 entries, and inserting a ninth drops the least recently accessed one.
     */
    public final int maxSize;

    public LruMap() {
        // super(capacity, loadFactor, accessOrder)
        // accessOrder: true（访问顺序）—— 删除最久未访问元素
        super(4, 0.75f, true);
        maxSize = 8; // 最多缓存8个
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize; // 超过 maxSize 自动删除最久未访问的
    }
}
