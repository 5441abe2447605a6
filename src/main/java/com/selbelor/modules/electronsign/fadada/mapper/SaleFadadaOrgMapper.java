package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售法大大企业自动化信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleFadadaOrgMapper extends ElsBaseMapper<SaleFadadaOrg> {

}
