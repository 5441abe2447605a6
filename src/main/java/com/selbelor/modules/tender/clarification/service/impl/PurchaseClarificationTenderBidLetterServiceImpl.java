/*
 * Service for the clarification's bid letters. Besides reading and deleting by mainId, it filters
 * bid letters by clarification id together with tender flags held in TenderFlagInjectionContext.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationTenderBidLetter;
import com.selbelor.modules.tender.clarification.mapper.PurchaseClarificationTenderBidLetterMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationTenderBidLetterService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseClarificationTenderBidLetterServiceImpl extends BaseServiceImpl<PurchaseClarificationTenderBidLetterMapper, PurchaseClarificationTenderBidLetter> implements PurchaseClarificationTenderBidLetterService {
	

	@Override
	public List<PurchaseClarificationTenderBidLetter> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

    @Override
    public List<PurchaseClarificationTenderBidLetter> queryPurchaseTenderBidLetter(String clarificationId) {
        // Check type, process type and current step are read from TenderFlagInjectionContext at
        // the moment of the call. They must be set in that context beforehand, or the query runs
        // with whatever values it holds.
        return baseMapper.queryPurchaseTenderBidLetter(clarificationId, TenderFlagInjectionContext.getTenderCheckType(),
                TenderFlagInjectionContext.getTenderProcessType(), TenderFlagInjectionContext.getTenderCurrentStep());
    }
}
