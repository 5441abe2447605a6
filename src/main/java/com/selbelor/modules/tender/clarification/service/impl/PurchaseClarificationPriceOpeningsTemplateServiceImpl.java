/*
 * Service for the clarification's price-opening template rows. It reads and deletes them by one
 * mainId, and it can also look them up by a list of bid-letter ids in one mapper call.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationPriceOpeningsTemplate;
import com.selbelor.modules.tender.clarification.mapper.PurchaseClarificationPriceOpeningsTemplateMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationPriceOpeningsTemplateService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseClarificationPriceOpeningsTemplateServiceImpl extends BaseServiceImpl<PurchaseClarificationPriceOpeningsTemplateMapper, PurchaseClarificationPriceOpeningsTemplate> implements PurchaseClarificationPriceOpeningsTemplateService {
	

	@Override
	public List<PurchaseClarificationPriceOpeningsTemplate> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

    @Override
    public List<PurchaseClarificationPriceOpeningsTemplate> selectByBidLetterIds(List<String> bidLetterIdList) {
        // Hands the whole id list to the mapper in one call. How an empty or null list behaves
        // depends on that mapper query.
        return baseMapper.selectByBidLetterIds(bidLetterIdList);
    }
}
