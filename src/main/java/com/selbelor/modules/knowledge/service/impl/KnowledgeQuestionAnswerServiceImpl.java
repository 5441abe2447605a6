/*
 * Stores answers to knowledge questions and lists them by question, passing each call directly to
 * the KnowledgeQuestionAnswer mapper. Single and batch deletes work by primary key. Both list
 * methods return answers oldest first by createTime. The single-id form returns all answers to one
 * question, while the list form merges the answers to several questions into one list.
 */
package com.selbelor.modules.knowledge.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.knowledge.entity.KnowledgeQuestionAnswer;
import com.selbelor.modules.knowledge.mapper.KnowledgeQuestionAnswerMapper;
import com.selbelor.modules.knowledge.service.KnowledgeQuestionAnswerService;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class KnowledgeQuestionAnswerServiceImpl extends ServiceImpl<KnowledgeQuestionAnswerMapper, KnowledgeQuestionAnswer> implements KnowledgeQuestionAnswerService {

    @Override
    public void saveKnowledgeQuestionAnswer(KnowledgeQuestionAnswer knowledgeQuestionAnswer) {
        baseMapper.insert(knowledgeQuestionAnswer);
    }

    @Override
    public void delKnowledgeQuestionAnswer(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchKnowledgeQuestionAnswer(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<KnowledgeQuestionAnswer> listQuestionAnswerByQuestionId(String questionId) {
        LambdaQueryWrapper<KnowledgeQuestionAnswer> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeQuestionAnswer::getQuestionId, questionId);
        // Ascending createTime returns answers in the order they were posted.
        wrapper.orderByAsc(KnowledgeQuestionAnswer::getCreateTime);
        List<KnowledgeQuestionAnswer> answerList = baseMapper.selectList(wrapper);
        return answerList;
    }

    @Override
    public List<KnowledgeQuestionAnswer> listQuestionAnswerByQuestionId(List<String> questionIds) {
        // A null or empty id list returns a new empty list without querying.
        if (CollectionUtil.isEmpty(questionIds)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<KnowledgeQuestionAnswer> wrapper = Wrappers.lambdaQuery();
        wrapper.in(KnowledgeQuestionAnswer::getQuestionId, questionIds);
        // Answers to different questions come back interleaved by time, not grouped by question;
        // callers must group them by questionId.
        wrapper.orderByAsc(KnowledgeQuestionAnswer::getCreateTime);
        return baseMapper.selectList(wrapper);
    }

}
