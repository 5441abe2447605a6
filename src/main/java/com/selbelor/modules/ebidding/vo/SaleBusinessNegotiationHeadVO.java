/*
 * Sale-side counterpart of the purchase negotiation head, adding its rounds, its initial item
 * lines and the quote end and open-bid times. These times use the same GMT+8 yyyy-MM-dd HH:mm:ss
 * format. With callSuper false, equals and hashCode compare only these four fields and ignore the
 * inherited head data.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationItem;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationHead;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售业务协商主表
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SaleBusinessNegotiationHeadVO extends SaleBusinessNegotiationHead {


    /**
     * Each round brings its own sale item lines.
     */
    List<SaleBusinessNegotiationRoundsVO> roundsList;

    /**
     * The initial lines use the purchase-side item type, not a sale item type.
     */
    List<PurchaseBusinessNegotiationItem> initItemList;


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
}
