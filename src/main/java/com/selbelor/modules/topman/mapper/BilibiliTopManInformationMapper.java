package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseresource.entity.BilibiliTopManInformation;

/**
 * @Description: b站达人信息
 */
public interface BilibiliTopManInformationMapper extends ElsBaseMapper<BilibiliTopManInformation> {

}
