/*
 * Data access for BpServerFeesHead rows, relying wholly on the inherited base mapper.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.project.entity.BpServerFeesHead;

public interface BpServerFeesHeadMapper extends ElsBaseMapper<BpServerFeesHead> {

}
