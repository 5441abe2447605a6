/*
 * MyBatis-Plus mapper giving KnowledgeLike records only inherited BaseMapper CRUD.
 */
package com.selbelor.modules.knowledge.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeLike;

public interface KnowledgeLikeMapper extends BaseMapper<KnowledgeLike> {
}
