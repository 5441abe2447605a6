/*
 * Maps one row of the tender_variable_library table to a MyBatis-Plus entity, binding each field
 * to its column with @TableField and describing it for Swagger. A row holds a template variable:
 * its parameter and display names, value, sample content, classification codes, a bean name, a
 * status, ten spare fbk columns and the template it belongs to. @SrmLength caps most strings at
 * 100 characters, the remark at 1000 and the template account at 50, while paramValue and
 * paramContent have no cap. Three fields carry @Dict codes and the two name fields are marked
 * @KeyWord.
 */
package com.selbelor.modules.tender.template.entity;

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

/**
 * Lombok generates the accessors. With chain = true each setter returns this, so calls can be
 * chained as in new PurchaseTenderVariableLibrary().setParamName(a).setStatus("0"). Because
 * callSuper = false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseHeadEntity, so two rows with different inherited values but
 * identical declared fields count as equal in sets and maps.
 */
@SuppressWarnings("serial")
@TableName("tender_variable_library")
@Data
@ApiModel(value="tender_variable_library对象", description="招标模板变量库")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseTenderVariableLibrary extends BaseHeadEntity {
	
	/**
	 * A fixed serialVersionUID stops Java from deriving one from the class structure, so adding or
	 * removing fields does not by itself make previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**参数名称*/
	@ApiModelProperty(value = "参数名称", position = 2)
    @TableField("param_name")
    @SrmLength(max = 100)
	@KeyWord
	private String paramName;
	
	/**显示参数名称*/
	@ApiModelProperty(value = "显示参数名称", position = 2)
	@TableField("show_param_name")
	@SrmLength(max = 100)
	@KeyWord
	private String showParamName;
	
	/**参数值*/
	@ApiModelProperty(value = "参数值", position = 3)
    @TableField("param_value")
	private String paramValue;
	
	/**示例内容*/
	@ApiModelProperty(value = "示例内容", position = 4)
    @TableField("param_content")
	private String paramContent;
	
	/**业务类型*/
	@ApiModelProperty(value = "业务类型", position = 5)
    @TableField("business_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "variableLibraryBusinessType")
	private String businessType;
	
	/**bean实现*/
	@ApiModelProperty(value = "bean实现", position = 6)
    @TableField("bean_name")
    @SrmLength(max = 100)
	private String beanName;
	
	/**是否需要特殊处理*/
	@ApiModelProperty(value = "是否需要特殊处理", position = 6)
    @TableField("is_special")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
	private String special;

	/**分组*/
	@ApiModelProperty(value = "分组", position = 6)
    @TableField("group_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "variableLibraryGroupType")
	private String groupType;
	
	/**状态：0：新建、1：已发布*/
	@ApiModelProperty(value = "状态：0：新建、1：已发布", position = 6)
    @TableField("status")
    @SrmLength(max = 100)
	private String status;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 7)
    @TableField("remark")
    @SrmLength(max = 1000)
	private String remark;
	
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 8)
    @TableField("fbk1")
    @SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 9)
    @TableField("fbk2")
    @SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 10)
    @TableField("fbk3")
    @SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 11)
    @TableField("fbk4")
    @SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 12)
    @TableField("fbk5")
    @SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 13)
    @TableField("fbk6")
    @SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 14)
    @TableField("fbk7")
    @SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 15)
    @TableField("fbk8")
    @SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 16)
    @TableField("fbk9")
    @SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 17)
    @TableField("fbk10")
    @SrmLength(max = 100)
	private String fbk10;

	/**模板名称 */
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 2)
	@SrmLength(max = 100)
	private String templateName;

	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码", position = 3)
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	private Integer templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 5)
	@SrmLength(max = 50)
	private String templateAccount;
	
}
