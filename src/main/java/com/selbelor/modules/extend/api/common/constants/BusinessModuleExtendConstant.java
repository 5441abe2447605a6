package com.selbelor.modules.extend.api.common.constants;

import com.selbelor.common.constant.BusinessModuleConstant;

/**
 * 扩展业务模块常量
 */
public class BusinessModuleExtendConstant implements BusinessModuleConstant {
    /**
     * 物料包库存
     */
    public static final String MATERIAL_PACKAGE_INVENTORY = "materialPackageInventory";

    /**
     * 需求收纳
     */
    public static final String DEMAND_SUBMISSION = "demandSubmission";

    /**
     * 邮件配置
     */
    public static final String RAFFLES_EMAIL_CONFIG = "elsRafflesEmailConfig";
}
