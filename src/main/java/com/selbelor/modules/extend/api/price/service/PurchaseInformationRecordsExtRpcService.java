package com.selbelor.modules.extend.api.price.service;

/**
 * 采购信息记录扩展服务
 */
public interface PurchaseInformationRecordsExtRpcService {


    /**
     * 作废采购信息记录
     */
    void cancelEffectiveRecordByAccount(String supplierAccount);


}
