/*
 * Thin child-row service for fee payment items that forwards lookup and delete by head id to the
 * mapper. The head service uses these two calls to rebuild or remove the items that belong to one
 * fee head.
 */
package com.selbelor.modules.tender.sale.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeItem;
import com.selbelor.modules.tender.sale.mapper.PurchaseTenderBidWinningServiceFeeItemMapper;
import com.selbelor.modules.tender.sale.service.PurchaseTenderBidWinningServiceFeeItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 中标服务费台账
 */
@Service
public class PurchaseTenderBidWinningServiceFeeItemServiceImpl extends BaseServiceImpl<PurchaseTenderBidWinningServiceFeeItemMapper, PurchaseTenderBidWinningServiceFeeItem> implements PurchaseTenderBidWinningServiceFeeItemService {

    /**
     * Returns every item whose parent is the given head id, by delegating to the mapper's query.
     */
    @Override
    public List<PurchaseTenderBidWinningServiceFeeItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Removes all items of the given head in a single mapper call; their attachments are not
     * touched.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
