package com.selbelor.modules.tender.abnormal.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageItem;

import java.util.List;

/**
 * @Description: 重新分包赛信息表体
 */
public interface PurchaseTenderAgainSubpackageItemMapper extends ElsBaseMapper<PurchaseTenderAgainSubpackageItem> {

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
	 * @return List<PurchaseTenderAgainSubpackageItem>
	 */
	public List<PurchaseTenderAgainSubpackageItem> selectByMainId(String mainId);
}
