/*
 * MyBatis-Plus mapper giving KnowledgeAccountPerm records only the inherited BaseMapper CRUD
 * methods.
 */
package com.selbelor.modules.knowledge.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeAccountPerm;

public interface KnowledgeAccountPermMapper extends BaseMapper<KnowledgeAccountPerm> {
}
