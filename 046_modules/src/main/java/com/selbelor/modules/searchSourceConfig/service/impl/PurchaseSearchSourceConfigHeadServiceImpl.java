/*
 * Keeps search-source configurations, each made of a head row and item rows linked by head id, and
 * moves them between status values "0", "1" and "2". The save paths store a head with status "0"
 * without checking the items, while the submit paths first check organization uniqueness and the
 * items and then store the head with status "1". Enable and disable switch a head between "1" and
 * "2", and only a head in "0" may be deleted. Updates replace the items by deleting every row of
 * the head and batch-inserting the new list, all inside one transaction. Each
 * AssertI18nUtil.isTrue call here is given the case to reject, paired with the matching message
 * key.
 */
package com.selbelor.modules.searchSourceConfig.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigHead;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigItem;
import com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum;
import com.selbelor.modules.searchSourceConfig.mapper.PurchaseSearchSourceConfigHeadMapper;
import com.selbelor.modules.searchSourceConfig.mapper.PurchaseSearchSourceConfigItemMapper;
import com.selbelor.modules.searchSourceConfig.service.PurchaseSearchSourceConfigHeadService;
import com.selbelor.modules.searchSourceConfig.service.PurchaseSearchSourceConfigItemService;
import com.selbelor.modules.searchSourceConfig.vo.PurSearSourConHeadSaveVo;
import com.selbelor.modules.searchSourceConfig.vo.PurSearSourConHeadSubmitVo;
import com.selbelor.modules.searchSourceConfig.vo.PurSearSourConItemVo;

import javax.annotation.Resource;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 搜寻源设置表头
 */
@Service
public class PurchaseSearchSourceConfigHeadServiceImpl extends BaseServiceImpl<PurchaseSearchSourceConfigHeadMapper, PurchaseSearchSourceConfigHead> implements PurchaseSearchSourceConfigHeadService {

    /**
     * Rows per batch handed to saveBatch; a list of 4500 items is written as batches of 2000, 2000
     * and 500.
     */
    private final static int BATCH_SIZE = 2000;

    /**
     * Used for the item operations keyed by head id: deleting every item of a head and loading
     * them back.
     */
    @Resource
    private PurchaseSearchSourceConfigItemMapper itemMapper;

    /**
     * Used only for batch inserts of item rows.
     */
    @Resource
    private PurchaseSearchSourceConfigItemService purchaseSearchSourceConfigItemService;

    /**
     * 获取流水号
     *
     * @param businessObj 业务实体
     * @return java.lang.String
     */
    private String getSerialNumber(Object businessObj) {
        // The numbering service is looked up on each call, and the fixed key
        // "searchSourceConfigNumber" is passed with the business object to get the next code.
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        return baseRpcService.getNextCode("searchSourceConfigNumber", businessObj);
    }

    /**
     * 设置实体基础属性
     *
     * @param baseEntity 实体父类
     */
    private void setBaseEntity(BaseEntity baseEntity) {
        Date now = new Date();
        // Needs a logged-in subject whose principal is a LoginUserDTO; its sub-account becomes
        // both creator and updater, and the tenant comes from TenantContext.
        LoginUserDTO sysUser = (LoginUserDTO) SecurityUtils.getSubject().getPrincipal();
        baseEntity.setElsAccount(TenantContext.getTenant());
        baseEntity.setCreateBy(sysUser.getSubAccount());
        baseEntity.setUpdateBy(sysUser.getSubAccount());
        baseEntity.setCreateTime(now);
        baseEntity.setUpdateTime(now);
        baseEntity.setDeleted(CommonConstant.DEL_FLAG_0);
        // A fresh id is assigned on every call, so any id copied in from a form is replaced and
        // each item row is stored as new.
        baseEntity.setId(IdWorker.getIdStr());
    }

    /**
     * 删除明细
     *
     * @param headId 表头ID
     */
    private void delByMainId(String headId) {
        itemMapper.delByMainId(headId);
    }

