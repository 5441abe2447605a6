/*
 * Maps OA approval callbacks to the name of the Spring bean that handles each one. A callback can
 * be found by its numeric-string type code ("1" to "9") with getByType, or by its business type
 * name with getbYBusinessType. Both lookups scan the constants in declaration order and return the
 * first match, or null.
 */
package com.selbelor.modules.integration.enumerate;

import com.selbelor.common.util.ConvertUtils;

/**
 * @Description: OA回调处理接口实现枚举
 */
public enum OaCallbackEnum {

    OA_PUBLISH_EBIDDING_ADAPTER("1", "oaResultEbiddingAdapter", "resultEbidding"), //OA寻源公告相关回调
    OA_PUBLISH_BIDDING_ADAPTER("2", "oaResultBiddingAdapter", "resultBidding"), //OA寻源结果相关回调
    OA_SUPPLIER_QUALIFICATION_ADAPTER("3", "oaSupplierQualificationAdapter", "supplierSAPAudit"), //OA准入资质供应商同步回调
    /**
     * This business type starts with a capital letter, and matching is case-sensitive, so
     * "supplierInfoChange" finds nothing.
     */
    OA_SUPPLIER_INFO_CHANGE_ADAPTER("4", "oaSupplierInfoChangeAdapter", "SupplierInfoChange"), //OA供应商信息维护OA审批单回调
    OA_PERFORMANCE_REPORT_ADAPTER("5", "oaPerformanceReportAdapter", "performanceReport"), //OA履约报告OA审批单回调
    OA_ORDER_ADAPTER("6", "oaOrderAdapter", "order"), //OA订单OA审批单回调
    /**
     * Constants 7 and 9 have an empty business type; their distinct codes "7" and "9" find them
     * through getByType.
     */
    OA_MATERIAL_CATEGORY_SUPPLIER_CHANGE_ADAPTER("7", "oaMaterialCategorySupplierHeadChangeAdapter", ""), //OA变更供应商物料组OA审批单回调
    OA_MATERIAL_CATEGORY_CHANGE_ADAPTER("8", "oaMaterialCategoryChangeAdapter", "materialCategoryChangeAudit"), //OA变更物料组OA审批单回调
    OA_PURCHASE_CHANGE_ADAPTER("9", "oaPurchaseChangeAdapter", ""), //OA采购订单金额/工厂变更采购工厂金额变更回调


    ;

    OaCallbackEnum(String type, String implBeanName, String businessType) {
        this.type = type;
        this.implBeanName = implBeanName;
        this.businessType = businessType;
    }

    /**
     * 接口类别
     */
    private String type;

    /**
     * 实现类bean名称
     */
    private String implBeanName;

    /**
     * 业务类型
     */
    private String businessType;

    public String getType() {
        return type;
    }

    /**
     * Setters change the shared enum constant itself, so new values are seen by every later lookup
     * and caller.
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

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Exact string match on the code: "6" returns OA_ORDER_ADAPTER, while "06" or an unknown code
     * returns null.
     */
    public static OaCallbackEnum getByType(String type) {
        if (ConvertUtils.isEmpty(type)) {
            return null;
        }
        for (OaCallbackEnum val : values()) {
            if (val.getType().equals(type)) {
                return val;
            }
        }
        return null;
    }

    /**
     * Returns the first constant whose business type equals the argument exactly. For example,
     * "order" gives OA_ORDER_ADAPTER, and "Order" gives null. An argument ConvertUtils.isEmpty
     * rejects returns null before the scan.
     */
    public static OaCallbackEnum getbYBusinessType (String businessType) {
        if (ConvertUtils.isEmpty(businessType)) {
            return null;
        }
        for (OaCallbackEnum val : values()) {
            if (val.getBusinessType().equals(businessType)) {
                return val;
            }
        }
        return null;
    }
}
