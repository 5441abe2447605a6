/*
 * Extends MyBatis-Plus IService for purchase rebate progress threshold rows, with listing and
 * deleting by one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressThreshold;

import java.util.List;

public interface PurchaseRebateProgressThresholdService extends IService<PurchaseRebateProgressThreshold> {

    List<PurchaseRebateProgressThreshold> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