    /**
     * 保存明细
     *
     * @param headId            表头ID
     * @param configItemVoList  明细
     */
    private void saveItem(String headId, List<PurSearSourConItemVo> configItemVoList) {
        // A null or empty list stores no items; after delByMainId this leaves the head with none.
        if (CollectionUtils.isEmpty(configItemVoList)) {
            return;
        }
        List<PurchaseSearchSourceConfigItem> itemList = configItemVoList.stream().map(configItemVo -> {
            PurchaseSearchSourceConfigItem configItem = new PurchaseSearchSourceConfigItem();
            // Matching properties are copied first and the head link and base fields are set
            // after, so those never keep values from the form.
            BeanUtils.copyProperties(configItemVo, configItem);
            configItem.setHeadId(headId);
            this.setBaseEntity(configItem);
            return configItem;
        }).collect(Collectors.toList());
        purchaseSearchSourceConfigItemService.saveBatch(itemList, BATCH_SIZE);
    }

    /***
     * 校验物料分类重复配置
     * @param itemList 明细列表
     */
    private void validMaterialTypeRepeat(List<PurchaseSearchSourceConfigItem> itemList) {
        // Counts items per non-blank category code and leaves items with a blank code to
        // validStatisticalType. For codes A, A and B the map is {A=2, B=1}, so A is rejected and
        // named in the message.
        Map<String, Long> mapGroup = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getCateCode()))
                .collect(Collectors.groupingBy(PurchaseSearchSourceConfigItem::getCateCode, Collectors.counting()));
        for (Map.Entry<String, Long> map : mapGroup.entrySet()) {
            AssertI18nUtil.isTrue(map.getValue() > 1, I18nSearSourEnum.MATERIAL_TYPE_CONFIG_REPEAT, map.getKey());
        }
    }

    /***
     * 校验统计类型
     * @param itemList 明细列表
     */
    private void validStatisticalType(List<PurchaseSearchSourceConfigItem> itemList) {
        // Of the items with a blank category code, more than one is rejected, and a single one
        // must have statistical type "2"; zero such items passes both checks.
        List<PurchaseSearchSourceConfigItem> filterList = itemList.stream()
                .filter(item -> StrUtil.isBlank(item.getCateCode())).collect(Collectors.toList());
        AssertI18nUtil.isTrue(filterList.size() > 1, I18nSearSourEnum.MATERIAL_TYPE_NULL_ONLY_ONE);
        AssertI18nUtil.isTrue(filterList.size() == 1 && !"2".equals(filterList.get(0).getStatisticalType()),
                I18nSearSourEnum.MATERIAL_TYPE_NULL_ALL);
        // Every item with a category code must have statistical type "1". For example, [blank/"2",
        // A/"1"] passes, [blank/"1"] fails the single-blank check, and [A/"2"] fails here.
        filterList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getCateCode())
                && !"1".equals(item.getStatisticalType())).collect(Collectors.toList());
        AssertI18nUtil.isTrue(filterList.size() > 0, I18nSearSourEnum.MATERIAL_TYPE_NOT_NULL_ALL);
    }

    /**
     * 提交明细
     *
     * @param headId 表头ID
     * @param configItemList 明细
     */
    private void submitItem(String headId, List<PurchaseSearchSourceConfigItem> configItemList) {
        // The given entities are changed in place with the head id and new base fields, so the
        // caller's list holds the stored ids afterwards.
        configItemList.forEach(configItem -> {
            configItem.setHeadId(headId);
            this.setBaseEntity(configItem);
        });
        purchaseSearchSourceConfigItemService.saveBatch(configItemList, BATCH_SIZE);
    }

    /***
     * 保存（主键为空）
     * @param headSaveVo 保存表单
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void saveWithNoId(PurSearSourConHeadSaveVo headSaveVo) {
        PurchaseSearchSourceConfigHead configHead = new PurchaseSearchSourceConfigHead();
        BeanUtils.copyProperties(headSaveVo, configHead);
        // The serial number is requested with the head as copied from the form, before status,
        // version and id are set.
        configHead.setSerialNumber(this.getSerialNumber(configHead));
        configHead.setStatus("0");
        configHead.setDataVersion(0);
        // Unlike the item rows, the head gets only an id here, because setBaseEntity is not called
        // for it.
        configHead.setId(IdWorker.getIdStr());
        this.baseMapper.insert(configHead);
        this.saveItem(configHead.getId(), headSaveVo.getConfigItemList());
        // Writes the generated id back into the form so the caller can read it.
        headSaveVo.setId(configHead.getId());
    }

    /**
     * 保存（主键不为空）
     *
     * @param headSaveVo 保存表单
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void saveWithId(PurSearSourConHeadSaveVo headSaveVo) {
        // Rejects a blank id, then a missing record, then a head in status "1"; the status check
        // reads configHead, so it depends on the null check having stopped first.
        AssertI18nUtil.isTrue(StrUtil.isBlank(headSaveVo.getId()), I18nBaseEnum.RECORD_ID_IS_NULL);
        PurchaseSearchSourceConfigHead configHead = this.baseMapper.selectById(headSaveVo.getId());
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        AssertI18nUtil.isTrue("1".equals(configHead.getStatus()), I18nSearSourEnum.STATUS_ENABLE_NOT_OPER);
        // Items are fully replaced: every row of the head is deleted and the form list is
        // reinserted, so an empty list leaves none.
        this.delByMainId(headSaveVo.getId());
        this.saveItem(headSaveVo.getId(), headSaveVo.getConfigItemList());
        PurchaseSearchSourceConfigHead updateEntity = new PurchaseSearchSourceConfigHead();
        BeanUtils.copyProperties(headSaveVo, updateEntity);
        updateEntity.setPurchaseOrg(headSaveVo.getPurchaseOrg());
        // If purchaseOrg is empty, purchaseOrgCode is used instead; with purchaseOrg "" and
        // purchaseOrgCode "P01", "P01" is stored.
        if (CharSequenceUtil.isEmpty(updateEntity.getPurchaseOrg())){
            updateEntity.setPurchaseOrg(headSaveVo.getPurchaseOrgCode());
        }
        // A result of zero updated rows is rejected, and because this runs after the item rewrite,
        // the transaction rolls that rewrite back as well.
        int count = this.baseMapper.updateById(updateEntity);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /***
     * 提交（主键为空）
     * @param submitVo 提交表单
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void submitWithNoId(PurSearSourConHeadSubmitVo submitVo) {
        // The organization may not already have a configuration; no id is passed here, while
        // submitWithId passes its own.
        AssertI18nUtil.isTrue(baseMapper.countByOrgCode(null, submitVo.getPurchaseOrg()) > 0,
                I18nSearSourEnum.ORG_CODE_RECODE_EXIST);
        // Both item checks run before the serial number is fetched or anything is written.
        this.validMaterialTypeRepeat(submitVo.getConfigItemList());
        this.validStatisticalType(submitVo.getConfigItemList());
        // The submit form is itself inserted as the head row, so the serial number, status,
        // version and id set here are stored and stay visible to the caller.
        submitVo.setSerialNumber(this.getSerialNumber(submitVo));
        submitVo.setStatus("1");
        submitVo.setDataVersion(0);
        submitVo.setId(IdWorker.getIdStr());
        this.baseMapper.insert(submitVo);
        this.submitItem(submitVo.getId(), submitVo.getConfigItemList());
    }

    /**
     * 提交（主键不为空）
     *
     * @param submitVo 提交表单
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void submitWithId(PurSearSourConHeadSubmitVo submitVo) {
        AssertI18nUtil.isTrue(StrUtil.isBlank(submitVo.getId()), I18nBaseEnum.RECORD_ID_IS_NULL);
        PurchaseSearchSourceConfigHead configHead = this.baseMapper.selectById(submitVo.getId());
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        // Only heads not in status "1" may be resubmitted; this check and the organization check
        // run against the stored row and the form before any write.
        AssertI18nUtil.isTrue("1".equals(configHead.getStatus()), I18nSearSourEnum.STATUS_ENABLE_NOT_OPER);
        AssertI18nUtil.isTrue(baseMapper.countByOrgCode(submitVo.getId(), submitVo.getPurchaseOrg()) > 0,
                I18nSearSourEnum.ORG_CODE_RECODE_EXIST);
        this.validMaterialTypeRepeat(submitVo.getConfigItemList());
        this.validStatisticalType(submitVo.getConfigItemList());
        submitVo.setStatus("1");
        // The head is updated first, and a zero-row result is rejected before the items are
        // touched; the item rewrite follows.
        int count = this.baseMapper.updateById(submitVo);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
        this.delByMainId(submitVo.getId());
        this.submitItem(submitVo.getId(), submitVo.getConfigItemList());
    }

    /***
     * 启用
     * @param id 主键ID
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void enable(String id) {
        PurchaseSearchSourceConfigHead configHead = this.baseMapper.selectById(id);
        // Rejects a missing record and any status other than "2", so only a head in the state that
        // disable sets can be enabled.
        boolean bool = configHead == null || !"2".equals(configHead.getStatus());
        AssertI18nUtil.isTrue(bool, I18nSearSourEnum.RECORD_NULL_NOT_DISABLE);
        if (configHead == null) {
            return;
        }
        configHead.setStatus("1");
        // The loaded entity is updated, so all of its stored fields are written back together with
        // the new status; zero rows is rejected.
        int count = this.baseMapper.updateById(configHead);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /***
     * 停用
     * @param id 主键ID
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void disable(String id) {
        PurchaseSearchSourceConfigHead configHead = this.baseMapper.selectById(id);
        // Only status "1" can be disabled; a missing record or any other status is rejected.
        boolean bool = configHead == null || !"1".equals(configHead.getStatus());
        AssertI18nUtil.isTrue(bool, I18nSearSourEnum.RECORD_NULL_NOT_ENABLE);
        if (configHead == null) {
            return;
        }
        configHead.setStatus("2");
        int count = this.baseMapper.updateById(configHead);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /***
     * 复制
     * @param id 主键ID
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void copySearSourConfig(String id) {
        PurchaseSearchSourceConfigHead configHead = this.baseMapper.selectById(id);
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        // The loaded head is reused as the new row: it gets a new serial number, status "0",
        // version 0, a new create time and a new id, and loses its purchase organization and
        // remark, while its other fields stay as in the source.
        configHead.setSerialNumber(this.getSerialNumber(configHead));
        configHead.setStatus("0");
        configHead.setPurchaseOrg(null);
        configHead.setRemark(null);
        configHead.setDataVersion(0);
        configHead.setCreateTime(new Date());
        configHead.setId(IdWorker.getIdStr());
        this.baseMapper.insert(configHead);
        // Items are loaded by the source id held in id, because configHead now carries the new id.
        List<PurchaseSearchSourceConfigItem> itemList = itemMapper.selectByMainId(id);
        // A source without items yields a copied head with none.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // Each copied item gets the new head id and a new id and has its remark cleared; its other
        // fields, including creator and times, stay as in the source.
        itemList.forEach(item -> {
            item.setHeadId(configHead.getId());
            item.setRemark(null);
            item.setId(IdWorker.getIdStr());
        });
        purchaseSearchSourceConfigItemService.saveBatch(itemList, BATCH_SIZE);
    }

    /**
     * 删除配置
     *
     * @param id 主键ID
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delConfig(String id) {
        PurchaseSearchSourceConfigHead configHead = this.baseMapper.selectById(id);
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        // Only heads in status "0" may be deleted; the head is removed before its items, both in
        // one transaction.
        AssertI18nUtil.isTrue(!"0".equals(configHead.getStatus()), I18nBaseEnum.RECODE_IS_NOT_NEW);
        this.baseMapper.deleteById(id);
        this.delByMainId(id);
    }

    /***
     * 根据ID获取详情
     * @param id 主键ID
     * @return com.selbelor.modules.searchSourceConfig.vo.PurSearSourConHeadSubmitVo
     */
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    @Override
    public PurSearSourConHeadSubmitVo getById(String id) {
        PurchaseSearchSourceConfigHead configHead = this.baseMapper.selectById(id);
        // A missing id is rejected; the result is a submit form filled from the head with its
        // stored items attached, the same shape that submitWithId takes.
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        PurSearSourConHeadSubmitVo res = new PurSearSourConHeadSubmitVo();
        BeanUtils.copyProperties(configHead, res);
        res.setPurchaseOrg(configHead.getPurchaseOrg());
        res.setConfigItemList(this.itemMapper.selectByMainId(id));
        return res;
    }
}
