/*
 * Adds two things to a quoted-price item entity: the sale bid letter view objects and one bid
 * letter format group.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.sale.vo.SaleTenderBidLetterVo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok data methods are generated, and equals and hashCode compare only the two added fields,
 * ignoring inherited ones.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TenderEvaQuotedPriceInfoVO extends TenderEvaQuotedPriceItem {

    private List<SaleTenderBidLetterVo> saleTenderBidLetterVos;

    private PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup;
}
