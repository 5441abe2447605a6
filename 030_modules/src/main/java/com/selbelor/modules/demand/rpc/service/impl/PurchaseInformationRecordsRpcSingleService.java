/*
 * Bridges PurchaseInformationRecordsLocalRpcService to the price module's
 * PurchaseInformationRecordsRpcService. It covers batch insert, cancellation by source,
 * effective-record lookups and filtered list queries. Each method forwards its arguments in
 * declared order with no conversion. Callers must therefore match the delegate's parameter order
 * exactly, especially where several String parameters sit side by side and a swapped pair would
 * still compile.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.service.PurchaseInformationRecordsRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseInformationRecordsRpcSingleService implements PurchaseInformationRecordsLocalRpcService {
    @Resource
    private PurchaseInformationRecordsRpcService purchaseInformationRecordsRpcService;

    @Override
    public void insertBatchSomeColumn(List<PurchaseInformationRecordsDTO> recordsDTOList) {
        purchaseInformationRecordsRpcService.insertBatchSomeColumn(recordsDTOList);
    }

    @Override
    public void cancelBySourceNumber(String sourceType, String sourceNumber, List<String> sourceItemNumberList) {
        purchaseInformationRecordsRpcService.cancelBySourceNumber(sourceType, sourceNumber, sourceItemNumberList);
    }

    @Override
    public PurchaseInformationRecordsDTO getEffectiveRecord(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount) {
        return purchaseInformationRecordsRpcService.getEffectiveRecord(materialNumber, materialGroup, factory, purchaseOrg, toElsAccount);
    }
    @Override
    public List<String> checkPriceForSome(List<String> stringList) {
        return purchaseInformationRecordsRpcService.checkPriceForSome(stringList);
    }

    @Override
    public List<PurchaseInformationRecordsDTO> getEffectiveRecordList(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount) {
        return purchaseInformationRecordsRpcService.getEffectiveRecordList( materialNumber,  materialGroup,  factory,  purchaseOrg,  toElsAccount);
    }

    @Override
    public List<PurchaseInformationRecordsDTO> selectList(List<String> toElsAccount, String auditStatus, String recordStatus, Date effectiveDate, Date expiryDate, String materialNumber, String purchaseOrg, String factory) {
        return purchaseInformationRecordsRpcService.selectList( toElsAccount,  auditStatus,  recordStatus,  effectiveDate,  expiryDate,  materialNumber,  purchaseOrg,  factory);
    }

    @Override
    public List<PurchaseInformationRecordsDTO> selectListNoOrg(String auditStatus, String recordStatus, Date effectiveDate, Date expiryDate, List<String> materialNumber) {
        return purchaseInformationRecordsRpcService.selectListNoOrg(auditStatus,  recordStatus,  effectiveDate,  expiryDate,  materialNumber);
    }
}
