/*
 * Service contract for purchase flow heads on top of BaseOpenService. It adds lookup by id, batch
 * confirm and refuse over lists of head VOs, and a head update.
 */
package com.selbelor.modules.materialFlow.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowHead;
import com.selbelor.modules.materialFlow.vo.PurchaseMaterialFlowHeadVO;

import java.util.List;

/**
 * @Description: 物料流向单头表
 */
public interface PurchaseMaterialFlowHeadService extends BaseOpenService<PurchaseMaterialFlowHead> {

	/**
	 * 根据headId 查询流向单信息
	 * @param id
	 * @return
	 */
	PurchaseMaterialFlowHeadVO queryById(String id);

	/**
	 * Takes a list, so many heads can be confirmed in one call.
	 */
	void confirm(List<PurchaseMaterialFlowHeadVO> purchaseMaterialFlowHeadVOS);

	/**
	 * Counterpart of confirm: refuses each head in the list.
	 */
	void refused(List<PurchaseMaterialFlowHeadVO> purchaseMaterialFlowHeadVOS);

	/**
	 * Updates a head from a VO rather than from the entity.
	 */
	void updateMain(PurchaseMaterialFlowHeadVO purchaseMaterialFlowHeadVO);

}
