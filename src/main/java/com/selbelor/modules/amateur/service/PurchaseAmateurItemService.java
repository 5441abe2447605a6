/*
 * Contract for PurchaseAmateurItem rows, which point at their head through headId. The head
 * service calls deleteByMainId before re-inserting items on update and before deleting a head, so
 * items are removed ahead of their head.
 */
package com.selbelor.modules.amateur.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.amateur.entity.PurchaseAmateurItem;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

import java.util.List;

public interface PurchaseAmateurItemService extends IService<PurchaseAmateurItem> {
	
	/**
	 * 通过主表id查询子表数据
	 * 
	 */
	List<PurchaseAmateurItem> selectByMainId(String mainId);

	/**
	 * 根据主表id删除子表数据
	 * 
	 */
	void deleteByMainId(String mainId);

	/**
	 * 根据id冻结或解冻
	 * @param id
	 */
    void freezenOrUnFreezenById(String id);

	/**
	 * 查询对应采购信息
	 * @param id 主表id
	 * @return
	 */
    List<ElsEnterpriseInfoDTO> selectPurchaseEnterpriseInfoList(String id);
}
