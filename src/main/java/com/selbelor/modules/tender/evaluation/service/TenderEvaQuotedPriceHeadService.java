/*
 * Declares the quoted-price head service. It extends MyBatis-Plus IService, so the generic CRUD
 * calls come with it, and adds saving a head together with its item list, finishing a head,
 * looking heads up, and adding or revoking quoted-price info passed in as an item VO.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaQuotedPriceItemVO;

import java.util.Collection;
import java.util.List;

/**
 * @Description: tender_eva_quoted_price_head
 */
public interface TenderEvaQuotedPriceHeadService extends IService<TenderEvaQuotedPriceHead> {

	/**
	 * 添加一对多
	 * @param tenderEvaQuotedPriceHead
	 * @param tenderEvaQuotedPriceItemList
	 */
	void saveMain(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead,List<TenderEvaQuotedPriceItem> tenderEvaQuotedPriceItemList);

    /**
     * Takes only the head's id; the caller passes no other state.
     */
    void finish(String headId);

    /**
     * The filter is passed as a whole head entity rather than as a bare subpackage id.
     */
    List<TenderEvaQuotedPriceHead> selectBySubpackageId(TenderEvaQuotedPriceHead quotedPriceRecord);

    /**
     * Takes a raw Collection, so the element type of the ids is not checked when compiling.
     */
    List<TenderEvaQuotedPriceHead> selectBatchIds(Collection ids);

    void addQuotedPriceInfo(TenderEvaQuotedPriceItemVO tenderEvaQuotedPriceItemVO);

    /**
     * Revoking is keyed by one id string, while adding takes a whole item VO.
     */
    void revokeQuotedPriceInfo(String id);
}
