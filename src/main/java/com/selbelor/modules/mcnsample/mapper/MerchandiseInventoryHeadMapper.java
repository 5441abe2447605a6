package com.selbelor.modules.mcnsample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.merchandise.entity.MerchandiseInventoryHead;

/**
 * @Description: MerchandiseInventoryHead
 */
public interface MerchandiseInventoryHeadMapper extends ElsBaseMapper<MerchandiseInventoryHead> {

}
