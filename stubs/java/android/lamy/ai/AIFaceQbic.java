// Stand-in for the device's face feature database (android.lamy.ai): feature databases in memory,
// each a map from human id to feature data. Results: 0 success, -1 failure.
package android.lamy.ai;

import java.util.HashMap;
import java.util.Map;

public class AIFaceQbic {
    private static final Map<Integer, Map<Integer, byte[]>> DATABASES = new HashMap<>();
    private boolean mStarted;

    public int createFeatureDB(int db) {
        synchronized (DATABASES) {
            DATABASES.putIfAbsent(db, new HashMap<>());
            return 0;
        }
    }

    public int destroyFeatureDB(int db) {
        synchronized (DATABASES) {
            return DATABASES.remove(db) != null ? 0 : -1;
        }
    }

    /** Operation 0 inserts a new id, 1 updates an existing one, 2 deletes one. */
    public int updateFeatureDB(byte[] featureData, int operation, int humanId, int db) {
        synchronized (DATABASES) {
            Map<Integer, byte[]> features = DATABASES.get(db);
            if (features == null) {
                return -1;
            }
            boolean present = features.containsKey(humanId);
            switch (operation) {
                case 0:
                    if (present || featureData == null) {
                        return -1;
                    }
                    features.put(humanId, featureData.clone());
                    return 0;
                case 1:
                    if (!present || featureData == null) {
                        return -1;
                    }
                    features.put(humanId, featureData.clone());
                    return 0;
                case 2:
                    return features.remove(humanId) != null ? 0 : -1;
                default:
                    return -1;
            }
        }
    }

    public int start() {
        mStarted = true;
        return 0;
    }

    public int stop() {
        mStarted = false;
        return 0;
    }
}
