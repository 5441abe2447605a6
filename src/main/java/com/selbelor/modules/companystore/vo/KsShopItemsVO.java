/*
 * Extends the KsItems entity with five extra values that callers set through plain setters and
 * read back through getters. Its equals, hashCode and toString use only these five fields and
 * never call the KsItems versions, so inherited state plays no part in them.
 */
package com.selbelor.modules.companystore.vo;

import com.selbelor.modules.companystore.entity.KsItems;

import java.math.BigDecimal;

public class KsShopItemsVO extends KsItems {

    private Integer goodsNum;

    private String commRate;

    /**
     * BigDecimal.equals and hashCode depend on scale, so 1.0 and 1.00 make two items unequal in
     * equals below, although compareTo would treat them as equal.
     */
    private BigDecimal salesVal;

    private Integer relationTopManNum;

    private String priceShow;


    /**
     * Leaves the five own fields null; the implicit super() call runs the KsItems no-arg
     * constructor for the inherited state.
     */
    public KsShopItemsVO() {
    }


    public Integer getGoodsNum() {
        return goodsNum;
    }

    public String getCommRate() {
        return commRate;
    }

    public BigDecimal getSalesVal() {
        return salesVal;
    }

    public Integer getRelationTopManNum() {
        return relationTopManNum;
    }

    public String getPriceShow() {
        return priceShow;
    }


    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setCommRate(String commRate) {
        this.commRate = commRate;
    }

    public void setSalesVal(BigDecimal salesVal) {
        this.salesVal = salesVal;
    }

    public void setRelationTopManNum(Integer relationTopManNum) {
        this.relationTopManNum = relationTopManNum;
    }


    public void setPriceShow(String priceShow) {
        this.priceShow = priceShow;
    }


    /**
     * Two instances with the same five values are equal even if all their inherited KsItems fields
     * differ, because super.equals is never called.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KsShopItemsVO)) return false;
        final KsShopItemsVO other = (KsShopItemsVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$goodsNum = this.getGoodsNum();
        final Object other$goodsNum = other.getGoodsNum();
        if (this$goodsNum == null ? other$goodsNum != null : !this$goodsNum.equals(other$goodsNum)) return false;
        final Object this$relationTopManNum = this.getRelationTopManNum();
        final Object other$relationTopManNum = other.getRelationTopManNum();
        if (this$relationTopManNum == null ? other$relationTopManNum != null : !this$relationTopManNum.equals(other$relationTopManNum))
            return false;
        final Object this$commRate = this.getCommRate();
        final Object other$commRate = other.getCommRate();
        if (this$commRate == null ? other$commRate != null : !this$commRate.equals(other$commRate)) return false;
        final Object this$salesVal = this.getSalesVal();
        final Object other$salesVal = other.getSalesVal();
        if (this$salesVal == null ? other$salesVal != null : !this$salesVal.equals(other$salesVal)) return false;
        final Object this$priceShow = this.getPriceShow();
        final Object other$priceShow = other.getPriceShow();
        if (this$priceShow == null ? other$priceShow != null : !this$priceShow.equals(other$priceShow)) return false;
        return true;
    }

    /**
     * Accepts this class and its subclasses; together with the check in equals, it keeps
     * comparison symmetric when a subclass narrows canEqual.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KsShopItemsVO;
    }

    /**
     * Uses the same 59 and 43 scheme over the five fields in equals order and also ignores
     * inherited fields. With all five null the steps run 102, 6061, 357642, 21100921 and
     * 1244954382.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $goodsNum = this.getGoodsNum();
        result = result * PRIME + ($goodsNum == null ? 43 : $goodsNum.hashCode());
        final Object $relationTopManNum = this.getRelationTopManNum();
        result = result * PRIME + ($relationTopManNum == null ? 43 : $relationTopManNum.hashCode());
        final Object $commRate = this.getCommRate();
        result = result * PRIME + ($commRate == null ? 43 : $commRate.hashCode());
        final Object $salesVal = this.getSalesVal();
        result = result * PRIME + ($salesVal == null ? 43 : $salesVal.hashCode());
        final Object $priceShow = this.getPriceShow();
        result = result * PRIME + ($priceShow == null ? 43 : $priceShow.hashCode());
        return result;
    }

    /**
     * Prints only the five own fields, so two items with different inherited data can print
     * identically.
     */
    public String toString() {
        return "KsShopItemsVO(goodsNum=" + this.getGoodsNum() + ", commRate=" + this.getCommRate() + ", salesVal=" + this.getSalesVal() + ", relationTopManNum=" + this.getRelationTopManNum() + ", priceShow=" + this.getPriceShow() + ")";
    }
}
