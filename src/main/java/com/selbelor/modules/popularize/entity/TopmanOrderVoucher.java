/*
 * A MyBatis-Plus entity mapped to table mcn_topman_order_voucher, where each row is one numbered
 * line of a delivery voucher tied to an order line. It carries supplier and influencer identities,
 * quantity, unit, currency, tax and net or tax-inclusive prices and amounts, a reconciliation
 * flag, approval-workflow state, the template used and the owning company. Lombok @Data generates
 * getters and setters, and @Accessors(chain = true) makes each setter return this, so calls can be
 * chained. Because of @EqualsAndHashCode(callSuper = false), equality and hashing use only the
 * fields declared here, never those inherited from BaseEntity. Several string fields carry @Dict
 * codes, and voucherNum and orderNumber carry @KeyWord.
 */
package com.selbelor.modules.popularize.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: mcn_topman_order_voucher
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_topman_order_voucher")
@ApiModel(value = "mcn_topman_order_voucher对象", description = "达人订单交付流水凭证")

public class TopmanOrderVoucher extends BaseEntity {
    /**
     * Fixed serialization version for this class; if it changed, instances written by Java
     * serialization before the change could no longer be read back. The annotations that follow
     * set the mapping: voucherDate serializes to JSON as yyyy-MM-dd in GMT+8, so a stored instant
     * just after midnight UTC shows the same calendar day, while one at 20:00 UTC shows the next
     * day. participateQuantity is marked exist = false, so it never reaches inserts, updates or
     * selects and lives only in the Java object.
     */
    private static final long serialVersionUID = 1L;


    /*对方Els账号*/
    @ApiModelProperty(value = "对方Els账号",position = 2)
    @TableField("to_els_account")
    private String toElsAccount;
    /*交付流水单号*/
    @ApiModelProperty(value = "交付流水单号", position = 3)
    @TableField("voucher_num")
    @KeyWord
    private String voucherNum;
    /*行号*/
    @ApiModelProperty(value = "行号", position = 4)
    @TableField("item_number")
    private String itemNumber;
    /*凭证状态*/
    @ApiModelProperty(value = "凭证状态", position = 5)
    @TableField("voucher_status")
    @Dict(dicCode = "voucherStatus")
    private String voucherStatus;
/*移动类型编码*/
    @ApiModelProperty(value = "移动类型编码", position = 6)
    @TableField("move_type")
    @Dict(dicCode = "moveType")
    private String moveType;
/*移动类型名称*/
    @ApiModelProperty(value = "移动类型名称", position = 7)
    @TableField("move_type_name")
    private String moveTypeName;
    /*借贷方向*/
    @ApiModelProperty(value = "借贷方向", position = 8)
    @TableField("loan_direction")
    private String loanDirection;

