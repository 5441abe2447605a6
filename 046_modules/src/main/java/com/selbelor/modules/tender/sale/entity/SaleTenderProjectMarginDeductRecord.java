/*
 * Holds one margin deduction record, mapped by MyBatis-Plus to table
 * sale_tender_project_margin_deduct_record. Each row links an amount taken from a margin payment
 * header (headId) to a service fee entry, a tender project, a subpackage and a supplier,
 * identified by both account and name. deductType stores a code that the Dict annotation resolves
 * through the marginDeductRecordType dictionary; the field's own text lists only code 0, the
 * winning-bid service fee. Every field except headId also carries an Excel annotation, so headId
 * is the only column left out of Excel export. Lombok's Data generates the accessors, equals,
 * hashCode and toString, and the inherited BaseEntity fields come along with the subclass.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: sale_tender_project_margin_deduct_record对象
 */
@Data
@TableName("sale_tender_project_margin_deduct_record")
@Tag(name = "sale_tender_project_margin_deduct_record对象", description = "保证金抵扣记录")
public class SaleTenderProjectMarginDeductRecord extends BaseEntity {

	/**
	 * Fixing the serialization version keeps serialized instances readable after compatible field
	 * changes. Changing this value makes Java serialization reject streams written with the old
	 * value, throwing InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**保证金缴纳信息头Id*/
	@TableField(value = "head_id")
	@Schema(description = "保证金缴纳信息头Id")
	private java.lang.String headId;

	/**中标服务费Id*/
	@Excel(name = "中标服务费Id", width = 15)
	@TableField(value = "service_fee_id")
	@Schema(description = "中标服务费Id")
	private java.lang.String serviceFeeId;

	/**招标项目id*/
	@Excel(name = "招标项目id", width = 15)
	@TableField(value = "tender_project_id")
	@Schema(description = "招标项目id")
	private java.lang.String tenderProjectId;

	/**分包Id*/
	@Excel(name = "分包Id", width = 15)
	@TableField(value = "subpackage_id")
	@Schema(description = "分包Id")
	private java.lang.String subpackageId;

	/**投标单位账号*/
	@Excel(name = "投标单位账号", width = 15)
	@TableField(value = "supplier_account")
	@Schema(description = "投标单位账号")
	private java.lang.String supplierAccount;

	/**投标单位名称*/
	@Excel(name = "投标单位名称", width = 15)
	@TableField(value = "supplier_name")
	@Schema(description = "投标单位名称")
	private java.lang.String supplierName;

	/**抵扣金额*/
	@Excel(name = "抵扣金额", width = 15)
	@TableField(value = "deduct_amount")
	@Schema(description = "抵扣金额")
	private java.math.BigDecimal deductAmount;

	/**抵扣类型:0-中标服务费*/
	@Excel(name = "抵扣类型:0-中标服务费", width = 15)
	@TableField(value = "deduct_type")
	@Dict("marginDeductRecordType")
	@Schema(description = "抵扣类型:0-中标服务费")
	private java.lang.String deductType;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@Schema(description = "备注")
	private java.lang.String remark;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	private java.lang.String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	private java.lang.String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	private java.lang.String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	private java.lang.String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	private java.lang.String fbk5;

	/*创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@Schema(description = "创建人ID")
	private java.lang.String createById;

	/*修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@Schema(description = "修改人ID")
	private java.lang.String updateById;

}
