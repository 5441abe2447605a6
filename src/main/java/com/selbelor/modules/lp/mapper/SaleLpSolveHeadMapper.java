/*
 * Mapper for SaleLpSolveHead that adds nothing to the base mapper and declares no cache namespace.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.lp.entity.SaleLpSolveHead;

public interface SaleLpSolveHeadMapper extends ElsBaseMapper<SaleLpSolveHead> {

}
