package com.selbelor.common.constant;

/**
 * 调用接口类型常量类
 *
 */
public interface SrmInterfaceCodeConstantDTO {

    //销售采购信息记录推送ERP
    String SALE_PURCHASE_INFORMATIONRECORDS_TO_ERP = "salePurchaseInformationRecordsToErp";
    //提交到ERP
    String PURCHASE_INFORMATIONRECORDS_SUBMIT_TO_ERP = "purchaseInformationRecordsSubmitToErp";
    //审核到ERP
    String PURCHASE_INFORMATIONRECORDS_AUDIT_TO_ERP = "purchaseInformationRecordsAuditToErp";
    //反审核到ERP
    String PURCHASE_INFORMATIONRECORDS_UNAUDIT_TO_ERP = "purchaseInformationRecordsUnauditToErp";
    //禁用到ERP
    String PURCHASE_INFORMATIONRECORDS_FORBID_TO_ERP = "purchaseInformationRecordsForbidToErp";
    //解禁到ERP
    String PURCHASE_INFORMATIONRECORDS_THAW_TO_ERP = "purchaseInformationRecordsThawToErp";
    //plm文件下载到SRM
    String PLM_DOCUMENT_DOWNLOAD_TO_SRM = "plmDocumentDownloadToSrm";
}
