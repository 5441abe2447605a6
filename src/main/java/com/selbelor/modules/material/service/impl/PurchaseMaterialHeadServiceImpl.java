/*
 * Maintains material master data: a head record with per-factory lines, measurement units and
 * attachments, plus extension records used by goods pages. saveMain and the four-argument
 * updateMain share one path: check that the number is unique and that no factory repeats, fill in
 * units through generateUnit, copy the purchase and stock units onto the head, set the audit
 * state, write the head, then let insertData write the children. Updates delete lines, units and
 * attachments and reinsert them rather than merging. delHead and delBatchMain go through mapper
 * update methods and, for catalog materials, a message-queue event. ERP exchange goes through
 * named InterfaceUtil calls, and batchSaveMain runs batchSave on a pooled thread under a manually
 * begun transaction, copying the TenantContext tenant into that thread.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendAttachments;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendKnowledge;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendOther;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendQt;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.entity.PurchaseMaterialOperationalInformation;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendAttachmentsService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendKnowledgeService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendOtherService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendQtService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendsService;
import com.selbelor.modules.material.service.PurchaseMaterialOperationalInformationService;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialAfterSalesVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialChannelVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialClassificationVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialDeliverInfolVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialSpecialVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialSupplierInfoVO;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialItemMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialUnitMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.PurchaseMaterialQualityItemService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.rpc.service.ManualTransactionManagementService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service over the material head mapper, with BaseOpenServiceImpl parameterized by the head
 * entity and its VO; queryDetailByOpenApi and deleteDetailByOpenApi carry the open API read and
 * delete work.
 */
