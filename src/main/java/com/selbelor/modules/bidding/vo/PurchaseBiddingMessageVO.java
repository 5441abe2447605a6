/*
 * Adds the purchasing company name, supplier name and supplier account to the bidding head, so one
 * object carries them all.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseBiddingMessageVO extends PurchaseBiddingHead {
    private String purchaseCompanyName;//采购商名称
    private String supplierName;//供应商名称
    private String toElsAccount;//供应商账号
}
