package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentItem;

import java.util.List;

/**
 * Mapper for item rows, which are linked to a head row by its id.
 */
public interface PurchaseEstablishmentItemMapper extends ElsBaseMapper<PurchaseEstablishmentItem> {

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
	 * @return List<PurchaseEstablishmentItem>
	 */
	public List<PurchaseEstablishmentItem> selectByMainId(String mainId);
}
