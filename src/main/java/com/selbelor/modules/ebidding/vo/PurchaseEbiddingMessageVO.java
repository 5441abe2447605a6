/*
 * Adds four plain string fields to the bidding head, so one message object carries company,
 * purchaser and supplier names plus toElsAccount.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 竞价单据消息VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseEbiddingMessageVO extends PurchaseEbiddingHead {

    private String purchaseCompanyName;

    private String purchaseName;

    private String supplierName;

    private String toElsAccount;

}
