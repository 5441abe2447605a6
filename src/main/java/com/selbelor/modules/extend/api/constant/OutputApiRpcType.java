package com.selbelor.modules.extend.api.constant;

/**
 * @Description: 外部接口定义
 */
public class OutputApiRpcType {

    /**
     * 推送供应商到SAP
     */
    public static final String PUSH_SUPPLIER_MASTER_TO_SAP = "pushSupplierMasterToSAP";


    /**
     * 传销售订单给 PC
     */
    public static final String PUSH_SALE_ORDER_TO_PC = "pushSaleOrderToPC";

    /**
     * 销售订单同步到SAP
     */
    public static final String PUSH_SALE_ORDER_TO_SAP = "pushSaleOrderToSAP";

    /**
     * 推送价格主数据给SAP
     */
    public static final String PUSH_PRICE_MAIN_DATA_TO_SAP = "pushPriceMainDataToSAP";

    /**
     * 更改交货时间
     */
    public static final String MODIFY_APPOINTMENT_DATE = "modifyAppointmentDate";

    /**
     * 查询物料及分类
     */
    public static final String SEARCH_MATERIAL_AND_CATEGORIES = "searchMaterialAndCategories";

    /**
     * 采购需求删除同步
     */
    public static final String PURCHASER_REQUEST_SYN_DELETE = "purchaserRequestSynDelete";

    /**
     * 发票传给OCR
     */
    public static final String INVOICE_TO_OCR = "invoiceToOCR";

    /**
     * 虚拟仓数据传递给SAP
     */
    public static final String VIRTUAL_WAREHOUSE_TO_SAP = "virtualWarehouseToSAP";

    /**
     * 对账单推送到SAP
     */
    public static final String PUSH_RECONCILIATION_TO_SAP = "pushReconciliationToSap";

    /**
     * 发票取消通知SAP
     */
    public static final String INVOICES_CANCELLATION_TO_SAP = "invoicesCancellationToSAP";

    /**
     * 交货时间推送到OC
     */
    public static final String DELIVERY_TIME_AND_SEND_TO_OC = "deliveryTimeAndSendToOC";

    /**
     * 付款单推送到SAP
     */
    public static final String PAYMENT_ORDER_TO_SAP = "paymentOrderToSAP";

    /**
     * 发货推送到OC
     */
    public static final String PUSH_DELIVERY_TO_OC = "pushDeliveryToOc";
    /**
     * send delivery to SAP
     */
    public static final String PUSH_DELIVERY_TO_SAP = "pushDeliveryToSap";

    /**
     * 发货单同步到WMS
     */
    public static final String PUSH_DELIVERY_TO_WMS = "pushDeliveryToWms";

    /**
     * 品质检查结果传送给WMS
     */
    public static final String QUALITY_RESULTS_TO_WMS = "qualityResultsToWMS";


    /**
     * IQC退货申请传给OA
     */
    public static final String APPLY_RETURN_IQC_TO_OA = "ApplyReturnIQCToOA";

    /**
     * 从OA获取人员信息
     */
    public static final String GET_PERSONNEL_INFORMATION_TO_OA = "getPersonnelInformationToOA";

}
