/*
 * Maps one row of the mcn_inventory_item table to an object through MyBatis-Plus, with each field
 * bound to its column by @TableField. The same fields drive Excel sheets, where every column
 * except headId gets a header and a width of 15. They also drive the Swagger model, whose
 * positions run from 2 to 19 in field order. String fields carry @SrmLength limits, 50 characters
 * for headId and 100 for the rest, while the five cost fields are BigDecimal with no length check,
 * so amounts keep an exact decimal scale. Lombok generates getters, setters, equals, hashCode and
 * toString, and with @Accessors(chain = true) each setter returns this, so a row can be built as
 * new InventoryItem().setMaterialCode(a).setBomCost(b). The generated equals and hashCode compare
 * only the fields declared here, not those inherited from BaseEntity.
 */
package com.selbelor.modules.productpricing.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_inventory_item
 */
@Data
@Accessors(chain = true)
@TableName("mcn_inventory_item")
@ApiModel(value="mcn_inventory_item对象", description="产品清单")
public class InventoryItem extends BaseEntity {
    /**
     * Kept fixed so that Java serialization treats objects written before and after a field change
     * as the same class version. Adding or removing a column field here keeps old serialized
     * copies readable, with any missing fields left null. Changing this number would make those
     * copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;


	/**头id*/
	@TableField(value="head_id")
	@ApiModelProperty(value = "头id",position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**行状态*/
	@Excel(name = "行状态", width = 15)
	@TableField(value="item_status")
	@ApiModelProperty(value = "行状态",position = 3)
	@SrmLength(max = 100)
	private java.lang.String itemStatus;
	/**物料编码*/
	@Excel(name = "物料编码", width = 15)
	@TableField(value="material_code")
	@ApiModelProperty(value = "物料编码",position = 4)
	@SrmLength(max = 100)
	private java.lang.String materialCode;
	/**物料名称*/
	@Excel(name = "物料名称", width = 15)
	@TableField(value="material_name")
	@ApiModelProperty(value = "物料名称",position = 5)
	@SrmLength(max = 100)
	private java.lang.String materialName;
	/**物料描述*/
	@Excel(name = "物料描述", width = 15)
	@TableField(value="material_desc")
	@ApiModelProperty(value = "物料描述",position = 6)
	@SrmLength(max = 100)
	private java.lang.String materialDesc;
	/**物料规格*/
	@Excel(name = "物料规格", width = 15)
	@TableField(value="material_spec")
	@ApiModelProperty(value = "物料规格",position = 7)
	@SrmLength(max = 100)
	private java.lang.String materialSpec;
	/**物料组*/
	@Excel(name = "物料组", width = 15)
	@TableField(value="material_group")
	@ApiModelProperty(value = "物料组",position = 8)
	@SrmLength(max = 100)
	private java.lang.String materialGroup;
	/**物料组名称*/
	@Excel(name = "物料组名称", width = 15)
	@TableField(value="material_group_name")
	@ApiModelProperty(value = "物料组名称",position = 9)
	@SrmLength(max = 100)
	private java.lang.String materialGroupName;
	/**物料分类*/
	@Excel(name = "物料分类", width = 15)
	@TableField(value="material_class")
	@ApiModelProperty(value = "物料分类",position = 10)
	@SrmLength(max = 100)
	private java.lang.String materialClass;
	/**物料分类名称*/
	@Excel(name = "物料分类名称", width = 15)
	@TableField(value="material_class_name")
	@ApiModelProperty(value = "物料分类名称",position = 11)
	@SrmLength(max = 100)
	private java.lang.String materialClassName;
	/**材料成本*/
	@Excel(name = "材料成本", width = 15)
	@TableField(value="material_cost")
	@ApiModelProperty(value = "材料成本",position = 12)
	private java.math.BigDecimal materialCost;
	/**物料成本*/
	@Excel(name = "物料成本", width = 15)
	@TableField(value="bom_cost")
	@ApiModelProperty(value = "物料成本",position = 13)
	private java.math.BigDecimal bomCost;
	/**推广服务费成本*/
	@Excel(name = "推广服务费成本", width = 15)
	@TableField(value="service_fee_cost")
	@ApiModelProperty(value = "推广服务费成本",position = 14)
	private java.math.BigDecimal serviceFeeCost;
	/**推广佣金成本*/
	@Excel(name = "推广佣金成本", width = 15)
	@TableField(value="comm_fee_cost")
	@ApiModelProperty(value = "推广佣金成本",position = 15)
	private java.math.BigDecimal commFeeCost;
	/**其他成本*/
	@Excel(name = "其他成本", width = 15)
	@TableField(value="other_cost")
	@ApiModelProperty(value = "其他成本",position = 16)
	private java.math.BigDecimal otherCost;
	/**计量单位*/
	@Excel(name = "计量单位", width = 15)
	@TableField(value="unit")
	@ApiModelProperty(value = "计量单位",position = 17)
	@SrmLength(max = 100)
	private java.lang.String unit;
	/**商品链接*/
	@Excel(name = "商品链接", width = 15)
	@TableField(value="goods_url")
	@ApiModelProperty(value = "商品链接",position = 18)
	@SrmLength(max = 100)
	private java.lang.String goodsUrl;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value="remark")
	@ApiModelProperty(value = "备注",position = 19)
	@SrmLength(max = 100)
	private java.lang.String remark;


}
