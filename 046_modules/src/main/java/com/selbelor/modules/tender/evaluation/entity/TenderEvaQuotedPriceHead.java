/*
 * Maps one row of table tender_eva_quoted_price_head, the header of a price-quotation round in
 * tender evaluation. It links the round to an evaluation-info record, a subpackage and a tender
 * project. It also holds the quoting deadline, the status, the round number, the quote type, the
 * review process type and the current step, plus five spare text columns. It extends
 * BaseHeadEntity, and Lombok @Data generates its accessors, equals, hashCode and toString. Jackson
 * writes the deadline as yyyy-MM-dd HH:mm:ss in GMT+8.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: tender_eva_quoted_price_head对象
 */
@Data
@TableName("tender_eva_quoted_price_head")
@Tag(name = "tender_eva_quoted_price_head对象", description = "评标报价头")
public class TenderEvaQuotedPriceHead extends BaseHeadEntity {
    /**
     * Java checks this value when deserializing, so changing it breaks reading of instances
     * serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**	评标信息表ID*/
    @TableField("eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max = 50)
    private String evaInfoId;

    /**	分包id*/
    @TableField("subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**	招标项目Id*/
    @TableField("tender_project_id")
    @Schema(description = "招标项目Id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**	报价截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("quoted_price_end_time")
    @Schema(description = "报价截止时间")
    private Date quotedPriceEndTime;

    /**	状态：0-报价中，1-报价结束*/
    @TableField("status")
    @Schema(description = "状态：0-报价中，1-报价结束")
    @Dict("tenderQuotedPriceStatus")
    @SrmLength(max = 100)
    private String status;

    /**	轮次*/
    @TableField("stage")
    @Schema(description = "轮次")
    private Integer stage;

    /**
     * 报价类型 0-多伦报价,1-最终报价
     */
    @TableField("quoted_type")
    @Schema(description = "报价类型 0-多伦报价,1-最终报价")
    @SrmLength(max = 100)
    private String quotedType;

    @Schema(description = "评审阶段：0-一步法，1-二步法")
    @TableField("process_type")
    @Dict("processType")
    @SrmLength(max = 100)
    private String processType;

    /**
     * The value is a string code, "0" for the first step and "1" for the second, and it is tagged
     * with the resultTenderEvaluationPeriod dictionary, whose name differs from the field's.
     */
    @Schema(description = "当前步骤：0-第一步，1-第二步")
    @TableField("current_step")
    @Dict("resultTenderEvaluationPeriod")
    @SrmLength(max = 100)
    private String currentStep;

    /**	备用字段1*/
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**	备用字段2*/
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**	备用字段3*/
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**	备用字段4*/
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**	备用字段5*/
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

}
