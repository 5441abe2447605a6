/*
 * Manages purchase-side material license records and keeps the linked sale-side records in step.
 * Creating a record, confirming one, or updating an already-confirmed one first passes older rows
 * to both mappers' updateOldDataInvalid. Those older rows are the ones with validStatus "1" that
 * share the record's material number, license type and purchase organization. The record is then
 * written with a validStatus that getValidStatus derives from its effective and expiry dates.
 * Confirm and return move a record out of WAIT_PURCHASE_CONFIRM and copy the new operation status
 * and selected fields onto the sale record found through relationId. Query methods select
 * non-deleted rows by status and material number, and flushValidStatus runs the mappers' status
 * refresh for confirmed rows in both tables.
 */
package com.selbelor.modules.license.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.extend.api.constant.CommonExtConstant;
import com.selbelor.modules.license.entity.PurchaseMaterialLicense;
import com.selbelor.modules.license.entity.SaleMaterialLicense;
import com.selbelor.modules.license.enumerate.MaterialLicenseCreatePortEnum;
import com.selbelor.modules.license.enumerate.MaterialLicenseOptStatusEnum;
import com.selbelor.modules.license.enumerate.MaterialLicenseSourceTypeEnum;
import com.selbelor.modules.license.mapper.PurchaseMaterialLicenseMapper;
import com.selbelor.modules.license.mapper.SaleMaterialLicenseMapper;
import com.selbelor.modules.license.service.PurchaseMaterialLicenseService;
import com.selbelor.modules.license.service.SaleMaterialLicenseService;
import com.selbelor.modules.license.vo.PurchaseMaterialLicenseVo;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PurchaseMaterialLicenseServiceImpl extends BaseServiceImpl<PurchaseMaterialLicenseMapper, PurchaseMaterialLicense>
        implements PurchaseMaterialLicenseService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialLicenseServiceImpl.class);

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Injected lazily, so Spring resolves the sale service on first use rather than when this bean
     * is built.
     */
    @Resource
    @Lazy
    private SaleMaterialLicenseService saleMaterialLicenseService;

    /**
     * Same mapper type as baseMapper; used here for the custom updateOldDataInvalid and
     * updateValidStatus statements.
     */
    @Resource
    private PurchaseMaterialLicenseMapper purchaseMaterialLicenseMapper;
    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Resource
    private SaleMaterialLicenseMapper saleMaterialLicenseMapper;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void savePurchaseMaterialLicense(PurchaseMaterialLicense purchaseMaterialLicense) {
        // 基础值校验
        this.baseValueCheck(purchaseMaterialLicense);
        // 更新老数据为无效
        SpringUtil.getBean(this.getClass()).updateOldDataInvalidByWrapper(Collections.singletonList(purchaseMaterialLicense));
        // These fields are set after the invalidation step and the row is inserted only
        // afterwards, so the invalidation can only match rows that already existed. Create port,
        // operation status and source type are forced to purchase values whatever the caller sent.
        purchaseMaterialLicense.setCreatePort(MaterialLicenseCreatePortEnum.PURCHASE.getValue());
        purchaseMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.PURCHASE_CONFIRMED.getValue());
        // The status comes from the dates at the moment of saving, for example an expiry date in
        // the past gives "2".
        String validStatus = this.getValidStatus(purchaseMaterialLicense.getEffectiveDate(), purchaseMaterialLicense.getExpiryDate());
        purchaseMaterialLicense.setValidStatus(validStatus);
        purchaseMaterialLicense.setSourceType(MaterialLicenseSourceTypeEnum.PURCHASE_CREATE.getValue());
        // requirePort receives the current user's real name and busAccount the current purchase
        // account, overwriting any submitted values.
        purchaseMaterialLicense.setRequirePort(SysUtil.getUserRealName());
        purchaseMaterialLicense.setBusAccount(SysUtil.getPurchaseAccount());
        // 创建生效数据
        baseMapper.insert(purchaseMaterialLicense);
    }

    /**
     * Each Assert throws on a null or blank value, so material number, purchase organization and
     * license type must all be present before any write.
     */
    private void baseValueCheck(PurchaseMaterialLicense purchaseMaterialLicense) {
        Assert.notBlank(purchaseMaterialLicense.getMaterialNumber(), I18nUtil.translate("", "物料编码不能为空"));
        Assert.notBlank(purchaseMaterialLicense.getPurchaseOrg(), I18nUtil.translate("", "采购组织不能为空"));
        Assert.notBlank(purchaseMaterialLicense.getLicenseType(), I18nUtil.translate("", "证照类型不能为空"));
    }


    @Override
    public void updateOldDataInvalidByWrapper(List<PurchaseMaterialLicense> purchaseMaterialLicenses) {
        // One wrapper is built per table. Each license adds an OR group of (validStatus = "1" AND
        // materialNumber AND licenseType AND purchaseOrg). For two licenses the condition becomes
        // (group1) OR (group2). An empty list adds no condition at all.
        UpdateWrapper<PurchaseMaterialLicense> purchaseUpdateWrapper = new UpdateWrapper<>();
        UpdateWrapper<SaleMaterialLicense> saleUpdateWrapper = new UpdateWrapper<>();
        purchaseMaterialLicenses.forEach(purchaseMaterialLicense -> {
            purchaseUpdateWrapper.lambda().or(condition -> {
                condition
                        .eq(PurchaseMaterialLicense::getValidStatus, "1")
                        .eq(PurchaseMaterialLicense::getMaterialNumber, purchaseMaterialLicense.getMaterialNumber())
                        .eq(PurchaseMaterialLicense::getLicenseType, purchaseMaterialLicense.getLicenseType())
                        .eq(PurchaseMaterialLicense::getPurchaseOrg, purchaseMaterialLicense.getPurchaseOrg());
            });
            saleUpdateWrapper.lambda().or(condition -> {
                condition
                        .eq(SaleMaterialLicense::getValidStatus, "1")
                        .eq(SaleMaterialLicense::getMaterialNumber, purchaseMaterialLicense.getMaterialNumber())
                        .eq(SaleMaterialLicense::getLicenseType, purchaseMaterialLicense.getLicenseType())
                        .eq(SaleMaterialLicense::getPurchaseOrg, purchaseMaterialLicense.getPurchaseOrg());
            });
        });
        // The purchase and sale statements run one after the other with the same key groups, so
        // both sides drop their earlier active rows for the same material, type and organization.
        purchaseMaterialLicenseMapper.updateOldDataInvalid(purchaseUpdateWrapper);
        saleMaterialLicenseMapper.updateOldDataInvalid(saleUpdateWrapper);
    }


    @Override
    public String getValidStatus(Date effectiveDate, Date expiryDate) {
        String validStatus = "0";
        Date currentDate = new Date();
        if (ObjectUtil.isNotEmpty(effectiveDate) && ObjectUtil.isNotEmpty(expiryDate)) {
            if (effectiveDate.compareTo(currentDate) <= 0 && expiryDate.compareTo(currentDate) >= 0) {
                validStatus = "1";
            }
            // This check runs after the range check, so a past expiry always ends as "2". An
            // expiry equal to the current instant still counts as "1".
            if (expiryDate.compareTo(currentDate) < 0) {
                validStatus = "2";
            }
        }
        return validStatus;
    }

    @Override
    public List<PurchaseMaterialLicense> getValidByToElsAndMaterialNumber(Map<String, Set<String>> toElsAccountAndMaterialNumberMap) {
        QueryWrapper<PurchaseMaterialLicense> queryWrapper = new QueryWrapper<>();
        // Each map entry becomes (toElsAccount = key AND materialNumber IN values), and the
        // entries are OR-ed inside one AND group. For example {A:[m1,m2], B:[m3]} gives deleted =
        // 0 AND validStatus = "1" AND ((A, m1/m2) OR (B, m3)).
        queryWrapper.lambda()
                .eq(BaseEntity::getDeleted, CommonExtConstant.DEL_FLAG_0)
                .eq(PurchaseMaterialLicense::getValidStatus, "1")
                .and(andWrapper -> toElsAccountAndMaterialNumberMap.forEach((toEls, materialNumbers) -> andWrapper.or(orWrapper -> {
                    orWrapper.eq(PurchaseMaterialLicense::getToElsAccount, toEls)
                            .in(PurchaseMaterialLicense::getMaterialNumber, materialNumbers);
                })));
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public List<PurchaseMaterialLicense> getValidByMaterialNumbers(Collection<String> materialNumbers) {
        QueryWrapper<PurchaseMaterialLicense> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda()
                .eq(BaseEntity::getDeleted, CommonExtConstant.DEL_FLAG_0)
                .eq(PurchaseMaterialLicense::getValidStatus, "1")
                .in(PurchaseMaterialLicense::getMaterialNumber, materialNumbers);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public List<PurchaseMaterialLicense> getInvalidByToElsAndMaterialNumber(Map<String, Set<String>> toElsAccountAndMaterialNumberMap) {
        QueryWrapper<PurchaseMaterialLicense> queryWrapper = new QueryWrapper<>();
        // A row counts here if its status is "2" or its expiry date is at or before now. This
        // catches expired rows whose stored status has not yet been refreshed. The
        // account/material groups are built the same way as in getValidByToElsAndMaterialNumber.
        queryWrapper.lambda()
                .eq(BaseEntity::getDeleted, CommonExtConstant.DEL_FLAG_0)
                .and(andWrapper -> {
                    andWrapper.eq(PurchaseMaterialLicense::getValidStatus, "2")
                            .or(innerOrWrapper -> {
                                innerOrWrapper.le(PurchaseMaterialLicense::getExpiryDate, new Date());
                            });
                }).and(andWrapper -> toElsAccountAndMaterialNumberMap.forEach((toEls, materialNumbers) -> andWrapper.or(orWrapper -> {
                    orWrapper.eq(PurchaseMaterialLicense::getToElsAccount, toEls)
                            .in(PurchaseMaterialLicense::getMaterialNumber, materialNumbers);
                })));
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public List<PurchaseMaterialLicense> getInvalidByMaterialNumbers(Collection<String> materialNumbers) {
        QueryWrapper<PurchaseMaterialLicense> queryWrapper = new QueryWrapper<>();
        // Unlike the account-based variant, this query matches on stored status "2" only and does
        // not compare the expiry date.
        queryWrapper.lambda()
                .eq(BaseEntity::getDeleted, CommonExtConstant.DEL_FLAG_0)
                .eq(PurchaseMaterialLicense::getValidStatus, "2")
                .in(PurchaseMaterialLicense::getMaterialNumber, materialNumbers);
        return baseMapper.selectList(queryWrapper);
    }


    @Override
    public void updatePurchaseMaterialLicense(PurchaseMaterialLicenseVo purchaseMaterialLicenseVo) {
        // The attachment list is read from the VO before the copy, because the entity is what gets
        // persisted and the attachments are stored separately through the RPC service.
        List<PurchaseAttachmentDTO> attachmentList = purchaseMaterialLicenseVo.getAttachmentList();
        PurchaseMaterialLicense purchaseMaterialLicense = new PurchaseMaterialLicense();
        BeanUtil.copyProperties(purchaseMaterialLicenseVo, purchaseMaterialLicense);
        // 基础值校验
        this.baseValueCheck(purchaseMaterialLicense);
        // 确认状态下，更改字段影响，更新老生效数据为失效，更改新单状态
        PurchaseMaterialLicense dbPurchaseMaterialLicense = baseMapper.selectById(purchaseMaterialLicense.getId());
        // The id must exist; a missing row throws before anything is written.
        Assert.notNull(dbPurchaseMaterialLicense, I18nUtil.translate("", "商品证照不存在"));
        // The decision uses the stored operation status, not the submitted one, so only records
        // already confirmed trigger invalidation and status recalculation.
        if (MaterialLicenseOptStatusEnum.PURCHASE_CONFIRMED.getValue().equals(dbPurchaseMaterialLicense.getOptStatus())) {
            // 更新老数据为无效
            SpringUtil.getBean(this.getClass()).updateOldDataInvalidByWrapper(Collections.singletonList(purchaseMaterialLicense));
            // 更新有效状态
            String validStatus = this.getValidStatus(purchaseMaterialLicense.getEffectiveDate(), purchaseMaterialLicense.getExpiryDate());
            purchaseMaterialLicense.setValidStatus(validStatus);
        }
        // If the stored row was itself active with the same keys, the invalidation above matches
        // it as well. This update then writes the recomputed status onto it. For non-confirmed
        // records the submitted validStatus is kept as sent.
        baseMapper.updateById(purchaseMaterialLicense);
        // Attachments are replaced wholesale: every existing attachment of the record is deleted,
        // then the submitted list is inserted. An empty or null list leaves the record with none.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseMaterialLicense.getId());
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            for (PurchaseAttachmentDTO entity : attachmentList) {
                // 避免前端传入id重复
                entity.setId(null);
                // 外键设置
                entity.setHeadId(purchaseMaterialLicense.getId());
                // Ownership and audit fields are taken from the submitted license, so attachments
                // carry whatever account and timestamps the caller provided.
                entity.setElsAccount(purchaseMaterialLicense.getElsAccount());
                entity.setCreateBy(purchaseMaterialLicense.getCreateBy());
                entity.setCreateTime(purchaseMaterialLicense.getCreateTime());
                entity.setUpdateBy(purchaseMaterialLicense.getUpdateBy());
                entity.setUpdateTime(purchaseMaterialLicense.getUpdateTime());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
        }
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
        }
    }

    @Override
    public void delPurchaseMaterialLicense(String id) {
        // Removes only the purchase row; its sale counterpart and attachments are not touched
        // here.
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialLicense(List<String> idList) {
        // Batch form of the delete above, with the same scope.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public PurchaseMaterialLicenseVo getCustomById(String id) {
        // Combines the stored row with its attachments, fetched by the same id as the record's
        // main id.
        PurchaseMaterialLicense purchaseMaterialLicense = getById(id);
        PurchaseMaterialLicenseVo purchaseMaterialLicenseVo = SysUtil.copyProperties(purchaseMaterialLicense, PurchaseMaterialLicenseVo.class);
        List<PurchaseAttachmentDTO> purchaseAttachmentDtos = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseMaterialLicenseVo.setAttachmentList(purchaseAttachmentDtos);
        return purchaseMaterialLicenseVo;
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void confirm(PurchaseMaterialLicense purchaseMaterialLicense) {
        // Confirmation is allowed only from WAIT_PURCHASE_CONFIRM. Any other stored status fails
        // the assertion before any write.
        PurchaseMaterialLicense dbPurchaseMaterialLicense = this.getById(purchaseMaterialLicense.getId());
        Assert.notNull(dbPurchaseMaterialLicense, I18nUtil.translate("", "商品证照不存在"));
        // 校验单据状态
        Assert.isTrue(StrUtil.equalsAny(
                dbPurchaseMaterialLicense.getOptStatus(),
                MaterialLicenseOptStatusEnum.WAIT_PURCHASE_CONFIRM.getValue()),
                I18nUtil.translate("", "只有供应商新建、采购退回的单据可以编辑"));
        // The invalidation that follows takes its material, type and organization keys from the
        // argument rather than from this loaded row. It runs before this row's own status is
        // written.
        Assert.notBlank(dbPurchaseMaterialLicense.getMaterialNumber(), I18nUtil.translate("", "物料编码及相关信息不能为空"));
        // 更新老数据为无效
        SpringUtil.getBean(this.getClass()).updateOldDataInvalidByWrapper(Collections.singletonList(purchaseMaterialLicense));
        // 更新商品证照单状态为已确认，并且确认后同步证照信息到供应商
        dbPurchaseMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.PURCHASE_CONFIRMED.getValue());
        // The status is computed from the stored dates and reused unchanged for the sale record,
        // so both sides end with the same value.
        String validStatus = this.getValidStatus(dbPurchaseMaterialLicense.getEffectiveDate(), dbPurchaseMaterialLicense.getExpiryDate());
        dbPurchaseMaterialLicense.setValidStatus(validStatus);
        LoginUser loginUser = SysUtil.getLoginUser();
        dbPurchaseMaterialLicense.setUpdateBy(loginUser.getSubAccount());
        dbPurchaseMaterialLicense.setUpdateTime(new Date());
        dbPurchaseMaterialLicense.setUpdateById(SysUtil.getCurrentId());
        // Written through the bean fetched from the Spring context rather than a plain self-call,
        // as with the other self-calls in this class.
        SpringUtil.getBean(this.getClass()).updateById(dbPurchaseMaterialLicense);
        // The sale record is located by relationId and used directly. Its status, validity and
        // copied fields are set before the single updateById.
        SaleMaterialLicense saleMaterialLicense = saleMaterialLicenseService.getById(dbPurchaseMaterialLicense.getRelationId());
        saleMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.PURCHASE_CONFIRMED.getValue());
        saleMaterialLicense.setValidStatus(validStatus);
        saleMaterialLicense.setUpdateTime(new Date());
        // Copies the confirmed purchase data onto the sale record so the supplier side shows what
        // the purchaser accepted.
        this.whenConfirmCopyPurchaseLicenseToSale(dbPurchaseMaterialLicense, saleMaterialLicense);
        saleMaterialLicenseService.updateById(saleMaterialLicense);
        // 发送消息
        MsgParamsVO msgParamsVo = this.tidyPurchaseConfirmedMsgParamsVo(dbPurchaseMaterialLicense);
        // The message goes out under the argument's elsAccount, with the confirmed status as the
        // business key and the receiver map built below.
        MqUtil.sendBusMsg(purchaseMaterialLicense.getElsAccount(), "materialLicenseManage", MaterialLicenseOptStatusEnum.PURCHASE_CONFIRMED.getValue(), msgParamsVo);
    }

    private MsgParamsVO tidyPurchaseConfirmedMsgParamsVo(PurchaseMaterialLicense purchaseMaterialLicense) {
        MsgParamsVO msgParamsVo = new MsgParamsVO();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>(16);
        // Exactly one account of the counterpart, looked up by toElsAccount, becomes the only
        // receiver, keyed by that same account.
        ElsSubAccountDTO subAccountDto = invokeAccountRpcService.getAccount(
                purchaseMaterialLicense.getToElsAccount(), "1001");
        List<ElsSubAccountDTO> subAccountDtos = Lists.newArrayList(subAccountDto);
        receiverMap.put(purchaseMaterialLicense.getToElsAccount(), subAccountDtos);
        msgParamsVo.setReceiverMap(receiverMap);
        msgParamsVo.setParams(purchaseMaterialLicense);
        return msgParamsVo;
    }

    /**
     * 采购方确认后，将采购方数据拷贝至销售数据
     */
    private void whenConfirmCopyPurchaseLicenseToSale(PurchaseMaterialLicense purchaseMaterialLicense,
                                                      SaleMaterialLicense saleMaterialLicense) {
        // Only these seven fields are overwritten. The remaining sale fields keep their existing
        // values.
        saleMaterialLicense.setMaterialNumber(purchaseMaterialLicense.getMaterialNumber());
        saleMaterialLicense.setMaterialDesc(purchaseMaterialLicense.getMaterialDesc());
        saleMaterialLicense.setMaterialName(purchaseMaterialLicense.getMaterialName());
        saleMaterialLicense.setLicenseType(purchaseMaterialLicense.getLicenseType());
        saleMaterialLicense.setEffectiveDate(purchaseMaterialLicense.getEffectiveDate());
        saleMaterialLicense.setExpiryDate(purchaseMaterialLicense.getExpiryDate());
        saleMaterialLicense.setPurchaseOrg(purchaseMaterialLicense.getPurchaseOrg());
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void returnOne(PurchaseMaterialLicense purchaseMaterialLicense) {
        // As with confirm, only a record in WAIT_PURCHASE_CONFIRM may be returned; otherwise the
        // assertion throws.
        PurchaseMaterialLicense dbPurchaseMaterialLicense = this.getById(purchaseMaterialLicense.getId());
        Assert.notNull(dbPurchaseMaterialLicense, I18nUtil.translate("", "商品证照不存在"));
        // 商品证照单不处于 "待采购确认" 状态，禁止退回
        Assert.isTrue(StrUtil.equalsAny(
                dbPurchaseMaterialLicense.getOptStatus(),
                MaterialLicenseOptStatusEnum.WAIT_PURCHASE_CONFIRM.getValue()),
                I18nUtil.translate("", "只有待采购确认的单据可以退回"));
        // 更新商品证照状态为采购退回
        dbPurchaseMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.PURCHASE_RETURN.getValue());
        // The audit fields record the current sub-account, the current time and the current user
        // id on the returned row.
        LoginUser loginUser = SysUtil.getLoginUser();
        dbPurchaseMaterialLicense.setUpdateBy(loginUser.getSubAccount());
        dbPurchaseMaterialLicense.setUpdateTime(new Date());
        dbPurchaseMaterialLicense.setUpdateById(SysUtil.getCurrentId());
        SpringUtil.getBean(this.getClass()).updateById(dbPurchaseMaterialLicense);
        // Returning discards the purchase-side attachments of this record.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseMaterialLicense.getId());
        // The linked sale record receives the returned status and the stored material number, name
        // and organization. Its validStatus is left as it was.
        SaleMaterialLicense saleMaterialLicense = saleMaterialLicenseService.getById(dbPurchaseMaterialLicense.getRelationId());
        saleMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.PURCHASE_RETURN.getValue());
        saleMaterialLicense.setUpdateTime(new Date());
        //TODO 需要明确采购退回之后是否需要保留以及更改的是什么字段
        saleMaterialLicense.setMaterialNumber(dbPurchaseMaterialLicense.getMaterialNumber());
        saleMaterialLicense.setMaterialName(dbPurchaseMaterialLicense.getMaterialName());
        saleMaterialLicense.setPurchaseOrg(dbPurchaseMaterialLicense.getPurchaseOrg());
        saleMaterialLicenseService.updateById(saleMaterialLicense);
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void returnBatch(List<PurchaseMaterialLicense> purchaseMaterialLicenses) {
        // An empty or null list throws immediately.
        Assert.notEmpty(purchaseMaterialLicenses, I18nUtil.translate("", "退回的采购证照不能为空"));
        // Collectors.toMap throws IllegalStateException if the same id appears twice in the input.
        Map<String, PurchaseMaterialLicense> purchaseMaterialLicenseMap =
                purchaseMaterialLicenses.stream().collect(Collectors.toMap(PurchaseMaterialLicense::getId, Function.identity()));
        // Ids that no longer exist are not loaded and are therefore skipped silently. Only the
        // loaded rows are updated below.
        List<PurchaseMaterialLicense> dbPurchaseMaterialLicenses = this.listByIds(purchaseMaterialLicenseMap.keySet());
        Map<String, PurchaseMaterialLicense> dbPurchaseMaterialLicenseMap =
                dbPurchaseMaterialLicenses.stream().collect(Collectors.toMap(PurchaseMaterialLicense::getId, Function.identity()));
        LoginUser loginUser = SysUtil.getLoginUser();
        dbPurchaseMaterialLicenseMap.forEach((id, dbPurchaseMaterialLicense) -> {
            dbPurchaseMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.PURCHASE_RETURN.getValue());
            dbPurchaseMaterialLicense.setUpdateBy(loginUser.getSubAccount());
            dbPurchaseMaterialLicense.setUpdateTime(new Date());
            dbPurchaseMaterialLicense.setUpdateById(SysUtil.getCurrentId());
        });
        // All loaded rows are written in one batch after their status and audit fields have been
        // set in memory.
        SpringUtil.getBean(this.getClass()).updateBatchById(dbPurchaseMaterialLicenses);
        // Attachments are deleted only for ids that were actually found.
        invokeBaseRpcService.deletePurchaseAttachmentByBatchId(new ArrayList<>(dbPurchaseMaterialLicenseMap.keySet()));
        // The sale rows are found by relationId among the loaded purchase ids, limited to
        // non-deleted rows.
        List<SaleMaterialLicense> saleMaterialLicenses = saleMaterialLicenseService.selectWithoutElsAccountList(
                new QueryWrapper<SaleMaterialLicense>()
                        .lambda()
                        .eq(BaseEntity::getDeleted, CommonConstant.DEL_FLAG_0)
                        .in(SaleMaterialLicense::getRelationId, dbPurchaseMaterialLicenseMap.keySet())
        );
        saleMaterialLicenses.forEach(saleMaterialLicense -> {
            saleMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.PURCHASE_RETURN.getValue());
            saleMaterialLicense.setUpdateTime(new Date());
            //TODO 需要明确采购退回之后是否需要保留以及更改的是什么字段
            dbPurchaseMaterialLicenseMap.forEach((id, dbPurchaseMaterialLicense) -> {
                if (id.equals(saleMaterialLicense.getRelationId())) {
                    saleMaterialLicense.setMaterialNumber(dbPurchaseMaterialLicense.getMaterialNumber());
                    saleMaterialLicense.setMaterialDesc(dbPurchaseMaterialLicense.getMaterialDesc());
                    saleMaterialLicense.setPurchaseOrg(dbPurchaseMaterialLicense.getPurchaseOrg());
                }
            });
        });
        saleMaterialLicenseService.updateBatchById(saleMaterialLicenses);
    }


    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<PurchaseAttachmentDTO> uploadAndMatch(HttpServletRequest request, List<MultipartFile> files) {
        // 上传附件、解析、匹配尚未实现
        return null;
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void flushValidStatus() {
        UpdateWrapper<PurchaseMaterialLicense> purchaseUpdateWrapper = new UpdateWrapper<>();
        // Only confirmed rows are passed to the refresh statement in each table. Rows in other
        // operation states keep their stored validStatus.
        purchaseUpdateWrapper.lambda().eq(PurchaseMaterialLicense::getOptStatus, MaterialLicenseOptStatusEnum.PURCHASE_CONFIRMED.getValue());
        purchaseMaterialLicenseMapper.updateValidStatus(purchaseUpdateWrapper);

        UpdateWrapper<SaleMaterialLicense> saleUpdateWrapper = new UpdateWrapper<>();
        saleUpdateWrapper.lambda().eq(SaleMaterialLicense::getOptStatus, MaterialLicenseOptStatusEnum.PURCHASE_CONFIRMED.getValue());
        saleMaterialLicenseMapper.updateValidStatus(saleUpdateWrapper);
    }
}
