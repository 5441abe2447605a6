/*
 * Carries one purchase strategy as a flat set of strings. It holds the template the strategy was
 * built from, the strategy's own code and name, and the factory, purchasing organization and
 * category it applies to. It also holds the purchase method and, for each downstream document from
 * purchase request through contract, order, delivery, receipt, inspection, charges,
 * reconciliation, invoice, payment, enquiry, tender and e-bidding, a template code plus a display
 * name. Nothing here validates a field or derives one field from another, so whoever sets a
 * template code must also set its matching name.
 */
package com.selbelor.modules.strategy.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from the fields below. With
 * chain set to true each setter returns this, so a DTO can be filled in one expression such as new
 * PurchaseStrategyDTO().setStrategyCode(c).setStrategyName(n). Because callSuper keeps its default
 * of false, equals and hashCode compare only the fields declared in this class. Two instances that
 * differ only in BaseDTO fields therefore count as equal.
 */
@Data
@Accessors(chain = true)
public class PurchaseStrategyDTO extends BaseDTO {
    /**
     * Under Java serialization this fixed value replaces the identifier that would otherwise be
     * computed from the class's shape, so adding a field does not change it. Altering the number
     * makes data written under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every field from here down carries a FieldDescribe label holding the same Chinese text as
     * its Javadoc. Template references come in pairs: the field ending in TemplateNumber holds the
     * code, and the one ending in TemplateNumberName holds its label. status and versionCode are
     * Strings even though their labels describe numbers (status 1, 0 or -1; version starting at
     * 0), so comparisons must be on text, for example "-1".equals(status). templateVersion, by
     * contrast, is an Integer. fbk1 to fbk15 are spare strings that are given no meaning here.
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    /**
     * 模板名称
     */
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /**
     * 模板版本
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**
     * 采购策略编码
     */
    @FieldDescribe(name = "采购策略编码")
    private String strategyCode;

    /**
     * 采购策略名称
     */
    @FieldDescribe(name = "采购策略名称")
    private String strategyName;

    /**
     * 所属工厂编码
     */
    @FieldDescribe(name = "所属工厂编码")
    private String factoryCode;
    /**
     * 所属工厂名称
     */
    @FieldDescribe(name = "所属工厂名称")
    private String factoryName;

    /**
     * 采购组织编码
     */
    @FieldDescribe(name = "采购组织编码")
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    @FieldDescribe(name = "采购组织名称")
    private String purchaseOrgName;

    /**
     * 品类编码
     */
    @FieldDescribe(name = "品类编码")
    private String categoryCode;

    /**
     * 品类名称
     */
    @FieldDescribe(name = "品类名称")
    private String categoryName;

    /**
     * 采购方式
     */
    @FieldDescribe(name = "采购方式")
    private String purchaseWay;

    /**
     * 采购申请模板名称
     */
    @FieldDescribe(name = "采购申请模版名称")
    private String requestTemplateNumberName;

    /**
     * 采购申请模板
     */
    @FieldDescribe(name = "采购申请模版")
    private String requestTemplateNumber;

    /**
     * 合同模板名称
     */
    @FieldDescribe(name = "合同模版名称")
    private String contractTemplateNumberName;

    /**
     * 合同模板
     */
    @FieldDescribe(name = "合同模版")
    private String contractTemplateNumber;

    /**
     * 送货通知单模板名称
     */
    @FieldDescribe(name = "送货通知单模版名称")
    private String deliveryTemplateNumberName;

    /**
     * 送货通知单模板
     */
    @FieldDescribe(name = "送货通知单模版")
    private String deliveryTemplateNumber;

    /**
     * 订单模板名称
     */
    @FieldDescribe(name = "订单模版名称")
    private String orderTemplateNumberName;

    /**
     * 订单模板
     */
    @FieldDescribe(name = "订单模版")
    private String orderTemplateNumber;

    /**
     * 收货模板名称
     */
    @FieldDescribe(name = "收货模版名称")
    private String receiveTemplateNumberName;

    /**
     * 收货模板
     */
    @FieldDescribe(name = "收货模版")
    private String receiveTemplateNumber;

    /**
     * 质检模板名称
     */
    @FieldDescribe(name = "质检模版名称")
    private String qualityTemplateNumberName;

    /**
     * 质检模板
     */
    @FieldDescribe(name = "质检模版")
    private String qualityTemplateNumber;

    /**
     * 扣款模板名称
     */
    @FieldDescribe(name = "扣款模版名称")
    private String deductcostTemplateNumberName;

    /**
     * 扣款模板
     */
    @FieldDescribe(name = "扣款模版")
    private String deductcostTemplateNumber;

    /**
     * 附加费模板名称
     */
    @FieldDescribe(name = "附加费模版名称")
    private String addcostTemplateNumberName;

    /**
     * 附加费模板
     */
    @FieldDescribe(name = "附加费模版")
    private String addcostTemplateNumber;

    /**
     * 对账模板名称
     */
    @FieldDescribe(name = "对账模版名称")
    private String reconciliationTemplateNumberName;

    /**
     * 对账模板
     */
    @FieldDescribe(name = "对账模版")
    private String reconciliationTemplateNumber;

    /**
     * 发票模板名称
     */
    @FieldDescribe(name = "发票模版名称")
    private String invoiceTemplateNumberName;

    /**
     * 发票模板
     */
    @FieldDescribe(name = "发票模版")
    private String invoiceTemplateNumber;

    /**
     * 付款申请模板名称
     */
    @FieldDescribe(name = "付款申请模版名称")
    private String paymentTemplateNumberName;

    /**
     * 付款申请模板
     */
    @FieldDescribe(name = "付款申请模版")
    private String paymentTemplateNumber;

    /**
     * 询报价模板名称
     */
    @FieldDescribe(name = "询报价模版名称")
    private String enquiryTemplateNumberName;

    /**
     * 询报价模板
     */
    @FieldDescribe(name = "询报价模版")
    private String enquiryTemplateNumber;

    /**
     * 招投标模板名称
     */
    @FieldDescribe(name = "招投标模版名称")
    private String biddingTemplateNumberName;

    /**
     * 招投标模板
     */
    @FieldDescribe(name = "招投标模版")
    private String biddingTemplateNumber;

    /**
     * 竞价模板名称
     */
    @FieldDescribe(name = "竞价模版名称")
    private String ebiddingTemplateNumberName;

    /**
     * 竞价模板
     */
    @FieldDescribe(name = "竞价模版")
    private String ebiddingTemplateNumber;

    /**
     * 备注 
     */
    @FieldDescribe(name = "备注 ")
    private String remark;

    /**
     * 状态:1正常   0作废  -1删除
     */
    @FieldDescribe(name = "状态:1正常   0作废  -1删除")
    private String status;

    /**
     * 当前版本号  初始0 递增
     */
    @FieldDescribe(name = "当前版本号  初始0 递增")
    private String versionCode;

    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk1;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk2;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk3;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk4;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk5;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk6;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk7;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk8;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk9;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk10;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk11;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk12;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk13;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk14;
    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk15;
}
