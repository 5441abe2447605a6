/*
 * Service for sale-side trial production items, looked up by the id of their owning head.
 */
package com.selbelor.modules.trial.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;

import java.util.List;

public interface SaleTrialProductionItemService extends IService<SaleTrialProductionItem> {

  List<SaleTrialProductionItem> selectByMainId(String mainId);
}
