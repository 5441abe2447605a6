/*
 * Mapper for sale-side transfer item rows; deleteByMainId and selectByMainId act on all rows that
 * share one mainId.
 */
package com.selbelor.modules.mould.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mould.entity.SaleMouldTransferItem;

import java.util.List;

public interface SaleMouldTransferItemMapper extends ElsBaseMapper<SaleMouldTransferItem> {

    boolean deleteByMainId(String mainId);

    List<SaleMouldTransferItem> selectByMainId(String mainId);

}
