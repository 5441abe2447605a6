/*
 * Remote contract that writes price information records, sourcing, change or supplementary
 * agreement bills, enquiries and contracts into a life report form; every method returns void.
 */
package com.selbelor.modules.price.api.service;

import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

/**
 * A bill's material numbers are passed as one String rather than as a list.
 */
public interface PurchasePricesReportFormRpcService {

    /**
    * @param purchaseInformationRecordsDTO 价格信息记录
    */
    void savePurchaseMainPricesToLifeReportForm(PurchaseInformationRecordsDTO purchaseInformationRecordsDTO);

    /**
     * 保存单据信息到报表（寻源/变更/补录协议）
     * @param orgCode
     * @param materialNumbers
     */
    void saveBillInfoToLifeReprtForm(String id,String billType,String elsAccount,String orgCode,String materialNumbers);
    
    /**
    * 保存询价信息到报表
    */
    void saveEnquiryInfoToLifeReportForm(String elsAccount, String orgCode, String materialNumber, String type, String id, String supplierCode, String currency, String stage);
    
    /**
    * 保存合同信息到报表
    */
    void saveContractInfoToLifeReportForm(String elsAccount, String contractCode, String orgCode);
}
