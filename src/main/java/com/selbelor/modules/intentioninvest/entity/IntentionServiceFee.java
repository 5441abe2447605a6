/*
 * Holds one promotion service fee line that belongs to a head record: headId links it to its
 * parent, and quotation type, quotation and remark are free Strings, each capped by @SrmLength.
 * MyBatis-Plus maps it to mcn_intention_service_fee, and the three value fields carry @Excel
 * column settings while headId has none. Setters return this so calls can be chained. equals,
 * hashCode and toString use only these four fields and never look at anything inherited from
 * BaseEntity.
 */
package com.selbelor.modules.intentioninvest.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 推广服务费
 */
@TableName("mcn_intention_service_fee")
@ApiModel(value = "mcn_intention_service_fee对象", description = "推广服务费")
public class IntentionServiceFee extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 报价类型
     */
    @Excel(name = "报价类型", width = 15)
    @TableField("quotation_type")
    @ApiModelProperty(value = "报价类型", position = 3)
    @SrmLength(max = 100)
    private String quotationType;

    /**
     * 报价
     */
    @Excel(name = "报价", width = 15)
    @TableField("quotation")
    @ApiModelProperty(value = "报价", position = 4)
    @SrmLength(max = 100)
    private String quotation;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 5)
    @SrmLength(max = 100)
    private String remark;


    public String getHeadId() {
        return headId;
    }

    public String getQuotationType() {
        return quotationType;
    }

    public String getQuotation() {
        return quotation;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns this so setters chain, for example new
     * IntentionServiceFee().setHeadId(id).setRemark(r); the head service sets headId this way on
     * each line before batch-inserting.
     */
    public IntentionServiceFee setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public IntentionServiceFee setQuotationType(String quotationType) {
        this.quotationType = quotationType;
        return this;
    }

    public IntentionServiceFee setQuotation(String quotation) {
        this.quotation = quotation;
        return this;
    }

    public IntentionServiceFee setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Prints only the four own fields; the id and other BaseEntity fields are left out, so two
     * distinct rows with the same values print the same.
     */
    public String toString() {
        return "IntentionServiceFee(headId=" + this.getHeadId() + ", quotationType=" + this.getQuotationType() + ", quotation=" + this.getQuotation() + ", remark=" + this.getRemark() + ")";
    }

    /**
     * Two fee lines are equal when all four own fields match, with null equal only to null. Ids
     * and other BaseEntity fields are not compared, so two stored rows with identical values count
     * as equal, which matters if lines are put in a Set or Map.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof IntentionServiceFee)) {
            return false;
        } else {
            IntentionServiceFee other = (IntentionServiceFee)o;
            // canEqual lets a subclass that overrides it refuse equality, which keeps equals
            // symmetric between this class and its subclasses.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$headId = this.getHeadId();
                Object other$headId = other.getHeadId();
                if (this$headId == null) {
                    if (other$headId != null) {
                        return false;
                    }
                } else if (!this$headId.equals(other$headId)) {
                    return false;
                }

                Object this$quotationType = this.getQuotationType();
                Object other$quotationType = other.getQuotationType();
                if (this$quotationType == null) {
                    if (other$quotationType != null) {
                        return false;
                    }
                } else if (!this$quotationType.equals(other$quotationType)) {
                    return false;
                }

                Object this$quotation = this.getQuotation();
                Object other$quotation = other.getQuotation();
                if (this$quotation == null) {
                    if (other$quotation != null) {
                        return false;
                    }
                } else if (!this$quotation.equals(other$quotation)) {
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

    protected boolean canEqual(final Object other) {
        return other instanceof IntentionServiceFee;
    }

    /**
     * Folds the same four fields as equals, multiplying by 59 and using 43 for null. With every
     * field null it gives 1*59+43=102, then 6061, then 357642, then 21100921. Large values simply
     * wrap in int arithmetic.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $headId = this.getHeadId();
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $quotationType = this.getQuotationType();
        result = result * 59 + ($quotationType == null ? 43 : $quotationType.hashCode());
        Object $quotation = this.getQuotation();
        result = result * 59 + ($quotation == null ? 43 : $quotation.hashCode());
        Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }
}
