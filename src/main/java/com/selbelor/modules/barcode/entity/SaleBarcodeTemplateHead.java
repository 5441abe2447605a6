/*
 * Maps one row of the sale_barcode_template_head table as a MyBatis-Plus entity, with each field
 * bound to a column by @TableField and to an Excel column through @Excel. String fields carry
 * @SrmLength caps: 1000 characters for remark, 50 for templateAccount, relationId and
 * toElsAccount, and 100 for the other strings. Lombok @Data generates the getters and setters. Its
 * equals and hashCode compare only the fields declared here, not those inherited from
 * BaseHeadEntity. name and barcodeTemplateNumber carry @KeyWord, barcodeTemplateNumber also
 * carries @BusinessNumber, and status is tied to the srmEnabledStatus dictionary through @Dict.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: sale_barcode_template_head对象
 */
@Data
@TableName("sale_barcode_template_head")
@Tag(name = "sale_barcode_template_head对象", description = "销售条码模板行表")
public class SaleBarcodeTemplateHead extends BaseHeadEntity {

	/**
	 * Java serialization checks this value, so changing it makes instances serialized under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 模板名称
	 */
	@Excel(name = "模板名称", width = 15)
    @TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
    private java.lang.String templateName;

	/**
	 * 模板编码
	 */
	@Excel(name = "模板编码", width = 15)
    @TableField(value = "template_number")
	@Schema(description = "模板编码")
	@SrmLength(max = 100)
    private java.lang.String templateNumber;

	/**
	 * 模板版本
	 */
	@Excel(name = "模板版本", width = 15)
    @TableField(value = "template_version")
	@Schema(description = "模板版本")
    private java.lang.Integer templateVersion;

	/**
	 * 模板账号
	 */
	@Excel(name = "模板账号", width = 15)
    @TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
    private java.lang.String templateAccount;

	/**
	 * 关联id
	 */
	@Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
    private java.lang.String relationId;

	/**
	 * 采购方账号
	 */
	@Excel(name = "采购方账号", width = 15)
    @TableField(value = "to_els_account")
	@Schema(description = "采购方账号")
	@SrmLength(max = 50)
    private java.lang.String toElsAccount;

	/**
	 * 供应商ERP编码
	 */
	@Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
	@Schema(description = "供应商ERP编码")
	@SrmLength(max = 100)
    private java.lang.String supplierCode;

	/**
	 * 供应商名称
	 */
	@Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
    private java.lang.String supplierName;

	/**
	 * 单据名称
	 */
	@Excel(name = "单据名称", width = 15)
    @TableField(value = "name")
	@Schema(description = "单据名称")
	@KeyWord
	@SrmLength(max = 100)
    private java.lang.String name;

	/**
	 * 单据编号
	 */
	@Excel(name = "单据编号", width = 15)
    @TableField(value = "barcode_template_number")
	@Schema(description = "单据编号")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
    private java.lang.String barcodeTemplateNumber;

	/**
	 * 单据状态
	 */
	@Excel(name = "单据状态", width = 15)
    @TableField(value = "status")
	@Schema(description = "单据状态")
	@Dict("srmEnabledStatus")
	@SrmLength(max = 100)
    private java.lang.String status;

	/**
	 * 备注
	 */
	@Excel(name = "备注", width = 15)
    @TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
    private java.lang.String remark;

	/**
	 * fbk1 through fbk5 follow one pattern: each field maps to the column of the same name, with
	 * the same 100 character cap. Each has no readable label, so its raw column name also serves
	 * as the Excel header and the schema description.
	 */
	@Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
    private java.lang.String fbk1;

	/**
	 * Same mapping and 100 character limit as fbk1, bound to column fbk2.
	 */
	@Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
    private java.lang.String fbk2;

	/**
	 * Same mapping and 100 character limit as fbk1, bound to column fbk3.
	 */
	@Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
    private java.lang.String fbk3;

	/**
	 * Same mapping and 100 character limit as fbk1, bound to column fbk4.
	 */
	@Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
    private java.lang.String fbk4;

	/**
	 * Last of the five, with the same column binding and 100 character limit as fbk1. The
	 * extend_field column after it also has a 100 character cap, unlike remark's 1000.
	 */
	@Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
    private java.lang.String fbk5;

	/**
	 * 扩展字段
	 */
	@Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
    private java.lang.String extendField;

}
