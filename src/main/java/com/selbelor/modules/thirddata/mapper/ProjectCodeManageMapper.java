/*
 * Data-access mapper for ProjectCodeManage rows, with all operations inherited from ElsBaseMapper.
 */
package com.selbelor.modules.thirddata.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.thirddata.entity.ProjectCodeManage;

public interface ProjectCodeManageMapper extends ElsBaseMapper<ProjectCodeManage> {
}
