package com.selbelor.modules.order.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单生成配置：按 物料组(configTypeValue) + 需求单类型 + 行项目类型 匹配需求行，决定生成订单所用的
 * 订单类型、模板及价格、数量规则。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderGenarateConfigDTO extends BaseDTO {

    /**
     * equals and hashCode cover only the fields declared here, not those of BaseDTO, so two
     * configs with the same values here compare equal.
     */
    private static final long serialVersionUID = 1L;

    /** 配置类型值（物料组），为空表示通用 */
    private String configTypeValue;

    /** 需求单类型 */
    private String purchaseRequestType;

    /** 需求行项目类型 */
    private String itemPurchaseType;

    /** 订单类型 */
    private String orderType;

    /** 模板编号 */
    private String templateNumber;

    /** 模板名称 */
    private String templateName;

    /** 模板版本 */
    private String templateVersion;

    /** 模板账号 */
    private String templateAccount;

    /** 数量条件 */
    private String quantityCondition;

    /** 价格信息（价格控制） */
    private String priceInfo;

    /** 退货数量规则 */
    private String quantityReturn;
}
