package com.selbelor.modules.log.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.log.entity.LogDetail;
import com.selbelor.modules.log.mapper.LogDetailMapper;
import com.selbelor.modules.log.service.LogDetailService;

import org.springframework.stereotype.Service;

/**
 * @Description: 日志表(上下文)
 */
@Service
public class LogDetailServiceImpl extends ServiceImpl<LogDetailMapper, LogDetail> implements LogDetailService {
}
