package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.rebate.entity.BpRebateContractModuleProgress;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: bp_rebate_contract_module_progress
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface  BpRebateContractModuleProgressMapper extends ElsBaseMapper<BpRebateContractModuleProgress> {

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
     * @return List<BpRebateContractModuleProgress>
     */
    public List<BpRebateContractModuleProgress> selectByMainId(String mainId);

}
