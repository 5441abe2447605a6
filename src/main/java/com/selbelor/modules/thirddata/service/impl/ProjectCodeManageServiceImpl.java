/*
 * Implements ProjectCodeManageService by handing each call straight to the inherited baseMapper,
 * one mapper call per method with no checks or extra logic.
 */
package com.selbelor.modules.thirddata.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.thirddata.entity.ProjectCodeManage;
import com.selbelor.modules.thirddata.mapper.ProjectCodeManageMapper;
import com.selbelor.modules.thirddata.service.ProjectCodeManageService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject it through the ProjectCodeManageService
 * interface.
 */
@Service
public class ProjectCodeManageServiceImpl extends BaseServiceImpl<ProjectCodeManageMapper, ProjectCodeManage> implements ProjectCodeManageService {

    @Override
    public void saveProjectCodeManage(ProjectCodeManage projectCodeManage) {
        // Inserts a new row from the given entity.
        this.baseMapper.insert(projectCodeManage);
    }

    @Override
    public void updateProjectCodeManage(ProjectCodeManage projectCodeManage) {
        // Updates the row whose primary key matches the entity's id.
        this.baseMapper.updateById(projectCodeManage);
    }

    @Override
    public void delProjectCodeManage(String id) {
        // Deletes a single row by its primary key.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchProjectCodeManage(List<String> idList) {
        // Deletes every row whose id is in the list, in one mapper call.
        this.baseMapper.deleteBatchIds(idList);
    }
}
