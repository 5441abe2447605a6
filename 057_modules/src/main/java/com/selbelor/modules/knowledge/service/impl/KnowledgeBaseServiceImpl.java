/*
 * Manages knowledge-base entries for the current tenant: creating, updating, publishing, deleting
 * and freezing them, setting their visitor permission and catalogue, and passing list, page and
 * count queries to KnowledgeBaseMapper with the logged-in user's account data. The write paths
 * follow one pattern. They validate the visitor-permission value, clear the entry's per-account
 * permission rows and attachments, write the entry row, and then write permissions and attachments
 * again. Attachments are stored through an RPC service keyed by the entry id as head id, and
 * permission rows are batch-saved through KnowledgeAccountPermService. Catalogue assignment is
 * split between the entry's own catalogue column and KnowledgeBaseCatalogue rows kept per tenant.
 * Several queries pick an admin variant of the mapper call when the admin flag is "1".
 */
package com.selbelor.modules.knowledge.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.knowledge.dto.KnowledgeCatalogueDTO;
import com.selbelor.modules.knowledge.dto.KnowledgePermDTO;
import com.selbelor.modules.knowledge.entity.KnowledgeAccountPerm;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeBaseCatalogue;
import com.selbelor.modules.knowledge.entity.KnowledgeCollect;
import com.selbelor.modules.knowledge.entity.KnowledgeInteract;
import com.selbelor.modules.knowledge.entity.KnowledgeVisitor;
import com.selbelor.modules.knowledge.enumerate.KnowledgeClassificationStatus;
import com.selbelor.modules.knowledge.enumerate.KnowledgeStatusEnum;
import com.selbelor.modules.knowledge.enumerate.KnowledgeVisitorPermEnum;
import com.selbelor.modules.knowledge.mapper.KnowledgeAccountPermMapper;
import com.selbelor.modules.knowledge.mapper.KnowledgeBaseCatalogueMapper;
import com.selbelor.modules.knowledge.mapper.KnowledgeBaseMapper;
import com.selbelor.modules.knowledge.mapper.KnowledgeCollectMapper;
import com.selbelor.modules.knowledge.mapper.KnowledgeVisitorMapper;
import com.selbelor.modules.knowledge.service.KnowledgeAccountPermService;
import com.selbelor.modules.knowledge.service.KnowledgeBaseCatalogueService;
import com.selbelor.modules.knowledge.service.KnowledgeBaseService;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseListVo;
import com.selbelor.modules.knowledge.vo.KnowledgeBaseVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Every KnowledgeBase read and write here goes through baseMapper, which comes from
 * BaseServiceImpl.
 */
@Service
public class KnowledgeBaseServiceImpl extends BaseServiceImpl<KnowledgeBaseMapper, KnowledgeBase> implements KnowledgeBaseService {

    /**
     * This mapper is used here only to delete permission rows; new permission rows are inserted
     * through KnowledgeAccountPermService in saveKnowledgePerm.
     */
    @Autowired
    private KnowledgeAccountPermMapper purchaseKnowledgeAccountPermMapper;

    /**
     * This mapper reads and writes KnowledgeBaseCatalogue rows. Each row ties an entry id and an
     * account to a catalogue, with classifier and classification time.
     */
    @Autowired
    private KnowledgeBaseCatalogueMapper knowledgeBaseCatalogueMapper;

    @Autowired
    private BaseRpcService baseRpcService;

    /**
     * Entry attachments are inserted in batch and deleted by main id through this service, always
     * keyed by the entry id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Used only by delPurchaseKnowledgeBase, to drop collect rows of a deleted entry.
     */
    @Autowired
    private KnowledgeCollectMapper knowledgeCollectMapper;

    /**
     * Used only by delPurchaseKnowledgeBase, to drop visitor rows of a deleted entry.
     */
    @Autowired
    private KnowledgeVisitorMapper knowledgeVisitorMapper;

