/*
 * Provides the generic MyBatis-Plus CRUD service for ColumnDefine records through
 * ColumnDefineService and adds no methods of its own.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.ColumnDefine;
import com.selbelor.modules.system.mapper.ColumnDefineMapper;
import com.selbelor.modules.system.service.ColumnDefineService;

import org.springframework.stereotype.Service;

@Service
public class ColumnDefineServiceImpl extends ServiceImpl<ColumnDefineMapper, ColumnDefine> implements ColumnDefineService {

}
