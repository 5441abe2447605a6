/*
 * Service for ProjectEnclosure records, adding lookup by main id and two separate removal
 * operations, deleteByMainId and removeByMainId, to IService.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.ProjectEnclosure;

import java.util.List;

public interface ProjectEnclosureService extends IService<ProjectEnclosure> {

	List<ProjectEnclosure> selectByMainId(String mainId);

    void deleteByMainId(String headId);

    void removeByMainId(String headId);
}
