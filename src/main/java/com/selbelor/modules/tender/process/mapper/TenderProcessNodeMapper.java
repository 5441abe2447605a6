/*
 * Mapper for process node definitions, using only the inherited base methods.
 */
package com.selbelor.modules.tender.process.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.process.entity.TenderProcessNode;

public interface TenderProcessNodeMapper extends ElsBaseMapper<TenderProcessNode> {
}
