/*
 * Service contract for board set item rows, read and deleted by their head's id.
 */
package com.selbelor.modules.board.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.board.entity.PurchaseBoardSetItem;

import java.util.List;

public interface PurchaseBoardSetItemService extends IService<PurchaseBoardSetItem> {

    List<PurchaseBoardSetItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

}
