/*
 * Provides MyBatis data access for the OA enquiry submission history records, and caches its
 * statements in a second-level cache namespace backed by the project's Redis cache class.
 */
package com.selbelor.modules.enquiry.oa.service.his.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.enquiry.oa.service.his.entity.OAEnquirySubmitHis;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface OAEnquirySubmitHisMapper extends ElsBaseMapper<OAEnquirySubmitHis> {
}
