package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.PdQrcodeConfig;

/**
 * 二维码配置表
 */
public interface PdQrcodeConfigMapper extends ElsBaseMapper<PdQrcodeConfig> {
}
