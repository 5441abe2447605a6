/*
 * Mapper for store item rows tied to a parent record by main id. Rows can be read or deleted by
 * that id, or deleted in a batch by an id list.
 */
package com.selbelor.modules.store.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.store.entity.StoreItem;

import java.util.List;

/**
 * @Description: 店铺品牌表
 */
public interface StoreItemMapper extends ElsBaseMapper<StoreItem> {

    public boolean deleteByMainId(String mainId);

    public boolean deleteBatch(List<String> ids);

    public List<StoreItem> selectByMainId(String mainId);
}
