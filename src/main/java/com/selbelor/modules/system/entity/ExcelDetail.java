/*
 * Maps rows of els_excel_detail to a MyBatis-Plus entity, each row describing one column: its
 * code, name and name i18n key, position, required and primary-key flags kept as strings, data
 * type from the columnDataType dictionary, and format. excelId groups detail rows under a parent
 * record's id; the class has no logic beyond Lombok accessors.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false limits Lombok's equals and hashCode to this class's own fields, so two details
 * with the same column settings under the same excelId compare equal whatever their inherited
 * fields hold.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name="els_excel_detail对象", description="Excel配置明细")
@TableName("els_excel_detail")
public class ExcelDetail extends BaseEntity {
    
    /**
     * The explicit serialVersionUID stays 1 across field changes, so it does not track the class
     * shape.
     */
    private static final long serialVersionUID =  1L;

	/**头id*/
    @TableField(value = "excel_id")
	@Schema(description = "头id")
	@SrmLength(max = 500, scopeTitle = "id", scopeI18key = "")
	private java.lang.String excelId;
	/**字段编码*/
    @TableField(value = "column_code")
	@Schema(description = "字段编码")
	@SrmLength(max = 100, scopeTitle = "字段编码", scopeI18key = "i18n_field_columnCode")
	private java.lang.String columnCode;
	/**字段名*/
    @TableField(value = "column_name")
	@Schema(description = "字段名")
	@SrmLength(max = 100, scopeTitle = "字段名", scopeI18key = "i18n_field_columnName")
	private java.lang.String columnName;
	/**字段名*/
    @TableField(value = "column_name_i18n_key")
	@Schema(description = "字段名")
	@SrmLength(max = 100, scopeTitle = "字段名", scopeI18key = "i18n_field_columnName")
	private java.lang.String columnNameI18nKey;
	/**字段排序*/
    @TableField(value = "column_index")
	@Schema(description = "字段排序")
	@SrmLength(max = 11, scopeTitle = "字段排序", scopeI18key = "i18n_field_columnIndex")
	private java.lang.Integer columnIndex;
	/**是否必填*/
    @TableField(value = "is_required")
	@Schema(description = "是否必填")
	@SrmLength(max = 4, scopeTitle = "是否必填", scopeI18key = "")
	private java.lang.String required;
	/**是否唯一*/
    @TableField(value = "is_primary_key")
	@Schema(description = "是否唯一")
	@SrmLength(max = 4, scopeTitle = "是否唯一", scopeI18key = "i18n_field_required")
	private java.lang.String primaryKey;
	/**数据类型*/
    @TableField(value = "data_type")
	@Schema(description = "数据类型")
	@Dict("columnDataType")
	@SrmLength(max = 100, scopeTitle = "数据类型", scopeI18key = "i18n_field_dataType")
	private java.lang.String dataType;
	/**数据格式*/
    @TableField(value = "data_format")
	@Schema(description = "数据格式")
	@SrmLength(max = 300, scopeTitle = "数据格式", scopeI18key = "i18n_field_dataFormat")
	private java.lang.String dataFormat;

}
