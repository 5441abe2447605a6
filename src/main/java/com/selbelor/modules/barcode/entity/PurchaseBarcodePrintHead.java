/*
 * Maps one row of the purchase_barcode_print_head table to a MyBatis-Plus entity that extends
 * BaseHeadEntity. Each property is bound to its column by @TableField, so the property record
 * reads and writes is_record, and queries must use the column names. @Excel marks the properties
 * included as spreadsheet columns, @SrmLength caps text at 100 characters (1000 for remark), and
 * @Dict tags status and record with the barcodePrintStatus and yn dictionary codes.
 * printTemplateCode carries only @TableField, so it has no export column, schema text or length
 * limit. Lombok's @Data generates the accessors, and callSuper=false leaves inherited fields out
 * of equals and hashCode, so two heads with equal own fields compare equal even if their
 * BaseHeadEntity fields differ.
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
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_barcode_print_head对象
 *
 */
@Data
@TableName("purchase_barcode_print_head")
@EqualsAndHashCode(callSuper=false)
@Tag(name = "purchase_barcode_print_head对象", description = "采购条码打印头表")
public class PurchaseBarcodePrintHead extends BaseHeadEntity {
	
	/**
	 * Fixing the serialization identifier at 1 stops Java from computing one from the class shape.
	 * Adding, removing or reordering the fields below therefore does not by itself change the
	 * identifier. Keep the value unchanged unless older serialized instances are meant to become
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
    
	/**模板名称*/
	@Excel(name = "模板名称", width = 15)
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;
	/**模板编码*/
	@Excel(name = "模板编码", width = 15)
	@TableField(value = "template_number")
	@Schema(description = "模板编码")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@Excel(name = "模板版本", width = 15)
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
	private Integer templateVersion;
	/**模板账号*/
	@Excel(name = "模板账号", width = 15)
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 100)
	private String templateAccount;
	/**单据编号*/
	@Excel(name = "单据编号", width = 15)
	@TableField(value = "bus_number")
	@Schema(description = "单据编号")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String busNumber;
	/**单据状态*/
	@Excel(name = "单据状态", width = 15)
	@TableField(value = "status")
	@Schema(description = "单据状态")
	@Dict("barcodePrintStatus")
	@SrmLength(max = 100)
	private String status;
	/**打印入口*/
	@Excel(name = "打印入口", width = 15)
	@TableField(value = "source")
	@Schema(description = "打印入口")
	@SrmLength(max = 100)
	private String source;
	/**打印模板名称*/
	@Excel(name = "打印模板名称", width = 15)
	@TableField(value = "print_template_name")
	@Schema(description = "打印模板名称")
	@SrmLength(max = 100)
	private String printTemplateName;
	/**打印模板编码*/
	@TableField(value = "print_template_code")
	private String printTemplateCode;
	/**打印份数*/
	@Excel(name = "打印份数", width = 15)
	@TableField(value = "print_number")
	@Schema(description = "打印份数")
	@SrmLength(max = 100)
	private String printNumber;
	/**是否记录*/
	@Excel(name = "是否记录", width = 15)
	@TableField(value = "is_record")
	@Schema(description = "是否记录")
	@Dict("yn")
	@SrmLength(max = 100)
	private String record;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;
	/**公司*/
	@Schema(description = "公司")
	@TableField(value = "company")
	@SrmLength(max = 100)
	private String company;
	/**工厂*/
	@Schema(description = "工厂")
	@TableField(value = "factory")
	@SrmLength(max = 100)
	private String factory;


}
