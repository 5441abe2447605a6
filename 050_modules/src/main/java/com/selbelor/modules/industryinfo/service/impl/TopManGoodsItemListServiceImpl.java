/*
 * Implements the goods-list service by forwarding both parent-id methods to its mapper, with
 * generic CRUD inherited from BaseServiceImpl.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.entity.TopManGoodsItemList;
import com.selbelor.modules.industryinfo.mapper.TopManGoodsItemListMapper;
import com.selbelor.modules.industryinfo.service.TopManGoodsItemListService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean for TopManGoodsItemListService.
 */
@Service
public class TopManGoodsItemListServiceImpl extends BaseServiceImpl<TopManGoodsItemListMapper, TopManGoodsItemList>
        implements TopManGoodsItemListService {

    @Override
    public List<TopManGoodsItemList> selectByMainId(String mainId) {
        // Gives back the mapper's list unchanged, without filtering.
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // The void signature leaves callers no count of deleted rows.
        this.baseMapper.deleteByMainId(mainId);
    }
}
