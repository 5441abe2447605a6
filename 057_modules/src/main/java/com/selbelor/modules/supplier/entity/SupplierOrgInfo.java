/*
 * Maps one row of the supplier_org_info table through MyBatis-Plus: a supplier's settings for one
 * purchasing organization, such as company, purchase org, staff, frozen state, payment terms and
 * spare columns. Lombok generates the getters and setters. Because of @Accessors(chain = true),
 * each setter returns this, so calls can be chained. Because of @EqualsAndHashCode(callSuper =
 * false), equals and hashCode compare only the fields declared here and ignore any inherited from
 * BaseEntity. @SrmLength sets the maximum string length checked by validation. Fields with @Excel
 * take part in spreadsheet import and export under the given header. Fields with @Dict carry a
 * dictionary code or a table lookup used to translate stored codes into display text.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_org_info
 */
@Data
@Accessors(chain = true)
@TableName("supplier_org_info")
@ApiModel(value="supplier_org_info对象", description="供应商组织信息")
@ReadConfig(value= ReadConfigType.ITEM,groupCode ="supplierOrgInfoList")
@EqualsAndHashCode(callSuper = false)
public class SupplierOrgInfo extends BaseEntity {

    /**
     * The serialized form is pinned to version 1. Changing this value makes instances serialized
     * under the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Not a column: exist = false makes MyBatis-Plus leave it out of generated inserts, updates
     * and selects. It therefore holds only what code or request binding puts into it, and is empty
     * on rows loaded from the table. It is still limited to 100 characters when validated.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String supplierCode;

    /**供应商主数据对应id*/
    @TableField("head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @SrmLength(max = 50)
    @Setter
    @Getter
    private String headId;

    /**
     * Also excluded from persistence by exist = false. Unlike supplierCode, it has no length limit
     * and no API documentation entry, so any string is accepted and it is never written to the
     * table.
     */
    @TableField(exist = false)
    @Setter
    @Getter
    private String option;

    /**ELS账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购ELS账号", position = 3)
    @SrmLength(max = 50)
    @Setter
    @Getter
    private String toElsAccount;

    /**组织uuid*/
    @TableField("org_id")
    @ApiModelProperty(value = "组织UUid ", position = 3)
    @SrmLength(max = 50)
    @Setter
    @Getter
    private String orgId;

    /**组织类别编码*/
    @TableField("org_category_id")
    @ApiModelProperty(value = "组织类别编码 ", position = 4)
    @SrmLength(max = 50)
    @Setter
    @Getter
    private String orgCategoryId;

    /**组织类别描述*/
    @TableField("org_category_desc")
    @ApiModelProperty(value = "组织类别描述 ", position = 5)
    @SrmLength(max = 1000)
    @Setter
    @Getter
    private String orgCategoryDesc;

    /**公司代码*/
    @Excel(name = "公司代码（供应对象）", width = 15)
    @TableField("access_type")
    @ApiModelProperty(value = "公司代码（供应对象）", position = 3)
    @SrmLength(max = 50)
    @Setter
    @Getter
    private String accessType;

    /**公司名称*/
    @Excel(name = "公司名称", width = 15)
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称", position = 4)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String companyName;

    /**采购组织*/
    @Excel(name = "采购组织编码", width = 15)
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织编码", position = 5)
    @SrmLength(max = 50)
    @Setter
    @Getter
    private String purchaseOrg;

    /**采购组织名称*/
    @Excel(name = "采购组织名称", width = 15)
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 6)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String purchaseOrgName;

    /**品类经理*/
    @Excel(name = "品类经理", width = 15)
    @TableField("category_manager")
    @ApiModelProperty(value = "品类经理", position = 7)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String categoryManager;

    /**采购员*/
    @Excel(name = "采购员", width = 15)
    @TableField("purchaser")
    @ApiModelProperty(value = "采购员", position = 7)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String purchaser;

    /**状态*/
    @Excel(name = "组织供应商状态", width = 15)
    @TableField("org_supplier_status")
    @ApiModelProperty(value = "组织供应商状态", position = 8)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String orgSupplierStatus;

    /**在途天数*/
    @Excel(name = "在途天数", width = 15)
    @TableField("on_way_day")
    @ApiModelProperty(value = "在途天数", position = 9)
    @SrmLength(max = 10)
    @Setter
    @Getter
    private String onWayDay;

