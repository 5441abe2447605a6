/*
 * Manages a tender project's head record and its child rows: subpackages, items, and attachments
 * kept through the base RPC service. Writes always save the head first and then call insertData,
 * which deletes every child row under the head id and inserts the given lists again, so each save
 * replaces all children at once. publish moves a project from new to bidding in this order: it
 * fills in missing material ids and numbers, validates with checkAndSetParam, persists the
 * changes, and creates an archive record holding the project's attachments.
 * replenishMaterialNumber replaces a placeholder material with a real one and copies its fields
 * into the quote, bid-winning and clarification material rows that share the old material id.
 * cancel is gated by the tender status, and getExecutorAuthority reports the caller's role on a
 * project as a code string.
 */
package com.selbelor.modules.tender.project.service.impl;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentHead;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentHeadService;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.calibration.entity.PurchaseBidWinningAffirmMaterial;
import com.selbelor.modules.tender.calibration.service.PurchaseBidWinningAffirmMaterialService;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationQuoteMaterial;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationQuoteMaterialService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectMember;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.PurchaseOrgTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.mapper.PurchaseTenderProjectHeadMapper;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectItemService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectMemberService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectSubpackageInfoVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * Spring service for tender project heads, built on the shared BaseServiceImpl, whose save,
 * updateById, getById and baseMapper give the head persistence used throughout.
 */
