/*
 * Describes one configurable column of a tender bid letter, stored as a row of
 * purchase_tender_custom_column through MyBatis-Plus, with each field bound to the column named in
 * its @TableField. A column carries its column name, the field name its data is stored under, a
 * category code, a data-type code with an optional dictionary code for the dict type, a code for
 * which party enters the value, and a required flag. The required flag is the only Integer field,
 * and its property name must differs from its column is_must. Every other property is a String,
 * including the ten spare slots fbk1 to fbk10.
 */
package com.selbelor.modules.tender.column.entity;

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
@EqualsAndHashCode
@Accessors(chain = true)
@TableName("purchase_tender_custom_column")
@ApiModel(value="purchase_tender_custom_column对象", description="招标平台-投标函-动态列")
public class TenderCustomColumn extends BaseHeadEntity {
    /**
     * Fixed serialization version: if this value changes, instances serialized with the old value
     * can no longer be deserialized.
     */
    private static final long serialVersionUID = 1L;

    /**列名*/
    @KeyWord
    @ApiModelProperty(value = "列名", position = 2)
    @TableField("name")
    @SrmLength(max = 100)
    private String name;
    /**字段名*/
    @ApiModelProperty(value = "字段名", position = 3)
    @TableField("column_field_name")
    @SrmLength(max = 100)
    private String columnFieldName;
    /**字段类别：0-物料列（废弃），1-投标报价列，2-其他列*/
    @Dict(dicCode = "customerFieldCategory")
    @ApiModelProperty(value = "字段类别：0-物料列（废弃），1-投标报价列，2-其他列", position = 4)
    @TableField("field_category")
    @SrmLength(max = 100)
    private String fieldCategory;
    /**字段类型：string-文本，number-数字，date-日期，dict-数据字典*/
    @Dict(dicCode = "columnDataType")
    @ApiModelProperty(value = "字段类型：string-文本，number-数字，date-日期，dict-数据字典", position = 5)
    @TableField("field_type")
    @SrmLength(max = 100)
    private String fieldType;
    /**数据字典*/
    @ApiModelProperty(value = "数据字典", position = 6)
    @TableField("dict_code")
    @SrmLength(max = 100)
    private String dictCode;
    /**输入单位：0-投标单位，1-招标单位*/
    @Dict(dicCode = "customerFieldInputOrg")
    @ApiModelProperty(value = "输入单位：0-投标单位，1-招标单位", position = 7)
    @TableField("input_org")
    @SrmLength(max = 100)
    private String inputOrg;
    /**是否必填:0-否，1-是*/
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "是否必填:0-否，1-是", position = 8)
    @TableField("is_must")
    private Integer must;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
