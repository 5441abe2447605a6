package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.StoreTopmanRecord;

import java.util.List;

/**
 * @Description: 店铺达人记录（往期达人）
 */
public interface StoreTopmanRecordMapper extends ElsBaseMapper<StoreTopmanRecord> {

    /**
     * 通过主表id删除子表数据
     * @param id
     * @return
     */
	public boolean deleteByMainId(String id);

    /**
     * 通过主表id查询子表数据
     * @param id
     * @return
     */
	public List<StoreTopmanRecord> selectByMainId(String id);
}
