package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.StoreItem;

import java.util.List;

/**
 * @Description: 店铺明细表
 */
public interface StoreItemMapper extends ElsBaseMapper<StoreItem> {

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
	public List<StoreItem> selectByMainId(String id);

    /**
     * 批量删除
     * @param idList
     */
    boolean deleteBatch(List<String> idList);
}
