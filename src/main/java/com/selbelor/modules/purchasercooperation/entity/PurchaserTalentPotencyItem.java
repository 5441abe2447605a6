/*
 * Maps one row of the mcn_purchaser_talent_potency_item table through MyBatis-Plus, with each
 * field bound to its column by @TableField, and carries the same data to JSON and into the Swagger
 * model description. The row points to its head record through headId. Cost, views, orders, sales,
 * profit and score are held as BigDecimal, while conversion, potency, label and potencyScore are
 * plain text. Setters return the same instance, so a whole item can be filled in one chained
 * expression. The ten fbk columns are mapped to the table but hidden from JSON, and they still
 * take part in toString, equals and hashCode, which use every field declared here and nothing
 * inherited from BaseEntity.
 */
package com.selbelor.modules.purchasercooperation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * @Description: 达人合作管理效能行信息
 */
@TableName("mcn_purchaser_talent_potency_item")
@ApiModel(value = "mcn_purchaser_talent_potency_item对象", description = "达人合作管理效能行信息")
public class PurchaserTalentPotencyItem extends BaseEntity {

    /**
     * Version identifier for Java serialization; since it is fixed, adding or removing fields does
     * not change it by itself.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Links this line to its head record; it is compared as a String, so matching is exact and
     * case-sensitive.
     */
    @ApiModelProperty(value = "头信息ID", position = 1)
    @TableField("head_id")
    private String headId;

    /**
     * Plain text with no format check in this class; it takes part in equals and hashCode like
     * every other field.
     */
    @ApiModelProperty(value = "对方ELS账号", position = 2)
    @TableField("to_els_account")
    private String toElsAccount;

    @ApiModelProperty(value = "效能行状态", position = 3)
    @TableField("item_status")
    @Dict(dicCode = "talentPotencyItemStatus")
    private String itemStatus;

    /**
     * BigDecimal.equals also compares scale, so a cost of 1.0 and one of 1.00 make two items
     * unequal and usually give them different hash codes.
     */
    @ApiModelProperty(value = "成本", position = 4)
    @TableField("cost")
    private BigDecimal cost;

    @ApiModelProperty(value = "浏览量", position = 5)
    @TableField("views")
    private BigDecimal views;

    /**
     * An order count kept as BigDecimal rather than an integer type, so fractional values are not
     * rejected here.
     */
    @ApiModelProperty(value = "下单量", position = 6)
    @TableField("place_order")
    private BigDecimal placeOrder;

    /**
     * Held as a String, so nothing here derives it from views and placeOrder, and equality is
     * textual: "0.5" and "0.50" differ.
     */
    @ApiModelProperty(value = "转换率", position = 7)
    @TableField("conversion")
    private String conversion;

    @ApiModelProperty(value = "销售额", position = 8)
    @TableField("sales_volume")
    private BigDecimal salesVolume;

    /**
     * Stored as given; this class does not compute it from salesVolume and cost.
     */
    @ApiModelProperty(value = "利润", position = 9)
    @TableField("profit")
    private BigDecimal profit;

    /**
     * Free text; this class does not compute it from the other figures, and any string set is
     * stored unchanged.
     */
    @ApiModelProperty(value = "效能", position = 10)
    @TableField("potency")
    private String potency;

    @ApiModelProperty(value = "标签", position = 11)
    @TableField("label")
    @Dict(dicCode = "purchaserTalentPotencyLabel")
    private String label;

    /**
     * score is numeric while potencyScore is text; each is set on its own, and nothing here keeps
     * the two in step.
     */
    @ApiModelProperty(value = "评分", position = 12)
    @TableField("score")
    private BigDecimal score;

    @ApiModelProperty(value = "效能评价", position = 13)
    @TableField("potency_score")
    private String potencyScore;

