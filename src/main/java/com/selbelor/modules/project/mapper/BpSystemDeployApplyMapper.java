/*
 * Data access for BpSystemDeployApply rows, using only the inherited base mapper operations.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.project.entity.BpSystemDeployApply;

public interface BpSystemDeployApplyMapper extends ElsBaseMapper<BpSystemDeployApply> {

}
