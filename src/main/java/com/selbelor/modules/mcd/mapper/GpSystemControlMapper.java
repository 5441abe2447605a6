/*
 * Mapper for GpSystemControl rows; all its queries come from the inherited base mapper.
 */
package com.selbelor.modules.mcd.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mcd.entity.GpSystemControl;

public interface GpSystemControlMapper extends ElsBaseMapper<GpSystemControl> {
}
