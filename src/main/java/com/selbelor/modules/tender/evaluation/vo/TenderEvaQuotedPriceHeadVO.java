/*
 * Extends the quoted-price head entity with three child lists, so that one head record carries its
 * item view objects, price opening records and bid letter view objects together.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterVO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors and both constructors, and toString also prints the inherited
 * entity fields.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class TenderEvaQuotedPriceHeadVO extends TenderEvaQuotedPriceHead {

	private static final long serialVersionUID = 1L;
	private List<TenderEvaQuotedPriceItemVO> tenderEvaQuotedPriceItemList;
	private List<SaleTenderPriceOpenings> purchaseTenderPriceOpeningsList;
	private List<PurchaseTenderBidLetterVO> purchaseTenderBidLetterList;
}