@Service
public class PurchaseMaterialHeadServiceImpl
        extends BaseOpenServiceImpl<PurchaseMaterialHeadMapper, PurchaseMaterialHead, PurchaseMaterialHeadVO>
        implements PurchaseMaterialHeadService {

    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;
    @Resource
    private PurchaseMaterialItemMapper purchaseMaterialItemMapper;

    @Resource
    private PurchaseMaterialItemService purchaseMaterialItemService;

    @Resource
    private PurchaseMaterialQualityItemService purchaseMaterialQualityItemService;

    @Resource
    private PurchaseMaterialUnitMapper purchaseMaterialUnitMapper;

    /**
     * Drives begin, commit and rollback by hand inside the worker thread that batchSaveMain
     * starts.
     */
    @Resource
    private ManualTransactionManagementService manualTransactionManagementService;

    /**
     * Used only to delete the batch-save key once batchSaveMain has submitted its task.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Unit type code for the purchase unit: units of this type set the head's purchaseUnit, and
     * generateUnit creates one when no units are sent.
     */
    private static final String PURCHASE_UNIT_TYPE = "0";

    /**
     * Unit type code for the stock unit, whose object unit is copied to the head's repertoryUnit.
     */
    private static final String REPERTORY_UNIT_TYPE = "1";

    /**
     * isDefault value given to both units that generateUnit creates.
     */
    private static final String PURCHASE_MATERIAL_UNIT_IS_DEFAULT = "1";

    /**
     * Creates a material under SrmTransaction, so a RuntimeException from any step, the uniqueness
     * checks included, rolls back the head insert and any child rows already written.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseMaterialHead purchaseMaterialHead, List<PurchaseMaterialItem> purchaseMaterialItemList, List<PurchaseMaterialUnit> purchaseMaterialUnitList, List<PurchaseAttachmentDTO> attachmentList) {
        // 校验维護的物料编码不能与维护的已存在的物料编码一致
        this.checkMaterialNumber(purchaseMaterialHead);
        // Takes the returned list instead of the argument because generateUnit builds a new list
        // when the caller sent none.
        purchaseMaterialUnitList = this.generateUnit(purchaseMaterialHead, purchaseMaterialUnitList);

        // An empty object unit falls back to the base unit; then type "0" sets purchaseUnit and
        // type "1" sets repertoryUnit, and other types only get the fallback. When several units
        // share a type, the last one in list order wins. Example: base unit KG and a type "0" unit
        // with no object unit gives purchaseUnit KG.
        for (PurchaseMaterialUnit purchaseMaterialUnit : purchaseMaterialUnitList) {
            if (purchaseMaterialUnit.getObjectUnit() == null || "".equals(purchaseMaterialUnit.getObjectUnit())) {
                purchaseMaterialUnit.setObjectUnit(purchaseMaterialHead.getBaseUnit());
            }
            if (PURCHASE_UNIT_TYPE.equals(purchaseMaterialUnit.getType())) {
                purchaseMaterialHead.setPurchaseUnit(purchaseMaterialUnit.getObjectUnit());
            } else if (REPERTORY_UNIT_TYPE.equals(purchaseMaterialUnit.getType())) {
                purchaseMaterialHead.setRepertoryUnit(purchaseMaterialUnit.getObjectUnit());
            }
        }

        // Rejects the call if two lines name the same factory; the item list must be non-null here
        // because it is streamed directly.
        this.checkMaterialItem(purchaseMaterialItemList);
        // Only "1" means audit is required: any other value, null included, becomes "0" with the
        // no-audit-required status, while "1" starts at the new-audit status.
        if (!"1".equals(purchaseMaterialHead.getNeedAudit())) {
            purchaseMaterialHead.setNeedAudit("0");
            purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            purchaseMaterialHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // In saveMain a new material always starts unsubmitted.
        purchaseMaterialHead.setSubmitStatus("0");
        // Inserting the head first gives it the id that insertData then stamps on every child row.
        purchaseMaterialHeadMapper.insert(purchaseMaterialHead);
        this.insertData(purchaseMaterialHead, purchaseMaterialItemList, purchaseMaterialUnitList, attachmentList);
    }

    /**
     * @param purchaseMaterialHead
     * @param purchaseMaterialUnitList @Description: 当计量单位没传过来时只生成两种 基本单位 采购单位 ， 仓库单位
     * @return 计量单位列表
     */
    private List<PurchaseMaterialUnit> generateUnit(PurchaseMaterialHead purchaseMaterialHead, List<PurchaseMaterialUnit> purchaseMaterialUnitList) {

        /**未传递计量单位时，生成两种基础计量单位：采购单位和仓库单位**/
        if (purchaseMaterialUnitList == null || CollectionUtil.isEmpty(purchaseMaterialUnitList)) {
            // A null or empty list is replaced by two units, type "0" and type "1". Each uses the
            // head's base unit as both basic and object unit, a 1-to-1 ratio marked by "=", the
            // head's tenant and audit fields, and the default flag. A non-empty list is returned
            // unchanged, and no missing type is added to it.
            purchaseMaterialUnitList = new ArrayList<PurchaseMaterialUnit>();
            PurchaseMaterialUnit purchaseUnit = new PurchaseMaterialUnit();
            purchaseUnit.setType(PURCHASE_UNIT_TYPE);
            purchaseUnit.setBasicUnit(purchaseMaterialHead.getBaseUnit());
            purchaseUnit.setObjectUnit(purchaseMaterialHead.getBaseUnit());
            purchaseUnit.setElsAccount(purchaseMaterialHead.getElsAccount());
            purchaseUnit.setCreateBy(purchaseMaterialHead.getCreateBy());
            purchaseUnit.setCreateTime(purchaseMaterialHead.getCreateTime());
            purchaseUnit.setUpdateBy(purchaseMaterialHead.getUpdateBy());
            purchaseUnit.setUpdateTime(purchaseMaterialHead.getUpdateTime());
            purchaseUnit.setDeleted(purchaseMaterialHead.getDeleted());
            purchaseUnit.setBasicAmount(BigDecimal.ONE);
            purchaseUnit.setObjectAmount(BigDecimal.ONE);
            purchaseUnit.setChangeUnit("=");
            purchaseUnit.setIsDefault(PURCHASE_MATERIAL_UNIT_IS_DEFAULT);
            purchaseMaterialUnitList.add(purchaseUnit);

            PurchaseMaterialUnit repertoryUnit = new PurchaseMaterialUnit();
            repertoryUnit.setType(REPERTORY_UNIT_TYPE);
            repertoryUnit.setBasicUnit(purchaseMaterialHead.getBaseUnit());
            repertoryUnit.setObjectUnit(purchaseMaterialHead.getBaseUnit());
            repertoryUnit.setElsAccount(purchaseMaterialHead.getElsAccount());
            repertoryUnit.setCreateBy(purchaseMaterialHead.getCreateBy());
            repertoryUnit.setCreateTime(purchaseMaterialHead.getCreateTime());
            repertoryUnit.setUpdateBy(purchaseMaterialHead.getUpdateBy());
            repertoryUnit.setUpdateTime(purchaseMaterialHead.getUpdateTime());
            repertoryUnit.setDeleted(purchaseMaterialHead.getDeleted());
            repertoryUnit.setBasicAmount(BigDecimal.ONE);
            repertoryUnit.setObjectAmount(BigDecimal.ONE);
            repertoryUnit.setChangeUnit("=");
            repertoryUnit.setIsDefault(PURCHASE_MATERIAL_UNIT_IS_DEFAULT);
            purchaseMaterialUnitList.add(repertoryUnit);
        }
        return purchaseMaterialUnitList;


    }

    /**
     * @param purchaseMaterialHead
     * @Description: 校验新增的物料 物料编码不能重复
     * @return void
     */
    @Override
    public void checkMaterialNumber(PurchaseMaterialHead purchaseMaterialHead) {
        // Looks for another head with the same material number. When the head already has an id,
        // the ne condition excludes that row, so an update may keep its own number; on insert the
        // id is blank, the condition is skipped, and any match fails.
        LambdaQueryWrapper<PurchaseMaterialHead> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(PurchaseMaterialHead::getMaterialNumber, purchaseMaterialHead.getMaterialNumber())
                .ne(StrUtil.isNotBlank(purchaseMaterialHead.getId()), PurchaseMaterialHead::getId, purchaseMaterialHead.getId());
        PurchaseMaterialHead result = baseMapper.selectOne(queryWrapper);
        // The translated message carries the duplicate number as its argument.
        if (null != result) {
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_MKdejSLAyWWWWWW_fe5429fb", "存在相同的物料编号：" + purchaseMaterialHead.getMaterialNumber(), purchaseMaterialHead.getMaterialNumber()));
        }
    }

    /**
     * Collects each line's factory and compares the list size with the distinct count, so a repeat
     * fails the whole save. Nulls count as a value, so two lines without a factory are also
     * rejected. Example: factories A, B, A give size 3 against 2 distinct. An empty list passes.
     */
    private void checkMaterialItem(List<PurchaseMaterialItem> purchaseMaterialItemList) {
        List<String> stringList = purchaseMaterialItemList.stream().map(PurchaseMaterialItem::getFactory).collect(Collectors.toList());
        long count = stringList.stream().distinct().count();
        if (stringList.size() != count) {
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_SLcsMKdejRHW_ba2f6f5", "物料行中存在相同的工厂！"));
        }
    }

    /**
     * Saves the head fields and replaces every quality line: the existing ones for the head are
     * deleted first and the given ones inserted, so a null or empty list leaves the material with
     * no quality lines.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updatePartMain(PurchaseMaterialHead purchaseMaterialHead, List<PurchaseMaterialQualityItem> purchaseMaterialQualityItemList) {
        this.updateById(purchaseMaterialHead);
        purchaseMaterialQualityItemService.deleteByMainId(purchaseMaterialHead.getId());
        if (CollUtil.isNotEmpty(purchaseMaterialQualityItemList)) {
            for (PurchaseMaterialQualityItem item : purchaseMaterialQualityItemList) {
                // Ids are cleared so each line is inserted as a new row tied to this head and its
                // tenant.
                item.setId(null);
                item.setHeadId(purchaseMaterialHead.getId());
                item.setElsAccount(purchaseMaterialHead.getElsAccount());
            }
            purchaseMaterialQualityItemService.saveBatch(purchaseMaterialQualityItemList);
        }
    }

    /**
     * Full update of a head with its lines, units and attachments. Unlike saveMain, it can assign
     * a number from a code rule, it validates lines before building units, and it can keep an
     * in-progress audit status. The children are deleted and rewritten, not merged.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseMaterialHead purchaseMaterialHead, List<PurchaseMaterialItem> purchaseMaterialItemList, List<PurchaseMaterialUnit> purchaseMaterialUnitList, List<PurchaseAttachmentDTO> attachmentList) {
        // With autoCreateCode "1" and no number, the next value of the "srmMaterialNumber" code
        // rule, generated with the head passed along, becomes the number. Otherwise a blank number
        // is rejected and a number the caller typed is kept as is.
        if ("1".equals(purchaseMaterialHead.getAutoCreateCode()) && StrUtil.isBlank(purchaseMaterialHead.getMaterialNumber())) {
            // 流水码生成
            String materialNumber;
            materialNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmMaterialNumber", purchaseMaterialHead);
            purchaseMaterialHead.setMaterialNumber(materialNumber);
        } else {
            if (StrUtil.isBlank(purchaseMaterialHead.getMaterialNumber())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoxOLVW_47edf9d6", "物料编码不能为空！"));
            }
        }

        // Runs after the number is settled, so a generated number is checked too; the head's own
        // id is excluded from the match.
        this.checkMaterialNumber(purchaseMaterialHead);
        checkMaterialItem(purchaseMaterialItemList);
        purchaseMaterialUnitList = generateUnit(purchaseMaterialHead, purchaseMaterialUnitList);
        for (PurchaseMaterialUnit unit : purchaseMaterialUnitList) {
            if (unit.getObjectUnit() == null || "".equals(unit.getObjectUnit())) {
                unit.setObjectUnit(purchaseMaterialHead.getBaseUnit());
            }
            if (PURCHASE_UNIT_TYPE.equals(unit.getType())) {
                purchaseMaterialHead.setPurchaseUnit(unit.getObjectUnit());
            } else if (REPERTORY_UNIT_TYPE.equals(unit.getType())) {
                purchaseMaterialHead.setRepertoryUnit(unit.getObjectUnit());
            }
        }
        // With needAudit other than "1", the head becomes "0" with no audit required. With "1",
        // the audit status is reset to new and the submit status to "0" only when the call comes
        // from the edit page, or the head has no audit status, or it has no flow id. Otherwise the
        // current statuses pass through untouched. Example: needAudit "1", status set, flow id
        // set, not from the edit page keeps its status.
        if (!"1".equals(purchaseMaterialHead.getNeedAudit())) {
            purchaseMaterialHead.setNeedAudit("0");
            purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (BooleanUtil.isTrue(purchaseMaterialHead.isFromEditPage()) || CharSequenceUtil.isEmpty(purchaseMaterialHead.getAuditStatus()) || CharSequenceUtil.isEmpty(purchaseMaterialHead.getFlowId())) {
            purchaseMaterialHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            purchaseMaterialHead.setSubmitStatus("0");
        }

        // Zero rows updated is reported as stale data, and the exception rolls the transaction
        // back before any child rows are deleted.
        int updateCount = purchaseMaterialHeadMapper.updateById(purchaseMaterialHead);
        if (updateCount == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        //1.先删除子表数据
        purchaseMaterialItemMapper.deleteByMainId(purchaseMaterialHead.getId());
        // Units are cleared here and attachments through the attachment RPC service; insertData
        // then writes only the lists passed in, so a null attachment list leaves the material with
        // none.
        purchaseMaterialUnitMapper.deleteByMainId(purchaseMaterialHead.getId());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseMaterialHead.getId());

        //2.子表数据重新插入
        this.insertData(purchaseMaterialHead, purchaseMaterialItemList, purchaseMaterialUnitList, attachmentList);

    }

    /**
     * Writes the three child lists for a head that already has its id. Lines get the head id and
     * material number, units get the head id and tenant, and SysUtil.setSysParam fills their
     * system fields from the head. Attachments are saved through the RPC service. A null or empty
     * list is skipped without error.
     */
    private void insertData(PurchaseMaterialHead purchaseMaterialHead, List<PurchaseMaterialItem> purchaseMaterialItemList, List<PurchaseMaterialUnit> purchaseMaterialUnitList, List<PurchaseAttachmentDTO> attachmentList) {

        if (CollectionUtil.isNotEmpty(purchaseMaterialItemList)) {
            for (PurchaseMaterialItem entity : purchaseMaterialItemList) {
                entity.setHeadId(purchaseMaterialHead.getId());
                // Each line carries the head's material number, including one just generated in
                // updateMain.
                entity.setMaterialNumber(purchaseMaterialHead.getMaterialNumber());
                //设置系统参数默认值
                SysUtil.setSysParam(entity, purchaseMaterialHead);
            }
            //3.保存物料行数据
            SpringContextUtils.getBean(PurchaseMaterialItemService.class).saveBatch(purchaseMaterialItemList);
        }

        if (CollectionUtil.isNotEmpty(purchaseMaterialUnitList)) {
            for (PurchaseMaterialUnit entity : purchaseMaterialUnitList) {
                entity.setHeadId(purchaseMaterialHead.getId());
                entity.setElsAccount(purchaseMaterialHead.getElsAccount());
                //设置系统参数默认值
                SysUtil.setSysParam(entity, purchaseMaterialHead);
            }
            //4.保存物料单位数据
            SpringContextUtils.getBean(PurchaseMaterialUnitService.class).saveBatch(purchaseMaterialUnitList);
        }
        //5.保存附件数据
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Attachment ids are cleared so each is inserted as a new record, with the head's
            // tenant and audit fields and the delete flag set to DEL_FLAG_0.
            for (PurchaseAttachmentDTO entity : attachmentList) {
                //外键设置
                entity.setId(null);
                entity.setHeadId(purchaseMaterialHead.getId());
                entity.setElsAccount(purchaseMaterialHead.getElsAccount());
                entity.setCreateBy(purchaseMaterialHead.getCreateBy());
                entity.setCreateTime(purchaseMaterialHead.getCreateTime());
                entity.setUpdateBy(purchaseMaterialHead.getUpdateBy());
                entity.setUpdateTime(purchaseMaterialHead.getUpdateTime());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
        }
        // All attachments go in one batch call through the attachment RPC service.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
        }
    }

    /**
     * Removes the lines of the head, then the head itself, through the mapper delete methods in
     * one transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchaseMaterialItemMapper.deleteByMainId(id);
        purchaseMaterialHeadMapper.deleteById(id);
    }

    /**
     * The head is read before the mapper update calls so the event can be built from its fields,
     * including the catalog flag that decides whether the mall is notified.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delHead(String id) {
        PurchaseMaterialHead purchaseMaterialHead = purchaseMaterialHeadMapper.selectById(id);
        purchaseMaterialItemMapper.updateByHeadId(id);
        purchaseMaterialHeadMapper.updateByMainId(id);
        List<PurchaseMaterialHead> materialHeadList = new ArrayList<>();
        materialHeadList.add(purchaseMaterialHead);
        this.sendMallDeleteEvent(materialHeadList);
    }

    /**
     * Acts only on heads of the current tenant that are not under audit and have blocDel "0"; ids
     * failing any of these are skipped without error.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        LambdaQueryWrapper<PurchaseMaterialHead> head = Wrappers.lambdaQuery();
        head.select(PurchaseMaterialHead::getId)
                .eq(PurchaseMaterialHead::getElsAccount, TenantContext.getTenant())
                .ne(PurchaseMaterialHead::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue())
                .eq(PurchaseMaterialHead::getBlocDel, "0")
                .in(PurchaseMaterialHead::getId, idList);
        List<PurchaseMaterialHead> materialHeadList = baseMapper.selectList(head);
        // When none qualify, nothing is changed and no event is sent.
        if (CollectionUtil.isEmpty(materialHeadList)) {
            return;
        }
        // The id list is narrowed to the qualifying heads before any update, so skipped ids are
        // not passed to the mapper.
        idList = materialHeadList.stream().map(PurchaseMaterialHead::getId).collect(Collectors.toList());
        purchaseMaterialHeadMapper.updateByHeadIds(idList);
        // Finds the lines of those heads with factoryDel "0" and passes their line ids, not the
        // head ids, to the item mapper's update; with no such lines that update is skipped.
        LambdaQueryWrapper<PurchaseMaterialItem> wrapper = Wrappers.lambdaQuery();
        wrapper.select(PurchaseMaterialItem::getId)
                .in(PurchaseMaterialItem::getHeadId, idList)
                .eq(PurchaseMaterialItem::getFactoryDel, "0");
        List<PurchaseMaterialItem> itemList = purchaseMaterialItemMapper.selectList(wrapper);
        List<String> itemIds = itemList.stream().map(PurchaseMaterialItem::getId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(itemIds)) {
            purchaseMaterialItemMapper.updateByHeadIds(itemIds);
        }
        // Hands the selected heads on; sendMallDeleteEvent filters them by catalog flag.
        this.sendMallDeleteEvent(materialHeadList);
    }

    /**
     * Only heads with catalog "1" are sent. An empty input returns at once, and an input with no
     * catalog head returns after a log line. The remaining heads are copied to DTOs and published
     * as a Material delete operation for the current tenant.
     */
    private void sendMallDeleteEvent(List<PurchaseMaterialHead> materialHeadList) {
        if (CollectionUtils.isEmpty(materialHeadList)) {
            return;
        }
        // 发送删除事件给商城 只支持目录物料
        List<PurchaseMaterialHead> collect = materialHeadList.stream().filter(x -> "1".equals(x.getCatalog())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(collect)) {
            log.error("物料不是目录物料，无需推送商城删除！");
            return;
        }
        List<PurchaseMaterialHeadDTO> list = SysUtil.copyProperties(collect, PurchaseMaterialHeadDTO.class);
        MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "Material", "delete", "deleteMaterialDataToMall", list);
    }

    /**
     * @param materialNumber
     * @Description: 物料编码查询
     */
    @Override
    public PurchaseMaterialHead getMaterialHeadByNumber(String materialNumber) {
        // Returns the first match, or null when there is none; reading a list means a number held
        // by several heads still yields one row.
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<PurchaseMaterialHead>();
        wrapper.eq(PurchaseMaterialHead::getMaterialNumber, materialNumber);
        List<PurchaseMaterialHead> materialList = this.list(wrapper);

        return materialList.isEmpty() ? null : materialList.get(0);
    }

    /**
     * Empty or null input returns a new empty list without querying.
     */
    @Override
    public List<PurchaseMaterialHead> getMaterialHeadByNumbers(List<String> materialNumbers) {
        if (CollUtil.isEmpty(materialNumbers)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<PurchaseMaterialHead>();
        wrapper.in(PurchaseMaterialHead::getMaterialNumber, materialNumbers);
        return baseMapper.selectList(wrapper);

    }

    /**
     * Looks up the head by the argument's number. If one of its lines has the argument's factory,
     * the first such line's JIT and delivery arrangement are copied onto the head. The head must
     * exist and the factory must be non-null, since both are dereferenced. With no matching line
     * the head comes back unchanged.
     */
    @Override
    public PurchaseMaterialHead queryMaterialItemByFactory(PurchaseMaterialHead purchaseMaterialHeadPage) {
        LambdaQueryWrapper<PurchaseMaterialHead> purchaseMaterialHeadLambdaQueryWrapper = new LambdaQueryWrapper<>();
        purchaseMaterialHeadLambdaQueryWrapper.eq(PurchaseMaterialHead::getMaterialNumber, purchaseMaterialHeadPage.getMaterialNumber());
        PurchaseMaterialHead purchaseMaterialHead = purchaseMaterialHeadMapper.selectOne(purchaseMaterialHeadLambdaQueryWrapper);
        List<PurchaseMaterialItem> materialItemList = purchaseMaterialItemMapper.selectByMainId(purchaseMaterialHead.getId());
        if (CollectionUtil.isNotEmpty(materialItemList)) {
            List<PurchaseMaterialItem> purchaseMaterialItemList = materialItemList.stream().filter(item -> purchaseMaterialHeadPage.getFactory().equals(item.getFactory())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(purchaseMaterialItemList)) {
                PurchaseMaterialItem purchaseMaterialItem = purchaseMaterialItemList.get(0);
                purchaseMaterialHead.setJit(purchaseMaterialItem.getJit());
                purchaseMaterialHead.setDeliveryArrange(purchaseMaterialItem.getDeliveryArrange());
            }
        }
        return purchaseMaterialHead;
    }

    /**
     * @param materialHead
     * @Description: 接收数据
     * @return void
     */
    @Override
    public void getDataByErp(PurchaseMaterialHead materialHead) {
        // Triggers the tenant's "getMaterialData" interface with an empty JSON payload.
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getMaterialData", new JSONObject());
    }

    /**
     * @param ids
     * @Description: 手工推送物料
     * @return void
     */
    @Override
    public void pushMaterialByManual(String ids) {
        // ids is comma-separated, so "a,b" becomes ["a","b"], and spaces are not trimmed. Heads
        // whose returnState is "1" are dropped before pushing.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseMaterialHead> list = this.listByIds(idList);
        //去除已经推送给ERP的数据
        List<PurchaseMaterialHead> materialList = list.stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        // Each head is pushed in its own call; an exception from one stops the loop and leaves
        // later heads unpushed.
        for (PurchaseMaterialHead head : materialList) {
            this.pushMaterial(head);
        }
    }

    /**
     * @param head
     * @Description: 推送物料信息给ERP
     * @return void
     */
    @Override
    public void pushMaterial(PurchaseMaterialHead head) {
        // Sends the whole head to the tenant's "pushMaterialToERP" interface; no state is written
        // back here.
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "pushMaterialToERP", head);
    }

    @Override
    public IPage<PurchaseMaterialHead> pageHeadOrItem(Page<PurchaseMaterialHead> page, QueryWrapper<PurchaseMaterialHead> queryWrapper) {
        // Paging and conditions are applied by the mapper's pageHeadOrItem query.
        return baseMapper.pageHeadOrItem(page, queryWrapper);
    }

    /**
     * Maps material number to head for the given tenant; empty input returns an empty map without
     * a query. If two heads share a number, the merge keeps the one later in the query result.
     */
    @Override
    public Map<String, PurchaseMaterialHead> listMaterialHeadByNumbers(List<String> materialNumberList, String elsAccount) {
        if (CollUtil.isEmpty(materialNumberList)) {
            return Maps.newHashMap();
        }
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<PurchaseMaterialHead>();
        wrapper.eq(PurchaseMaterialHead::getElsAccount, elsAccount)
                .in(PurchaseMaterialHead::getMaterialNumber, materialNumberList);
        List<PurchaseMaterialHead> materialHeadList = baseMapper.selectList(wrapper);
        return materialHeadList.stream().collect(Collectors.toMap(
                PurchaseMaterialHead::getMaterialNumber,
                Function.identity(),
                (v1, v2) -> v2
        ));
    }

    /**
     * Catalog materials of the given tenant, that is, those with catalog "1".
     */
    @Override
    public List<PurchaseMaterialHead> listByCatalog(String elsAccount) {
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<PurchaseMaterialHead>();
        wrapper.eq(PurchaseMaterialHead::getElsAccount, elsAccount)
                .eq(PurchaseMaterialHead::getCatalog, "1");
        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<PurchaseMaterialHead> listByNumbersBySale(List<String> materialNumbers, String elsAccount) {
        return baseMapper.listByNumbersBySale(materialNumbers, elsAccount);
    }

    /**
     * Builds VOs for an open API read with two queries that fetch lines and units for all heads at
     * once, then groups them by head id in memory. A head with no lines or units gets null, not an
     * empty list, for that field. The result keeps the order of headList.
     */
    protected List<PurchaseMaterialHeadVO> queryDetailByOpenApi(List<PurchaseMaterialHead> headList) {
        List<String> headIds = headList.stream()
                .map(PurchaseMaterialHead::getId)
                .collect(Collectors.toList());
        LambdaQueryWrapper<PurchaseMaterialItem> wrapperItem = Wrappers.lambdaQuery();
        wrapperItem.in(PurchaseMaterialItem::getHeadId, headIds);
        List<PurchaseMaterialItem> purchaseMaterialItemList = purchaseMaterialItemMapper.selectList(wrapperItem);
        // groupingBy keys the lines by head id, so each head picks up its own list in the loop
        // below.
        Map<String, List<PurchaseMaterialItem>> itemMap = purchaseMaterialItemList.stream().collect(Collectors.groupingBy(PurchaseMaterialItem::getHeadId));
        LambdaQueryWrapper<PurchaseMaterialUnit> wrapperUnit = Wrappers.lambdaQuery();
        wrapperUnit.in(PurchaseMaterialUnit::getHeadId, headIds);
        List<PurchaseMaterialUnit> purchaseMaterialMeterUnitList = purchaseMaterialUnitMapper.selectList(wrapperUnit);
        Map<String, List<PurchaseMaterialUnit>> UnitMap =
                purchaseMaterialMeterUnitList.stream().collect(Collectors.groupingBy(PurchaseMaterialUnit::getHeadId));
        List<PurchaseMaterialHeadVO> result = new ArrayList<>();
        for (PurchaseMaterialHead head : headList) {
            PurchaseMaterialHeadVO purchaseMaterialHeadVO = new PurchaseMaterialHeadVO();
            BeanUtils.copyProperties(head, purchaseMaterialHeadVO);
            purchaseMaterialHeadVO.setPurchaseMaterialItemList(itemMap.get(purchaseMaterialHeadVO.getId()));
            purchaseMaterialHeadVO.setPurchaseMaterialMeterUnitList(UnitMap.get(purchaseMaterialHeadVO.getId()));
            result.add(purchaseMaterialHeadVO);
        }
        return result;
    }

    /**
     * Deletes the heads by id, then their lines one head at a time, then their attachments through
     * the RPC service. The service in the forEach method reference is looked up once, when the
     * reference is built, and reused for every id.
     */
    public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        //批量删除物料
        purchaseMaterialHeadMapper.deleteBatchIds(headIds);

        //批量删除物料行
        for (String id : headIds) {
            purchaseMaterialItemMapper.deleteByMainId(id);
        }

        //批量删除附件
        headIds.forEach(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)::deleteByMainId);
    }

    /**
     * Checks for input on the caller's thread, then hands batchSave to a pooled thread and returns
     * without waiting. Errors inside the task are logged and rolled back there and do not reach
     * the caller; only a failure to submit is rethrown, wrapped in a RuntimeException.
     */
    @Override
    public void batchSaveMain(List<PurchaseMaterialHeadVO> purchaseMaterialHeadVOList, List<String> saveColumn, Integer saveLeven, String sourceType) {
        if (null == purchaseMaterialHeadVOList || purchaseMaterialHeadVOList.size() <= 0) {
            throw new ELSBootException("保存数据不能为空！");
        }
        // Tenant and login user are read on the calling thread because they live in thread
        // contexts the worker thread does not share.
        String elsAccount = TenantContext.getTenant();
        String key = "batchSavePurchaseMaterial:";
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        try {
            ExecutorService executor = SrmUtil.getTheadPool();
            executor.execute(() -> {
                try {
                    TenantContext.setTenant(elsAccount);
                    LoginUserContext.setUser(loginUser);
                    try {
                        // The transaction is opened by hand in the worker; a failure to open it is
                        // only logged, and the save still runs.
                        manualTransactionManagementService.begin(20);
                    } catch (Exception e) {
                        log.error("GetMaterialFromCQGTOracleDbImpl开启事务失败", e);
                    }
                    batchSave(purchaseMaterialHeadVOList, saveColumn, saveLeven, sourceType, elsAccount);
                    try {
                        manualTransactionManagementService.commit();
                    } catch (Exception e) {
                        log.error("GetMaterialFromCQGTOracleDbImpl提交事务失败", e);
                    }
                } catch (Exception e) {
                    // An exception from batchSave or from setting the contexts is logged and
                    // followed by a rollback attempt; a rollback failure is logged as well.
                    log.error("异步执行物料主数据失败:", e);
                    try {
                        manualTransactionManagementService.rollback();
                    } catch (Exception exception) {
                        log.error("GetMaterialFromCQGTOracleDbImpl回滚事务失败", exception);
                    }
                } finally {
                    // Cleared in finally because pool threads are reused and would otherwise carry
                    // this tenant, user and token into their next task.
                    TenantContext.clear();
                    LoginUserContext.clear();
                    TokenContext.clear();
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Runs as soon as the task is handed to the pool, not when the save finishes.
            redisUtil.del(key);
        }
    }

    /**
     * Reads the head by id within the current tenant and adds its lines, units and attachments.
     * The row must exist there, because Spring's BeanUtils throws when copying from a null head.
     */
    @Override
    public PurchaseMaterialHeadVO queryById(String id) {
        PurchaseMaterialHead purchaseMaterialHead = getOne(new QueryWrapper<PurchaseMaterialHead>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        PurchaseMaterialHeadVO purchaseMaterialHeadVO = new PurchaseMaterialHeadVO();
        BeanUtils.copyProperties(purchaseMaterialHead, purchaseMaterialHeadVO);
        List<PurchaseMaterialItem> purchaseMaterialItemList = purchaseMaterialItemService.selectByMainId(id);
        List<PurchaseMaterialUnit> purchaseMaterialMeterUnitList = purchaseMaterialUnitMapper.selectByMainId(id);
        purchaseMaterialHeadVO.setPurchaseMaterialItemList(purchaseMaterialItemList);
        purchaseMaterialHeadVO.setPurchaseMaterialMeterUnitList(purchaseMaterialMeterUnitList);
        // Attachments come through the attachment RPC service, keyed by head id.
        List<PurchaseAttachmentDTO> attachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        purchaseMaterialHeadVO.setAttachmentList(attachmentDTOS);
        return purchaseMaterialHeadVO;
    }

    /**
     * Splits incoming heads into inserts and updates by matching the material number against
     * existing heads of the same tenant and source system. Blank fields get defaults: freeze "0",
     * blocDel "0" and audit status not required. A matched head takes the stored id and is updated
     * only when saveColumn is non-empty. Heads are inserted before updates, in batches of 2000.
     */
    void batchSave(List<PurchaseMaterialHeadVO> purchaseMaterialHeadVOList, List<String> saveColumn, Integer saveLeven,
                   String sourceType, String elsAccount) {
        List<PurchaseMaterialHead> insertHead = new ArrayList<>();
        List<PurchaseMaterialHead> updateHead = new ArrayList<>();
        List<PurchaseMaterialItem> insertItem = new ArrayList<>();
        List<PurchaseMaterialItem> updateItem = new ArrayList<>();
        // Only the length is read, and it decides whether matched heads are updated. Example: a
        // saveColumn holding one name gives length 1, so matches are updated.
        String[] fieldMapping = saveColumn.toArray(new String[saveColumn.size()]);
        Map<String, PurchaseMaterialHead> dbMaterialMap = getThirdMaterial(elsAccount, sourceType, purchaseMaterialHeadVOList);
        for (PurchaseMaterialHeadVO materialHeadVO : purchaseMaterialHeadVOList) {
            PurchaseMaterialHead head = SysUtil.copyProperties(materialHeadVO, PurchaseMaterialHead.class);
            if (StrUtil.isBlank(head.getFreeze())) {
                head.setFreeze("0");
            }
            if (StrUtil.isBlank(head.getBlocDel())) {
                head.setBlocDel("0");
            }
            if (StrUtil.isBlank(head.getAuditStatus())) {
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            if (dbMaterialMap.containsKey(head.getMaterialNumber())) {
                PurchaseMaterialHead material = dbMaterialMap.get(head.getMaterialNumber());
                if (0 < fieldMapping.length) {
                    head.setId(material.getId());
                    updateHead.add(head);
                }
            } else {
                insertHead.add(head);
            }
            // Levels below 2 save heads only, and lines are looked at only when a head brings a
            // non-empty list.
            if (saveLeven < 2) {
                continue;
            }
            List<PurchaseMaterialItem> items = materialHeadVO.getPurchaseMaterialItemList();
            if (null == items || items.size() <= 0) {
                continue;
            }
            // 子表数据暂未处理
        }
        if (CollUtil.isNotEmpty(insertHead)) {
            this.saveBatch(insertHead, 2000);
        }
        if (CollUtil.isNotEmpty(updateHead)) {
            this.updateBatchById(updateHead, 2000);
        }
        if (CollUtil.isNotEmpty(insertItem)) {
            purchaseMaterialItemService.saveBatch(insertItem, 2000);
        }
        if (CollUtil.isNotEmpty(updateItem)) {
            purchaseMaterialItemService.updateBatchById(updateItem, 2000);
        }
    }

    /**
     * 获取已经存在的物料
     *
     * @param elsAccount
     * @param sourceType
     * @param purchaseMaterialHeadVOList
     * @return
     */
    private Map<String, PurchaseMaterialHead> getThirdMaterial(String elsAccount, String sourceType, List<PurchaseMaterialHeadVO> purchaseMaterialHeadVOList) {
        // Loads the existing heads of the tenant whose sourceSystem equals sourceType, keyed by
        // material number.
        List<String> numbers = purchaseMaterialHeadVOList.stream().map(PurchaseMaterialHead::getMaterialNumber).collect(Collectors.toList());
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseMaterialHead::getElsAccount, elsAccount);
        // The number filter is added only for 1 to 100 numbers. With more, every head of that
        // tenant and source is loaded and matching happens in the map. Example: 150 incoming
        // numbers skip the IN clause.
        if (!CollectionUtils.isEmpty(numbers) && numbers.size() <= 100) {
            wrapper.in(PurchaseMaterialHead::getMaterialNumber, numbers);
        }
        wrapper.eq(PurchaseMaterialHead::getSourceSystem, sourceType);
        List<PurchaseMaterialHead> list = this.list(wrapper);
        if (CollectionUtil.isEmpty(list)) {
            return new HashMap<>();
        }
        // On duplicate numbers the merge returns its second argument, so the head later in the
        // query result is kept whatever the parameter names suggest.
        return list.stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (newVal, oldVal) -> oldVal));
    }

    /**
     * Sent through the interface platform as "pushGoodsToERP" for every company the tenant
     * configured for it; a failing call throws to the caller, which records the failure.
     */
    @Override
    public void pushGoodsToERP(PurchaseMaterialHead purchaseMaterialHead, PurchaseMaterialHeadExtends headExtends, List<PurchaseMaterialUnit> unitList, boolean isNew) {
        // The head is turned into a JSON object, and the extension record, units and isNew flag
        // are added to it as extra keys.
        JSONObject custom = (JSONObject) com.alibaba.fastjson.JSON.toJSON(purchaseMaterialHead);
        custom.put("headExtends", headExtends);
        // Units from the caller are used as given, an empty list included; only null triggers a
        // lookup by head id.
        custom.put("unitList", unitList != null ? unitList : purchaseMaterialUnitMapper.selectByMainId(purchaseMaterialHead.getId()));
        custom.put("isNew", isNew);
        InterfaceUtil.callInterface(TenantContext.getTenant(), "pushGoodsToERP", custom);
        // Reached only when the call returns without throwing. A fresh object holding just the id
        // and status "1" is updated, not the pushed head.
        PurchaseMaterialHead update = new PurchaseMaterialHead();
        update.setId(purchaseMaterialHead.getId());
        update.setInterfaceStatus("1");
        this.updateById(update);
    }

    /**
     * Each material is matched by its number in the current tenant: a match is updated with the
     * fields sent, otherwise the material head is added. Both carry source system ERP.
     */
    @Override
    public JSONObject addMaterialByERP(JSONObject param) {
        // Accepts either a body with a "data" array or a single material object, which is wrapped
        // as a one-element array. Example: {"materialNumber":"M1"} is handled as
        // [{"materialNumber":"M1"}].
        com.alibaba.fastjson.JSONArray data = param.containsKey("data") ? param.getJSONArray("data") : new com.alibaba.fastjson.JSONArray().fluentAdd(param);
        int added = 0;
        int updated = 0;
        for (int i = 0; i < data.size(); i++) {
            PurchaseMaterialHead head = data.getJSONObject(i).toJavaObject(PurchaseMaterialHead.class);
            if (StrUtil.isBlank(head.getMaterialNumber())) {
                throw new ELSBootException("materialNumber is required");
            }
            // getOne with false returns the first match instead of throwing when a number appears
            // more than once.
            PurchaseMaterialHead db = getOne(Wrappers.<PurchaseMaterialHead>lambdaQuery().eq(PurchaseMaterialHead::getMaterialNumber, head.getMaterialNumber()), false);
            head.setSourceSystem("ERP");
            if (db == null) {
                // Any id in the payload is discarded so the insert gets a new one.
                head.setId(null);
                this.save(head);
                added++;
            } else {
                // The payload is written onto the existing row's id, and the counts returned
                // report which branch each element took.
                head.setId(db.getId());
                this.updateById(head);
                updated++;
            }
        }
        JSONObject result = new JSONObject();
        result.put("added", added);
        result.put("updated", updated);
        return result;
    }

    /**
     * The material with its lines, units, operational information, extension records and the
     * extension groups the goods pages show (supplier information from the extension and other
     * records, after-sales and channel from the other record, special goods from the knowledge
     * record, delivery and classification from the extension record).
     */
    @Override
    public PurchaseMaterialHeadVO queryDetailById(String id) {
        // A missing id is reported with that id in the message.
        PurchaseMaterialHead head = getById(id);
        if (head == null) {
            throw new ELSBootException(I18nUtil.translate("", "物料主数据不存在：" + id));
        }
        PurchaseMaterialHeadVO vo = new PurchaseMaterialHeadVO();
        BeanUtils.copyProperties(head, vo);
        vo.setPurchaseMaterialItemList(purchaseMaterialItemService.selectByMainId(id));
        vo.setPurchaseMaterialMeterUnitList(purchaseMaterialUnitMapper.selectByMainId(id));
        vo.setPurchaseMaterialOperationalInformationList(SpringContextUtils.getBean(PurchaseMaterialOperationalInformationService.class).selectByMainId(id));
        vo.setPurchaseAttachments(SpringContextUtils.getBean(PurchaseMaterialHeadExtendAttachmentsService.class).selectByMainId(id));
        PurchaseMaterialHeadExtends headExtends = SpringContextUtils.getBean(PurchaseMaterialHeadExtendsService.class).selectByMainId(id);
        PurchaseMaterialHeadExtendKnowledge knowledge = SpringContextUtils.getBean(PurchaseMaterialHeadExtendKnowledgeService.class).selectByMainId(id);
        PurchaseMaterialHeadExtendOther other = SpringContextUtils.getBean(PurchaseMaterialHeadExtendOtherService.class).selectByMainId(id);
        vo.setKnowledge(knowledge);
        vo.setOther(other);
        vo.setQt(SpringContextUtils.getBean(PurchaseMaterialHeadExtendQtService.class).selectByMainId(id));
        // All six groups are created empty first, so the VO returns them non-null even when the
        // extension records are missing.
        vo.setSupplierInfo(new PurchaseMaterialSupplierInfoVO());
        vo.setAfterSales(new PurchaseMaterialAfterSalesVO());
        vo.setChannel(new PurchaseMaterialChannelVO());
        vo.setSpecial(new PurchaseMaterialSpecialVO());
        vo.setDeliverInfo(new PurchaseMaterialDeliverInfolVO());
        vo.setClassification(new PurchaseMaterialClassificationVO());
        if (headExtends != null) {
            // Copy order matters: the extension record fills the supplier information first, then
            // the other record is copied over it. Spring's copyProperties also copies nulls, so
            // for a property both define, the other record's value wins.
            BeanUtils.copyProperties(headExtends, vo.getSupplierInfo());
            BeanUtils.copyProperties(headExtends, vo.getDeliverInfo());
            BeanUtils.copyProperties(headExtends, vo.getClassification());
        }
        if (other != null) {
            BeanUtils.copyProperties(other, vo.getSupplierInfo());
            BeanUtils.copyProperties(other, vo.getAfterSales());
            BeanUtils.copyProperties(other, vo.getChannel());
        }
        if (knowledge != null) {
            BeanUtils.copyProperties(knowledge, vo.getSpecial());
        }
        return vo;
    }

    /**
     * Updates the material, its lines and units (see the four-argument form), then its extension
     * record (kept under its own id) and replaces the knowledge, other and quality records, the
     * operational information and the goods attachments that are given; a null part is left as is.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseMaterialHead purchaseMaterialHead, PurchaseMaterialHeadExtends headExtends, List<PurchaseMaterialItem> purchaseMaterialItemList,
                           List<PurchaseMaterialUnit> purchaseMaterialUnitList, List<PurchaseMaterialOperationalInformation> operationalInformationList,
                           PurchaseMaterialHeadExtendKnowledge knowledge, PurchaseMaterialHeadExtendOther other, PurchaseMaterialHeadExtendQt qt,
                           List<PurchaseMaterialHeadExtendAttachments> attachments) {
        // Attachments for the base update come only from a VO head. A plain head passes null, and
        // the four-argument updateMain then removes the stored attachments and writes none.
        List<PurchaseAttachmentDTO> attachmentList = purchaseMaterialHead instanceof PurchaseMaterialHeadVO ? ((PurchaseMaterialHeadVO) purchaseMaterialHead).getAttachmentList() : null;
        // Runs the full head update first, checks and child replacement included; any failure
        // there aborts before the extension records are touched.
        updateMain(purchaseMaterialHead, purchaseMaterialItemList, purchaseMaterialUnitList, attachmentList);
        String headId = purchaseMaterialHead.getId();
        if (headExtends != null) {
            PurchaseMaterialHeadExtendsService extendsService = SpringContextUtils.getBean(PurchaseMaterialHeadExtendsService.class);
            PurchaseMaterialHeadExtends old = extendsService.selectByMainId(headId);
            // Reusing the stored record's id makes saveOrUpdate update it in place; when none is
            // stored, the null id makes it insert.
            headExtends.setId(old == null ? null : old.getId());
            headExtends.setHeadId(headId);
            extendsService.saveOrUpdate(headExtends);
        }
        if (knowledge != null) {
            PurchaseMaterialHeadExtendKnowledgeService service = SpringContextUtils.getBean(PurchaseMaterialHeadExtendKnowledgeService.class);
            // Knowledge, other and quality records are replaced the same way: the stored one is
            // deleted, and the given one is saved under this head with its id cleared.
            service.delByMainId(headId);
            knowledge.setId(null);
            knowledge.setHeadId(headId);
            service.save(knowledge);
        }
        if (other != null) {
            PurchaseMaterialHeadExtendOtherService service = SpringContextUtils.getBean(PurchaseMaterialHeadExtendOtherService.class);
            service.delByMainId(headId);
            other.setId(null);
            other.setHeadId(headId);
            service.save(other);
        }
        if (qt != null) {
            PurchaseMaterialHeadExtendQtService service = SpringContextUtils.getBean(PurchaseMaterialHeadExtendQtService.class);
            service.delByMainId(headId);
            qt.setId(null);
            qt.setHeadId(headId);
            service.save(qt);
        }
        // A non-null list replaces all operational information, so an empty list clears it.
        if (operationalInformationList != null) {
            PurchaseMaterialOperationalInformationService service = SpringContextUtils.getBean(PurchaseMaterialOperationalInformationService.class);
            service.delByMainId(headId);
            operationalInformationList.forEach(item -> {
                item.setId(null);
                item.setHeadId(headId);
            });
            service.saveBatch(operationalInformationList);
        }
        // Goods attachments follow the same replace rule and are separate from the
        // PurchaseAttachmentDTO list that the base update handles.
        if (attachments != null) {
            PurchaseMaterialHeadExtendAttachmentsService service = SpringContextUtils.getBean(PurchaseMaterialHeadExtendAttachmentsService.class);
            service.deleteByMainId(headId);
            attachments.forEach(item -> {
                item.setId(null);
                item.setHeadId(headId);
            });
            service.saveBatch(attachments);
        }
    }
}
