/*
 * Maps each integration interface type code to the name of the Spring bean that implements it, and
 * looks a constant up by that code with getByType. The code and the constant name are separate
 * values, so lookup goes by code only.
 */
package com.selbelor.modules.integration.enumerate;

import com.selbelor.common.util.ConvertUtils;

/**
 * @Description: 接口服务实现枚举
 */
public enum InterfaceEnum {

    /**
     * Each entry lists the type code first and the implementing bean name second.
     */
    OA_SUPPLIER_STANDARD("OA_SUPPLIER_STANDARD", "supplierUpToStandardCreateFromOA"), //OA供应商验收单创建
    OA_MATERIAL_SOURCE("OA_MATERIAL_SOURCE", "materialSourceCreateFromOA"), //OA专供创建
    OA_ENQUIRY_TO_SRM("OA_ENQUIRY_TO_SRM", "oaToSrmEnquiryServiceImpl"), //OA询报价单主(子)表新增同步接口
    OA_MATERIAL_CATE_TO_SRM("OA_MATERIAL_CATE_TO_SRM", "oaToSrmMaterialCategoryServiceImpl"), //OA物料组变更单同步至SRM
    /**
     * From here on the constant name differs from its code: MATERIAL is found by
     * "SAP_MATERIAL_TO_SRM", and getByType("MATERIAL") returns null.
     */
    MATERIAL("SAP_MATERIAL_TO_SRM", "sapToSrmMaterialServiceImpl"), //物料同步接口
    DEMAND_FORECAST("SAP_DEMAND_FORECAST_TO_SRM", "sapToSrmDemandForecastServiceImpl"), //MRP需求预测同步接口
    SAP_ORDER_TO_SRM("SAP_ORDER_TO_SRM", "purchaseOrderSyncServiceImpl"), //SAP订单同步到SRM
    ORGANIZATION("MDM_ORG_TO_SRM", "organizationOpenApiServiceImpl"), //MDM组织同步接口
    DICT("SRM_DICT_TO_MDM", "srmDictToMdmServiceImpl"), //SRM字典数据同步到MDM接口
    PURCHASE_MATERIAL("SRM_PURCHASE_MATERIAL_TO_MDM", "srmPurchaseMaterialToMdmServiceImpl"), //SRM可采物料同步到MDM接口
    /**
     * PURCHASE_REQUEST_CREATE, SAP_DEMAND_TO_SRM and PURCHASE_REQUEST_CHANGE all resolve to
     * sapToSrmRequestServiceImpl, so one bean name serves three different codes.
     */
    PURCHASE_REQUEST_CREATE("SAP_PURCHASE_CREATE_TO_SRM", "sapToSrmRequestServiceImpl"), //SAP按订单创建采购申请同步接口
    SAP_DEMAND_TO_SRM("SAP_DEMAND_TO_SRM", "sapToSrmRequestServiceImpl"), //SAP未交货需求同步到SRM接口
    SAP_VOUCHER_TO_SRM("SAP_VOUCHER_TO_SRM", "sapToSrmVoucherServiceImpl"), //SAP未清发票和清账凭证同步到SRM接口
    SAP_INBOUND_DELIVERY_TO_SRM("SAP_INBOUND_DELIVERY_TO_SRM", "sapToSrmInboundDeliveryServiceImpl"), //SAP入库单同步到SRM接口
    PURCHASE_REQUEST_CHANGE("SAP_PURCHASE_CHANGE_TO_SRM", "sapToSrmRequestServiceImpl"), //SAP按订单变更采购申请同步接口
    PURCHASE_MATERIAL_ALL("SRM_PURCHASE_MATERIAL_TO_MDM_ALL", "srmPurchaseMaterialToMdmAllServiceImpl"), //SRM可采物料全量同步
    PURCHASE_MATERIAL_TYPE("SRM_PURCHASE_MATERIAL_TYPE_TO_MDM", "srmPurchaseMaterialTypeToMdmServiceImpl"), //SRM物料品类同步到MDM接口
    PURCHASE_MATERIAL_TYPE_ALL("SRM_PURCHASE_MATERIAL_TYPE_TO_MDM_ALL", "srmPurchaseMaterialTypeToMdmAllServiceImpl"), //SRM物料品类全量同步到MDM接口
    SUPPLIER("SRM_SUPPLIER_TO_MDM", "srmPurchaseMaterialTypeToMdmAllServiceImpl"), //SRM供应商同步到MDM接口
    SUPPLIER_ALL("SRM_SUPPLIER_TO_MDM_ALL", "srmSupplierToMdmALLServiceImpl"), //SRM供应商全量同步到MDM接口
    MDM_DICT_TO_SRM("MDM_DICT_TO_SRM", "mdmDictToSrmOpenApiServiceImpl"), //MDM字典同步接口
    SRM_UFLO_TASK_TO_MDM("SRM_UFLO_TASK_TO_MDM", "srmUfloTaskToMdmServiceImpl"), //SRM工作流实例任务同步到MDM接口
    MDM_JG_TO_SRM("MDM_JG_TO_SRM", "mdmJGToSrmOpenApiServiceImpl"), //MDM集团采购组织同步接口
    USERS("MDM_USERS_TO_SRM","userInfoOpenApiServiceImpl"),  //用户信息同步接口
    /**
     * The constant name is lower camel case, matching its type code "getToken", unlike the other
     * constants.
     */
    getToken("getToken","ssoTokenServiceImpl"),  //srm获取sso接口
    OA_PURCHASEDEMAND_POOL_CREATE("OA_PURCHASEDEMAND_POOL_CREATE","oaToSrmRequestServiceImpl"),
    OA_SECN_QUERY("OA_SECN_QUERY","purchaseQualityChangeServiceApiImpl"),
    OA_STATE_ADJUST_CREATE("OA_STATE_ADJUST_CREATE","purchaseStateAdjustHeadCreateServiceImpl"),
    OA_STATE_ADJUST_QUERY("OA_STATE_ADJUST_QUERY","purchaseStateAdjustHeadQueryServiceApiImpl"),
    OA_8D_CREATE("OA_8D_CREATE","purchaseEightDisciplinesZeroCreateServiceImpl"),
    OA_8D_QUERY("OA_8D_QUERY","purchaseEightDisciplinesZeroQueryServiceApiImpl"),
    OA_PPAP_CREATE("OA_PPAP_CREATE","purchasePpapHeadCreateServiceImpl"),
    OA_PPAP_QUERY("OA_PPAP_QUERY","purchasePpapHeadQueryServiceApiImpl"),
    OA_MATERIAL_GROUP_RELATION("OA_MATERIAL_GROUP_RELATION","materialGroupRelationQueryServiceApiImpl"),
    OA_APPROVAL_CALLBACK("OA_APPROVAL_CALLBACK", "oaCallBackCommonServiceImpl"), //OA审批回调接口
    OA_SUPPLIER_FROZEN("OA_SUPPLIER_FROZEN", "supplierFrozenServiceApiImpl"), //OA供应商冻结/解冻
    /**
     * The lone semicolon ends the constant list, so a new constant can be added above it with a
     * trailing comma, without editing the previous line.
     */
    ;

    /**
     * 接口类别
     */
    private String type;

    /**
     * 实现类bean名称
     */
    private String implBeanName;

    private InterfaceEnum(String type, String implBeanName) {
        this.type = type;
        this.implBeanName = implBeanName;
    }

    public String getType() {
        return type;
    }

    /**
     * Enum constants are single shared instances, so a setter call changes the value every user of
     * that constant sees for the rest of the run, including later getByType lookups.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getImplBeanName() {
        return implBeanName;
    }

    public void setImplBeanName(String implBeanName) {
        this.implBeanName = implBeanName;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument exactly, case included. An argument ConvertUtils.isEmpty rejects, or an unknown
     * code, gives null, so callers must handle null. The declared codes are all distinct, so at
     * most one constant can match unless a setter changes one.
     */
    public static InterfaceEnum getByType(String type) {
        if (ConvertUtils.isEmpty(type)) {
            return null;
        }
        for (InterfaceEnum val : values()) {
            if (val.getType().equals(type)) {
                return val;
            }
        }
        return null;
    }
}
