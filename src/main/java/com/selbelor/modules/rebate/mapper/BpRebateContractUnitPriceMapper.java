package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.rebate.entity.BpRebateContractUnitPrice;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: bp_rebate_contract_unit_price
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface  BpRebateContractUnitPriceMapper extends ElsBaseMapper<BpRebateContractUnitPrice> {

    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     * @return boolean
     */
    public boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<BpRebateContractUnitPrice>
     */
    public List<BpRebateContractUnitPrice> selectByMainId(String mainId);

}
