package com.selbelor.modules.integrated.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.integrated.entity.IntegratedNodes;

/**
 * @Description: integrated_nodes 综合报表节点
 */
public interface IntegratedNodesMapper extends ElsBaseMapper<IntegratedNodes> {
}
