// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.api.core.collection;

import java.util.Map;

public interface Collector {

    /**
     * Told when an asynchronous update has finished.
     */
    interface CollectorCallback {
        void updateDone(Collector collector);
    }

    String getID();

    /**
     * Writes this collector's data into information. Returns whether the update succeeded.
     */
    boolean update(Information information, CollectorCallback collectorCallback, Map<String, Object> map);
}
