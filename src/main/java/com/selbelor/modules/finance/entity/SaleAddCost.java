/*
 * Holds one sale additional-cost record as a MyBatis-Plus entity for table sale_add_cost; Lombok
 * generates the accessors, and the setters return this so calls can be chained. Column names come
 * from @TableField, except for templateVersion and taxRate, which have none and so fall back to
 * the framework's default naming. participateQuantity is marked exist = false, which keeps it out
 * of the generated SQL. reconciliationNumber uses FieldStrategy.IGNORED, so an update by entity
 * writes it even when it is null and can clear the column. equals and hashCode ignore BaseEntity's
 * fields, and costTime reaches JSON as a yyyy-MM-dd date in GMT+8.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_add_cost
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_add_cost")
@Accessors(chain =true)
@ApiModel(value="sale_add_cost对象", description="销售附加费用管理")
@ReadConfig(ReadConfigType.HEAD)
public class SaleAddCost extends BaseEntity {

    /**
     * Fixes the Java serialization version of this class; changing it makes instances serialized
     * under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /** 单据ID */
    @TableField(value = "document_id")
    private String documentId;
    /** 单据明细ID */
    @TableField(value = "document_item_id")
    private String documentItemId;
    /** 单据父级ID */
    @TableField(value = "document_parent_id")
    private String documentParentId;

    /** 模板编号 */
    @ApiModelProperty(value = "模板编号",position = 2)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /** 模板名称 */
    @ApiModelProperty(value = "模板名称",position = 3)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /** 模板版本 */
    @ApiModelProperty(value = "模板版本",position = 4)
    @SrmLength(max = 100)
    private Integer templateVersion;

    /** 模板账号 */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    /** 关联ID */
    @ApiModelProperty(value = "关联id",position = 5)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;


    /** 业务账号 */
    @ApiModelProperty(value = "业务账号",position = 6)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /** 费用单号 */
    @ApiModelProperty(value = "费用单号",position = 7)
    @TableField(value = "cost_number")
    @KeyWord
    @SrmLength(max = 100)
    private String costNumber;

    /** 对账标识:未对账，已对账 */
    @ApiModelProperty(value = "对账标识:未对账，已对账",position = 8)
    @TableField(value = "cost_status")
    @Dict(dicCode = "srmAddCostStatus")
    @SrmLength(max = 100)
    private String costStatus;

    /** 采购方—采购组织 */
    @ApiModelProperty(value = "采购方—采购组织",position = 9)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /** 采购方-公司 */
    @ApiModelProperty(value = "采购方-公司",position = 10)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /** 采购方ELS账号 */
    @ApiModelProperty(value = "采购方ELS账号",position = 11)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 供应商名称 */
    @ApiModelProperty(value = "供应商名称",position = 12)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /** 费用发生日期 */
    @JsonFormat(timezone = "GMT+8", pattern  = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "费用发生日期",position = 13)
    @TableField(value = "cost_time")
    private Date costTime;

    /** 费用类型：返工费、加班费、物流费 */
    @ApiModelProperty(value = "费用类型：返工费、加班费、物流费",position = 14)
    @TableField(value = "cost_type")
    @Dict(dicCode = "srmAddCostType")
    @SrmLength(max = 100)
    private String costType;

    /** 税码 */
    @ApiModelProperty(value = "税码",position = 15)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;

    /** 税率(单位是%) */
    @ApiModelProperty(value = "税率(单位是%)",position = 16)
    @SrmLength(max = 12)
    private BigDecimal taxRate;

    /** 含税金额 */
    @ApiModelProperty(value = "含税金额",position = 17)
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /** 不含税金额 */
    @ApiModelProperty(value = "不含税金额",position = 18)
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /** 币别 */
    @ApiModelProperty(value = "币别",position = 19)
    @TableField(value = "currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /** 本位币 */
    @ApiModelProperty(value = "本位币",position = 20)
    @TableField(value = "local_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String localCurrency;

    /** 汇率 */
    @ApiModelProperty(value = "汇率",position = 21)
    @TableField(value = "exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;

    /** 费用原因：紧急订单、需求变更 */
    @ApiModelProperty(value = "费用原因：紧急订单、需求变更",position = 22)
    @TableField(value = "cost_reason")
    @Dict(dicCode = "srmAddCostReason")
    @SrmLength(max = 1000)
    private String costReason;

    /** 费用说明 */
    @ApiModelProperty(value = "费用说明",position = 23)
    @TableField(value = "cost_instruction")
    @SrmLength(max = 1000)
    private String costInstruction;

    /** 是否开票：yn */
    @ApiModelProperty(value = "是否开票：yn",position = 24)
    @TableField(value = "required_bill")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String requiredBill;

    /** 来源类型-下拉单选，数据字典：SRM创建、ERP、OA等 */
    @ApiModelProperty(value = "来源类型-下拉单选，数据字典：SRM创建、ERP、OA等",position = 25)
    @TableField(value = "source_type")
    @Dict(dicCode = "srmAddCostSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /** 关联单据类型-采购订单、收货凭证等 */
    @ApiModelProperty(value = "关联单据类型-采购订单、收货凭证等", position = 26)
    @TableField(value = "relation_type")
    @Dict(dicCode = "SrmRelationType")
    @SrmLength(max = 100)
    private String relationType;

    /** 关联单据号 */
    @ApiModelProperty(value = "关联单据号",position = 27)
    @TableField(value = "relation_number")
    @SrmLength(max = 100)
    private String relationNumber;

    /** 关联单据行号 */
    @ApiModelProperty(value = "关联单据行号",position = 28)
    @TableField(value = "relation_item_number")
    @SrmLength(max = 100)
    private String relationItemNumber;

    /** 参与数量 */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;


    /** 单据状态:新建，待确认，已确认，已拒绝，作废 */
    @ApiModelProperty(value = "单据状态:新建，待确认，已确认，已拒绝，作废",position = 29)
    @TableField(value = "confirm_status")
    @Dict(dicCode = "srmAddCostConfirmStatus")
    @SrmLength(max = 100)
    private String confirmStatus;

    /** 对账单号 */
    @ApiModelProperty(value = "对账单号",position = 30)
    @TableField(value = "reconciliation_number", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 100)
    private String reconciliationNumber;



    /** 扩展字段 */
    @ApiModelProperty(value = "扩展字段",position = 31)
    @TableField(value = "extend_fields")
    private String extendFields;


    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 32)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 33)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 34)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 35)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 36)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 37)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 38)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 39)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 40)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 41)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 42)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 43)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 44)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 45)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 46)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 47)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 48)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 49)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 50)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /** 备用字段 */
    @ApiModelProperty(value = "备用字段",position = 51)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /** 数据创建方ELS账号 */
    @TableField(value = "create_account")
    @ApiModelProperty(value = "数据创建方ELS账号",position = 5)
    @SrmLength(max = 50, scopeTitle = "数据创建方ELS账号", scopeI18key = "i18n_field_WFcICWWWey_e6f77e01")
    private String createAccount;

  /** 是否需要协作 */
  @TableField(value = "is_teamwork")
  @ApiModelProperty(value = "isTeamwork",position = 72)
  @Dict(dicCode = "srmAddCostCoordinationWay")
  @SrmLength(max = 100, scopeTitle = "是否需要协作", scopeI18key = "i18n_field_KQTPMk_47038c85")
  private String isTeamwork;

  /** 拒绝原因 */
  @TableField(value = "reject_reason")
  @ApiModelProperty(value = "rejectReason",position = 72)
  private String rejectReason;

}
