package com.selbelor.modules.tender.sale.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 招投标-服务费标的
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseTenderBidWinningServiceFeeItemMapper extends ElsBaseMapper<PurchaseTenderBidWinningServiceFeeItem> {


    /**
     * 根据mainId删除数据
     *
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据mainId查询数据
     *
     * @param mainId
     * @return
     */
    List<PurchaseTenderBidWinningServiceFeeItem> selectByMainId(String mainId);

}
