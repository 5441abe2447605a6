/*
 * Tracks which knowledge items each account has collected, using the MyBatis-Plus generic service
 * over KnowledgeCollect rows. Every query filters on the knowledgeId and accountId columns through
 * KnowledgeInteract getters, so the same column references also serve the like and visitor tables.
 * The class holds no state of its own. Each method builds a fresh lambda wrapper and hands it to
 * the mapper, and paging goes to a custom mapper query.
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
        wrapper.eq(KnowledgeInteract::getAccountId, accountId).eq(KnowledgeInteract::getKnowledgeId, knowledgeId);
        // Counts rows rather than loading them, so more than one row for the same pair still
        // yields true.
        return baseMapper.selectCount(wrapper) > 0;
    }

    @Override
    public long countKnowledge(String dataId) {
        LambdaQueryWrapper<KnowledgeCollect> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeInteract::getKnowledgeId, dataId);
        return baseMapper.selectCount(wrapper);
    }

    @Override
    public List<String> check(List<String> ids) {
        // A null or empty id list returns a new empty list before any query runs, so no IN clause
        // is built from an empty list.
        if (CollectionUtil.isEmpty(ids)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<KnowledgeCollect> wrapper = Wrappers.lambdaQuery();
        // Filters by the logged-in user rather than a parameter, so the result is the subset of
        // the given ids that user has collected; for ids [a, b, c] with only b collected, it
        // returns [b].
        wrapper.in(KnowledgeInteract::getKnowledgeId, ids).eq(KnowledgeInteract::getAccountId, SysUtil.getLoginUser().getId());
        // Only the knowledgeId column is selected, so the other fields of the loaded entities stay
        // unset.
        wrapper.select(KnowledgeInteract::getKnowledgeId);
        List<KnowledgeCollect> list = baseMapper.selectList(wrapper);
        return list.stream().map(KnowledgeInteract::getKnowledgeId).collect(Collectors.toList());
    }

    @Override
    public void removeCollect(String knowledgeId, String userId) {
        LambdaQueryWrapper<KnowledgeCollect> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeInteract::getKnowledgeId, knowledgeId)
                .eq(KnowledgeInteract::getAccountId, userId);
        // Deletes every row matching the pair; if nothing matches, nothing is deleted and no error
        // is raised.
        baseMapper.delete(wrapper);
    }

	@Override
	public IPage<KnowledgeCollect> collectPage(Page<KnowledgeCollect> page, QueryWrapper<KnowledgeCollect> queryWrapper, String userId) {
		// The user id is passed to the mapper next to the caller's wrapper rather than added to
		// it.
		return baseMapper.collectPage(page, queryWrapper, userId);
	}


}
