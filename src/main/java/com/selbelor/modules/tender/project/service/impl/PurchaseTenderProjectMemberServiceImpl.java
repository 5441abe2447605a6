/*
 * Manages the member list of a purchaser's tender project and answers whether the logged-in user
 * may act on a project. Saving and deleting members are limited to the project's executor,
 * identified by the pair of els account and sub-account stored on the project head; the permission
 * check accepts that executor or any listed member. The project head service is injected with
 * @Lazy, so Spring supplies a proxy that resolves the real bean on first use.
 */
package com.selbelor.modules.tender.project.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectMember;
import com.selbelor.modules.tender.project.mapper.PurchaseTenderProjectMemberMapper;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectMemberService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseTenderProjectMemberServiceImpl extends BaseServiceImpl<PurchaseTenderProjectMemberMapper, PurchaseTenderProjectMember> implements PurchaseTenderProjectMemberService {

    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /** 批量保存项目成员列表
     *
     * @param purchaseTenderProjectHead 项目主信息
     * @param purchaseTenderProjectMemberList 项目成员列表
     */
    @Override
    public void batchAdd(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectMember> purchaseTenderProjectMemberList) {
        // 删除项目下全部的成员
        baseMapper.deleteByMainId(purchaseTenderProjectHead.getId());

        // Assert.isTrue throws IllegalArgumentException with the translated message unless both
        // the account and the sub-account match the project's executor.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        Assert.isTrue(loginUser.getElsAccount().equals(purchaseTenderProjectHead.getPurchaseExecutorAccount())
                && loginUser.getSubAccount().equals(purchaseTenderProjectHead.getPurchaseExecutorSubAccount()),
                I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2", "当前账号没有权限操作！"));

        // Each member must carry head id, sub-account, type and role; its els account is always
        // overwritten with the caller's, so members are stored under the executor's company
        // account.
        if (CollectionUtil.isNotEmpty(purchaseTenderProjectMemberList)) {
            purchaseTenderProjectMemberList.stream().forEach(purchaseTenderProjectMember -> {
                Assert.hasText(purchaseTenderProjectMember.getHeadId(), I18nUtil.translate("i18n_alert_YBdIWWxOLVW_cc540f75", "项目Id不能为空！"));
                Assert.hasText(purchaseTenderProjectMember.getSubAccount(), I18nUtil.translate("i18n_field_eyxOLVW_7840a400", "账号不能为空！"));
                Assert.hasText(purchaseTenderProjectMember.getMemberType(), I18nUtil.translate("i18n_field_LjAcxOLVW_e8c00339", "成员类型不能为空！"));
                Assert.hasText(purchaseTenderProjectMember.getMemberRole(), I18nUtil.translate("i18n_field_LjKyxOLVW_c9ba00c9", "成员角色不能为空！"));
                purchaseTenderProjectMember.setElsAccount(loginUser.getElsAccount());
            });
        }
        // Together with the deletion at the start, this replaces the project's whole member list:
        // members left out of the argument are not kept.
        saveOrUpdateBatch(purchaseTenderProjectMemberList);
    }

    @Override
    public List<PurchaseTenderProjectMember> selectByMainId(String headId) {
        return baseMapper.selectByMainId(headId);
    }

    @Override
    public void delete(String id) {
        // Both the member and its project must exist, and only the project executor may delete;
        // each failed check throws IllegalArgumentException with the translated message.
        PurchaseTenderProjectMember purchaseTenderProjectMember = baseMapper.selectById(id);
        Assert.notNull(purchaseTenderProjectMember, I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在！"));
        PurchaseTenderProjectHead projectHead = purchaseTenderProjectHeadService.getById(purchaseTenderProjectMember.getHeadId());
        Assert.notNull(projectHead, I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在！"));
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        Assert.isTrue(loginUser.getElsAccount().equals(projectHead.getPurchaseExecutorAccount())
                        && loginUser.getSubAccount().equals(projectHead.getPurchaseExecutorSubAccount()),
                I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        baseMapper.deleteById(id);
    }

    /**
     * 查询当前用户是否有项目的权限
     */
    @Override
    public boolean checkProjectMemberPermission(String projectId) {
        PurchaseTenderProjectHead tenderProjectHead = purchaseTenderProjectHeadService.getById(projectId);
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Accounts are compared as "elsAccount_subAccount" keys, e.g. els account 100 with
        // sub-account 2 becomes "100_2" for the user, the executor and each member alike.
        String loginUserAccount = loginUser.getElsAccount() + "_" + loginUser.getSubAccount();
        // 如果是项目执行人的账号，可以直接通过
        if (loginUserAccount.equals(tenderProjectHead.getPurchaseExecutorAccount() + "_" + tenderProjectHead.getPurchaseExecutorSubAccount())) {
            return true;
        }
        // 项目成员，可以操作
        List<PurchaseTenderProjectMember> tenderProjectMembers = this.selectByMainId(projectId);
        if (CollectionUtil.isNotEmpty(tenderProjectMembers)) {
            // Grouping serves only the membership test; duplicate entries for one account fold
            // into a single key and do not change the answer.
            Map<String, List<PurchaseTenderProjectMember>> memberMaps = tenderProjectMembers.stream()
                    .collect(Collectors.groupingBy(x -> x.getElsAccount() + "_" + x.getSubAccount()));
            if (memberMaps.containsKey(loginUserAccount)) {
                return true;
            }
        }
        return false;
    }
}