@Service
public class PurchaseTenderProjectHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectHeadMapper, PurchaseTenderProjectHead> implements PurchaseTenderProjectHeadService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderProjectHeadServiceImpl.class);

    /**
     * Handles subpackage rows, which hang off a head through headId and are replaced as a whole by
     * insertData and delMain.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;

    /**
     * Handles the project's item rows, which are always rewritten by delete-then-batch-save under
     * the head id rather than being updated row by row.
     */
    @Autowired
    private PurchaseTenderProjectItemService projectItemSerivice;

    @Autowired
    private PurchaseTenderProjectMemberService purchaseTenderProjectMemberService;

    /**
     * Remote base service that hands out sequential codes for project and subpackage numbers and
     * stores the head's attachments.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * The four material services below are injected lazily, so Spring hands out a proxy and
     * resolves the real bean on first use. They are only used by replenishMaterialNumber.
     */
    @Resource
    @Lazy
    private SaleTenderQuoteMaterialService saleTenderQuoteMaterialService;

    @Resource
    @Lazy
    private PurchaseTenderQuoteMaterialService purchaseTenderQuoteMaterialService;

    @Resource
    @Lazy
    private PurchaseBidWinningAffirmMaterialService bidWinningAffirmMaterialService;

    @Resource
    @Lazy
    private PurchaseClarificationQuoteMaterialService clarificationQuoteMaterialService;

    /**
     * Lazily injected account RPC client, used only to look up the caller's company name when the
     * head has none.
     */
    @Resource
    @Lazy
    private InvokeAccountRpcService accountRpcService;

    /**
     * Creates a new project as one transaction. Any RuntimeException thrown by the head save or by
     * the child inserts rolls back the whole operation.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void saveMain(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList
            , List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList){

        //编码规则校验
        purchaseTenderProjectHead.setTenderProjectNumber(invokeBaseRpcService.getNextCode("tenderProjectNumber", purchaseTenderProjectHead));
        //租户
        purchaseTenderProjectHead.setElsAccount(TenantContext.getTenant());
        //状态
        purchaseTenderProjectHead.setTenderStatus(TenderProjectStatusEnum.NEW.getValue());

        // The number, tenant and NEW status are set before this shared default step runs, so they
        // are in place when the base class fills in its remaining head fields.
        super.setHeadDefaultValue(purchaseTenderProjectHead);

        // Only the exact string "0" skips approval. Any other value, including null or "1", starts
        // the head in the new-audit state. updateMain applies the same rule.
        if ("0".equals(purchaseTenderProjectHead.getAudit())){
            purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else {
            purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        purchaseTenderProjectHead.setDeleted(CommonConstant.DEL_FLAG_0);

        //保存
        this.save(purchaseTenderProjectHead);

        // The head is saved before its children because insertData stamps every subpackage, item
        // and attachment with the head's id.
        this.insertData(purchaseTenderProjectHead,subpackageInfoVOList,purchaseTenderProjectItemList,purchaseAttachmentList);

    }

    /**
     * Validates a head and its children before publishing, and fills in the enterprise name as a
     * side effect. Every failure is an Assert, so it throws IllegalArgumentException with a
     * translated message and stops publish before anything is written.
     */
    public void checkAndSetParam(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList, List<PurchaseTenderProjectItem> projectItemList){
        Assert.isTrue(StringUtils.hasText(purchaseTenderProjectHead.getTenderProjectType()),I18nUtil.translate("i18n_field_YBdIAcxOLVW_5e2b2640","招标项目类型不能为空！"));
        // The null check must come before the next line, because compareTo on a null budget would
        // throw before the friendlier message is shown. Together the two checks require a budget
        // strictly above zero, so 0 and -5 both fail.
        Assert.isTrue(purchaseTenderProjectHead.getProjectBudget() != null,I18nUtil.translate("i18n_field_YBdIUdxOLVW_ebaedafd","招标项目预算不能为空！"));
        Assert.isTrue(purchaseTenderProjectHead.getProjectBudget().compareTo(BigDecimal.ZERO) > 0,I18nUtil.translate("i18n_field_YBdIUdlTPfUQW_52f10bc9","招标项目预算必须要大于零！"));

        // For self-purchase, the executor must belong to the project's own tenant account.
        // Otherwise an agency is required, and the executor must belong to that agency's account.
        if (PurchaseOrgTypeEnum.SELF_PURCHASE.getValue().equals(purchaseTenderProjectHead.getPurchaseOrgType())){
           Assert.isTrue(StringUtils.hasText(purchaseTenderProjectHead.getPurchaseExecutorSubAccount()),I18nUtil.translate("i18n_field_nRRcLxOLVW_210d6bc2","采购执行人不能为空！"));
           Assert.isTrue(purchaseTenderProjectHead.getElsAccount().equals(purchaseTenderProjectHead.getPurchaseExecutorAccount()),I18nUtil.translate("i18n_alert_YBtLUnRRcLxKeIVRW_b401770a","招标单位与采购执行人不在同一组织！"));

        }else {
            Assert.isTrue(StringUtils.hasText(purchaseTenderProjectHead.getAgencyElsAccount()),I18nUtil.translate("i18n_field_ovtRxOLVW_943d90c4","代理机构不能为空！"));
            Assert.isTrue(purchaseTenderProjectHead.getPurchaseExecutorAccount().equals(purchaseTenderProjectHead.getAgencyElsAccount()),I18nUtil.translate("i18n_alert_ovtRUnRRcLxKeIVRW_e4830181","代理机构与采购执行人不在同一组织！"));
        }

        Assert.isTrue(StringUtils.hasText(purchaseTenderProjectHead.getElsRealname()),I18nUtil.translate("i18n_field_YBLxOLVW_ea4b1a03","招标人不能为空！"));


        // When no enterprise name is supplied, the company name of the logged-in user's tenant is
        // used. The caller persists the head afterwards, so this default is saved.
        if (!StringUtils.hasText(purchaseTenderProjectHead.getPurchaseEnterpriseName())){
            LoginUser user = SysUtil.getLoginUser();
            List<ElsTenantDTO> tenantList = accountRpcService.getTenantList(Arrays.asList(user.getElsAccount()));
            ElsTenantDTO elsTenantDTO = tenantList.get(0);
            purchaseTenderProjectHead.setPurchaseEnterpriseName(elsTenantDTO.getCompanyName());
        }

        Assert.isTrue(!subpackageInfoList.isEmpty(), I18nUtil.translate("i18n_field_RRPjImzscW_399cd384","至少要有一个分包行！"));

        // Each subpackage needs a tender type, check type, process type and name. An Assert that
        // fails inside the parallel stream still propagates to the caller.
        subpackageInfoList.parallelStream().forEach(subpackageInfo -> {
            Assert.isTrue(StringUtils.hasText(subpackageInfo.getTenderType()),I18nUtil.translate("i18n_field_YBCKxOLVW_27e1d02f","招标方式不能为空！"));
            Assert.isTrue(StringUtils.hasText(subpackageInfo.getCheckType()),I18nUtil.translate("i18n_field_UJCKxOLVW_e56fad57","审查方式不能为空！"));
            Assert.isTrue(StringUtils.hasText(subpackageInfo.getProcessType()),I18nUtil.translate("i18n_field_YBLTxOLVW_3bd58f81","招标程序不能为空！"));
            Assert.isTrue(StringUtils.hasText(subpackageInfo.getSubpackageName()),I18nUtil.translate("i18n_field_zsRLxOLVW_44e428af","分包名称不能为空！"));
        });
        // Collects the item numbers of every row with a blank material name, so one error can list
        // them all. For example, blank rows 2 and 5 produce "2,5" in the {0} slot.
        List<String> rowList = new ArrayList<>();
        for (PurchaseTenderProjectItem purchaseTenderProjectItem : projectItemList) {
            if(org.apache.commons.lang3.StringUtils.isBlank(purchaseTenderProjectItem.getMaterialName())){
                rowList.add(purchaseTenderProjectItem.getItemNumber());
            }
        }
        Assert.isTrue(CollectionUtil.isEmpty(rowList),I18nUtil.translate("","第{0}行的物料名称不能为空！", org.apache.commons.lang3.StringUtils.join(rowList,",")));
    }
    /**
     * Replaces all children of a head. Used by create, update and copy. Each group is deleted by
     * head id before new rows are inserted, so passing an empty or null list leaves that group
     * empty.
     */
    @Override
    public void insertData(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList
            , List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList){
        // Subpackage VOs are copied into entities, and one subpackage code is requested per entity
        // before anything is deleted.
        List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList = SysUtil.copyProperties(subpackageInfoVOList, PurchaseTenderProjectSubpackageInfo.class);
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("subpackageNumber",subpackageInfoList, subpackageInfoList.size());
        // 采购分包信息
        purchaseTenderProjectSubpackageInfoService.delMain(purchaseTenderProjectHead.getId());
        if (CollectionUtil.isNotEmpty(subpackageInfoList)){
            // Codes are paired with subpackages by list position. With three subpackages, three
            // codes come back, and the first subpackage gets the first code.
            int index = 0;
            for (PurchaseTenderProjectSubpackageInfo subpackageInfo : subpackageInfoList) {
                subpackageInfo.setHeadId(purchaseTenderProjectHead.getId());
                //特殊字段赋值
                subpackageInfo.setTenderProjectName(purchaseTenderProjectHead.getTenderProjectName());
                subpackageInfo.setSubpackageNumber(nextCodes.get(index++));
                // A subpackage that leaves the CA flag or the open-bid encryption flag blank
                // inherits the head's value. A value set on the subpackage is kept.
                if(! StringUtils.hasText(subpackageInfo.getUseCa())){
                    subpackageInfo.setUseCa(purchaseTenderProjectHead.getUseCa());
                }
                if (!StringUtils.hasText(subpackageInfo.getOpenBidEncrypt())) {
                    subpackageInfo.setOpenBidEncrypt(purchaseTenderProjectHead.getOpenBidEncrypt());
                }
                subpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.NEW.getValue());
                subpackageInfo.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            // The subpackage rows are saved in batches of up to 1000.
            purchaseTenderProjectSubpackageInfoService.saveBatch(subpackageInfoList,1000);
        }

        // 采购明细
        projectItemSerivice.deleteByMainId(purchaseTenderProjectHead.getId());
        if (CollectionUtil.isNotEmpty(purchaseTenderProjectItemList)){
            // Items get a fresh id on every save, so item ids do not survive updateMain. Item
            // numbers are renumbered 1, 2, 3 as decimal strings in list order.
            int itemNumber = 0;
            for (PurchaseTenderProjectItem purchaseTenderProjectItem : purchaseTenderProjectItemList) {
                purchaseTenderProjectItem.setId(IdWorker.getIdStr());
                purchaseTenderProjectItem.setHeadId(purchaseTenderProjectHead.getId());
                purchaseTenderProjectItem.setTenderProjectNumber(purchaseTenderProjectHead.getTenderProjectNumber());
                // Every item is reset to item status "0" and no-material flag "0" here, whatever
                // the caller sent.
                purchaseTenderProjectItem.setItemStatus("0");
                purchaseTenderProjectItem.setNoMaterial("0");
                //强制设置有效
                purchaseTenderProjectItem.setDeleted(CommonConstant.DEL_FLAG_0);
                itemNumber++;
                purchaseTenderProjectItem.setItemNumber(itemNumber + "");
                SysUtil.setSysParam(purchaseTenderProjectItem, purchaseTenderProjectHead);
            }
            //保存明细
            projectItemSerivice.saveBatch(purchaseTenderProjectItemList);
        }


        // 采购附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseTenderProjectHead.getId());
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)){
            // Attachments only need the head id stamped on them before the batch insert. Rows with
            // no attachment list are simply left deleted.
            purchaseAttachmentList.parallelStream().forEach(attachment ->{
                attachment.setHeadId(purchaseTenderProjectHead.getId());
            });
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Rewrites a project's item list on its own, filling in missing material data and keeping each
     * item's existing status when one is set.
     */
    @Override
    public void replenish(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectItem> projectItemList) {
        // Counts only the items whose material number is blank, so exactly that many generated
        // numbers are requested.
        long count = projectItemList.stream()
                .filter(projectItem -> org.apache.commons.lang3.StringUtils.isBlank(projectItem.getMaterialNumber())).count();
        Queue<String> materialNumbers = TenderProjectMemberUtils.generatorMaterialNumber(count);

        // Queued numbers are used in list order. With five items where items 2 and 4 are blank,
        // two numbers are generated: item 2 takes the first and item 4 the second.
        int itemNumber = 0;
        for (PurchaseTenderProjectItem purchaseTenderProjectItem : projectItemList) {
            purchaseTenderProjectItem.setHeadId(purchaseTenderProjectHead.getId());
            purchaseTenderProjectItem.setTenderProjectNumber(purchaseTenderProjectHead.getTenderProjectNumber());
            if (org.apache.commons.lang3.StringUtils.isBlank(purchaseTenderProjectItem.getItemStatus())) {
                purchaseTenderProjectItem.setItemStatus("0");
            }
            // A missing material id gets a fresh generated id, and a missing material number gets
            // a queued one. Either case marks the item with no-material flag "1", meaning it has
            // no real material yet.
            if (org.apache.commons.lang3.StringUtils.isBlank(purchaseTenderProjectItem.getMaterialId())) {
                purchaseTenderProjectItem.setMaterialId(IdWorker.getIdStr());
                purchaseTenderProjectItem.setNoMaterial("1");
            }
            if (org.apache.commons.lang3.StringUtils.isBlank(purchaseTenderProjectItem.getMaterialNumber())){
                purchaseTenderProjectItem.setMaterialNumber(materialNumbers.poll());
                purchaseTenderProjectItem.setNoMaterial("1");
            }
            // 强制设置有效
            purchaseTenderProjectItem.setDeleted(CommonConstant.DEL_FLAG_0);
            itemNumber++;
            purchaseTenderProjectItem.setItemNumber(itemNumber + "");
            SysUtil.setSysParam(purchaseTenderProjectItem, purchaseTenderProjectHead);
        }
        // Checked after renumbering, so the row numbers in the message are the 1-based positions
        // just assigned.
        List<String> rowList = new ArrayList<>();
        for (PurchaseTenderProjectItem purchaseTenderProjectItem : projectItemList) {
            if(org.apache.commons.lang3.StringUtils.isBlank(purchaseTenderProjectItem.getMaterialName())){
                rowList.add(purchaseTenderProjectItem.getItemNumber());
            }
        }
        Assert.isTrue(CollectionUtil.isEmpty(rowList),I18nUtil.translate("","第{0}行的物料名称不能为空！", org.apache.commons.lang3.StringUtils.join(rowList,",")));
        // The old items are deleted only after validation passes. A blank material name therefore
        // stops the call before anything is removed.
        projectItemSerivice.deleteByMainId(purchaseTenderProjectHead.getId());
        //保存
        projectItemSerivice.saveBatch(projectItemList);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public PurchaseTenderProjectItem replenishMaterialNumber(PurchaseTenderProjectItem webItem) {
        PurchaseTenderProjectItem projectItem = projectItemSerivice.getById(webItem.getId());
        // The stored material id is read before the copy, because BeanUtils copies every matching
        // property from the web item and would overwrite it.
        String materialId = projectItem.getMaterialId();
        BeanUtils.copyProperties(webItem, projectItem);
        projectItem.setNoMaterial("0");
        // The original material id is restored, so it stays the key that links this item to the
        // quote, bid-winning and clarification material rows below. The real id goes into
        // actualMaterialId in those rows instead.
        projectItem.setMaterialId(materialId);
        // 同步字段
        projectItemSerivice.updateById(projectItem);
        //更新采购方询价单物料明细数据
        purchaseTenderQuoteMaterialService.update(new LambdaUpdateWrapper<PurchaseTenderQuoteMaterial>()
                .set(PurchaseTenderQuoteMaterial::getActualMaterialId, webItem.getMaterialId())
                .set(PurchaseTenderQuoteMaterial::getMaterialName, webItem.getMaterialName())
                .set(PurchaseTenderQuoteMaterial::getMaterialNumber, webItem.getMaterialNumber())
                .set(PurchaseTenderQuoteMaterial::getMaterialDesc, webItem.getMaterialDesc())
                .set(PurchaseTenderQuoteMaterial::getMaterialModel, webItem.getMaterialModel())
                .set(PurchaseTenderQuoteMaterial::getMaterialSpec, webItem.getMaterialSpec())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty1, webItem.getMaterialProperty1())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty2, webItem.getMaterialProperty2())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty3, webItem.getMaterialProperty3())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty4, webItem.getMaterialProperty4())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty5, webItem.getMaterialProperty5())
                .set(PurchaseTenderQuoteMaterial::getMaterialGroup, webItem.getMaterialGroup())
                .set(PurchaseTenderQuoteMaterial::getMaterialGroupName, webItem.getMaterialGroupName())
                .set(PurchaseTenderQuoteMaterial::getBrand, webItem.getBrand())
                .set(PurchaseTenderQuoteMaterial::getCateCode, webItem.getCateCode())
                .set(PurchaseTenderQuoteMaterial::getCateName, webItem.getCateName())
                .set(PurchaseTenderQuoteMaterial::getSaleMaterialNumber, webItem.getSaleMaterialNumber())
                .set(PurchaseTenderQuoteMaterial::getNoMaterial, "0")
                .eq(PurchaseTenderQuoteMaterial::getMaterialId, materialId)
                .eq(PurchaseTenderQuoteMaterial::getTenderProjectId, webItem.getHeadId()));
        //更新报价单物料明细数据
        saleTenderQuoteMaterialService.update(new LambdaUpdateWrapper<SaleTenderQuoteMaterial>()
                .set(SaleTenderQuoteMaterial::getActualMaterialId, webItem.getMaterialId())
                .set(SaleTenderQuoteMaterial::getMaterialName, webItem.getMaterialName())
                .set(SaleTenderQuoteMaterial::getMaterialNumber, webItem.getMaterialNumber())
                .set(SaleTenderQuoteMaterial::getMaterialDesc, webItem.getMaterialDesc())
                .set(SaleTenderQuoteMaterial::getMaterialModel, webItem.getMaterialModel())
                .set(SaleTenderQuoteMaterial::getMaterialSpec, webItem.getMaterialSpec())
                .set(SaleTenderQuoteMaterial::getMaterialProperty1, webItem.getMaterialProperty1())
                .set(SaleTenderQuoteMaterial::getMaterialProperty2, webItem.getMaterialProperty2())
                .set(SaleTenderQuoteMaterial::getMaterialProperty3, webItem.getMaterialProperty3())
                .set(SaleTenderQuoteMaterial::getMaterialProperty4, webItem.getMaterialProperty4())
                .set(SaleTenderQuoteMaterial::getMaterialProperty5, webItem.getMaterialProperty5())
                .set(SaleTenderQuoteMaterial::getMaterialGroup, webItem.getMaterialGroup())
                .set(SaleTenderQuoteMaterial::getBrand, webItem.getBrand())
                .set(SaleTenderQuoteMaterial::getMaterialGroupName, webItem.getMaterialGroupName())
                .set(SaleTenderQuoteMaterial::getCateCode, webItem.getCateCode())
                .set(SaleTenderQuoteMaterial::getCateName, webItem.getCateName())
                .set(SaleTenderQuoteMaterial::getSaleMaterialNumber, webItem.getSaleMaterialNumber())
                .set(SaleTenderQuoteMaterial::getNoMaterial, "0")
                .eq(SaleTenderQuoteMaterial::getMaterialId, materialId)
                .eq(SaleTenderQuoteMaterial::getTenderProjectId, webItem.getHeadId()));
        // 更新中标确认单物料明细数据
        bidWinningAffirmMaterialService.update(new LambdaUpdateWrapper<PurchaseBidWinningAffirmMaterial>()
                .set(PurchaseBidWinningAffirmMaterial::getActualMaterialId, webItem.getMaterialId())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialName, webItem.getMaterialName())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialNumber, webItem.getMaterialNumber())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialDesc, webItem.getMaterialDesc())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialModel, webItem.getMaterialModel())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialSpec, webItem.getMaterialSpec())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialProperty1, webItem.getMaterialProperty1())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialProperty2, webItem.getMaterialProperty2())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialProperty3, webItem.getMaterialProperty3())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialProperty4, webItem.getMaterialProperty4())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialProperty5, webItem.getMaterialProperty5())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialGroup, webItem.getMaterialGroup())
                .set(PurchaseBidWinningAffirmMaterial::getBrand, webItem.getBrand())
                .set(PurchaseBidWinningAffirmMaterial::getMaterialGroupName, webItem.getMaterialGroupName())
                .set(PurchaseBidWinningAffirmMaterial::getCateCode, webItem.getCateCode())
                .set(PurchaseBidWinningAffirmMaterial::getCateName, webItem.getCateName())
                .set(PurchaseBidWinningAffirmMaterial::getSaleMaterialNumber, webItem.getSaleMaterialNumber())
                .set(PurchaseBidWinningAffirmMaterial::getNoMaterial, "0")
                .eq(PurchaseBidWinningAffirmMaterial::getMaterialId, materialId)
                .eq(PurchaseBidWinningAffirmMaterial::getTenderProjectId, webItem.getHeadId()));
        // 更新澄清答疑物料明细
        clarificationQuoteMaterialService.update(new LambdaUpdateWrapper<PurchaseClarificationQuoteMaterial>()
                .set(PurchaseTenderQuoteMaterial::getActualMaterialId, webItem.getMaterialId())
                .set(PurchaseTenderQuoteMaterial::getMaterialName, webItem.getMaterialName())
                .set(PurchaseTenderQuoteMaterial::getMaterialNumber, webItem.getMaterialNumber())
                .set(PurchaseTenderQuoteMaterial::getMaterialDesc, webItem.getMaterialDesc())
                .set(PurchaseTenderQuoteMaterial::getMaterialModel, webItem.getMaterialModel())
                .set(PurchaseTenderQuoteMaterial::getMaterialSpec, webItem.getMaterialSpec())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty1, webItem.getMaterialProperty1())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty2, webItem.getMaterialProperty2())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty3, webItem.getMaterialProperty3())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty4, webItem.getMaterialProperty4())
                .set(PurchaseTenderQuoteMaterial::getMaterialProperty5, webItem.getMaterialProperty5())
                .set(PurchaseTenderQuoteMaterial::getMaterialGroup, webItem.getMaterialGroup())
                .set(PurchaseTenderQuoteMaterial::getBrand, webItem.getBrand())
                .set(PurchaseTenderQuoteMaterial::getMaterialGroupName, webItem.getMaterialGroupName())
                .set(PurchaseTenderQuoteMaterial::getCateCode, webItem.getCateCode())
                .set(PurchaseTenderQuoteMaterial::getCateName, webItem.getCateName())
                .set(PurchaseTenderQuoteMaterial::getSaleMaterialNumber, webItem.getSaleMaterialNumber())
                .set(PurchaseTenderQuoteMaterial::getNoMaterial, "0")
                .eq(PurchaseTenderQuoteMaterial::getMaterialId, materialId)
                .eq(PurchaseTenderQuoteMaterial::getTenderProjectId, webItem.getHeadId()));
        // Returns the item with the web item's fields copied in, its original material id kept,
        // and the no-material flag set to "0".
        return projectItem;
    }

    /**
     * Saves changes to an existing project. The status is reset to NEW on every update, and all
     * children are replaced through insertData.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void updateMain(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList
            , List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList){
        // 不同审核状态，设置不同的审核状态
        if ("0".equals(purchaseTenderProjectHead.getAudit())){
            purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else {
            purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // 招标状态
        purchaseTenderProjectHead.setTenderStatus(TenderProjectStatusEnum.NEW.getValue());
        // The head is written before insertData runs, which deletes and reinserts its subpackages,
        // items and attachments.
        super.updateById(purchaseTenderProjectHead);
        this.insertData(purchaseTenderProjectHead,subpackageInfoVOList,purchaseTenderProjectItemList,purchaseAttachmentList);
    }

    /**
     * Removes the head and then every child group that points to it by head id, as one
     * transaction.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void delMain(String id) {
        super.removeById(id);
        projectItemSerivice.deleteByMainId(id);
        purchaseTenderProjectSubpackageInfoService.delMain(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    /**
     * Builds the full project view from separate reads: the head fields are copied into a VO, then
     * items, subpackages converted to VOs, and attachments fetched over RPC are added.
     */
    @Override
    public PurchaseTenderProjectHeadVO queryById(String id) {
        PurchaseTenderProjectHead purchaseTenderProjectHead = this.getById(id);
        PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVO = new PurchaseTenderProjectHeadVO();
        BeanUtils.copyProperties(purchaseTenderProjectHead, purchaseTenderProjectHeadVO);

        List<PurchaseTenderProjectItem> purchaseTenderProjectItems = projectItemSerivice.selectByMainId(id);
        purchaseTenderProjectHeadVO.setProjectItemList(purchaseTenderProjectItems);
        List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectItemList = purchaseTenderProjectSubpackageInfoService.selectByMainId(id);
        List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList = SysUtil.copyProperties(purchaseTenderProjectItemList, PurchaseTenderProjectSubpackageInfoVO.class);
        purchaseTenderProjectHeadVO.setSubpackageInfoVOList(subpackageInfoVOList);
        // 采购附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseTenderProjectHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);

        return purchaseTenderProjectHeadVO;
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void cancel(String id) {
        PurchaseTenderProjectHead purchaseTenderProjectHead = this.getById(id);
        if (TenderProjectStatusEnum.NEW.getValue().equals(purchaseTenderProjectHead.getTenderStatus())
                || TenderProjectStatusEnum.BIDDING.getValue().equals(purchaseTenderProjectHead.getTenderStatus())){
            purchaseTenderProjectHead.setTenderStatus(TenderProjectStatusEnum.CANCEL.getValue());
        }else {
            throw new ELSBootException(I18nUtil.translate("i18n_field_APtFxOkuW_3f56f85b",
                    TenderProjectStatusEnum.valueOf(purchaseTenderProjectHead.getTenderStatus()).getDesc() + "的单据不能作废！"));
        }
        this.updateById(purchaseTenderProjectHead);
    }

    /**
     * Publishing runs as one transaction, so a validation failure or a failed archive save rolls
     * back the status change too.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(String id) {
        //查询头数据
        PurchaseTenderProjectHead purchaseTenderProjectHead = this.getById(id);
        List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList = purchaseTenderProjectSubpackageInfoService.selectByMainId(id);
        // Subpackages are switched to ENABLED in memory only. They are written by the batch update
        // after validation has passed.
        subpackageInfoList.parallelStream().forEach(item ->{
            item.setStatus(TenderProjectSubpackageStatusEnum.ENABLED.getValue());
        });
        List<PurchaseTenderProjectItem> projectItemList = projectItemSerivice.selectByMainId(id);
        // One number is generated for every item, even though only items with a blank material
        // number take one. Any numbers left over are not used.
        Queue<String> materialNumbers = TenderProjectMemberUtils.generatorMaterialNumber(projectItemList.size());
        for (PurchaseTenderProjectItem projectItem : projectItemList){
            if (org.apache.commons.lang3.StringUtils.isBlank(projectItem.getMaterialId())){
                projectItem.setMaterialId(IdWorker.getIdStr());
                projectItem.setNoMaterial("1");
            }
            if (org.apache.commons.lang3.StringUtils.isBlank(projectItem.getMaterialNumber())){
                projectItem.setMaterialNumber(materialNumbers.poll());
                projectItem.setNoMaterial("1");
            }
        }
        //校验参数
        checkAndSetParam(purchaseTenderProjectHead,subpackageInfoList,projectItemList);
        purchaseTenderProjectHead.setTenderStatus(TenderProjectStatusEnum.BIDDING.getValue());
        // A non-empty open-bid password is stored Base64-encoded from its UTF-8 bytes. An empty or
        // missing password is left as it is.
        if (StringUtils.hasText(purchaseTenderProjectHead.getOpenBidPassword())){
            String openBidPassword  = Base64.encode(purchaseTenderProjectHead.getOpenBidPassword().getBytes(StandardCharsets.UTF_8));
            purchaseTenderProjectHead.setOpenBidPassword(openBidPassword);
        }
        // 发布需要对审核状态做一个变更
        if (!"1".equals(purchaseTenderProjectHead.getAudit())){
            purchaseTenderProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        this.updateById(purchaseTenderProjectHead);
        purchaseTenderProjectSubpackageInfoService.updateBatchById(subpackageInfoList);
        projectItemSerivice.updateBatchById(projectItemList);

        //生成归档附件
        TenderProjectArchiveAttachmentHeadService archiveAttachmentHeadService = SpringContextUtils.getBean(TenderProjectArchiveAttachmentHeadService.class);
        TenderProjectArchiveAttachmentHead archiveAttachmentHead = builderArchiveAttachmentHead(purchaseTenderProjectHead);
        archiveAttachmentHeadService.save(archiveAttachmentHead);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // Copies the project's current attachments into the archive under the tender-project
        // prefix, using the project id both as owner and as the reference id.
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentList,purchaseTenderProjectHead.getId(),null, purchaseTenderProjectHead.getId(), TenderProjectArchiveAttachmentEnum.TENDER_PROJECT_PREFIX.getValue());
    }

    /**
     * Returns the head's subpackages as VOs, each with a readable description of its status added.
     */
    @Override
    public List<PurchaseTenderProjectSubpackageInfoVO> querySubpackageByHeadId(String headId) {
        List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectItemList = purchaseTenderProjectSubpackageInfoService.selectByMainId(headId);
        List<PurchaseTenderProjectSubpackageInfoVO> result = SysUtil.copyProperties(purchaseTenderProjectItemList, PurchaseTenderProjectSubpackageInfoVO.class);
        if (CollectionUtil.isNotEmpty(result)){
            result.parallelStream().forEach(infoVo ->{
                infoVo.setStatusDesc(TenderProjectSubpackageStatusEnum.getSubpackageStatusDesc(infoVo.getStatus()));
            });
        }
        return result;
    }

    @Override
    public PurchaseTenderProjectInfoVO queryProjectInfoBySubpackageId(String subpackageId) {
        return baseMapper.selectBySubpackageId(subpackageId);
    }

    /**
     * Builds a head VO whose subpackage list holds only the requested subpackage, not every
     * subpackage of the project.
     */
    @Override
    public PurchaseTenderProjectHeadVO queryProjectHeadBySubpackageId(String subpackageId) {
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(subpackageId);
        PurchaseTenderProjectSubpackageInfoVO subpackageInfoVO = SysUtil.copyProperties(purchaseTenderProjectSubpackageInfo, PurchaseTenderProjectSubpackageInfoVO.class);
        PurchaseTenderProjectHead tenderProjectHead = getById(purchaseTenderProjectSubpackageInfo.getHeadId());
        PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVO = SysUtil.copyProperties(tenderProjectHead, PurchaseTenderProjectHeadVO.class);
        List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList = new ArrayList<>();
        subpackageInfoVOList.add(subpackageInfoVO);
        purchaseTenderProjectHeadVO.setSubpackageInfoVOList(subpackageInfoVOList);
        return purchaseTenderProjectHeadVO;
    }

    @Override
    public List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<PurchaseTenderProjectHead> queryWrapper) {
        return baseMapper.queryTabsCount(elsAccount,queryWrapper);
    }

    @Override
    public List<PurchaseTenderProjectHead> selectBatchIds(Set<String> projectIds) {
        return baseMapper.selectBatchIds(projectIds);
    }

    /**
     * Creates the archive record that links back to the project by id, name and number. Its status
     * starts as "0", and the head's projectId is stored as the approval id.
     */
    private TenderProjectArchiveAttachmentHead builderArchiveAttachmentHead(PurchaseTenderProjectHead tenderProjectHead){
        TenderProjectArchiveAttachmentHead archiveAttachmentHead = new TenderProjectArchiveAttachmentHead()
                .setTenderProjectId(tenderProjectHead.getId())
                .setTenderProjectName(tenderProjectHead.getTenderProjectName())
                .setTenderProjectNumber(tenderProjectHead.getTenderProjectNumber())
                .setTenderApprovalId(tenderProjectHead.getProjectId())
                .setStatus("0");
        return archiveAttachmentHead;
    }

    /**
     * 获取作废且投标已结束的分包
     * @param projectId
     * @return
     */
    @Override
    public List<PurchaseTenderProjectSubpackageInfo> queryDiscardSubpckageByProjectId(String projectId) {
        // Returns null when the project has no subpackages at all. Otherwise it returns a list,
        // which may be empty, of subpackages with invalid flag "1" whose bidding has ended.
        List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectItemList = purchaseTenderProjectSubpackageInfoService.selectByMainId(projectId);
        if (CollectionUtil.isEmpty(purchaseTenderProjectItemList)){
            return null;
        }
        purchaseTenderProjectItemList = purchaseTenderProjectItemList.stream()
                .filter(item -> "1".equals(item.getInvalid()) && TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED.getValue() == item.getStatus().intValue())
                .collect(Collectors.toList());
        return purchaseTenderProjectItemList;
    }

    /**
     * Copies a project as one transaction, including the saveMain call made inside
     * builderCopyData.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void copyData(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfo> subpackageInfoVOList, List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        builderCopyData(purchaseTenderProjectHead,subpackageInfoVOList,purchaseTenderProjectItemList,purchaseAttachmentList);
    }

    /**
     * Makes the copy a new record by giving the head a fresh id and clearing its number, so
     * saveMain assigns the next project number.
     */
    private void builderCopyData(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList, List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        purchaseTenderProjectHead.setId(IdWorker.getIdStr());
        purchaseTenderProjectHead.setTenderProjectNumber(null);
        // The copy is only saved when subpackages are present. With an empty or null subpackage
        // list, nothing is written.
        if (CollectionUtil.isNotEmpty(subpackageInfoList)){
            List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOS = SysUtil.copyProperties(subpackageInfoList, PurchaseTenderProjectSubpackageInfoVO.class);
            // Clearing the subpackage ids makes them insert as new rows instead of overwriting the
            // source project's subpackages.
            subpackageInfoVOS.parallelStream().forEach(info ->info.setId(null));
            saveMain(purchaseTenderProjectHead,subpackageInfoVOS,purchaseTenderProjectItemList,purchaseAttachmentList);
            subpackageInfoList = SysUtil.copyProperties(subpackageInfoVOS, PurchaseTenderProjectSubpackageInfo.class);
        }
    }

    /**
     * Returns the caller's role on the project as a code: "1" for the purchase executor or a group
     * leader, "2" for another member, and "0" when the caller has no role.
     */
    @Override
    public String getExecutorAuthority(String projectId) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Identities are compared as "account_subAccount" strings. For example, account 100 with
        // sub-account 2 becomes "100_2".
        String executorAccount = loginUser.getElsAccount() + "_" + loginUser.getSubAccount();
        PurchaseTenderProjectHead projectHead = this.baseMapper.selectById(projectId);
        boolean isExecutorAuthority =  executorAccount.equals(projectHead.getPurchaseExecutorAccount() + "_" + projectHead.getPurchaseExecutorSubAccount());
        if (isExecutorAuthority){
            return "1";
        }else {
            // Only member rows of this project under the caller's tenant account are loaded. The
            // sub-account is then matched in the loop.
            LambdaQueryWrapper<PurchaseTenderProjectMember> qw = new LambdaQueryWrapper<>();
            qw.eq(PurchaseTenderProjectMember::getHeadId,projectId).eq(PurchaseTenderProjectMember::getElsAccount, loginUser.getElsAccount());
            List<PurchaseTenderProjectMember> list = purchaseTenderProjectMemberService.list(qw);
            if (CollectionUtil.isEmpty(list)){
                return "0";
            }
            // The first member row whose combined account matches decides the result. A member
            // role of "1" returns "1", and any other role returns "2".
            for (PurchaseTenderProjectMember projectMember : list) {
                String memberExecutorAccount = projectMember.getElsAccount() + "_" + projectMember.getSubAccount();
                if (executorAccount.equals(memberExecutorAccount)){
                    // 1-组长,2-组员
                    if ("1".equals(projectMember.getMemberRole())){
                        return "1";
                    }else {
                        return "2";
                    }
                }
            }
        }
        return "0";
    }

}
