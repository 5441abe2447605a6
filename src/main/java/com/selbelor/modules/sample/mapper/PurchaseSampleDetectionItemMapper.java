package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.sample.entity.PurchaseSampleDetectionItem;

import java.util.List;

/**
 * @Description: 样品检测委托单子表
 */
public interface PurchaseSampleDetectionItemMapper extends ElsBaseMapper<PurchaseSampleDetectionItem> {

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
     * @return List<PurchaseSampleDetectionItem>
     */
	public List<PurchaseSampleDetectionItem> selectByMainId(String mainId);
}
