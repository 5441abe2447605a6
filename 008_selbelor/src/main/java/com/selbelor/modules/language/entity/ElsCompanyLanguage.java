/*
 * Maps one row of the els_company_language table to a Java object through MyBatis-Plus, with each
 * field bound to its column by @TableField and described for generated API docs by the Swagger
 * annotations. Lombok's @Data generates accessors, equals, hashCode and toString, and chain = true
 * makes each setter return the object so calls can be strung together.
 */
package com.selbelor.modules.language.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 多语种
 */
@Data
@Accessors(chain = true)
@TableName("els_company_language")
@ApiModel(value = "els_company_language对象", description = "企业多语言")
public class ElsCompanyLanguage extends BaseEntity{
    private static final long serialVersionUID = 1L;

    /**
     * The position values order these properties in the generated API docs, running from 2 to 10
     * in field order.
     */
    @ApiModelProperty(value = "语种", position = 2)
    @TableField("languages_key")
    private String languagesKey;

    @ApiModelProperty(value = "语种", position = 3)
    @TableField("languages_value")
    private String languagesValue;

    @ApiModelProperty(value = "语种国际化", position = 4)
    @TableField("languages_i18n_value")
    private String languagesI18nValue;

    @ApiModelProperty(value = "备注", position = 5)
    @TableField("remark")
    private String remark;

    @ApiModelProperty(value = "备用字段1", position = 6)
    @TableField("fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备用字段2", position = 7)
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段3", position = 8)
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段4", position = 9)
    @TableField("fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段5", position = 10)
    @TableField("fbk5")
    private String fbk5;

}
