/*
 * Holds one row of a supplier delivery form as a plain data object that MyBatis-Plus maps to the
 * supplier_delivery_form_item table, with each field bound to its column through @TableField. The
 * same fields also define the spreadsheet columns through @Excel and the API schema through
 * @ApiModelProperty. @Dict marks the two fields whose stored codes belong to a named dictionary,
 * supplierClass and removeReasonType. headId carries no @Excel, so it appears in the table and the
 * API but not in spreadsheets. The class has no logic of its own; its behaviour comes from the
 * annotations and from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("supplier_delivery_form_item")
@ApiModel(value="supplier_delivery_form_item对象", description="供应商出库表单-表行")
public class SupplierDeliveryFormItem extends BaseEntity {

    /**
     * Java serialization checks this value when an object is read back. Keeping it fixed lets
     * previously serialized rows still load after fields are added, while changing it makes those
     * earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
	/**headId*/
	@TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    private java.lang.String headId;

    /**供应商ELS账号*/
    @Excel(name = "供应商ELS账号", width = 15)
	@TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 3)
    private java.lang.String toElsAccount;

    /**子账号*/
    @Excel(name = "子账号", width = 15)
    @TableField(value = "els_sub_account")
    @ApiModelProperty(value = "子账号", position = 4)
    private java.lang.String elsSubAccount;

    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 5)
    private java.lang.String relationId;

    /**行号*/
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 6)
    private java.lang.String itemNumber;

    /**单号 (主要用于查询)*/
    @Excel(name = "单号 (主要用于查询)", width = 15)
    @TableField(value = "delivery_no")
    @ApiModelProperty(value = "单号 (主要用于查询)", position = 7)
    private java.lang.String deliveryNo;

    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 8)
    private java.lang.String supplierName;

    /**供应商分类*/
    @Excel(name = "供应商分类", width = 15)
    @TableField(value = "supplier_classify")
    @ApiModelProperty(value = "供应商分类", position = 9)
    @Dict(dicCode = "supplierClass")
    private java.lang.String supplierClassify;

    /**统一社会信用代码*/
    @Excel(name = "统一社会信用代码", width = 15)
    @TableField(value = "credit_code")
    @ApiModelProperty(value = "统一社会信用代码", position = 10)
    private java.lang.String creditCode;

    /**移除理由*/
    @Excel(name = "移除理由", width = 15)
	@TableField(value = "remove_reason")
    @Dict(dicCode = "removeReasonType")
    @ApiModelProperty(value = "移除理由", position = 11)
    private java.lang.String removeReason;

    /**供应商管理单位*/
    @Excel(name = "供应商管理单位", width = 15)
    @TableField(value = "supplier_admin_unit")
    @ApiModelProperty(value = "供应商管理单位", position = 12)
    private java.lang.String supplierAdminUnit;

    /**备注*/
    @Excel(name = "备注", width = 15)
	@TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 14)
    private java.lang.String remark;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 15)
    private java.lang.String fbk1;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 16)
    private java.lang.String fbk2;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 17)
    private java.lang.String fbk3;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 18)
    private java.lang.String fbk4;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 19)
    private java.lang.String fbk5;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 20)
    private java.lang.String fbk6;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 21)
    private java.lang.String fbk7;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 22)
    private java.lang.String fbk8;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 23)
    private java.lang.String fbk9;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 24)
    private java.lang.String fbk10;
}
