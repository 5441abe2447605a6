/*
 * Maps one row of the els_excel_detail table through MyBatis-Plus, binding each field to the
 * column named in its @TableField, with excelId holding the excel_id value that ties the row to an
 * Excel configuration. Lombok generates accessors, and chained setters return this. Equality
 * compares only the fields declared here and ignores those inherited from BaseEntity. The dataType
 * field carries a @Dict marker with the dictionary code columnDataType.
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
import lombok.experimental.Accessors;

/**
 * @Description: els_excel_detail
 */
@TableName("els_excel_detail")
@ApiModel(value = "els_excel_detail对象", description = "Excel配置明细")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ExcelDetail extends BaseEntity {

	/**
	 * Java serialization compares this fixed value rather than a computed one, so field edits here
	 * do not change it unless it is changed by hand.
	 */
	private static final long serialVersionUID = 1L;

	/**id*/
	@TableField(value = "excel_id")
	@ApiModelProperty(value = "id",position = 2)
    private String excelId;
	/**字段编码*/
	@TableField(value = "column_code")
	@ApiModelProperty(value = "字段编码",position = 3)
    private String columnCode;
	/**字段名*/
	@TableField(value = "column_name")
	@ApiModelProperty(value = "字段名",position = 4)
    private String columnName;
	/**字段排序*/
	@TableField(value = "column_index")
	@ApiModelProperty(value = "字段排序",position = 5)
    private Integer columnIndex;
	/**是否必填*/
	@TableField(value = "is_required")
	@ApiModelProperty(value = "是否必填",position = 6)
    private Integer required;
	/**是否唯一*/
	@TableField(value = "is_primary_key")
	@ApiModelProperty(value = "是否唯一",position = 7)
    private Integer primaryKey;
	/**数据类型*/
	@TableField(value = "data_type")
	@ApiModelProperty(value = "数据类型",position = 8)
	@Dict(dicCode = "columnDataType")
    private String dataType;
	/**数据格式*/
	@TableField(value = "data_format")
	@ApiModelProperty(value = "数据格式",position = 9)
    private String dataFormat;

}
