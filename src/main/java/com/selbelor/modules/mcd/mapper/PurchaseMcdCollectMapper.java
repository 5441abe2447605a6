/*
 * Mapper for PurchaseMcdCollect rows, adding one query with no parameters that returns rows shaped
 * as PurchaseRohsEmailVO objects.
 */
package com.selbelor.modules.mcd.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mcd.entity.PurchaseMcdCollect;
import com.selbelor.modules.rohs.vo.PurchaseRohsEmailVO;

import java.util.List;

public interface PurchaseMcdCollectMapper extends ElsBaseMapper<PurchaseMcdCollect> {

    List<PurchaseRohsEmailVO> selectMcdMailList();
}
