package com.selbelor.modules.tender.sale.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginDeductRecord;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 招投标-投保保证金扣款记录
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleTenderProjectMarginDeductRecordMapper extends ElsBaseMapper<SaleTenderProjectMarginDeductRecord> {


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
    List<SaleTenderProjectMarginDeductRecord> selectByMainId(String mainId);

}
