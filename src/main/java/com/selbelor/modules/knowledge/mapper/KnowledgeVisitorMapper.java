/*
 * MyBatis-Plus mapper giving KnowledgeVisitor records only inherited BaseMapper CRUD.
 */
package com.selbelor.modules.knowledge.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeVisitor;

public interface KnowledgeVisitorMapper  extends BaseMapper<KnowledgeVisitor> {

}
