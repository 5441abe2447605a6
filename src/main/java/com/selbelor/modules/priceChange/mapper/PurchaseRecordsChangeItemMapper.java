/*
 * MyBatis-Plus mapper for change-order item rows, adding lookup and deletion of all items by the
 * owning head's id.
 */
package com.selbelor.modules.priceChange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeItem;

import java.util.List;

/**
 * @Description: 物料信息变更子表
 */
public interface PurchaseRecordsChangeItemMapper extends ElsBaseMapper<PurchaseRecordsChangeItem> {

    boolean deleteByMainId(String id);

    List<PurchaseRecordsChangeItem> selectByMainId(String id);
}
