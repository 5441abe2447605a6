/*
 * MyBatis-Plus mapper for KnowledgeCollect records, adding one paged custom query to the inherited
 * CRUD.
 */
package com.selbelor.modules.knowledge.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.knowledge.entity.KnowledgeCollect;

import org.apache.ibatis.annotations.Param;

public interface KnowledgeCollectMapper extends BaseMapper<KnowledgeCollect> {

    /**
     * The Page argument drives MyBatis-Plus pagination. The wrapper is bound as ew so the
     * statement can splice in its conditions next to the userId filter.
     */
    IPage<KnowledgeCollect> collectPage(Page<KnowledgeCollect> page, @Param("ew") QueryWrapper<KnowledgeCollect> queryWrapper, @Param("userId") String userId);
}
