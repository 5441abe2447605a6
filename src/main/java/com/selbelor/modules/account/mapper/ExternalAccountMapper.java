package com.selbelor.modules.account.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.account.entity.ExternalAccount;

/**
 * @Description: 外部账号跟SRM账号绑定关系
 */
public interface ExternalAccountMapper extends ElsBaseMapper<ExternalAccount> {
}
