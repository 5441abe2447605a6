package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ThirdAuth;

/**
 * @Description: els_third_auth 第三方应用授权
 */
public interface ThirdAuthMapper extends ElsBaseMapper<ThirdAuth> {
}
