/*
 * Service for ProjectWeekReport records with add, edit, delete, publish and reject operations; all
 * of them take the report entity except delete, which takes an id.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.ProjectWeekReport;

public interface ProjectWeekReportService extends IService<ProjectWeekReport> {
    void add(ProjectWeekReport baseInfo);

    void edit(ProjectWeekReport weekReport);

    void delete(String id);

    void publish(ProjectWeekReport weekReport);

    void reject(ProjectWeekReport weekReport);
}
