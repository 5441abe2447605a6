/*
 * Holds one row of table sale_add_cost as a MyBatis-Plus entity, with Lombok @Data generating the
 * getters, setters, equals, hashCode and toString that the mapper and the JSON layer work through.
 * Most fields name their column in @TableField; templateVersion and taxRate have none, so
 * MyBatis-Plus derives their columns from the property names by its naming rule.
 * participateQuantity is marked exist = false, so it travels only in memory and in API payloads
 * and is never read from or written to the table. costTime is serialized as a yyyy-MM-dd string in
 * GMT+8, so an instant at 17:00 UTC comes out as the next calendar day.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_add_cost
 */
@Data
@TableName("sale_add_cost")
@Tag(name = "sale_add_cost对象", description = "销售附加费用管理")
@ReadConfig(value = ReadConfigType.HEAD)
public class SaleAddCost extends BaseEntity {

    /**
     * Pins the version identifier that Java serialization compares when reading an instance back.
     * If this value changed, copies serialized earlier would fail to deserialize with an
     * InvalidClassException. Adding or removing fields while keeping the same value still lets old
     * copies load, with any field absent from the stream left at its default, such as null for the
     * String and BigDecimal fields here.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "document_id")
    private String documentId;

    /**
     * Maps to column document_item_id and follows the same null handling as documentId. Together
     * with documentId and documentParentId it forms a group of three plain string keys that the
     * entity stores as given. Nothing in this class requires them to be set together or to agree
     * with each other, so any consistency between the three has to come from the code that fills
     * them before the entity is saved or updated.
     */
    @TableField(value = "document_item_id")
    private String documentItemId;

    @TableField(value = "document_parent_id")
    private String documentParentId;

    /**模板编号*/
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板名称*/
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**模板版本*/
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private Integer templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**关联id*/
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**业务账号*/
    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**费用单号*/
    @Schema(description = "费用单号")
    @TableField(value = "cost_number")
    @KeyWord
    @SrmLength(max = 100)
    private String costNumber;

    /**对账标识:未对账，已对账*/
    @Schema(description = "对账标识:未对账，已对账")
    @TableField(value = "cost_status")
    @Dict("srmAddCostStatus")
    @SrmLength(max = 100)
    private String costStatus;

    /**采购方—采购组织*/
    @Schema(description = "采购方—采购组织")
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**采购方-公司*/
    @Schema(description = "采购方-公司")
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company;

    /**采购方ELS账号*/
    @Schema(description = "采购方ELS账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**费用发生日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "费用发生日期")
    @TableField(value = "cost_time")
    private Date costTime;

    /**费用类型：返工费、加班费、物流费*/
    @Schema(description = "费用类型：返工费、加班费、物流费")
    @TableField(value = "cost_type")
    @Dict("srmAddCostType")
    @SrmLength(max = 100)
    private String costType;

    /**税码*/
    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;

    /**税率(单位是%)*/
    @Schema(description = "税率(单位是%)")
    @SrmLength(max = 12)
    private BigDecimal taxRate;

    /**含税金额*/
    @Schema(description = "含税金额")
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**不含税金额*/
    @Schema(description = "不含税金额")
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**币别*/
    @Schema(description = "币别")
    @TableField(value = "currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /**本位币*/
    @Schema(description = "本位币")
    @TableField(value = "local_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String localCurrency;

    /**汇率*/
    @Schema(description = "汇率")
    @TableField(value = "exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;

    /**费用原因：紧急订单、需求变更*/
    @Schema(description = "费用原因：紧急订单、需求变更")
    @TableField(value = "cost_reason")
    @Dict("srmAddCostReason")
    @SrmLength(max = 1000)
    private String costReason;

    /**费用说明*/
    @Schema(description = "费用说明")
    @TableField(value = "cost_instruction")
    @SrmLength(max = 1000)
    private String costInstruction;

    /**是否开票：yn*/
    @Schema(description = "是否开票：yn")
    @TableField(value = "required_bill")
    @Dict("yn")
    @SrmLength(max = 100)
    private String requiredBill;

    /**来源类型-下拉单选，数据字典：SRM创建、ERP、OA等*/
    @Schema(description = "来源类型-下拉单选，数据字典：SRM创建、ERP、OA等")
    @TableField(value = "source_type")
    @Dict("srmAddCostSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**关联单据类型-采购订单、收货凭证等*/
    @Schema(description = "关联单据类型-采购订单、收货凭证等")
    @TableField(value = "relation_type")
    @Dict("SrmRelationType")
    @SrmLength(max = 100)
    private String relationType;

    /**关联单据号*/
    @Schema(description = "关联单据号")
    @TableField(value = "relation_number")
    @SrmLength(max = 100)
    private String relationNumber;

    /**关联单据行号*/
    @Schema(description = "关联单据行号")
    @TableField(value = "relation_item_number")
    @SrmLength(max = 100)
    private String relationItemNumber;

    /**参与数量*/
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    /**单据状态:新建，待确认，已确认，已拒绝，作废*/
    @Schema(description = "单据状态:新建，待确认，已确认，已拒绝，作废")
    @TableField(value = "confirm_status")
    @Dict("srmAddCostConfirmStatus")
    @SrmLength(max = 100)
    private String confirmStatus;

    /**对账单号*/
    @Schema(description = "对账单号")
    @TableField(value = "reconciliation_number", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 100)
    private String reconciliationNumber;

    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value ="extend_fields")
    private String extendFields;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**数据创建方ELS账号*/
    @TableField(value = "create_account")
    @Schema(description = "数据创建方ELS账号")
    @SrmLength(max = 50, scopeTitle = "数据创建方ELS账号", scopeI18key = "i18n_field_WFcICWWWey_e6f77e01")
    private String createAccount;

    /**是否需要协作*/
    @TableField(value = "is_teamwork")
    @Schema(description = "isTeamwork")
    @Dict("srmAddCostCoordinationWay")
    @SrmLength(max = 100, scopeTitle = "是否需要协作", scopeI18key = "i18n_field_KQTPMk_47038c85")
    private String isTeamwork;

    /**拒绝理由*/
    @TableField(value = "reject_reason")
    @Schema(description = "rejectReason")
    private String rejectReason;
}
