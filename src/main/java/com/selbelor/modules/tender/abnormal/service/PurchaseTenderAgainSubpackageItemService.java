package com.selbelor.modules.tender.abnormal.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageItem;

import java.util.List;

/**
 * @Description: 重新分包赛信息表体
 */
public interface PurchaseTenderAgainSubpackageItemService extends IService<PurchaseTenderAgainSubpackageItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseTenderAgainSubpackageItem>
	 */
	public List<PurchaseTenderAgainSubpackageItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

}
