/*
 * Service for sale-side transfer items; its one added method lists every item that shares a given
 * mainId.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.SaleMouldTransferItem;

import java.util.List;

public interface SaleMouldTransferItemService extends IService<SaleMouldTransferItem> {

    List<SaleMouldTransferItem> selectByMainId(String mainId);

}
