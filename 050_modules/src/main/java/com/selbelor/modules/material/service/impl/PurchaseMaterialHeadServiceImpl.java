/*
 * Maintains purchase material master records, each a head row with factory item rows,
 * unit-conversion rows and attachments stored through an RPC service. saveMain and updateMain
 * check that the material number is unique and that item factories are distinct, fill in default
 * unit rows, copy the order and stock units onto the head and set the audit status, then write the
 * head before insertData writes the children; updateMain first deletes all children and then
 * reinserts them. delHead and delBatchMain call update methods on the mappers and then pass the
 * affected heads to sendMallDeleteEvent, which sends an MQ event for catalog materials only.
 * batchSaveMain hands batchSave to an async executor, copying tenant and login user into the
 * worker thread and wrapping the work in a manual transaction. batchSave matches incoming records
 * against stored ones by material number and source system to decide between insert and update.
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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialItemMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialUnitMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.modules.third.base.util.ClassCompareUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.selbelor.rpc.service.ManualTransactionManagementService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: (物料主数据)头表
 */
@Service
public class PurchaseMaterialHeadServiceImpl
        extends BaseOpenServiceImpl<PurchaseMaterialHeadMapper, PurchaseMaterialHead, PurchaseMaterialHeadVO>
        implements PurchaseMaterialHeadService {

    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;
    @Resource
    private PurchaseMaterialItemMapper purchaseMaterialItemMapper;
    /**
     * Used by batchSave for item batches, while insertData looks up the same service type from the
     * Spring context at call time.
     */
    @Resource
    private PurchaseMaterialItemService purchaseMaterialItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PurchaseMaterialUnitMapper purchaseMaterialUnitMapper;
    @Resource
    private InterfaceUtil interfaceUtil;
    @Resource
    private TemplateRpcService templateRpcService;
    @Resource
    private ManualTransactionManagementService manualTransactionManagementService;
    /**
     * Used only in batchSaveMain to delete the batch-save key in its finally block.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * 订货单位类型
     */
    private static final String PURCHASE_UNIT_TYPE = "0";
    /**
     * 库存单位类型
     */
    private static final String REPERTORY_UNIT_TYPE = "1";
    /**
     * 单位是否为默认
     */
    private static final String PURCHASE_MATERIAL_UNIT_IS_DEFAULT = "1";

    /**
     * Runs its checks before any write, inserts the head so it has an id, then hands the children
     * to insertData. The item list must not be null, since checkMaterialItem streams it directly.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void saveMain(PurchaseMaterialHead purchaseMaterialHead,
                         List<PurchaseMaterialItem> purchaseMaterialItemList,
                         List<PurchaseMaterialUnit> purchaseMaterialUnitList,
                         List<PurchaseAttachmentDTO> attachmentList) {

        // On a new head the id is blank, so the check matches any stored row with the same
        // material number and rejects it.
        checkMaterialNumber(purchaseMaterialHead);
        //默认单位转换
        purchaseMaterialUnitList = this.generateUnit(purchaseMaterialHead, purchaseMaterialUnitList);
        // If several rows share a type, the last one wins: two type "0" rows with object units
        // "BOX" then "PCS" leave the head's purchase unit as "PCS".
        for(PurchaseMaterialUnit purchaseMaterialUnit:purchaseMaterialUnitList){
            //如果对象单位未填，默认带出基本单位
            if(purchaseMaterialUnit.getObjectUnit()==null||"".equals(purchaseMaterialUnit.getObjectUnit())){
                // Filled before the unit is copied to the head, so a blank object unit puts the
                // base unit into purchaseUnit or repertoryUnit.
                purchaseMaterialUnit.setObjectUnit(purchaseMaterialHead.getBaseUnit());
            }
            if(PURCHASE_UNIT_TYPE.equals(purchaseMaterialUnit.getType())){
                //订货单位
                purchaseMaterialHead.setPurchaseUnit(purchaseMaterialUnit.getObjectUnit());
            }else if(REPERTORY_UNIT_TYPE.equals(purchaseMaterialUnit.getType())){
                //库存单位
                purchaseMaterialHead.setRepertoryUnit(purchaseMaterialUnit.getObjectUnit());
            }
        }
        checkMaterialItem(purchaseMaterialItemList);
        // Any needAudit value other than "1" (null, "0" or anything else) is normalised to "0" and
        // marked as not needing audit; "1" starts the record as a new audit.
        if(!"1".equals(purchaseMaterialHead.getNeedAudit())){
            purchaseMaterialHead.setNeedAudit("0");
            purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            purchaseMaterialHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // New records are always stored as not submitted.
        purchaseMaterialHead.setSubmitStatus("0");
        // Must come before insertData, which copies purchaseMaterialHead.getId() into every child
        // row.
        purchaseMaterialHeadMapper.insert(purchaseMaterialHead);
        this.insertData(purchaseMaterialHead, purchaseMaterialItemList, purchaseMaterialUnitList, attachmentList);
    }

    /**
     * Builds defaults only when the list is null or empty; a non-empty list is returned untouched,
     * even if it lacks one of the two types.
     */
    private List<PurchaseMaterialUnit> generateUnit(PurchaseMaterialHead purchaseMaterialHead,List<PurchaseMaterialUnit> purchaseMaterialUnitList){
        if(purchaseMaterialUnitList==null||CollectionUtil.isEmpty(purchaseMaterialUnitList)){
            purchaseMaterialUnitList = new ArrayList<>();
            // The default order-unit row maps one base unit to one base unit and takes its tenant
            // and audit fields from the head.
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
            // With both amounts set to one and change unit "=", the conversion is 1 object unit =
            // 1 base unit.
            purchaseUnit.setBasicAmount(BigDecimal.ONE);
            purchaseUnit.setObjectAmount(BigDecimal.ONE);
            purchaseUnit.setChangeUnit("=");
            purchaseUnit.setIsDefault("1");
            
            purchaseMaterialUnitList.add(purchaseUnit);

            // The stock-unit row is built the same way as the order-unit row, differing only in
            // its type.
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
            repertoryUnit.setIsDefault("1");
            purchaseMaterialUnitList.add(repertoryUnit);
        }
        return purchaseMaterialUnitList;
    }

    /**
     * @description 校验物料编码
     * @param purchaseMaterialHead
     */
    private void checkMaterialNumber(PurchaseMaterialHead purchaseMaterialHead){
        // Only needs to know whether any matching row exists, so a single row is fetched.
        LambdaQueryWrapper<PurchaseMaterialHead> queryWrapper = Wrappers.<PurchaseMaterialHead>lambdaQuery();
        // The id exclusion is added only when the head has a non-blank id, so on update the record
        // does not collide with itself.
        queryWrapper.eq(PurchaseMaterialHead::getMaterialNumber,purchaseMaterialHead.getMaterialNumber())
                .ne(StrUtil.isNotBlank(purchaseMaterialHead.getId()),PurchaseMaterialHead::getId,purchaseMaterialHead.getId())
                .last(" limit 1");
        PurchaseMaterialHead head = purchaseMaterialHeadMapper.selectOne(queryWrapper);
        if(null != head){
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_MKdejSLAyWWWWWW_fe5429fb", "存在相同的物料编号：" + purchaseMaterialHead.getMaterialNumber(), new String[]{purchaseMaterialHead.getMaterialNumber()}));
        }
    }

    /**
     * 校验物料行数据
     * @param purchaseMaterialItemList
     */
    private void checkMaterialItem(List<PurchaseMaterialItem> purchaseMaterialItemList){
        // Null factories compare equal under distinct, so two items with no factory also count as
        // duplicates. An empty list passes.
        List<String> stringList = purchaseMaterialItemList.stream().map(PurchaseMaterialItem::getFactory).collect(Collectors.toList());
        long count = stringList.stream().distinct().count();
        // Example: factories [F1, F2, F1] give size 3 but only 2 distinct values, so the save is
        // rejected.
        if(stringList.size() != count){
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_SLcsMKdejRHW_ba2f6f5", "物料行中存在相同的工厂！"));
        }
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void updateMain(PurchaseMaterialHead purchaseMaterialHead,List<PurchaseMaterialItem> purchaseMaterialItemList,List<PurchaseMaterialUnit> purchaseMaterialUnitList,List<PurchaseAttachmentDTO> attachmentList) {
        // A new code is generated only when auto-coding is "1" and the number is blank; a number
        // the caller already supplied is kept even with auto-coding on.
        if ("1".equals(purchaseMaterialHead.getAutoCreateCode()) && StrUtil.isBlank(purchaseMaterialHead.getMaterialNumber())) {
            String materialCode = invokeBaseRpcService.getNextCode("srmMaterialNumber", purchaseMaterialHead);
            purchaseMaterialHead.setMaterialNumber(materialCode);
        } else if (StrUtil.isBlank(purchaseMaterialHead.getMaterialNumber())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoxOLVW_47edf9d6", "物料编码不能为空！"));
        }
        //校验重复
        checkMaterialNumber(purchaseMaterialHead);
        // Here the factory check runs before the unit defaults, while saveMain runs it after them;
        // in both methods it runs before any write.
        checkMaterialItem(purchaseMaterialItemList);
        //默认单位转换
        purchaseMaterialUnitList = this.generateUnit(purchaseMaterialHead, purchaseMaterialUnitList);
        //给订货单位和库存单位赋值
        for(PurchaseMaterialUnit purchaseMaterialUnit:purchaseMaterialUnitList){
            //如果对象单位未填，默认带出基本单位
            if(purchaseMaterialUnit.getObjectUnit()==null||"".equals(purchaseMaterialUnit.getObjectUnit())){
                purchaseMaterialUnit.setObjectUnit(purchaseMaterialHead.getBaseUnit());
            }
            if(PURCHASE_UNIT_TYPE.equals(purchaseMaterialUnit.getType())){
                //订货单位
                purchaseMaterialHead.setPurchaseUnit(purchaseMaterialUnit.getObjectUnit());
            }else if(REPERTORY_UNIT_TYPE.equals(purchaseMaterialUnit.getType())){
                //库存单位
                purchaseMaterialHead.setRepertoryUnit(purchaseMaterialUnit.getObjectUnit());
            }
        }
        // With audit required, the status resets to new and unsubmitted when the edit comes from
        // the edit page or when the audit status or flow id is empty; otherwise the incoming audit
        // and submit status stay as they are.
        if (!"1".equals(purchaseMaterialHead.getNeedAudit())) {
            purchaseMaterialHead.setNeedAudit("0");
            purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (BooleanUtil.isTrue(purchaseMaterialHead.isFromEditPage()) || CharSequenceUtil.isEmpty(purchaseMaterialHead.getAuditStatus()) || CharSequenceUtil.isEmpty(purchaseMaterialHead.getFlowId())) {
            purchaseMaterialHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            purchaseMaterialHead.setSubmitStatus("0");
        }
        // Zero updated rows means no stored row matched, so the edit is rejected before any child
        // rows are deleted.
        int count = purchaseMaterialHeadMapper.updateById(purchaseMaterialHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        //1.先删除子表数据
        purchaseMaterialItemMapper.deleteByMainId(purchaseMaterialHead.getId());
        // Items, units and attachments are all deleted and then reinserted, so the lists passed in
        // fully replace the stored children.
        purchaseMaterialUnitMapper.deleteByMainId(purchaseMaterialHead.getId());
        // Attachments live behind the RPC service, so they are removed there rather than through a
        // local mapper.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseMaterialHead.getId());
        //2.子表数据重新插入
        this.insertData(purchaseMaterialHead, purchaseMaterialItemList, purchaseMaterialUnitList, attachmentList);
    }

    /**
     * 保存物料主数据相关数据
     * @param purchaseMaterialHead
     * @param purchaseMaterialItemList
     * @param purchaseMaterialUnitList
     * @param attachmentList
     */
    private void insertData(PurchaseMaterialHead purchaseMaterialHead,List<PurchaseMaterialItem> purchaseMaterialItemList,List<PurchaseMaterialUnit> purchaseMaterialUnitList,List<PurchaseAttachmentDTO> attachmentList) {
        // Each child list is written only when it is non-empty; a null or empty list simply leaves
        // that child type with no rows.
        if (CollectionUtil.isNotEmpty(purchaseMaterialItemList)) {
            for (PurchaseMaterialItem entity : purchaseMaterialItemList) {
                //外键设置
                entity.setHeadId(purchaseMaterialHead.getId());
                // Items store the head's material number, so a number assigned in updateMain
                // reaches every reinserted item.
                entity.setMaterialNumber(purchaseMaterialHead.getMaterialNumber());
                // SysUtil.setSysParam is applied with the head as its source, as for unit rows
                // below.
                SysUtil.setSysParam(entity, purchaseMaterialHead);
            }
            PurchaseMaterialItemService purchaseMaterialItemService = SpringContextUtils.getBean(PurchaseMaterialItemService.class);
            purchaseMaterialItemService.saveBatch(purchaseMaterialItemList);
        }
        if( CollectionUtil.isNotEmpty(purchaseMaterialUnitList)){
            for(PurchaseMaterialUnit purchaseMaterialUnit:purchaseMaterialUnitList){
                purchaseMaterialUnit.setHeadId(purchaseMaterialHead.getId());

                // Unit rows take the tenant account from the head, overriding any value they
                // arrived with.
                purchaseMaterialUnit.setElsAccount(purchaseMaterialHead.getElsAccount());
                SysUtil.setSysParam(purchaseMaterialUnit, purchaseMaterialHead);
            }
            PurchaseMaterialUnitService purchaseMaterialUnitService = SpringContextUtils.getBean(PurchaseMaterialUnitService.class);
            purchaseMaterialUnitService.saveBatch(purchaseMaterialUnitList);
        }
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            for (PurchaseAttachmentDTO entity : attachmentList) {
                //外键设置
                entity.setId(null);
                entity.setHeadId(purchaseMaterialHead.getId());
                entity.setElsAccount(purchaseMaterialHead.getElsAccount());
                entity.setCreateBy(purchaseMaterialHead.getCreateBy());
                entity.setCreateTime(purchaseMaterialHead.getCreateTime());
                entity.setUpdateBy(purchaseMaterialHead.getUpdateBy());
                entity.setUpdateTime(purchaseMaterialHead.getUpdateTime());
                // The deleted flag is forced to CommonConstant.DEL_FLAG_0 whatever the caller
                // sent.
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
        }
        // All attachments go to the RPC service in one batch call.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
        }
    }
    
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delMain(String id) {
        // Items are removed by head id before the head itself is deleted by its id.
        purchaseMaterialItemMapper.deleteByMainId(id);
        purchaseMaterialHeadMapper.deleteById(id);
    }
    
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delHead(String id) {
        // The head is read before the mapper updates so that the event below carries the record as
        // it was loaded here, including its catalog flag.
        PurchaseMaterialHead purchaseMaterialHead = purchaseMaterialHeadMapper.selectById(id);
        purchaseMaterialItemMapper.updateByHeadId(id);
        purchaseMaterialHeadMapper.updateByMainId(id);
        List<PurchaseMaterialHead> materialHeadList = new ArrayList<>();
        materialHeadList.add(purchaseMaterialHead);
        // A single head is wrapped in a list so it can share the batch event path.
        sendMallDeleteEvent(materialHeadList);
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delBatchMain(List<String> idList) {
        // 非冻结和逻辑删除
        LambdaQueryWrapper<PurchaseMaterialHead> head = Wrappers.lambdaQuery();
        head.select(PurchaseMaterialHead::getId);
        // Only rows of the current tenant that are not under audit, have blocDel "0" and are in
        // the given ids qualify; the rest are ignored. Example: ids [A, B, C] with B under audit
        // process only A and C.
        head.eq(PurchaseMaterialHead::getElsAccount, TenantContext.getTenant())
                .ne(PurchaseMaterialHead::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue())
                .eq(PurchaseMaterialHead::getBlocDel, "0")
                .in(PurchaseMaterialHead::getId, idList);
        List<PurchaseMaterialHead> materialHeadList = baseMapper.selectList(head);
        // If nothing qualifies, no update runs and no event is sent.
        if (CollectionUtil.isEmpty(materialHeadList)) {
            return;
        }
        // The id list is narrowed to the qualifying heads, so later updates never touch rows
        // filtered out above.
        idList = materialHeadList.stream().map(PurchaseMaterialHead::getId).collect(Collectors.toList());
        purchaseMaterialHeadMapper.updateByHeadIds(idList);
        LambdaQueryWrapper<PurchaseMaterialItem> wrapper1 = Wrappers.lambdaQuery();
        wrapper1.select(PurchaseMaterialItem::getId);
        // Only items whose factoryDel is "0" are selected.
        wrapper1.in(PurchaseMaterialItem::getHeadId, idList).eq(PurchaseMaterialItem::getFactoryDel, "0");
        List<PurchaseMaterialItem> itemList = purchaseMaterialItemMapper.selectList(wrapper1);
        List<String> itemIds = itemList.stream().map(PurchaseMaterialItem::getId).collect(Collectors.toList());
        // The item update is skipped when no item rows qualify.
        if (CollectionUtil.isNotEmpty(itemIds)) {
            purchaseMaterialItemMapper.updateByHeadIds(itemIds);
        }
        sendMallDeleteEvent(materialHeadList);
    }
    
    private void sendMallDeleteEvent(List<PurchaseMaterialHead> materialHeadList) {
        // Returns early on an empty list; a list with no catalog materials also returns, after
        // logging at error level.
        if (CollectionUtils.isEmpty(materialHeadList)) {
            return;
        }
        // 只推送目录物料
        List<PurchaseMaterialHead> collect = materialHeadList.stream().filter(x -> "1".equals(x.getCatalog())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(collect)) {
            log.error("物料不是目录物料，无需推送商城删除！");
            return;
        }
        // Heads are copied into DTOs before being sent, and the event is tagged with the current
        // tenant and the "Material"/"delete" operation.
        List<PurchaseMaterialHeadDTO> list = SysUtil.copyProperties(collect, PurchaseMaterialHeadDTO.class);
        MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "Material", "delete", "deleteMaterialDataToMall", list);
    }

    @Override
    public PurchaseMaterialHead getMaterialHeadByNumber(String materialNumber) {
        // All rows with the number are loaded and the first is returned, or null when none match.
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseMaterialHead::getMaterialNumber,materialNumber);
        List<PurchaseMaterialHead> materialList = list(wrapper);
        return materialList.isEmpty() ? null : materialList.get(0);
    }

    @Override
    public List<PurchaseMaterialHead> getMaterialHeadByNumbers(List<String> materialNumbers) {
        // An empty or null input returns a new empty list without querying.
        if(CollUtil.isEmpty(materialNumbers)){
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(PurchaseMaterialHead::getMaterialNumber,materialNumbers);
        return baseMapper.selectList(wrapper);
    }


    /**
     * @param purchaseMaterialHeadPage
     * @description 按物料编号查询物料，并带出指定工厂的物料行信息
     */
    @Override
    public PurchaseMaterialHead queryMaterialItemByFactory(PurchaseMaterialHead purchaseMaterialHeadPage) {
        // A head with the requested number must exist and the request must carry a factory, or the
        // calls below throw NullPointerException.
        LambdaQueryWrapper<PurchaseMaterialHead> purchaseMaterialHeadLambdaQueryWrapper =
                new LambdaQueryWrapper<>();
        purchaseMaterialHeadLambdaQueryWrapper.eq(PurchaseMaterialHead::getMaterialNumber, purchaseMaterialHeadPage.getMaterialNumber()).last(" limit 1");
        PurchaseMaterialHead purchaseMaterialHead = purchaseMaterialHeadMapper.selectOne(purchaseMaterialHeadLambdaQueryWrapper);
        List<PurchaseMaterialItem> materialItemList = purchaseMaterialItemMapper.selectByMainId(purchaseMaterialHead.getId());
        if (CollectionUtil.isNotEmpty(materialItemList)) {
            // The first item whose factory equals the requested one supplies jit and delivery
            // arrangement; these are copied onto the returned head only and are not saved.
            List<PurchaseMaterialItem> purchaseMaterialItemList = materialItemList.stream().filter(obj -> purchaseMaterialHeadPage.getFactory().equals(obj.getFactory())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(purchaseMaterialItemList)){
                PurchaseMaterialItem purchaseMaterialItem = purchaseMaterialItemList.get(0);
                purchaseMaterialHead.setJit(purchaseMaterialItem.getJit());
                purchaseMaterialHead.setDeliveryArrange(purchaseMaterialItem.getDeliveryArrange());
            }

        }
        return purchaseMaterialHead;
    }

    @Override
    public PurchaseMaterialItem queryItemByMaterialNumberAndFactory(PurchaseMaterialItem purchaseMaterialItem) {
        LambdaQueryWrapper<PurchaseMaterialItem> queryWrapper =
                new LambdaQueryWrapper<>();
        // Returns the first item that matches both number and factory, or null when none match.
        queryWrapper.eq(PurchaseMaterialItem::getMaterialNumber, purchaseMaterialItem.getMaterialNumber())
                .eq(PurchaseMaterialItem::getFactory,purchaseMaterialItem.getFactory()).last(" limit 1");
        PurchaseMaterialItem materialItem = purchaseMaterialItemMapper.selectOne(queryWrapper);
        return materialItem;
    }

    @Override
    public void getDataByErp(PurchaseMaterialHead materialHead) {
        String elsAccount = TenantContext.getTenant();
        // Triggers the "getMaterialData" interface for the current tenant with an empty JSON body;
        // nothing is read back here.
        interfaceUtil.callInterface(elsAccount, "getMaterialData", new JSONObject());
    }

    @Override
    public void pushMaterialByManual(String ids){
        // Ids are split on commas with no trimming, so "a,b" gives [a, b] while "a, b" gives [a, "
        // b"].
        List<String> idList = Arrays.asList(ids.split(","));
        // Records whose returnState is "1" are skipped; each remaining record is pushed on its
        // own.
        List<PurchaseMaterialHead> materialList = listByIds(idList).stream().filter(head->!"1".equals(head.getReturnState())).collect(Collectors.toList());
        for(PurchaseMaterialHead head:materialList){
            this.pushMaterial(head);
        }
    }

    @Override
    public void pushMaterial(PurchaseMaterialHead head){
        String elsAccount = TenantContext.getTenant();
        // Sends the head as the payload of the "pushMaterialToERP" interface for the current
        // tenant.
        interfaceUtil.callInterface(elsAccount, "pushMaterialToERP", head);
    }

    @Override
    public IPage<PurchaseMaterialHead> pageHeadOrItem(Page<PurchaseMaterialHead> page, QueryWrapper<PurchaseMaterialHead> queryWrapper) {
        // The paging query itself is defined by the mapper's pageHeadOrItem.
        return purchaseMaterialHeadMapper.pageHeadOrItem(page, queryWrapper);
    }

    @Override
    public Map<String, PurchaseMaterialHead> listMaterialHeadByNumbers(List<String> materialNumberList, String elsAccount) {
        if(CollUtil.isEmpty(materialNumberList)){
            return Maps.newHashMap();
        }
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        // Results are limited to the given tenant. An empty or null number list returns an empty
        // map without querying.
        wrapper.eq(PurchaseMaterialHead::getElsAccount,elsAccount)
                .in(PurchaseMaterialHead::getMaterialNumber,materialNumberList);
        List<PurchaseMaterialHead> materialHeadList = baseMapper.selectList(wrapper);
        // Keyed by material number; on duplicates the later row in the result replaces the earlier
        // one.
        return materialHeadList.stream()
                .collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber,a->a,(k1,k2)->k2));
    }

    @Override
    public List<PurchaseMaterialHead> listByCatalog(String elsAccount) {
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        // Returns the tenant's materials whose catalog flag is "1".
        wrapper.eq(PurchaseMaterialHead::getElsAccount,elsAccount)
               .eq(PurchaseMaterialHead::getCatalog,"1");
        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<PurchaseMaterialHead> listByNumbersBySale(List<String> materialNumbers, String elsAccount) {
        return baseMapper.listByNumbersBySale(materialNumbers,elsAccount);
    }

    protected List<PurchaseMaterialHeadVO> queryDetailByOpenApi(List<PurchaseMaterialHead> headList) {
        // Items and units for all heads are loaded with one query each and grouped by head id,
        // instead of querying once per head.
        List<String> headIds = headList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        //查询行
        LambdaQueryWrapper<PurchaseMaterialItem> wrapperItem = Wrappers.lambdaQuery();
        wrapperItem.in(PurchaseMaterialItem::getHeadId, headIds);
        List<PurchaseMaterialItem> purchaseMaterialItemList = purchaseMaterialItemMapper.selectList(wrapperItem);
        Map<String, List<PurchaseMaterialItem>> itemMap = purchaseMaterialItemList.stream().collect(Collectors.groupingBy(PurchaseMaterialItem::getHeadId));

        //查询单位
        LambdaQueryWrapper<PurchaseMaterialUnit> wrapperUnit = Wrappers.lambdaQuery();
        wrapperUnit.in(PurchaseMaterialUnit::getHeadId, headIds);
        List<PurchaseMaterialUnit> purchaseMaterialMeterUnitList = purchaseMaterialUnitMapper.selectList(wrapperUnit);
        Map<String, List<PurchaseMaterialUnit>> unitMap = purchaseMaterialMeterUnitList.stream().collect(Collectors.groupingBy(PurchaseMaterialUnit::getHeadId));
        List<PurchaseMaterialHeadVO> result = new ArrayList<>();
        for (PurchaseMaterialHead head : headList) {
            PurchaseMaterialHeadVO vo = new PurchaseMaterialHeadVO();
            BeanUtils.copyProperties(head,vo);
            // A head with no items or units gets null lists, because Map.get returns null for a
            // missing key.
            vo.setPurchaseMaterialItemList(itemMap.get(vo.getId()));
            vo.setPurchaseMaterialMeterUnitList(unitMap.get(vo.getId()));
            result.add(vo);
        }
        return result;
    }

    /**
     * Heads are deleted as a batch, items with one call per head, and attachments with one RPC
     * call for all ids.
     */
    public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        // 删除主表
        purchaseMaterialHeadMapper.deleteBatchIds(headIds);
        // 删除行
        for (String id : headIds) {
            purchaseMaterialItemMapper.deleteByMainId(id);
        }
        // 删除附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainIds(headIds);
    }

    @Override
    public void batchSaveMain(List<PurchaseMaterialHeadVO> purchaseMaterialHeadVOList,
                              List<String> saveColumn, Integer saveLeven, String sourceType) {
        // Null or empty input is rejected on the calling thread before any work is scheduled.
        if (null == purchaseMaterialHeadVOList || purchaseMaterialHeadVOList.size() <= 0) {
            throw new ELSBootException("保存数据不能为空！");
        }
        String elsAccount = TenantContext.getTenant();
        // The finally block below runs right after the task is handed to the executor, so this key
        // is deleted before the asynchronous save finishes.
        String key = "batchSavePurchaseMaterial:";

        // The user and tenant are captured on the calling thread and set again inside the worker,
        // since the task runs on another thread.
        LoginUser loginUser = SysUtil.getLoginUser();

        try{
            // The method returns once the task is submitted, so errors during the save are only
            // logged and never reach the caller.
            final Executor executor = SpringContextUtils.getBean("asyncExecutor",Executor.class);
            executor.execute(()->{
                try {
                    TenantContext.setTenant(elsAccount);
                    LoginUserContext.setUser(loginUser);
                    try {
                        // A failure to begin the transaction is only logged, and batchSave still
                        // runs.
                        manualTransactionManagementService.begin(20);
                    }catch (Exception e){
                        log.error("GetMaterialFromCQGTOracleDbImpl开启事务失败",e);
                    }
                    // An exception from batchSave skips the commit and leads to the rollback in
                    // the outer catch; a failed commit is only logged and is not rolled back.
                    this.batchSave(purchaseMaterialHeadVOList, saveColumn, saveLeven, sourceType, elsAccount);
                    try {
                        manualTransactionManagementService.commit();
                    }catch (Exception e){
                        log.error("GetMaterialFromCQGTOracleDbImpl提交事务失败",e);
                    }
                }catch (Exception e1){
                    log.error("异步执行物料主数据失败:",e1);
                    try {
                        manualTransactionManagementService.rollback();
                    }catch (Exception e2){
                        log.error("GetMaterialFromCQGTOracleDbImpl回滚事务失败",e2);
                    }
                }finally {
                    // The contexts are cleared so a pooled thread does not carry this tenant, user
                    // or token into its next task.
                    TenantContext.clear();
                    LoginUserContext.clear();
                    TokenContext.clear();
                }
            });
        }catch (Exception e){
            // A failure to submit the task, such as a rejected execution, reaches the caller
            // wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }finally {
            redisUtil.del(key);
        }
    }

    /**
     * saveColumn must be non-null. It lists the fields that decide whether a stored record counts
     * as changed.
     */
    void batchSave(List<PurchaseMaterialHeadVO> purchaseMaterialHeadVOList, List<String> saveColumn,
                   Integer saveLeven, String sourceType, String elsAccount){
        List<PurchaseMaterialHead> insertHead = new ArrayList<>();
        List<PurchaseMaterialHead> updateHead = new ArrayList<>();
        List<PurchaseMaterialItem> insertItem = new ArrayList<>();
        List<PurchaseMaterialItem> updateItem = new ArrayList<>();
        String[] fieldMapping = saveColumn.toArray(new String[saveColumn.size()]);

        // Stored materials of this tenant and source system are loaded once before the loop, keyed
        // by material number.
        Map<String, PurchaseMaterialHead> dbMaterialMap = this.getThirdMaterial(elsAccount, sourceType, purchaseMaterialHeadVOList);
        for(PurchaseMaterialHeadVO materialHeadVO: purchaseMaterialHeadVOList){
            PurchaseMaterialHead head = SysUtil.copyProperties(materialHeadVO, PurchaseMaterialHead.class);
            // Blank freeze, blocDel and audit status get defaults of "0", "0" and
            // not-audit-required before the record is compared or saved.
            if(StringUtils.isBlank(head.getFreeze())){
                head.setFreeze("0");
            }
            if(StringUtils.isBlank(head.getBlocDel())){
                head.setBlocDel("0");
            }
            if(StringUtils.isBlank(head.getAuditStatus())){
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            if(dbMaterialMap.containsKey(head.getMaterialNumber())){
                PurchaseMaterialHead material = dbMaterialMap.get(head.getMaterialNumber());
                // An existing record is updated only when saveColumn is non-empty and those fields
                // differ. Example: with ["materialName"], a changed name queues an update, while
                // an equal name skips the record. An empty saveColumn never updates stored
                // records.
                if(0 < fieldMapping.length && !ClassCompareUtil.appointCompareObject(material, head, fieldMapping)){
                    //指定字段不一致时才更新主表
                    head.setId(material.getId());
                    ClassCompareUtil.merger(head, material);
                    updateHead.add(head);
                }
            }else{
                // The map is built once before the loop, so two incoming records with the same new
                // number are both queued for insert.
                insertHead.add(head);
            }
            // Below level 2 only head rows are handled, and item handling is skipped for this
            // record.
            if(saveLeven < 2){
                continue;
            }
            List<PurchaseMaterialItem> items = materialHeadVO.getPurchaseMaterialItemList();
            if(null != items && items.size() > 0){
                // 行数据暂未处理
            }
        }

        // Writes run in batches of 2000: head inserts, then head updates, then item inserts and
        // updates.
        if(CollUtil.isNotEmpty(insertHead)){
            this.saveBatch(insertHead, 2000);
        }
        if(CollUtil.isNotEmpty(updateHead)){
            this.updateBatchById(updateHead, 2000);
        }
        if(CollUtil.isNotEmpty(insertItem)){
            purchaseMaterialItemService.saveBatch(insertItem, 2000);
        }
        if(CollUtil.isNotEmpty(updateItem)){
            purchaseMaterialItemService.updateBatchById(updateItem, 2000);
        }
    }

    /**
     * 查询来源系统中已存在的物料，按物料编号分组
     * @param elsAccount
     * @param sourceType
     * @param purchaseMaterialHeadVOList
     * @return
     */
    private Map<String, PurchaseMaterialHead> getThirdMaterial(String elsAccount, String sourceType,
                                                               List<PurchaseMaterialHeadVO> purchaseMaterialHeadVOList) {

        // Numbers are read from the incoming records only to narrow the query when possible.
        List<String> numbers = purchaseMaterialHeadVOList.stream().map(
                PurchaseMaterialHead::getMaterialNumber).collect(Collectors.toList());
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseMaterialHead::getElsAccount, elsAccount);
        // 编号不超过100个时才按物料编号过滤
        if (!CollectionUtils.isEmpty(numbers) && numbers.size() <= 100) {
            // With more than 100 numbers the IN filter is left out, so every material of this
            // tenant and source system is loaded and matching happens through the map. Example:
            // 150 incoming records load the whole source set.
            wrapper.in(PurchaseMaterialHead::getMaterialNumber, numbers);
        }
        wrapper.eq(PurchaseMaterialHead::getSourceSystem, sourceType);
        List<PurchaseMaterialHead> list = this.list(wrapper);
        if (CollectionUtil.isEmpty(list)) {
            // No stored rows yields an empty map, so every incoming record becomes an insert.
            return new HashMap<>();
        }
        // On a duplicate number the merge function returns its second argument, which toMap passes
        // as the later row, so the last row read wins.
        return list.stream().collect(
                Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (newVal, oldVal) -> oldVal));
    }

    @Override
    public int insertBatchSomeColumn(List<PurchaseMaterialHead> entityList) {
        // Delegates to the mapper's insertBatchSomeColumn and returns the count it reports.
        return baseMapper.insertBatchSomeColumn(entityList);
    }

}
