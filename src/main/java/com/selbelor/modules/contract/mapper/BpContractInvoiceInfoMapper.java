/*
 * MyBatis mapper for BP contract invoice info rows whose statements use the MybatisRedisCache
 * namespace cache, adding select and delete by main id to the base mapper.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/** 
 * <p> 闯关-采购合同开票信息表 Mapper 接口 </p>
 *
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface BpContractInvoiceInfoMapper extends ElsBaseMapper<BpContractInvoiceInfo> {


    List<BpContractInvoiceInfo> selectByMainId(String purchaseContractId);

    /**
     * Reports the outcome as a boolean, not a row count.
     */
    boolean deleteByMainId(String procurementId);

}
