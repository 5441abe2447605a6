package com.selbelor.modules.ranklist.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ranklist.entity.WorksRanklist;

import org.apache.ibatis.annotations.Param;

public interface WorksRanklistMapper extends ElsBaseMapper<WorksRanklist> {
    /**
     * The wrapper is bound under the name ew for the mapped SQL.
     */
    IPage<WorksRanklist> queryPageList(IPage<WorksRanklist> page, @Param("ew") QueryWrapper<WorksRanklist> queryWrapper);
}
