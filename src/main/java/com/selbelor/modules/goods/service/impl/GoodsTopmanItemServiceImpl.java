/*
 * Enriches goods-topman record objects with the per-day figures stored in item rows, and lists
 * item rows for one query day. statisticsList gathers the ids of the given records and fetches
 * matching items through the private queryList, which applies the day filter plus an IN on record
 * id. It then indexes the items by record id and copies each item's counts and amounts onto its
 * record. A blank day selection falls back to "1" in both queryList overloads, compared as the
 * plain stored string.
 */
package com.selbelor.modules.goods.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsTopmanItem;
import com.selbelor.modules.goods.entity.GoodsTopmanRecord;
import com.selbelor.modules.topman.mapper.GoodsTopmanItemMapper;
import com.selbelor.modules.goods.service.GoodsTopmanItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoodsTopmanItemServiceImpl extends BaseServiceImpl<GoodsTopmanItemMapper, GoodsTopmanItem> implements GoodsTopmanItemService {

	/**
	 * Used only by selectByMainId; the other queries go through the inherited baseMapper.
	 */
	@Autowired
    private GoodsTopmanItemMapper goodsTopmanItemMapper;
	
	@Override
	public List<GoodsTopmanItem> selectByMainId(String mainId) {
		return goodsTopmanItemMapper.selectByMainId(mainId);
	}

    /**
     * Mutates and returns the passed record objects in their original order; a null or empty list
     * yields an empty result without running any query.
     */
    @Override
    public List<GoodsTopmanRecord> statisticsList(List<GoodsTopmanRecord> list, GoodsTopmanItemQueryDTO queryDTO) {
        List<GoodsTopmanRecord>  itemList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(list)){
            List<String>  recordIds = list.stream().map(GoodsTopmanRecord::getId).collect(Collectors.toList());
            // The guard above keeps recordIds non-empty, so the IN clause is never built from an
            // empty list.
            List<GoodsTopmanItem>  items = queryList(recordIds,queryDTO);
            // When several items share a record id, the first one returned by the query is kept,
            // so which item wins follows database row order.
            Map<String, GoodsTopmanItem> itemMap = items.stream().collect(Collectors.toMap(GoodsTopmanItem::getRecordId, h -> h, (k1, k2) -> k1));
            for (GoodsTopmanRecord record: list){
                GoodsTopmanItem  item = itemMap.get(record.getId());
                // The date is set even when no item matches, so every record gets a statistic
                // time.
                record.setStatisticTime(DateUtil.format(record.getCreateTime(),"yyyy-MM-dd"));
                if (item != null){
                    record.setVideosNum(item.getVideosNum());
                    record.setLivesNum(item.getLivesNum());
                    record.setSalesNum(item.getSalesNum());
                    record.setSalesAmountMin(item.getSalesAmountMin());
                    record.setSalesAmountMax(item.getSalesAmountMax());
                    record.setBrowsesNum(item.getBrowsesNum());
                    record.setTopmanNum(item.getTopmanNum());
                    // Since the query filtered on this column, the copied queryDay equals the
                    // chosen day value.
                    record.setQueryDay(item.getQueryDay());
                }
                // Unmatched records are still added, keeping their own figures, so the output has
                // as many entries as the input.
                itemList.add(record);
            }
        }
        return itemList;
    }

    /**
     * Returns items of the chosen day for every record, not just a subset; the day value is
     * matched as given, without the "d" suffix that the record queries append.
     */
    @Override
    public List<GoodsTopmanItem> queryList(GoodsTopmanItemQueryDTO queryDTO) {
        LambdaQueryWrapper<GoodsTopmanItem> queryWrapper = new QueryWrapper().lambda();
        String  timeSelect = queryDTO.getTopmanTimeSelect();
        if (StringUtils.isBlank(timeSelect)){
            timeSelect = "1";
        }
        queryWrapper.eq(GoodsTopmanItem::getQueryDay, timeSelect);
        return baseMapper.selectList(queryWrapper);
    }

    /**
     * Same day filter as the public overload, plus a restriction to the given record ids; callers
     * pass a non-empty list only.
     */
    private List<GoodsTopmanItem> queryList(List<String> recordIds,GoodsTopmanItemQueryDTO queryDTO) {
        LambdaQueryWrapper<GoodsTopmanItem> queryWrapper = new QueryWrapper().lambda();
        String  timeSelect = queryDTO.getTopmanTimeSelect();
        if (StringUtils.isBlank(timeSelect)){
            timeSelect = "1";
        }
        queryWrapper.eq(GoodsTopmanItem::getQueryDay, timeSelect);
        queryWrapper.in(GoodsTopmanItem::getRecordId, recordIds);
        return baseMapper.selectList(queryWrapper);
    }
}
