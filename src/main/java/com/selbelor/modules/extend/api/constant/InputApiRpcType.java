/*
 * Collects string keys, one per inbound interface, so callers can pick an interface by name rather
 * than by a scattered literal. Each value is a plain identifier, and most end in Sync. A few end
 * in Impl instead, such as mainDataCodeTypeImpl and purchaseMaterialQueryOpenServiceImpl, while
 * others read as actions, such as wmsCreateDelivery and getBulkPriceData. Changing a value changes
 * the key that callers send or match, so callers that use the old literal would stop matching.
 */
package com.selbelor.modules.extend.api.constant;

/**
 * @Description: 外部接口定义
 */
public class InputApiRpcType {

    /**
     * 同步账号信息
     */
    public static final String SYNC_ACCOUNT = "syncAccountOpenApiRpc";
    /**
     * 同步成本中心
     */
    public static final String COST_CENTER = "costCenterSync";

    /**
     * 同步物料编码
     */
    public static final String MATERIAL_CODE = "materialCodeSync";

    /**
     * 同步BP汇率
     */
    public static final String BP_RATE = "bpRateSync";

    /**
     * BOM同步
     */
    public static final String BOM_SYNC = "purchaseBomSync";

    /**
     * Key for the material draw sync interface, following the usual Sync suffix.
     */
    public static final String MATERIAL_DRAW_SYNC = "materialDrawSync";

    /**
     * 推送预测到订单中间表
     */
    public static final String FORECAST_DETAIL_INTERMEDIATE_SYNC = "forecastDetailIntermediateSync";

    /**
     *  主数据编码类型
     */
    public static final String MAIN_DATA_CODE_TYPE = "mainDataCodeTypeImpl";

    /**
     *  同步采购申请
     */
    public static final String PURCHASE_REQUEST_SYNC = "purchaseRequestInfoSync";

    /**
     * Key for the SRM save-operator-plan-data interface, also named with the Sync suffix.
     */
    public static final String SRM_SAVE_OPERATOR_PLAN_DATA = "srmSaveOperatorPlanDataSync";

    /**
     * 同步供应商银行网点
     */
    public static final String SUPPLIER_BANK_OUTLET_SYNC = "supplierBankOutletSync";

    /**
     * SAP付款申请同步到SRM
     */
    public static final String PAYMENT_APPLY_SAP_TO_SRM = "paymentApplySAPToSRM";

    /**
     * 同步采购凭证
     */
    public static final String PURCHASE_VOUCHERS_YNC = "purchaseVoucherSync";

    /**
     * 物料查询开放服务
     */
    public static final String MATERIAL_QUERY_OPEN_SERVICE = "purchaseMaterialQueryOpenServiceImpl";

    /**
     * 取消发货单同步
     */
    public static final String OPERATION_CANCEL_DELIVERY_SYNC = "operationCancelDeliverySync";

    /**
     * wms创建送货通知
     */
    public static final String WMS_CREATE_DELIVERY = "wmsCreateDelivery";

    /**
     * wms修改送货通知
     */
    public static final String WMS_UPDATE_DELIVERY = "wmsUpdateDelivery";

    /**
     * sap修改送货通知
     */
    public static final String SAP_UPDATE_DELIVERY = "sapUpdateDelivery";

    /**
     * Key for fetching bulk price data; its value is a verb phrase rather than a Sync name.
     */
    public static final String GET_BULK_PRICE_DATA = "getBulkPriceData";

    /**
     * 采购送检单
     */
    public static final String PURCHASE_INSPECTION_APP = "purchaseInspectionApp";

    /**
     * Key for the operation arrange sync interface.
     */
    public static final String GET_OPERATION_ARRANGE_SYNC = "getOperationArrangeSync";

}
