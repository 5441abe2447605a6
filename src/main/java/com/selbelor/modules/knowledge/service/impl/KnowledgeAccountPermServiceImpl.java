/*
 * Provides generic CRUD for permission rows that link accounts to knowledge ids, plus one lookup
 * that lists the accounts linked to a given knowledge id.
 */
package com.selbelor.modules.knowledge.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.knowledge.entity.KnowledgeAccountPerm;
import com.selbelor.modules.knowledge.mapper.KnowledgeAccountPermMapper;
import com.selbelor.modules.knowledge.service.KnowledgeAccountPermService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * @Description: 知识库关联账号表
 */
@Service
public class KnowledgeAccountPermServiceImpl extends ServiceImpl<KnowledgeAccountPermMapper, KnowledgeAccountPerm> implements KnowledgeAccountPermService {


    @Override
    public List<String> listAccount(String id) {
        // Builds a lambda wrapper so that the column is taken from the getter reference rather
        // than written as a string.
        LambdaQueryWrapper<KnowledgeAccountPerm> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(KnowledgeAccountPerm::getKnowledgeId, id);
        // Fetches every permission row for that knowledge id in a single query.
        List<KnowledgeAccountPerm> knowledgeAccountPerms = baseMapper.selectList(queryWrapper);
        // Maps each row to its account and drops repeats, so an account linked twice appears once,
        // in the order it first came back. When no rows match, the result is an empty list.
        return knowledgeAccountPerms.stream().map(KnowledgeAccountPerm::getAccount).distinct().collect(Collectors.toList());
    }
}
