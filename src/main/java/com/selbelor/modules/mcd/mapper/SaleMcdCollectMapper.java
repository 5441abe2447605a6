/*
 * Mapper for SaleMcdCollect rows; all its queries come from the inherited base mapper.
 */
package com.selbelor.modules.mcd.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mcd.entity.SaleMcdCollect;

public interface SaleMcdCollectMapper extends ElsBaseMapper<SaleMcdCollect> {
}
