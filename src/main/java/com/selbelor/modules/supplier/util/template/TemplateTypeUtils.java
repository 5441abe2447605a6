package com.selbelor.modules.supplier.util.template;

/**
 * @description: 模板类型工具类
 */
public class TemplateTypeUtils {

    // 平台交易价改价模板
    public static final String TEMPLATE_NUMBER_TC2022060701 = "TC2022060701";
    // 变更合约单价模板
    public static final String TEMPLATE_NUMBER_TC2022060702 = "TC2022060702";
    // 变更类目单价模板
    public static final String TEMPLATE_NUMBER_TC2022060703 = "TC2022060703";
    // 变更区域折扣率模板
    public static final String TEMPLATE_NUMBER_TC2022060704 = "TC2022060704";
    // 调整区域电建金额模板
    public static final String TEMPLATE_NUMBER_TC2022060705 = "TC2022060705";
    // 调整区域物流金额模板
    public static final String TEMPLATE_NUMBER_TC2022060706 = "TC2022060706";
    // 供应商信息修改引用方式
    public static final String TEMPLATE_NUMBER_TC2022042801 = "TC2022042801";
}
