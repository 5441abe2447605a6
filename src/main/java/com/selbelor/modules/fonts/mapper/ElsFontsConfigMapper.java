package com.selbelor.modules.fonts.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.fonts.entity.ElsFontsConfig;

/**
 * @Description: 后台字体
 */
public interface ElsFontsConfigMapper extends ElsBaseMapper<ElsFontsConfig> {

}
