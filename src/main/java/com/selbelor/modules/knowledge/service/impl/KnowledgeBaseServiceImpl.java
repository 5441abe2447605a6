/*
 * Manages knowledge items: their access rules, attachments, catalogue placement and status, plus
 * the paged and list queries over them. Create, edit and publish all follow the same path. They
 * check the visitor permission value, replace the account permission rows, clear and re-add the
 * attachments through an RPC service, and write the main row for one id within one account. Status
 * changes and batch settings are conditional updates built with MyBatis-Plus wrappers. Every query
 * reads the login user from SysUtil, and many pick an admin variant of the mapper method when
 * AdminFlagUtil reports "1". Tenant scoping comes from TenantContext or from the entity's own
 * elsAccount, depending on the method.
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
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
* @Description: 资料管理
 */
@Service
public class KnowledgeBaseServiceImpl extends BaseServiceImpl<KnowledgeBaseMapper, KnowledgeBase> implements KnowledgeBaseService {

    /**
     * Used only to delete permission rows by knowledge id; new permission rows are written through
     * KnowledgeAccountPermService.saveBatch instead.
     */
    @Autowired
    private KnowledgeAccountPermMapper purchaseKnowledgeAccountPermMapper;

    /**
     * Holds catalogue rows keyed by knowledge id and elsAccount; updateKnowledgeBaseCatalogue
     * reads them with selectOne, so it expects at most one row per pair.
     */
    @Autowired
    private KnowledgeBaseCatalogueMapper knowledgeBaseCatalogueMapper;

    /**
     * Used only by delPurchaseKnowledgeBase, to drop the collect rows of a deleted item.
     */
    @Autowired
    private KnowledgeCollectMapper knowledgeCollectMapper;

    /**
     * Used only by delPurchaseKnowledgeBase, to drop the visitor rows of a deleted item.
     */
    @Autowired
    private KnowledgeVisitorMapper knowledgeVisitorMapper;

    /**
     * msg: 采购方新增营销资料资料发布
     * data: {@link KnowledgeBase}
     *
     * @param base 参数
     */
    @Override
    @SrmTransaction
    public void savePurchaseKnowledgeBase(KnowledgeBase base) {
        // build maps the raw visitorPerm string to the enum, and a null result means the value
        // matches none of its members; the save stops here before any row is written, and the
        // message includes the rejected value.
        KnowledgeVisitorPermEnum permEnum = KnowledgeVisitorPermEnum.build(base.getVisitorPerm());
        if (null == permEnum) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAPJLmAbWR_2010dd9d", "不存在当前资料查看权限值") + ":" + base.getVisitorPerm());
        }

