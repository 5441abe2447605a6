package com.selbelor.modules.demand.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.entity.PurchaseRequestItemBom;

import java.util.List;
import java.util.Set;

/**
 * @Description: 采购申请子物料
 */
public interface PurchaseRequestItemBomService extends IService<PurchaseRequestItemBom> {

	/**
	 * 添加
	 * @param purchaseRequestItemBom
	 */
	void add(PurchaseRequestItemBom purchaseRequestItemBom);
	
	/**
	 * 编辑
	 * @param purchaseRequestItemBom
	 */
	void edit(PurchaseRequestItemBom purchaseRequestItemBom);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param ids
	 */
	void deleteBatch(List<String> ids);

	/**
	 * 根据主表Id删除
	 * @param mainId
	 */
	void deleteByMainId(String mainId);

	/**
	 * 通过主表ID查询
	 * @param mainId
	 * @return
	 */
	List<PurchaseRequestItemBom> selectByMainId(String mainId);

	/**
	 * Looks up BOM rows by a set of request numbers. The caller groups the result by request
	 * number plus item number.
	 */
	List<PurchaseRequestItemBom> selectByRequestNumber(Set<String> stringList);
}
