/*
 * Maps one row of purchase_tender_eva_clarification_supplier through MyBatis-Plus, linking a
 * supplier (account, name and code) to a clarification head through headId and recording whether
 * that supplier has replied. Lombok's @Data generates accessors, and @Accessors(chain = true)
 * makes each setter return this, so setters can be chained. @Excel marks the columns included in
 * exports, @SrmLength caps string lengths, and each Swagger position sets a field's order in the
 * API docs.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 评标澄清接收供应商
 *
 */
@Data
@Accessors(chain = true)
@TableName("purchase_tender_eva_clarification_supplier")
@ApiModel(value = "purchase_tender_eva_clarification_supplier对象", description = "评标澄清接收供应商")
public class PurchaseTenderEvaClarificationSupplier extends BaseEntity {

    /**
     * Keep this fixed at 1L, because changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 澄清头id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "澄清头id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 供应商账号
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField("supplier_account")
    @ApiModelProperty(value = "供应商账号", position = 3)
    @SrmLength(max = 50)
    private String supplierAccount;
    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 4)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 供应商编码
     */
    @Excel(name = "供应商编码", width = 15)
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 5)
    @SrmLength(max = 100)
    private String supplierCode;

    @TableField("status")
    @Dict(dicCode = "tenderEvaClarificationSupplierStatus")
    @ApiModelProperty(value = "状态：0-待回复，1-已回复", position = 14)
    @SrmLength(max = 100)
    private String status;

    /**
     * fbk1 through fbk10 are spare string columns of up to 100 characters each. They all share the
     * same Excel header text, so exported spare columns are distinguished only by their order.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 6)
    @SrmLength(max = 100)
    private String fbk1;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private String fbk5;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private String fbk6;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * This is the last spare column, and its Swagger position of 15 is the highest in the class.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk10;
}
