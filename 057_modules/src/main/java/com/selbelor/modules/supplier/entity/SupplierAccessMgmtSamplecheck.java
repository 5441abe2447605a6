/*
 * Maps one row of the supplier_access_mgmt_samplecheck table to an object for MyBatis-Plus, and
 * exposes the same fields to JSON output, request binding, Excel export and Swagger docs. Each
 * record holds one sample-check result linked to a head record through headId. It carries an
 * attachment reference, sampled, qualified and defective quantities, a qualified rate, status and
 * result codes, a test date range, and free extension columns. Lombok generates the getters and
 * setters, and chained setters return the object itself, so calls such as
 * setHeadId(a).setCheckStatus(b) can be strung together.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商准入(样品检测)
 */
@Data
@TableName("supplier_access_mgmt_samplecheck")
@Accessors(chain = true)
@ApiModel(value = "supplier_access_mgmt_samplecheck对象", description = "准入管理-供应商准入(样品检测)")
public class SupplierAccessMgmtSamplecheck extends BaseEntity {
private static final long serialVersionUID = 1L;

    /**
	 * 头id
	 */
	@TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
	private String headId;
	
	/**
	 * 附件id
	 */
    @Excel(name = "附件id", width = 15)
	@TableField(value = "attachment_id")
    @ApiModelProperty(value = "附件id", position = 3)
    @SrmLength(max = 50)
	private String attachmentId;
	
	/**
	 * 附件名称
	 */
    @Excel(name = "附件名称", width = 15)
	@TableField(value = "attachment_name")
    @ApiModelProperty(value = "附件名称", position = 4)
    @SrmLength(max = 1000)
	private String attachmentName;
	
	/**
	 * 附件路径
	 */
    @Excel(name = "附件路径", width = 15)
	@TableField(value = "attachment_path")
    @ApiModelProperty(value = "附件路径", position = 5)
    @SrmLength(max = 1000)
	private String attachmentPath;
	
	/**
	 * 附件保存类型
	 */
    @Excel(name = "附件保存类型", width = 15)
	@TableField(value = "attachment_save_type")
    @ApiModelProperty(value = "附件保存类型", position = 6)
    @SrmLength(max = 100)
	private String attachmentSaveType;
	
	/**
	 * 是否必须：0否，1是
	 */
    @Excel(name = "是否必须：0否，1是", width = 15)
	@TableField(value = "is_must")
    @ApiModelProperty(value = "是否必须：0否，1是", position = 7)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String must;
	
	/**
	 * 准入策略编号
	 */
	@TableField(value = "policy_number")
    @ApiModelProperty(value = "准入策略编号", position = 38)
    @SrmLength(max = 100)
	private String policyNumber;
	
	/**
	 * 样品检测单据编号
	 */
    @Excel(name = "样品检测单据编号", width = 15)
	@TableField(value = "check_number")
    @ApiModelProperty(value = "样品检测单据编号", position = 8)
    @SrmLength(max = 100)
	private String checkNumber;
	
	/**
	 * 样品检测单据状态
	 */
    @Excel(name = "样品检测单据状态", width = 15)
	@TableField(value = "check_status")
    @ApiModelProperty(value = "样品检测单据状态", position = 9)
    @Dict(dicCode = "sampleCheckStatus")
    @SrmLength(max = 100)
	private String checkStatus;
	
	/**
	 * 检测负责人
	 */
    @Excel(name = "检测负责人", width = 15)
	@TableField(value = "principal")
    @ApiModelProperty(value = "检测负责人", position = 10)
    @SrmLength(max = 100)
	private String principal;
	
	/**
	 * 采样数量
	 */
    @Excel(name = "采样数量", width = 15)
	@TableField(value = "sample_quantity")
    @ApiModelProperty(value = "采样数量", position = 11)
    @SrmLength(max = 12)
	private BigDecimal sampleQuantity;
	
	/**
	 * 合格数量
	 */
    @Excel(name = "合格数量", width = 15)
	@TableField(value = "qualified_quantity")
    @ApiModelProperty(value = "合格数量", position = 12)
    @SrmLength(max = 12)
	private BigDecimal qualifiedQuantity;
	
	/**
	 * 不良数量
	 */
    @Excel(name = "不良数量", width = 15)
	@TableField(value = "defective_quantity")
    @ApiModelProperty(value = "不良数量", position = 13)
    @SrmLength(max = 12)
	private BigDecimal defectiveQuantity;
	
	/**
	 * 合格率(%)
	 */
    @Excel(name = "合格率(%)", width = 15)
	@TableField(value = "qualified_rate")
    @ApiModelProperty(value = "合格率(%)", position = 14)
    @SrmLength(max = 12)
	private BigDecimal qualifiedRate;
	
	/**
	 * 检测结果：0：合格、1：不合格
	 */
    @Excel(name = "检测结果：0：合格、1：不合格", width = 15)
	@TableField(value = "is_qualified")
    @ApiModelProperty(value = "检测结果：0：合格、1：不合格", position = 15)
    @Dict(dicCode = "sampleDeduce")
    @SrmLength(max = 100)
	private String qualified;
	
	/**
	 * 样品决策结论(数据字典)
	 */
    @Excel(name = "样品决策结论(数据字典)", width = 15)
	@TableField(value = "check_result")
    @ApiModelProperty(value = "样品决策结论(数据字典)", position = 16)
    @Dict(dicCode = "sampleCheckResult")
    @SrmLength(max = 100)
	private String checkResult;

    /**
     * 检测开始日期
     */
    @Excel(name = "检测开始日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "check_start_date")
    @ApiModelProperty(value = "检测开始日期", position = 17)
    private Date checkStartDate;

    /**
	 * 检测结束日期
	 */
    @Excel(name = "检测结束日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "check_end_date")
    @ApiModelProperty(value = "检测结束日期", position = 18)
    private Date checkEndDate;
	
	/**
	 * 备注
	 */
    @Excel(name = "备注", width = 15)
	@TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 19)
    @SrmLength(max = 1000)
	private String remark;
	
	/**
	 * fbk1
	 */
    @Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 20)
	private String fbk1;
	
	/**
	 * fbk2
	 */
    @Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 21)
	private String fbk2;
	
	/**
	 * fbk3
	 */
    @Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 22)
    @SrmLength(max = 1000)
	private String fbk3;
	
	/**
	 * fbk4
	 */
    @Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 23)
    @SrmLength(max = 1000)
	private String fbk4;
	
	/**
	 * fbk5
	 */
    @Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 24)
    @SrmLength(max = 1000)
	private String fbk5;
	
	/**
	 * fbk6
	 */
    @Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 25)
    @SrmLength(max = 1000)
	private String fbk6;
	
	/**
	 * fbk7
	 */
    @Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 26)
    @SrmLength(max = 1000)
	private String fbk7;
	
	/**
	 * fbk8
	 */
    @Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 27)
    @SrmLength(max = 1000)
	private String fbk8;
	
	/**
	 * fbk9
	 */
    @Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 28)
    @SrmLength(max = 1000)
	private String fbk9;
	
	/**
	 * fbk10
	 */
    @Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 29)
    @SrmLength(max = 1000)
	private String fbk10;
	
	/**
	 * 扩展字段
	 */
    @Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 30)
    @SrmLength(max = 1000)
	private String extendField;

}