    /**拟供品种*/
    @Excel(name = "拟供品种", width = 15)
    @TableField("proposed_varieties")
    @ApiModelProperty(value = "拟供品种", position = 10)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String proposedVarieties;

    /**渠道属性*/
    @Excel(name = "渠道属性", width = 15)
    @TableField("channel_attribute")
    @ApiModelProperty(value = "渠道属性", position = 11)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String channelAttribute;

    /**目前平均产值（万）*/
    @Excel(name = "目前平均产值（万）", width = 15)
    @TableField("current_average_value")
    @ApiModelProperty(value = "目前平均产值（万）", position = 12)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String currentAverageValue;

    /**订单交货天数*/
    @Excel(name = "订单交货天数", width = 15)
    @TableField("order_delivery_days")
    @ApiModelProperty(value = "订单交货天数", position = 13)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String orderDeliveryDays;

    /**紧急订单交货天数*/
    @Excel(name = "紧急订单交货天数", width = 15)
    @TableField("urgent_order_delivery_days")
    @ApiModelProperty(value = "紧急订单交货天数", position = 14)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String urgentOrderDeliveryDays;

    /**销售渠道*/
    @Excel(name = "销售渠道", width = 15)
    @TableField("distribution_channel")
    @ApiModelProperty(value = "销售渠道", position = 15)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String distributionChannel;

    /**是否电商供应商*/
    @Excel(name = "是否电商供应商", width = 15)
    @TableField("commerce_supplier")
    @ApiModelProperty(value = "是否电商供应商", position = 16)
    @SrmLength(max = 255)
    @Setter
    @Getter
    private String commerceSupplier;

    /**组织编码*/
    @TableField("org_code")
    @ApiModelProperty(value = "组织编码 ", position = 6)
    @Dict(dicCode = "org_code = '${orgCode}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String orgCode;

    /**组织描述*/
    @TableField("org_desc")
    @ApiModelProperty(value = "组织描述 ", position = 7)
    @SrmLength(max = 1000)
    @Setter
    @Getter
    private String orgDesc;

    /**地址编码*/
    @TableField("addr_id")
    @ApiModelProperty(value = "地址编码 ", position = 8)
    @SrmLength(max = 50)
    @Setter
    @Getter
    private String addrId;

    /**地址描述*/
    @TableField("addr_desc")
    @ApiModelProperty(value = "地址描述 ", position = 9)
    @SrmLength(max = 1000)
    @Setter
    @Getter
    private String addrDesc;

    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注 ", position = 10)
    @SrmLength(max = 1000)
    @Setter
    @Getter
    private String remark;

    /**付款条件代码*/
    @TableField("pay_condition_code")
    @ApiModelProperty(value = "付款条件代码 ", position = 11)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String payConditionCode;

    /**付款方式*/
    @TableField("payment_method")
    @ApiModelProperty(value = "付款方式 ", position = 12)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String paymentMethod;

    /**状态*/
    @TableField("frozen_flag")
    @ApiModelProperty(value = "状态 0-正常，1-冻结", position = 13)
    @Dict(dicCode = "suppierFreezeStatus")
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String frozenFlag;

    /**冻结类型*/
    @TableField("frozen_function")
    @ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）", position = 14)
    @Dict(dicCode = "srmFreezeFunction")
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String frozenFunction;

    /**总帐中的统驭科目*/
    @TableField("ledger_subject")
    @ApiModelProperty(value = "总帐中的统驭科目 ", position = 15)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String ledgerSubject;

    /**将要考虑的支付方法的清单*/
    @TableField("payment_list")
    @ApiModelProperty(value = "将要考虑的支付方法的清单 ", position = 16)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String paymentList;

    /**采购组*/
    @TableField("procurement_section")
    @ApiModelProperty(value = "采购组 ", position = 17)
    @Dict(dicCode = "org_code = '${procurementSection}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String procurementSection;

    /**采购组名称*/
    @TableField("procurement_section_name")
    @ApiModelProperty(value = "采购组名称 ", position = 18)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String procurementSectionName;

    /**负责人*/
    @TableField("principal")
    @ApiModelProperty(value = "负责人 ", position = 19)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String principal;

    /**数据来源*/
    @TableField("data_source")
    @ApiModelProperty(value = "数据来源 ", position = 20)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String dataSource;

    /**组织全称*/
    @TableField("org_full_desc")
    @ApiModelProperty(value = "组织全称 ", position = 21)
    @SrmLength(max = 1000)
    @Setter
    @Getter
    private String orgFullDesc;

    /**组织英文名称*/
    @TableField("org_en_desc")
    @ApiModelProperty(value = "组织英文名称 ", position = 22)
    @SrmLength(max = 1000)
    @Setter
    @Getter
    private String orgEnDesc;

    /**收货员*/
    @TableField("receive_clerk")
    @ApiModelProperty(value = "收货员 ", position = 23)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String receiveClerk;

    /**备用字段*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段 ", position = 24)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk1;

    /**
     * One of twenty spare columns, fbk1 to fbk20, each mapped to the column of the same name and
     * capped at 100 characters. Their documentation positions run 24 to 43 in order, so inserting
     * a field among them means renumbering the positions after it.
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段 ", position = 25)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk2;

    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段 ", position = 26)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段 ", position = 27)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段 ", position = 28)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段 ", position = 29)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段 ", position = 30)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段 ", position = 31)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段 ", position = 32)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk9;

    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段 ", position = 33)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk10;

    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段 ", position = 34)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk11;

    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段 ", position = 35)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk12;

    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段 ", position = 36)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk13;

    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段 ", position = 37)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk14;

    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段 ", position = 38)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk15;

    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段 ", position = 39)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk16;

    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段 ", position = 40)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段 ", position = 41)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段 ", position = 42)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk19;

    /**
     * Last spare column, at position 43. The next field, extendFields, takes position 44.
     * extendFields is typed Object with no length limit, so its shape depends on what code stores
     * in it rather than on validation here.
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段 ", position = 43)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String fbk20;

    /**扩展字段*/
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段 ", position = 44)
    @Getter
    @Setter
    private Object extendFields;

    /**
     * Carries a currency code translated through the currencyInvoice dictionary. It sits at
     * position 45, after the spare and extension columns.
     */
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 45)
    @Dict(dicCode = "currencyInvoice")
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String currency;

    /**
     * Stored as raw text with no dictionary, so the value is displayed exactly as saved, up to 100
     * characters.
     */
    @TableField("tax_code")
    @ApiModelProperty(value = "税码", position = 46)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String taxCode;

    /**
     * Allows up to 1000 characters, the same limit as the other description columns such as
     * orgDesc, addrDesc and orgFullDesc, rather than the 100 used for codes.
     */
    @TableField("payment_clause_desc")
    @ApiModelProperty(value = "付款条件描述", position = 47)
    @SrmLength(max = 1000)
    @Setter
    @Getter
    private String paymentClauseDesc;

    /**
     * The dictionary condition is a SQL template whose ${company} placeholder names this field. It
     * selects purchase_organization_info rows of category companyCode. The display text comes from
     * concat(org_code,'_',org_name): for example, org_code 1000 and org_name East Plant give
     * "1000_East Plant". Renaming the field requires changing the placeholder to match. orgCode
     * and procurementSection use the same pattern with categories purchaseOrganization and
     * purchaseGroup.
     */
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 48)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String company;

