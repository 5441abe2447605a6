/*
 * Maps one row of the purchase_delivery_source_data table, which holds a supplier's order line
 * with its material, organization and category codes, required and actual delivery dates, and a
 * performance judgment with its date. Lombok generates getters and setters that return this, so
 * setters can be chained, and equals/hashCode that ignore every field inherited from BaseEntity.
 * Each field names its column explicitly through @TableField, and the Swagger positions fix the
 * order of the properties in the generated API model.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 绩效交期源数据
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_delivery_source_data")
@ApiModel(value="purchase_delivery_source_data对象", description="绩效交期源数据")
public class PurchaseDeliverySourceData extends BaseEntity {
	
	/**
	 * Fixed at 1L so the serialized form's version stays the same across rebuilds until someone
	 * changes it on purpose.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Positions start at 2 and rise by one per field down to 30, so a new field needs a free
     * position to keep its place in the documented order.
     */
    @ApiModelProperty(value = "供应商els号",position = 2 )
    @TableField("to_els_account")
    @KeyWord
    private String toElsAccount;

    @ApiModelProperty(value = "供应商账号",position = 3 )
    @TableField("supplier_code")
    @KeyWord
    private String supplierCode;

    @ApiModelProperty(value = "供应商名称",position = 4 )
    @TableField("supplier_name")
    @KeyWord
    private String supplierName;

    @ApiModelProperty(value = "交期单号",position = 5 )
    @TableField("delivery_source_number")
    private java.lang.String deliverySourceNumber;

    @ApiModelProperty(value = "订单号",position = 6 )
    @TableField("order_number")
    @KeyWord
    private String orderNumber;

    @ApiModelProperty(value = "订单行号",position = 7 )
    @TableField("order_item_number")
    private String orderItemNumber;

    /**
     * The dicCode condition selects rows of purchase_organization_info whose org_code equals this
     * field's value and whose category is division, and dicText builds code_name, e.g. code D01
     * with name East gives D01_East.
     */
    @ApiModelProperty(value = "事业部",position = 8 )
    @TableField("business_unit")
    @Dict(dicCode = "org_code = '${businessUnit}' and org_category_code = 'division'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String businessUnit;

    /**
     * Uses the same table and the same text expression as businessUnit; only the category filter
     * differs, here purchaseOrganization.
     */
    @ApiModelProperty(value = "业务实体",position = 9 )
    @TableField("business_entity")
    @Dict(dicCode = "org_code = '${businessEntity}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String businessEntity;

    /**
     * All three material levels use purchase_material_code matched on cate_code, and differ only
     * in the placeholder field, so a code is resolved the same way at any level.
     */
    @ApiModelProperty(value = "物料大类",position = 10 )
    @TableField("material_category")
    @Dict(dicCode = "cate_code = '${materialCategory}'", dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
    private String materialCategory;

    @ApiModelProperty(value = "物料中类",position = 11 )
    @TableField("material_middle_category")
    @Dict(dicCode = "cate_code = '${materialMiddleCategory}'", dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
    private String materialMiddleCategory;

    @ApiModelProperty(value = "物料小类",position = 12 )
    @TableField("material_small_category")
    @Dict(dicCode = "cate_code = '${materialSmallCategory}'", dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
    @KeyWord
    private String materialSmallCategory;

    @ApiModelProperty(value = "物料编码",position = 13 )
    @TableField("material_number")
    private java.lang.String materialNumber;

    @ApiModelProperty(value = "物料描述",position = 14 )
    @TableField("material_desc")
    private java.lang.String materialDesc;

    /**
     * JSON output keeps only the calendar day in GMT+8, so an instant at 20:00 UTC is written as
     * the following day; request values are bound with the same yyyy-MM-dd pattern.
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "要求交期",position = 15 )
    @TableField("require_date")
    private Date requireDate;

    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "实际交期",position = 16 )
    @TableField("actual_date")
    private java.util.Date actualDate;

    @ApiModelProperty(value = "绩效判定",position = 17 )
    @TableField("performance_deduce")
    private java.lang.String performanceDeduce;

    /**
     * Formatted like the delivery dates, so any time of day this value holds is dropped in JSON.
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "绩效判定时间",position = 18 )
    @TableField("performance_deduce_date")
    private java.util.Date performanceDeduceDate;

    @ApiModelProperty(value = "创建人ID",position = 19 )
    @TableField("create_by_id")
    private java.lang.String createById;

    @ApiModelProperty(value = "修改人ID",position = 20 )
    @TableField("update_by_id")
    private java.lang.String updateById;

    /**
     * The ten spare columns fbk1 to fbk10 are each mapped explicitly, and no other code in this
     * class reads or sets them.
     */
    @ApiModelProperty(value = "备用字段 ",position = 21 )
    @TableField("fbk1")
    private java.lang.String fbk1;
    @ApiModelProperty(value = "备用字段 ",position = 22 )
    @TableField("fbk2")
    private java.lang.String fbk2;
    @ApiModelProperty(value = "备用字段 ",position = 23 )
    @TableField("fbk3")
    private java.lang.String fbk3;
    @ApiModelProperty(value = "备用字段 ",position = 24 )
    @TableField("fbk4")
    private java.lang.String fbk4;
    @ApiModelProperty(value = "备用字段 ",position = 25 )
    @TableField("fbk5")
    private java.lang.String fbk5;
    @ApiModelProperty(value = "备用字段 ",position = 26 )
    @TableField("fbk6")
    private java.lang.String fbk6;
    @ApiModelProperty(value = "备用字段 ",position = 27 )
    @TableField("fbk7")
    private java.lang.String fbk7;
    @ApiModelProperty(value = "备用字段 ",position = 28 )
    @TableField("fbk8")
    private java.lang.String fbk8;
    @ApiModelProperty(value = "备用字段 ",position = 29 )
    @TableField("fbk9")
    private java.lang.String fbk9;
    @ApiModelProperty(value = "备用字段 ",position = 30 )
    @TableField("fbk10")
    private java.lang.String fbk10;
}
