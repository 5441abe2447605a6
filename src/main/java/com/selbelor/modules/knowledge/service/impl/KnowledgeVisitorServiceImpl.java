/*
 * Logs account visits to knowledge items and counts them over KnowledgeVisitor rows, using the
 * MyBatis-Plus generic service. logVisitor works as a replace. It deletes the earlier visit row
 * for the item and account, then inserts a new one. The new row copies the item's id, title and
 * thumbnail from the KnowledgeBase, plus the logged-in user's identity. It then fires an
 * asynchronous refresh of the item's statistics. Lookups filter on the knowledgeId and accountId
 * columns shared through KnowledgeInteract.
 */
package com.selbelor.modules.knowledge.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.event.AsyncEventNotifier;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeInteract;
import com.selbelor.modules.knowledge.entity.KnowledgeVisitor;
import com.selbelor.modules.knowledge.event.SupplierAsyncEventType;
import com.selbelor.modules.knowledge.mapper.KnowledgeVisitorMapper;
import com.selbelor.modules.knowledge.service.KnowledgeVisitorService;

import java.util.Date;

import org.springframework.stereotype.Service;

@Service
public class KnowledgeVisitorServiceImpl extends ServiceImpl<KnowledgeVisitorMapper, KnowledgeVisitor> implements KnowledgeVisitorService {

    @Override
    public boolean checkIfExists(String knowledgeId, String accountId) {
        LambdaQueryWrapper<KnowledgeVisitor> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeInteract::getAccountId, accountId).eq(KnowledgeInteract::getKnowledgeId, knowledgeId);
        return baseMapper.selectCount(wrapper) > 0;
    }

    @Override
    public boolean logVisitor(KnowledgeBase base, String accountId) {
        //先把历史访问的记录清除
        LambdaUpdateWrapper<KnowledgeVisitor> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(KnowledgeInteract::getAccountId, accountId).eq(KnowledgeInteract::getKnowledgeId, base.getId());
        // Deleting first keeps only the latest visit per item for an account, not a full history,
        // as long as accountId is the logged-in user's id.
        baseMapper.delete(wrapper);
        //生成最新访问记录
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        KnowledgeVisitor visitor = new KnowledgeVisitor();
        visitor.setKnowledgeId(base.getId());
        visitor.setCreateTime(new Date());
        visitor.setKnowledgeTitle(base.getKnowledgeTitle());
        visitor.setAccountId(loginUser.getId());
        // createBy joins the tenant account and the sub-account with an underscore, as in logLike.
        visitor.setCreateBy(loginUser.getElsAccount() + "_" + loginUser.getSubAccount());
        // The title and thumbnail are copied at visit time, so the row keeps them even if the item
        // changes later.
        visitor.setKnowledgeThumbnail(base.getKnowledgeThumbnail());
        baseMapper.insert(visitor);

        //通知刷新知识统计量
        AsyncEventNotifier.notify(base.getId(), SupplierAsyncEventType.KNOWLEDGE_VOLUME_REFRESH);
        return false;
    }

    @Override
    public long countKnowledge(String dataId) {
        LambdaQueryWrapper<KnowledgeVisitor> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeInteract::getKnowledgeId, dataId);
        // Since earlier visit rows are deleted, this counts the remaining rows per visiting
        // account, not every visit ever made.
        return baseMapper.selectCount(wrapper);
    }

}
