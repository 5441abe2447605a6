/*
 * Describes one line of a purchase replenishment request as a MyBatis-Plus row of table
 * purchase_replenish_request_item, with each field bound to its column by @TableField and tied to
 * its request header through headId. Lombok generates the accessors, and because accessors are
 * chained every setter returns the same object, so a row can be filled as
 * item.setHeadId(h).setReplenishNumber(q). equals and hashCode skip the superclass, so two items
 * with the same own fields count as equal even when inherited BaseEntity fields differ. Every
 * column field except headId carries an @Excel column of width 15. @SrmLength gives each field a
 * maximum: 1000 for materialDesc and fbk1, and 12 for the two BigDecimal quantities.
 */
package com.selbelor.modules.forecast.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购补货申请行明细
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
@TableName("purchase_replenish_request_item")
@ApiModel(value = "purchase_replenish_request_item对象", description = "采购补货申请行明细")
public class PurchaseReplenishRequestItem extends BaseEntity {

	/**
	 * Java serialization checks this version number against the one stored in a serialized item,
	 * so it matters only when items are serialized. A different number makes items serialized
	 * earlier fail to deserialize with InvalidClassException. The field is static, so MyBatis-Plus
	 * maps no column to it and Lombok generates no accessor for it.
	 */
	private static final long serialVersionUID =  1L;

	/**表头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "表头id", position = 2)
	@SrmLength(max = 100)
	private java.lang.String headId;
	/**关联id*/
	@Excel(name= "关联id", width = 15)
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position = 3)
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**供应商els账号*/
	@Excel(name= "供应商els账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商els账号", position = 4)
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;
	/**供应商名称*/
	@Excel(name= "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 5)
	@SrmLength(max = 100)
	private java.lang.String supplierName;
	/**供应商物料编码*/
	@Excel(name= "供应商物料编码", width = 15)
	@TableField(value = "sale_material_number")
	@ApiModelProperty(value = "供应商物料编码", position = 6)
	@SrmLength(max = 100)
	private java.lang.String saleMaterialNumber;
	/**供应商物料名称*/
	@Excel(name= "供应商物料名称", width = 15)
	@TableField(value = "sale_material_name")
	@ApiModelProperty(value = "供应商物料名称", position = 7)
	@SrmLength(max = 100)
	private java.lang.String saleMaterialName;
	/**物料编码*/
	@Excel(name= "物料编码", width = 15)
	@TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码", position = 8)
	@SrmLength(max = 100)
	private java.lang.String materialNumber;
	/**物料名称*/
	@Excel(name= "物料名称", width = 15)
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称", position = 9)
	@SrmLength(max = 100)
	private java.lang.String materialName;
	/**物料描述*/
	@Excel(name= "物料描述", width = 15)
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述", position = 10)
	@SrmLength(max = 1000)
	private java.lang.String materialDesc;
	/**公司*/
	@Excel(name= "公司", width = 15)
	@TableField(value = "company")
	@ApiModelProperty(value = "公司", position = 11)
	@SrmLength(max = 100)
	private java.lang.String company;
	/**库存数量*/
	@Excel(name= "库存数量", width = 15)
	@TableField(value = "inventory_number")
	@ApiModelProperty(value = "库存数量", position = 12)
	@SrmLength(max = 12)
	private java.math.BigDecimal inventoryNumber;
	/**补货数量*/
	@Excel(name= "补货数量", width = 15)
	@TableField(value = "replenish_number")
	@ApiModelProperty(value = "补货数量", position = 13)
	@SrmLength(max = 12)
	private java.math.BigDecimal replenishNumber;
	/**当前处理人ID*/
	@Excel(name= "当前处理人ID", width = 15)
	@TableField(value = "current_by_id")
	@ApiModelProperty(value = "当前处理人ID", position = 14)
	@SrmLength(max = 50)
	private java.lang.String currentById;
    /**fbk1*/
    @Excel(name= "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 15)
    @SrmLength(max = 1000)
    private java.lang.String fbk1;
    /**fbk2*/
    @Excel(name= "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3*/
    @Excel(name= "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4*/
    @Excel(name= "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5*/
    @Excel(name= "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6*/
    @Excel(name= "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7*/
    @Excel(name= "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 21)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8*/
    @Excel(name= "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 22)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9*/
    @Excel(name= "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 23)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10*/
    @Excel(name= "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 24)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
}
