/*
 * Defines one void operation that takes a purchase information records request head DTO, so
 * callers receive no result back.
 */
package com.selbelor.modules.price.api.service;

import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsRequestHeadDTO;

public interface PurchaseInformationRecordsRequestRpcService {

    /**
     * 根据采购信息记录申请单头数据发起信息记录申请
     * @param headDTO 采购信息记录申请单头
     */
    void requestToInformationRecordsRequest(PurchaseInformationRecordsRequestHeadDTO headDTO);
}
