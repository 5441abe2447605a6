/*
 * Maps one row of the cooperation_intention table to a Java object through MyBatis-Plus and
 * describes the same fields for Swagger API docs, so it serves both as the persistence type and as
 * the request and response shape. It holds no logic of its own: every one of its 27 fields is a
 * String, and Lombok supplies the accessors, equality and toString. Each field names its column
 * explicitly in @TableField, so renaming a Java field does not change the SQL column it reads or
 * writes. The @ApiModelProperty positions run from 2 to 28 in declaration order and set the order
 * in which the fields appear in the docs.
 */
package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@TableName("cooperation_intention")
@Data
@ApiModel(value="cooperation_intention对象", description="合作意向功能")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class CooperationIntentionVO extends BaseEntity  {

	/**
	 * Fixed version number that Java serialization checks; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**供应租户号*/
	@ApiModelProperty(value = "供应租户号", position = 2)
	@TableField(value = "to_els_account")
	private java.lang.String toElsAccount;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 3)
	@TableField(value = "extend_fields")
	private java.lang.String extendFields;

	/**公司名称*/
	@ApiModelProperty(value = "公司名称", position = 4)
	@TableField(value = "company_name")
	private java.lang.String companyName;

	/**公司概况简述*/
	@ApiModelProperty(value = "公司概况简述", position = 5)
	@TableField(value = "company_sketch")
	private String companySketch;

	/**生产产品*/
	@ApiModelProperty(value = "生产产品", position = 6)
	@TableField(value = "production_product")
	private java.lang.String productionProduct;

	/**公司联系人*/
	@ApiModelProperty(value = "公司联系人", position = 7)
	@TableField(value = "contacts")
	private java.lang.String contacts;

	/**公司联系电话*/
	@ApiModelProperty(value = "公司联系电话", position = 8)
	@TableField(value = "tel")
	private java.lang.String tel;

	/**预留字段1*/
	@ApiModelProperty(value = "预留字段1",position = 9)
	@TableField(value = "fbk1")
	private java.lang.String fbk1;

	/**预留字段2*/
	@ApiModelProperty(value = "预留字段2",position = 10)
	@TableField(value = "fbk2")
	private java.lang.String fbk2;

	/**预留字段3*/
	@ApiModelProperty(value = "预留字段3",position = 11)
	@TableField(value = "fbk3")
	private java.lang.String fbk3;

	/**预留字段4*/
	@ApiModelProperty(value = "预留字段4",position = 12)
	@TableField(value = "fbk4")
	private java.lang.String fbk4;

	/**预留字段5*/
	@ApiModelProperty(value = "预留字段5",position = 13)
	@TableField(value = "fbk5")
	private java.lang.String fbk5;

	/**预留字段6*/
	@ApiModelProperty(value = "预留字段6",position = 14)
	@TableField(value = "fbk6")
	private java.lang.String fbk6;

	/**预留字段7*/
	@ApiModelProperty(value = "预留字段7",position = 15)
	@TableField(value = "fbk7")
	private java.lang.String fbk7;

	/**预留字段8*/
	@ApiModelProperty(value = "预留字段8",position = 16)
	@TableField(value = "fbk8")
	private java.lang.String fbk8;

	/**预留字段9*/
	@ApiModelProperty(value = "预留字段9",position = 17)
	@TableField(value = "fbk9")
	private java.lang.String fbk9;

	/**预留字段10*/
	@ApiModelProperty(value = "预留字段10",position = 18)
	@TableField(value = "fbk10")
	private java.lang.String fbk10;

	/**预留字段11*/
	@ApiModelProperty(value = "预留字段11",position = 19)
	@TableField(value = "fbk11")
	private java.lang.String fbk11;

	/**预留字段12*/
	@ApiModelProperty(value = "预留字段12",position = 20)
	@TableField(value = "fbk12")
	private java.lang.String fbk12;

	/**预留字段13*/
	@ApiModelProperty(value = "预留字段13",position = 21)
	@TableField(value = "fbk13")
	private java.lang.String fbk13;

	/**预留字段14*/
	@ApiModelProperty(value = "预留字段14",position = 22)
	@TableField(value = "fbk14")
	private java.lang.String fbk14;

	/**预留字段15*/
	@ApiModelProperty(value = "预留字段15",position = 23)
	@TableField(value = "fbk15")
	private java.lang.String fbk15;

	/**预留字段16*/
	@ApiModelProperty(value = "预留字段16",position = 24)
	@TableField(value = "fbk16")
	private java.lang.String fbk16;

	/**预留字段17*/
	@ApiModelProperty(value = "预留字段17",position = 25)
	@TableField(value = "fbk17")
	private java.lang.String fbk17;

	/**预留字段18*/
	@ApiModelProperty(value = "预留字段18",position = 26)
	@TableField(value = "fbk18")
	private java.lang.String fbk18;

	/**预留字段19*/
	@ApiModelProperty(value = "预留字段19",position = 27)
	@TableField(value = "fbk19")
	private java.lang.String fbk19;

	/**预留字段20*/
	@ApiModelProperty(value = "预留字段20",position = 28)
	@TableField(value = "fbk20")
	private java.lang.String fbk20;

}
