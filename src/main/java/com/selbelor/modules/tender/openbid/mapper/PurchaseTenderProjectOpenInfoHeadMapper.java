/*
 * Data access for the open-bid head table, with statement results cached through
 * MybatisRedisCache.
 */
package com.selbelor.modules.tender.openbid.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购商-开标及文件传递
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseTenderProjectOpenInfoHeadMapper extends ElsBaseMapper<PurchaseTenderProjectOpenInfoHead> {


    /**
     * Returns the head for a check type and subpackage; the service treats null as "no head yet"
     * and creates one.
     */
    PurchaseTenderProjectOpenInfoHead selectByMainId(String checkType,String subpackageId);
}
