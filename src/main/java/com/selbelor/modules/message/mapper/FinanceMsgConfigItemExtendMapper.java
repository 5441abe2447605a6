/*
 * Mapper for FinanceMsgConfigExtendItem records that adds operations keyed by the parent config
 * id: deleting or selecting all items of one head, and updating a given list of items in a batch.
 */
package com.selbelor.modules.message.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.message.entity.FinanceMsgConfigExtendItem;

import java.util.List;

public interface FinanceMsgConfigItemExtendMapper extends ElsBaseMapper<FinanceMsgConfigExtendItem> {

    boolean deleteByMainId(String financeMsgConfigId);

    List<FinanceMsgConfigExtendItem> selectByMainId(String financeMsgConfigId);

    void updateBatchById(List<FinanceMsgConfigExtendItem> financeMsgConfigItemList);
}
