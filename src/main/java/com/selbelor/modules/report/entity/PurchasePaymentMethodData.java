/*
 * Holds one row of the purchase_payment_method_data table: a supplier's payment method or term
 * record. Each row is tied to a business unit, a company code, three material category levels and
 * a contract, and carries a pay cycle and a contract term score. MyBatis-Plus maps the class to
 * that table through @TableName and each field to its column through @TableField, with fbk1 to
 * fbk10 matching columns of the same names. Swagger lists the properties in the order of their
 * position values, from 2 to 28. Lombok generates accessors, equals, hashCode and toString, and
 * with chain = true each setter returns the object, so new
 * PurchasePaymentMethodData().setSupplierCode(a).setSupplierName(b) builds a row in one
 * expression. Because callSuper = false, equals and hashCode compare only the fields declared here
 * and leave out everything inherited from BaseEntity.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * @Description: 支付方式，账期基础数据
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_payment_method_data")
@ApiModel(value="purchase_payment_method_data对象", description="绩效付款方式，账期源数据")
public class PurchasePaymentMethodData extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**供应商els号*/
    @ApiModelProperty(value = "供应商els号", position = 2)
    @TableField("to_els_account")
    private String toElsAccount;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 3)
    @TableField("supplier_code")
    private String supplierCode;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField("supplier_name")
    private String supplierName;

    /**付款方式，账期单号*/
    @ApiModelProperty(value = "付款方式，账期单号", position = 5)
    @TableField("payment_method_number")
    @Dict(dicCode = "paymentTerm")
    private String paymentMethodNumber;

    /**事业部*/
    @ApiModelProperty(value = "事业部", position = 6)
    @TableField("business_unit")
    @Dict(dicCode = "org_code = '${businessUnit}' and org_category_code = 'division'" , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String businessUnit;

    /**公司代码*/
    @ApiModelProperty(value = "公司代码", position = 7)
    @TableField("business_entity")
    @Dict(dicCode = "org_code = '${businessEntity}' and org_category_code = 'companyCode'" , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String businessEntity;

    /**物料大类*/
    @ApiModelProperty(value = "物料大类", position = 8)
    @TableField("material_category")
    @Dict(dicCode = "cate_code = '${materialCategory}'" , dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
    private String materialCategory;

    /**物料中类*/
    @ApiModelProperty(value = "物料中类", position = 9)
    @TableField("material_middle_category")
    @Dict(dicCode = "cate_code = '${materialMiddleCategory}'" , dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
    private String materialMiddleCategory;

    /**物料小类*/
    @ApiModelProperty(value = "物料小类", position = 10)
    @TableField("material_small_category")
    @Dict(dicCode = "cate_code = '${materialSmallCategory}'" , dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
    private String materialSmallCategory;

    /**合同编号*/
    @ApiModelProperty(value = "合同编号", position = 11)
    @TableField("contract_number")
    private String contractNumber;

    /**合同名称*/
    @ApiModelProperty(value = "合同名称", position = 12)
    @TableField("contract_name")
    private String contractName;

    /**合同截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "合同截止时间", position = 13)
    @TableField("contract_expiration_date")
    private Date contractExpirationDate;

    /**账期（天）*/
    @ApiModelProperty(value = "账期（天）", position = 14)
    @TableField("pay_cycle")
    private String payCycle;

    /**合同账期得分*/
    @ApiModelProperty(value = "合同账期得分", position = 15)
    @TableField("contract_period_score")
    private BigDecimal contractPeriodScore;

    /**绩效判定时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "绩效判定时间", position = 16)
    @TableField("performance_deduce_date")
    private Date performanceDeduceDate;

    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 17)
    @TableField("create_by_id")
    private String createById;

    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 18)
    @TableField("update_by_id")
    private String updateById;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 19)
    @TableField("fbk1")
    private String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 20)
    @TableField("fbk2")
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 21)
    @TableField("fbk3")
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 22)
    @TableField("fbk4")
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 23)
    @TableField("fbk5")
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 24)
    @TableField("fbk6")
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 25)
    @TableField("fbk7")
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 26)
    @TableField("fbk8")
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 27)
    @TableField("fbk9")
    private String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 28)
    @TableField("fbk10")
    private String fbk10;
}
