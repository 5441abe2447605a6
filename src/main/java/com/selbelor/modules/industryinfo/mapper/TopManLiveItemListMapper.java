/*
 * Reads and deletes the live-stream goods rows linked to an influencer, keyed by a main id, and
 * maps them to GoodsLiveRecordVO for paged and unpaged lists. @CacheNamespace puts this
 * namespace's selects in a second-level cache backed by MybatisRedisCache. MyBatis flushes that
 * cache only when an insert, update or delete statement of this same namespace runs.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.topman.entity.TopManLiveItemList;
import com.selbelor.modules.goods.vo.GoodsLiveRecordVO;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 达人关联直播货盘
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TopManLiveItemListMapper extends ElsBaseMapper<TopManLiveItemList> {

	/**
	 * With a boolean return, MyBatis turns the affected-row count into true when it is above zero.
	 */
	public boolean deleteByMainId(String mainId);
    
    public List<TopManLiveItemList> selectByMainId(String mainId);


    /**
     * The page is typed on TopManLiveItemList but rows map to GoodsLiveRecordVO; the wrapper and
     * queryDTO reach the statement by their keys.
     */
    IPage<GoodsLiveRecordVO> topManLiveItemListPage(Page<TopManLiveItemList> page, @Param("ew") QueryWrapper<TopManLiveItemList> queryWrapper, @Param("queryDTO")GoodsItemQueryDTO queryDTO);

    List<GoodsLiveRecordVO> topManLiveItemList(@Param("queryDTO") GoodsTopmanItemQueryDTO queryDTO);

    List<GoodsLiveRecordVO> listByGoodsIds(List<String> goodsIds);
}
