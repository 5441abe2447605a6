/*
 * Data-access interface for purchase trial production items, adding delete and select by the
 * owning head's id, which the head service uses when saving, deleting and copying.
 */
package com.selbelor.modules.trial.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;

import java.util.List;

public interface PurchaseTrialProductionItemMapper extends ElsBaseMapper<PurchaseTrialProductionItem> {

  boolean deleteByMainId(String mainId);

  List<PurchaseTrialProductionItem> selectByMainId(String mainId);
}