    /**
     * Creates an entry. Both permission checks run before any write, so a rejected request stores
     * nothing. The entry is inserted first because the permission rows and attachments that follow
     * are keyed by purchaseKnowledgeBase.getId().
     */
    @Override
    @SrmTransaction
    public void savePurchaseKnowledgeBase(KnowledgeBase purchaseKnowledgeBase) {
        // A null result from build means the stored value matches no known permission. The error
        // message appends the raw value so the caller can see what was sent.
        KnowledgeVisitorPermEnum permEnum = KnowledgeVisitorPermEnum.build(purchaseKnowledgeBase.getVisitorPerm());
        if (null == permEnum) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAPJLmAbWR_2010dd9d", "不存在当前资料查看权限值") + ":" + purchaseKnowledgeBase.getVisitorPerm());
        }
        // Custom visibility needs at least one account: IN_CUSTOM or OUT_CUSTOM with a null or
        // empty account list is rejected. Any other valid value accepts an empty list, and then
        // saveKnowledgePerm writes no rows.
        boolean permCheck = (KnowledgeVisitorPermEnum.IN_CUSTOM.getValue().equals(purchaseKnowledgeBase.getVisitorPerm()) ||
                KnowledgeVisitorPermEnum.OUT_CUSTOM.getValue().equals(purchaseKnowledgeBase.getVisitorPerm())) && CollectionUtils.isEmpty(purchaseKnowledgeBase.getVisitorPermElsAccount());
        if (permCheck) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWiFJLjCQbW_3d58317a", "请先选择资料的访问权限"));
        }
        baseMapper.insert(purchaseKnowledgeBase);
        saveKnowledgePerm(Collections.singletonList(purchaseKnowledgeBase.getId()), purchaseKnowledgeBase.getVisitorPermElsAccount());
        saveAttachment(purchaseKnowledgeBase, purchaseKnowledgeBase.getAttachmentList());
    }

    /**
     * Builds a new catalogue row for the entry. The row copies the entry's update user and update
     * time as classifier and classification time, starts dataVersion at 0, marks the status
     * BEEN_CLASSIFIED, and takes catalogue and account from the entry. Its only caller is
     * updateKnowledgeBaseCatalogue, when no row exists yet.
     */
    private void saveKnowledgeBaseCatalogue(KnowledgeBase purchaseKnowledgeBase) {
        KnowledgeBaseCatalogue baseCatalogue = new KnowledgeBaseCatalogue();
        baseCatalogue.setKnowledgeId(purchaseKnowledgeBase.getId());
        baseCatalogue.setClassificationBy(purchaseKnowledgeBase.getUpdateBy());
        baseCatalogue.setClassificationTime(purchaseKnowledgeBase.getUpdateTime());
        baseCatalogue.setDataVersion(0);
        baseCatalogue.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
        baseCatalogue.setSaleKnowledgeCatalogue(purchaseKnowledgeBase.getKnowledgeCatalogue());
        baseCatalogue.setElsAccount(purchaseKnowledgeBase.getElsAccount());
        knowledgeBaseCatalogueMapper.insert(baseCatalogue);
    }

    /**
     * Attaches every incoming attachment to this entry. Id and audit fields are cleared so each
     * one is written as a new record, head id is set to the entry id, and SysUtil.setSysParam
     * fills system parameters from the entry. A null or empty list writes nothing.
     */
    private void saveAttachment(KnowledgeBase purchaseKnowledgeBase, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                //外键设置
                entity.setCreateTime(null);
                entity.setId(null);
                entity.setCreateBy(null);
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                entity.setHeadId(purchaseKnowledgeBase.getId());
                SysUtil.setSysParam(entity, purchaseKnowledgeBase);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }

    /**
     * Updates an entry using the same validation as create. It then deletes all permission rows
     * and attachments for the id, saves the new permissions, updates the row and adds the
     * attachments back. The deletes and the new permissions are written before the row update is
     * checked, so they have already run when a zero count raises the stale-data error.
     */
    @Override
    public void updatePurchaseKnowledgeBase(KnowledgeBase purchaseKnowledgeBase) {
        KnowledgeVisitorPermEnum permEnum = KnowledgeVisitorPermEnum.build(purchaseKnowledgeBase.getVisitorPerm());
        if (null == permEnum) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAPJLmAbWR_2010dd9d", "不存在当前资料查看权限值") + ":" + purchaseKnowledgeBase.getVisitorPerm());
        }
        boolean permCheck = (KnowledgeVisitorPermEnum.IN_CUSTOM.getValue().equals(purchaseKnowledgeBase.getVisitorPerm()) ||
                KnowledgeVisitorPermEnum.OUT_CUSTOM.getValue().equals(purchaseKnowledgeBase.getVisitorPerm())) && CollectionUtils.isEmpty(purchaseKnowledgeBase.getVisitorPermElsAccount());
        if (permCheck) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWiFJLjCQbW_3d58317a", "请先选择资料的访问权限"));
        }
        removeKnowledgePerm(purchaseKnowledgeBase.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseKnowledgeBase.getId());
        saveKnowledgePerm(Collections.singletonList(purchaseKnowledgeBase.getId()), purchaseKnowledgeBase.getVisitorPermElsAccount());
        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        // The row must match both the id and the elsAccount carried by the entity. A missing row,
        // or a row under another account, gives a count of 0.
        wrapper.eq(KnowledgeBase::getId, purchaseKnowledgeBase.getId()).eq(KnowledgeBase::getElsAccount, purchaseKnowledgeBase.getElsAccount());
        int count = baseMapper.update(purchaseKnowledgeBase, wrapper);
        // Zero updated rows is reported to the caller as stale data that should be refreshed and
        // resubmitted.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // Attachments are added back last, after the old set was removed by main id. The stored
        // set therefore equals the request's list, and an empty list leaves the entry without
        // attachments.
        saveAttachment(purchaseKnowledgeBase, purchaseKnowledgeBase.getAttachmentList());
    }

    /**
     * Inserts or updates the current tenant's catalogue row for one entry. It looks up at most one
     * row by tenant and entry id. If none exists it delegates to saveKnowledgeBaseCatalogue.
     * Otherwise it overwrites classifier, classification time and catalogue from the entry and
     * updates that row by id.
     */
    private void updateKnowledgeBaseCatalogue(KnowledgeBase purchaseKnowledgeBase) {
        LambdaQueryWrapper<KnowledgeBaseCatalogue> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeBaseCatalogue::getElsAccount, TenantContext.getTenant()).
                eq(KnowledgeBaseCatalogue::getKnowledgeId, purchaseKnowledgeBase.getId()).last(" limit 1");
        // The appended "limit 1" returns at most one row, so selectOne is not given several
        // matches even if duplicate rows exist for the same tenant and entry.
        KnowledgeBaseCatalogue catalogue = knowledgeBaseCatalogueMapper.selectOne(wrapper);
        if (null == catalogue) {
            saveKnowledgeBaseCatalogue(purchaseKnowledgeBase);
            return;
        }
        catalogue.setClassificationBy(purchaseKnowledgeBase.getUpdateBy());
        catalogue.setClassificationTime(purchaseKnowledgeBase.getUpdateTime());
        catalogue.setSaleKnowledgeCatalogue(purchaseKnowledgeBase.getKnowledgeCatalogue());
        knowledgeBaseCatalogueMapper.updateById(catalogue);
    }

    /**
     * Deletes one entry of the current tenant. Only when a row was actually removed does it delete
     * the dependents: the attachments, this tenant's catalogue rows for the entry, and all collect
     * and visitor rows for the entry id. An unknown id, or one owned by another tenant, returns
     * quietly and leaves every dependent table untouched.
     */
    @Override
    public void delPurchaseKnowledgeBase(String id) {
        LambdaUpdateWrapper<KnowledgeBase> delete = Wrappers.lambdaUpdate();
        delete.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant()).
                eq(KnowledgeBase::getId, id);
        // The delete count gates the cleanup. A row count of 0 means the entry was not this
        // tenant's or no longer exists.
        int row = baseMapper.delete(delete);
        if (row <= 0) {
            return;
        }
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        LambdaUpdateWrapper<KnowledgeBaseCatalogue> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(KnowledgeBaseCatalogue::getKnowledgeId, id).eq(KnowledgeBaseCatalogue::getElsAccount, TenantContext.getTenant());
        knowledgeBaseCatalogueMapper.delete(wrapper);
        LambdaUpdateWrapper<KnowledgeCollect> collect = Wrappers.lambdaUpdate();
        LambdaUpdateWrapper<KnowledgeVisitor> visitor = Wrappers.lambdaUpdate();
        // Both wrappers filter on the knowledge id through the getter declared on
        // KnowledgeInteract. They have no account condition, so interaction rows of every account
        // for this entry are removed.
        collect.eq(KnowledgeInteract::getKnowledgeId, id);
        visitor.eq(KnowledgeInteract::getKnowledgeId, id);
        knowledgeCollectMapper.delete(collect);
        knowledgeVisitorMapper.delete(visitor);
    }

    /**
     * Removes in one statement the current tenant's entry rows whose id is in idList. This path
     * deletes only from the entry table; attachments, permissions, catalogue rows and interactions
     * are handled only by delPurchaseKnowledgeBase.
     */
    @Override
    public void delBatchPurchaseKnowledgeBase(List<String> idList) {
        LambdaUpdateWrapper<KnowledgeBase> delete = Wrappers.lambdaUpdate();
        delete.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant()).
                in(KnowledgeBase::getId, idList);
        baseMapper.delete(delete);
    }

    /**
     * The sale-side catalogue page is scoped by the login account alone.
     */
    @Override
    public Page<KnowledgeBaseVo> pageSaleKnowledgeByCatalogue(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase knowledgeBase) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.pageSaleKnowledgeByCatalogue(page, knowledgeBase, queryWrapper, loginUser.getElsAccount());
    }

    /**
     * When the admin flag is "1" the admin query is used, otherwise the regular one. Both receive
     * the account, a combined key and the sub account. The key is elsAccount + "_" + subAccount,
     * so account "100000" with sub account "1001" gives "100000_1001".
     */
    @Override
    public Page<KnowledgeBaseVo> pagePurchaseKnowledgeByCatalogue(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase> queryWrapper, KnowledgeBase knowledgeBase) {
        LoginUser loginUser = SysUtil.getLoginUser();
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.pagePurchaseListByCatalogueAdmin(page, knowledgeBase, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
        }
        return baseMapper.pagePurchaseListByCatalogue(page, knowledgeBase, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    /**
     * Publishes an entry. It runs the same validation and permission and attachment reset as
     * update, sets status PUBLISH, updates by id and adds the attachments back. The method runs in
     * a Spring transaction that rolls back on any Exception, so the stale-data error undoes the
     * permission and attachment deletes made before it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void publish(KnowledgeBase purchaseKnowledgeBase) {
        KnowledgeVisitorPermEnum permEnum = KnowledgeVisitorPermEnum.build(purchaseKnowledgeBase.getVisitorPerm());
        if (null == permEnum) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAPJLmAbWR_2010dd9d", "不存在当前资料查看权限值") + ":" + purchaseKnowledgeBase.getVisitorPerm());
        }
        boolean permCheck = (KnowledgeVisitorPermEnum.IN_CUSTOM.getValue().equals(purchaseKnowledgeBase.getVisitorPerm()) ||
                KnowledgeVisitorPermEnum.OUT_CUSTOM.getValue().equals(purchaseKnowledgeBase.getVisitorPerm())) && CollectionUtils.isEmpty(purchaseKnowledgeBase.getVisitorPermElsAccount());
        if (permCheck) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWiFJLjCQbW_3d58317a", "请先选择资料的访问权限"));
        }
        removeKnowledgePerm(purchaseKnowledgeBase.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseKnowledgeBase.getId());
        saveKnowledgePerm(Collections.singletonList(purchaseKnowledgeBase.getId()), purchaseKnowledgeBase.getVisitorPermElsAccount());
        // The status is set on the entity before updateById, so one write stores both the edited
        // fields and PUBLISH. This update matches by id only, with no account condition.
        purchaseKnowledgeBase.setStatus(KnowledgeStatusEnum.PUBLISH.getValue());
        int count = baseMapper.updateById(purchaseKnowledgeBase);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        saveAttachment(purchaseKnowledgeBase, purchaseKnowledgeBase.getAttachmentList());
    }

    @Override
    public KnowledgeBase querySaleById(String id) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.querySaleById(TenantContext.getTenant(), id, loginUser.getElsAccount());
    }

    /**
     * Deletes every permission row of one entry by knowledge id alone, whatever account each row
     * grants.
     */
    private void removeKnowledgePerm(String knowledgeId) {
        LambdaQueryWrapper<KnowledgeAccountPerm> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeAccountPerm::getKnowledgeId, knowledgeId);
        purchaseKnowledgeAccountPermMapper.delete(wrapper);
    }

    /**
     * List form of removeKnowledgePerm, used by settingVisitorPerm to clear several entries in one
     * delete.
     */
    private void removeKnowledgePerms(List<String> knowledgeId) {
        LambdaQueryWrapper<KnowledgeAccountPerm> wrapper = Wrappers.lambdaQuery();
        wrapper.in(KnowledgeAccountPerm::getKnowledgeId, knowledgeId);
        purchaseKnowledgeAccountPermMapper.delete(wrapper);
    }

    /**
     * Writes one permission row for each pair of a distinct entry id and an account. For example,
     * ids [A, A, B] and accounts [x, y] become [A, B] and produce (A,x), (A,y), (B,x) and (B,y). A
     * null or empty account list returns before anything is written. Duplicate accounts are not
     * removed.
     */
    private void saveKnowledgePerm(List<String> knowledgeIds, List<String> account) {
        if (CollectionUtil.isEmpty(account)) {
            return;
        }
        knowledgeIds = knowledgeIds.stream().distinct().collect(Collectors.toList());
        List<KnowledgeAccountPerm> accountPerms = Lists.newArrayList();
        for (String knowledgeId : knowledgeIds) {
            accountPerms.addAll(account.stream().map(elsAccount -> new KnowledgeAccountPerm(knowledgeId, elsAccount)).collect(Collectors.toList()));
        }
        // The permission service is looked up from the Spring context when the method runs, not
        // injected as a field, and its saveBatch writes all rows together.
        KnowledgeAccountPermService bean = SpringContextUtils.getBean(KnowledgeAccountPermService.class);
        bean.saveBatch(accountPerms);
    }

    /**
     * Sale-side entry page. It passes the login account and the department code, and uses the
     * admin query when the admin flag is "1".
     */
    @Override
    public IPage<KnowledgeBase> pageSaleBase(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // emptyToDefault turns a null or empty org code into "", so the mapper always gets a
        // non-null department code.
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.pageSaleBaseAdmin(page, queryWrapper, loginUser.getElsAccount(), deptCode);
        }
        return baseMapper.pageSaleBase(page, queryWrapper, loginUser.getElsAccount(), deptCode);
    }

    /**
     * Purchase-side entry page. It passes the account, the combined "account_subAccount" key, the
     * sub account and the department code, with an admin variant.
     */
    @Override
    public IPage<KnowledgeBase> pagePurchaseBase(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.pagePurchaseBaseAdmin(page, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
        }
        return baseMapper.pagePurchaseBase(page, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
    }

    /**
     * Purchase-side list with no admin branch and no department code, scoped only by account,
     * combined key and sub account.
     */
    @Override
    public List<KnowledgeBase> listPurchaseBase(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.listPurchaseBase(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    /**
     * List used for counting. It follows the pattern of pagePurchaseBase: admin variant on flag
     * "1", department code defaulting to "".
     */
    @Override
    public List<KnowledgeBase> listPurchaseBaseToCount(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.listPurchaseBaseAdminCount(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
        }
        return baseMapper.listPurchaseBaseToCount(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
    }

    /**
     * Sale-side list scoped by the login account only.
     */
    @Override
    public List<KnowledgeBase> listSaleBase(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.listSaleBase(queryWrapper, loginUser.getElsAccount());
    }

    /**
     * Sale-side counting list, with an admin variant chosen by the same flag check.
     */
    @Override
    public List<KnowledgeBase> listSaleBaseToCount(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.listSaleBaseAdminToCount(queryWrapper, loginUser.getElsAccount());
        }
        return baseMapper.listSaleBaseToCount(queryWrapper, loginUser.getElsAccount());
    }

    /**
     * Conditional status change from PUBLISH to FROZEN for the current tenant. An entry in any
     * other status, or an unknown id, matches no row and the call returns without error. An empty
     * entity is passed, so the new status comes from the wrapper's set clause.
     */
    @Override
    public void freeze(String id) {
        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(KnowledgeBase::getStatus, KnowledgeStatusEnum.PUBLISH.getValue())
                .eq(BaseEntity::getId, id);
        wrapper.set(KnowledgeBase::getStatus, KnowledgeStatusEnum.FROZEN.getValue());
        baseMapper.update(new KnowledgeBase(), wrapper);
    }

    /**
     * Reverse of freeze: only a FROZEN entry of the current tenant returns to PUBLISH, and any
     * other state is left unchanged without error.
     */
    @Override
    public void thaw(String id) {
        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(KnowledgeBase::getStatus, KnowledgeStatusEnum.FROZEN.getValue())
                .eq(BaseEntity::getId, id);
        wrapper.set(KnowledgeBase::getStatus, KnowledgeStatusEnum.PUBLISH.getValue());
        baseMapper.update(new KnowledgeBase(), wrapper);
    }

    /**
     * Moves an entry in any status other than NEW to CANCEL, including frozen or already-cancelled
     * entries. NEW entries and other tenants' entries match no row.
     */
    @Override
    public void cancel(String id) {
        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .ne(KnowledgeBase::getStatus, KnowledgeStatusEnum.NEW.getValue())
                .eq(BaseEntity::getId, id);
        wrapper.set(KnowledgeBase::getStatus, KnowledgeStatusEnum.CANCEL.getValue());
        baseMapper.update(new KnowledgeBase(), wrapper);
    }

    /**
     * Purchase-side visitor count. Like the visitor, comment page and list methods below, it
     * passes the account, the combined key and the sub account with no admin branch.
     */
    @Override
    public long countPurchaseBaseVisitor(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.countPurchaseBaseVisitor(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    @Override
    public Page<KnowledgeVisitor> pagePurchaseBaseVisitor(Page<KnowledgeVisitor> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.pagePurchaseBaseVisitor(page, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    @Override
    public long countPurchaseBaseComment(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.countPurchaseBaseComment(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    @Override
    public Page<KnowledgeBaseListVo> pagePurchaseBaseComment(Page<KnowledgeBaseListVo> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.pagePurchaseBaseComment(page, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    /**
     * Sale-side comment count scoped by the login account only.
     */
    @Override
    public long countSaleBaseComment(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.countSaleBaseComment(queryWrapper, loginUser.getElsAccount());
    }

    @Override
    public Page<KnowledgeBaseListVo> pageSaleBaseComment(Page<KnowledgeBaseListVo> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.pageSaleBaseComment(page, queryWrapper, loginUser.getElsAccount());
    }

    /**
     * Lists entries under one catalogue for the login user. It passes the account and the combined
     * "account_subAccount" key.
     */
    @Override
    public List<KnowledgeBase> listSaleBaseByCatalogueId(String catalogueId) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.listSaleBaseByCatalogueId(catalogueId, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount());
    }

    /**
     * Sets one visitor permission on many entries inside a transaction. It validates as on the
     * single-entry paths, replaces all permission rows of the given ids with the new account
     * pairs, and writes the visitorPerm column. Permission rows are deleted and inserted by id
     * alone, while the column update is limited to the current tenant's entries.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void settingVisitorPerm(KnowledgePermDTO knowledgePermDTO) {
        List<String> knowledgeIds = knowledgePermDTO.getKnowledgeId();
        String visitorPerm = knowledgePermDTO.getVisitorPerm();
        List<String> visitorPermElsAccount = knowledgePermDTO.getVisitorPermElsAccount();
        KnowledgeVisitorPermEnum permEnum = KnowledgeVisitorPermEnum.build(visitorPerm);
        if (null == permEnum) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAPJLmAbWR_2010dd9d", "不存在当前资料查看权限值") + ":" + visitorPerm);
        }
        boolean permCheck = (KnowledgeVisitorPermEnum.IN_CUSTOM.getValue().equals(visitorPerm) || KnowledgeVisitorPermEnum.OUT_CUSTOM.getValue().equals(visitorPerm)) && CollectionUtils.isEmpty(visitorPermElsAccount);
        if (permCheck) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWiFJLjCQbW_3d58317a", "请先选择资料的访问权限"));
        }
        // All old rows must be deleted before saving, or pairs from the previous setting would
        // remain beside the new ones.
        removeKnowledgePerms(knowledgeIds);
        saveKnowledgePerm(knowledgeIds, visitorPermElsAccount);
        LambdaUpdateWrapper<KnowledgeBase> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant()).in(KnowledgeBase::getId, knowledgeIds);
        updateWrapper.set(KnowledgeBase::getVisitorPerm, visitorPerm);
        // An empty entity is passed, so only visitorPerm, from the set clause, is written.
        baseMapper.update(new KnowledgeBase(), updateWrapper);
    }

    @Override
    public List<KnowledgeVisitor> listPurchaseBaseVisitor(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.listPurchaseBaseVisitor(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    @Override
    public List<KnowledgeVisitor> listSaleBaseVisitor(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        return baseMapper.listSaleBaseVisitor(queryWrapper, loginUser.getElsAccount());
    }

    /**
     * Assigns a catalogue to entries. Ids the current tenant owns get the catalogue on the entry's
     * own column. The remaining ids are classified through KnowledgeBaseCatalogue rows by
     * changeKnowbaseCatalogue. For example, with ids [A, B, C] where the tenant owns A and C, A
     * and C have their column updated and B gets or updates a catalogue row.
     */
    @Override
    public void settingCatalogue(KnowledgeCatalogueDTO catalogueDTO) {
        String knowledgeCatalogueId = catalogueDTO.getKnowledgeCatalogueId();
        // The ids are copied into a new list because removeAll is called on it later, which must
        // not change the DTO's own list.
        List<String> knowledgeId = catalogueDTO.getKnowledgeId().stream().collect(Collectors.toList());
        // entries owned by the current tenant get their own catalogue; the others are classified through KnowledgeBaseCatalogue
        LambdaQueryWrapper<KnowledgeBase> selectDb = Wrappers.lambdaQuery();
        // Only the id column is selected. The query finds which requested ids belong to the
        // current tenant.
        selectDb.select(KnowledgeBase::getId).in(BaseEntity::getId, knowledgeId).eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<KnowledgeBase> dbList = baseMapper.selectList(selectDb);
        List<String> dbIds = dbList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(dbIds)) {
            LambdaUpdateWrapper<KnowledgeBase> wrapper1 = Wrappers.lambdaUpdate();
            wrapper1.in(BaseEntity::getId, dbIds).eq(BaseEntity::getElsAccount, TenantContext.getTenant());
            wrapper1.set(KnowledgeBase::getKnowledgeCatalogue, knowledgeCatalogueId);
            baseMapper.update(new KnowledgeBase(), wrapper1);
        }
        // removeAll drops every occurrence of the owned ids. What remains are ids not owned by
        // this tenant or not present in the entry table.
        knowledgeId.removeAll(dbIds);
        if (CollectionUtil.isNotEmpty(knowledgeId)) {
            changeKnowbaseCatalogue(knowledgeId, knowledgeCatalogueId);
        }
    }

    /**
     * Purchase-side comment list. The admin variant receives no department code; the regular one
     * passes it, defaulting to "" when the org code is null or empty.
     */
    @Override
    public List<KnowledgeBaseListVo> listPurchaseBaseComment(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.listPurchaseBaseCommentAdmin(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
        }
        return baseMapper.listPurchaseBaseComment(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
    }

    @Override
    public List<KnowledgeBaseListVo> listSaleBaseComment(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUser loginUser = SysUtil.getLoginUser();
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.listSaleBaseComment(queryWrapper, loginUser.getElsAccount());
        }
        return baseMapper.listSaleBaseComment(queryWrapper, loginUser.getElsAccount());
    }

    /**
     * Sale-side catalogue assignment. The ids are de-duplicated and all of them go to per-tenant
     * catalogue rows; the entry's own column is never touched.
     */
    @Override
    public void saleSettingCatalogue(KnowledgeCatalogueDTO catalogueDTO) {
        String knowledgeCatalogueId = catalogueDTO.getKnowledgeCatalogueId();
        List<String> knowledgeId = catalogueDTO.getKnowledgeId().stream().distinct().collect(Collectors.toList());
        changeKnowbaseCatalogue(knowledgeId, knowledgeCatalogueId);
    }

    /**
     * Inserts or updates the current tenant's catalogue rows for the given ids. It loads existing
     * rows, builds a new row for each id without one, and rewrites classifier, time, status and
     * catalogue on the existing rows. Both sets are then saved in one saveOrUpdateBatch call. New
     * rows have no id and loaded rows keep theirs, which lets the batch insert some rows and
     * update others.
     */
    private void changeKnowbaseCatalogue(List<String> knowledgeId, String knowledgeCatalogueId) {
        LambdaQueryWrapper<KnowledgeBaseCatalogue> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeBaseCatalogue::getElsAccount, TenantContext.getTenant()).
                in(KnowledgeBaseCatalogue::getKnowledgeId, knowledgeId);
        List<KnowledgeBaseCatalogue> updateList = knowledgeBaseCatalogueMapper.selectList(wrapper);
        List<KnowledgeBaseCatalogue> addList = Lists.newArrayList();
        // These are the ids that already have a row. Each requested id is checked against this
        // list to decide whether a new row is needed.
        List<String> dbKnowledgeIds = updateList.stream().map(KnowledgeBaseCatalogue::getKnowledgeId).collect(Collectors.toList());
        // One timestamp is taken for the whole call, so every new and updated row gets the same
        // classification time.
        Date classificationTime = DateUtil.date();
        for (String kId : knowledgeId) {
            if (!dbKnowledgeIds.contains(kId)) {
                KnowledgeBaseCatalogue baseCatalogue = new KnowledgeBaseCatalogue();
                baseCatalogue.setKnowledgeId(kId);
                // The classifier is the login user's sub account, and the row's account is the
                // current tenant from TenantContext.
                baseCatalogue.setClassificationBy(SysUtil.getLoginUser().getSubAccount());
                baseCatalogue.setClassificationTime(classificationTime);
                baseCatalogue.setDataVersion(0);
                baseCatalogue.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
                baseCatalogue.setSaleKnowledgeCatalogue(knowledgeCatalogueId);
                baseCatalogue.setElsAccount(TenantContext.getTenant());
                addList.add(baseCatalogue);
            }
        }
        // Existing rows are changed in place. Status is set to BEEN_CLASSIFIED again, so a row in
        // any earlier classification state is marked classified under the new catalogue.
        for (KnowledgeBaseCatalogue catalogue : updateList) {
            catalogue.setClassificationBy(SysUtil.getLoginUser().getSubAccount());
            catalogue.setClassificationTime(classificationTime);
            catalogue.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
            catalogue.setSaleKnowledgeCatalogue(knowledgeCatalogueId);
        }
        addList.addAll(updateList);
        // The batch save runs only when at least one row was built or loaded.
        if (CollectionUtil.isNotEmpty(addList)) {
            KnowledgeBaseCatalogueService bean = SpringContextUtils.getBean(KnowledgeBaseCatalogueService.class);
            bean.saveOrUpdateBatch(addList);
        }

    }
}
