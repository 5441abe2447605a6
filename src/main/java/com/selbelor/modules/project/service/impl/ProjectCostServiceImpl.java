/*
 * Service for project cost-allocation rows that belong to a parent record. Both methods pass the
 * parent id straight to mapper statements, and all other operations come from BaseServiceImpl.
 */
package com.selbelor.modules.project.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.project.entity.ProjectCost;
import com.selbelor.modules.project.mapper.ProjectCostMapper;
import com.selbelor.modules.project.service.ProjectCostService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 项目成本分摊 服务实现类
 * </p>
 *
 */
@Service
public class ProjectCostServiceImpl extends BaseServiceImpl<ProjectCostMapper, ProjectCost> implements ProjectCostService {

    @Override
    public List<ProjectCost> selectByMainId(String mainId){
		// Returns every cost row under the given parent id.
		return baseMapper.selectByMainId(mainId);
	   }

    @Override
    public void deleteByMainId(String mainId) {
        // Deletes all cost rows under the given parent id.
        baseMapper.deleteByMainId(mainId);
    }
}
