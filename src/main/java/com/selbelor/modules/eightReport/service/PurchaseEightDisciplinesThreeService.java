/*
 * Service contract for purchase_eight_disciplines_three rows. It adds lookup and delete by main
 * record id, and a list insert, to MyBatis-Plus IService.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesThree;

import java.util.List;

/**
 * @Description: purchase_eight_disciplines_three
 */
public interface PurchaseEightDisciplinesThreeService extends IService<PurchaseEightDisciplinesThree> {

	public List<PurchaseEightDisciplinesThree> selectByMainId(String mainId);

    Boolean deleteByMainId(String id);

    /**
     * Inserts a whole list in one call and returns an Integer rather than a boolean.
     */
    Integer insertBatch(List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList);
}
