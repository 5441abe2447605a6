/*
 * Joins shop-ranking records with their statistic rows for one query span. statisticsList gathers
 * the record ids and loads matching GoodsTopmanItem rows through the private queryList overload.
 * It then indexes those rows by record id and copies their counts onto each record. The public
 * queryList filters items by queryDay alone, and both overloads turn a blank span into "1".
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanItem;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanRecord;
import com.selbelor.modules.industryinfo.mapper.GoodsTopmanItemMapper;
import com.selbelor.modules.industryinfo.service.GoodsTopmanItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 同行店铺排行监控
 */
@Service
public class GoodsTopmanItemServiceImpl extends BaseServiceImpl<GoodsTopmanItemMapper, GoodsTopmanItem> implements GoodsTopmanItemService {

	/**
	 * Injected mapper used only by selectByMainId.
	 */
	@Autowired
	private GoodsTopmanItemMapper goodsTopmanItemMapper;
	
	@Override
	public List<GoodsTopmanItem> selectByMainId(String mainId) {
		return goodsTopmanItemMapper.selectByMainId(mainId);
	}

    /**
     * 按记录ID将统计明细数据合并到记录中，并设置统计日期
     * @param list List<GoodsTopmanRecord>
     * @param queryDTO GoodsTopmanItemQueryDTO
     * @return List<GoodsTopmanRecord>
     */
    @Override
    public List<GoodsTopmanRecord> statisticsList(List<GoodsTopmanRecord> list, GoodsTopmanItemQueryDTO queryDTO) {
        List<GoodsTopmanRecord> itemList = new ArrayList<>();
        // A null or empty input returns a new empty list without querying.
        if(CollectionUtil.isNotEmpty(list)){
            List<String> recordIds = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
            List<GoodsTopmanItem> items  = queryList(recordIds,queryDTO);
            // When two items share a record id, the one met first is kept, so each record receives
            // at most one item.
            Map<String, GoodsTopmanItem> itemMap = items.stream().collect(Collectors.toMap(GoodsTopmanItem::getRecordId, h -> h, (k1, k2) -> k1));
            for (GoodsTopmanRecord record : list) {
                GoodsTopmanItem item = itemMap.get(record.getId());
                // The statistic date is set on every record from its own createTime, whether or
                // not an item matched.
                record.setStatisticTime(DateUtil.format(record.getCreateTime(), "yyyy-MM-dd"));
                // Records without a matching item keep their existing counts and are still
                // returned in input order; the records passed in are changed in place.
                if(item!=null){
                    record.setVideosNum(item.getVideosNum());
                    record.setLivesNum(item.getLivesNum());
                    record.setSalesNum(item.getSalesNum());
                    record.setSalesAmountMin(item.getSalesAmountMin());
                    record.setSalesAmountMax(item.getSalesAmountMax());
                    record.setBrowsesNum(item.getBrowsesNum());
                    record.setTopmanNum(item.getTopmanNum());
                    record.setQueryDay(item.getQueryDay());
                }
                itemList.add(record);
            }
        }
        return itemList;
    }

    /**
     * 按查询天数查询统计明细
     * @param queryDTO GoodsTopmanItemQueryDTO
     * @return List<GoodsTopmanItem>
     */
    @Override
    public List<GoodsTopmanItem> queryList(GoodsTopmanItemQueryDTO queryDTO){
        LambdaQueryWrapper<GoodsTopmanItem> queryWrapper = new QueryWrapper<GoodsTopmanItem>().lambda();
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if(StringUtils.isBlank(timeSelect)) {
            timeSelect="1";
        }
        // queryDay is compared as text, so the span must equal the stored value.
        queryWrapper.eq(GoodsTopmanItem::getQueryDay,timeSelect);
        return this.baseMapper.selectList(queryWrapper);
    }

    /**
     * 按记录ID和查询天数查询统计明细
     * @param recordIds List<String>
     * @param queryDTO GoodsTopmanItemQueryDTO
     * @return List<GoodsTopmanItem>
     */
    private List<GoodsTopmanItem> queryList(List<String> recordIds, GoodsTopmanItemQueryDTO queryDTO) {
        LambdaQueryWrapper<GoodsTopmanItem> queryWrapper = new QueryWrapper<GoodsTopmanItem>().lambda();
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if(StringUtils.isBlank(timeSelect)) {
            timeSelect="1";
        }
        queryWrapper.eq(GoodsTopmanItem::getQueryDay,timeSelect);
        // recordIds holds at least one id here, because statisticsList calls this overload only
        // for a non-empty list.
        queryWrapper.in(GoodsTopmanItem::getRecordId, recordIds);
        return this.baseMapper.selectList(queryWrapper);
    }

}
