package com.selbelor.modules.extend.api.service;

/**
 * @desc: 采购需求行
 */
public interface PurchaseRequestItemExtendService {

    /**根据需求单号删除需求单行*/
    void deleteByDocumentNumber(String documentNumber);
}
