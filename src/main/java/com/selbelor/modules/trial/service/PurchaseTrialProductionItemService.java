/*
 * Service for purchase trial production items; selectByMainId returns the items whose head id
 * equals the given value.
 */
package com.selbelor.modules.trial.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;

import java.util.List;

public interface PurchaseTrialProductionItemService extends IService<PurchaseTrialProductionItem> {

  List<PurchaseTrialProductionItem> selectByMainId(String mainId);
}
