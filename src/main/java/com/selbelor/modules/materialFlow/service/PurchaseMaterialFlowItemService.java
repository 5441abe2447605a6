/*
 * MyBatis-Plus service for purchase flow items, working on all items of one head.
 */
package com.selbelor.modules.materialFlow.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowItem;

import java.util.List;

/**
 * @Description: 物料流向单子表
 */
public interface PurchaseMaterialFlowItemService extends IService<PurchaseMaterialFlowItem> {

	/**
	 * Lists the items of the given head id.
	 */
	List<PurchaseMaterialFlowItem> selectByMainId(String mainId);

    /**
     * Deletes all items of the given head id.
     */
    void deleteByMainId(String headId);


}
