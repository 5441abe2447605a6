package com.selbelor.modules.nonComplianceIssues.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.nonComplianceIssues.entity.PurchaseNonComplianceIssuesHead;

/**
 * @Description: 供应商不符合问题登记
 */
public interface PurchaseNonComplianceIssuesHeadMapper extends ElsBaseMapper<PurchaseNonComplianceIssuesHead> {
}
