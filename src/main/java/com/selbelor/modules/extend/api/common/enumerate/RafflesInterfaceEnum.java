/*
 * Registers each scheduled or push integration call with three strings: the internal interface
 * code, the source system, which is either "ifs" or "oa", and the operation name on that remote
 * system. Callers pick a constant and read the three codes through the getters. The fields are set
 * only by the constructor and are never changed afterwards.
 */
package com.selbelor.modules.extend.api.common.enumerate;

/**
 * 接口枚举
 */
public enum RafflesInterfaceEnum {
    /**
     * 定时拉取汇率
     */
    GET_CURRENCY("syncExchangeByIFS","ifs","GetCurrency"),
    /**
     * 定时拉取项目
     */
    GET_PROJECT("syncProjectByIFS","ifs","GetProjectList"),
    /**
     * 定时拉取公司代码和领域
     */
    GET_COMPANY_AND_DOMAIN("syncCompanyAndDomainByIFS","ifs","GetContract"),
    /**
     * 供应商数据推送IFS
     */
    SUPPLIER_DATA_PUSH_IFS("pushSupplierDataToIFS","ifs","SupplierInfo"),
    /**
     * 定时拉取税码
     */
    GET_TAX("syncTaxByIFS","ifs","GetTaxRate"),
    /**
     * OA供应商数据新增同步
     */
    OA_RELATIVE_ADD("addRelativeByOA","oa","addRelative"),
    /**
     * OA供应商数据修改同步
     */
    OA_RELATIVE_UPDATE("changeRelativeByOA","oa","changeRelative"),

    /**
     * 订单状态变更推送至IFS
     */
    PO_STATUS_CHG_PUSH_IFS("poStatusChg","ifs","PoStatusChg"),

    /**
     * 推送到货通知信息至IFS
     */
    PUSH_DELIVERY_INFO_TO_IFS("pushDeliveryInfo","ifs","PurDiveryInfo"),

    /**
     * 推送大包装单至IFS
     */
    PUSH_LARGE_PACKAGE_DELIVERY_INFO_TO_IFS("PushLargePackageDeliveryInfo","ifs","BigPkgReport"),

    /**
     * 推送取消挂到货通知单至IFS
     */
    DEL_DELIVERY_INFO_TO_IFS("delDeliveryInfo","ifs","DelDiveryInfo"),

    /**
     * 待办推送OA
     */
    OA_TODO_PUSH("sendTodoByOA","oa","sendTodo"),

    /**
     * 待办删除推送OA
     */
    OA_DELETE_TODO_PUSH("deleteTodoByOA","oa","deleteTodo"),

    /**
     * 更新待办已办状态推送OA
     */
    OA_DONE_PUSH("setTodoDoneByOA","oa","setTodoDone"),

    /**
     * Internal code pushEnquiry2PoByIFS, sent to IFS as the remote operation QuotationOrderNew.
     */
    PUSH_ENQUIRY_2_PO_TO_IFS("pushEnquiry2PoByIFS","ifs","QuotationOrderNew"),

    /**
     * Internal code pushPaymentByIFS, sent to IFS as the remote operation PaymentTermsNew.
     */
    PUSH_PAYMENT_TO_IFS("pushPaymentByIFS","ifs","PaymentTermsNew");

    /**
     * Internal code, such as syncExchangeByIFS; no two constants share one.
     */
    private String interfaceCode;
    /**
     * Source system label, either "ifs" or "oa" in every constant.
     */
    private String source;
    /**
     * Operation name on the remote side, such as GetCurrency for GET_CURRENCY.
     */
    private String thirdInterfaceCode;

    RafflesInterfaceEnum(String interfaceCode, String source, String thirdInterfaceCode) {
        this.interfaceCode = interfaceCode;
        this.source = source;
        this.thirdInterfaceCode = thirdInterfaceCode;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public String getSource() {
        return source;
    }

    public String getThirdInterfaceCode() {
        return thirdInterfaceCode;
    }
}
