package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractHeadDTOS;
import com.selbelor.modules.extend.api.dto.PurchaseContractItemExtDTO;

import java.time.LocalDate;
import java.util.List;

/**
 * Purchase contracts of the contract module, read by the payment method source data jobs.
 */
public interface PurchaseContractApiService {

    /** 合同头（全部） */
    List<PurchaseContractHeadDTO> getPurchaseContractHeadDataList();

    /** 在 startDate 至 endDate 之间的合同头 */
    List<PurchaseContractHeadDTO> getPurchaseContractHeadDataList(LocalDate startDate, LocalDate endDate);

    /**
     * Lines of the given contract heads; join them back to heads by head id.
     */
    List<PurchaseContractItemExtDTO> getPurchaseContractItemDataList(List<String> headIdList);

    /** 合同状态（及合同编号）的合同 */
    List<PurchaseContractHeadDTOS> selectByContractStatus(String contractStatus, String contractNumber);
}
