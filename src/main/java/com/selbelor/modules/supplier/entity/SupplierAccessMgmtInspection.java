/*
 * Maps one row of the supplier_access_mgmt_inspection table as a MyBatis-Plus entity, binding each
 * field to its column through @TableField, so a Java name such as must can differ from its column
 * is_must. Lombok's @Data generates the getters, setters, equals, hashCode and toString. The same
 * fields also set Excel export headers, Swagger schema text and @SrmLength size limits. @Dict
 * names the dictionary codes for must, documentsStatus and inspectionConclusion. Jackson (in
 * GMT+8), fastjson and Spring binding all use yyyy-MM-dd for abarbeitungLimitTime, so it carries
 * no time of day. Scores and grades are held as strings.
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

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_access_mgmt_inspection
 */
@Data
@TableName("supplier_access_mgmt_inspection")
@Tag(name = "supplier_access_mgmt_inspection对象", description = "准入管理-供应商准入(现场考察)")
public class SupplierAccessMgmtInspection extends BaseEntity {

    /**
     * Fixed at 1L so that Java serialization compares this constant rather than a value computed
     * from the class shape; adding or removing fields then leaves earlier serialized instances
     * readable, with absent fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 附件Id
     */
    @Excel(name = "附件id", width = 15)
    @TableField(value = "attachment_id")
    @Schema(description = "附件id")
    @SrmLength(max = 50)
    private String attachmentId;

    /**
     * 附件名称
     */
    @Excel(name = "附件名称", width = 15)
    @TableField(value = "attachment_name")
    @Schema(description = "附件名称")
    @SrmLength(max = 1000)
    private String attachmentName;

    /**
     * 附件路径
     */
    @Excel(name = "附件路径", width = 15)
    @TableField(value = "attachment_path")
    @Schema(description = "附件路径")
    @SrmLength(max = 1000)
    private String attachmentPath;

    /**
     * 附件保存类型
     */
    @Excel(name = "附件保存类型", width = 15)
    @TableField(value = "attachment_save_type")
    @Schema(description = "附件保存类型")
    @SrmLength(max = 100)
    private String attachmentSaveType;

    /**
     * 是否必须：0否，1是
     */
    @Excel(name = "是否必须：0否，1是", width = 15)
    @TableField(value = "is_must")
    @Schema(description = "是否必须：0否，1是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String must;

    /**
     * 准入策略编号
     */
    @TableField(value = "policy_number")
    @Schema(description = "准入策略编号")
    @SrmLength(max = 100)
    private String policyNumber;

    /**
     * 现场考察单据编号
     */
    @Excel(name = "现场考察单据编号", width = 15)
    @TableField(value = "documents_serial_number")
    @Schema(description = "现场考察单据编号")
    @SrmLength(max = 100)
    private String documentsSerialNumber;

    /**
     * 现场考察单据状态
     */
    @Excel(name = "现场考察单据状态", width = 15)
    @TableField(value = "documents_status")
    @Schema(description = "现场考察单据状态")
    @Dict("site_inspection_status")
    @SrmLength(max = 100)
    private String documentsStatus;

    /**
     * 考察得分
     */
    @Excel(name = "考察得分", width = 15)
    @TableField(value = "inspect_score")
    @Schema(description = "考察得分")
    @SrmLength(max = 100)
    private String inspectScore;

    /**
     * 得分等级
     */
    @Excel(name = "得分等级", width = 15)
    @TableField(value = "score_grade")
    @Schema(description = "得分等级")
    @SrmLength(max = 100)
    private String scoreGrade;

    /**
     * 考察结论
     */
    @Excel(name = "考察结论", width = 15)
    @TableField(value = "inspection_conclusion")
    @Schema(description = "考察结论")
    @Dict("inspection_conclusion")
    @SrmLength(max = 100)
    private String inspectionConclusion;

    /**
     * 限期整改完成时间
     */
    @Excel(name = "限期整改完成时间", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "abarbeitung_limit_time")
    @Schema(description = "限期整改完成时间")
    private Date abarbeitungLimitTime;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 1000)
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 1000)
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 1000)
    private String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 1000)
    private String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 1000)
    private String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 1000)
    private String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 1000)
    private String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 1000)
    private String fbk10;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;
}
