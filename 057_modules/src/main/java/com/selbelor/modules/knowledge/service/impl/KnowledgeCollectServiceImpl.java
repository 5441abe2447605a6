/*
 * Tracks which accounts have collected which knowledge items, using rows keyed by knowledgeId and
 * accountId. These rows answer existence, count and batch-membership questions for a knowledge
 * item or user. The batch check filters a list of knowledge ids down to those the logged-in user
 * has collected, and paging is delegated to a mapper query that takes the user id.
 */
package com.selbelor.modules.knowledge.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.knowledge.entity.KnowledgeCollect;
import com.selbelor.modules.knowledge.entity.KnowledgeInteract;
import com.selbelor.modules.knowledge.mapper.KnowledgeCollectMapper;
import com.selbelor.modules.knowledge.service.KnowledgeCollectService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class KnowledgeCollectServiceImpl extends ServiceImpl<KnowledgeCollectMapper, KnowledgeCollect> implements KnowledgeCollectService {

    @Override
    public boolean checkIfExists(String knowledgeId, String accountId) {
        LambdaQueryWrapper<KnowledgeCollect> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeCollect::getAccountId ,accountId).eq(KnowledgeCollect::getKnowledgeId,knowledgeId);
        // True when at least one matching row exists, so duplicate rows still give true.
        return baseMapper.selectCount(wrapper) > 0 ;
    }

    @Override
    public Integer countKnowledge(String dataId) {
        LambdaQueryWrapper<KnowledgeCollect> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeCollect::getKnowledgeId,dataId) ;
        // Counts every collect row for the item across all accounts.
        return baseMapper.selectCount(wrapper);
    }

    @Override
    public List<String> check(List<String> ids) {
        // A null or empty list returns an empty result without querying, which also avoids an
        // empty IN clause.
        if(CollectionUtil.isEmpty(ids))
        {
            return Lists.newArrayList();
        }

        LambdaQueryWrapper<KnowledgeCollect> wrapper=Wrappers.lambdaQuery();
        wrapper.in(KnowledgeCollect::getKnowledgeId, ids).eq(KnowledgeCollect::getAccountId,SysUtil.getLoginUser().getId());
        // Only knowledgeId is selected and then read through the KnowledgeInteract getter; an id
        // appears once per matching row.
        wrapper.select(KnowledgeCollect::getKnowledgeId);
        List<KnowledgeCollect> list = baseMapper.selectList(wrapper);
        return list.stream().map(KnowledgeInteract::getKnowledgeId).collect(Collectors.toList());
    }

    @Override
    public void removeCollect(String knowledgeId,String userId) {
        LambdaQueryWrapper<KnowledgeCollect> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeCollect::getKnowledgeId ,knowledgeId).eq(KnowledgeCollect::getAccountId,userId);
        // Deletes every row for the pair, so duplicates go together; deleting a pair with no rows
        // changes nothing.
        baseMapper.delete(wrapper);
    }

    @Override
    public IPage<KnowledgeCollect> collectPage(Page<KnowledgeCollect> page, QueryWrapper<KnowledgeCollect> queryWrapper,String userId) {
        // The page, the wrapper and the user id go straight to the mapper's collectPage query.
        return baseMapper.collectPage(page,queryWrapper,userId);
    }

}
