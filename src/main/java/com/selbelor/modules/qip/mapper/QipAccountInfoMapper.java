package com.selbelor.modules.qip.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qip.entity.QipAccountInfo;

/**
 * QIP开通账号信息（qip_account_info）
 */
public interface QipAccountInfoMapper extends ElsBaseMapper<QipAccountInfo> {
}
