/*
 * Records likes of knowledge items by account and answers like queries over KnowledgeLike rows,
 * using the MyBatis-Plus generic service. logLike replaces any earlier like row for the same item
 * and account with a fresh one. The new row is stamped with the current time and the logged-in
 * user. It then fires an asynchronous event so the item's statistics are refreshed. The count,
 * check and removal methods filter on the knowledgeId and accountId columns shared through
 * KnowledgeInteract.
 */
package com.selbelor.modules.knowledge.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.event.AsyncEventNotifier;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.knowledge.entity.KnowledgeInteract;
import com.selbelor.modules.knowledge.entity.KnowledgeLike;
import com.selbelor.modules.knowledge.event.SupplierAsyncEventType;
import com.selbelor.modules.knowledge.mapper.KnowledgeLikeMapper;
import com.selbelor.modules.knowledge.service.KnowledgeLikeService;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class KnowledgeLikeServiceImpl extends ServiceImpl<KnowledgeLikeMapper, KnowledgeLike> implements KnowledgeLikeService {

    @Override
    public boolean checkIfExists(String knowledgeId, String accountId) {
        LambdaQueryWrapper<KnowledgeLike> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeInteract::getAccountId, accountId).eq(KnowledgeInteract::getKnowledgeId, knowledgeId);
        return baseMapper.selectCount(wrapper) > 0;
    }

    @Override
    public boolean logLike(String knowledgeId, String knowledgeTitle, String accountId) {
        //先把历史点赞的记录清除
        LambdaUpdateWrapper<KnowledgeLike> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(KnowledgeInteract::getAccountId, accountId).eq(KnowledgeInteract::getKnowledgeId, knowledgeId);
        // Deleting first means a repeat like refreshes the row instead of adding a second one, as
        // long as accountId is the logged-in user's id. delete accepts the update wrapper because
        // only its conditions are used.
        baseMapper.delete(wrapper);
        //生成最新点赞记录
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        KnowledgeLike like = new KnowledgeLike();
        like.setKnowledgeId(knowledgeId);
        like.setCreateTime(new Date());
        like.setKnowledgeId(knowledgeId);
        like.setKnowledgeTitle(knowledgeTitle);
        like.setAccountId(loginUser.getId());
        // createBy joins the tenant account and the sub-account with an underscore; for example,
        // 100000 and 1001 give 100000_1001.
        like.setCreateBy(loginUser.getElsAccount() + "_" + loginUser.getSubAccount());

        baseMapper.insert(like);

        //通知刷新知识统计量
        AsyncEventNotifier.notify(knowledgeId, SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
        return false;
    }

    @Override
    public long countKnowledge(String dataId) {
        LambdaQueryWrapper<KnowledgeLike> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeInteract::getKnowledgeId, dataId);
        return baseMapper.selectCount(wrapper);
    }

    @Override
    public List<String> check(List<String> ids) {
        // A null or empty id list returns a new empty list without querying.
        if (CollectionUtil.isEmpty(ids)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<KnowledgeLike> wrapper = Wrappers.lambdaQuery();
        // Scoped to the logged-in user, so this returns those ids from the given list that the
        // user has liked.
        wrapper.in(KnowledgeInteract::getKnowledgeId, ids).eq(KnowledgeInteract::getAccountId, SysUtil.getLoginUser().getId());
        wrapper.select(KnowledgeInteract::getKnowledgeId);
        List<KnowledgeLike> list = baseMapper.selectList(wrapper);
        return list.stream().map(KnowledgeInteract::getKnowledgeId).collect(Collectors.toList());
    }

    @Override
    public void removeLike(String knowledgeId, String userId) {
        LambdaQueryWrapper<KnowledgeLike> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeInteract::getKnowledgeId, knowledgeId)
                .eq(KnowledgeInteract::getAccountId, userId);
        // Removes every like row for the pair. Unlike logLike, this method sends no refresh event.
        baseMapper.delete(wrapper);
    }
}
