package com.selbelor.modules.tender.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.mapper.PurchaseTenderQuoteMaterialMapper;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderQuoteMaterialService;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The materials quoted in the columns of the bid letters (bid_letter_id), removed with their
 * attachment head (head_id).
 */
@Service
public class PurchaseTenderQuoteMaterialServiceImpl extends BaseServiceImpl<PurchaseTenderQuoteMaterialMapper, PurchaseTenderQuoteMaterial> implements PurchaseTenderQuoteMaterialService {

    @Override
    public void deleteByMainId(String quoteId) {
        baseMapper.deleteByMainId(quoteId);
    }

    /**
     * The materials of the given bid letters; none for no letters.
     */
    @Override
    public List<PurchaseTenderQuoteMaterial> selectByMainIds(List<String> quoteIdList) {
        // An empty or null list returns a new empty list without calling the mapper.
        if (CollectionUtil.isEmpty(quoteIdList)) {
            return new ArrayList<>();
        }
        return baseMapper.selectByMainIds(quoteIdList);
    }

    /**
     * The materials of a bid letter, of one quote column when one is given.
     */
    @Override
    public List<PurchaseTenderQuoteMaterial> selectByMainId(String quoteId, String itemId) {
        // itemId is passed through as given; whether a null itemId means every column is decided
        // by the mapper query.
        return baseMapper.selectByMainId(quoteId, itemId);
    }
}
