/*
 * Holds one source row of performance-deviation occurrence data, mapped by MyBatis-Plus to the
 * purchase_frequency_deviation_data table, with each field bound to its column through
 * @TableField. A row links a supplier and a deviation number to an order line, a delivery line,
 * organisation units, a three-level material classification, batch numbers, and a performance
 * judgement with its date. Lombok generates the accessors, and the chained setters return this, so
 * a row can be filled in one expression such as new
 * PurchaseFrequencyDeviationData().setOrderNumber(a).setSupplierCode(b). Equality and hash code
 * use only the fields declared here and not those inherited from BaseEntity, so two rows that
 * differ only in base fields compare equal. The judgement date is written to JSON as yyyy-MM-dd in
 * GMT+8 and parsed from form input with the same pattern, so neither form carries a time of day.
 * Swagger positions order the fields in the API docs, starting from 2.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**绩效偏差发生次数源数据*/
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_frequency_deviation_data对象", description="绩效偏差发生次数源数据")
@TableName("purchase_frequency_deviation_data")
public class PurchaseFrequencyDeviationData extends BaseEntity {
	
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**供应商els号*/
	@ApiModelProperty(value = "供应商els号",position = 2)
    @TableField(value = "to_els_account")
	private String toElsAccount;
	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号",position = 3)
    @TableField(value = "supplier_code")
	private String supplierCode;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称",position = 4)
    @TableField(value = "supplier_name")
	private String supplierName;
	/**偏差单号*/
	@ApiModelProperty(value = "偏差单号",position = 5)
    @TableField(value = "frequency_deviation_number")
	private String frequencyDeviationNumber;
	/**订单号*/
	@ApiModelProperty(value = "订单号",position = 6)
    @TableField(value = "order_number")
	private String orderNumber;
	/**订单行号*/
	@ApiModelProperty(value = "订单行号",position = 7)
    @TableField(value = "order_item_number")
	private String orderItemNumber;
	/**事业部*/
	@ApiModelProperty(value = "事业部",position = 8)
    @TableField(value = "business_unit")
	private String businessUnit;
	/**业务实体*/
	@ApiModelProperty(value = "业务实体",position = 9)
    @TableField(value = "business_entity")
	private String businessEntity;
	/**库存组织*/
	@ApiModelProperty(value = "库存组织",position = 10)
    @TableField(value = "inventory_org")
	private String inventoryOrg;
	/**物料大类*/
	@ApiModelProperty(value = "物料大类",position = 11)
    @TableField(value = "material_category")
	private String materialCategory;
	/**物料中类*/
	@ApiModelProperty(value = "物料中类",position = 12)
    @TableField(value = "material_middle_category")
	private String materialMiddleCategory;
	/**物料小类*/
	@ApiModelProperty(value = "物料小类",position = 13)
    @TableField(value = "material_small_category")
	private String materialSmallCategory;
	/**发货单号*/
	@ApiModelProperty(value = "发货单号",position = 14)
    @TableField(value = "delivery_number")
	private String deliveryNumber;
	/**发货行号*/
	@ApiModelProperty(value = "发货行号",position = 15)
    @TableField(value = "delivery_item_number")
	private String deliveryItemNumber;
	/**物料编码*/
	@ApiModelProperty(value = "物料编码",position = 16)
    @TableField(value = "material_number")
	private String materialNumber;
	/**物料描述*/
	@ApiModelProperty(value = "物料描述",position = 17)
    @TableField(value = "material_desc")
	private String materialDesc;
	/**供应商批次号*/
	@ApiModelProperty(value = "供应商批次号",position = 18)
    @TableField(value = "supplier_batch_number")
	private String supplierBatchNumber;
	/**本方批次号*/
	@ApiModelProperty(value = "恒远批次号",position = 19)
    @TableField(value = "by_batch_number")
	private String byBatchNumber;
	/**绩效判定*/
	@ApiModelProperty(value = "绩效判定",position = 20)
    @TableField(value = "performance_deduce")
	private String performanceDeduce;
	/**绩效判定时间*/
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "绩效判定时间",position = 21)
    @TableField(value = "performance_deduce_date")
	private Date performanceDeduceDate;
	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID",position = 22)
    @TableField(value = "create_by_id")
	private String createById;
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID",position = 23)
    @TableField(value = "update_by_id")
	private String updateById;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段 ",position = 24)
    @TableField(value = "fbk1")
	private String fbk1;
	
	/**
	 * Spare columns fbk2 through fbk10 repeat the fbk1 pattern: each is a plain string mapped to
	 * the column of the same name, and their Swagger positions continue one by one from fbk1's 24,
	 * so fbk2 is 25 and fbk10 is 33.
	 */
	@ApiModelProperty(value = "备用字段 ",position = 25)
    @TableField(value = "fbk2")
	private String fbk2;
	
	@ApiModelProperty(value = "备用字段 ",position = 26)
    @TableField(value = "fbk3")
	private String fbk3;
	
	@ApiModelProperty(value = "备用字段 ",position = 27)
    @TableField(value = "fbk4")
	private String fbk4;
	
	@ApiModelProperty(value = "备用字段 ",position = 28)
    @TableField(value = "fbk5")
	private String fbk5;
	
	/**
	 * Position 29 keeps the spare fields in numeric order in the API docs; to keep that order, a
	 * field inserted among them would need the later positions shifted.
	 */
	@ApiModelProperty(value = "备用字段 ",position = 29)
    @TableField(value = "fbk6")
	private String fbk6;
	
	@ApiModelProperty(value = "备用字段 ",position = 30)
    @TableField(value = "fbk7")
	private String fbk7;
	
	@ApiModelProperty(value = "备用字段 ",position = 31)
    @TableField(value = "fbk8")
	private String fbk8;
	
	@ApiModelProperty(value = "备用字段 ",position = 32)
    @TableField(value = "fbk9")
	private String fbk9;
	
	/**
	 * Last spare column, at position 33; a field added after it would take position 34 to appear
	 * after the spares in the API docs.
	 */
	@ApiModelProperty(value = "备用字段 ",position = 33)
    @TableField(value = "fbk10")
	private String fbk10;


}
