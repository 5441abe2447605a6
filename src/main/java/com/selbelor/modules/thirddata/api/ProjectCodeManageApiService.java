/*
 * Declares the create, update, single delete and batch delete operations on project code records;
 * each takes a DTO or string IDs and returns nothing.
 */
package com.selbelor.modules.thirddata.api;

import com.selbelor.modules.thirddata.dto.ProjectCodeManageDTO;

import java.util.List;

public interface ProjectCodeManageApiService {

    void saveProjectCodeManage(ProjectCodeManageDTO ProjectCodeManageDTO);

    void updateProjectCodeManage(ProjectCodeManageDTO ProjectCodeManageDTO);

    void delProjectCodeManage(String id);

    void delBatchProjectCodeManage(List<String> idList);
}
