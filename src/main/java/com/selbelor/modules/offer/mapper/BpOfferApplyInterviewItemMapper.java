package com.selbelor.modules.offer.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.offer.entity.BpOfferApplyInterviewItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 面试记录
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface BpOfferApplyInterviewItemMapper extends ElsBaseMapper<BpOfferApplyInterviewItem> {

	/**根据主表ID删除
	 * @param mainId 主表ID
	 */
	boolean deleteByMainId(String mainId);

	/**根据主表查询
	 * @param mainId 主表ID
	 */
	List<BpOfferApplyInterviewItem> selectByMainId(String mainId);

}
