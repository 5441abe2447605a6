package com.selbelor.modules.sample.api.service;

import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;

import java.util.List;

/**
 * RPC contract for handing purchase sample items over together with their head.
 */
public interface PurchaseSampleItemRpcService {

    /**
     * Items are passed separately from the head; the Boolean reports the outcome.
     */
    Boolean transformRequest(PurchaseSampleHeadDTO purchaseSampleHeadDTO, List<PurchaseSampleItemDTO> dataList);

    /**
     * Marks the sample lines as ordered (their requests became orders).
     */
    void updateOrderStatusToSample(List<String> sampleItemList);

    /**
     * Hands a sample line back (its request line was returned).
     */
    Boolean returnItem(String sampleItemId);

    /**
     * The lines of one sample.
     */
    List<PurchaseSampleItemDTO> getItemListBySampleNumber(String sampleNumber);
}
