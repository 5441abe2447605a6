/*
 * Carries one reconciliation flow record between layers: its source document, invoice, tax
 * amounts, payment terms, template details and ten free-text extension slots. The class holds no
 * logic: Lombok's @Data generates the getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this DTO, so callers can fill it in one
 * chained expression. Nothing here derives one field from another, so the tax amount, rate and the
 * two pairs of tax-exclusive and tax-inclusive totals are only as consistent as whoever sets them.
 */
package com.selbelor.modules.reconciliation.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 对账流水的数据传输对象
 */
@Data
@Accessors(chain = true)
public class PurchaseDeliveryWaterDTO extends BaseDTO {

    /**
     * Fixes the Java serialization version, so for a serializable instance, adding or removing
     * fields keeps older serialized forms readable, with absent fields restored as null, unless
     * this number is changed.
     */
    private static final long serialVersionUID = 1L;


   /**
    * Like every field here it starts null and is not checked, so code reading it must handle a
    * missing link.
    */
   private  String relationId; //对账主表关联数据ID

    /**
     * 集团账号
     */
    private String toElsAccount;

    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 公司
     */
    private  String company;
    /**
     * 采购组织
     */
    private  String purchaseOrg;

    /**
     * 供应商编码
     */
    private  String supplierCode;
    /**
     * 订单号
     */
    private  String orderNumber;
    /**
     * 单据类型
     */
    private  String documentCategory;

    /**
     * 单据号码
     */
    private  String documentNumber;

    /**
     * 确认时间
     */
    private  Date confirmTime;

    /**
     * 不含税总金额
     */
    private  BigDecimal totalNonTaxAmount;

    /**
     * 含税总金额
     */
    private  BigDecimal totalAmount;
    /**
     * 	单据种类
     */
    private  String documentType;
    /**
     * 	单据状态
     */
    private  String documentStatus;
    /**
     * 发票代码
     */
    private  String invoiceCode;

    /**
     * 	发票号码
     */
    private  String invoiceNo;

    /**
     * 	不含税总金额
     */
    private  BigDecimal  notIncludeTaxAmount;

    /**
     * 	含税总金额
     */
    private  BigDecimal includeTaxAmount;

    /**
     * 	税率%
     */
    private  BigDecimal taxRate;

    /**
     * 	税额
     */
    private  BigDecimal taxAmount;

    /**
     * 	付款方式
     */
    private  String payWay;

    /**
     * 	付款条款
     */
    private  String paymentClause;

    /**
     * 	对账单号
     */
    private  String reconciliationNumber;

    /**
     * 	付款基准日
     */
    private  Date paymentBenchmarkDate;

    /**
     * 	账期
     */
    private  Date paymentExpireDate;

    /**
     * 	付款周期
     */
    private  String payCycle;

    /**
     * 模板编号
     */
    private String templateNumber;
    /**
     * 模板版本
     */
    private String templateVersion;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板帐套
     */
    private String templateAccount;




    /**
     *取消标志
     */
    private  String cancellation;

    /**
     *扩展字段
     */
    private  String extendfields;

    /**
     *文本扩展1
     */
    private String fbk1;
    /**
     *文本扩展2
     */
    private String fbk2;
    /**
     *文本扩展3
     */
    private String fbk3;
    /**
     *文本扩展4
     */
    private String fbk4;
    /**
     *文本扩展5
     */
    private String fbk5;
    /**
     *文本扩展6
     */
    private String fbk6;
    /**
     *文本扩展7
     */
    private String fbk7;
    /**
     *文本扩展8
     */
    private String fbk8;
    /**
     *文本扩展9
     */
    private String fbk9;
    /**
     *文本扩展10
     */
    private String fbk10;


}
