package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ThirdAccount;

/**
 * @Description: 第三方用户账号
 */
public interface ThirdAccountMapper extends ElsBaseMapper<ThirdAccount> {
}
