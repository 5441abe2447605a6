/*
 * Groups bid-document purchase order lines under one announcement id. It only holds data, and
 * Lombok generates the accessors and both constructors.
 */
package com.selbelor.modules.tender.sale.vo;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Tag(name = "TenderProjectPurchaseBidOrderInfoVO", description = "购标订单信息")
public class TenderProjectPurchaseBidOrderInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @Schema(description = "公告id")
    private String noticeId;

    /**
     * Not initialised, so it stays null until set. The attachment lists in the other VOs here
     * start empty instead.
     */
    @Schema(description = "订单明细信息")
    private List<TenderProjectPurchaseBidOrderVO> projectPurchaseBidOrderVOList;
}
