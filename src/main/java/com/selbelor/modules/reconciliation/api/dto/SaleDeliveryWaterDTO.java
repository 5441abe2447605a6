/*
 * Carries one purchase-request record from the sales or arrived-goods systems, covering supplier,
 * document, invoice, tax and payment-term, reconciliation and template fields, plus ten spare
 * string slots. Lombok's @Data generates getters, setters, equals, hashCode and toString over
 * these fields, and @Accessors(chain = true) makes each setter return this. That lets a record be
 * built in one expression, such as new SaleDeliveryWaterDTO().setRelationId(id).setTaxRate(rate).
 * Monetary amounts and the tax rate use BigDecimal so decimal values are not rounded the way
 * double would round them.
 */
package com.selbelor.modules.reconciliation.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
* 销售单体系统/已到货系统中的请购单业务主体
* @Description: 销售单体系统/已到货系统中的请购单业务主体
*/
@Data
@Accessors(chain = true)
public class SaleDeliveryWaterDTO extends BaseDTO {

    /**
     * The class version identifier is fixed at 1L so that, under Java serialization, recompiling
     * the class does not change its serialized identity. Changing this value makes previously
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联ID
     */
    private String relationId;

    /**
     * 供应商账号
     */
	private String toElsAccount;

    /**
     * 供应商名称
     */
	private String supplierName;

    /**
     * 公司
     */
	private String company;

    /**
     * 采购组织
     */
	private String purchaseOrg;

    /**
     * 供应商编码
     */
	private String supplierCode;

    /**
     * 订单编号
     */
	private String orderNumber;

    /**
     * 单据分类
     */
	private String documentCategory;

    /**
     * 单据号
     */
	private String documentNumber;

    /**
     * 确认时间
     */
	private Date confirmTime;

    /**
     * 合计不含税额
     */
	private BigDecimal totalNonTaxAmount;

    /**
     * 合计含税金额
     */
	private BigDecimal totalAmount;

    /**
     * 单据类型
     */
	private String documentType;

    /**
     * 单据状态
     */
	private String documentStatus;

    /**
     * 发票代码
     */
	private String invoiceCode;

    /**
     * 发票号
     */
	private String invoiceNo;

    /**
     * 不含税额
     */
	private BigDecimal notIncludeTaxAmount;

    /**
     * 含税金额
     */
	private BigDecimal includeTaxAmount;

    /**
     * 税率
     */
	private BigDecimal taxRate;

    /**
     * 税额
     */
	private BigDecimal taxAmount;

    /**
     * 支付方式
     */
	private String payWay;

    /**
     * 支付条款
     */
	private String paymentClause;

    /**
     * 对账号
     */
	private String reconciliationNumber;

    /**
     * 付款基准日
     */
	private Date paymentBenchmarkDate;

    /**
     * 付款到期日
     */
	private Date paymentExpireDate;

    /**
     * 付款周期
     */
	private String payCycle;

    /**
     * (对账单)业务账号
     */
	private String busAccount;

    /**
     * 模板编码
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
     * 模板账号
     */
	private String templateAccount;

    /**
     * 是否作废
     */
	private String cancellation;

    /**
     * 扩展字段
     */
	private String extendfields;

    /**
     * 备用字段
     */
	private String fbk1;

    /**
     * 备用字段
     */
	private String fbk2;

    /**
     * 备用字段
     */
	private String fbk3;

    /**
     * 备用字段
     */
	private String fbk4;

    /**
     * 备用字段
     */
	private String fbk5;

    /**
     * 备用字段
     */
	private String fbk6;

    /**
     * 备用字段
     */
	private String fbk7;

    /**
     * 备用字段
     */
	private String fbk8;

    /**
     * 备用字段
     */
	private String fbk9;

    /**
     * 备用字段
     */
	private String fbk10;
}
