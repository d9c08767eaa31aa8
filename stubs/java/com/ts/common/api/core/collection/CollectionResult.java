// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.api.core.collection;

import java.util.Map;

public interface CollectionResult {

    Object getCollectorResult(String collectorId);

    Map<String, Object> getAllCollectorResults();

    Map<String, Object> getMetadata();
}
