/*
 * Maps one detail row of the supplier_batch_sy_item table through MyBatis-Plus. Each row is tied
 * to a header record by headId and numbered by itemNumber. Fields carry supplier identity, company
 * and purchasing organization, bank account data, and the outcome of writing the row to SAP.
 * Twenty generic fbk columns are reused for flags, approval opinions, signatures and dates kept as
 * text. Lombok generates accessors, chained setters that return this, and toString; equals and
 * hashCode use only this class's own fields and ignore anything inherited from BaseEntity. Each
 * @Dict entry names the dictionary, or the table lookup, used to turn a stored code into display
 * text.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 供应商批量首营明细表
 *
 */
@TableName("supplier_batch_sy_item")
@ApiModel(value = "supplier_batch_sy_item对象", description = "供应商批量首营明细")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
@ReadConfig(ReadConfigType.ITEM)
public class SupplierBatchSyItem extends BaseEntity {

    /**
     * Fixed serialization version. If it changes, instances serialized under the old value can no
     * longer be deserialized and throw InvalidClassException. Keeping it constant lets field
     * additions stay readable from older streams, with the new fields left at null.
     */
    private static final long serialVersionUID = 1L;

    /**单号*/
    @ApiModelProperty(value = "单号", position = 2)
    @TableField(value = "supplier_sy_number")
    private String supplierSyNumber;

    /**行号*/
    @ApiModelProperty(value = "行号", position = 4)
    @TableField(value = "item_number")
    private String itemNumber;

