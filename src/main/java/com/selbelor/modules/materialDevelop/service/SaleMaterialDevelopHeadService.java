package com.selbelor.modules.materialDevelop.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopItem;

import java.util.List;

/**
 * Sale-side development head service, with head and item list handled together in the same way as
 * the purchase-side service.
 */
public interface SaleMaterialDevelopHeadService extends IService<SaleMaterialDevelopHead> {

	/**
	 * 添加一对多
	 *
	 * @param saleMaterialDevelopHead
	 * @param saleMaterialDevelopItemList
	 */
	public void saveMain(SaleMaterialDevelopHead saleMaterialDevelopHead,List<SaleMaterialDevelopItem> saleMaterialDevelopItemList) ;
	
	/**
	 * 修改一对多
	 *
	 * @param saleMaterialDevelopHead
	 * @param saleMaterialDevelopItemList
	 */
	public void updateMain(SaleMaterialDevelopHead saleMaterialDevelopHead,List<SaleMaterialDevelopItem> saleMaterialDevelopItemList);
	
	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	public void deleteMain(String id);
	
	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);


	/**
	 * @description 供应商或采购员回复信息
	 * @param: head
	 * @param: itemList
	 */
	public void reply(SaleMaterialDevelopHead head, List<SaleMaterialDevelopItem> itemList);

}
