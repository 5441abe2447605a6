package com.selbelor.modules.tender.evaluation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.evaluation.mapper.TenderEvaQuotedPriceItemMapper;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceItemService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Suppliers asked for a quote in a round of an evaluation.
 */
@Service
public class TenderEvaQuotedPriceItemServiceImpl extends BaseServiceImpl<TenderEvaQuotedPriceItemMapper, TenderEvaQuotedPriceItem> implements TenderEvaQuotedPriceItemService {

    /**
     * The mapper alone decides the filter and the order.
     */
    @Override
    public List<TenderEvaQuotedPriceItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<TenderEvaQuotedPriceItem> selectByMainIds(Collection<String> quotedRecordIds, String evaGroupId) {
        // A null or empty id collection returns a new empty list without a query, so callers can
        // pass the ids of no quote record at all.
        if (quotedRecordIds == null || quotedRecordIds.isEmpty()) {
            return new ArrayList<>();
        }
        return baseMapper.selectByMainIds(quotedRecordIds, evaGroupId);
    }

    /**
     * The fields set on the argument are handed to the mapper as its filter.
     */
    @Override
    public List<TenderEvaQuotedPriceItem> selectBySubpackageId(TenderEvaQuotedPriceItem quotedPriceItem) {
        return baseMapper.selectBySubpackageId(quotedPriceItem);
    }

    @Override
    public void updateByStatus(TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem) {
        baseMapper.updateByStatus(tenderEvaQuotedPriceItem);
    }

    @Override
    public List<TenderEvaQuotedPriceItem> selectByEvaInfoId(String id, String evaGroupId) {
        return baseMapper.selectByEvaInfoId(id, evaGroupId);
    }
}
