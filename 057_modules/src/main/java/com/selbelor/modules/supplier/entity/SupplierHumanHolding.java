/*
 * Maps one row of the supplier_human_holding table to a MyBatis-Plus entity, labelled in its
 * Swagger metadata as an ultimate-beneficiary record of a supplier. Each field binds to the column
 * named in its @TableField, and the @ApiModelProperty positions 2 to 28 set the field order in the
 * generated API docs. Lombok @Data generates the accessors, @Accessors(chain = true) makes each
 * setter return this so calls can be chained, and equals/hashCode compare only the fields declared
 * here, not those inherited from BaseEntity. Every field is a String, including total, percent and
 * toco, so callers parse any numbers themselves.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 最终受益人
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_human_holding")
@Accessors(chain = true)
@ApiModel(value = "supplier_human_holding对象", description = "最终受益人")
public class SupplierHumanHolding extends BaseEntity {
	
	private static final long serialVersionUID = 1L;
	/**对应企业信息表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "对应企业信息表id",position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**供应商名称*/
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 3)
	@SrmLength(max = 100)
	private String supplierName;
	/**总数*/
	@TableField("total")
	@ApiModelProperty(value = "总数",position = 4)
	@SrmLength(max = 100)
	private String total;
	/**法人列表*/
	@TableField("chainlist")
	@ApiModelProperty(value = "法人列表",position = 5)
	private String chainlist;
	/**姓名*/
	@TableField("name")
	@ApiModelProperty(value = "姓名",position = 6)
	@SrmLength(max = 100)
	private String name;
	/**logo*/
	@TableField("logo")
	@ApiModelProperty(value = "logo",position = 7)
	@SrmLength(max = 100)
	private String logo;
	/**类型 human company*/
	@TableField("human_holding_type")
	@ApiModelProperty(value = "类型 human company",position = 8)
	@SrmLength(max = 100)
	private String humanHoldingType;
	/**占比*/
	@TableField("percent")
	@ApiModelProperty(value = "占比",position = 9)
	@SrmLength(max = 100)
	private String percent;
	/**无用*/
	@TableField("hcgid")
	@ApiModelProperty(value = "无用",position = 10)
	@SrmLength(max = 50)
	private String hcgid;
	/**公司id*/
	@TableField("cid")
	@ApiModelProperty(value = "公司id",position = 11)
	@SrmLength(max = 50)
	private String cid;
	/**关联公司数*/
	@TableField("toco")
	@ApiModelProperty(value = "关联公司数",position = 12)
	@SrmLength(max = 100)
	private String toco;
	/**新/旧(0-新数据,1-历史数据)*/
	@TableField("distinction")
	@ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)",position = 13)
	@SrmLength(max = 100)
	private String distinction;
	/**扩展字段*/
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段",position = 14)
	private String extendField;
	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号",position = 15)
	@SrmLength(max = 100)
	private String templateNumber;
	/**版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "版本",position = 16)
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称",position = 17)
	@SrmLength(max = 100)
	private String templateName;
	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号",position = 18)
	@SrmLength(max = 50)
	private String templateAccount;

	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 19)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 20)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 21)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 22)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 23)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 24)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 25)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 26)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 27)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 28)
	@SrmLength(max = 100)
	private String fbk10;

}
