package com.selbelor.modules.third.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.third.base.entity.ThirdPartyInstanceXc;

/**
 * third_party_instance_xc
 */
public interface ThirdPartyInstanceXcMapper extends ElsBaseMapper<ThirdPartyInstanceXc> {
}
