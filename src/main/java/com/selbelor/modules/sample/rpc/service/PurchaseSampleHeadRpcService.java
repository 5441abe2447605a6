package com.selbelor.modules.sample.rpc.service;

import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;

public interface PurchaseSampleHeadRpcService {

    PurchaseSampleHeadDTO getBySampleNumber(String sampleNumber);

}