        // 保存的时候，选择了指定供应商，但是未选择供应商，提示保存失败
        boolean permCheck = (KnowledgeVisitorPermEnum.IN_CUSTOM.getValue().equals(base.getVisitorPerm())
                || KnowledgeVisitorPermEnum.OUT_CUSTOM.getValue().equals(base.getVisitorPerm()))
                && CollectionUtils.isEmpty(base.getVisitorPermElsAccount());
        // Only the two custom permissions need accounts: IN_CUSTOM or OUT_CUSTOM with a null or
        // empty account list is rejected, while any other valid value passes with an empty list
        // and then gets no permission rows at all.
        if (permCheck) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWiFJLjCQbW_3d58317a", "请先选择资料的访问权限"));
        }

        // The main row is inserted first because the permission rows and the attachments below are
        // keyed by base.getId(), which must be set by the time they are built.
        baseMapper.insert(base);

        // 保存账户权限
        saveKnowledgePerm(Collections.singletonList(base.getId()), base.getVisitorPermElsAccount());
        // 保存资料附件
        saveAttachment(base, base.getAttachmentList());
    }

    /**
     * msg: 保存资料目录
     * data: {@link KnowledgeBaseCatalogue}
     *
     * @param base 资料
     */
    private void saveKnowledgeBaseCatalogue(KnowledgeBase base) {
        // Builds the catalogue row from the item's update audit fields, so the classifier and time
        // recorded are those last written on the item, not the current login user; version starts
        // at 0 and status is always BEEN_CLASSIFIED.
        KnowledgeBaseCatalogue baseCatalogue = new KnowledgeBaseCatalogue();
        // 资料主键
        baseCatalogue.setKnowledgeId(base.getId());
        // 分类人
        baseCatalogue.setClassificationBy(base.getUpdateBy());
        // 分类日期
        baseCatalogue.setClassificationTime(base.getUpdateTime());
        // 分类版本号，默认从0开始
        baseCatalogue.setDataVersion(0);
        // 分类构造，如果存在分类，即认为已经分类，否则未分类
        baseCatalogue.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
        // 目录主键
        baseCatalogue.setSaleKnowledgeCatalogue(base.getKnowledgeCatalogue());
        // 租户
        baseCatalogue.setElsAccount(base.getElsAccount());
        // A plain insert with no existence check; updateKnowledgeBaseCatalogue calls this only
        // after finding no row for the item.
        knowledgeBaseCatalogueMapper.insert(baseCatalogue);
    }

    /**
     * msg: 保存附件
     *
     * @param base                   资料
     * @param purchaseAttachmentList 附件列表
     */
    private void saveAttachment(KnowledgeBase base, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A null or empty list writes nothing, which leaves the item with no attachments after the
        // delete that callers run beforehand.
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            // Each attachment's id and audit fields are cleared so the batch insert creates fresh
            // rows rather than reusing ids sent by the client or kept from the deleted copies;
            // headId ties every row to this item.
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                // 清空ID和创建者
                entity.setCreateTime(null);
                entity.setId(null);
                entity.setCreateBy(null);
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                entity.setHeadId(base.getId());
                // Runs after headId is set, copying shared values from the item onto each
                // attachment before the batch insert.
                SysUtil.setSysParam(entity, base);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                ((PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)).insertBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }

    /**
     * msg: 采购方营销资料编辑
     * data: {@link KnowledgeBase}
     *
     * @param base 参数
     */
    @Override
    public void updatePurchaseKnowledgeBase(KnowledgeBase base) {
        // Edit uses the same permission value and account checks as savePurchaseKnowledgeBase, so
        // an invalid request fails before the deletes below.
        KnowledgeVisitorPermEnum permEnum = KnowledgeVisitorPermEnum.build(base.getVisitorPerm());
        if (null == permEnum) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAPJLmAbWR_2010dd9d", "不存在当前资料查看权限值") + ":" + base.getVisitorPerm());
        }

        // 保存的时候，选择了指定供应商，但是未选择供应商，提示保存失败
        boolean permCheck = (KnowledgeVisitorPermEnum.IN_CUSTOM.getValue().equals(base.getVisitorPerm())
                || KnowledgeVisitorPermEnum.OUT_CUSTOM.getValue().equals(base.getVisitorPerm()))
                && CollectionUtils.isEmpty(base.getVisitorPermElsAccount());
        if (permCheck) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWiFJLjCQbW_3d58317a", "请先选择资料的访问权限"));
        }

        // 删除资料权限
        removeKnowledgePerm(base.getId());
        // 删除附件
        ((PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)).deleteByMainId(base.getId());
        // 保存账户权限
        saveKnowledgePerm(Collections.singletonList(base.getId()), base.getVisitorPermElsAccount());

        // The edit matches both the id and the item's own elsAccount, so an id that belongs to
        // another account changes no row and ends in the exception below.
        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(KnowledgeBase::getId, base.getId())
                .eq(KnowledgeBase::getElsAccount, base.getElsAccount());

        // Zero rows means the item is gone or belongs to another account, and the user is asked to
        // refresh; attachments are re-added only after the update succeeds.
        int count = baseMapper.update(base, wrapper);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // 保存资料附件
        saveAttachment(base, base.getAttachmentList());
    }

    /**
     * msg: 修改资料目录
     * data: {@link KnowledgeBaseCatalogue}
     *
     * @param base 资料参数
     */
    private void updateKnowledgeBaseCatalogue(KnowledgeBase base) {
        // Looks the row up by the tenant from TenantContext, while the insert path in
        // saveKnowledgeBaseCatalogue writes base.getElsAccount().
        LambdaQueryWrapper<KnowledgeBaseCatalogue> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeBaseCatalogue::getElsAccount, TenantContext.getTenant())
                .eq(KnowledgeBaseCatalogue::getKnowledgeId, base.getId());
        KnowledgeBaseCatalogue catalogue = knowledgeBaseCatalogueMapper.selectOne(wrapper);
        // With no existing row for this item and tenant, a new one is created at version 0.
        if (null == catalogue) {
            // 不存在分类记录时新增
            saveKnowledgeBaseCatalogue(base);
        } else {
            // An existing row keeps its dataVersion and status; only the classifier, the time and
            // the catalogue id are replaced from the item.
            catalogue.setClassificationBy(base.getUpdateBy());
            // 分类日期
            catalogue.setClassificationTime(base.getUpdateTime());
            // 目录主键
            catalogue.setSaleKnowledgeCatalogue(base.getKnowledgeCatalogue());
            // Written by primary key, using the id loaded just above.
            knowledgeBaseCatalogueMapper.updateById(catalogue);
        }
    }

    /**
     * msg: 采购方营销资料删除
     * data: {@link KnowledgeBase}
     *
     * @param id 参数
     */
    @Override
    public void delPurchaseKnowledgeBase(String id) {
        // The delete matches both the id and the current tenant, so an id from another tenant
        // removes nothing.
        LambdaUpdateWrapper<KnowledgeBase> delete = Wrappers.lambdaUpdate();
        delete.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
                .eq(KnowledgeBase::getId, id);
        int row = baseMapper.delete(delete);

        // When no main row was removed, the method returns early and the attachments, catalogue
        // row, collects and visitors are left untouched; a second call for the same id is
        // therefore a no-op.
        if (row <= 0) {
            return;
        }

        // 附表删除
        ((PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)).deleteByMainId(id);
        // 删除目录
        LambdaUpdateWrapper<KnowledgeBaseCatalogue> wrapper = Wrappers.lambdaUpdate();
        // Catalogue rows are removed only for the current tenant, matching the scope of the main
        // delete.
        wrapper.eq(KnowledgeBaseCatalogue::getKnowledgeId, id)
                .eq(KnowledgeBaseCatalogue::getElsAccount, TenantContext.getTenant());
        knowledgeBaseCatalogueMapper.delete(wrapper);

        // 收藏、浏览量删除
        LambdaUpdateWrapper<KnowledgeCollect> collect = Wrappers.lambdaUpdate();
        LambdaUpdateWrapper<KnowledgeVisitor> visitor = Wrappers.lambdaUpdate();
        // Both wrappers filter on the getter of KnowledgeInteract, which KnowledgeCollect and
        // KnowledgeVisitor share. These deletes match on knowledge id alone, so rows written under
        // any account are removed.
        collect.eq(KnowledgeInteract::getKnowledgeId, id);
        visitor.eq(KnowledgeInteract::getKnowledgeId, id);
        knowledgeCollectMapper.delete(collect);
        knowledgeVisitorMapper.delete(visitor);
    }

    /**
     * msg: 采购方营销资料批量删除
     * data: {@link KnowledgeBase}
     *
     * @param idList 参数
     */
    @Override
    public void delBatchPurchaseKnowledgeBase(List<String> idList) {
        // Batch delete removes only the main rows of the current tenant; it does not touch
        // attachments, catalogue rows or interactions, and it ignores the affected row count.
        LambdaUpdateWrapper<KnowledgeBase> delete = Wrappers.lambdaUpdate();
        delete.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
                .in(KnowledgeBase::getId, idList);
        baseMapper.delete(delete);
    }

    /**
     * msg: 资料分类-分页查询
     * data: {@link KnowledgeBaseVo}
     *
     * @param page          参数
     * @param queryWrapper  参数
     * @param knowledgeBase 参数
     * @return {@link KnowledgeBaseVo}
     */
    @Override
    public Page<KnowledgeBaseVo> pageSaleKnowledgeByCatalogue(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase> queryWrapper,
                                                              KnowledgeBase knowledgeBase) {
        // Filtering for the sale side happens in the mapper query, which gets only the login
        // user's elsAccount beyond the caller's page and conditions.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.pageSaleKnowledgeByCatalogue(page, knowledgeBase, queryWrapper, loginUser.getElsAccount());
    }

    /**
     * msg: 采购方资料查看分类-所有目录下资料树状结构
     *
     * @param page         参数
     * @param queryWrapper 参数
     * @param knowledgeBase 参数（catalogueId）
     * @return {@link KnowledgeBaseVo}
     */
    @Override
    public Page<KnowledgeBaseVo> pagePurchaseKnowledgeByCatalogue(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase>
            queryWrapper, KnowledgeBase knowledgeBase) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();

        // Admin is recognised only when the flag equals "1"; any other value, null included, uses
        // the regular query. Both queries get elsAccount, the joined key elsAccount + "_" +
        // subAccount (account "A1" and sub-account "u2" give "A1_u2"), and subAccount alone.
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.pagePurchaseListByCatalogueAdmin(page, knowledgeBase, queryWrapper, loginUser.getElsAccount(),
                    loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
        } else {
            return baseMapper.pagePurchaseListByCatalogue(page, knowledgeBase, queryWrapper, loginUser.getElsAccount(),
                    loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
        }
    }

    /**
     * msg: 采购方营销发布资料
     * data: {@link KnowledgeBase}
     *
     * @param base 资料
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void publish(KnowledgeBase base) {
        // Publish validates like save and edit. Because of rollbackFor = Exception.class, the
        // exception thrown below when no row matches rolls back the database work this transaction
        // has already done.
        KnowledgeVisitorPermEnum permEnum = KnowledgeVisitorPermEnum.build(base.getVisitorPerm());
        if (null == permEnum) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAPJLmAbWR_2010dd9d", "不存在当前资料查看权限值") + ":" + base.getVisitorPerm());
        }

        // 保存的时候，选择了指定供应商，但是未选择供应商，提示保存失败
        boolean permCheck = (KnowledgeVisitorPermEnum.IN_CUSTOM.getValue().equals(base.getVisitorPerm())
                || KnowledgeVisitorPermEnum.OUT_CUSTOM.getValue().equals(base.getVisitorPerm()))
                && CollectionUtils.isEmpty(base.getVisitorPermElsAccount());
        if (permCheck) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWiFJLjCQbW_3d58317a", "请先选择资料的访问权限"));
        }

        // 删除资料权限
        removeKnowledgePerm(base.getId());
        // 删除附件
        ((PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)).deleteByMainId(base.getId());
        // 保存账户权限
        saveKnowledgePerm(Collections.singletonList(base.getId()), base.getVisitorPermElsAccount());

        // The status is set on the entity rather than in the wrapper, so PUBLISH is written in the
        // same update as the edited fields.
        base.setStatus(KnowledgeStatusEnum.PUBLISH.getValue());

        // Unlike updatePurchaseKnowledgeBase, the account filter here comes from TenantContext,
        // not from base.getElsAccount().
        LambdaUpdateWrapper<KnowledgeBase> publishWrapper = Wrappers.lambdaUpdate();
        publishWrapper.eq(KnowledgeBase::getId, base.getId())
                .eq(KnowledgeBase::getElsAccount, TenantContext.getTenant());
        int count = baseMapper.update(base, publishWrapper);

        // A row that is missing or outside the tenant stops publishing with the refresh message;
        // attachments are saved only after a successful update.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // 保存资料附件
        saveAttachment(base, base.getAttachmentList());
    }


    /**
     * msg: 营销方通过主键查询
     * data: {@link KnowledgeBase}
     *
     * @param id 主键
     * @return {@link KnowledgeBase}
     */
    @Override
    public KnowledgeBase querySaleById(String id) {
        // Passes the tenant from TenantContext and the login user's elsAccount separately, so the
        // mapper query can match on each.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.querySaleById(TenantContext.getTenant(), id, loginUser.getElsAccount());
    }

    /**
     * msg: 删除资料权限
     *
     * @param knowledgeId 资料主键
     */
    private void removeKnowledgePerm(String knowledgeId) {
        // Deletes every permission row of one item by knowledge id only, with no account filter;
        // callers then rebuild the rows with saveKnowledgePerm.
        LambdaQueryWrapper<KnowledgeAccountPerm> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeAccountPerm::getKnowledgeId, knowledgeId);
        purchaseKnowledgeAccountPermMapper.delete(wrapper);
    }

    /**
     * msg: 删除资料权限
     *
     * @param knowledgeId 资料主键
     */
    private void removeKnowledgePerms(List<String> knowledgeId) {
        // Batch form of removeKnowledgePerm, deleting every permission row whose knowledge id is
        // in the list.
        LambdaQueryWrapper<KnowledgeAccountPerm> wrapper = Wrappers.lambdaQuery();
        wrapper.in(KnowledgeAccountPerm::getKnowledgeId, knowledgeId);
        purchaseKnowledgeAccountPermMapper.delete(wrapper);
    }

    /**
     * msg: 更新资料权限
     * <p>
     * data: {@link KnowledgeAccountPerm}
     *
     * @param knowledgeIds 参数
     * @param account      参数
     */
    private void saveKnowledgePerm(List<String> knowledgeIds, List<String> account) {
        // With a null or empty account list, nothing is written, so after the remove that callers
        // run first the item has no account permission rows.
        if (CollectionUtil.isEmpty(account)) {
            return;
        }

        // Knowledge ids are made distinct, but accounts are used as given. Rows are the cross
        // product, so 2 items and 3 accounts give 6 KnowledgeAccountPerm rows in one saveBatch
        // call.
        knowledgeIds = knowledgeIds.stream().distinct().collect(Collectors.toList());
        List<KnowledgeAccountPerm> accountPerms = Lists.newArrayList();
        // 每个资料与每个账户组合生成权限记录
        for (String knowledgeId : knowledgeIds) {
            accountPerms.addAll(
                    account.stream()
                            .map(elsAccount -> new KnowledgeAccountPerm(knowledgeId, elsAccount))
                            .collect(Collectors.toList())
            );
        }
        ((KnowledgeAccountPermService) SpringContextUtils.getBean(KnowledgeAccountPermService.class)).saveBatch(accountPerms);
    }

    /**
     * msg: 营销获取资料库
     * data: {@link KnowledgeBase}
     *
     * @param page         分页参数
     * @param queryWrapper 参数
     * @return {@link KnowledgeBase}
     */
    @Override
    public IPage<KnowledgeBase> pageSaleBase(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        // An org code that is null or empty becomes "", so the mapper always receives a non-null
        // department code.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");

        // Admin users get pageSaleBaseAdmin; both variants take the same elsAccount and department
        // code.
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.pageSaleBaseAdmin(page, queryWrapper, loginUser.getElsAccount(), deptCode);
        } else {
            return baseMapper.pageSaleBase(page, queryWrapper, loginUser.getElsAccount(), deptCode);
        }
    }

    /**
     * msg: 采购从全局资料库中获取资料，或查询收藏列表
     * data: {@link KnowledgeBase}
     *
     * @param page         分页参数
     * @param queryWrapper 参数
     * @return {@link KnowledgeBase}
     */
    @Override
    public IPage<KnowledgeBase> pagePurchaseBase(Page<KnowledgeBase> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        // Department code defaults to "" as in pageSaleBase. The purchase variants also take the
        // joined elsAccount_subAccount key and subAccount.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        // The flag must equal "1" for the admin query; any other value, null included, falls to
        // pagePurchaseBase with the same arguments.
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.pagePurchaseBaseAdmin(page, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
        } else {
            return baseMapper.pagePurchaseBase(page, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
        }

    }

    /**
     * msg: 获取营销方资料库
     * data: {@link KnowledgeBase}
     *
     * @param queryWrapper 参数
     * @return {@link KnowledgeBase}
     */
    @Override
    public List<KnowledgeBase> listPurchaseBase(QueryWrapper<KnowledgeBase> queryWrapper) {
        // Has no admin branch and no department code; it filters only by the login account, the
        // joined key and the sub-account.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.listPurchaseBase(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    @Override
    public List<KnowledgeBase> listPurchaseBaseToCount(QueryWrapper<KnowledgeBase> queryWrapper) {
        // Unlike listPurchaseBase, this count variant adds the department code and switches to an
        // admin query when the flag is "1".
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.listPurchaseBaseAdminCount(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
        } else {
            return baseMapper.listPurchaseBaseToCount(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
        }
    }

    /**
     * msg: 获取采购方资料库
     * data: {@link KnowledgeBase}
     *
     * @param queryWrapper 参数
     * @return {@link KnowledgeBase}
     */
    @Override
    public List<KnowledgeBase> listSaleBase(QueryWrapper<KnowledgeBase> queryWrapper) {
        // The sale-side list filters by the login user's elsAccount only.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.listSaleBase(queryWrapper, loginUser.getElsAccount());
    }

    @Override
    public List<KnowledgeBase> listSaleBaseToCount(QueryWrapper<KnowledgeBase> queryWrapper) {
        // The admin count query gets elsAccount only, while the regular one also gets subAccount
        // and the department code, but not the joined key.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.listSaleBaseAdminToCount(queryWrapper, loginUser.getElsAccount());
        } else {
            return baseMapper.listSaleBaseToCount(queryWrapper, loginUser.getElsAccount(), loginUser.getSubAccount(), deptCode);
        }
    }

    /**
     * msg: 采购冻结营销发布的资料
     *
     * @param id 资料主键
     */
    @Override
    public void freeze(String id) {
        // Freezing is a conditional update, so only a PUBLISH row of the current tenant moves to
        // FROZEN. Any other status, or an unknown id, changes nothing and raises no error, since
        // the count is not read.
        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
                .eq(KnowledgeBase::getStatus, KnowledgeStatusEnum.PUBLISH.getValue())
                .eq(KnowledgeBase::getId, id);
        wrapper.set(KnowledgeBase::getStatus, KnowledgeStatusEnum.FROZEN.getValue());
        // The empty entity contributes no columns of its own, so the status in the wrapper's set
        // clause is the value being changed.
        baseMapper.update(new KnowledgeBase(), wrapper);
    }

    /**
     * msg: 采购解冻营销发布的资料
     *
     * @param id 资料主键
     */
    @Override
    public void thaw(String id) {
        // Reverse of freeze: only a FROZEN row of the current tenant returns to PUBLISH; otherwise
        // the update matches no row and nothing is reported.
        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
                .eq(KnowledgeBase::getStatus, KnowledgeStatusEnum.FROZEN.getValue())
                .eq(KnowledgeBase::getId, id);
        wrapper.set(KnowledgeBase::getStatus, KnowledgeStatusEnum.PUBLISH.getValue());
        baseMapper.update(new KnowledgeBase(), wrapper);
    }

    /**
     * msg: 采购撤销营销发布的资料
     *
     * @param id 主键
     */
    @Override
    public void cancel(String id) {
        // Cancel matches every status except NEW, so PUBLISH, FROZEN and an already cancelled row
        // all end as CANCEL, while a NEW row stays as it is.
        LambdaUpdateWrapper<KnowledgeBase> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
                .ne(KnowledgeBase::getStatus, KnowledgeStatusEnum.NEW.getValue())
                .eq(KnowledgeBase::getId, id);
        wrapper.set(KnowledgeBase::getStatus, KnowledgeStatusEnum.CANCEL.getValue());
        baseMapper.update(new KnowledgeBase(), wrapper);
    }

    /**
     * msg: 查询访问供应商数量
     *
     * @param queryWrapper 查询条件
     * @return 数量
     */
    @Override
    public long countPurchaseBaseVisitor(QueryWrapper<KnowledgeBase> queryWrapper) {
        // The visitor and comment count and page methods of the purchase side all pass the same
        // three values taken from the login user: elsAccount, the joined elsAccount_subAccount key
        // and subAccount.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.countPurchaseBaseVisitor(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    /**
     * msg: 查询供应商列表
     *
     * @param page         分页参数
     * @param queryWrapper 查询条件
     * @return 供应商列表
     */
    @Override
    public Page<KnowledgeVisitor> pagePurchaseBaseVisitor(Page<KnowledgeVisitor> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        // Paged form of countPurchaseBaseVisitor, with the same three login values.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.pagePurchaseBaseVisitor(page, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    @Override
    public long countPurchaseBaseComment(QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Counts comments over the same scope as pagePurchaseBaseComment.
        return baseMapper.countPurchaseBaseComment(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    /**
     * msg: 供应商评论列表
     *
     * @param page         分页参数
     * @param queryWrapper 查询条件
     * @return 评论列表
     */
    @Override
    public Page<KnowledgeBaseListVo> pagePurchaseBaseComment(Page<KnowledgeBaseListVo> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.pagePurchaseBaseComment(page, queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    /**
     * msg: 供应商评论数量
     *
     * @param queryWrapper 查询条件
     * @return 数量
     */
    @Override
    public long countSaleBaseComment(QueryWrapper<KnowledgeBase> queryWrapper) {
        // The sale-side comment count and page scope by the login user's elsAccount only.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.countSaleBaseComment(queryWrapper, loginUser.getElsAccount());
    }

    /**
     * msg: 供应商评论列表
     *
     * @param page         分页
     * @param queryWrapper 查询条件
     * @return 评论列表
     */
    @Override
    public Page<KnowledgeBaseListVo> pageSaleBaseComment(Page<KnowledgeBaseListVo> page, QueryWrapper<KnowledgeBase> queryWrapper) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.pageSaleBaseComment(page, queryWrapper, loginUser.getElsAccount());
    }

    @Override
    public List<KnowledgeBase> listSaleBaseByCatalogueId(String catalogueId) {
        // Passes the login account and the joined elsAccount_subAccount key with the catalogue id,
        // but not the sub-account alone.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.listSaleBaseByCatalogueId(catalogueId, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void settingVisitorPerm(KnowledgePermDTO permDTO) {
        // knowledgeIds is used as given for the remove and the update; only saveKnowledgePerm
        // makes it distinct.
        List<String> knowledgeIds = permDTO.getKnowledgeId();
        String visitorPerm = permDTO.getVisitorPerm();
        List<String> visitorPermElsAccount = permDTO.getVisitorPermElsAccount();
        // The same permission value and custom-account checks as single-item save, applied once to
        // the whole batch.
        KnowledgeVisitorPermEnum permEnum = KnowledgeVisitorPermEnum.build(visitorPerm);
        if (null == permEnum) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAPJLmAbWR_2010dd9d", "不存在当前资料查看权限值") + ":" + visitorPerm);
        }

        // 保存的时候，选择了指定供应商，但是未选择供应商，提示保存失败
        boolean permCheck = (KnowledgeVisitorPermEnum.IN_CUSTOM.getValue().equals(visitorPerm)
                || KnowledgeVisitorPermEnum.OUT_CUSTOM.getValue().equals(visitorPerm))
                && CollectionUtils.isEmpty(visitorPermElsAccount);
        if (permCheck) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWiFJLjCQbW_3d58317a", "请先选择资料的访问权限"));
        }

        // 删除资料权限
        removeKnowledgePerms(knowledgeIds);
        // 保存账户权限
        saveKnowledgePerm(knowledgeIds, visitorPermElsAccount);

        // The permission rows above are replaced for every id given, while this update changes
        // only rows of the current tenant; all of it runs in one transaction, so a failure rolls
        // back the removes too.
        LambdaUpdateWrapper<KnowledgeBase> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(KnowledgeBase::getElsAccount, TenantContext.getTenant())
                .in(KnowledgeBase::getId, knowledgeIds);
        // Only the visitorPerm column is set; the empty entity adds nothing else to the update.
        updateWrapper.set(KnowledgeBase::getVisitorPerm, visitorPerm);
        baseMapper.update(new KnowledgeBase(), updateWrapper);
    }

    /**
     * msg: 查询查看当前资料的供应商列表
     *
     * @param queryWrapper 参数
     */
    @Override
    public List<KnowledgeVisitor> listPurchaseBaseVisitor(QueryWrapper<KnowledgeBase> queryWrapper) {
        // Purchase-side visitor list, scoped by the three login values like
        // countPurchaseBaseVisitor.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.listPurchaseBaseVisitor(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
    }

    /**
     * msg: 查询查看当前资料的供应商列表
     *
     * @param queryWrapper 参数
     */
    @Override
    public List<KnowledgeVisitor> listSaleBaseVisitor(QueryWrapper<KnowledgeBase> queryWrapper) {
        // Sale-side visitor list, scoped by the login user's elsAccount only.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        return baseMapper.listSaleBaseVisitor(queryWrapper, loginUser.getElsAccount());
    }

    /**
     * msg: 批量设置资料目录
     *
     * @param catalogueDTO 参数
     */
    @Override
    public void settingCatalogue(KnowledgeCatalogueDTO catalogueDTO) {
        // Splits the ids in two. Ids that match a KnowledgeBase row of the tenant get that row's
        // knowledgeCatalogue column set directly. The rest go to changeKnowbaseCatalogue as
        // catalogue rows, so with ids [a, b, c] where a and b exist, only c gets a catalogue row.
        String knowledgeCatalogueId = catalogueDTO.getKnowledgeCatalogueId();
        // A new list is built because removeAll below changes it, and the DTO's own list must stay
        // intact; duplicates are not removed here.
        List<String> knowledgeId = catalogueDTO.getKnowledgeId().stream().collect(Collectors.toList());
        // 查询，区分是否存在，存在就修改，否则就新增
        LambdaQueryWrapper<KnowledgeBase> selectDb = Wrappers.lambdaQuery();
        // Only the id column is fetched, since the rows serve just to learn which ids exist.
        selectDb.select(KnowledgeBase::getId);
        selectDb.in(KnowledgeBase::getId, knowledgeId)
                .eq(KnowledgeBase::getElsAccount, TenantContext.getTenant());
        List<KnowledgeBase> dbList = baseMapper.selectList(selectDb);
        List<String> dbIds = dbList.stream().map(KnowledgeBase::getId).distinct().collect(Collectors.toList());
        // The update is skipped when no id exists, so no update is issued with an empty IN list.
        if (CollectionUtil.isNotEmpty(dbIds)) {
            LambdaUpdateWrapper<KnowledgeBase> wrapper1 = Wrappers.lambdaUpdate();
            wrapper1.in(KnowledgeBase::getId, dbIds)
                    .eq(KnowledgeBase::getElsAccount, TenantContext.getTenant());
            wrapper1.set(KnowledgeBase::getKnowledgeCatalogue, knowledgeCatalogueId);
            baseMapper.update(new KnowledgeBase(), wrapper1);
        }
        // removeAll drops every occurrence of an existing id, duplicates included, leaving only
        // ids with no KnowledgeBase row.
        knowledgeId.removeAll(dbIds);
        if (CollectionUtil.isNotEmpty(knowledgeId)) {
            changeKnowbaseCatalogue(knowledgeId, knowledgeCatalogueId);
        }
    }

    /**
     * msg: 保存资料目录，存在就变更修改
     *
     * @param knowledgeId          参数
     * @param knowledgeCatalogueId 分类主键
     */
    private void changeKnowbaseCatalogue(List<String> knowledgeId, String knowledgeCatalogueId) {
        // Loads the tenant's existing catalogue rows for the given ids. Ids with a row are updated
        // in place and the rest get new rows, all sent in one saveOrUpdateBatch, which inserts
        // rows without an id and updates rows that have one.
        LambdaQueryWrapper<KnowledgeBaseCatalogue> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeBaseCatalogue::getElsAccount, TenantContext.getTenant())
                .in(KnowledgeBaseCatalogue::getKnowledgeId, knowledgeId);
        List<KnowledgeBaseCatalogue> updateList = knowledgeBaseCatalogueMapper.selectList(wrapper);
        List<KnowledgeBaseCatalogue> addList = Lists.newArrayList();

        // A plain list is used for membership, so each lookup below scans it.
        List<String> dbKnowledgeIds = updateList.stream().map(KnowledgeBaseCatalogue::getKnowledgeId).collect(Collectors.toList());
        // One timestamp is taken so every row in this batch records the same classification time.
        Date classificationTime = DateUtil.date();
        // Each id missing from the database creates one new row for every time it appears in
        // knowledgeId.
        for (String kId : knowledgeId) {
            // 库内不包含，是新数据
            if (!dbKnowledgeIds.contains(kId)) {
                KnowledgeBaseCatalogue baseCatalogue = new KnowledgeBaseCatalogue();
                baseCatalogue.setKnowledgeId(kId);
                // New rows record the current login sub-account as classifier and the
                // TenantContext tenant as elsAccount, start at version 0 and are marked
                // BEEN_CLASSIFIED.
                baseCatalogue.setClassificationBy(SysUtil.getLoginUser().getSubAccount());
                baseCatalogue.setClassificationTime(classificationTime);
                // 分类版本号，默认从0开始
                baseCatalogue.setDataVersion(0);
                // 分类构造，如果存在分类，即认为已经分类，否则未分类
                baseCatalogue.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
                // 目录主键
                baseCatalogue.setSaleKnowledgeCatalogue(knowledgeCatalogueId);
                baseCatalogue.setElsAccount(TenantContext.getTenant());
                addList.add(baseCatalogue);
            }
        }

        // Loaded rows keep their id and dataVersion; the classifier, time, status and catalogue
        // are overwritten, so a row once marked otherwise is marked BEEN_CLASSIFIED again.
        for (KnowledgeBaseCatalogue catalogue : updateList) {
            // 分类人
            catalogue.setClassificationBy(SysUtil.getLoginUser().getSubAccount());
            // 分类日期
            catalogue.setClassificationTime(classificationTime);
            // 分类构造，如果存在分类，即认为已经分类，否则未分类
            catalogue.setSaleKnowledgeStatus(KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue());
            // 目录主键
            catalogue.setSaleKnowledgeCatalogue(knowledgeCatalogueId);
        }

        // Merging new and loaded rows lets a single batch call both insert and update.
        addList.addAll(updateList);

        // Skipped when there is nothing to write, such as an empty id list.
        if (CollectionUtil.isNotEmpty(addList)) {
            ((KnowledgeBaseCatalogueService) SpringContextUtils.getBean(KnowledgeBaseCatalogueService.class)).saveOrUpdateBatch(addList);
        }
    }

    @Override
    public List<KnowledgeBaseListVo> listPurchaseBaseComment(QueryWrapper<KnowledgeBase> queryWrapper) {
        // The admin query omits the department code; the regular one passes it after the three
        // login values.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        String deptCode = CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.listPurchaseBaseCommentAdmin(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount());
        } else {
            return baseMapper.listPurchaseBaseComment(queryWrapper, loginUser.getElsAccount(), loginUser.getElsAccount() + "_" + loginUser.getSubAccount(), loginUser.getSubAccount(), deptCode);
        }
    }

    /**
     * msg: 评论列表
     *
     * @param queryWrapper 查询条件
     * @return 评论列表
     */
    @Override
    public List<KnowledgeBaseListVo> listSaleBaseComment(QueryWrapper<KnowledgeBase> queryWrapper) {
        // Sale-side comment list, filtered by the login user's elsAccount in the mapper query.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            return baseMapper.listSaleBaseComment(queryWrapper, loginUser.getElsAccount());
        } else {
            return baseMapper.listSaleBaseComment(queryWrapper, loginUser.getElsAccount());
        }
    }

    /**
     * msg: 目录归集， 不考虑全局资料
     *
     * @param catalogueDTO 参数
     */
    @Override
    public void saleSettingCatalogue(KnowledgeCatalogueDTO catalogueDTO) {
        // Unlike settingCatalogue, ids are made distinct and sent straight to the catalogue rows,
        // so the KnowledgeBase.knowledgeCatalogue column is never changed here.
        String knowledgeCatalogueId = catalogueDTO.getKnowledgeCatalogueId();
        List<String> knowledgeId = catalogueDTO.getKnowledgeId().stream().distinct().collect(Collectors.toList());
        changeKnowbaseCatalogue(knowledgeId, knowledgeCatalogueId);
    }
}
