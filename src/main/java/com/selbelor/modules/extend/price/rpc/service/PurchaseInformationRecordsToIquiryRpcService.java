/*
 * Declares remote operations on purchase information records: one batch price update with no
 * return value, and several list queries keyed by source document numbers, item ids, or longitude
 * and latitude values.
 */
package com.selbelor.modules.extend.price.rpc.service;

import com.selbelor.modules.extend.price.rpc.dto.PurchaseInformationRecordsDto;

import java.util.List;

public interface PurchaseInformationRecordsToIquiryRpcService {


    /**
     * 一键调价
     * @param purchaseInformationRecordsDtos
     */
    void updateBatch(List<PurchaseInformationRecordsDto>  purchaseInformationRecordsDtos);

    /**
     * describe: 根据来源单据编码集合实现信息记录批量查询
     *
     * @param itemId 来源单据编码集合
     * @return
     */
    List<PurchaseInformationRecordsDto> selectBySourceNumber(List<String> itemId);

    /**
     * Takes a list of item id strings and returns the information records found for them, with the
     * same element type as selectBySourceNumber.
     */
    List<PurchaseInformationRecordsDto> selectItemId(List<String> itemId);


    /**
     * 批量获取最近价格的信息记录
     * @return
     */
    List<PurchaseInformationRecordsDto> getLastPrice(List<String> longitudes, List<String> latitudes);

    /**
     * 获取生效的最新信息记录
     * @return
     */
    List<PurchaseInformationRecordsDto> getEffectivePrice(String longitudes, String latitudes, String latitude);

}
