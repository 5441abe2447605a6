/*
 * Declares the detail-line service, which adds nothing to the generic service operations it
 * inherits.
 */
package com.selbelor.modules.merchandiseinventory.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.merchandiseinventory.entity.MerchandiseInventoryItem;

public interface MerchandiseInventoryItemService extends IService<MerchandiseInventoryItem> {

}
