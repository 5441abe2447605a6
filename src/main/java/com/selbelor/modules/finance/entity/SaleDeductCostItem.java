/*
 * Maps one row of table sale_deduct_cost_item to a Java object through MyBatis-Plus, with each
 * field bound to its column by @TableField and its length bounded by @SrmLength. Lombok generates
 * the accessors, and because of chained accessors every setter returns this, so several values can
 * be set in one expression. Equality and hash code compare only the fields declared here and
 * ignore whatever BaseEntity holds. Both dates are written to JSON in GMT+8: happenTime keeps the
 * time down to seconds, while replyTime is written as a bare day, so its time of day is dropped in
 * JSON output. relationType is tagged for translation through the srmDeductCostItemSourceType
 * dictionary.
 */
package com.selbelor.modules.finance.entity;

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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售扣款费用行表
 */
@Data
@TableName("sale_deduct_cost_item")
@ApiModel(value="sale_deduct_cost_item对象", description="销售扣款费用行表")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleDeductCostItem extends BaseEntity {

	
	/**
	 * Fixed serialization version; changing it makes previously serialized instances of this class
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**head_id*/
    @ApiModelProperty(value = "head_id", position = 2)
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**采购方els账号*/
    @ApiModelProperty(value = "采购方els账号", position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 5)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**关联单据类型-采购订单、收货凭证等*/
    @ApiModelProperty(value = "关联单据类型-采购订单、收货凭证等", position = 6)
    @TableField("relation_type")
    @Dict(dicCode = "srmDeductCostItemSourceType")
    @SrmLength(max = 100)
    private String relationType;

    /**关联单据号*/
    @ApiModelProperty(value = "关联单据号", position = 7)
    @TableField("relation_number")
    @SrmLength(max = 100)
    private String relationNumber;

    /**关联单据行号*/
    @ApiModelProperty(value = "关联单据行号", position = 8)
    @TableField("relation_item_number")
    @SrmLength(max = 100)
    private String relationItemNumber;

    /**含税金额*/
    @ApiModelProperty(value = "含税金额", position = 9)
    @TableField("tax_amount")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**数量*/
    @ApiModelProperty(value = "数量", position = 10)
    @TableField("happen_quantity")
    @SrmLength(max = 12)
    private BigDecimal happenQuantity;

    /**发生日期*/
    @ApiModelProperty(value = "发生日期", position = 11)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("happen_time")
    private Date happenTime;

    /**问题描述*/
    @ApiModelProperty(value = "问题描述", position = 12)
    @TableField("question_desc")
    @SrmLength(max = 1000)
    private String questionDesc;

    /**回复*/
    @ApiModelProperty(value = "回复", position = 13)
    @TableField("reply")
    @SrmLength(max = 100)
    private String reply;

    /**回复时间*/
    @ApiModelProperty(value = "回复时间", position = 14)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("reply_time")
    private Date replyTime;

    /**extendfields*/
    @ApiModelProperty(value = "extendfields", position = 15)
    @TableField("extendfields")
    private String extendfields;

    @ApiModelProperty(value = "fbk1", position = 16)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 17)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 18)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 19)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * The Swagger position is 15 plus the numeric suffix, here 15 + 5 = 20; keep that rule when
     * adding fields so the documented order stays sequential.
     */
    @ApiModelProperty(value = "fbk5", position = 20)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 21)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 22)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 23)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 24)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * Last field, at position 25; unlike extendfields, which has no length annotation, this field
     * and the nine before it are capped at 100 characters.
     */
    @ApiModelProperty(value = "fbk10", position = 25)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
