package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.BackgroundFileTask;

/**
 * @Description: 后台文件任务（导入导出）
 */
public interface BackgroundFileTaskMapper extends ElsBaseMapper<BackgroundFileTask> {
}
