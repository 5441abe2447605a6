/*
 * Data access for GpSystemCasno rows, inheriting all operations from ElsBaseMapper without
 * additions.
 */
package com.selbelor.modules.mcd.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mcd.entity.GpSystemCasno;

public interface GpSystemCasnoMapper extends ElsBaseMapper<GpSystemCasno> {

}
