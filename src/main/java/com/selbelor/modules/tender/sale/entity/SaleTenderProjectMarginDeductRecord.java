/*
 * Holds one margin deduction record: an amount of a bidder's margin applied against a charge, tied
 * to a margin payment header, a winning-bid service fee, a tender project and a subpackage.
 * MyBatis-Plus maps the class to table sale_tender_project_margin_deduct_record and each field to
 * the column named in its @TableField. @Excel marks the fields that go into spreadsheet export,
 * which leaves headId out, and the @ApiModelProperty positions order the fields in Swagger docs.
 * Lombok generates the accessors, and chain = true makes each setter return this, so new
 * SaleTenderProjectMarginDeductRecord().setHeadId(h).setDeductAmount(a) builds a record in one
 * expression. Because callSuper = false, equals and hashCode compare only the fields declared
 * here, so two records that differ only in inherited BaseEntity fields count as equal. deductType
 * is tagged with dictionary code marginDeductRecordType, and its label gives 0 as the winning-bid
 * service fee.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 保证金抵扣记录
 */
@Data
@TableName("sale_tender_project_margin_deduct_record")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="sale_tender_project_margin_deduct_record对象", description="保证金抵扣记录")
public class SaleTenderProjectMarginDeductRecord extends BaseEntity {
    
	/**
	 * When instances are serialized, keeping this value fixed lets data written before a
	 * compatible field change still be read back, while changing it makes those older serialized
	 * forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**保证金缴纳信息头Id*/
	@TableField(value = "head_id")
    @ApiModelProperty(value = "保证金缴纳信息头Id", position = 2)
	private java.lang.String headId;
	/**中标服务费Id*/
	@Excel(name = "中标服务费Id", width = 15)
	@TableField(value = "service_fee_id")
    @ApiModelProperty(value = "中标服务费Id", position = 3)
	private java.lang.String serviceFeeId;
	/**招标项目id*/
	@Excel(name = "招标项目id", width = 15)
	@TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目id", position = 4)
	private java.lang.String tenderProjectId;
	/**分包Id*/
	@Excel(name = "分包Id", width = 15)
	@TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id", position = 5)
	private java.lang.String subpackageId;
	/**投标单位账号*/
	@Excel(name = "投标单位账号", width = 15)
	@TableField(value = "supplier_account")
    @ApiModelProperty(value = "投标单位账号", position = 6)
	private java.lang.String supplierAccount;
	/**投标单位名称*/
	@Excel(name = "投标单位名称", width = 15)
	@TableField(value = "supplier_name")
    @ApiModelProperty(value = "投标单位名称", position = 7)
	private java.lang.String supplierName;
	/**抵扣金额*/
	@Excel(name = "抵扣金额", width = 15)
	@TableField(value = "deduct_amount")
    @ApiModelProperty(value = "抵扣金额", position = 8)
	private java.math.BigDecimal deductAmount;
	/**抵扣类型:0-中标服务费*/
	@Excel(name = "抵扣类型:0-中标服务费", width = 15)
	@TableField(value = "deduct_type")
    @ApiModelProperty(value = "抵扣类型:0-中标服务费", position = 9)
	@Dict(dicCode = "marginDeductRecordType")
	private java.lang.String deductType;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 10)
	private java.lang.String remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
	private java.lang.String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
	private java.lang.String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
	private java.lang.String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
	private java.lang.String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
	private java.lang.String fbk5;
	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 16)
	private java.lang.String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 17)
	private java.lang.String updateById;

}
