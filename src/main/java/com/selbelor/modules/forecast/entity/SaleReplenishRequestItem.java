/*
 * Holds one line of a sales replenishment request and maps it to the sale_replenish_request_item
 * table through MyBatis-Plus, each field bound to its column by @TableField. Each line links to
 * its header record through headId. It carries supplier and material identifiers, a company,
 * inventory and replenishment quantities as BigDecimal, the current handler and ten spare fbk text
 * columns. Lombok generates the accessors, and @Accessors(chain = true) makes every setter return
 * this, so values can be set in one chained expression. @EqualsAndHashCode(callSuper = false)
 * leaves fields inherited from BaseEntity out of equals and hashCode, so two lines with equal
 * declared fields compare equal even when those inherited values differ. The @Excel annotations
 * name the spreadsheet columns, which headId lacks. The @ApiModelProperty positions, starting at
 * 2, set the order fields appear in the Swagger model.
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

import java.math.BigDecimal;

/**
 * @Description: sale_replenish_request_item
 */
@Data
@Accessors(chain = true)
@TableName("sale_replenish_request_item")
@ApiModel(value="sale_replenish_request_item对象", description="销售补货申请行明细")
@EqualsAndHashCode(callSuper = false)
public class SaleReplenishRequestItem extends BaseEntity {

    /**
     * Fixing the serial version at 1L stops the JVM from computing one from the class shape.
     * Adding or reordering fields therefore does not by itself make earlier serialized instances
     * unreadable. Change this value only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

	/**表头id*/
	@TableField("head_id")
	@ApiModelProperty(value = "表头id",position = 2)
	@SrmLength(max = 100)
	private String headId;
	/**关联id*/
	@Excel(name = "关联id", width = 15)
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 3)
	@SrmLength(max = 50)
	private String relationId;
	/**供应商els账号*/
	@Excel(name = "供应商els账号", width = 15)
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商els账号",position = 4)
	@SrmLength(max = 50)
	private String toElsAccount;
	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 5)
	@SrmLength(max = 100)
	private String supplierName;
	/**供应商物料编码*/
	@Excel(name = "供应商物料编码", width = 15)
	@TableField("sale_material_number")
	@ApiModelProperty(value = "供应商物料编码",position = 6)
	@SrmLength(max = 100)
	private String saleMaterialNumber;
	/**供应商物料名称*/
	@Excel(name = "供应商物料名称", width = 15)
	@TableField("sale_material_name")
	@ApiModelProperty(value = "供应商物料名称",position = 7)
	@SrmLength(max = 100)
	private String saleMaterialName;
	/**物料编码*/
	@Excel(name = "物料编码", width = 15)
	@TableField("material_number")
	@ApiModelProperty(value = "物料编码",position = 8)
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料名称*/
	@Excel(name = "物料名称", width = 15)
	@TableField("material_name")
	@ApiModelProperty(value = "物料名称",position = 9)
	@SrmLength(max = 100)
	private String materialName;
	/**物料描述*/
	@Excel(name = "物料描述", width = 15)
	@TableField("material_desc")
	@ApiModelProperty(value = "物料描述",position = 10)
	@SrmLength(max = 1000)
	private String materialDesc;
	/**公司*/
	@Excel(name = "公司", width = 15)
	@TableField("company")
	@ApiModelProperty(value = "公司",position = 11)
	@SrmLength(max = 100)
	private String company;
	/**库存数量*/
	@Excel(name = "库存数量", width = 15)
	@TableField("inventory_number")
	@ApiModelProperty(value = "库存数量",position = 12)
	@SrmLength(max = 12)
	private BigDecimal inventoryNumber;
	/**补货数量*/
	@Excel(name = "补货数量", width = 15)
	@TableField("replenish_number")
	@ApiModelProperty(value = "补货数量",position = 13)
	@SrmLength(max = 12)
	private BigDecimal replenishNumber;
	/**当前处理人ID*/
	@Excel(name = "当前处理人ID", width = 15)
	@TableField("current_by_id")
	@ApiModelProperty(value = "当前处理人ID",position = 14)
	@SrmLength(max = 50)
	private String currentById;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 15)
	@SrmLength(max = 1000)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 16)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 17)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 18)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 19)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 20)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 21)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 22)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 23)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 24)
	@SrmLength(max = 100)
	private String fbk10;
}
