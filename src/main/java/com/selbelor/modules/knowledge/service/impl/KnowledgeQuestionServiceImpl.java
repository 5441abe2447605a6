/*
 * Saves, updates, deletes, publishes and pages knowledge questions on top of the project's
 * BaseServiceImpl. Updates work by primary key and treat a zero row count as stale data, throwing
 * a translated error. publish sets the status to PUBLISH and then goes through that same update,
 * so it shares the check. Deletion is limited to the current tenant. The two paging methods pass
 * the logged-in user's elsAccount to separate mapper queries for the purchase side and the sale
 * side.
 */
package com.selbelor.modules.knowledge.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.knowledge.entity.KnowledgeQuestion;
import com.selbelor.modules.knowledge.enumerate.KnowledgeStatusEnum;
import com.selbelor.modules.knowledge.mapper.KnowledgeQuestionMapper;
import com.selbelor.modules.knowledge.service.KnowledgeQuestionService;

import org.springframework.stereotype.Service;

@Service
public class KnowledgeQuestionServiceImpl extends BaseServiceImpl<KnowledgeQuestionMapper, KnowledgeQuestion> implements KnowledgeQuestionService {

    @Override
    public void saveKnowledgeQuestion(KnowledgeQuestion question) {
        baseMapper.insert(question);
    }

    @Override
    public void updateKnowledgeQuestion(KnowledgeQuestion question) {
        int count = baseMapper.updateById(question);
        // updateById returns the number of rows changed. Zero means no row matched, so the caller
        // has to reload before submitting again.
        if (count == 0) {
            // The message asks the user to refresh and submit the change again.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    @Override
    public void delKnowledgeQuestion(String id) {
        LambdaUpdateWrapper<KnowledgeQuestion> updateWrapper = Wrappers.lambdaUpdate();
        // Because elsAccount must match the tenant from TenantContext, an id that belongs to
        // another tenant deletes nothing and raises no error.
        updateWrapper.eq(KnowledgeQuestion::getId, id).eq(KnowledgeQuestion::getElsAccount, TenantContext.getTenant());
        baseMapper.delete(updateWrapper);
    }

    @Override
    public void publish(KnowledgeQuestion question) {
        // The status is set on the passed object before the update, so the caller's instance shows
        // PUBLISH even if the update then throws.
        question.setStatus(KnowledgeStatusEnum.PUBLISH.getValue());
        updateKnowledgeQuestion(question);
    }

    @Override
    public IPage<KnowledgeQuestion> pagePurchaseQuestion(Page<KnowledgeQuestion> page, QueryWrapper<KnowledgeQuestion> queryWrapper) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // The logged-in user's elsAccount is handed to the purchase-side query along with the
        // caller's wrapper.
        IPage<KnowledgeQuestion> pagePurchaseQuestion = baseMapper.pagePurchaseQuestion(page, queryWrapper, loginUser.getElsAccount());
        return pagePurchaseQuestion;
    }

    @Override
    public IPage<KnowledgeQuestion> pageSaleQuestion(Page<KnowledgeQuestion> page, QueryWrapper<KnowledgeQuestion> queryWrapper) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Same pattern as the purchase page, but it uses the sale-side mapper query.
        IPage<KnowledgeQuestion> pageSaleQuestion = baseMapper.pageSaleQuestion(page, queryWrapper, loginUser.getElsAccount());
        return pageSaleQuestion;
    }

}
