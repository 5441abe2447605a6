/*
 * Maps one row of the els_query_item table, described in the API docs as an advanced-query row, to
 * a MyBatis-Plus entity. Each row links to a header through headId and holds one condition as a
 * field code, field type, logic symbol, value and optional dictionary code, all stored as strings.
 * Lombok generates accessors whose setters return this for chaining. Its equals and hashCode
 * compare only the fields declared here and ignore those of BaseEntity, so two rows that differ
 * only in inherited fields count as equal.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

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
	 * The fixed value keeps the serialized form stable across builds; changing it makes instances
	 * serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**头id*/
    @TableField("head_id")
	@ApiModelProperty(value = "头id", position = 2)
	private String headId;
	/**行号*/
    @TableField("item_number")
	@ApiModelProperty(value = "行号", position = 3)
	private String itemNumber;
	/**字段名*/
    @TableField("field_code")
	@ApiModelProperty(value = "字段名", position = 4)
	private String fieldCode;
	/**字段类型*/
    @TableField("field_type")
	@ApiModelProperty(value = "字段类型", position = 5)
	private String fieldType;
	/**逻辑符*/
    @TableField("logic_symbol")
	@ApiModelProperty(value = "逻辑符", position = 6)
	private String logicSymbol;
	/**字段值*/
    @TableField("field_value")
	@ApiModelProperty(value = "字段值", position = 7)
	private String fieldValue;
    /**字典编码*/
    @TableField("dict_code")
    @ApiModelProperty(value = "字典编码", position = 7)
    private String dictCode;
	/**fbk1*/
    @TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 8)
	private String fbk1;
	/**fbk2*/
    @TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 9)
	private String fbk2;
	/**fbk3*/
    @TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 10)
	private String fbk3;
	/**fbk4*/
    @TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 11)
	private String fbk4;
	/**fbk5*/
    @TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 12)
	private String fbk5;

}
