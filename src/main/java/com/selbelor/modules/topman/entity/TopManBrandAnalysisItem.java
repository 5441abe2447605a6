/*
 * Holds one row of brand analysis figures for an industry influencer (行业达人), tied to the
 * mcn_topMan_brand_analysis_item table by MyBatis-Plus annotations and carrying @Excel column
 * names and Swagger property positions on each field. Lombok's @Data supplies the getters. The
 * setters, toString, equals and hashCode written here take the place of the ones Lombok would
 * otherwise generate. Every setter returns this, so a row can be filled in one chained expression.
 * toString, equals and hashCode all read the same eighteen fields through the getters, so two
 * items compare equal only when every one of those fields matches, and nothing inherited from
 * BaseEntity takes part.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * @Description: 行业达人：品牌分析数据
 */
@Data
@TableName("mcn_topMan_brand_analysis_item")
@ApiModel(value = "mcn_topMan_brand_analysis_item对象", description = "行业达人：品牌分析数据")
@EqualsAndHashCode(callSuper = false)
public class TopManBrandAnalysisItem extends BaseEntity {

    /**
     * Pinned to 1L so Java serialization treats instances as the same class version after
     * recompiling, as long as the field layout stays compatible; changing it makes previously
     * serialized items unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**subAccount*/
    @Excel(name = "subAccount", width = 15)
    @TableField("sub_account")
    @ApiModelProperty(value = "subAccount",position = 2)
    private String subAccount;

    /**headId*/
    @TableField("head_id")
    @ApiModelProperty(value = "headId",position = 3)
    private String headId;

    /**推广方式，直播（1）、视频（2）*/
    @Excel(name = "推广方式，直播（1）、视频（2）", width = 15)
    @TableField("popularize_type")
    @ApiModelProperty(value = "推广方式，直播（1）、视频（2）",position = 4)
    private String popularizeType;

    /**品牌*/
    @Excel(name = "品牌", width = 15)
    @TableField("brand")
    @ApiModelProperty(value = "品牌",position = 5)
    private String brand;

    /**排名*/
    @Excel(name = "排名", width = 15)
    @TableField("ranking")
    @ApiModelProperty(value = "排名",position = 6)
    private String ranking;

    /**均价*/
    @Excel(name = "均价", width = 15)
    @TableField("price_avg")
    @ApiModelProperty(value = "均价",position = 7)
    private BigDecimal priceAvg;

    /**总销售额最小值*/
    @Excel(name = "总销售额最小值", width = 15)
    @TableField("sale_amount_min")
    @ApiModelProperty(value = "总销售额最小值",position = 8)
    private BigDecimal saleAmountMin;

    /**总销售额最大值*/
    @Excel(name = "总销售额最大值", width = 15)
    @TableField("sale_amount_max")
    @ApiModelProperty(value = "总销售额最大值",position = 9)
    private BigDecimal saleAmountMax;

    /**佣金比例最小值*/
    @Excel(name = "佣金比例最小值", width = 15)
    @TableField("commission_rate_min")
    @ApiModelProperty(value = "佣金比例最小值",position = 10)
    private BigDecimal commissionRateMin;

    /**佣金比例最大值*/
    @Excel(name = "佣金比例最大值", width = 15)
    @TableField("commission_rate_max")
    @ApiModelProperty(value = "佣金比例最大值",position = 11)
    private BigDecimal commissionRateMax;

    /**统计时间：2022/05/15至2022/06/14*/
    @Excel(name = "统计时间：2022/05/15至2022/06/14", width = 15)
    @TableField("statistics_date")
    @ApiModelProperty(value = "统计时间：2022/05/15至2022/06/14",position = 12)
    private String statisticsDate;

