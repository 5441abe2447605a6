/*
 * Lombok data holder for a price-negotiation batch: a supplier list, the batch number, an end time
 * and two string flags. The end time uses the same pattern for Jackson, Spring form binding and
 * fastjson, and Jackson also fixes its zone to GMT+8.
 */
package com.selbelor.modules.bidding.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class TalkPriceSupplierVo {

    /**
     * 供应商名单
     */
    private List<BiddingSupplierVO> biddingSupplierVOList;
    /**
     * 批次
     */
    private Integer talkPriceStage;

    /**
     * 结束时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;

    /**
     * 是否定稿
     */
    private String endOfQuotation;

    private String openFlg;

}
