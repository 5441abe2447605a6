/*
 * Service for ProjectCost records, adding lookup and removal by main id to the MyBatis-Plus
 * IService methods.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.ProjectCost;

import java.util.List;

public interface ProjectCostService extends IService<ProjectCost> {

    List<ProjectCost> selectByMainId(String mainId);

    void deleteByMainId(String headId);
}
