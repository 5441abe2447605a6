/*
 * Data access for the quota agreement head table, offering only the operations inherited from the
 * base mapper.
 */
package com.selbelor.modules.quota.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quota.entity.QuotaAgreementHead;

public interface QuotaAgreementHeadMapper extends ElsBaseMapper<QuotaAgreementHead> {
}
