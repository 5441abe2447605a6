/*
 * Manages sourcing configuration heads and their item rows. Drafts are saved with status "0",
 * submissions validate the items and store status "1", and enable and disable move a head between
 * "2" and "1". Copy and delete work on a head together with all its items. Every write replaces
 * items rather than merging them: the rows of a head are deleted by head id and inserted again in
 * batches, each with a fresh id and with tenant and user audit fields from setBaseEntity. The code
 * relies on AssertI18nUtil.isTrue stopping when its condition holds; for example, a null head is
 * asserted before its status is read, so a failed check inside these transactional methods undoes
 * earlier writes.
 */
package com.selbelor.modules.searchSourceConfig.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.config.mybatis.TenantContext;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseSearchSourceConfigHeadServiceImpl extends BaseServiceImpl<PurchaseSearchSourceConfigHeadMapper, PurchaseSearchSourceConfigHead> implements PurchaseSearchSourceConfigHeadService {

    /**
     * Maximum rows per saveBatch call for item inserts; 4500 rows go out as batches of 2000, 2000
     * and 500.
     */
    private static final int BATCH_SIZE = 2000;

    /**
     * Used for the plain delete and select of item rows by head id, while inserts go through the
     * item service's saveBatch below.
     */
    @Resource
    private PurchaseSearchSourceConfigItemMapper itemMapper;

    @Resource
    private PurchaseSearchSourceConfigItemService purchaseSearchSourceConfigItemService;

    @Resource
    private InvokeBaseRpcService baseRpcService;

    /**
     * @Description: 获取流水号
     */
    private String getSerialNumber(Object businessObj) {
        // The "searchSourceConfigNumber" key selects the numbering rule, and businessObj is passed
        // along as it is at call time.
        return baseRpcService.getNextCode("searchSourceConfigNumber", businessObj);
    }

    /**
     * @Description: 初始化 基本信息
     */
    private void setBaseEntity(BaseEntity baseEntity) {
        Date now = new Date();
        // Needs a logged-in Shiro subject whose principal is a LoginUser: another principal type
        // fails the cast, and a null one fails at getSubAccount.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // Create and update times share one timestamp, and each call makes a new id, so any id the
        // row already had is replaced.
        baseEntity.setElsAccount(TenantContext.getTenant())
                .setCreateBy(sysUser.getSubAccount())
                .setUpdateBy(sysUser.getSubAccount())
                .setCreateTime(now)
                .setUpdateTime(now)
                .setDeleted(CommonConstant.DEL_FLAG_0)
                .setId(IdWorker.getIdStr());
    }

    /**
     * @Description: 删除行信息
     */
    private void delByMainId(String headId) {
        // Removes every item row of the head; the methods that rewrite items call it just before
        // inserting the new set.
        itemMapper.delByMainId(headId);
    }

    /**
     * @Description: 保存时的行信息
     */
    private void saveItem(String headId, List<PurSearSourConItemVo> configItemVoList) {
        // A null or empty list inserts nothing, so a draft may be saved without items.
        if (CollectionUtils.isEmpty(configItemVoList)) return;
        List<PurchaseSearchSourceConfigItem> itemList = configItemVoList.stream()
                .map(configItemVo -> {
                    PurchaseSearchSourceConfigItem configItem = new PurchaseSearchSourceConfigItem();
                    // headId and the base fields are set after the copy, so they override whatever
                    // the VO carried.
                    BeanUtils.copyProperties(configItemVo, configItem);
                    configItem.setHeadId(headId);
                    this.setBaseEntity(configItem);
                    return configItem;
                }).collect(Collectors.toList());
        purchaseSearchSourceConfigItemService.saveBatch(itemList, BATCH_SIZE);
    }

    /**
     * @Description: 校验品类编码重复性
     */
    private void validMaterialTypeRepeat(List<PurchaseSearchSourceConfigItem> itemList) {
        // 根据品类编码分组，并计算组内记录数
        Map<String, Long> mapGroup = itemList.stream()
                .filter(item -> StringUtils.isNotBlank(item.getCateCode()))
                .collect(Collectors.groupingBy(PurchaseSearchSourceConfigItem::getCateCode, Collectors.counting()));
        // 组内重复数大于1则报错
        for (Map.Entry<String, Long> map : mapGroup.entrySet()) {
            // Blank category codes are filtered out before grouping, so they never count as
            // duplicates; for codes A, A, B the map is {A=2, B=1}, and the check fails on A, which
            // is passed as the message argument.
            AssertI18nUtil.isTrue(map.getValue() > 1,
                    I18nSearSourEnum.MATERIAL_TYPE_CONFIG_REPEAT,
                    new String[]{map.getKey()});
        }

    }

    /**
     * @Description: 校验统计方式的类型是否合理
     */
    private void validStatisticalType(List<PurchaseSearchSourceConfigItem> itemList) {
        // 品类编码为空的行最多一条，且统计方式须为"2"
        List<PurchaseSearchSourceConfigItem> filterList;
        // Collects the rows whose category code is blank.
        filterList = itemList.stream()
                .filter(item -> StringUtils.isBlank(item.getCateCode()))
                .collect(Collectors.toList());
        // More than one blank-code row is rejected.
        AssertI18nUtil.isTrue(filterList.size() > 1,
                I18nSearSourEnum.MATERIAL_TYPE_NULL_ONLY_ONE);
        // A single blank-code row must have statistical type "2", and zero blank rows pass both
        // checks; [A:"1", blank:"2"] passes, while [blank:"1"] fails here.
        AssertI18nUtil.isTrue(filterList.size() == 1 && !"2".equals(filterList.get(0).getStatisticalType()),
                I18nSearSourEnum.MATERIAL_TYPE_NULL_ALL);

        // 品类编码不为空的行，统计方式须为"1"
        filterList = itemList.stream()
                .filter(item -> StringUtils.isNotBlank(item.getCateCode()) && !"1".equals(item.getStatisticalType()))
                .collect(Collectors.toList());
        // Any row with a category code whose statistical type is not "1" is rejected; for example,
        // [A:"2"] fails.
        AssertI18nUtil.isTrue(filterList.size() > 0,
                I18nSearSourEnum.MATERIAL_TYPE_NOT_NULL_ALL);
    }

    /**
     * @Description: 提交时的行信息
     */
    private void submitItem(String headId, List<PurchaseSearchSourceConfigItem> configItemList) {
        // Items arrive as entities straight from the VO; each gets the head id and fresh base
        // fields, including a new id.
        configItemList.forEach(configItem -> {
            configItem.setHeadId(headId);
            this.setBaseEntity(configItem);
        });
        purchaseSearchSourceConfigItemService.saveBatch(configItemList, BATCH_SIZE);
    }

    /**
     * Inserts a draft head with status "0", data version 0 and a new id, then its items, and
     * writes the new id back into headSaveVo for the caller. Drafts skip the organisation and item
     * checks that submission runs.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveWithNoId(PurSearSourConHeadSaveVo headSaveVo) {
        PurchaseSearchSourceConfigHead configHead = new PurchaseSearchSourceConfigHead();
        BeanUtils.copyProperties(headSaveVo, configHead);
        // getSerialNumber is evaluated before the chained setters, so the numbering service sees
        // the copied head without the status, version or new id.
        configHead.setSerialNumber(this.getSerialNumber(configHead))
                .setStatus("0")
                .setDataVersion(0)
                .setId(IdWorker.getIdStr());
        // The head itself is not passed through setBaseEntity; only its item rows get tenant and
        // audit fields here.
        baseMapper.insert(configHead);
        this.saveItem(configHead.getId(), headSaveVo.getConfigItemList());
        headSaveVo.setId(configHead.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveWithId(PurSearSourConHeadSaveVo headSaveVo) {
        AssertI18nUtil.isTrue(StringUtils.isBlank(headSaveVo.getId()), I18nBaseEnum.RECORD_ID_IS_NULL);
        PurchaseSearchSourceConfigHead configHead = baseMapper.selectById(headSaveVo.getId());
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        // A head with status "1" cannot be saved again, while heads with status "0" or "2" pass.
        AssertI18nUtil.isTrue("1".equals(configHead.getStatus()), I18nSearSourEnum.STATUS_ENABLE_NOT_OPER);
        // Items are replaced before the head update; if that update then fails its check, the
        // rollback also restores the old items.
        this.delByMainId(headSaveVo.getId());
        this.saveItem(headSaveVo.getId(), headSaveVo.getConfigItemList());
        PurchaseSearchSourceConfigHead updateEntity = new PurchaseSearchSourceConfigHead();
        BeanUtils.copyProperties(headSaveVo, updateEntity);
        // An empty purchaseOrg falls back to purchaseOrgCode; for example, purchaseOrg "" with
        // purchaseOrgCode "P01" stores "P01".
        updateEntity.setPurchaseOrg(headSaveVo.getPurchaseOrg());
        if (CharSequenceUtil.isEmpty(updateEntity.getPurchaseOrg())) {
            updateEntity.setPurchaseOrg(headSaveVo.getPurchaseOrgCode());
        }
        int count = baseMapper.updateById(updateEntity);
        // An update that touches no row is reported as RECODE_LOSE_EFFICACY.
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * The organisation, duplicate-category and statistical-type checks all run before anything is
     * inserted, and the head is stored directly with status "1".
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitWithNoId(PurSearSourConHeadSubmitVo submitVo) {
        // 采购组织唯一
        AssertI18nUtil.isTrue(baseMapper.countByOrgCode(null, submitVo.getPurchaseOrg()) > 0, I18nSearSourEnum.ORG_CODE_RECODE_EXIST);
        // 校验【品类编码】的重复性
        this.validMaterialTypeRepeat(submitVo.getConfigItemList());
        // 校验 统计方式 的合理性
        this.validStatisticalType(submitVo.getConfigItemList());
        // 保存
        submitVo.setSerialNumber(this.getSerialNumber(submitVo))
                .setStatus("1")
                .setDataVersion(0)
                .setId(IdWorker.getIdStr());
        // The submit VO is inserted as the head entity itself, so every head field it carries is
        // stored.
        baseMapper.insert(submitVo);
        this.submitItem(submitVo.getId(), submitVo.getConfigItemList());
    }
    /**
     * Runs the same checks as submitWithNoId, and also requires an existing head whose status is
     * not "1". The head is updated to "1" before its items are replaced.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitWithId(PurSearSourConHeadSubmitVo submitVo) {
        AssertI18nUtil.isTrue(StringUtils.isBlank(submitVo.getId()), I18nBaseEnum.RECORD_ID_IS_NULL);
        PurchaseSearchSourceConfigHead configHead = baseMapper.selectById(submitVo.getId());
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        AssertI18nUtil.isTrue("1".equals(configHead.getStatus()), I18nSearSourEnum.STATUS_ENABLE_NOT_OPER);
        // The head's own id is passed here, whereas submitWithNoId passes null.
        AssertI18nUtil.isTrue(baseMapper.countByOrgCode(submitVo.getId(), submitVo.getPurchaseOrg()) > 0, I18nSearSourEnum.ORG_CODE_RECODE_EXIST);
        this.validMaterialTypeRepeat(submitVo.getConfigItemList());
        this.validStatisticalType(submitVo.getConfigItemList());
        submitVo.setStatus("1");
        // The head is updated before the items are touched, so a failed update check stops the
        // method before the delete.
        int count = baseMapper.updateById(submitVo);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
        this.delByMainId(submitVo.getId());
        this.submitItem(submitVo.getId(), submitVo.getConfigItemList());
    }

    /**
     * Only a head with status "2" can be enabled; a missing head, or one with status "0" or "1",
     * hits RECORD_NULL_NOT_DISABLE.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void enable(String id) {
        PurchaseSearchSourceConfigHead configHead = baseMapper.selectById(id);
        boolean bool = configHead == null || !"2".equals(configHead.getStatus());
        AssertI18nUtil.isTrue(bool, I18nSearSourEnum.RECORD_NULL_NOT_DISABLE);
        if (configHead == null) return;
        configHead.setStatus("1");
        int count = baseMapper.updateById(configHead);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * Only a head with status "1" can be disabled to "2"; a missing head, or one with any other
     * status, hits RECORD_NULL_NOT_ENABLE.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void disable(String id) {
        PurchaseSearchSourceConfigHead configHead = baseMapper.selectById(id);
        boolean bool = configHead == null || !"1".equals(configHead.getStatus());
        AssertI18nUtil.isTrue(bool, I18nSearSourEnum.RECORD_NULL_NOT_ENABLE);
        if (configHead == null) return;
        configHead.setStatus("2");
        int count = baseMapper.updateById(configHead);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * Inserts a draft copy with status "0", a new serial number, id and creation time, and with
     * purchasing org and remark cleared; the source's item rows are then copied under the new
     * head.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void copySearSourConfig(String id) {
        PurchaseSearchSourceConfigHead configHead = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        configHead.setSerialNumber(this.getSerialNumber(configHead))
                .setStatus("0")
                .setPurchaseOrg(null)
                .setRemark(null)
                .setDataVersion(0)
                .setCreateTime(new Date())
                .setId(IdWorker.getIdStr());
        baseMapper.insert(configHead);
        // The id parameter is used because configHead already carries the copy's new id.
        List<PurchaseSearchSourceConfigItem> itemList = itemMapper.selectByMainId(id);
        // A source head without items yields a copy that has only a head.
        if (CollectionUtils.isEmpty(itemList)) return;
        // Only headId, remark and id change on each row; every other column, audit fields
        // included, comes from the source rows, since they do not pass through setBaseEntity.
        itemList.forEach(item -> item.setHeadId(configHead.getId()).setRemark(null).setId(IdWorker.getIdStr()));
        purchaseSearchSourceConfigItemService.saveBatch(itemList, BATCH_SIZE);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delConfig(String id) {
        PurchaseSearchSourceConfigHead configHead = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        // Only heads with status "0" may be deleted.
        AssertI18nUtil.isTrue(!"0".equals(configHead.getStatus()), I18nBaseEnum.RECODE_IS_NOT_NEW);
        // The head and its items are removed in the same transaction.
        baseMapper.deleteById(id);
        this.delByMainId(id);
    }

    /**
     * Builds the detail view by copying the head into a submit VO and attaching its item rows from
     * itemMapper.
     */
    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public PurSearSourConHeadSubmitVo getById(String id) {
        PurchaseSearchSourceConfigHead configHead = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(configHead == null, I18nBaseEnum.RECORD_IS_NULL);
        PurSearSourConHeadSubmitVo res = new PurSearSourConHeadSubmitVo();
        BeanUtils.copyProperties(configHead, res);
        res.setPurchaseOrg(configHead.getPurchaseOrg());
        res.setConfigItemList(itemMapper.selectByMainId(id));
        return res;
    }
}
