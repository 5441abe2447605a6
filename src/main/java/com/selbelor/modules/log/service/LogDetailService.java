package com.selbelor.modules.log.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.log.entity.LogDetail;

/**
 * @Description: 日志表(上下文)
 */
public interface LogDetailService extends IService<LogDetail> {

}
