/*
 * Holds one line item of a supplier nonconformity record and maps it field by field onto the
 * supplier_nonconformity_item table through MyBatis-Plus, with each @TableField naming its column.
 * The same fields are labelled for spreadsheet export through @Excel, except headId, which has no
 * @Excel and so stays out of the sheet. Swagger shows the fields in the order of their position
 * values, 2 through 35. supplierClassify and limitPeriod carry @Dict with the codes supplierClass
 * and limitperiod, which tie their stored values to those dictionaries. Lombok generates the
 * accessors, and chain = true makes each setter return this, so setHeadId(h).setItemNumber(n)
 * builds a row in one expression.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_nonconformity_item对象
 */
@Data
@Accessors(chain = true)
@TableName("supplier_nonconformity_item")
@ApiModel(value = "supplier_nonconformity_item对象", description = "供应商不合格管理行")
public class SupplierNonconformityItem extends BaseEntity {
	/**
	 * The serialization version is fixed by hand, so Java does not compute it from the class
	 * shape. Adding or removing a field keeps the value at 1L, and an older serialized copy still
	 * reads back, with any field it lacks left null.
	 */
	private static final long serialVersionUID = 1L;

    /** headId */
	@TableField("head_id")
    @ApiModelProperty(value = "headId", position = 2)
    private String headId;

	/**供应商ELS账号*/
	@Excel(name = "供应商ELS账号", width = 15)
	@TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 3)
	private String toElsAccount;

	/**子账号*/
	@Excel(name = "子账号", width = 15)
	@TableField("els_sub_account")
    @ApiModelProperty(value = "子账号", position = 4)
	private String elsSubAccount;

	/**关联id*/
	@Excel(name = "关联id", width = 15)
	@TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 5)
	private String relationId;

	/**行号*/
	@Excel(name = "行号", width = 15)
	@TableField("item_number")
    @ApiModelProperty(value = "行号", position = 6)
	private String itemNumber;

	/**单号 (主要用于查询)*/
	@Excel(name = "单号 (主要用于查询)", width = 15)
	@TableField("applicant_no")
    @ApiModelProperty(value = "单号 (主要用于查询)", position = 7)
	private String applicantNo;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 8)
	private String supplierName;

	/**业务条线*/
	@Excel(name = "业务条线", width = 15)
	@TableField("supplier_classify")
    @ApiModelProperty(value = "业务条线", position = 9)
    @Dict(dicCode = "supplierClass")
	private String supplierClassify;

	/**统一社会信用代码*/
	@Excel(name = "统一社会信用代码", width = 15)
	@TableField("credit_code")
    @ApiModelProperty(value = "统一社会信用代码", position = 10)
	private String creditCode;

	/**不合格理由*/
	@Excel(name = "不合格理由", width = 15)
	@TableField("nonconformity_reason")
    @ApiModelProperty(value = "不合格理由", position = 11)
	private String nonconformityReason;

	/**限制范围*/
	@Excel(name = "限制范围", width = 15)
	@TableField("limit_range")
    @ApiModelProperty(value = "限制范围", position = 12)
	private String limitRange;

	/**限制期限*/
	@Excel(name = "限制期限", width = 15)
	@TableField("limit_period")
    @ApiModelProperty(value = "限制期限", position = 13)
    @Dict(dicCode = "limitperiod")
	private String limitPeriod;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField("remark")
    @ApiModelProperty(value = "备注", position = 14)
	private String remark;

	/**限制范围编码集合forSRM*/
	@Excel(name = "限制范围编码集合", width = 15)
	@TableField("fbk1")
    @ApiModelProperty(value = "限制范围编码集合forSRM", position = 15)
	private String fbk1;

	/**限制范围编码forOA审批*/
	@Excel(name = "限制范围编码forOA审批", width = 15)
	@TableField("fbk2")
    @ApiModelProperty(value = "限制范围编码forOA审批", position = 16)
	private String fbk2;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 17)
	private String fbk3;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk4")
    @ApiModelProperty(value = "不合格开始时间", position = 18)
	private String fbk4;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 19)
	private String fbk5;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 20)
	private String fbk6;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 21)
	private String fbk7;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 22)
	private String fbk8;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 23)
	private String fbk9;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 24)
	private String fbk10;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk11")
    @ApiModelProperty(value = "备用字段", position = 25)
	private String fbk11;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk12")
    @ApiModelProperty(value = "备用字段", position = 26)
	private String fbk12;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk13")
    @ApiModelProperty(value = "备用字段", position = 27)
	private String fbk13;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk14")
    @ApiModelProperty(value = "备用字段", position = 28)
	private String fbk14;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk15")
    @ApiModelProperty(value = "备用字段", position = 29)
	private String fbk15;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk16")
    @ApiModelProperty(value = "备用字段", position = 30)
	private String fbk16;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk17")
    @ApiModelProperty(value = "备用字段", position = 31)
	private String fbk17;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk18")
    @ApiModelProperty(value = "备用字段", position = 32)
	private String fbk18;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk19")
    @ApiModelProperty(value = "备用字段", position = 33)
	private String fbk19;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 34)
	private String fbk20;

	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 35)
	private String extendFields;
	
}
