package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierNonconformityItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 供应商不合格信息行表
 */
@CacheNamespace(eviction = MybatisRedisCache.class, implementation = MybatisRedisCache.class)
public interface SupplierNonconformityItemMapper extends ElsBaseMapper<SupplierNonconformityItem> {

    /**
     * 通过主表id删除子表信息
     * @param mainId
     */
	public boolean deleteByMainId(String mainId);

	/**
     * 通过主表id查询子表信息
     * @param mainId
     */
	public List<SupplierNonconformityItem> selectByMainId(String mainId);

    /**
     * 通过公司名或社会统一信用代码查询目标数据
     * @param supplierNameOrEls
     */
    List<SupplierNonconformityItem> selectBySupplierNameOrEls(String supplierNameOrEls);
}
