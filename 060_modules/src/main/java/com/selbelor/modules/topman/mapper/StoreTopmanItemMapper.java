package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.StoreTopmanItem;

import java.util.List;

/**
 * @Description: 店铺达人明细表
 */
public interface StoreTopmanItemMapper extends ElsBaseMapper<StoreTopmanItem> {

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
	public List<StoreTopmanItem> selectByMainId(String id);
}
