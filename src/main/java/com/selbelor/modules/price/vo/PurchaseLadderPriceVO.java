/*
 * Holds one price tier: a ladder quantity, a ladder label, and the tax-included and net prices,
 * each tagged with a FieldDescribe name. The class has only accessors, so nothing checks how the
 * two prices relate or how tiers relate to each other, and any field may be null.
 */
package com.selbelor.modules.price.vo;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;

/**
 * <p>信息记录阶梯价格表</p>
 *
 */
public class PurchaseLadderPriceVO {

    private static final long serialVersionUID = 1L;

    /**阶梯数量*/
    @FieldDescribe(name = "阶梯数量")
    private BigDecimal ladderQuantity;
    /**阶梯等级*/
    @FieldDescribe(name = "阶梯等级")
    private String ladder;
    /**含税价*/
    @FieldDescribe(name = "含税价")
    private BigDecimal price;
    /**未税价*/
    @FieldDescribe(name = "未税价")
    private BigDecimal netPrice;

    public void setLadderQuantity(BigDecimal ladderQuantity) {
        this.ladderQuantity = ladderQuantity;
    }

    public void setLadder(String ladder) {
        this.ladder = ladder;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getLadderQuantity() {
        return ladderQuantity;
    }

    public String getLadder() {
        return ladder;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public PurchaseLadderPriceVO() {
    }

    /**
     * Assigns all four values as given, with no null or range checks, so a negative quantity or a
     * net price above the price is kept unchanged.
     */
    public PurchaseLadderPriceVO(BigDecimal ladderQuantity, String ladder, BigDecimal price, BigDecimal netPrice) {
        this.ladderQuantity = ladderQuantity;
        this.ladder = ladder;
        this.price = price;
        this.netPrice = netPrice;
    }

    /**
     * Because the superclass is Object, super.toString() puts the class name and identity hash
     * code ahead of the four fields.
     */
    public String toString() {
        return "PurchaseLadderPriceVO(super=" + super.toString() + ", ladderQuantity=" + this.getLadderQuantity() + ", ladder=" + this.getLadder() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ")";
    }
}
