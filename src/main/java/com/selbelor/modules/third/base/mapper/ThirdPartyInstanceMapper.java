package com.selbelor.modules.third.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.third.base.entity.ThirdPartyInstance;

/**
 * third_party_instance
 */
public interface ThirdPartyInstanceMapper extends ElsBaseMapper<ThirdPartyInstance> {
}
