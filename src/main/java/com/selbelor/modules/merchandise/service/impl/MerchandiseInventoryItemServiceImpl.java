package com.selbelor.modules.merchandise.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryItem;
import com.selbelor.modules.merchandise.mapper.MerchandiseInventoryItemMapper;
import com.selbelor.modules.merchandise.service.MerchandiseInventoryItemService;

import org.springframework.stereotype.Service;

/**
 * @Description: 商品库存表体
 */
@Service
public class MerchandiseInventoryItemServiceImpl extends BaseServiceImpl<MerchandiseInventoryItemMapper, MerchandiseInventoryItem> implements MerchandiseInventoryItemService {

}
