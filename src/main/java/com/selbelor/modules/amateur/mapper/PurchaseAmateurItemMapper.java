package com.selbelor.modules.amateur.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.amateur.entity.PurchaseAmateurItem;

/**
 * @Description: PurchaseAmateurItem
 */
public interface PurchaseAmateurItemMapper extends ElsBaseMapper<PurchaseAmateurItem> {

}
