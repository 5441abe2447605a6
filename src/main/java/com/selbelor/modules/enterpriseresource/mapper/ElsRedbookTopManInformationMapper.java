package com.selbelor.modules.enterpriseresource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;

/**
 * @Description: RedBookTopManInformation
 */
public interface ElsRedbookTopManInformationMapper extends ElsBaseMapper<RedBookTopManInformation> {

}
