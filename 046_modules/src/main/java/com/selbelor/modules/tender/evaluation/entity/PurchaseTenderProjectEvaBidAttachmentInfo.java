/*
 * Describes one row of the evaluation-result attachment table for MyBatis-Plus, where each field
 * maps to the column named in its @TableField. The row ties a file to a subpackage, a tender
 * project, an evaluation record and a head through string ids of at most 50 characters. It also
 * carries coded attributes (file type, review mode, procedure and step), whose values are listed
 * in their comments and linked to dictionaries through @Dict. Lombok's @Data generates the
 * accessors, equals, hashCode and toString, and the shared head columns come from BaseHeadEntity.
 * Every column except content has a length cap set through @SrmLength.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_project_eva_bid_attachment_info
 */
@Data
@TableName("purchase_tender_project_eva_bid_attachment_info")
@Tag(name="purchase_tender_project_eva_bid_attachment_info对象", description="评标结果附件")
public class PurchaseTenderProjectEvaBidAttachmentInfo extends BaseHeadEntity {

    /**
     * Fixed at 1L so that serialized instances stay compatible while this value is unchanged;
     * altering it makes Java reject previously serialized objects with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**分包Id*/
    @Schema(description = "分包Id")
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**招标项目Id*/
    @Schema(description = "招标项目Id")
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**附件Id*/
    @Schema(description = "附件Id")
    @TableField("attachment_id")
    @SrmLength(max = 50)
    private String attachmentId;
    /**采购评标信息Id*/
    @TableField("eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max = 50)
    private String evaInfoId;
    /**头Id*/
    @TableField("head_id")
    @Schema(description = "头Id")
    @SrmLength(max = 50)
    private String headId;
    /**文件名称*/
    @Schema(description = "文件名称")
    @TableField("file_name")
    @SrmLength(max = 100)
    private String fileName;
    /**文件类型：0-评标表格，1-评标报告，2-评审承诺书，3-评委签到表，4-招标人代表授权书，5-其他*/
    @Schema(description = "文件类型：0-评标表格，1-评标报告，2-评审承诺书，3-评委签到表，4-招标人代表授权书，5-其他")
    @TableField("file_type")
    @SrmLength(max = 100)
    @Dict("offlineBidEvaluationFileType")
    private String fileType;
    /**审查方式 0-预审 1-后审*/
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField("check_type")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;
    /**招标程序 0-一步法 1-二步法*/
    @Schema(description = "招标程序 0-一步法 1-二步法")
    @TableField("process_type")
    @Dict("processType")
    @SrmLength(max = 100)
    private String processType;
    /**招标程序步骤：0-第一步、1-第二步*/
    @TableField("current_step")
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
    @SrmLength(max = 100)
    @Dict("resultTenderEvaluationPeriod")
    private String currentStep;
    /**内容*/
    @Schema(description = "内容")
    @TableField("content")
    private String content;
    /**模板ID*/
    @Schema(description = "模板ID")
    @TableField("template_library_id")
    @SrmLength(max = 100)
    private String templateLibraryId;
    /**模板名称*/
    @Schema(description = "模板名称")
    @TableField("template_library_name")
    @SrmLength(max = 100)
    private String templateLibraryName;
    /**
     * The ten fbk columns are spare text fields, each capped at 100 characters and tied to no
     * dictionary, so nothing here limits their values beyond length.
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
