/*
 * Reads StoreTopmanItem rows, which link a talent record id to a query-day window and serve as the
 * middle table when talent records are filtered. queryList returns every row for one window and
 * defaults a blank window to "30". queryTopmanItem looks up the single row for a given record and
 * window.
 */
package com.selbelor.modules.store.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.store.entity.StoreTopmanItem;
import com.selbelor.modules.store.mapper.StoreTopmanItemMapper;
import com.selbelor.modules.store.service.StoreTopmanItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StoreTopmanItemServiceImpl extends BaseServiceImpl<StoreTopmanItemMapper, StoreTopmanItem> implements StoreTopmanItemService {

    @Autowired
    private StoreTopmanItemMapper storeTopmanItemMapper;

    @Override
    public List<StoreTopmanItem> selectByMainId(String mainId) {
        // Returns all rows under a head id through the injected mapper's own query.
        return storeTopmanItemMapper.selectByMainId(mainId);
    }

    @Override
    public StoreTopmanItem queryTopmanItem(String recordId, String queryDay) {
        LambdaQueryWrapper<StoreTopmanItem> queryWrapper = new QueryWrapper().lambda();
        queryWrapper.eq(StoreTopmanItem::getRecordId,recordId);
        // No default window is applied here, so the caller must pass queryDay exactly as it is
        // stored.
        queryWrapper.eq(StoreTopmanItem::getQueryDay,queryDay);
        return baseMapper.selectOne(queryWrapper);
    }


    /**
     * 按天数查询列表，默认30天
     *
     * @param queryDTO
     * @return
     */
    @Override
    public List<StoreTopmanItem> queryList(TopmanItemQueryDTO queryDTO){
        LambdaQueryWrapper<StoreTopmanItem> queryWrapper = new QueryWrapper().lambda();
        // Only the day window filters the result and all other DTO fields are ignored; the window
        // is compared as text, e.g. "30" or "7".
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if(StringUtils.isBlank(timeSelect)){
            timeSelect = "30";
        }
        queryWrapper.eq(StoreTopmanItem::getQueryDay,timeSelect);
        return baseMapper.selectList(queryWrapper);
    }
}
