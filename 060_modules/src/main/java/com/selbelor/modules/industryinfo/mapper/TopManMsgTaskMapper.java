package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.TopManMsgTask;

/**
 * @Description: 达人信息执行任务列表
 */
public interface TopManMsgTaskMapper extends ElsBaseMapper<TopManMsgTask> {

}
