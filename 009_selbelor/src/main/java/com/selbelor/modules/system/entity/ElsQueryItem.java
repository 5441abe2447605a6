/*
 * Maps one row of the els_query_item table to a MyBatis-Plus entity, with each String field tied
 * to its column by @TableField and labeled for Swagger docs and Excel export. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString, and @Accessors(chain = true)
 * makes each setter return this, so calls such as item.setFieldCode(a).setFieldValue(b) can be
 * chained. Because callSuper is false, equals and hashCode compare only the fields declared here
 * and ignore anything inherited from BaseEntity. headId is the only field without an @Excel mark.
 * Every value, including itemNumber and fieldValue, is held as text, and this class does no
 * checking or conversion of it.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_query_item
 */
@Data
@TableName("els_query_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_query_item对象", description = "高级查询行")
public class ElsQueryItem extends BaseEntity {

    /**
     * Fixed serialization version for this class; under Java serialization, changing it makes data
     * written with the old value fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    private String headId;
    /**行号*/
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 3)
    private String itemNumber;
    /**字段名*/
    @Excel(name = "字段名", width = 15)
    @TableField(value = "field_code")
    @ApiModelProperty(value = "字段名", position = 4)
    private String fieldCode;
    /**字段类型*/
    @Excel(name = "字段类型", width = 15)
    @TableField(value = "field_type")
    @ApiModelProperty(value = "字段类型", position = 5)
    private String fieldType;
    /**逻辑符*/
    @Excel(name = "逻辑符", width = 15)
    @TableField(value = "logic_symbol")
    @ApiModelProperty(value = "逻辑符", position = 6)
    private String logicSymbol;
    /**字段值*/
    @Excel(name = "字段值", width = 15)
    @TableField(value = "field_value")
    @ApiModelProperty(value = "字段值", position = 7)
    private String fieldValue;
    /**字典编码*/
    @Excel(name = "字典编码", width = 15)
    @TableField(value = "dict_code")
    @ApiModelProperty(value = "字典编码", position = 7)
    private String dictCode;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 8)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 9)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 10)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 11)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 12)
    private String fbk5;

}
