package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;

/**
 * 企业认证信息（els_enterprise_certification_info）
 */
public interface ElsEnterpriseCertificationInfoMapper extends ElsBaseMapper<ElsEnterpriseCertificationInfo> {

}
