/*
 * Declares the header service contract: batch save, batch edit and batch delete of header records
 * together with their detail lines, on top of the generic service operations.
 */
package com.selbelor.modules.merchandiseinventory.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.merchandiseinventory.entity.MerchandiseInventoryHead;

import java.util.List;

public interface MerchandiseInventoryHeadService extends IService<MerchandiseInventoryHead> {

    void saveMain(List<MerchandiseInventoryHead> merchandiseInventoryHeads);

    void editMain(List<MerchandiseInventoryHead> merchandiseInventoryHeads);

    boolean delete(List<MerchandiseInventoryHead> merchandiseInventoryHeads);
}
