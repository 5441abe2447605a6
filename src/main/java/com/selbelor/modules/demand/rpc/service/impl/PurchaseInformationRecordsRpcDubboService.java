/*
 * Reads and writes price information records held by another module, forwarding each call with
 * unchanged arguments to PurchaseInformationRecordsRpcService as resolved through SrmRpcUtil.
 * Writes cover batch insert and cancellation by source document. Reads find effective records by
 * material, group, factory, organisation and account, or list them by status and date range.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.service.PurchaseInformationRecordsRpcService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 价格信息记录-价格更新接口类
 */
@Service
public class PurchaseInformationRecordsRpcDubboService implements PurchaseInformationRecordsLocalRpcService {

    @Override
    public void insertBatchSomeColumn(List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOList) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).insertBatchSomeColumn(purchaseInformationRecordsDTOList);
    }

    /**
     * All three keys go to the remote cancel call together. Nothing is checked here, so an empty
     * or null item number list is passed on as it is.
     */
    @Override
    public void cancelBySourceNumber(String sourceType, String sourceNumber, List<String> itemNumberList) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).cancelBySourceNumber(sourceType, sourceNumber, itemNumberList);
    }

    /**
     * Returns a single record for the five lookup keys. getEffectiveRecordList below takes the
     * same five keys but returns a list.
     */
    @Override
    public PurchaseInformationRecordsDTO getEffectiveRecord(String materialNumber, String materialGroup, String factory,
                                                            String purchaseOrg, String toElsAccount) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).getEffectiveRecord(materialNumber, materialGroup, factory, purchaseOrg, toElsAccount);
    }

    /**
     * Sends a list of strings and gets a list of strings back from the remote price check. No
     * mapping is added on this side.
     */
    @Override
    public List<String> checkPriceForSome(List<String> stringList) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).checkPriceForSome(stringList);
    }

    @Override
    public List<PurchaseInformationRecordsDTO> getEffectiveRecordList(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).getEffectiveRecordList(materialNumber, materialGroup, factory, purchaseOrg, toElsAccount);
    }

    /**
     * Filters on several accounts at once, plus the two status fields, a date window, material,
     * organisation and factory. selectListNoOrg drops the account, organisation and factory
     * filters and takes many material numbers instead.
     */
    @Override
    public List<PurchaseInformationRecordsDTO> selectList(List<String> toElsAccount, String auditStatus, String recordStatus,
                                                          Date effectiveDate, Date expiryDate, String materialNumber, String purchaseOrg, String factory) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).selectList(toElsAccount, auditStatus, recordStatus, effectiveDate, expiryDate, materialNumber, purchaseOrg, factory);
    }

    @Override
    public List<PurchaseInformationRecordsDTO> selectListNoOrg(String auditStatus, String recordStatus,
                                                               Date effectiveDate, Date expiryDate, List<String> materialNumber) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).selectListNoOrg(auditStatus, recordStatus, effectiveDate, expiryDate, materialNumber);
    }
}
