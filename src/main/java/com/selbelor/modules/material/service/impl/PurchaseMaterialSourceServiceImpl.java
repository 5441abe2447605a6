/*
 * Stores supply-source records and moves them through their lifecycle: create, edit, publish,
 * freeze, thaw, cancel, delete, batch add, and calls to external interfaces. Create and edit reset
 * status to NEW and set the audit status from needAudit, where empty means "1" (audit required).
 * Both publish paths require a finished audit when one is needed. They then derive NORMAL,
 * EFFECTIVE or INVALID from the dates through checkStatus, and run check to reject validity
 * windows that overlap another active record with the same key columns. A job re-derives statuses
 * in bulk, and writes that change zero rows raise the refresh-and-retry error.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.mapper.PurchaseMaterialSourceMapper;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.price.enumerate.MaterialCreateSourceTypeEnum;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 货源清单服务实现类
 */
@Service
public class PurchaseMaterialSourceServiceImpl extends BaseOpenServiceImpl<PurchaseMaterialSourceMapper, PurchaseMaterialSource, PurchaseMaterialSource> implements PurchaseMaterialSourceService {

    /**
     * Freeze, thaw and cancel read and write through this injected mapper, while the other methods
     * use the inherited baseMapper.
     */
    @Resource
    private PurchaseMaterialSourceMapper purchaseMaterialSourceMapper;


