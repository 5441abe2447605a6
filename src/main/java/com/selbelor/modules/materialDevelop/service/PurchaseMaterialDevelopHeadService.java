package com.selbelor.modules.materialDevelop.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopItem;

import java.util.List;

/**
 * Service for material development heads, where every write takes the head together with its item
 * list as one unit.
 */
public interface PurchaseMaterialDevelopHeadService extends IService<PurchaseMaterialDevelopHead> {

	/**
	 * 添加一对多
	 *
	 * @param purchaseMaterialDevelopHead
	 * @param purchaseMaterialDevelopItemList
	 */
	public void saveMain(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead,List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList) ;
	
	/**
	 * 修改一对多
	 *
	 * @param purchaseMaterialDevelopHead
	 * @param purchaseMaterialDevelopItemList
	 */
	public void updateMain(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead,List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList);
	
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
	 * @description 取消申请
	 * @param: id
	 */
	public void cancel(String id);

	/**
	 * @description 提交到采购工程师
	 * @param: head
	 * @param: itemList
	 */
	public void submitEngineerSupervisor(PurchaseMaterialDevelopHead head, List<PurchaseMaterialDevelopItem> itemList);

	/**
	 * @description 采购工程师确认或拒绝
	 * @param: head
	 * @param: itemList
	 * @param: result
	 */
	public void engineerSupervisorConfirmOrRefuse(PurchaseMaterialDevelopHead head, List<PurchaseMaterialDevelopItem> itemList,String result);

	/**
	 * @description 采购员拒绝
	 * @param: head
	 * @param: itemList
	 */
	public void buyerRefuse(PurchaseMaterialDevelopHead head, List<PurchaseMaterialDevelopItem> itemList);

	/**
	 * @description 采购员发布
	 * @param: head
	 * @param: itemList
	 */
	public void publish(PurchaseMaterialDevelopHead head, List<PurchaseMaterialDevelopItem> itemList);

	/**
	 * @description 供应商或采购员回复信息
	 * @param: head
	 * @param: itemList
	 */
	public void reply(PurchaseMaterialDevelopHead head, List<PurchaseMaterialDevelopItem> itemList);

	/**
	 * @description 无需处理的新数据，自动更新状态并刷新数据
	 * @param: id
	 */
	public void updateAndRefreshStatus(String id);

	/**
	 * 代理回复
	 * @param head
	 * @param itemList
	 */
	void proxyReply(PurchaseMaterialDevelopHead head, List<PurchaseMaterialDevelopItem> itemList);


	/**
	 * Returns the buyer as a string, looked up from a business unit plus a material class.
	 */
	public String getBuyerByBuAndMaterialClass(String bu, String materialClass);

}
