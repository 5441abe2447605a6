/*
 * Mapper for topman store item rows tied to a parent record, with delete and select by main id on
 * top of the inherited operations.
 */
package com.selbelor.modules.store.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.store.entity.StoreTopmanItem;

import java.util.List;

/**
 * @Description: topman店铺品牌表
 */
public interface StoreTopmanItemMapper extends ElsBaseMapper<StoreTopmanItem> {

	public boolean deleteByMainId(String mainId);
    
	public List<StoreTopmanItem> selectByMainId(String mainId);
}