    @Override
    public void savePurchaseMaterialSource(PurchaseMaterialSource purchaseMaterialSource) {
        // A blank source id is filled with the next code from the "materialSourceNumber" series
        // via BaseRpcService, with the entity passed along to that call.
        if (StrUtil.isBlank(purchaseMaterialSource.getSourceId())) {
            purchaseMaterialSource.setSourceId(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("materialSourceNumber", purchaseMaterialSource));
        }
        // The comparison is strict, so equal effective and expiry dates are accepted; a missing
        // date skips the check.
        if (null != purchaseMaterialSource.getExpiryDate() && null != purchaseMaterialSource.getEffectiveDate() && purchaseMaterialSource.getEffectiveDate().after(purchaseMaterialSource.getExpiryDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jXvKKIxOMUjXyWKI_d6139835","生效日期不能晚于失效日期"));
        }
        // Records created through this method are always marked with the SRM creation source type.
        purchaseMaterialSource.setSourceType(MaterialCreateSourceTypeEnum.SRM.getValue());
        // An empty needAudit defaults to "1", which selects AUDIT_NEW below; any other non-empty
        // value gives NO_AUDIT_REQUIRED.
        if (CharSequenceUtil.isEmpty(purchaseMaterialSource.getNeedAudit())) {
            purchaseMaterialSource.setNeedAudit("1");
        }
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.NEW.getValue());
        if ("1".equals(purchaseMaterialSource.getNeedAudit())) {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The overlap check runs only when both dates are present, so a record missing either date
        // is saved without it.
        if (null != purchaseMaterialSource.getEffectiveDate() && null != purchaseMaterialSource.getExpiryDate()) {
            check(purchaseMaterialSource);
        }
        this.baseMapper.insert(purchaseMaterialSource);
    }

    /**
     * Throws when another record with the same material number, factory, company, purchase org and
     * target account has a validity window touching this one's and has status NORMAL, FROZEN or
     * EFFECTIVE.
     */
    private void check(PurchaseMaterialSource materialSource) {
        LambdaQueryWrapper<PurchaseMaterialSource> wrapper = Wrappers.lambdaQuery();
        // Only the id and the dates are read back; the ids are all the error message needs.
        wrapper.select(PurchaseMaterialSource::getSourceId,
                PurchaseMaterialSource::getEffectiveDate,
                PurchaseMaterialSource::getExpiryDate);
        // These five calls add the key columns that decide which records compete for the same
        // period.
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getMaterialNumber, materialSource.getMaterialNumber());
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getFactory, materialSource.getFactory());
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getCompany, materialSource.getCompany());
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getPurchaseOrg, materialSource.getPurchaseOrg());
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getToElsAccount, materialSource.getToElsAccount());
        // Four OR branches cover an existing window that contains, lies inside, overlaps the start
        // of, or overlaps the end of the new one. For a new window of 10–20: 5–25 matches the
        // first, 12–18 the second, 1–10 the third (touching counts), and 20–30 the fourth. A
        // window of 21–30 matches none.
        wrapper.and(i -> i.or(a -> a.le(PurchaseMaterialSource::getEffectiveDate, materialSource.getEffectiveDate()).ge(PurchaseMaterialSource::getExpiryDate, materialSource.getExpiryDate()))
                .or(b -> b.ge(PurchaseMaterialSource::getEffectiveDate, materialSource.getEffectiveDate()).le(PurchaseMaterialSource::getExpiryDate, materialSource.getExpiryDate()))
                .or(b -> b.le(PurchaseMaterialSource::getEffectiveDate, materialSource.getEffectiveDate()).le(PurchaseMaterialSource::getExpiryDate, materialSource.getExpiryDate()).ge(PurchaseMaterialSource::getExpiryDate, materialSource.getEffectiveDate()))
                .or(b -> b.ge(PurchaseMaterialSource::getEffectiveDate, materialSource.getEffectiveDate()).ge(PurchaseMaterialSource::getExpiryDate, materialSource.getExpiryDate()).le(PurchaseMaterialSource::getEffectiveDate, materialSource.getExpiryDate())
                ));
        // On update and publish the record's own row is excluded. A new record has no id yet, so
        // the condition is skipped.
        wrapper.ne(ObjectUtil.isNotNull(materialSource.getId()), ParentEntity::getId, materialSource.getId());
        // NEW, INVALID and CANCEL records never block, so drafts may overlap freely until publish.
        wrapper.in(PurchaseMaterialSource::getStatus, Lists.newArrayList(MaterialSourceStatusEnum.NORMAL.getValue(),MaterialSourceStatusEnum.FROZEN.getValue(), MaterialSourceStatusEnum.EFFECTIVE.getValue()));
        List<PurchaseMaterialSource> list = list(wrapper);
        if (!list.isEmpty()) {
            // The message lists every conflicting source id, joined by commas.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKjXKIOVsjSjVt_17341ef8","存在有效时间段重叠的货源清单:") + list.stream().map(PurchaseMaterialSource::getSourceId).collect(Collectors.joining(",")));
        }
    }

    @Override
    public void updatePurchaseMaterialSource(PurchaseMaterialSource purchaseMaterialSource) {

        // The source type is required. Type "1" also requires a material number and type "2" a
        // material group; other values get no further check.
        Assert.isTrue(StrUtil.isNotBlank(purchaseMaterialSource.getMaterialSourceType()), I18nUtil.translate("i18n_alert_SjAclS_2dcdb97f","货源类型必填"));
        if ("1".equals(purchaseMaterialSource.getMaterialSourceType())) {
            Assert.isTrue(StrUtil.isNotBlank(purchaseMaterialSource.getMaterialNumber()), I18nUtil.translate("i18n_alert_SjAcLSLKWVSMSLAy_89390dcf","货源类型为物料时，请填写物料编号"));
        } else if ("2".equals(purchaseMaterialSource.getMaterialSourceType())) {
            Assert.isTrue(StrUtil.isNotBlank(purchaseMaterialSource.getMaterialGroup()), I18nUtil.translate("i18n_alert_SjAcLSLVKWVSMSLVlS_857af31e","货源类型为物料组时，请填写物料组必填"));
        }
        // An exclusion mark of "1" requires a material number, which names the material being
        // excluded.
        if ("1".equals(purchaseMaterialSource.getExclusionMark())) {
            Assert.isTrue(StrUtil.isNotBlank(purchaseMaterialSource.getMaterialNumber()), I18nUtil.translate("i18n_alert_VSMTPAGjSLAy_bf5095dd","请填写需要排除的物料编号"));
        }
        if (null != purchaseMaterialSource.getExpiryDate() && null != purchaseMaterialSource.getEffectiveDate() && purchaseMaterialSource.getEffectiveDate().after(purchaseMaterialSource.getExpiryDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jXvKKIxOMUjXyWKI_d6139835","生效日期不能晚于失效日期"));
        }
        if (CharSequenceUtil.isEmpty(purchaseMaterialSource.getNeedAudit())) {
            purchaseMaterialSource.setNeedAudit("1");
        }
        // Editing always returns the record to NEW and resets its audit status, so a published
        // record must be published again after a change.
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.NEW.getValue());
        if ("1".equals(purchaseMaterialSource.getNeedAudit())) {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // Unlike save, the overlap check here runs whatever the dates are.
        check(purchaseMaterialSource);
        // Zero updated rows means the row could not be updated by id, and the user is told to
        // refresh.
        int count = this.baseMapper.updateById(purchaseMaterialSource);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void publishPurchaseMaterialSource(PurchaseMaterialSource purchaseMaterialSource) {
        Assert.isTrue(StrUtil.isNotBlank(purchaseMaterialSource.getMaterialSourceType()), I18nUtil.translate("i18n_alert_SjAclS_2dcdb97f","货源类型必填"));
        if ("1".equals(purchaseMaterialSource.getMaterialSourceType())) {
            Assert.isTrue(StrUtil.isNotBlank(purchaseMaterialSource.getMaterialNumber()), I18nUtil.translate("i18n_alert_SjAcLSLKWVSMSLAy_89390dcf","货源类型为物料时，请填写物料编号"));
        } else if ("2".equals(purchaseMaterialSource.getMaterialSourceType())) {
            Assert.isTrue(StrUtil.isNotBlank(purchaseMaterialSource.getMaterialGroup()), I18nUtil.translate("i18n_alert_SjAcLSLVKWVSMSLVlS_857af31e","货源类型为物料组时，请填写物料组必填"));
        }
        if ("1".equals(purchaseMaterialSource.getExclusionMark())) {
            Assert.isTrue(StrUtil.isNotBlank(purchaseMaterialSource.getMaterialNumber()), I18nUtil.translate("i18n_alert_VSMTPAGjSLAy_bf5095dd","请填写需要排除的物料编号"));
        }
        if (null != purchaseMaterialSource.getExpiryDate() && null != purchaseMaterialSource.getEffectiveDate() && purchaseMaterialSource.getEffectiveDate().after(purchaseMaterialSource.getExpiryDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jXvKKIxOMUjXyWKI_d6139835","生效日期不能晚于失效日期"));
        }
        // The stored row is reloaded so the audit fields cannot come from the caller.
        PurchaseMaterialSource stored = getById(purchaseMaterialSource.getId());
        if (stored == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
        // needAudit, flowId and auditStatus are copied from storage before the approval check
        // reads them.
        purchaseMaterialSource.setNeedAudit(stored.getNeedAudit());
        purchaseMaterialSource.setFlowId(stored.getFlowId());
        purchaseMaterialSource.setAuditStatus(stored.getAuditStatus());
        // When audit is required, publishing needs both a flow id and AUDIT_FINISH; otherwise the
        // audit status is set to NO_AUDIT_REQUIRED.
        if ("1".equals(purchaseMaterialSource.getNeedAudit())) {
            if (CharSequenceUtil.isEmpty(purchaseMaterialSource.getFlowId()) || !AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseMaterialSource.getAuditStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_UzeRRSnOhx_5d7ffe6a","审批通过之后才能发布"));
            }
        } else {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The status is derived from the dates first, then the overlap check runs, and only then
        // is the row written.
        checkStatus(purchaseMaterialSource);
        check(purchaseMaterialSource);
        int count = this.baseMapper.updateById(purchaseMaterialSource);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void publishPurchaseMaterialSourceById(String id) {
        // The stored record is published as-is, without the field validations that the
        // entity-based publish performs.
        PurchaseMaterialSource purchaseMaterialSource = getById(id);
        if ("1".equals(purchaseMaterialSource.getNeedAudit())) {
            if (CharSequenceUtil.isEmpty(purchaseMaterialSource.getFlowId()) || !AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseMaterialSource.getAuditStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_UzeRRSnOhx_5d7ffe6a","审批通过之后才能发布"));
            }
        } else {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        checkStatus(purchaseMaterialSource);
        check(purchaseMaterialSource);
        int count = this.baseMapper.updateById(purchaseMaterialSource);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }



    /**
     * Sets NORMAL, then EFFECTIVE once the effective date has passed, then INVALID once the expiry
     * date has passed; later steps override earlier ones. With today as the reference: effective
     * yesterday and expiry tomorrow gives EFFECTIVE; expiry yesterday gives INVALID; effective
     * tomorrow gives NORMAL. The caller writes the result.
     */
    @Override
    public void checkStatus(PurchaseMaterialSource purchaseMaterialSource) {
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.NORMAL.getValue());
        Date date = DateUtil.date();
        if (null != purchaseMaterialSource.getEffectiveDate() && purchaseMaterialSource.getEffectiveDate().before(date)) {
            purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.EFFECTIVE.getValue());
        }
        if (null != purchaseMaterialSource.getExpiryDate() && purchaseMaterialSource.getExpiryDate().before(date)) {
            purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.INVALID.getValue());
        }
    }

    @Override
    public void changeSourceStatusForJob() {
        Map<String, Object> param = new HashMap<>();
        Date date = DateUtil.date();
        param.put("nowDate", date);
        // Which rows are fetched is decided by the mapper query, which receives the current time
        // as "nowDate".
        List<PurchaseMaterialSource> records = baseMapper.selectWithoutElsAccountToChangeStatus(param);
        // The size is only an initial capacity; every fetched record is added below.
        List<PurchaseMaterialSource> updateRecords = new ArrayList<>(records.size() / 2);
        for (PurchaseMaterialSource item : records) {
            // Unlike checkStatus, the status is not first reset to NORMAL, so a record with
            // neither date passed keeps its current status. Expiry is checked last, so INVALID
            // wins when both dates have passed.
            if (null != item.getEffectiveDate() && item.getEffectiveDate().before(date)) {
                item.setStatus(MaterialSourceStatusEnum.EFFECTIVE.getValue());
            }
            if (null != item.getExpiryDate() && item.getExpiryDate().before(date)) {
                item.setStatus(MaterialSourceStatusEnum.INVALID.getValue());
            }
            updateRecords.add(item);
        }
        // All fetched rows are rewritten by id in one batch, changed or not.
        this.updateBatchById(updateRecords);
    }

    @Override
    public void frozenPurchaseMaterialSource(String id) {
        PurchaseMaterialSource purchaseMaterialSource = purchaseMaterialSourceMapper.selectById(id);
        // Freezing sets FROZEN regardless of dates. A frozen record still blocks overlapping
        // windows in check.
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.FROZEN.getValue());
        int count = purchaseMaterialSourceMapper.updateById(purchaseMaterialSource);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void thawPurchaseMaterialSource(String id) {
        PurchaseMaterialSource purchaseMaterialSource = purchaseMaterialSourceMapper.selectById(id);
        // Thawing re-derives the status from the dates, so a record frozen past its expiry comes
        // back as INVALID.
        checkStatus(purchaseMaterialSource);
        int count = purchaseMaterialSourceMapper.updateById(purchaseMaterialSource);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void cancelPurchaseMaterialSource(String id) {
        PurchaseMaterialSource purchaseMaterialSource = purchaseMaterialSourceMapper.selectById(id);
        // Cancelling also sets the expiry date to now. CANCEL rows are ignored by the overlap
        // check, so the period becomes free.
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.CANCEL.getValue());
        purchaseMaterialSource.setExpiryDate(Calendar.getInstance().getTime());
        int count = purchaseMaterialSourceMapper.updateById(purchaseMaterialSource);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void delPurchaseMaterialSource(String id) {
        // Deletion goes straight to the mapper, with no status or audit condition.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialSource(List<String> idList) {
        // Every listed id is deleted in one mapper call.
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void addBatch(List<PurchaseMaterialSource> sourceList) {
        // Every source in the batch takes its template fields from the first default template of
        // type "materialSource".
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("materialSource");
        for (PurchaseMaterialSource source : sourceList) {
            source.setTemplateNumber(templateList.get(0).getTemplateNumber());
            source.setTemplateName(templateList.get(0).getTemplateName());
            // The template version is stored as a string.
            source.setTemplateVersion(templateList.get(0).getTemplateVersion().toString());
            source.setTemplateAccount(templateList.get(0).getElsAccount());
        }
        // The batch is saved as given: no status or audit defaults and no overlap check are
        // applied, unlike savePurchaseMaterialSource.
        saveBatch(sourceList);
    }


    @Override
    public void getDataByErp() {
        // Calls the "getMaterialSource" interface for the current tenant with an empty JSON body.
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getMaterialSource", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // ids is a comma-separated list; every part is used as an id.
        List<String> idList = Arrays.asList(ids.split(","));
        // Records with returnState "1" are skipped, and ids with no row are dropped by listByIds.
        List<PurchaseMaterialSource> materialSourceList = this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseMaterialSource source : materialSourceList
        ) {
            // Each record goes in its own interface call, so one call per remaining source.
            pushDataToErp(source);
        }
    }

    private void pushDataToErp(PurchaseMaterialSource source) {
        String elsAccount = TenantContext.getTenant();
        // The current tenant from TenantContext selects the account the "pushMaterialSource"
        // interface is called for.
        InterfaceUtil.callInterface(elsAccount,  "pushMaterialSource", source);
    }

    @Override
    public void pushItemDataToSap(String itemId) {
        com.selbelor.modules.material.entity.PurchaseMaterialSourceItem item = SpringContextUtils
                .getBean(com.selbelor.modules.material.mapper.PurchaseMaterialSourceItemMapper.class).selectById(itemId);
        // A missing item, or an item whose head row is gone, ends the method silently.
        PurchaseMaterialSource head = item == null ? null : this.getById(item.getHeadId());
        if (head == null) {
            return;
        }
        com.selbelor.modules.material.vo.PurchaseMaterialSourceVO headVO = new com.selbelor.modules.material.vo.PurchaseMaterialSourceVO();
        // The head's properties are copied into a VO that carries only this one item in its item
        // list, so the interface receives the head with just the requested line.
        org.springframework.beans.BeanUtils.copyProperties(head, headVO);
        headVO.setPurchaseMaterialSourceItemList(java.util.Collections.singletonList(item));
        // This call goes through the InterfaceUtil bean with a null second argument, unlike the
        // three-argument static calls elsewhere in the class.
        SpringContextUtils.getBean(InterfaceUtil.class).callInterface(TenantContext.getTenant(), null, "pushMaterialSourceToSap", headVO);
    }

    @Override
    public void pushDataToDataCenter(String headId) {
        PurchaseMaterialSource head = this.getById(headId);
        // A missing head row is ignored without error.
        if (head != null) {
            SpringContextUtils.getBean(InterfaceUtil.class).callInterface(TenantContext.getTenant(), null, "pushMaterialSourceToDataCenter", head);
        }
    }

    /**
     * Each source goes in its own call of "pushMaterialSourceToSap" for every company the tenant
     * configured for it, carrying isFreeze; with no configuration nothing is sent.
     */
    @Override
    public void pushMatrialSourceToSap(List<PurchaseMaterialSource> list, String isFreeze) {
        // A null list sends nothing.
        if (list == null) {
            return;
        }
        for (PurchaseMaterialSource source : list) {
            // Each source is converted to a JSONObject so the extra isFreeze field can be added
            // beside the entity fields before the call.
            JSONObject custom = (JSONObject) com.alibaba.fastjson.JSON.toJSON(source);
            custom.put("isFreeze", isFreeze);
            InterfaceUtil.callInterface(TenantContext.getTenant(), "pushMaterialSourceToSap", custom);
        }
    }
}
