package com.selbelor.modules.org.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;

/**
 * Mapper of PurchaseOrganizationInfo.
 */
public interface PurchaseOrganizationInfoMapper extends ElsBaseMapper<PurchaseOrganizationInfo> {
}
