/*
 * Mapper for board set head rows; every operation it has comes from ElsBaseMapper.
 */
package com.selbelor.modules.board.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.board.entity.PurchaseBoardSetHead;

public interface PurchaseBoardSetHeadMapper extends ElsBaseMapper<PurchaseBoardSetHead> {

}
