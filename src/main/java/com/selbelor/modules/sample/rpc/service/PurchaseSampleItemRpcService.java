package com.selbelor.modules.sample.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import java.util.List;

public interface PurchaseSampleItemRpcService {

    Boolean returnItem(String sampleItemId);

    Boolean deliverySampleItem(String sampleHeadId, String sampleItemId);

    /**
     * Each JSONObject carries delivery data for one sample line.
     */
    void updateDeliveryToSample(List<JSONObject> dtoList);

    void updateOrderStatusToSample(List<String> sampleItemList);

    /**
     * Returns the lines of the sample whose number is given.
     */
    List<PurchaseSampleItemDTO> getItemListBySampleNumber(String sampleNumber);

}
