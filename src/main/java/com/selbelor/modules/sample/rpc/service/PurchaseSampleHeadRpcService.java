package com.selbelor.modules.sample.rpc.service;

import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;

/**
 * Sample heads of the sample module, by number.
 */
public interface PurchaseSampleHeadRpcService {

    /**
     * Returns the head with the given sample number, looked up by number rather than by id.
     */
    PurchaseSampleHeadDTO getBySampleNumber(String sampleNumber);
}