    /**统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）*/
    @Excel(name = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）", width = 15)
    @TableField("statistics_type")
    @ApiModelProperty(value = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）",position = 13)
    private String statisticsType;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 14)
    private Object remark;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 15)
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 16)
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 17)
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 18)
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 19)
    private String fbk5;

    /**
     * Creates an empty item in which every field, all of reference type, starts as null; the
     * equals, hashCode and toString below handle those nulls explicitly, so an empty item works
     * with them.
     */
    public TopManBrandAnalysisItem() {
    }

    public TopManBrandAnalysisItem setSubAccount(final String subAccount) {
        this.subAccount = subAccount;
        return this;
    }

    public TopManBrandAnalysisItem setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    /**
     * The type code is stored as text and equals compares it as an exact string, so "1" and " 1"
     * count as different promotion types.
     */
    public TopManBrandAnalysisItem setPopularizeType(final String popularizeType) {
        this.popularizeType = popularizeType;
        return this;
    }

    public TopManBrandAnalysisItem setBrand(final String brand) {
        this.brand = brand;
        return this;
    }

    /**
     * Ranking is kept as a String, so equals compares it textually: "1" and "01" are different
     * rankings, and the type implies no numeric order.
     */
    public TopManBrandAnalysisItem setRanking(final String ranking) {
        this.ranking = ranking;
        return this;
    }

    /**
     * BigDecimal.equals also compares scale, so an item with priceAvg 1.0 is not equal to one with
     * 1.00, and here the two hash differently too (31*10+1 = 311 versus 31*100+2 = 3102); the same
     * applies to the sale amount and commission rate bounds.
     */
    public TopManBrandAnalysisItem setPriceAvg(final BigDecimal priceAvg) {
        this.priceAvg = priceAvg;
        return this;
    }

    /**
     * Nothing here checks that saleAmountMin is at most saleAmountMax or that either is set; the
     * pair is stored exactly as given.
     */
    public TopManBrandAnalysisItem setSaleAmountMin(final BigDecimal saleAmountMin) {
        this.saleAmountMin = saleAmountMin;
        return this;
    }

    public TopManBrandAnalysisItem setSaleAmountMax(final BigDecimal saleAmountMax) {
        this.saleAmountMax = saleAmountMax;
        return this;
    }

    /**
     * As with the sale amounts, the minimum and maximum commission rates are stored independently,
     * with no ordering or range check.
     */
    public TopManBrandAnalysisItem setCommissionRateMin(final BigDecimal commissionRateMin) {
        this.commissionRateMin = commissionRateMin;
        return this;
    }

    public TopManBrandAnalysisItem setCommissionRateMax(final BigDecimal commissionRateMax) {
        this.commissionRateMax = commissionRateMax;
        return this;
    }

    /**
     * The period is free text, so equality depends on exact formatting: two items covering the
     * same days but written with different separators are not equal.
     */
    public TopManBrandAnalysisItem setStatisticsDate(final String statisticsDate) {
        this.statisticsDate = statisticsDate;
        return this;
    }

    /**
     * The unit is compared as an exact, case-sensitive string, so "7D" and "7d" are different
     * statistics types.
     */
    public TopManBrandAnalysisItem setStatisticsType(final String statisticsType) {
        this.statisticsType = statisticsType;
        return this;
    }

    /**
     * Remark is typed as Object, so any value can be stored; equals, hashCode and toString then
     * rely on that object's own equals, hashCode and toString.
     */
    public TopManBrandAnalysisItem setRemark(final Object remark) {
        this.remark = remark;
        return this;
    }

    public TopManBrandAnalysisItem setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public TopManBrandAnalysisItem setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public TopManBrandAnalysisItem setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public TopManBrandAnalysisItem setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    /**
     * fbk5 is the last field read by toString, equals and hashCode. Adding a field after it means
     * extending all three methods by hand, since Lombok does not generate them for this class.
     */
    public TopManBrandAnalysisItem setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    /**
     * Builds the text from the getters in declaration order and prints null for unset fields.
     * Inherited BaseEntity state does not appear, and remark is rendered through its own toString.
     */
    public String toString() {
        return "TopManBrandAnalysisItem(subAccount=" + this.getSubAccount() + ", headId=" + this.getHeadId() + ", popularizeType=" + this.getPopularizeType() + ", brand=" + this.getBrand() + ", ranking=" + this.getRanking() + ", priceAvg=" + this.getPriceAvg() + ", saleAmountMin=" + this.getSaleAmountMin() + ", saleAmountMax=" + this.getSaleAmountMax() + ", commissionRateMin=" + this.getCommissionRateMin() + ", commissionRateMax=" + this.getCommissionRateMax() + ", statisticsDate=" + this.getStatisticsDate() + ", statisticsType=" + this.getStatisticsType() + ", remark=" + this.getRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ")";
    }

    /**
     * Compares the eighteen fields in declaration order and returns false at the first mismatch.
     * Two nulls count as equal, while a null and a non-null do not. Whatever BaseEntity adds is
     * not compared, so two rows holding the same data but different inherited values are equal.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TopManBrandAnalysisItem)) {
            return false;
        } else {
            TopManBrandAnalysisItem other = (TopManBrandAnalysisItem)o;
            // Asks the other object whether it accepts this type, so a subclass that overrides
            // canEqual can refuse, which keeps equality symmetric in both directions.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block breaks out when the pair matches and otherwise falls through
                // to return false. This means the same as the plain if/else form used for headId,
                // only written the other way round.
                label203: {
                    Object this$subAccount = this.getSubAccount();
                    Object other$subAccount = other.getSubAccount();
                    if (this$subAccount == null) {
                        if (other$subAccount == null) {
                            break label203;
                        }
                    } else if (this$subAccount.equals(other$subAccount)) {
                        break label203;
                    }

                    return false;
                }

                Object this$headId = this.getHeadId();
                Object other$headId = other.getHeadId();
                if (this$headId == null) {
                    if (other$headId != null) {
                        return false;
                    }
                } else if (!this$headId.equals(other$headId)) {
                    return false;
                }

                Object this$popularizeType = this.getPopularizeType();
                Object other$popularizeType = other.getPopularizeType();
                if (this$popularizeType == null) {
                    if (other$popularizeType != null) {
                        return false;
                    }
                } else if (!this$popularizeType.equals(other$popularizeType)) {
                    return false;
                }

                label182: {
                    Object this$brand = this.getBrand();
                    Object other$brand = other.getBrand();
                    if (this$brand == null) {
                        if (other$brand == null) {
                            break label182;
                        }
                    } else if (this$brand.equals(other$brand)) {
                        break label182;
                    }

                    return false;
                }

                label175: {
                    Object this$ranking = this.getRanking();
                    Object other$ranking = other.getRanking();
                    if (this$ranking == null) {
                        if (other$ranking == null) {
                            break label175;
                        }
                    } else if (this$ranking.equals(other$ranking)) {
                        break label175;
                    }

                    return false;
                }

                Object this$priceAvg = this.getPriceAvg();
                Object other$priceAvg = other.getPriceAvg();
                if (this$priceAvg == null) {
                    if (other$priceAvg != null) {
                        return false;
                    }
                } else if (!this$priceAvg.equals(other$priceAvg)) {
                    return false;
                }

                label161: {
                    Object this$saleAmountMin = this.getSaleAmountMin();
                    Object other$saleAmountMin = other.getSaleAmountMin();
                    if (this$saleAmountMin == null) {
                        if (other$saleAmountMin == null) {
                            break label161;
                        }
                    } else if (this$saleAmountMin.equals(other$saleAmountMin)) {
                        break label161;
                    }

                    return false;
                }

                Object this$saleAmountMax = this.getSaleAmountMax();
                Object other$saleAmountMax = other.getSaleAmountMax();
                if (this$saleAmountMax == null) {
                    if (other$saleAmountMax != null) {
                        return false;
                    }
                } else if (!this$saleAmountMax.equals(other$saleAmountMax)) {
                    return false;
                }

                Object this$commissionRateMin = this.getCommissionRateMin();
                Object other$commissionRateMin = other.getCommissionRateMin();
                if (this$commissionRateMin == null) {
                    if (other$commissionRateMin != null) {
                        return false;
                    }
                } else if (!this$commissionRateMin.equals(other$commissionRateMin)) {
                    return false;
                }

                label140: {
                    Object this$commissionRateMax = this.getCommissionRateMax();
                    Object other$commissionRateMax = other.getCommissionRateMax();
                    if (this$commissionRateMax == null) {
                        if (other$commissionRateMax == null) {
                            break label140;
                        }
                    } else if (this$commissionRateMax.equals(other$commissionRateMax)) {
                        break label140;
                    }

                    return false;
                }

                Object this$statisticsDate = this.getStatisticsDate();
                Object other$statisticsDate = other.getStatisticsDate();
                if (this$statisticsDate == null) {
                    if (other$statisticsDate != null) {
                        return false;
                    }
                } else if (!this$statisticsDate.equals(other$statisticsDate)) {
                    return false;
                }

                label126: {
                    Object this$statisticsType = this.getStatisticsType();
                    Object other$statisticsType = other.getStatisticsType();
                    if (this$statisticsType == null) {
                        if (other$statisticsType == null) {
                            break label126;
                        }
                    } else if (this$statisticsType.equals(other$statisticsType)) {
                        break label126;
                    }

                    return false;
                }

                // remark is compared with the equals of its runtime class, so two remarks of
                // different types are equal only if that equals method says so.
                label119: {
                    Object this$remark = this.getRemark();
                    Object other$remark = other.getRemark();
                    if (this$remark == null) {
                        if (other$remark == null) {
                            break label119;
                        }
                    } else if (this$remark.equals(other$remark)) {
                        break label119;
                    }

                    return false;
                }

                Object this$fbk1 = this.getFbk1();
                Object other$fbk1 = other.getFbk1();
                if (this$fbk1 == null) {
                    if (other$fbk1 != null) {
                        return false;
                    }
                } else if (!this$fbk1.equals(other$fbk1)) {
                    return false;
                }

                label105: {
                    Object this$fbk2 = this.getFbk2();
                    Object other$fbk2 = other.getFbk2();
                    if (this$fbk2 == null) {
                        if (other$fbk2 == null) {
                            break label105;
                        }
                    } else if (this$fbk2.equals(other$fbk2)) {
                        break label105;
                    }

                    return false;
                }

                // Same null-safe check as the other labelled blocks: both null or equal strings
                // continue, anything else returns false.
                label98:
                {
                    Object this$fbk3 = this.getFbk3();
                    Object other$fbk3 = other.getFbk3();
                    if (this$fbk3 == null) {
                        if (other$fbk3 == null) {
                            break label98;
                        }
                    } else if (this$fbk3.equals(other$fbk3)) {
                        break label98;
                    }

                    return false;
                }

                label91:
                {
                    Object this$fbk4 = this.getFbk4();
                    Object other$fbk4 = other.getFbk4();
                    if (this$fbk4 == null) {
                        if (other$fbk4 == null) {
                            break label91;
                        }
                    } else if (this$fbk4.equals(other$fbk4)) {
                        break label91;
                    }

                    return false;
                }

                Object this$fbk5 = this.getFbk5();
                Object other$fbk5 = other.getFbk5();
                if (this$fbk5 == null) {
                    if (other$fbk5 != null) {
                        return false;
                    }
                } else if (!this$fbk5.equals(other$fbk5)) {
                    return false;
                }

                // Reached only after all eighteen pairs have matched.
                return true;
            }
        }
    }

    /**
     * Returns true for this class and any subclass. equals calls it on the other object rather
     * than on this one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TopManBrandAnalysisItem;
    }

    /**
     * Folds each field's hash into result with the multiplier 59, using 43 for a null field, in
     * the same field order as equals. Equal items therefore always get equal hash codes. The int
     * arithmetic overflows and wraps silently, which does no harm for hashing.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $subAccount = this.getSubAccount();
        // For a fresh item with every field null, the first step gives 1*59+43 = 102 and the
        // second gives 102*59+43 = 6061. The value keeps growing this way across all eighteen
        // fields and wraps past the int range.
        result = result * 59 + ($subAccount == null ? 43 : $subAccount.hashCode());
        Object $headId = this.getHeadId();
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $popularizeType = this.getPopularizeType();
        result = result * 59 + ($popularizeType == null ? 43 : $popularizeType.hashCode());
        Object $brand = this.getBrand();
        result = result * 59 + ($brand == null ? 43 : $brand.hashCode());
        Object $ranking = this.getRanking();
        result = result * 59 + ($ranking == null ? 43 : $ranking.hashCode());
        Object $priceAvg = this.getPriceAvg();
        result = result * 59 + ($priceAvg == null ? 43 : $priceAvg.hashCode());
        Object $saleAmountMin = this.getSaleAmountMin();
        result = result * 59 + ($saleAmountMin == null ? 43 : $saleAmountMin.hashCode());
        Object $saleAmountMax = this.getSaleAmountMax();
        result = result * 59 + ($saleAmountMax == null ? 43 : $saleAmountMax.hashCode());
        Object $commissionRateMin = this.getCommissionRateMin();
        result = result * 59 + ($commissionRateMin == null ? 43 : $commissionRateMin.hashCode());
        Object $commissionRateMax = this.getCommissionRateMax();
        result = result * 59 + ($commissionRateMax == null ? 43 : $commissionRateMax.hashCode());
        Object $statisticsDate = this.getStatisticsDate();
        result = result * 59 + ($statisticsDate == null ? 43 : $statisticsDate.hashCode());
        Object $statisticsType = this.getStatisticsType();
        result = result * 59 + ($statisticsType == null ? 43 : $statisticsType.hashCode());
        Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        // The result also depends on the hash codes of the BigDecimal values and of remark, so
        // changing a price's scale or the remark object's hashCode changes it, which matters if
        // items sit in hash-based sets or maps while being modified.
        return result;
    }
}
