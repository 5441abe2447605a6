package com.selbelor.modules.PurchaseInformationRecords.api;

import com.selbelor.modules.PurchaseInformationRecords.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;

/**
 * @Description: 信息记录api
 */
public interface PurchaseInformationRecordsApiService {
    /**
     * 获取信息记录
     */
    List<PurchaseInformationRecordsDTO> getInformationRecordsList(PurchaseInformationRecordsDTO purchaseInformationRecordsDTO);

    /**
     * 获取信息记录
     */
    List<PurchaseInformationRecordsDTO> getCEInformationRecordsList(PurchaseInformationRecordsDTO purchaseInformationRecordsDTO);
    /**
     * 批量编辑信息记录
     */
    void updateBatchInformationRecordsList(List<PurchaseInformationRecordsDTO> informationRecordsList);

    }
