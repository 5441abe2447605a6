/*
 * Declares the service for quoted-price item rows, which hang off a head by main id. Items can be
 * looked up by one main id, by several main ids within an evaluation group, by a subpackage filter
 * entity, or by an evaluation info id plus group.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;

import java.util.Collection;
import java.util.List;

/**
 * @Description: tender_eva_quoted_price_item
 */
public interface TenderEvaQuotedPriceItemService extends IService<TenderEvaQuotedPriceItem> {

	public List<TenderEvaQuotedPriceItem> selectByMainId(String mainId);

	public void deleteByMainId(String mainId);

    /**
     * The evaGroupId narrows the result on top of the collection of head ids.
     */
    List<TenderEvaQuotedPriceItem> selectByMainIds(Collection<String> quotedRecordIds, String evaGroupId);

    List<TenderEvaQuotedPriceItem> selectBySubpackageId(TenderEvaQuotedPriceItem quotedPriceItem);

    /**
     * The update is driven by a whole item entity, not by an id and a status value.
     */
    void updateByStatus(TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem);

    List<TenderEvaQuotedPriceItem> selectByEvaInfoId(String id, String evaGroupId);

}
