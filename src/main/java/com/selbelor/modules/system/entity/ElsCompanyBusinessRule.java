/*
 * Maps one row of the els_company_business_rule table to a MyBatis-Plus entity with the same
 * columns as the company setting entity plus a business type. The fields carry no @Excel labels,
 * so they are described only for the Swagger API model. Lombok generates accessors with chained
 * setters, and equality ignores the fields inherited from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 企业业务规则设置
 */
@Data
@ToString
@TableName("els_company_business_rule")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_company_business_rule对象", description = "企业业务规则设置")
public class ElsCompanyBusinessRule extends BaseEntity {
    
    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "系统配置项id", position = 2)
	@TableField(value = "system_id")
	private String systemId;

	@Dict(dicCode = "srmBusinessType")
	@ApiModelProperty(value = "业务类型", position = 2)
	@TableField(value = "business_type")
	private String businessType;

	@ApiModelProperty(value = "配置项编码", position = 3)
	@TableField(value = "item_code")
	private String itemCode;

	@ApiModelProperty(value = "默认值", position = 4)
	@TableField(value = "default_value")
	private String defaultValue;

	@ApiModelProperty(value = "备注", position = 5)
	@TableField(value = "remark")
	private String remark;

	@ApiModelProperty(value = "备用字段1", position = 6)
	@TableField(value = "fbk1")
	private String fbk1;

	@ApiModelProperty(value = "备用字段2", position = 7)
	@TableField(value = "fbk2")
	private String fbk2;

	@ApiModelProperty(value = "备用字段3", position = 8)
	@TableField(value = "fbk3")
	private String fbk3;

	@ApiModelProperty(value = "备用字段4", position = 9)
	@TableField(value = "fbk4")
	private String fbk4;

	@ApiModelProperty(value = "备用字段5", position = 10)
	@TableField(value = "fbk5")
	private String fbk5;

}
