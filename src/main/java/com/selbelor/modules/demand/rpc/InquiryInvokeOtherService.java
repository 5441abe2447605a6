package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;

import java.util.List;

/**
 * @Description: 询价单rpc调用
 */
public interface InquiryInvokeOtherService {
    /**
     * 采购订单转询价单
     * @param orderIds 询价单id集
     */
    void updateOrderStatusToSample(List<String> orderIds);



    /**
     * 根据送样单号查询送样元素信息
     * @param sampleNumber
     * @return
     */
    List<PurchaseSampleItemDTO> getItemListBySampleNumber(String sampleNumber);

    /**
     *根据送样单号查询送样抬头信息
     * @param sampleNumber
     * @return
     */
    PurchaseSampleHeadDTO getBySampleNumber(String sampleNumber);




}
