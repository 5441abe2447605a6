package com.selbelor.modules.knowledge.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeQuestion;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 知识库问题表
 */
public interface KnowledgeQuestionMapper extends ElsBaseMapper<KnowledgeQuestion> {

    /**
     * 根据主题状态和关键字查询代理商端所有问答信息
     *
     * @param page
     * @param queryWrapper
     * @param elsAccount
     * @return
     */
    IPage<KnowledgeQuestion> pagePurchaseQuestion(Page<KnowledgeQuestion> page,
                                                  @Param("ew") QueryWrapper<KnowledgeQuestion> queryWrapper,
                                                  @Param("elsAccount") String elsAccount);

    /**
     * 根据主题状态和关键字查询代理运营端所有问答信息
     *
     * @param page
     * @param queryWrapper
     * @param elsAccount
     * @return
     */
    IPage<KnowledgeQuestion> pageSaleQuestion(Page<KnowledgeQuestion> page,
                                              @Param("ew") QueryWrapper<KnowledgeQuestion> queryWrapper,
                                              @Param("elsAccount") String elsAccount
    );
}
