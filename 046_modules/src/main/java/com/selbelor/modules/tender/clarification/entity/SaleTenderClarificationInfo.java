/*
 * Maps one supplier-side tender clarification record to the sale_tender_clarification_info table
 * through MyBatis-Plus, with Lombok @Data generating the getters, setters, equals, hashCode and
 * toString. Each persisted field is bound to its column by @TableField, while busAccount is marked
 * exist = false, so it is carried on the object and in JSON but never read from or written to the
 * table. The four Date fields share one text format, yyyy-MM-dd HH:mm:ss: request parameters are
 * bound with it, and JSON is written in GMT+8, so 2024-01-01 08:00:00 in JSON is midnight UTC. The
 * status, biddingDocuments and supplierHadResponseHandlerType fields hold coded strings, such as 0
 * or 1, tagged with dictionary names.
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
 * @description: 供应商招标澄清
 */
@Data
@TableName("sale_tender_clarification_info")
@Tag(name = "sale_tender_clarification_info对象", description = "供应商招标澄清")
public class SaleTenderClarificationInfo extends BaseCheckTypeEntity {

    /**
     * This is the fixed version identifier that Java serialization uses when instances are
     * serialized. Setting it explicitly to 1L replaces the default value computed from the class
     * structure, which would change whenever a field is added or removed. Because of that, adding
     * or removing a field does not by itself make data serialized from the earlier class fail to
     * load with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @Schema(description = "业务账号")
    @TableField(exist = false)
    private String busAccount;
    /**
     * 分包Id
     */
    @Schema(description = "分包Id")
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 招标项目Id
     */
    @Schema(description = "招标项目Id")
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 采购商澄清id
     */
    @Schema(description = "采购商澄清id")
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 澄清单号
     */
    @Schema(description = "澄清单号")
    @TableField("clarification_number")
    @KeyWord
    @SrmLength(max = 100)
    private String clarificationNumber;
    /**
     * 标题
     */
    @Schema(description = "标题")
    @TableField("title")
    @KeyWord
    @SrmLength(max = 100)
    private String title;
    /**
     * 发送时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "发送时间")
    @TableField("publish_time")
    private Date publishTime;
    /**
     * 确认总数
     */
    @Schema(description = "确认总数")
    @TableField("confirm_number")
    private Integer confirmNumber;
    /**
     * 总数
     */
    @Schema(description = "总数")
    @TableField("total")
    private Integer total;
    /**
     * 状态：0-未确认，1-已确认
     */
    @Schema(description = "状态：0-未确认，1-已确认")
    @TableField("status")
    @Dict("tenderSaleStatus")
    @SrmLength(max = 100)
    private String status;
    /**
     * 澄清截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "澄清截止时间")
    @TableField("file_clarification_end_time")
    private Date fileClarificationEndTime;
    /**
     * 开标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "开标时间")
    @TableField("open_bidding_time")
    private Date openBiddingTime;
    /**
     * 递交截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "递交截止时间")
    @TableField("file_submit_end_time")
    private Date fileSubmitEndTime;
    /**
     * 招标文件是否变更：0-否 1-是
     */
    @Schema(description = "招标文件是否变更：0-否 1-是")
    @TableField("bidding_documents")
    @Dict("yn")
    @SrmLength(max = 100)
    private String biddingDocuments;
    /**
     * 递交供应商处理策略：0-发出自动退回投标文件 1-仅提示供应商自行撤回
     */
    @Schema(description = "递交供应商处理策略：0-发出自动退回投标文件 1-仅提示供应商自行撤回")
    @TableField("supplier_had_response_handler_type")
    @Dict("supplierHadResponseHandlerType")
    @SrmLength(max = 100)
    private String supplierHadResponseHandlerType;
    /**
     * 招标文件头Id
     */
    @Schema(description = "招标文件头Id")
    @TableField("attachment_head_id")
    @SrmLength(max = 50)
    private String attachmentHeadId;
    /**
     * 澄清内容
     */
    @Schema(description = "澄清内容")
    @TableField("content")
    private String content;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