    /**
     * Maps a separate column, company_code, from the company column above. It has the same API
     * label and position 48, and the same companyCode lookup with its own ${companyCode}
     * placeholder. The two columns can hold different values, so code that reads one does not see
     * writes to the other.
     */
    @TableField("company_code")
    @ApiModelProperty(value = "公司代码", position = 48)
    @Dict(dicCode = "org_code = '${companyCode}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String companyCode;

    /**
     * The access method is translated through the srmAccessMethod dictionary. It shares position
     * 49 with the field below, so the two have no fixed order relative to each other in the API
     * documentation.
     */
    @TableField("regulation_type")
    @ApiModelProperty(value = "SRM准入方式(准入方式：验厂，样品等)", position = 49)
    @Dict(dicCode = "srmAccessMethod")
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String regulationType;
    /**
     * The Java name differs from the column: MyBatis-Plus maps accessed to is_access. Lambda query
     * wrappers use the field, while hand-written SQL must use is_access. It is a String translated
     * through the yn dictionary rather than a boolean, so comparisons must use the stored code
     * values.
     */
    @TableField("is_access")
    @ApiModelProperty(value = "是否准入数据", position = 49)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String accessed;

    /**
     * Holds the access category as plain text of up to 100 characters, with no dictionary or Excel
     * mapping, so it is neither translated for display nor included in spreadsheet import and
     * export.
     */
    @TableField("access_category")
    @ApiModelProperty(value = "准入品类", position = 50)
    @SrmLength(max = 100)
    @Setter
    @Getter
    private String accessCategory;

}
