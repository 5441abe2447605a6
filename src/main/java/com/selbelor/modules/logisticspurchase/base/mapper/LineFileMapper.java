package com.selbelor.modules.logisticspurchase.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.base.entity.LineFile;

/**
 * @Description: 项目文件维护
 */
public interface LineFileMapper extends ElsBaseMapper<LineFile> {
}
