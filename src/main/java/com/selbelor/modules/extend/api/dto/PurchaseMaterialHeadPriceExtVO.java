/*
 * Holds a product's purchase pricing data (wholesale, retail, floor, supply and guide prices, tax
 * rates and bid-winning details) as a plain data carrier with no logic of its own; Swagger reads
 * the annotations to document each field.
 */
package com.selbelor.modules.extend.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field also joins equality.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialHeadPriceExtVO {
    /**
     * Positions run from 198 to 224 in declaration order and set where each property appears in
     * the Swagger model; a new field needs a position that keeps that order.
     */
    @ApiModelProperty(value = "最新批发价", position = 198)
    private BigDecimal latestWholePrice;
    @ApiModelProperty(value = "最低批发价", position = 199)
    private BigDecimal lowestWholePrice;
    @ApiModelProperty(value = "法定批发价", position = 200)
    private BigDecimal statutoryWholePrice;
    @ApiModelProperty(value = "最新售价", position = 201)
    private BigDecimal latestSellPrice;
    @ApiModelProperty(value = "建议零售价", position = 202)
    private BigDecimal suggRetailPrice;
    @ApiModelProperty(value = "网络零售价", position = 203)
    private BigDecimal onlineRetailPrice;
    @ApiModelProperty(value = "济南零售价", position = 204)
    private BigDecimal jinanRetailPrice;
    @ApiModelProperty(value = "最低零售价", position = 205)
    private BigDecimal minRetailPrice;
    @ApiModelProperty(value = "最高零售价", position = 206)
    private BigDecimal maxRetailPrice;
    @ApiModelProperty(value = "最低限价", position = 207)
    private BigDecimal floorPrice;
    /**
     * Tax rates are text, so no number format or range is enforced here.
     */
    @ApiModelProperty(value = "进项税率", position = 208)
    private String inputTaxRate;
    @ApiModelProperty(value = "销项税率", position = 209)
    private String outputTaxRate;
    @ApiModelProperty(value = "特价标识", position = 210)
    private String specialOfferLabel;
    @ApiModelProperty(value = "物价批文", position = 211)
    private String priceApprovalDoc;
    @ApiModelProperty(value = "基本药物目录", position = 212)
    private String essentialDrugCata;
    /**
     * Provinces and their bid prices share one string, and this class imposes no structure on it.
     */
    @ApiModelProperty(value = "中标省份及相应省份中标价", position = 213)
    private String provinceAndPrice;
    /**
     * Bid time is plain text, so no date parsing happens here.
     */
    @ApiModelProperty(value = "中标时间", position = 214)
    private String bidwinTime;
    @ApiModelProperty(value = "中标备注", position = 215)
    private String bidwinRemarks;
    @ApiModelProperty(value = "企业自主定价", position = 216)
    private String enterprisePrice;
    @ApiModelProperty(value = "供货价", position = 217)
    private BigDecimal supplyPrice;
    @ApiModelProperty(value = "全国指导价", position = 218)
    private BigDecimal nationalGuidePrice;
    @ApiModelProperty(value = "医院最低零售价", position = 219)
    private BigDecimal hospitalMinRetailPrice;
    @ApiModelProperty(value = "超市最低零售价", position = 220)
    private BigDecimal smarketMinRetailPrice;
    @ApiModelProperty(value = "药店最低零售价", position = 221)
    private BigDecimal storeMinRetailPrice;
    @ApiModelProperty(value = "是否市场统一价格", position = 222)
    private String samePrice;
    @ApiModelProperty(value = "医院中标状态", position = 223)
    private String hospitalBiddingStatus;
    @ApiModelProperty(value = "政策中标类型", position = 224)
    private String policyWinType;
}
