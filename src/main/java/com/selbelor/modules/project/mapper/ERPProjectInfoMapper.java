package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.project.entity.ERPProjectInfo;

/**
 * @Description: erp项目信息
 */
public interface ERPProjectInfoMapper extends ElsBaseMapper<ERPProjectInfo> {

}
