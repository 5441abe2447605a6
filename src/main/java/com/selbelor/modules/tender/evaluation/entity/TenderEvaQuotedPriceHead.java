/*
 * Maps one row of table tender_eva_quoted_price_head to a MyBatis-Plus entity, where each field
 * names its column through @TableField and the fields inherited from BaseHeadEntity come along
 * with it. Lombok generates getters, setters that return this so calls can be chained, and
 * toString. Because of callSuper = false, equals and hashCode compare only the fields declared
 * here, so two heads that differ only in inherited fields count as equal. quotedPriceEndTime is
 * written to JSON by Jackson as yyyy-MM-dd HH:mm:ss in GMT+8, and Spring binds request parameters
 * using the same pattern. The @Dict codes on status, processType and currentStep tie those values
 * to named dictionaries, and @SrmLength caps the ids at 50 characters and the other strings at
 * 100. stage is an Integer, so it stays null until it is set.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: tender_eva_quoted_price_head评标报价头
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("tender_eva_quoted_price_head")
@ApiModel(value = "tender_eva_quoted_price_head对象", description = "评标报价头")
public class TenderEvaQuotedPriceHead extends BaseHeadEntity {

    /**
     * Java serialization compares this value when it reads an object back, so changing it makes
     * instances written under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购评标信息Id
     */
    @TableField(value = "eva_info_id")
    @ApiModelProperty(value = "采购评标信息Id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String evaInfoId;
    /**
     * 分包Id
     */
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id",position = 3)
    @SrmLength(max = 50)
    private java.lang.String subpackageId;
    /**
     * 招标项目Id
     */
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目Id",position = 4)
    @SrmLength(max = 50)
    private java.lang.String tenderProjectId;
    /**
     * 报价截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quoted_price_end_time")
    @ApiModelProperty(value = "报价截止时间", position = 5)
    private java.util.Date quotedPriceEndTime;
    /**
     * 状态：0-报价中，1-报价结束
     */
    @TableField(value = "status")
    @ApiModelProperty(value = "状态：0-报价中，1-报价结束",position = 6)
    @Dict(dicCode = "tenderQuotedPriceStatus")
    @SrmLength(max = 100)
    private java.lang.String status;
    /**
     * 轮次
     */
    @TableField(value = "stage")
    @ApiModelProperty(value = "轮次",position = 7)
    private Integer stage;
    /**
     * 报价类型 0-多伦报价,1-最终报价
     */
    @TableField(value = "quoted_type")
    @ApiModelProperty(value = "报价类型 0-多伦报价,1-最终报价",position = 6)
    @SrmLength(max = 100)
    private java.lang.String quotedType;

    /**
     * 评审阶段：0-一步法，1-二步法
     */
    @ApiModelProperty(value = "评审阶段：0-一步法，1-二步法",position = 8)
    @TableField(value = "process_type")
    @Dict(dicCode = "processType")
    @SrmLength(max = 100)
    private String processType;

    /**
     * 当前步骤：0-第一步，1-第二步
     */
    @ApiModelProperty(value = "当前步骤：0-第一步，1-第二步",position = 8)
    @TableField(value = "current_step")
    @Dict(dicCode = "resultTenderEvaluationPeriod")
    @SrmLength(max = 100)
    private String currentStep;

    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 8)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 9)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

}
