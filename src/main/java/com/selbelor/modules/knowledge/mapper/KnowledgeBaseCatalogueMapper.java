/*
 * MyBatis-Plus mapper for KnowledgeBaseCatalogue rows, with inherited CRUD plus one lookup by
 * account and knowledge id.
 */
package com.selbelor.modules.knowledge.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeBaseCatalogue;

import org.apache.ibatis.annotations.Param;

public interface KnowledgeBaseCatalogueMapper extends BaseMapper<KnowledgeBaseCatalogue> {

    /**
     * Returns a single entity, so the statement must match at most one row.
     */
    KnowledgeBaseCatalogue queryByKnowIdAndEslAccount(@Param("elsAccount") String elsAccount,
                                         @Param("knowId") String knowId);
}
