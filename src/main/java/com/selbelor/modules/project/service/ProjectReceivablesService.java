/*
 * Service for ProjectReceivables records, adding lookup and removal by main id and lookup by an
 * fbk1 value to IService.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.ProjectReceivables;

import java.util.List;

public interface ProjectReceivablesService extends IService<ProjectReceivables> {

	List<ProjectReceivables> selectByMainId(String mainId);

    void deleteByMainId(String headId);

    List<ProjectReceivables> selectByFbk1(String id);
}
