package com.selbelor.modules.workflowid.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.workflowid.entity.PurchaseOrgFactoryWorkflowid;

/**
 * @Description: 采购组织、工厂对应审批流程id
 **/
public interface PurchaseOrgFactoryWorkflowidMapper extends ElsBaseMapper<PurchaseOrgFactoryWorkflowid> {

}
