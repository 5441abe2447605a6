/*
 * Maps one row of the purchase_cost_head table to a MyBatis-Plus entity that extends
 * BaseHeadEntity, with each field bound to its column by @TableField. Lombok generates the
 * getters, setters, toString, equals and hashCode from the fields declared here. The Swagger
 * annotations describe each field for generated API documentation, and @SrmLength declares a
 * maximum length on the string fields. The class has no behaviour of its own, so code that reads
 * or writes this table does it through these generated accessors.
 */
package com.selbelor.modules.cost.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_cost_head")
@ApiModel(value = "purchase_cost_head对象", description = "成本BOM配置")
@Accessors(chain = true)
public class PurchaseCostHead extends BaseHeadEntity {
	/**
	 * Version identifier used by Java serialization for this class; changing it makes forms
	 * serialized under the old value incompatible when they are read back.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 2)
	@SrmLength(max = 50)
	private String busAccount;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private String templateName;
	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码", position = 4)
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 5)
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private String templateAccount;
	/**物料编码*/
	@KeyWord
	@TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码", position = 7)
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料唯一标识*/
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料唯一标识", position = 9)
	@SrmLength(max = 50)
	private String materialId;
	/**物料名称*/
	@KeyWord
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称", position = 8)
	@SrmLength(max = 100)
	private String materialName;
	/**物料描述*/
	@KeyWord
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述", position = 9)
	@SrmLength(max = 1000)
	private String materialDesc;
	/**物料组*/
	@TableField(value = "material_group")
	@ApiModelProperty(value = "物料组", position = 10)
	@SrmLength(max = 100)
	private String materialGroup;
	/**物料分类*/
	@TableField(value = "cate_code")
	@ApiModelProperty(value = "物料分类", position = 11)
	@SrmLength(max = 100)
	private String cateCode;
	/**状态*/
	@Dict(dicCode = "srmCostStatus")
	@TableField(value = "status")
	@ApiModelProperty(value = "状态", position = 11)
	@SrmLength(max = 100)
	private String status;
	/**备注*/
	@KeyWord
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 12)
	@SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 13)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 14)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 15)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 16)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 17)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 18)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 19)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 20)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 21)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 22)
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 23)
	@SrmLength(max = 100)
	private String extendField;

}
