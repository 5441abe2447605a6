/*
 * Declares one void update that applies one status string to listed sample ids.
 */
package com.selbelor.modules.order.api.service;

import java.util.List;

public interface PurchaseSampleHeadRpcService {
    void updateSampleStatus(String sampleStatus, List<String> sampleIds);
}
