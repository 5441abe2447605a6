/*
 * Mapper for board set item rows, adding a lookup and a delete keyed by the owning head's id.
 */
package com.selbelor.modules.board.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.board.entity.PurchaseBoardSetItem;

import java.util.List;

public interface PurchaseBoardSetItemMapper extends ElsBaseMapper<PurchaseBoardSetItem> {
    boolean deleteByMainId(String mainId);

    List<PurchaseBoardSetItem> selectByMainId(String mainId);
}
