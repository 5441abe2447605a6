package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;

import java.util.List;

/**
 * @Description: 法大大-个人印章信息
 */
public interface PurchaseFadadaSealPsnService extends IService<PurchaseFadadaSealPsn> {
	
	/**
	 * 新增
	 * @param purchaseFadadaSealPsn
	 */
	public void add(PurchaseFadadaSealPsn purchaseFadadaSealPsn);
	
	/**
	 * 修改
	 * @param purchaseFadadaSealPsn
	 */
	public void edit(PurchaseFadadaSealPsn purchaseFadadaSealPsn);
	
	/**
	 * 删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);


	/**
	 * 申请个人签章创建授权
	 * @param purchaseFadadaSealPsn
	 * @return
	 */
	public PurchaseFadadaSealPsn sealGrantUrl(PurchaseFadadaSealPsn purchaseFadadaSealPsn);



}
