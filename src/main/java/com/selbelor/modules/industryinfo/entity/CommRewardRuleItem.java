/*
 * Maps one row of mcn_comm_reward_rule_item, a reward ratio that applies to sales between
 * saleStart and saleEnd, linked by headId to a parent rule record. Further columns, including the
 * deleted flag that service lookups filter on, come from BaseEntity. Lombok generates setters that
 * return this so calls can be chained, and equals and hashCode compare only the fields declared
 * here, not inherited ones.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_comm_reward_rule_item对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_comm_reward_rule_item")
@ApiModel(value = "mcn_comm_reward_rule_item对象", description = "提成奖励规则行")
public class CommRewardRuleItem extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @ApiModelProperty(value = "头id", position = 2)
    @TableField("head_id")
    private String headId;

    /**
     * 销售额区间开始
     */
    @ApiModelProperty(value = "销售额区间开始", position = 3)
    @TableField("sale_start")
    private java.math.BigDecimal saleStart;

    /**
     * 销售额区间结束
     */
    @ApiModelProperty(value = "销售额区间结束", position = 4)
    @TableField("sale_end")
    private java.math.BigDecimal saleEnd;

    /**
     * 奖励比例
     */
    @ApiModelProperty(value = "奖励比例", position = 5)
    @TableField("reward_ratio")
    private java.math.BigDecimal rewardRatio;

}
