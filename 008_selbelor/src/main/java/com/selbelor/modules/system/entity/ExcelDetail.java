/*
 * Describes one column of a stored Excel layout as a row of els_excel_detail, with each field
 * mapped to its column through MyBatis-Plus @TableField. Fields that carry @Excel also become
 * spreadsheet columns with the given header and width. excelId has no @Excel, so it stays only in
 * the database and the API model. Lombok @Data supplies the getters and an equals and hashCode
 * that ignore BaseEntity fields. The setters below return this, so a row can be built in one
 * chained expression.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_excel_detail
 */

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_excel_detail")
@ApiModel(value = "els_excel_detail对象", description = "Excel配置明细")
public class ExcelDetail extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableField("excel_id")
    @ApiModelProperty(value = "id", position = 2)
    private String excelId;

    /**
     * 字段编码
     */
    @Excel(name = "字段编码", width = 15)
    @TableField("column_code")
    @ApiModelProperty(value = "字段编码", position = 3)
    private String columnCode;

    /**
     * 字段名
     */
    @Excel(name = "字段名", width = 15)
    @TableField("column_name")
    @ApiModelProperty(value = "字段名", position = 4)
    private String columnName;

    /**
     * 字段排序
     */
    @Excel(name = "字段排序", width = 15)
    @TableField("column_index")
    @ApiModelProperty(value = "字段排序", position = 5)
    private Integer columnIndex;

    /**
     * 是否必填
     */
    @Excel(name = "是否必填", width = 15)
    @TableField("is_required")
    @ApiModelProperty(value = "是否必填", position = 6)
    @Dict(dicCode = "yn")
    private Integer required;

    /**
     * 是否唯一
     */
    @Excel(name = "是否唯一", width = 15)
    @TableField("is_primary_key")
    @ApiModelProperty(value = "是否唯一", position = 7)
    @Dict(dicCode = "yn")
    private Integer primaryKey;

    /**
     * 数据类型
     */
    @Excel(name = "数据类型", width = 15)
    @TableField("data_type")
    @ApiModelProperty(value = "数据类型", position = 8)
    @Dict(dicCode = "columnDataType")
    private String dataType;

    /**
     * 数据格式
     */
    @Excel(name = "数据格式", width = 15)
    @TableField("data_format")
    @ApiModelProperty(value = "数据格式", position = 9)
    private String dataFormat;

    /**
     * I18nKey
     */
    @Excel(name = "I18nKey", width = 15)
    @TableField("column_name_i18n_key")
    @ApiModelProperty(value = "I18nKey", position = 9)
    private String i18nKey;

	/**
	 * Links this column to its parent layout row. The value is written to excel_id but left out of
	 * spreadsheet import and export.
	 */
	public ExcelDetail setExcelId(String excelId) {
		this.excelId = excelId;
		return this;
	}

	public ExcelDetail setColumnCode(String columnCode) {
		this.columnCode = columnCode;
		return this;
	}

	public ExcelDetail setColumnName(String columnName) {
		this.columnName = columnName;
		return this;
	}

	/**
	 * Sort position of the column within its layout. It is a boxed Integer, so null means unset
	 * rather than zero.
	 */
	public ExcelDetail setColumnIndex(Integer columnIndex) {
		this.columnIndex = columnIndex;
		return this;
	}

	public ExcelDetail setRequired(Integer required) {
		this.required = required;
		return this;
	}

	/**
	 * Maps to is_primary_key, so queries written by column name must use that name rather than
	 * primaryKey.
	 */
	public ExcelDetail setPrimaryKey(Integer primaryKey) {
		this.primaryKey = primaryKey;
		return this;
	}

	/**
	 * Type code translated through the columnDataType dictionary. setDataFormat holds companion
	 * format text that this class stores without checking.
	 */
	public ExcelDetail setDataType(String dataType) {
		this.dataType = dataType;
		return this;
	}

	public ExcelDetail setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
		return this;
	}

	/**
	 * Maps to column_name_i18n_key, so the Java name differs from the column name used in
	 * hand-written queries.
	 */
	public ExcelDetail setI18nKey(String i18nKey) {
		this.i18nKey = i18nKey;
		return this;
	}
}
