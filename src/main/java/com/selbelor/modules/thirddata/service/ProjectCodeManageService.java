/*
 * Service contract for ProjectCodeManage records: single save, update and delete by id, plus batch
 * delete.
 */
package com.selbelor.modules.thirddata.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.thirddata.entity.ProjectCodeManage;

import java.util.List;

/**
 * Inherits generic MyBatis-Plus IService operations alongside the four named methods below.
 */
public interface ProjectCodeManageService extends IService<ProjectCodeManage> {

    /**
     * 保存
     */
    public  void saveProjectCodeManage(ProjectCodeManage projectCodeManage);

    /**
     * 更新
     */
    public  void updateProjectCodeManage(ProjectCodeManage projectCodeManage);

    /**
     * 删除
     */
    public  void delProjectCodeManage(String id);

    /**
     * 批量删除
     */
    public  void  delBatchProjectCodeManage(List<String> idList);
}
