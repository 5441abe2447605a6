/*
 * Entity for one row of the els_excel_header table, describing an Excel configuration by code,
 * name, description, implementing bean, template type and fixed template, plus a preview flag.
 * Lombok generates getters, setters that return this for chaining, and toString. Equals and
 * hashCode cover only the fields declared here, not those inherited from BaseEntity. MyBatis-Plus
 * maps the class to its table through @TableName.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @desc   Excel配置实体类
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("els_excel_header")
@ApiModel(value="els_excel_header对象", description="Excel配置")
public class ExcelHeader extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**excel编码*/
    @Excel(name = "excel编码", width = 15)
    @TableField("excel_code")
    @ApiModelProperty(value = "excel编码", position = 2)
    @KeyWord
    private java.lang.String excelCode;
    /**excel名称*/
    @Excel(name = "excel名称", width = 15)
    @TableField("excel_name")
    @ApiModelProperty(value = "excel名称", position = 3)
    @KeyWord
    private java.lang.String excelName;
    /**excel描述*/
    @Excel(name = "excel描述", width = 15)
    @TableField("excel_desc")
    @ApiModelProperty(value = "excel描述", position = 4)
    @KeyWord
    private java.lang.String excelDesc;
    /**实现bean*/
    @Excel(name = "实现bean", width = 15)
    @TableField("impl_bean")
    @ApiModelProperty(value = "实现bean", position = 5)
    private java.lang.String implBean;
    /**模板类型*/
    @Excel(name = "模板类型", width = 15)
    @TableField("template_type")
    @ApiModelProperty(value = "模板类型", position = 6)
    private java.lang.String templateType;
    /**固定模板*/
    @Excel(name = "固定模板", width = 15)
    @TableField("fixed_template")
    @ApiModelProperty(value = "固定模板", position = 7)
    private java.lang.String fixedTemplate;
    /**是否预览*/
    @TableField("is_preview_data")
    @ApiModelProperty(value = "是否预览", position = 7)
    private java.lang.Integer previewData;

}
