package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.project.entity.PurchaseProjectInitiationHead;

/**
 * 采购项目立项头（purchase_project_initiation_head）
 */
public interface PurchaseProjectInitiationHeadMapper extends ElsBaseMapper<PurchaseProjectInitiationHead> {
}
