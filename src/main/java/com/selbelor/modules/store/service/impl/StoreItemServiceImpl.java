/*
 * Builds MyBatis-Plus queries over StoreItem rows, each tied to a parent head record and a
 * query-day window such as "30". queryList and queryStoreItem both default a blank day window to
 * "30". queryList also runs its wrapper through criteriaQuery, which turns range strings from the
 * DTO into numeric comparisons. Deletion goes to mapper methods, either by one head id or by a
 * list of them, and throws ELSBootException on blank or empty input.
 */
package com.selbelor.modules.store.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.store.dto.StoreHeadQueryDTO;
import com.selbelor.modules.store.entity.StoreItem;
import com.selbelor.modules.store.mapper.StoreItemMapper;
import com.selbelor.modules.store.service.StoreItemService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StoreItemServiceImpl extends BaseServiceImpl<StoreItemMapper, StoreItem> implements StoreItemService {

    @Autowired
    private StoreItemMapper storeItemMapper;

    @Override
    public List<StoreItem> selectByMainId(String mainId) {
        // Delegates to the injected mapper's own query, returning the items stored under the given
        // head id.
        return storeItemMapper.selectByMainId(mainId);
    }

    /**
     * 条件查询
     * @param queryDTO
     * @return
     */
    @Override
    public List<StoreItem> queryList(StoreHeadQueryDTO queryDTO){
        QueryWrapper<StoreItem> queryWrapper = new QueryWrapper();
        // criteriaQuery adds its conditions to this wrapper in place, so its return value is not
        // needed here.
        criteriaQuery(queryWrapper,queryDTO);
        return baseMapper.selectList(queryWrapper);
    }

    /**
     * 按主表ID和天数查询单条记录，天数默认30
     * @param headId
     * @param timeSelect
     * @return
     */
    @Override
    public StoreItem queryStoreItem(String headId,String timeSelect){
        // With no window given, this looks up the head's 30-day row; selectOne expects at most one
        // row for each head and day pair.
        LambdaQueryWrapper<StoreItem> queryWrapper = new QueryWrapper().lambda();
        queryWrapper.eq(StoreItem::getHeadId,headId);
        if(StringUtils.isBlank(timeSelect)){
            timeSelect = "30";
        }
        queryWrapper.eq(StoreItem::getQueryDay,timeSelect);
        return baseMapper.selectOne(queryWrapper);
    }

    /**
     * 条件查询
     *
     * @param queryWrapper
     * @param queryDTO
     * @return
     */
    private QueryWrapper<StoreItem> criteriaQuery(QueryWrapper<StoreItem> queryWrapper,StoreHeadQueryDTO queryDTO) {
        // A blank window falls back to "30", as in queryStoreItem, so every list query is limited
        // to one day window.
        String timeSelect = queryDTO.getTimeSelect();
        if(StringUtils.isBlank(timeSelect)){
            timeSelect = "30";
        }
        //30天和其他天数
        queryWrapper.lambda().eq(StoreItem::getQueryDay,timeSelect);

        //达人数量
        String topman = queryDTO.getStoreTopmanNum();
        if(StringUtils.isNotBlank(topman)){
            //区间
            if(topman.contains("-")){
                // A range such as "10-50" becomes topmanNum > 10 and <= 50, exclusive below and
                // inclusive above; both halves must parse as BigDecimal or a NumberFormatException
                // propagates.
                String[] strings = topman.split("-");
                queryWrapper.lambda().gt(StoreItem::getTopmanNum,new BigDecimal(strings[0]));
                queryWrapper.lambda().le(StoreItem::getTopmanNum,new BigDecimal(strings[1]));
            }else if(topman.contains(">")){
                //大于
                String[] strings = topman.split(">");
                // Splitting ">100" gives an empty first element and "100", so the bound sits at
                // index 1.
                queryWrapper.lambda().gt(StoreItem::getTopmanNum,new BigDecimal(strings[1]));
            }else {
                //精确
                queryWrapper.lambda().eq(StoreItem::getTopmanNum,topman);
            }
        }

        //视频数量
        String videosNum = queryDTO.getStoreVideosNum();
        if(StringUtils.isNotBlank(videosNum)){
            //区间
            if(videosNum.contains("-")){
                // Uses the same exclusive-lower, inclusive-upper range as the talent count; a
                // value with neither "-" nor ">" adds no video-count condition.
                String[] strings = videosNum.split("-");
                queryWrapper.lambda().gt(StoreItem::getVideosNum,new BigDecimal(strings[0]));
                queryWrapper.lambda().le(StoreItem::getVideosNum,new BigDecimal(strings[1]));
            }
            if(videosNum.contains(">")){
                //大于
                String[] strings = videosNum.split(">");
                queryWrapper.lambda().gt(StoreItem::getVideosNum,new BigDecimal(strings[1]));
            }
        }

        //销售额
        String salesAmount = queryDTO.getStoreSalesAmount();
        if(StringUtils.isNotBlank(salesAmount)){
            //区间
            if(salesAmount.contains("-")){
                // Sales ranges compare against salesAmountMax, so "1000-5000" keeps rows whose
                // maximum sales amount is above 1000 and at most 5000.
                String[] strings = salesAmount.split("-");
                queryWrapper.lambda().gt(StoreItem::getSalesAmountMax,new BigDecimal(strings[0]));
                queryWrapper.lambda().le(StoreItem::getSalesAmountMax,new BigDecimal(strings[1]));
            }
            if(salesAmount.contains(">")){
                //大于
                String[] strings = salesAmount.split(">");
                queryWrapper.lambda().gt(StoreItem::getSalesAmountMax,new BigDecimal(strings[1]));
            }
        }

        //直播
        Boolean goodsLive = queryDTO.getGoodsLive();
        // Null and false both leave the live count unfiltered; true requires livesNum > 0.
        if(goodsLive != null && goodsLive){
            queryWrapper.lambda().gt(StoreItem::getLivesNum, BigDecimal.ZERO);
        }
        //视频
        Boolean goodsVideo = queryDTO.getGoodsVideo();
        if(goodsVideo != null && goodsVideo){
            // This videosNum > 0 condition is ANDed with any video-count range added above.
            queryWrapper.lambda().gt(StoreItem::getVideosNum, BigDecimal.ZERO);
        }
        return queryWrapper;
    }

    @Override
    public void deleteByMainId(String headId) {
        // A blank head id throws rather than running a delete with no key.
        if(StringUtils.isNotBlank(headId)){
            baseMapper.deleteByMainId(headId);
        }else {
            throw new ELSBootException("该记录不存在");
        }
    }

    @Override
    public void deleteBatch(List<String> mainIds) {
        // A null or empty list throws the same exception as a blank single id.
        if(CollectionUtil.isNotEmpty(mainIds)){
            baseMapper.deleteBatch(mainIds);
        }else {
            throw new ELSBootException("该记录不存在");
        }
    }
}
