/*
 * Declares pushing one information record to ERP by id, pushing a cancellation for a list of
 * records, and fetching records through getPriceByContractNumber.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;

/**
 *
 * 信息记录
 */
public interface ExtendInformationRecordsRpcService {

    void pushDataToErp(String informationRecordId);

    void pushDataToErpCancel(List<PurchaseInformationRecordsDTO> purchaseInformationRecordsList);

    List<PurchaseInformationRecordsDTO> getPriceByContractNumber(String id);
}
