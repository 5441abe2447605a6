/*
 * Gives database access to TopManRanklist rows, adding a paged query filtered by a query wrapper
 * and a per-type lookup of existing dates to the inherited base mapper.
 */
package com.selbelor.modules.ranklist.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ranklist.dto.ExistDateDTO;
import com.selbelor.modules.ranklist.entity.TopManRanklist;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TopManRanklistMapper extends ElsBaseMapper<TopManRanklist> {
    /**
     * The wrapper is bound under the name ew so the mapped SQL can read its conditions.
     */
    IPage<TopManRanklist> queryPageList(IPage<TopManRanklist> page, @Param("ew") QueryWrapper<TopManRanklist> queryWrapper);

    List<ExistDateDTO> queryExistDate(String type);
}
