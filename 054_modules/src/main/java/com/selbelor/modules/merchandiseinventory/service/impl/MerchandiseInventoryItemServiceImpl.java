/*
 * Provides the detail-line service by binding the line mapper and entity to the shared base
 * service implementation, and inherits all its behaviour without additions or overrides of its
 * own.
 */
package com.selbelor.modules.merchandiseinventory.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.merchandiseinventory.entity.MerchandiseInventoryItem;
import com.selbelor.modules.merchandiseinventory.mapper.MerchandiseInventoryItemMapper;
import com.selbelor.modules.merchandiseinventory.service.MerchandiseInventoryItemService;

import org.springframework.stereotype.Service;

@Service
public class MerchandiseInventoryItemServiceImpl extends BaseServiceImpl<MerchandiseInventoryItemMapper, MerchandiseInventoryItem> implements MerchandiseInventoryItemService {

}
