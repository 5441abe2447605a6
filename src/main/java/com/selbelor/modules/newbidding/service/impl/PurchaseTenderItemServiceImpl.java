/*
 * Delegates lookup and deletion of tender item rows by parent id to the mapper's own queries.
 */
package com.selbelor.modules.newbidding.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.mapper.PurchaseTenderItemMapper;
import com.selbelor.modules.newbidding.service.PurchaseTenderItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 招标单-物料
 */
@Service
public class PurchaseTenderItemServiceImpl extends BaseServiceImpl<PurchaseTenderItemMapper, PurchaseTenderItem> implements PurchaseTenderItemService {

    /**
     * Returns whatever the mapper's selectByMainId finds for the given parent id.
     */
    @Override
    public List<PurchaseTenderItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Removes the rows the mapper's deleteByMainId matches for that parent id.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

}
