/*
 * Data access for BpDeployModuleProgress rows, extending the base mapper with queries keyed by a
 * parent id.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.project.entity.BpDeployModuleProgress;

import java.util.List;

public interface BpDeployModuleProgressMapper extends ElsBaseMapper<BpDeployModuleProgress> {

    List<BpDeployModuleProgress> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * Takes a list of head ids in one call, unlike the single main id used by the other two
     * methods.
     */
    List<BpDeployModuleProgress> initItem(List<String> headIds);
}
