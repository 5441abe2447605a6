/*
 * Contract for amateur head documents that are stored together with their PurchaseAmateurItem
 * rows. The implementation in this document saves a head with its items, replaces all items on
 * update, deletes items before their head, and copies the login account's heads with one relation
 * row per copy. It also switches a head between FREEZEN and EFFECT, and on submit binds the
 * top-men of non-frozen items to the head's target account. bindTopMan adds one NEW item from the
 * industry library, and that item becomes EFFECT only through submit.
 */
package com.selbelor.modules.amateur.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.amateur.entity.PurchaseAmateurHead;
import com.selbelor.modules.amateur.entity.PurchaseAmateurItem;

import java.util.List;

public interface PurchaseAmateurHeadService extends IService<PurchaseAmateurHead> {

	/**
	 * 添加一对多
	 * 
	 */
	void saveMain(PurchaseAmateurHead purchaseAmateurHead,List<PurchaseAmateurItem> purchaseAmateurItemList);
	
	/**
	 * 修改一对多
	 */
	void updateMain(PurchaseAmateurHead purchaseAmateurHead,List<PurchaseAmateurItem> purchaseAmateurItemList);
	
	/**
	 * 删除一对多
	 */
	void deleteMain(String id);
	
	/**
	 * 批量删除一对多
	 */
	void deleteBatchMain(List<String> idList);

	/**
	 * 获取达人账号信息
	 * @return
	 */
    List<PurchaseAmateurHead> getAmateurAccount();

	/**
	 * 根据id冻结或解冻
	 * @param id
	 */
	void freezenOrUnFreezenById(String id);

	/**
	 * 提交绑定达人账号
	 * @param purchaseAmateurHead
	 * @param purchaseAmateurItemList
	 */
	void submit(PurchaseAmateurHead purchaseAmateurHead, List<PurchaseAmateurItem> purchaseAmateurItemList);

	/**
	 * 绑定达人
	 * @param purchaseAmateurItem
	 */
	void bindTopMan(PurchaseAmateurItem purchaseAmateurItem);

	/**
	 * 分页列表查询
	 * @param page
	 * @param queryWrapper
	 * @return
	 */
    IPage<PurchaseAmateurHead> pageLeftEnterpriseInfo(Page<PurchaseAmateurHead> page, QueryWrapper<PurchaseAmateurHead> queryWrapper);
}
