package com.selbelor.modules.PurchaseInformationRecords.api;

import com.selbelor.modules.PurchaseInformationRecords.api.dto.BpExchangeRateDTO;

import java.util.List;

/**
 * @Description: 汇率api
 */
public interface BpExchangeRateServiceApiService {
    /**
     * 获取汇率
     */
    List<BpExchangeRateDTO> getBpExchangeRateList(BpExchangeRateDTO bpExchangeRateDTO);
}
