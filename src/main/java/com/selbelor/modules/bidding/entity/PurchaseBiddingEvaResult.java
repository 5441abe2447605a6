/*
 * Maps one row of purchase_bidding_eva_result: one score given to one supplier (toElsAccount) on
 * one evaluation indicator (regulationId), within a bidding head and line (headId, itemId), by the
 * sub-account in subAccount at scoreTime. Lombok creates getters and setters; because of chain =
 * true, each setter returns the entity, so several setters can be chained in one expression.
 * equals and hashCode use only the fields declared here and ignore those of BaseEntity, so two
 * results that differ only in inherited fields compare as equal. scoreTime is written as
 * yyyy-MM-dd HH:mm:ss by Jackson (in GMT+8), by fastjson and by Spring form binding.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 招标评标结果
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
@TableName("purchase_bidding_eva_result")
@ApiModel(value = "purchase_bidding_eva_result对象", description = "评标结果")
@EqualsAndHashCode(callSuper = false)
public class PurchaseBiddingEvaResult extends BaseEntity {

    /**
     * This fixed serialization version stays at 1 when fields are added or removed, and only
     * changes if someone edits it. Java serialization checks this number, not the field list, so
     * objects serialized before a field change are still treated as the same class version.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @ApiModelProperty(value = "头id",position = 2)
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;
    /**项目Id*/
    @TableField("project_id")
    @ApiModelProperty(value = "项目Id",position = 2)
    @SrmLength(max = 50)
    private String projectId;
    /**行id*/
    @ApiModelProperty(value = "行id",position = 3)
    @TableField("item_id")
    @SrmLength(max = 50)
    private String itemId;
    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号",position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码",position = 5)
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 6)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**条例id*/
    @ApiModelProperty(value = "条例id",position = 7)
    @TableField("regulation_id")
    @SrmLength(max = 50)
    private String regulationId;
    /**指标名称*/
    @ApiModelProperty(value = "指标名称",position = 8)
    @TableField("regulation_name")
    @SrmLength(max = 100)
    private String regulationName;
    /**指标类型(1:商务;2:技术)*/
    @Dict(dicCode = "srmEvaluationBiddingType")
    @ApiModelProperty(value = "指标类型(1:商务;2:技术)",position = 9)
    @TableField("regulation_type")
    @SrmLength(max = 100)
    private String regulationType;
    /**指标说明*/
    @ApiModelProperty(value = "指标说明",position = 10)
    @TableField("regulation_detail")
    @SrmLength(max = 100)
    private String regulationDetail;
    /**填写类型(1:手工输入,2:单选 ,3:多选)*/
    @ApiModelProperty(value = "填写类型(1:手工输入,2:单选 ,3:多选)",position = 11)
    @TableField("input_type")
    @SrmLength(max = 100)
    private String inputType;
    /**手输题参考答案*/
    @ApiModelProperty(value = "手输题参考答案",position = 12)
    @TableField("input_value")
    @SrmLength(max = 100)
    private String inputValue;
    /**满分*/
    @ApiModelProperty(value = "满分",position = 13)
    @TableField("full_mark")
    @SrmLength(max = 12)
    private BigDecimal fullMark;
    /**评分*/
    @ApiModelProperty(value = "评分",position = 14)
    @TableField("score")
    @SrmLength(max = 12)
    private BigDecimal score;
    /**评分人子账号*/
    @ApiModelProperty(value = "评分人子账号",position = 15)
    @TableField("sub_account")
    @SrmLength(max = 50)
    private String subAccount;
    /**评分时间*/
    @ApiModelProperty(value = "评分时间",position = 16)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("score_time")
    private Date scoreTime;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 17)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**评标ip*/
    @ApiModelProperty(value = "评标ip",position = 17)
    @TableField("eva_bid_ip")
    @SrmLength(max = 100)
    private String evaBidIp;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 18)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 19)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 20)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 21)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 22)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 23)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 24)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 25)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 26)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 27)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
