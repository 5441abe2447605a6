/*
 * Data access for ProjectBaseInfo rows, plus an init query whose results are BpSystemDeployApply
 * records rather than ProjectBaseInfo.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.project.entity.BpSystemDeployApply;
import com.selbelor.modules.project.entity.ProjectBaseInfo;

import java.util.List;

public interface ProjectBaseInfoMapper extends ElsBaseMapper<ProjectBaseInfo> {

    List<BpSystemDeployApply> init();
}
