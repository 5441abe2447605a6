/*
 * Data-access interface for sale-side trial production items, adding delete and select by the head
 * id, with no cache namespace declared, unlike the head mappers.
 */
package com.selbelor.modules.trial.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;

import java.util.List;

public interface SaleTrialProductionItemMapper extends ElsBaseMapper<SaleTrialProductionItem> {

  boolean deleteByMainId(String mainId);

  List<SaleTrialProductionItem> selectByMainId(String mainId);
}
