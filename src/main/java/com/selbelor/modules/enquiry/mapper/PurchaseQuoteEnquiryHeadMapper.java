/*
 * Declares the data access mapper for purchase quote enquiry heads, with only the inherited base
 * mapper operations.
 */
package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.enquiry.entity.PurchaseQuoteEnquiryHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * MybatisRedisCache serves as both the cache implementation and the eviction class for this
 * mapper's namespace.
 */
@CacheNamespace(implementation= MybatisRedisCache.class,eviction=MybatisRedisCache.class)
public interface PurchaseQuoteEnquiryHeadMapper extends ElsBaseMapper<PurchaseQuoteEnquiryHead> {
}