    /**
     * 凭证日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "凭证日期", position = 9)
    @TableField("voucher_date")
    private Date voucherDate;

    /**
     * 供应商ELS账号
     */
    @ApiModelProperty(value = "供应商ELS账号", position = 10)
    @TableField("supplier_els_account")
    private String supplierElsAccount;

    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码", position = 11)
    @TableField("supplier_code")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 12)
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号", position = 13)
    @TableField("order_number")
    @KeyWord
    private String orderNumber;
    /*订单行号*/
    @ApiModelProperty(value = "订单行号", position = 14)
    @TableField("order_item_number")
    private String orderItemNumber;

    /**
     * 交付物
     */
    @ApiModelProperty(value = "交付物", position = 15)
    @TableField("material_name")
    private String materialName;

    /**
     * 交付物描述
     */
    @ApiModelProperty(value = "交付物描述", position = 16)
    @TableField("material_desc")
    private String materialDesc;

    /**
     * 凭证数量
     */
    @ApiModelProperty(value = "凭证数量", position = 17)
    @TableField("quantity")
    private BigDecimal quantity;

    /**
     * 采购单位
     */
    @ApiModelProperty(value = "采购单位", position = 18)
    @TableField("purchase_unit")
    @Dict(dicCode = "srmOrderUnit")
    private String purchaseUnit;

    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 19)
    @TableField("currency")
    @Dict(dicCode = "srmCurrency")
    private String currency;


    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 20)
    @TableField("tax_code")
    private String taxCode;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 21)
    @TableField("tax_rate")
    private Integer taxRate;

    /**
     * 价格基数
     */
    @ApiModelProperty(value = "价格基数", position = 22)
    @TableField("price_base")
    private String priceBase;


    /**
     * 未税单价
     */
    @ApiModelProperty(value = "未税单价", position = 23)
    @TableField("net_price")
    private BigDecimal netPrice;

    /**
     * 含税单价
     */
    @ApiModelProperty(value = "含税单价", position = 24)
    @TableField("price")
    private BigDecimal price;

    /**
     * 未税金额
     */
    @ApiModelProperty(value = "未税金额", position = 25)
    @TableField("net_amount")
    private BigDecimal netAmount;
    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额", position = 26)
    @TableField("tax_amount")
    private BigDecimal taxAmount;

    /**
     * 对账标识
     */
    @ApiModelProperty(value = "对账标识", position = 27)
    @TableField("deduct_status")
    @Dict(dicCode = "srmDeductStatus")
    private String deductStatus;

    /*操作列*/
    @ApiModelProperty(value = "操作列", position = 28)
    @TableField("action_column")
    private String actionColumn;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 29)
    @TableField("remark")
    private String remark;
    /**
     * 达人账号
     */
    @TableField(value = "top_man_account")
    @ApiModelProperty(value = "达人账号", position = 30)
    private String topManAccount;
    /**
     * 达人ID
     */
    @TableField(value = "top_man_id")
    @ApiModelProperty(value = "达人ID", position = 31)
    private String topManId;
    /**
     * 达人名称
     */
    @TableField(value = "top_man_name")
    @ApiModelProperty(value = "达人名称", position = 32)
    private String topManName;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 33)
    @TableField("fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 34)
    @TableField("fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 35)
    @TableField("fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 36)
    @TableField("fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 37)
    @TableField("fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 38)
    @TableField("fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 39)
    @TableField("fbk10")
    private String fbk10;


    /**
     * 数量
     */
    @ApiModelProperty(value = "数量", position = 40)
    @TableField(exist = false)
    private Integer participateQuantity;

    /**
     * The explicit column name is required because the default camel-case mapping would turn
     * needAudit into need_audit rather than is_need_audit. The value is a plain string translated
     * through the yn dictionary, so any code it holds must exist in that dictionary to display a
     * label.
     */
    @ApiModelProperty(value = "是否需要审批", position = 41)
    @TableField(value = "is_need_audit")
    @Dict(dicCode = "yn")
    private String needAudit;

    /**
     * Holds the raw approval state code, which is displayed through the srmAuditStatus dictionary;
     * it is stored as a string, so comparisons against it must use the dictionary's codes exactly.
     */
    @ApiModelProperty(value = "审批状态", position = 42)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * Identifier of the approval process instance; nothing here requires it to be set, so it may
     * be null for records that were never submitted for approval.
     */
    @ApiModelProperty(value = "审批流程Id", position = 43)
    @TableField(value = "flow_id")
    private String flowId;

    /**
     * Strategy code stored verbatim with no dictionary translation attached, unlike needAudit and
     * auditStatus.
     */
    @ApiModelProperty(value = "审批策略", position = 44)
    @TableField(value = "audit_strategy")
    private String auditStrategy;

    /**
     * Workflow type code, also stored verbatim; together with flowId and auditStrategy it
     * describes how the voucher is routed for approval.
     */
    @ApiModelProperty(value = "工作流类型", position = 45)
    @TableField(value = "work_flow_type")
    private String workFlowType;


    /**
     * Template fields identify the form template the voucher was created from: number, name,
     * version and account.
     */
    @ApiModelProperty(value = "模板编号", position = 46)
    @TableField("template_number")
    private String templateNumber;

    /**
     * Template display name, kept alongside the number so it can be shown without a second lookup.
     */
    @ApiModelProperty(value = "模板名称", position = 47)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * An Integer rather than a primitive int, so an unset version stays null instead of defaulting
     * to 0 when a row lacks a value.
     */
    @ApiModelProperty(value = "模板版本", position = 48)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * Account that owns the template, stored as plain text.
     */
    @ApiModelProperty(value = "模板账号", position = 49)
    @TableField(value = "template_account")
    private String templateAccount;

    @ApiModelProperty(value = "业务账号", position = 50)
    @TableField(value = "bus_account")
    private String busAccount;
    /**
     * 公司
     */
    @ApiModelProperty("公司")
    @TableField(value = "company")
    @Dict(dictTable = "purchase_organization_info", dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * 公司名称
     */
    @ApiModelProperty("公司名称")
    @TableField(value = "company_name")
    private String companyName;

}
