package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;

/**
 * e签宝个人认证（els_subaccount_certification_info）
 */
public interface ElsSubaccountCertificationInfoMapper extends ElsBaseMapper<ElsSubaccountCertificationInfo> {
}