    /**头id*/
    @ApiModelProperty(value = "头id", position = 3)
    @TableField(value = "head_id")
    private String headId;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 5)
    @TableField(value = "supplier_name")
    private String supplierName;

    /**供应商SAP编码*/
    @ApiModelProperty(value = "供应商SAP编码", position = 6)
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**供应商简称*/
    @ApiModelProperty(value = "供应商简称", position = 7)
    @TableField(value = "alias")
    private String alias;

    /**公司代码*/
    @ApiModelProperty(value = "公司代码", position = 8)
    @TableField(value = "company")
    @Dict(dicCode ="org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText ="concat(org_code,'_',org_name)")
    private String company;

    /**公司名称*/
    @ApiModelProperty(value = "公司名称", position = 9)
    @TableField(value = "company_name")
    private String companyName;

    /**采购组织*/
    @ApiModelProperty(value = "采购组织", position = 10)
    @TableField(value = "purchase_org")
    @Dict(dicCode ="org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info",
            dicText ="concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**采购组织名称*/
    @ApiModelProperty(value = "采购组织名称", position = 11)
    @TableField(value = "purchase_org_name")
    private String purchaseOrgName;

    /**付款条件*/
    @ApiModelProperty(value = "付款条件", position = 12)
    @TableField(value = "pay_condition_code")
    @Dict(dicCode ="paymentTerm")
    private String payConditionCode;

    /**统一社会信用代码*/
    @ApiModelProperty(value = "统一社会信用代码", position = 13)
    @TableField(value = "credit_code")
    private String creditCode;

    /**银行国家代码*/
    @ApiModelProperty(value = "银行国家代码", position = 14)
    @TableField(value = "bank_country")
    private String bankCountry;

    /**银行开户行名称*/
    @ApiModelProperty(value = "银行开户行名称", position = 15)
    @TableField(value = "bank_branch_name")
    private String bankBranchName;

    /**银行联行号*/
    @ApiModelProperty(value = "银行联行号", position = 16)
    @TableField(value = "inter_bank_number")
    private String interBankNumber;

    /**银行账号*/
    @ApiModelProperty(value = "银行账号", position = 17)
    @TableField(value = "bank_account")
    private String bankAccount;

    /**银行账号名称*/
    @ApiModelProperty(value = "银行账号名称", position = 18)
    @TableField(value = "bank_account_name")
    private String bankAccountName;

    /**供应商分类*/
    @ApiModelProperty(value = "供应商分类", position = 37)
    @TableField(value = "supplier_classify")
    @Dict(dicCode = "srmSupplierClassify")
    private String supplierClassify;

    /**写入sap的时间*/
    @ApiModelProperty(value = "写入SAP的时间", position = 15)
    @TableField(value = "sap_create_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date sapCreateTime;

    /**写入sap的人员*/
    @ApiModelProperty(value = "写入SAP的人员", position = 15)
    @TableField(value = "sap_opt_user")
    private String sapOptUser;

    /**sap返回信息*/
    @ApiModelProperty(value = "sap返回信息", position = 15)
    @TableField(value = "sap_msg")
    private String sapMsg;

    /**sap返回状态*/
    @ApiModelProperty(value = "sap返回状态", position = 15)
    @TableField(value = "sap_status")
    @Dict(dicCode = "returnState")
    private String sapStatus;

    @ApiModelProperty(value = "sap返回状态", position = 15)
    @TableField(value = "access_type")
    private String accessType;

    /**
     * Kept separate from bankCountry, this field maps column country. Like the neighbouring
     * location fields base and city, it is a plain string with no lookup, so clients see exactly
     * the code or name that is stored.
     */
    @ApiModelProperty(value = "sap返回状态", position = 15)
    @TableField(value = "country")
    private String country;

    /**
     * Maps column base. Its API position 15 is shared with the SAP result fields and the other
     * location fields, so position alone does not fix their relative order in generated API
     * documentation.
     */
    @ApiModelProperty(value = "sap返回状态", position = 15)
    @TableField(value = "base")
    private String base;

    /**
     * Maps column city as free text. Nothing in this class ties it to country or base, so keeping
     * the three consistent is up to the code that fills them.
     */
    @ApiModelProperty(value = "sap返回状态", position = 15)
    @TableField(value = "city")
    private String city;

    @ApiModelProperty(value = "sap返回状态", position = 15)
    @TableField(value = "mode_operation")
    private String modeOperation;

    /**
     * Stored as a plain code in supplier_type_code. Unlike supplierClassify, which is rendered
     * through the srmSupplierClassify dictionary, this code gets no dictionary translation and
     * reaches clients as stored.
     */
    @ApiModelProperty(value = "sap返回状态", position = 15)
    @TableField(value = "supplier_type_code")
    private String supplierTypeCode;

    /**
     * 扩充标识
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "扩充标识", position = 92)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 模板类型名称
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "模板类型名称", position = 93)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 数据来源
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "数据来源", position = 94)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 审批节点人
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "审批节点人", position = 95)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 最后推送sap人
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "最后推送sap人", position = 96)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 商品条码证效期
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "商品条码证效期", position = 97)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 必扫品种标识
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "必扫品种标识", position = 98)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 99)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 100)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 101)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 采购部意见
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "采购部意见", position = 101)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * 采购部负责人签字
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "采购部负责人签字", position = 102)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * 采购部日期
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "采购部日期", position = 103)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * 质量管理部意见
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "质量管理部意见", position = 104)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * 质量管理部负责人签字
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "质量管理部负责人签字", position = 105)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * 质量管理部日期
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "质量管理部日期", position = 106)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * 质量负责人审批意见
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "质量负责人审批意见", position = 107)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * 质量负责人签字
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "质量负责人签字", position = 108)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * 质量负责人日期
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "质量负责人日期", position = 109)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * 备用字段
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 110)
    @SrmLength(max = 100)
    private String fbk20;

    /**订单货币（默认CNY）*/
    @TableField("currency")
    @ApiModelProperty(value = "订单货币（默认CNY）", position = 110)
    @SrmLength(max = 100)
    private String currency;

    /**供应商助记码*/
    @TableField("search_items")
    @ApiModelProperty(value = "供应商助记码", position = 111)
    @SrmLength(max = 255)
    private String searchItems;

    /**供应商经营地址*/
    @TableField("reg_location")
    @ApiModelProperty(value = "供应商经营地址", position = 112)
    @SrmLength(max = 255)
    private String regLocation;

    @TableField("seal_imprint_record")
    @ApiModelProperty(value = "印章印模备案", position = 113)
    @SrmLength( max = 1)
    private String sealImprintRecord;

    /**
     * Carries the same one-character limit as sealImprintRecord, applied to the goods-accompanying
     * filing. Unlike fbk1 and fbk7, neither of these two flags uses the yn dictionary, so the
     * stored character is returned untranslated.
     */
    @TableField("goods_accompanying_record")
    @ApiModelProperty(value = "随货同行备案", position = 114)
    @SrmLength( max = 1)
    private String goodsAccompanyingRecord;


}
