/*
 * Holds one tender clarification record as a MyBatis-Plus entity bound to the
 * purchase_tender_clarification_info table, with each field stored in the column named in its
 * @TableField. The record links a subpackage, a tender project, an attachment head and a related
 * supplier clarification by string ids. It carries the clarification number, title, content,
 * status, confirmation and total counts, and the send, clarification-end, bid-opening and
 * submission-end times. Lombok's @Data supplies the accessors that callers use to read and write
 * these fields. Coded values such as status, check type, the document-change flag and the supplier
 * handling strategy are kept as strings tagged with @Dict dictionary names.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared here.
 * The four Date fields share one pattern, yyyy-MM-dd HH:mm:ss, for Jackson output with a fixed
 * GMT+8 zone and for Spring parameter binding, so an instant at 00:00:00 UTC is written as
 * 08:00:00. Status follows its field comment (0 saved, 1 waiting to send, 2 sent) but is held as
 * text, so comparisons must use the string form. confirmNumber is an Integer while total is a
 * Long, so code that combines them must widen the Integer. The fbk1 to fbk10 fields each map to a
 * same-named column with a declared 100-character limit.
 */
@Data
@TableName("purchase_tender_clarification_info")
@Tag(name="purchase_tender_clarification_info对象", description="招标项目澄清")
public class PurchaseTenderClarificationInfo extends BaseCheckTypeEntity {
    /**
     * Fixed at 1L so Java serialization keeps accepting streams written before fields were added
     * or removed, as long as the value stays the same. Changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /** 分包Id */
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /** 招标项目Id */
    @Schema(description = "招标项目Id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 招标文件头Id
     */
    @Schema(description = "招标文件头Id")
    @TableField(value = "attachment_head_id")
    @SrmLength(max = 50)
    private String attachmentHeadId;

    /** 澄清单号 */
    @Schema(description = "澄清单号")
    @TableField(value = "clarification_number")
    @KeyWord
    @SrmLength(max = 100)
    private String clarificationNumber;

    /**
     * 供应商澄清id
     */
    @Schema(description = "供应商澄清id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /** 标题 */
    @Schema(description = "标题")
    @TableField(value = "title")
    @KeyWord
    @SrmLength(max = 100)
    private String title;

    /** 发送时间 */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "发送时间")
    @TableField(value = "publish_time")
    private Date publishTime;

    /** 状态：0-已保存，1-待发送，2-已发送 */
    @Schema(description = "状态：0-已保存，1-待发送，2-已发送")
    @TableField(value = "status")
    @Dict("clarification_status")
    @SrmLength(max = 100)
    private String status;

    /** 确认数 */
    @Schema(description = "确认数")
    @TableField(value = "confirm_number")
    private Integer confirmNumber;

    /** 总数 */
    @Schema(description = "总数")
    @TableField(value = "total")
    private Long total;

    /** 澄清截止时间 */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "澄清截止时间")
    @TableField(value = "file_clarification_end_time")
    private Date fileClarificationEndTime;

    /** 开标时间 */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "开标时间")
    @TableField(value = "open_bidding_time")
    private Date openBiddingTime;

    /** 递交截止时间 */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "递交截止时间")
    @TableField(value = "file_submit_end_time")
    private Date fileSubmitEndTime;

    /** 澄清内容 */
    @Schema(description = "澄清内容")
    @TableField(value = "content")
    private String content;
    /** 审查方式 0-预审 1-后审 */
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField(value = "check_type")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;
    /** 招标文件是否变更：0-否 1-是 */
    @Schema(description = "招标文件是否变更：0-否 1-是")
    @TableField(value = "bidding_documents")
    @Dict("yn")
    @SrmLength(max = 100)
    private String biddingDocuments;

    /** 递交供应商处理策略：0-发出自动退回投标文件 1-仅提示供应商自行撤回 */
    @Schema(description = "递交供应商处理策略：0-发出自动退回投标文件 1-仅提示供应商自行撤回")
    @TableField(value = "supplier_had_response_handler_type")
    @Dict("supplierHadResponseHandlerType")
    @SrmLength(max = 100)
    private String supplierHadResponseHandlerType;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    
}
