package com.selbelor.modules.monitor.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.monitor.entity.WorksMonitorCommentEntity;

/**
 * @Description: 作品监控评论
 */
public interface WorksMonitorCommentMapper extends ElsBaseMapper<WorksMonitorCommentEntity> {
}
