/*
 * Mapper for topman record rows tied to a parent record, with delete and select by main id on top
 * of the inherited operations.
 */
package com.selbelor.modules.store.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.store.entity.StoreTopmanRecord;

import java.util.List;

/**
 * @Description: topman直播记录
 */
public interface StoreTopmanRecordMapper extends ElsBaseMapper<StoreTopmanRecord> {

	public boolean deleteByMainId(String mainId);
    
	public List<StoreTopmanRecord> selectByMainId(String mainId);
}
