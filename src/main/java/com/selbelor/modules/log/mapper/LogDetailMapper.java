package com.selbelor.modules.log.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.log.entity.LogDetail;

/**
 * @Description: 系统-日志表(上下文)
 */
public interface LogDetailMapper extends BaseMapper<LogDetail> {

}
