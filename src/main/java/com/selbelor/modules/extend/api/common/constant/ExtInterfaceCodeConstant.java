/*
 * Collects the string codes that name external interface calls, token requests, message templates
 * and sync jobs, so callers share one literal instead of repeating it. Interface fields are
 * implicitly public static final, so any class that implements or imports this interface reads
 * them as constants.
 */
package com.selbelor.modules.extend.api.common.constant;

public interface ExtInterfaceCodeConstant {
    String PUSH_ORDER_BY_MANUAL = "pushOrderToERPByManual";
    String GET_BOND_FROM_SAP = "getBondFromSap";
    String CREDIT_CODE = "getCreditCodeFromMDM";
    String PUSH_GSP_BY_MANUAL = "pushGSPToERPByManual";
    String PUSH_MAIN_DATA_BY_MANUAL = "pushMainDataToMdmByManual";
    String PUSH_SUPPLIER_DATA_BY_MANUAL = "pushSupplierDataToMdm";
    String UPDATE_MAIN_DATA_BY_MANUAL = "updateMainDataToMdmByManual";
    String INTFID_GSPI001 = "GSPI001";
    String GET_SAP_TOKEN = "getSapToken";
    String GET_OA_TOKEN = "getOaToken";
    String GET_MDM_TOKEN = "getMdmToken";
    String CREDIT_CODE_TOKEN = "getCreditCodeToken"; //统一信用代码token编码
    String PUSH_TMXF_BY_MANUAL = "pushTmToWmsByManual";
    String WMS_BATCH_NO_APPLY = "wmsBatchNoApply";
    String ELS_SPECIAL_PURCHASE = "ELS_SPECIAL_PURCHASE"; //特采单申请消息模板
    String PUSH_OEM_BY_MANUAL = "pushOemToWmsByManual";
    String PURCHASE_SPECIAL_REQUEST = "purchaseSpecialRequest"; // 特采单申请消息类型
    String SYNC_TO_OA = "synchrozeSpcnToOA";
    String PUSH_PRICE_TO_SAP = "pushPriceToSap";
    String ADVANCE_PAYMENT_APPLY_TO_SAP = "advancePaymentApplyToSap";
    String PUSH_INFO_TO_SAP = "pushInfoToSap";
    String ASSET_PENDING_SYNC_OA = "assetPendingSyncOAJob";
    String PUSH_JS_INVOICE_TO_SAP = "pushJsInvoiceToSap";
    String PUSH_PREFABRICATION_INVOICE_TO_SAP = "pushPreInvoiceToSap";

    /**
     * 同步工程问题单到OA
     */
    String ENGINEERING_QUESTION_SYNC_OA = "synchrozeEngineeringQuestionToOA";

    /**
     * Constant names and values do not always match: GET_EXCHANGE_RATE holds currencyRate and
     * CREDIT_CODE holds getCreditCodeFromMDM, so trace usages by the value string.
     */
    String GET_EXCHANGE_RATE = "currencyRate";
}
