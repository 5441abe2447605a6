package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quality.entity.PurchaseIqcApproval;

/**
 * @Description: 采购IQC审批
 */
public interface PurchaseIqcApprovalMapper extends ElsBaseMapper<PurchaseIqcApproval> {
}
