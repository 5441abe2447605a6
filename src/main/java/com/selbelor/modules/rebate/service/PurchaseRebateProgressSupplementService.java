/*
 * Extends MyBatis-Plus IService for purchase rebate progress supplement rows, with listing and
 * deleting of all rows under one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressSupplement;

import java.util.List;

public interface PurchaseRebateProgressSupplementService extends IService<PurchaseRebateProgressSupplement> {

    List<PurchaseRebateProgressSupplement> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
