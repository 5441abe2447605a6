/*
 * Holds one sample-check record for supplier access and maps it to the
 * supplier_access_mgmt_samplecheck table through MyBatis-Plus, with each field bound to the column
 * named in its @TableField. Lombok @Data generates accessors and toString. Because callSuper is
 * false, equals and hashCode compare only the fields declared here and ignore everything inherited
 * from BaseEntity, so two rows differing only in base fields count as equal. The class itself does
 * not derive or check qualifiedRate, qualified or checkResult against sampleQuantity,
 * qualifiedQuantity and defectiveQuantity; callers fill in every value. The two check dates are
 * read and written as yyyy-MM-dd: Jackson renders them in GMT+8, and Spring form binding and
 * fastjson use the same pattern.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_access_mgmt_samplecheck
 */
@Data
@TableName("supplier_access_mgmt_samplecheck")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "supplier_access_mgmt_samplecheck对象", description = "准入管理-供应商准入(样品检测)")
public class SupplierAccessMgmtSamplecheck extends BaseEntity {

    /**
     * Java serialization uses this fixed value instead of one computed from the class shape, so
     * adding, removing or retyping the columns below does not by itself make a serialized instance
     * from before the change fail to load with a version mismatch. It has to stay private static
     * final long under this exact name, or serialization ignores it and falls back to the computed
     * value. Changing the number deliberately makes every older stream incompatible.
     */
    private static final long serialVersionUID =  1L;

    /**头id*/
	@TableField(exist = true, value = "head_id")
	@Schema(description = "头id")
    @SrmLength(max = 50)
	private String headId;
	/**附件id*/
	@Excel(name = "附件id", width = 15)
	@TableField(exist = true, value = "attachment_id")
	@Schema(description = "附件id")
    @SrmLength(max = 50)
	private String attachmentId;
	/**附件名称*/
	@Excel(name = "附件名称", width = 15)
	@TableField(exist = true, value = "attachment_name")
	@Schema(description = "附件名称")
    @SrmLength(max = 1000)
	private String attachmentName;
	/**附件路径*/
	@Excel(name = "附件路径", width = 15)
	@TableField(exist = true, value = "attachment_path")
	@Schema(description = "附件路径")
    @SrmLength(max = 1000)
	private String attachmentPath;
	/**附件保存类型*/
	@Excel(name = "附件保存类型", width = 15)
	@TableField(exist = true, value = "attachment_save_type")
	@Schema(description = "附件保存类型")
    @SrmLength(max = 100)
	private String attachmentSaveType;
	/**是否必须：0否，1是*/
	@Excel(name = "是否必须：0否，1是", width = 15)
	@TableField(exist = true, value = "is_must")
	@Schema(description = "是否必须：0否，1是")
	@Dict("yn")
    @SrmLength(max = 100)
	private String must;
	/**准入策略编号*/
	@TableField(exist = true, value = "policy_number")
	@Schema(description = "准入策略编号")
    @SrmLength(max = 100)
	private String policyNumber;
	/**样品检测单据编号*/
	@Excel(name = "样品检测单据编号", width = 15)
	@TableField(exist = true, value = "check_number")
	@Schema(description = "样品检测单据编号")
    @SrmLength(max = 100)
	private String checkNumber;
	/**样品检测单据状态*/
	@Excel(name = "样品检测单据状态", width = 15)
	@TableField(exist = true, value = "check_status")
	@Schema(description = "样品检测单据状态")
	@Dict("sampleCheckStatus")
    @SrmLength(max = 100)
	private String checkStatus;
	/**检测负责人*/
	@Excel(name = "检测负责人", width = 15)
	@TableField(exist = true, value = "principal")
	@Schema(description = "检测负责人")
    @SrmLength(max = 100)
	private String principal;
	/**采样数量*/
	@Excel(name = "采样数量", width = 15)
	@TableField(exist = true, value = "sample_quantity")
	@Schema(description = "采样数量")
    @SrmLength(max = 12)
	private BigDecimal sampleQuantity;
	/**合格数量*/
	@Excel(name = "合格数量", width = 15)
	@TableField(exist = true, value = "qualified_quantity")
	@Schema(description = "合格数量")
    @SrmLength(max = 12)
	private BigDecimal qualifiedQuantity;
	/**不良数量*/
	@Excel(name = "不良数量", width = 15)
	@TableField(exist = true, value = "defective_quantity")
	@Schema(description = "不良数量")
    @SrmLength(max = 12)
	private BigDecimal defectiveQuantity;
	/**合格率(%)*/
	@Excel(name = "合格率(%)", width = 15)
	@TableField(exist = true, value = "qualified_rate")
	@Schema(description = "合格率(%)")
    @SrmLength(max = 12)
	private BigDecimal qualifiedRate;
	/**检测结果：0：合格，1：不合格*/
	@Excel(name = "检测结果：0：合格、1：不合格", width = 15)
	@TableField(exist = true, value = "is_qualified")
	@Schema(description = "检测结果：0：合格、1：不合格")
	@Dict("sampleDeduce")
    @SrmLength(max = 100)
	private String qualified;
	/**样品决策结论(数据字典)*/
	@Excel(name = "样品决策结论(数据字典)", width = 15)
	@TableField(exist = true, value = "check_result")
	@Schema(description = "样品决策结论(数据字典)")
	@Dict("sampleCheckResult")
    @SrmLength(max = 100)
	private String checkResult;
	/**检测开始日期*/
	@Excel(name = "检测开始日期", width = 15, format = "yyyy-MM-dd")
	@TableField(exist = true, value = "check_start_date")
	@Schema(description = "检测开始日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date checkStartDate;
	/**检测结束日期*/
	@Excel(name = "检测结束日期", width = 15, format = "yyyy-MM-dd")
	@TableField(exist = true, value = "check_end_date")
	@Schema(description = "检测结束日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date checkEndDate;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(exist = true, value = "remark")
	@Schema(description = "备注")
    @SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(exist = true, value = "fbk1")
	@Schema(description = "fbk1")
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(exist = true, value = "fbk2")
	@Schema(description = "fbk2")
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(exist = true, value = "fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 1000)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(exist = true, value = "fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 1000)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(exist = true, value = "fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 1000)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(exist = true, value = "fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 1000)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(exist = true, value = "fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 1000)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(exist = true, value = "fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 1000)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(exist = true, value = "fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 1000)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(exist = true, value = "fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 1000)
	private String fbk10;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(exist = true, value = "extend_field")
	@Schema(description = "扩展字段")
    @SrmLength(max = 1000)
	private String extendField;

}
