/*
 * Item service that passes selectByMainId and deleteByMainId straight to the item mapper and
 * inherits the rest from BaseServiceImpl.
 */
package com.selbelor.modules.board.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.board.entity.PurchaseBoardSetItem;
import com.selbelor.modules.board.mapper.PurchaseBoardSetItemMapper;
import com.selbelor.modules.board.service.PurchaseBoardSetItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseBoardSetItemServiceImpl extends BaseServiceImpl<PurchaseBoardSetItemMapper, PurchaseBoardSetItem> implements PurchaseBoardSetItemService {

    @Override
    public List<PurchaseBoardSetItem> selectByMainId(String mainId) {
        // The head service puts this list on the returned VO as its layouts.
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // The mapper's boolean result is dropped; this method returns nothing.
        baseMapper.deleteByMainId(mainId);
    }
}
