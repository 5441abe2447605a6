/*
 * Carries one supplier's row of bid evaluation results: contact details, total quote, business,
 * technical and price scores, weighted scores with their weights, and rank values. It holds no
 * logic of its own; Lombok generates the getters, setters and toString, and the long constructor
 * copies each argument into the field of the same name.
 */
package com.selbelor.modules.bidding.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class BiddingEvaResultVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    @Schema(description = "供应商账号")
    private String toElsAccount;

    @Schema(description = "供应商名称")
    private String supplierName;

    @Schema(description = "联系人")
    private String contacts;

    @Schema(description = "电话")
    private String phone;

    @Schema(description = "邮件")
    private String email;

    @Schema(description = "报价响应")
    private String quoteEcho;

    @Schema(description = "总报价")
    private BigDecimal totalAmount;

    /**
     * Ranks are held as String, so sorting them as text would put "10" before "2".
     */
    @Schema(description = "报价排名")
    private String quoteRank;

    @Schema(description = "商务分")
    private BigDecimal busScore;

    @Schema(description = "商务排名")
    private String busRank;

    @Schema(description = "技术分")
    private BigDecimal tecScore;

    @Schema(description = "价格分")
    private BigDecimal priceScore;

    @Schema(description = "技术排名")
    private String tecRank;

    @Schema(description = "总分")
    private BigDecimal totalScoreNew;

    @Schema(description = "综合排名")
    private String synthesisRank;

    /**
     * Stored as given; nothing here multiplies tecScore by tecWeights, so keeping the two
     * consistent rests on whoever sets them.
     */
    @Schema(description = "权重技术分")
    private BigDecimal tecScoreByWeights;

    @Schema(description = "权重商务分")
    private BigDecimal busScoreByWeights;

    @Schema(description = "技术权重")
    private BigDecimal tecWeights;

    @Schema(description = "商务权重")
    private BigDecimal busWeights;
    /**
     * 是否决投标
     */
    @Schema(description = "是否决投标")
    private String bidEva;

    /**
     * 是否推荐人
     */
    @Schema(description = "是否推荐人")
    private String recommend;

    /**
     * Arguments are positional and many share a type, so swapping two String or two BigDecimal
     * values, such as busRank and tecRank, still compiles and silently fills the wrong fields.
     */
    public BiddingEvaResultVO(String id, String toElsAccount, String supplierName, String contacts, String phone, String email, String quoteEcho, BigDecimal totalAmount, String quoteRank, BigDecimal busScore, String busRank, BigDecimal tecScore, BigDecimal priceScore, String tecRank, BigDecimal totalScoreNew, String synthesisRank, BigDecimal tecScoreByWeights, BigDecimal busScoreByWeights, BigDecimal tecWeights, BigDecimal busWeights, String bidEva, String recommend) {
        this.id = id;
        this.toElsAccount = toElsAccount;
        this.supplierName = supplierName;
        this.contacts = contacts;
        this.phone = phone;
        this.email = email;
        this.quoteEcho = quoteEcho;
        this.totalAmount = totalAmount;
        this.quoteRank = quoteRank;
        this.busScore = busScore;
        this.busRank = busRank;
        this.tecScore = tecScore;
        this.priceScore = priceScore;
        this.tecRank = tecRank;
        this.totalScoreNew = totalScoreNew;
        this.synthesisRank = synthesisRank;
        this.tecScoreByWeights = tecScoreByWeights;
        this.busScoreByWeights = busScoreByWeights;
        this.tecWeights = tecWeights;
        this.busWeights = busWeights;
        this.bidEva = bidEva;
        this.recommend = recommend;
    }

    /**
     * Needed because declaring the full constructor removes Java's implicit default one; it leaves
     * every field null for the setters to fill.
     */
    public BiddingEvaResultVO() {
    }

}
