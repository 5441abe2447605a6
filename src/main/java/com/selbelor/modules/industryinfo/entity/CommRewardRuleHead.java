/*
 * Maps one row of mcn_comm_reward_rule_head through MyBatis-Plus: a commission rule's status,
 * promotion type, commission ratio, remark and reward ratios kept as JSON text, plus one
 * display-only field. Status and promotion type are tagged with dictionary codes through @Dict.
 * Because callSuper is false, equals and hashCode ignore every field inherited from BaseEntity, so
 * two rows with equal rule fields compare equal even if their inherited fields differ. The
 * hand-written setters return this, so calls chain, as in new
 * CommRewardRuleHead().setRuleStatus(s).setCommRatio(r).
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * 提成奖励规则头
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_comm_reward_rule_head")
@ApiModel(value = "mcn_comm_reward_rule_head对象", description = "提成奖励规则头")
public class CommRewardRuleHead extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 规则状态
     */
    @ApiModelProperty(value = "规则状态")
    @TableField(value = "rule_status")
    @Dict(dicCode = "ruleStatus")
    private String ruleStatus;
    /**
     * 推广类型（纯佣、星图、机构、推广联盟
     */
    @ApiModelProperty(value = "推广类型（纯佣、星图、机构、推广联盟", position = 3)
    @TableField(value = "promotion_type")
    @Dict(dicCode = "rulePromotionType")
    private String promotionType;
    /**
     * 提成比例
     */
    @ApiModelProperty(value = "提成比例", position = 4)
    @TableField(value = "comm_ratio")
    private BigDecimal commRatio;
    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;

    /**
     * 奖励比例
     */
    @ApiModelProperty(value = "奖励比例", position = 5)
    @TableField(value = "reward_ratio_json")
    private String rewardRatioJson;

    /**
     * Because exist is false, MyBatis-Plus leaves this field out of the table mapping, so it holds
     * a value only in memory and is neither loaded from nor saved to the row.
     */
    @TableField(exist = false)
    private String showRewardRatio;


    public CommRewardRuleHead setRuleStatus(String ruleStatus) {
        this.ruleStatus = ruleStatus;
        return this;
    }

    public CommRewardRuleHead setPromotionType(String promotionType) {
        this.promotionType = promotionType;
        return this;
    }

    public CommRewardRuleHead setCommRatio(BigDecimal commRatio) {
        this.commRatio = commRatio;
        return this;
    }

    public CommRewardRuleHead setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Stores the JSON text exactly as given; nothing in this class parses or checks it.
     */
    public CommRewardRuleHead setRewardRatioJson(String rewardRatioJson) {
        this.rewardRatioJson = rewardRatioJson;
        return this;
    }

    public CommRewardRuleHead setShowRewardRatio(String showRewardRatio) {
        this.showRewardRatio = showRewardRatio;
        return this;
    }
}
