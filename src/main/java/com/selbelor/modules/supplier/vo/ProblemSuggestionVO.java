/*
 * Carries one problem-and-suggestion record between the problem_suggestion table and the API
 * layer. The record holds the supplier tenant account, company name, contact and phone, the
 * supplied product, the problem text, the suggested content, an extension string and twenty
 * reserved string columns. MyBatis-Plus maps each field to the column named in its TableField
 * annotation, so a field can be renamed in Java as long as the annotation still names the real
 * column. Lombok generates every getter and setter at compile time. The Swagger annotations only
 * shape the generated API documentation and play no part in persistence.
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

/**
 * Chain accessors make each setter return this, so new
 * ProblemSuggestionVO().setCompanyName(a).setTel(b) builds a record in one expression. Because
 * callSuper is false, equals and hashCode use only the fields declared here: two instances with
 * identical own fields but different inherited BaseEntity values compare equal and hash alike,
 * which matters in sets and map keys. Swagger position values run 2 to 29 in declaration order, so
 * a new field needs the next number to appear in that order.
 */
@TableName("problem_suggestion")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="problem_suggestion对象", description="问题建议功能")
public class ProblemSuggestionVO extends BaseEntity {
    /**
     * Fixed serial version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**供应租户号*/
    @ApiModelProperty(value = "供应租户号", position = 2)
    @TableField("to_els_account")
    private String toElsAccount;
    /**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 3)
    @TableField("extend_fields")
    private String extendFields;
    /**公司名称*/
	@ApiModelProperty(value = "公司名称", position = 4)
    @TableField("company_name")
    private String companyName;
    /**公司联系人*/
	@ApiModelProperty(value = "公司联系人", position = 5)
    @TableField("contacts")
    private String contacts;
    /**公司联系电话*/
	@ApiModelProperty(value = "公司联系电话", position = 6)
    @TableField("tel")
    private String tel;
    /**供货产品/项目*/
	@ApiModelProperty(value = "供货产品/项目", position = 7)
    @TableField("production_product")
    private String productionProduct;
    /**问题描述*/
	@ApiModelProperty(value = "问题描述", position = 8)
    @TableField("problem_description")
    private String problemDescription;
    /**建议内容*/
	@ApiModelProperty(value = "建议内容", position = 9)
    @TableField("suggested_content")
    private String suggestedContent;
    /**预留字段1*/
	@ApiModelProperty(value = "预留字段1", position = 10)
    @TableField("fbk1")
    private String fbk1;
    /**预留字段2*/
	@ApiModelProperty(value = "预留字段2", position = 11)
    @TableField("fbk2")
    private String fbk2;
    /**预留字段3*/
	@ApiModelProperty(value = "预留字段3", position = 12)
    @TableField("fbk3")
    private String fbk3;
    /**预留字段4*/
	@ApiModelProperty(value = "预留字段4", position = 13)
    @TableField("fbk4")
    private String fbk4;
    /**预留字段5*/
	@ApiModelProperty(value = "预留字段5", position = 14)
    @TableField("fbk5")
    private String fbk5;
    /**预留字段6*/
	@ApiModelProperty(value = "预留字段6", position = 15)
    @TableField("fbk6")
    private String fbk6;
    /**预留字段7*/
	@ApiModelProperty(value = "预留字段7", position = 16)
    @TableField("fbk7")
    private String fbk7;
    /**预留字段8*/
	@ApiModelProperty(value = "预留字段8", position = 17)
    @TableField("fbk8")
    private String fbk8;
    /**预留字段9*/
	@ApiModelProperty(value = "预留字段9", position = 18)
    @TableField("fbk9")
    private String fbk9;
    /**预留字段10*/
	@ApiModelProperty(value = "预留字段10", position = 19)
    @TableField("fbk10")
    private String fbk10;
    /**预留字段11*/
	@ApiModelProperty(value = "预留字段11", position = 20)
    @TableField("fbk11")
    private String fbk11;
    /**预留字段12*/
	@ApiModelProperty(value = "预留字段12", position = 21)
    @TableField("fbk12")
    private String fbk12;
    /**预留字段13*/
	@ApiModelProperty(value = "预留字段13", position = 22)
    @TableField("fbk13")
    private String fbk13;
    /**预留字段14*/
	@ApiModelProperty(value = "预留字段14", position = 23)
    @TableField("fbk14")
    private String fbk14;
    /**预留字段15*/
	@ApiModelProperty(value = "预留字段15", position = 24)
    @TableField("fbk15")
    private String fbk15;
    /**预留字段16*/
	@ApiModelProperty(value = "预留字段16", position = 25)
    @TableField("fbk16")
    private String fbk16;
    /**预留字段17*/
	@ApiModelProperty(value = "预留字段17", position = 26)
    @TableField("fbk17")
    private String fbk17;
    /**预留字段18*/
	@ApiModelProperty(value = "预留字段18", position = 27)
    @TableField("fbk18")
    private String fbk18;
    /**预留字段19*/
	@ApiModelProperty(value = "预留字段19", position = 28)
    @TableField("fbk19")
    private String fbk19;
    /**预留字段20*/
	@ApiModelProperty(value = "预留字段20", position = 29)
    @TableField("fbk20")
    private String fbk20;
}
