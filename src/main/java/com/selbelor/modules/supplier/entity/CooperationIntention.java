/*
 * Maps one row of the cooperation_intention table to a MyBatis-Plus entity. Each row holds a
 * supplier tenant number, company profile and contact details, an extension-field string and
 * twenty generic text columns, fbk1 to fbk20. Further properties are inherited from BaseEntity.
 * Swagger annotations describe each field for the generated API docs, ordered by their position
 * values 2 to 28. Every column declared here is a String, so numeric or structured values must be
 * converted by the caller.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("cooperation_intention")
@ApiModel(value = "cooperation_intention对象", description = "合作意向功能")
public class CooperationIntention extends BaseEntity {

	/**
	 * Fixing the version keeps already serialized instances readable after fields are added,
	 * though changing an existing field's type can still break deserialization.
	 */
	private static final long serialVersionUID = 1L;


	/** 供应租户号 */
	@ApiModelProperty(value = "供应租户号", position = 2)
	@TableField(value = "to_els_account")
	private String toElsAccount;



	/**
	 * 扩展字段
	 */
	@ApiModelProperty(value = "扩展字段",position = 3)
	@TableField(value = "extend_fields")
	private String extendFields;
	/**公司名称*/
	@ApiModelProperty(value = "公司名称",position = 4)
	@TableField(value = "company_name")
	@KeyWord
	private String companyName;
	/**公司概况简述*/
	@ApiModelProperty(value = "公司概况简述",position = 5)
	@TableField(value = "company_sketch")
	private String companySketch;
	/**生产产品*/
	@ApiModelProperty(value = "生产产品",position = 6)
	@TableField(value = "production_product")
	private String productionProduct;
	/**公司联系人*/
	@ApiModelProperty(value = "公司联系人",position = 7)
	@TableField(value = "contacts")
	private String contacts;
	/**公司联系电话*/
	@ApiModelProperty(value = "公司联系电话",position = 8)
	@TableField(value = "tel")
	private String tel;
	/**预留字段1*/
	@ApiModelProperty(value = "预留字段1",position = 9)
	@TableField(value = "fbk1")
	private String fbk1;
	/**预留字段2*/
	@ApiModelProperty(value = "预留字段2",position = 10)
	@TableField(value = "fbk2")
	private String fbk2;
	/**预留字段3*/
	@ApiModelProperty(value = "预留字段3",position = 11)
	@TableField(value = "fbk3")
	private String fbk3;
	/**预留字段4*/
	@ApiModelProperty(value = "预留字段4",position = 12)
	@TableField(value = "fbk4")
	private String fbk4;
	/**预留字段5*/
	@ApiModelProperty(value = "预留字段5",position = 13)
	@TableField(value = "fbk5")
	private String fbk5;
	/**预留字段6*/
	@ApiModelProperty(value = "预留字段6",position = 14)
	@TableField(value = "fbk6")
	private String fbk6;
	/**预留字段7*/
	@ApiModelProperty(value = "预留字段7",position = 15)
	@TableField(value = "fbk7")
	private String fbk7;
	/**预留字段8*/
	@ApiModelProperty(value = "预留字段8",position = 16)
	@TableField(value = "fbk8")
	private String fbk8;
	/**预留字段9*/
	@ApiModelProperty(value = "预留字段9",position = 17)
	@TableField(value = "fbk9")
	private String fbk9;
	/**预留字段10*/
	@ApiModelProperty(value = "预留字段10",position = 18)
	@TableField(value = "fbk10")
	private String fbk10;
	/**预留字段11*/
	@ApiModelProperty(value = "预留字段11",position = 19)
	@TableField(value = "fbk11")
	private String fbk11;
	/**预留字段12*/
	@ApiModelProperty(value = "预留字段12",position = 20)
	@TableField(value = "fbk12")
	private String fbk12;
	/**预留字段13*/
	@ApiModelProperty(value = "预留字段13",position = 21)
	@TableField(value = "fbk13")
	private String fbk13;
	/**预留字段14*/
	@ApiModelProperty(value = "预留字段14",position = 22)
	@TableField(value = "fbk14")
	private String fbk14;
	/**预留字段15*/
	@ApiModelProperty(value = "预留字段15",position = 23)
	@TableField(value = "fbk15")
	private String fbk15;
	/**预留字段16*/
	@ApiModelProperty(value = "预留字段16",position = 24)
	@TableField(value = "fbk16")
	private String fbk16;
	/**预留字段17*/
	@ApiModelProperty(value = "预留字段17",position = 25)
	@TableField(value = "fbk17")
	private String fbk17;
	/**预留字段18*/
	@ApiModelProperty(value = "预留字段18",position = 26)
	@TableField(value = "fbk18")
	private String fbk18;
	/**预留字段19*/
	@ApiModelProperty(value = "预留字段19",position = 27)
	@TableField(value = "fbk19")
	private String fbk19;
	/**预留字段20*/
	@ApiModelProperty(value = "预留字段20",position = 28)
	@TableField(value = "fbk20")
	private String fbk20;
}
