package com.selbelor.modules.sample.api.service;

import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import java.util.List;

public interface PurchaseSampleItemSelfService {

    /**
     * Turns the given lines of the sample head into a request; the Boolean reports the outcome.
     */
    Boolean transformRequest(PurchaseSampleHeadDTO purchaseSampleHead, List<PurchaseSampleItemDTO> itemList);

}