    @ApiModelProperty(value = "备注", position = 14)
    @TableField("remark")
    private String remark;

    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField("fbk1")
    @JsonIgnore
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk2")
    @JsonIgnore
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk3")
    @JsonIgnore
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField("fbk4")
    @JsonIgnore
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk5")
    @JsonIgnore
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk6")
    @JsonIgnore
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField("fbk7")
    @JsonIgnore
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk8")
    @JsonIgnore
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk9")
    @JsonIgnore
    private String fbk9;

    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk10")
    @JsonIgnore
    private String fbk10;

    /**
     * Getters hand back the stored reference; String and BigDecimal are immutable, so callers
     * cannot change the item through a returned value.
     */
    public String getHeadId() {
        return headId;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public BigDecimal getViews() {
        return views;
    }

    public BigDecimal getPlaceOrder() {
        return placeOrder;
    }

    public String getConversion() {
        return conversion;
    }

    public BigDecimal getSalesVolume() {
        return salesVolume;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public String getPotency() {
        return potency;
    }

    public String getLabel() {
        return label;
    }

    public BigDecimal getScore() {
        return score;
    }

    public String getPotencyScore() {
        return potencyScore;
    }

    public String getRemark() {
        return remark;
    }

    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    /**
     * Each setter assigns its argument and returns this, which allows new
     * PurchaserTalentPotencyItem().setHeadId(id).setCost(cost); no validation or null check is
     * done.
     */
    public PurchaserTalentPotencyItem setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaserTalentPotencyItem setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaserTalentPotencyItem setItemStatus(final String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    public PurchaserTalentPotencyItem setCost(final BigDecimal cost) {
        this.cost = cost;
        return this;
    }

    public PurchaserTalentPotencyItem setViews(final BigDecimal views) {
        this.views = views;
        return this;
    }

    public PurchaserTalentPotencyItem setPlaceOrder(final BigDecimal placeOrder) {
        this.placeOrder = placeOrder;
        return this;
    }

    public PurchaserTalentPotencyItem setConversion(final String conversion) {
        this.conversion = conversion;
        return this;
    }

    public PurchaserTalentPotencyItem setSalesVolume(final BigDecimal salesVolume) {
        this.salesVolume = salesVolume;
        return this;
    }

    public PurchaserTalentPotencyItem setProfit(final BigDecimal profit) {
        this.profit = profit;
        return this;
    }

    public PurchaserTalentPotencyItem setPotency(final String potency) {
        this.potency = potency;
        return this;
    }

    public PurchaserTalentPotencyItem setLabel(final String label) {
        this.label = label;
        return this;
    }

    public PurchaserTalentPotencyItem setScore(final BigDecimal score) {
        this.score = score;
        return this;
    }

    public PurchaserTalentPotencyItem setPotencyScore(final String potencyScore) {
        this.potencyScore = potencyScore;
        return this;
    }

    public PurchaserTalentPotencyItem setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @JsonIgnore
    public PurchaserTalentPotencyItem setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public String toString() {
        // Prints every declared field, including the fbk values hidden from JSON, so logging an
        // item shows them; inherited BaseEntity fields are not printed.
        return "PurchaserTalentPotencyItem(headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", itemStatus=" + this.getItemStatus() + ", cost=" + this.getCost() + ", views=" + this.getViews() + ", placeOrder=" + this.getPlaceOrder() + ", conversion=" + this.getConversion() + ", salesVolume=" + this.getSalesVolume() + ", profit=" + this.getProfit() + ", potency=" + this.getPotency() + ", label=" + this.getLabel() + ", score=" + this.getScore() + ", potencyScore=" + this.getPotencyScore() + ", remark=" + this.getRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        // Same two-way type check as in the head VO: o must be this type and its canEqual must
        // accept this. The fields are then compared in declaration order, handling null on either
        // side, and the first difference returns false.
        if (o == this) return true;
        if (!(o instanceof PurchaserTalentPotencyItem)) return false;
        final PurchaserTalentPotencyItem other = (PurchaserTalentPotencyItem) o;
        // canEqual is called on the other object rather than on this, which keeps equals symmetric
        // when a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
        final Object this$itemStatus = this.getItemStatus();
        final Object other$itemStatus = other.getItemStatus();
        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus)) return false;
        final Object this$cost = this.getCost();
        final Object other$cost = other.getCost();
        // BigDecimal.equals is sensitive to scale, so 5 and 5.00 are different here even though
        // compareTo treats them as equal.
        if (this$cost == null ? other$cost != null : !this$cost.equals(other$cost)) return false;
        final Object this$views = this.getViews();
        final Object other$views = other.getViews();
        if (this$views == null ? other$views != null : !this$views.equals(other$views)) return false;
        final Object this$placeOrder = this.getPlaceOrder();
        final Object other$placeOrder = other.getPlaceOrder();
        if (this$placeOrder == null ? other$placeOrder != null : !this$placeOrder.equals(other$placeOrder)) return false;
        final Object this$conversion = this.getConversion();
        final Object other$conversion = other.getConversion();
        // A textual comparison: two rates that mean the same number but are written differently
        // make the items unequal.
        if (this$conversion == null ? other$conversion != null : !this$conversion.equals(other$conversion)) return false;
        final Object this$salesVolume = this.getSalesVolume();
        final Object other$salesVolume = other.getSalesVolume();
        if (this$salesVolume == null ? other$salesVolume != null : !this$salesVolume.equals(other$salesVolume)) return false;
        final Object this$profit = this.getProfit();
        final Object other$profit = other.getProfit();
        if (this$profit == null ? other$profit != null : !this$profit.equals(other$profit)) return false;
        final Object this$potency = this.getPotency();
        final Object other$potency = other.getPotency();
        if (this$potency == null ? other$potency != null : !this$potency.equals(other$potency)) return false;
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
        final Object this$score = this.getScore();
        final Object other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) return false;
        final Object this$potencyScore = this.getPotencyScore();
        final Object other$potencyScore = other.getPotencyScore();
        if (this$potencyScore == null ? other$potencyScore != null : !this$potencyScore.equals(other$potencyScore)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        // The fbk fields count toward equality, so two items that differ only in a hidden column
        // are unequal even when their JSON is identical.
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        // Reached only when all 24 declared fields match.
        return true;
    }

    /**
     * A subclass that adds fields can override this so that its instances and plain instances of
     * this class are never reported equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaserTalentPotencyItem;
    }

    @Override
    public int hashCode() {
        // Uses the same 24 fields as equals, so equal items hash alike; each step computes result
        // * 59 + fieldHash, and a null field adds 43.
        final int PRIME = 59;
        int result = 1;
        final Object $headId = this.getHeadId();
        // For an item whose only non-null field is headId, with hash h, result after this step is
        // 59 + h; each later null field then turns r into r * 59 + 43.
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $itemStatus = this.getItemStatus();
        result = result * PRIME + ($itemStatus == null ? 43 : $itemStatus.hashCode());
        final Object $cost = this.getCost();
        result = result * PRIME + ($cost == null ? 43 : $cost.hashCode());
        final Object $views = this.getViews();
        result = result * PRIME + ($views == null ? 43 : $views.hashCode());
        final Object $placeOrder = this.getPlaceOrder();
        result = result * PRIME + ($placeOrder == null ? 43 : $placeOrder.hashCode());
        final Object $conversion = this.getConversion();
        result = result * PRIME + ($conversion == null ? 43 : $conversion.hashCode());
        final Object $salesVolume = this.getSalesVolume();
        result = result * PRIME + ($salesVolume == null ? 43 : $salesVolume.hashCode());
        final Object $profit = this.getProfit();
        result = result * PRIME + ($profit == null ? 43 : $profit.hashCode());
        final Object $potency = this.getPotency();
        result = result * PRIME + ($potency == null ? 43 : $potency.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $score = this.getScore();
        result = result * PRIME + ($score == null ? 43 : $score.hashCode());
        final Object $potencyScore = this.getPotencyScore();
        result = result * PRIME + ($potencyScore == null ? 43 : $potencyScore.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        // int arithmetic wraps silently: with all fields null, result reaches 1244954382 after
        // five fields and passes the int range at the sixth. The hash stays deterministic and
        // consistent with equals.
        return result;
    }

}
