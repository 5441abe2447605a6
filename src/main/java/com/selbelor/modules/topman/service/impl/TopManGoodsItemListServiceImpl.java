package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManGoodsItemList;
import com.selbelor.modules.topman.mapper.TopManGoodsItemListMapper;
import com.selbelor.modules.topman.service.TopManGoodsItemListService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of the goods a talent sold.
 */
@Service
public class TopManGoodsItemListServiceImpl extends BaseServiceImpl<TopManGoodsItemListMapper, TopManGoodsItemList> implements TopManGoodsItemListService {

    /**
     * Reads the rows through the mapper's own statement keyed on the head id.
     */
    @Override
    public List<TopManGoodsItemList> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Removes only the rows that belong to this head; the head row itself stays.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
