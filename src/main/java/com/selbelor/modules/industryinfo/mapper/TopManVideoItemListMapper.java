/*
 * Deletes and lists the video goods rows linked to an influencer by main id, and maps them to
 * GoodsVideoRecordVO for paged and unpaged lists. Selects are held in the MybatisRedisCache
 * second-level cache and are flushed when an insert, update or delete of this namespace runs.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.topman.entity.TopManVideoItemList;
import com.selbelor.modules.goods.vo.GoodsVideoRecordVO;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 达人关联视频货盘
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TopManVideoItemListMapper extends ElsBaseMapper<TopManVideoItemList> {

	/**
	 * A boolean result here is true when the delete affected at least one row.
	 */
	public boolean deleteByMainId(String mainId);
    
    public List<TopManVideoItemList> selectByMainId(String mainId);


    /**
     * Rows map to GoodsVideoRecordVO although the page is typed on TopManVideoItemList; the
     * wrapper is read as "ew" and the DTO as "queryDTO".
     */
    IPage<GoodsVideoRecordVO> topManVideoItemListPage(Page<TopManVideoItemList> page, @Param("ew") QueryWrapper<TopManVideoItemList> queryWrapper,@Param("queryDTO")GoodsItemQueryDTO queryDTO);

    List<GoodsVideoRecordVO> topManVideoItemList(@Param("queryDTO")GoodsTopmanItemQueryDTO queryDTO);

    /**
     * The unannotated list is exposed to the statement as "list" or "collection".
     */
    List<GoodsVideoRecordVO> listByGoodsIds(List<String> goodsIds);
}
