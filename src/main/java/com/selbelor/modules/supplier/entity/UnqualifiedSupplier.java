/*
 * Holds one row of the unqualified_supplier table, covering supplier and material identifiers, the
 * OA and SQE document numbers, the applicant details, the template identity and a bill status.
 * Each field is bound to its column by @TableField for MyBatis-Plus. Lombok generates the
 * accessors, and setters return the object so calls can be chained, as in new
 * UnqualifiedSupplier().setSupplierName(n).setFactory(f). The two Date fields use the pattern
 * yyyy-MM-dd HH:mm:ss both when bound from request parameters and in JSON, and the JSON side is
 * fixed to GMT+8. Several fields carry the project's own @KeyWord marker, and billStatus is tied
 * to the dictionary code unqualifiedStatus through @Dict.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("unqualified_supplier")
@Accessors(chain = true)
@ApiModel(value = "unqualified_supplier对象", description = "不合格供应商")
public class UnqualifiedSupplier extends BaseEntity {
	/**
	 * The version identifier is fixed at 1L, so Java serialization treats the class as compatible
	 * across recompiles. It stays compatible even after fields are added, unless this value is
	 * changed by hand.
	 */
	private static final long serialVersionUID = 1L;


	/**供应商编码*/
	@ApiModelProperty(value = "供应商编码",position=2)
	@TableField(value = "supplier_account")
	@KeyWord
	private java.lang.String supplierAccount;


	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称",position=3)
	@TableField(value = "supplier_name")
	@KeyWord
	private java.lang.String supplierName;


	/**物料编码*/
	@ApiModelProperty(value = "物料编码",position=4)
	@TableField(value = "material_number")
	@KeyWord
	private java.lang.String materialNumber;


	/**物料描述*/
	@ApiModelProperty(value = "物料描述",position=5)
	@TableField(value = "material_desc")
	@KeyWord
	private java.lang.String materialDesc;


	/**物料规格*/
	@ApiModelProperty(value = "物料规格",position=6)
	@TableField(value = "material_spec")
	private java.lang.String materialSpec;


	/**oa单据*/
	@ApiModelProperty(value = "oa单据",position=7)
	@TableField(value = "bill_no_oa")
	@KeyWord
	private java.lang.String billNoOa;


	/**申请者*/
	@ApiModelProperty(value = "申请者",position=8)
	@TableField(value = "applicant")
	private java.lang.String applicant;


	/**申请日期*/
	@ApiModelProperty(value = "申请日期",position=9)
	@TableField(value = "applicant_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date applicantTime;


	/**申请部门*/
	@ApiModelProperty(value = "申请部门",position=10)
	@TableField(value = "applicant_dept")
	@KeyWord
	private java.lang.String applicantDept;


	/**sqe单据*/
	@ApiModelProperty(value = "sqe单据",position=11)
	@TableField(value = "sqe_no")
	@KeyWord
	private java.lang.String sqeNo;


	/**sqe单据类型*/
	@ApiModelProperty(value = "sqe单据类型",position=12)
	@TableField(value = "sqe_type")
	private java.lang.String sqeType;


	/**采购组*/
	@ApiModelProperty(value = "采购组",position=13)
	@TableField(value = "purchase_org")
	private java.lang.String purchaseOrg;


	/**工厂*/
	@ApiModelProperty(value = "工厂",position=14)
	@TableField(value = "factory")
	@KeyWord
	private java.lang.String factory;


	/**区域*/
	@ApiModelProperty(value = "区域",position=15)
	@TableField(value = "area")
	private java.lang.String area;


	/**来源*/
	@ApiModelProperty(value = "来源",position=16)
	@TableField(value = "resource")
	private java.lang.String resource;


	/**供应商批次*/
	@ApiModelProperty(value = "供应商批次",position=17)
	@TableField(value = "supplier_batch")
	private java.lang.String supplierBatch;


	/**物料组*/
	@ApiModelProperty(value = "物料组",position=18)
	@TableField(value = "material_group")
	private java.lang.String materialGroup;


	/**收获批次*/
	@ApiModelProperty(value = "收获批次",position=19)
	@TableField(value = "harvest_batch")
	private java.lang.String harvestBatch;


	/**不良率*/
	@ApiModelProperty(value = "不良率",position=20)
	@TableField(value = "defect_rate")
	private java.lang.String defectRate;


	/**不合格类型*/
	@ApiModelProperty(value = "不合格类型",position=21)
	@TableField(value = "unqualified_type")
	private java.lang.String unqualifiedType;


	/**预计完成时间*/
	@ApiModelProperty(value = "预计完成时间",position=22)
	@TableField(value = "estimated_completion_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date estimatedCompletionTime;


	/**关闭原因*/
	@ApiModelProperty(value = "关闭原因",position=23)
	@TableField(value = "close_reason")
	private java.lang.String closeReason;


	/**拒绝原因*/
	@ApiModelProperty(value = "拒绝原因",position=24)
	@TableField(value = "reject_reason")
	private java.lang.String rejectReason;


	/**模板编码*/
	@ApiModelProperty(value = "模板编码",position=25)
	@TableField(value = "template_number")
	private java.lang.String templateNumber;


	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position=26)
	@TableField(value = "template_name")
	private java.lang.String templateName;


	/**模板版本*/
	@ApiModelProperty(value = "模板版本",position=27)
	@TableField(value = "template_version")
	private java.lang.Integer templateVersion;


	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position=28)
	@TableField(value = "template_account")
	private java.lang.String templateAccount;


	/**单据状态*/
	@ApiModelProperty(value = "单据状态",position=28)
	@TableField(value = "bill_status")
	@Dict(dicCode ="unqualifiedStatus")
	private java.lang.String billStatus;


}
