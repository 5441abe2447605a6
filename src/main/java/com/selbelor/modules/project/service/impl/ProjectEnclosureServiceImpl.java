/*
 * Service for project attachment rows keyed by a parent id. Each method delegates directly to a
 * mapper statement, so the filtering and delete behaviour is defined in the mapper.
 */
package com.selbelor.modules.project.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.project.entity.ProjectEnclosure;
import com.selbelor.modules.project.mapper.ProjectEnclosureMapper;
import com.selbelor.modules.project.service.ProjectEnclosureService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 项目附件 服务实现类
 * </p>
 *
 */
@Service
public class ProjectEnclosureServiceImpl extends BaseServiceImpl<ProjectEnclosureMapper, ProjectEnclosure> implements ProjectEnclosureService {

    @Override
    public List<ProjectEnclosure> selectByMainId(String mainId){
		return baseMapper.selectByMainId(mainId);
	   }

    @Override
    public void deleteByMainId(String mainId) {
        // deleteByMainId and removeByMainId call two separate mapper statements, and how they
        // differ is decided there, not here.
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public void removeByMainId(String id) {
        baseMapper.removeByMainId(id);
    }
}
