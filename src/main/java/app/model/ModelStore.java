/*
 * A process-wide map from id to its ModelBundle.
 */
package app.model;

import java.util.concurrent.ConcurrentHashMap;

import linkmodel.ModelBundle;

/**
 * The ad download models by id.
 */
public final class ModelStore {
    public static final ModelStore instance = new ModelStore();
    public final ConcurrentHashMap<Long, ModelBundle> models = new ConcurrentHashMap<>();

    /**
     * Returns null when no model is stored under the id; the long is boxed for the lookup.
     */
    public ModelBundle getModel(long id) {
        return models.get(id);
    }
}
