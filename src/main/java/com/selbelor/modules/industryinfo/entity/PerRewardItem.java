/*
 * Maps one row of the mcn_per_reward_item table for MyBatis-Plus and describes it for Swagger.
 * Each row is a promotion-type line holding a sales amount, a sales count, a reward amount and a
 * reward rate kept as text, linked to other records through the relationId and headId strings.
 * Every setter returns this for chaining, and the deleted accessors override BaseEntity's so that
 * they use this class's is_deleted field. equals and hashCode walk the same fields in the same
 * order, starting with deleted and using null-safe comparisons.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * @Description: 绩效奖励行
 */
@TableName("mcn_per_reward_item")
@ApiModel(value = "mcn_per_reward_item对象", description = "绩效奖励头")
public class PerRewardItem extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @ApiModelProperty(value = "关联id",position = 2)
    @TableField("relation_id")
    private String relationId;
    /**头id*/
    @ApiModelProperty(value = "头id",position = 3)
    @TableField("head_id")
    private String headId;
    /**推广类型*/
    @ApiModelProperty(value = "推广类型",position = 4)
    @TableField("promotion_type")
    @Dict(dicCode = "rulePromotionType")
    private String promotionType;
    /**销售额*/
    @ApiModelProperty(value = "销售额",position = 5)
    @TableField("vol")
    private BigDecimal vol;
    /**销量*/
    @ApiModelProperty(value = "销量",position = 6)
    @TableField("sales")
    private BigDecimal sales;
    /**奖励金额*/
    @ApiModelProperty(value = "奖励金额",position = 7)
    @TableField("reward_amount")
    private BigDecimal rewardAmount;
    /**奖励比例*/
    @ApiModelProperty(value = "奖励比例",position = 8)
    @TableField("reward_rate")
    private String rewardRate;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 9)
    @TableField("remark")
    private String remark;
    /**
     * Maps is_deleted; the overriding accessors below make this the value that BaseEntity callers
     * see.
     */
    @TableField("is_deleted")
    private Integer deleted;

    public String getRelationId() {
        return this.relationId;
    }

    public String getHeadId() {
        return this.headId;
    }

    public String getPromotionType() {
        return this.promotionType;
    }

    public BigDecimal getVol() {
        return this.vol;
    }

    public BigDecimal getSales() {
        return this.sales;
    }

    public BigDecimal getRewardAmount() {
        return this.rewardAmount;
    }

    /**
     * The rate is kept as text rather than as a number, so callers must parse it before doing any
     * arithmetic with it.
     */
    public String getRewardRate() {
        return this.rewardRate;
    }

    public String getRemark() {
        return this.remark;
    }

    @Override
    public Integer getDeleted() {
        return this.deleted;
    }

    public PerRewardItem setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    /**
     * Stores the id exactly as given; null and empty strings are accepted without any check.
     */
    public PerRewardItem setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public PerRewardItem setPromotionType(final String promotionType) {
        this.promotionType = promotionType;
        return this;
    }

    /**
     * The BigDecimal is stored as passed, scale included, and that scale matters later in equals
     * and hashCode.
     */
    public PerRewardItem setVol(final BigDecimal vol) {
        this.vol = vol;
        return this;
    }

    public PerRewardItem setSales(final BigDecimal sales) {
        this.sales = sales;
        return this;
    }

    public PerRewardItem setRewardAmount(final BigDecimal rewardAmount) {
        this.rewardAmount = rewardAmount;
        return this;
    }

    /**
     * The text is compared as it stands in equals, so 0.1 and 0.10 count as different rates.
     */
    public PerRewardItem setRewardRate(final String rewardRate) {
        this.rewardRate = rewardRate;
        return this;
    }

    public PerRewardItem setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Overrides BaseEntity's setter but returns PerRewardItem, so a chain that continues after
     * setDeleted can still reach this class's setters.
     */
    @Override
    public PerRewardItem setDeleted(final Integer deleted) {
        this.deleted = deleted;
        return this;
    }

    @Override
    public String toString() {
        // The text is built through the getters, so null fields print as null and an overridden
        // getter changes the output.
        return "PerRewardItem(relationId=" + this.getRelationId() + ", headId=" + this.getHeadId() + ", promotionType=" + this.getPromotionType() + ", vol=" + this.getVol() + ", sales=" + this.getSales() + ", rewardAmount=" + this.getRewardAmount() + ", rewardRate=" + this.getRewardRate() + ", remark=" + this.getRemark() + ", deleted=" + this.getDeleted() + ")";
    }

    /**
     * Checks identity, then type, then the other object's canEqual veto, and then compares fields
     * one by one. The first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PerRewardItem)) {
            return false;
        } else {
            PerRewardItem other = (PerRewardItem)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labelled block is a null-safe comparison in inverted form. Both-null or
                // equal values break out of the block and go on to the next field, and only a
                // mismatch falls through to return false.
                deletedCheck: {
                    Object this$deleted = this.getDeleted();
                    Object other$deleted = other.getDeleted();
                    if (this$deleted == null) {
                        if (other$deleted == null) {
                            break deletedCheck;
                        }
                    } else if (this$deleted.equals(other$deleted)) {
                        break deletedCheck;
                    }

                    return false;
                }

                Object this$relationId = this.getRelationId();
                Object other$relationId = other.getRelationId();
                if (this$relationId == null) {
                    if (other$relationId != null) {
                        return false;
                    }
                } else if (!this$relationId.equals(other$relationId)) {
                    return false;
                }

                headIdCheck: {
                    Object this$headId = this.getHeadId();
                    Object other$headId = other.getHeadId();
                    if (this$headId == null) {
                        if (other$headId == null) {
                            break headIdCheck;
                        }
                    } else if (this$headId.equals(other$headId)) {
                        break headIdCheck;
                    }

                    return false;
                }

                Object this$promotionType = this.getPromotionType();
                Object other$promotionType = other.getPromotionType();
                if (this$promotionType == null) {
                    if (other$promotionType != null) {
                        return false;
                    }
                } else if (!this$promotionType.equals(other$promotionType)) {
                    return false;
                }

                // BigDecimal.equals takes scale into account, so a vol of 5.0 against 5.00 makes
                // the items unequal even though the amounts are numerically the same.
                volCheck: {
                    Object this$vol = this.getVol();
                    Object other$vol = other.getVol();
                    if (this$vol == null) {
                        if (other$vol == null) {
                            break volCheck;
                        }
                    } else if (this$vol.equals(other$vol)) {
                        break volCheck;
                    }

                    return false;
                }

                Object this$sales = this.getSales();
                Object other$sales = other.getSales();
                if (this$sales == null) {
                    if (other$sales != null) {
                        return false;
                    }
                } else if (!this$sales.equals(other$sales)) {
                    return false;
                }

                Object this$rewardAmount = this.getRewardAmount();
                Object other$rewardAmount = other.getRewardAmount();
                if (this$rewardAmount == null) {
                    if (other$rewardAmount != null) {
                        return false;
                    }
                } else if (!this$rewardAmount.equals(other$rewardAmount)) {
                    return false;
                }

                // The rate is compared as a String, so "0.1" and "0.10" end the comparison with
                // false.
                rewardRateCheck: {
                    Object this$rewardRate = this.getRewardRate();
                    Object other$rewardRate = other.getRewardRate();
                    if (this$rewardRate == null) {
                        if (other$rewardRate == null) {
                            break rewardRateCheck;
                        }
                    } else if (this$rewardRate.equals(other$rewardRate)) {
                        break rewardRateCheck;
                    }

                    return false;
                }

                Object this$remark = this.getRemark();
                Object other$remark = other.getRemark();
                if (this$remark == null) {
                    if (other$remark != null) {
                        return false;
                    }
                } else if (!this$remark.equals(other$remark)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Returns true for any PerRewardItem, including subclasses. A subclass that adds fields can
     * override it to keep equality symmetric with plain items.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PerRewardItem;
    }

    /**
     * Starts at 1, and for each field multiplies by 59 and adds the field's hash, or 43 for null.
     * A deleted value of 0 gives 1 * 59 + 0 = 59 after the first step, while a null deleted gives
     * 102. Overflow wraps silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $deleted = this.getDeleted();
        result = result * 59 + ($deleted == null ? 43 : $deleted.hashCode());
        Object $relationId = this.getRelationId();
        result = result * 59 + ($relationId == null ? 43 : $relationId.hashCode());
        Object $headId = this.getHeadId();
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $promotionType = this.getPromotionType();
        result = result * 59 + ($promotionType == null ? 43 : $promotionType.hashCode());
        Object $vol = this.getVol();
        result = result * 59 + ($vol == null ? 43 : $vol.hashCode());
        Object $sales = this.getSales();
        result = result * 59 + ($sales == null ? 43 : $sales.hashCode());
        Object $rewardAmount = this.getRewardAmount();
        result = result * 59 + ($rewardAmount == null ? 43 : $rewardAmount.hashCode());
        Object $rewardRate = this.getRewardRate();
        result = result * 59 + ($rewardRate == null ? 43 : $rewardRate.hashCode());
        Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }
}
