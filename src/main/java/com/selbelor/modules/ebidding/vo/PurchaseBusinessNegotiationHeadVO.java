/*
 * Carries a purchase business-negotiation head with its initial item lines, its negotiation rounds
 * and two timestamps, extending the head entity so the inherited head fields travel in the same
 * object. The quote end and open-bid times are bound from request parameters and written to JSON
 * as yyyy-MM-dd HH:mm:ss in GMT+8.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationHead;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationItem;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购业务协商主表
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseBusinessNegotiationHeadVO extends PurchaseBusinessNegotiationHead {


    private static final long serialVersionUID = 1L;

    /**
     * Package-private, but Lombok still generates a public getter and setter for it.
     */
    @ApiModelProperty(value = "行信息",position = 2)
    List<PurchaseBusinessNegotiationItem> initItemList;

    /**
     * Each round carries its own supplier list and quote ranking.
     */
    List<PurchaseBusinessNegotiationRoundsVO> roundsList;

    /**
     * 报价截止时间
     */
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "报价截止时间", position = 4)
    private java.util.Date quoteEndTime;


    /**
     * 开标时间
     */
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "开标时间", position = 5)
    private java.util.Date openBidTime;


    /**
     * Keeps a no-argument constructor beside the four-argument one, so frameworks that create
     * instances by reflection can build an empty object.
     */
    public PurchaseBusinessNegotiationHeadVO() {
    }

    /**
     * Sets only the four fields declared here; every inherited head field keeps its default.
     */
    public PurchaseBusinessNegotiationHeadVO(List<PurchaseBusinessNegotiationItem> initItemList, List<PurchaseBusinessNegotiationRoundsVO> roundsList, Date quoteEndTime, Date openBidTime) {
        this.initItemList = initItemList;
        this.roundsList = roundsList;
        this.quoteEndTime = quoteEndTime;
        this.openBidTime = openBidTime;
    }
}
