package com.selbelor.modules.cache.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.cache.entity.ElsMybatisCacheInfo;

/**
 * @Description: mybatis缓存信息
 */
public interface ElsMybatisCacheInfoMapper extends ElsBaseMapper<ElsMybatisCacheInfo> {
}
