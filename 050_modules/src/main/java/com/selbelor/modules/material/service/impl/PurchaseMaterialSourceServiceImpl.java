/*
 * Maintains purchase material source records: saving and editing them, rejecting overlapping
 * validity periods, publishing them once approval rules are met, deriving status from effective
 * and expiry dates, and freezing, thawing, cancelling or deleting them. Save and update always
 * reset status to NEW, and publish then sets the final status through checkStatus, so an edited
 * record must be published again. Freeze and thaw requests run judgeData and then dealApply, which
 * stores apply records and submits each one to the workflow service. SAP push results pass through
 * dealResult, which marks accepted records with returnState "1". The per-record ERP push then
 * skips any record already marked this way.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.extend.api.sap.dto.ExCtrlDTO;
import com.selbelor.modules.extend.api.sap.dto.ExDataResultDTO;
import com.selbelor.modules.extend.api.sap.enumerate.SapInterfaceEnum;
import com.selbelor.modules.extend.api.sap.service.SapInterfaceService;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.mapper.PurchaseMaterialSourceMapper;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.materialSourceApply.entity.PurchaseMaterialSourceApply;
import com.selbelor.modules.materialSourceApply.enumerate.MaterialSourceOperationEnum;
import com.selbelor.modules.materialSourceApply.service.PurchaseMaterialSourceApplyService;
import com.selbelor.modules.price.enumerate.MaterialCreateSourceTypeEnum;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 货源清单维护表
 */
@Service
public class PurchaseMaterialSourceServiceImpl
        extends BaseOpenServiceImpl<PurchaseMaterialSourceMapper, PurchaseMaterialSource, PurchaseMaterialSource>
        implements PurchaseMaterialSourceService {
    /**
     * Supplies generated document numbers (getNextCode) and template lists used by save, addBatch,
     * dealApply and getTemplate.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Used directly by the freeze, thaw and cancel methods; the other write paths go through
     * baseMapper or the inherited service methods.
     */
    @Resource
    private PurchaseMaterialSourceMapper purchaseMaterialSourceMapper;
    @Autowired
    private InterfaceUtil interfaceUtil;
    @Autowired
    private PurchaseMaterialSourceApplyService applyService;
    @Autowired
    @Lazy
    private WorkflowAuditRpcService workflowAuditRpcService;
    @Autowired
    @Lazy
    private SapInterfaceService sapInterfaceService;

    /**
     * 新增货源清单
     * @param purchaseMaterialSource
     * @return void
     */
    @Override
    public void savePurchaseMaterialSource(PurchaseMaterialSource purchaseMaterialSource) {
        // A caller-supplied sourceId is kept; a number is generated only when it is blank, passing
        // the entity to the code generator.
        if (StringUtils.isBlank(purchaseMaterialSource.getSourceId())){
            purchaseMaterialSource.setSourceId(invokeBaseRpcService.getNextCode("materialSourceNumber",purchaseMaterialSource));
        }
        // 生效日期不能晚于失效日期
        if (null!=purchaseMaterialSource.getExpiryDate()&&null!=purchaseMaterialSource.getEffectiveDate()&&
                purchaseMaterialSource.getEffectiveDate().after(purchaseMaterialSource.getExpiryDate())){
            // The check runs only when both dates are present; if either is null the pair is
            // accepted here.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jXvKKIxOMUjXyWKI_d6139835", "生效日期不能晚于失效日期"));
        }
        //货源清单创建来源
        purchaseMaterialSource.setSourceType(MaterialCreateSourceTypeEnum.SRM.getValue());
        // An empty needAudit defaults to "1", so a new record requires approval unless the caller
        // explicitly supplies another value.
        if(CharSequenceUtil.isEmpty(purchaseMaterialSource.getNeedAudit())) {
            purchaseMaterialSource.setNeedAudit("1");
        }
        // Any incoming status is overwritten; a saved record always starts as NEW whatever the
        // caller sent.
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.NEW.getValue());
        // Only the exact value "1" selects AUDIT_NEW; any other non-empty value, such as "0",
        // marks the record as not needing approval.
        if("1".equals(purchaseMaterialSource.getNeedAudit())) {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }else {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        // The overlap check needs both ends of the period, so records with an open date are
        // inserted without checking for overlaps.
        if (null!=purchaseMaterialSource.getEffectiveDate()&&null!=purchaseMaterialSource.getExpiryDate()){
            this.check(purchaseMaterialSource);
        }
        // The insert happens only after every validation above has passed; any thrown exception
        // leaves the table unchanged.
        baseMapper.insert(purchaseMaterialSource);
    }

    /**
     * 校验是否存在同供应商下，同物料的货源清单
     * 校验唯一
     */
    private void check(PurchaseMaterialSource materialSource) {
        // Finds other records for the same material, factory, company, purchase org and account
        // whose validity period intersects this one's; only sourceId and the two dates are
        // selected because they are all that the error message and the date conditions need.
        LambdaQueryWrapper<PurchaseMaterialSource> wrapper = Wrappers.lambdaQuery();
        wrapper.select(PurchaseMaterialSource::getSourceId,PurchaseMaterialSource::getEffectiveDate,PurchaseMaterialSource::getExpiryDate);
        // Each of the five key columns is matched through ListColumnQueryBuilder against this
        // record's value for that column.
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getMaterialNumber, materialSource.getMaterialNumber());
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getFactory, materialSource.getFactory());
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getCompany, materialSource.getCompany());
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getPurchaseOrg, materialSource.getPurchaseOrg());
        ListColumnQueryBuilder.lambdaWrapperEqOrNullBuilder(wrapper, PurchaseMaterialSource::getToElsAccount, materialSource.getToElsAccount());
        // The four OR branches cover an existing period that contains the new one, one contained
        // by it, one that starts earlier and ends inside it, and one that starts inside it and
        // ends later. Example: existing days 10–40 and new days 30–90 match the third branch
        // (10<=30, 40<=90, 40>=30).
        wrapper.and(andWrapper -> andWrapper
                .or(orWrapper -> orWrapper
                        .le(PurchaseMaterialSource::getEffectiveDate, materialSource.getEffectiveDate())
                        .ge(PurchaseMaterialSource::getExpiryDate, materialSource.getExpiryDate())
                )
                .or(orWrapper -> orWrapper
                        .ge(PurchaseMaterialSource::getEffectiveDate, materialSource.getEffectiveDate())
                        .le(PurchaseMaterialSource::getExpiryDate, materialSource.getExpiryDate())
                )
                .or(orWrapper -> orWrapper
                        .le(PurchaseMaterialSource::getEffectiveDate, materialSource.getEffectiveDate())
                        .le(PurchaseMaterialSource::getExpiryDate, materialSource.getExpiryDate())
                        .ge(PurchaseMaterialSource::getExpiryDate, materialSource.getEffectiveDate())
                )
                .or(orWrapper -> orWrapper
                        .ge(PurchaseMaterialSource::getEffectiveDate, materialSource.getEffectiveDate())
                        .ge(PurchaseMaterialSource::getExpiryDate, materialSource.getExpiryDate())
                        .le(PurchaseMaterialSource::getEffectiveDate, materialSource.getExpiryDate())
                )
        );
        // When the entity already has an id (update or publish), its own row is excluded so that
        // it is not reported as overlapping itself.
        wrapper.ne(ObjectUtil.isNotNull(materialSource.getId()), BaseEntity::getId, materialSource.getId());
        // Only rows in NORMAL, FROZEN or EFFECTIVE status count, so NEW, INVALID and CANCEL
        // records never block a save or publish.
        wrapper.in(PurchaseMaterialSource::getStatus, Lists.newArrayList(MaterialSourceStatusEnum.NORMAL.getValue(),MaterialSourceStatusEnum.FROZEN.getValue(),MaterialSourceStatusEnum.EFFECTIVE.getValue()));
        List<PurchaseMaterialSource> list = this.list(wrapper);
        if (!list.isEmpty()){
            // The message lists the sourceIds of every overlapping row, joined with commas, after
            // the translated prefix.
            throw new ELSBootException(I18nUtil.translate("", "存在有效时间段重叠的货源清单:")+list.stream().map(PurchaseMaterialSource::getSourceId).collect(Collectors.joining(",")));
        }
    }

    /**
     * 修改货源清单
     * @param purchaseMaterialSource
     * @return void
     */
    @Override
    public void updatePurchaseMaterialSource(PurchaseMaterialSource purchaseMaterialSource) {
        // Spring's Assert throws IllegalArgumentException with the translated text when a
        // condition fails, and this happens before anything is written.
        Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialSource.getMaterialSourceType()), I18nUtil.translate("i18n_alert_SjAclS_2dcdb97f", "货源类型必填"));
        // Type "1" requires a material number and type "2" requires a material group; any other
        // non-blank type passes without either.
        if ("1".equals(purchaseMaterialSource.getMaterialSourceType())) {
            Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialSource.getMaterialNumber()), I18nUtil.translate("i18n_alert_SjAcLSLKWVSMSLAy_89390dcf", "货源类型为物料时，请填写物料编号"));
        } else if ("2".equals(purchaseMaterialSource.getMaterialSourceType())) {
            Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialSource.getMaterialGroup()), I18nUtil.translate("i18n_alert_SjAcLSLVKWVSMSLVlS_857af31e", "货源类型为物料组时，请填写物料组必填"));
        }
        // An exclusionMark of "1" also needs a material number, independent of the source type.
        if("1".equals(purchaseMaterialSource.getExclusionMark())){
            Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialSource.getMaterialNumber()),I18nUtil.translate("i18n_alert_VSMTPAGjSLAy_bf5095dd", "请填写需要排除的物料编号"));
        }
        if(null!=purchaseMaterialSource.getExpiryDate()&&null!=purchaseMaterialSource.getEffectiveDate()&&
                purchaseMaterialSource.getEffectiveDate().after(purchaseMaterialSource.getExpiryDate())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jXvKKIxOMUjXyWKI_d6139835", "生效日期不能晚于失效日期"));
        }

        // The audit defaults match savePurchaseMaterialSource, so an edited record returns to NEW
        // and, if it needs approval, to AUDIT_NEW.
        if(CharSequenceUtil.isEmpty(purchaseMaterialSource.getNeedAudit())) {
            purchaseMaterialSource.setNeedAudit("1");
        }
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.NEW.getValue());
        if("1".equals(purchaseMaterialSource.getNeedAudit())) {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }else {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // Unlike save, the overlap check runs even when a date is missing.
        this.check(purchaseMaterialSource);
        // updateById returns the number of rows changed; zero is treated as stale data and the
        // caller is told to refresh.
        int count = baseMapper.updateById(purchaseMaterialSource);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * 发布货源清单
     * @param purchaseMaterialSource
     * @return void
     */
    @Override
    public void publishPurchaseMaterialSource(PurchaseMaterialSource purchaseMaterialSource) {
        // The same field validation as updatePurchaseMaterialSource, repeated because publish also
        // persists the caller's entity.
        Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialSource.getMaterialSourceType()), I18nUtil.translate("i18n_alert_SjAclS_2dcdb97f", "货源类型必填"));
        if ("1".equals(purchaseMaterialSource.getMaterialSourceType())) {
            Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialSource.getMaterialNumber()), I18nUtil.translate("i18n_alert_SjAcLSLKWVSMSLAy_89390dcf", "货源类型为物料时，请填写物料编号"));
        } else if ("2".equals(purchaseMaterialSource.getMaterialSourceType())) {
            Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialSource.getMaterialGroup()), I18nUtil.translate("i18n_alert_SjAcLSLVKWVSMSLVlS_857af31e", "货源类型为物料组时，请填写物料组必填"));
        }
        if("1".equals(purchaseMaterialSource.getExclusionMark())){
            Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialSource.getMaterialNumber()),I18nUtil.translate("i18n_alert_VSMTPAGjSLAy_bf5095dd", "请填写需要排除的物料编号"));
        }
        if(null!=purchaseMaterialSource.getExpiryDate()&&null!=purchaseMaterialSource.getEffectiveDate()&&
                purchaseMaterialSource.getEffectiveDate().after(purchaseMaterialSource.getExpiryDate())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jXvKKIxOMUjXyWKI_d6139835", "生效日期不能晚于失效日期"));
        }
        // 审批相关字段以库中数据为准
        PurchaseMaterialSource stored = ObjectUtil.isNull(purchaseMaterialSource.getId()) ? null : this.getById(purchaseMaterialSource.getId());
        // If the id is null or no row is found, the caller's own needAudit, flowId and auditStatus
        // values are used unchanged.
        if (stored != null) {
            purchaseMaterialSource.setNeedAudit(stored.getNeedAudit());
            purchaseMaterialSource.setFlowId(stored.getFlowId());
            purchaseMaterialSource.setAuditStatus(stored.getAuditStatus());
        }
        // Approval needs both a flowId and AUDIT_FINISH; for example, a flowId with an AUDIT_DOING
        // status is still rejected.
        if("1".equals(purchaseMaterialSource.getNeedAudit())){
            if (CharSequenceUtil.isEmpty(purchaseMaterialSource.getFlowId())||!AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseMaterialSource.getAuditStatus())){
                throw  new ELSBootException(I18nUtil.translate("", "审批通过之后才能发布"));
            }
        }else {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // checkStatus replaces NEW with a date-based status, so the overlap check and the update
        // both see the published status.
        this.checkStatus(purchaseMaterialSource);
        this.check(purchaseMaterialSource);
        // The whole caller entity is written, including fields not validated above, with the audit
        // fields taken from the stored row.
        int count = baseMapper.updateById(purchaseMaterialSource);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * 根据id 发布货源清单
     * @param id
     * @return void
     */
    @Override
    public void publishPurchaseMaterialSourceById(String id) {
        // Publishes using only the stored row, so none of the field validation in
        // publishPurchaseMaterialSource is repeated here.
        PurchaseMaterialSource purchaseMaterialSource = this.getById(id);
        // The same approval gate as publishPurchaseMaterialSource, applied to the values read from
        // the table.
        if("1".equals(purchaseMaterialSource.getNeedAudit())){
            if (CharSequenceUtil.isEmpty(purchaseMaterialSource.getFlowId())||!AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseMaterialSource.getAuditStatus())){
                throw  new ELSBootException(I18nUtil.translate("", "审批通过之后才能发布"));
            }
        }else {
            purchaseMaterialSource.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // Sets the date-based status on the loaded row before the overlap check and the update.
        this.checkStatus(purchaseMaterialSource);
        this.check(purchaseMaterialSource);
        int count = baseMapper.updateById(purchaseMaterialSource);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Sets the status in memory only; callers persist it. Example: effective date yesterday and
     * expiry tomorrow gives EFFECTIVE; both dates in the past give INVALID; an effective date in
     * the future leaves NORMAL.
     */
    @Override
    public void checkStatus(PurchaseMaterialSource purchaseMaterialSource) {
        // 判断状态  默认为正常；生效日期早于当前时间，状态为生效；失效日期早于当前时间，状态为失效
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.NORMAL.getValue());
        Date date = DateUtil.date();
        // "before" is strict, so an effective date equal to the current instant stays NORMAL.
        if(null!=purchaseMaterialSource.getEffectiveDate()&&purchaseMaterialSource.getEffectiveDate().before(date)){
            // 状态为生效
            purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.EFFECTIVE.getValue());
        }
        // This test runs after the effective one, so a past expiry date overrides EFFECTIVE.
        if(null!=purchaseMaterialSource.getExpiryDate()&&purchaseMaterialSource.getExpiryDate().before(date)){
            // 状态为失效
            purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.INVALID.getValue());
        }
    }

    /**
     * 定时任务修改状态
     */
    @Override
    public void changeSourceStatusForJob() {
        // The mapper query gets the current time under the key "nowDate" and picks the records
        // whose status needs reviewing.
        Map<String,Object> param = new HashMap<>();
        Date date = DateUtil.date();
        param.put("nowDate",date);
        // The rows that come back are chosen by the mapper's query; this method only applies the
        // date rules to them.
        List<PurchaseMaterialSource> records  = baseMapper.selectWithoutElsAccountToChangeStatus(param);
        // The size argument is only an initial capacity; the list grows to hold every returned
        // record.
        List<PurchaseMaterialSource> updateRecords = new ArrayList<>(records.size() / 2);

        // Unlike checkStatus, no reset to NORMAL happens first, so a record with neither date in
        // the past keeps its current status.
        for (PurchaseMaterialSource item : records) {
            if(null!=item.getEffectiveDate()&&item.getEffectiveDate().before(date)){
                // 状态为生效
                item.setStatus(MaterialSourceStatusEnum.EFFECTIVE.getValue());
            }
            if(null!=item.getExpiryDate()&&item.getExpiryDate().before(date)){
                // 状态为失效
                item.setStatus(MaterialSourceStatusEnum.INVALID.getValue());
            }
            // Every returned record is queued, changed or not, so the batch update writes all of
            // them.
            updateRecords.add(item);
        }
        // An empty result still reaches updateBatchById with an empty list.
        this.updateBatchById(updateRecords);
    }

    /**
     * 冻结
     * @param id
     * @return void
     */
    @Override
    public void frozenPurchaseMaterialSource(String id) {
        // Sets FROZEN directly, with no approval request; the approval-based path is
        // frozen/batchFrozen.
        PurchaseMaterialSource purchaseMaterialSource = purchaseMaterialSourceMapper.selectById(id);
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.FROZEN.getValue());
        int count = purchaseMaterialSourceMapper.updateById(purchaseMaterialSource);
        if(count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

    }

    /**
     * 解冻
     * @param id
     * @return void
     */
    @Override
    public void thawPurchaseMaterialSource(String id) {
        PurchaseMaterialSource purchaseMaterialSource = purchaseMaterialSourceMapper.selectById(id);
        // Thawing does not restore a saved previous status; it recomputes one from the dates, so
        // an expired record thaws straight to INVALID.
        this.checkStatus(purchaseMaterialSource);
        int count = purchaseMaterialSourceMapper.updateById(purchaseMaterialSource);
        if(count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

    }

    /**
     * 作废：状态改为已作废，失效日期设为当前时间
     * @param id
     * @return void
     */
    @Override
    public void cancelPurchaseMaterialSource(String id) {
        // Besides the CANCEL status, the expiry date is set to the current time, which ends the
        // validity period at cancellation.
        PurchaseMaterialSource purchaseMaterialSource = purchaseMaterialSourceMapper.selectById(id);
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.CANCEL.getValue());
        purchaseMaterialSource.setExpiryDate(Calendar.getInstance().getTime());
        int count = purchaseMaterialSourceMapper.updateById(purchaseMaterialSource);
        if(count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

    }

    /**
     * 根据id删除货源清单
     * @param id
     * @return void
     */
    @Override
    public void delPurchaseMaterialSource(String id) {
        // Deletes by primary key with no status or approval check.
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除货源清单
     * @param idList
     * @return void
     */
    @Override
    public void delBatchPurchaseMaterialSource(List<String> idList) {
        // Deletes every id in the list in one call, again without status checks.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 批量新增
     * @param sourceList
     * @return void
     */
    @Override
    public void addBatch(List<PurchaseMaterialSource> sourceList) {
        // 获取默认模板
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("materialSource");
        // Every record in the batch takes the first default template returned for the
        // "materialSource" type.
        for (PurchaseMaterialSource source : sourceList) {
            source.setTemplateNumber(templateList.get(0).getTemplateNumber());
            source.setTemplateName(templateList.get(0).getTemplateName());
            // templateVersion is stored as a string, so the numeric version is converted with
            // toString.
            source.setTemplateVersion(templateList.get(0).getTemplateVersion().toString());
            source.setTemplateAccount(templateList.get(0).getElsAccount());
        }
        // Records are saved as given, with no sourceId generation, status defaults or overlap
        // check, unlike savePurchaseMaterialSource.
        this.saveBatch(sourceList);
    }

    /**
     * Triggers the "getMaterialSource" interface for the current tenant with an empty JSON body;
     * the results are handled by that interface, not here.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getMaterialSource", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // ids is a comma-separated string, for example "a,b" becomes ["a","b"]; ids without a
        // matching row are dropped by listByIds.
        List<String> idList = Arrays.asList(ids.split(","));
        // 过滤已经推送的数据
        List<PurchaseMaterialSource> materialSourceList = this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());

        // Records are pushed one call at a time through the private overload.
        for(PurchaseMaterialSource source : materialSourceList){
            this.pushDataToErp(source);
        }

    }


    @Override
    @SrmTransaction
    public void frozen(String id, String reason) {
        LoginUser loginUser = SysUtil.getLoginUser();
        List<PurchaseMaterialSource> materialSources = judgeData(Arrays.asList(id), reason,MaterialSourceOperationEnum.FROZEN.getValue());
        dealApply(materialSources,reason,MaterialSourceOperationEnum.FROZEN.getValue(),loginUser);
    }


    @Override
    @SrmTransaction
    public void thaw(String id, String reason) {
        LoginUser loginUser = SysUtil.getLoginUser();
        List<PurchaseMaterialSource> materialSources = judgeData(Arrays.asList(id), reason,MaterialSourceOperationEnum.THAW.getValue());
        dealApply(materialSources,reason,MaterialSourceOperationEnum.THAW.getValue(),loginUser);
    }

    /**
     * The batch variant splits the comma-separated ids and then follows the same path as frozen;
     * judgeData limits a batch to 10 ids.
     */
    @Override
    @SrmTransaction
    public void batchFrozen(String ids, String reason) {
        LoginUser loginUser = SysUtil.getLoginUser();
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseMaterialSource> materialSources = judgeData(idList, reason,MaterialSourceOperationEnum.FROZEN.getValue());
        dealApply(materialSources,reason,MaterialSourceOperationEnum.FROZEN.getValue(),loginUser);
    }

    @Override
    @SrmTransaction
    public void batchThaw(String ids, String reason) {
        LoginUser loginUser = SysUtil.getLoginUser();
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseMaterialSource> materialSources = judgeData(idList, reason,MaterialSourceOperationEnum.THAW.getValue());
        dealApply(materialSources,reason,MaterialSourceOperationEnum.THAW.getValue(),loginUser);
    }


    /**
     * Sends the given records to SAP in a single call and records the outcome through dealResult
     * with the throw flag set to "1".
     */
    @Override
    public void pushMatrialSourceToSap(List<PurchaseMaterialSource> materialSources,String isFrozen) {
        {
            // 入参-控制部分：流水号、SRM系统标识、接口编码
            ExCtrlDTO exCtrlDTO = new ExCtrlDTO();
            // The control part carries fixed literal values for the sequence, the system flag and
            // the interface code.
            exCtrlDTO.setZextr_seq("SEQ000001");
            exCtrlDTO.setZsyst_logi("SRM600");
            exCtrlDTO.setZintr_oo("SRM003");

            // A new formatter is created on each call, so it is not shared between threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            JSONArray data = new JSONArray();

            for (PurchaseMaterialSource materialSource : materialSources) {
                JSONObject object = new JSONObject();

                object.put("MATNR",materialSource.getMaterialNumber());
                object.put("MATKL",materialSource.getMaterialGroup());
                object.put("BUKRS",materialSource.getCompany());
                object.put("WERKS",materialSource.getFactory());
                object.put("WERKS",materialSource.getFactory());
                object.put("EKORG",materialSource.getPurchaseOrg());
                object.put("LIFNR",materialSource.getAgentSupplierCode());
                object.put("Z001",materialSource.getSupplierCode());
                object.put("MTART",materialSource.getMaterialType());
                // Both flags get "X" only when isFrozen is exactly "1"; null, blank or any other
                // value sends an empty string.
                object.put("Z003",StringUtils.isNotBlank(isFrozen)&&isFrozen.equals("1")?"X":"");
                object.put("Z004",StringUtils.isNotBlank(isFrozen)&&isFrozen.equals("1")?"X":"");
                // Missing dates are sent as empty strings instead of null; present dates use the
                // yyyyMMdd pattern.
                object.put("DATAB",(materialSource.getEffectiveDate()!=null)?simpleDateFormat.format(materialSource.getEffectiveDate()):"");
                object.put("DATBI",(materialSource.getExpiryDate()!=null)?simpleDateFormat.format(materialSource.getExpiryDate()):"");
                object.put("ZSRMID",materialSource.getSourceId());
                data.add(object);
            }
            // All records go in one data array, and the returned JSON is passed as is to
            // dealResult.
            JSONObject result = sapInterfaceService.useSapInterface(SapInterfaceEnum.PUSH_MATERIAL_SOURCE.getValue(),data,exCtrlDTO);
            this.dealResult(materialSources,result, SapInterfaceEnum.PUSH_MATERIAL_SOURCE.getValue(),"1");
        }
    }

    /**
     * 解析对接返回结果
     * @param result
     * @param interfaceCode
     * @param throwErrorFlag 是否抛出异常
     */
    void dealResult(List<PurchaseMaterialSource> materialSources,JSONObject result,String interfaceCode,String throwErrorFlag) {
        // Collects a message per rejected record so that every failure can be reported in one
        // exception after the batch update.
        StringBuilder errMsg =new StringBuilder();
        errMsg.append("");
        List<String> errorSourceIds = new ArrayList<>();
        // A response code other than 200 stops processing with IllegalArgumentException, before
        // any record is updated.
        Assert.isTrue(result.getIntValue("code") == 200, SapInterfaceEnum.getDescByValue(interfaceCode) + "接口调用异常，接口返回信息为》》》" + result.getString("message") + "【请联系"+ SapInterfaceEnum.getSourceSystemByValue(interfaceCode) +"管理员!!!】");
        // The payload is a JSON string inside the "result" field and is parsed a second time here.
        String xmlText = result.getString("result");
        JSONObject json = JSON.parseObject(xmlText);
        //判空
        if(json.getJSONObject("EX_DATA").getJSONObject("data1").getJSONArray("data")==null){
            return;
        }
        // The same array is read again as a string so that fastjson can bind it to
        // ExDataResultDTO.
        String data =json.getJSONObject("EX_DATA").getJSONObject("data1").getString("data");
        List<ExDataResultDTO> exDataResultDTOS = JSONObject.parseArray(data, ExDataResultDTO.class);
        if (CollectionUtil.isEmpty(exDataResultDTOS)){
            return;
        }
        // Entries are grouped by message type; only entries of type "E" are treated as errors
        // below.
        Map<String, List<ExDataResultDTO>> listMap = exDataResultDTOS.stream().collect(Collectors.groupingBy(ExDataResultDTO::getMsgty));


        List<ExDataResultDTO> errors = listMap.get("E");
        List<ExDataResultDTO> success = listMap.get("Y");
        // Each error adds a bracketed message naming its zsrmid, and the zsrmid is recorded so
        // that the matching record is skipped.
        if (CollectionUtil.isNotEmpty(errors)){

            for (ExDataResultDTO error : errors) {
                errMsg.append("【");
                errMsg.append("物料关系表单据号"+error.getZsrmid()+"推送异常，接口返回信息为》》》" + error.getMsgtx() + "【请联系"+ SapInterfaceEnum.getSourceSystemByValue(interfaceCode) +"管理员!!!】");
                errorSourceIds.add(error.getZsrmid());
                errMsg.append("】");
            }
        }
        // Records are matched to errors by sourceId. Example: for sources A, B and C with one
        // error for B, A and C get returnState "1" while B keeps its old value.
        for (PurchaseMaterialSource materialSource : materialSources) {
            if (CollectionUtil.isNotEmpty(errorSourceIds)&&errorSourceIds.contains(materialSource.getSourceId())){
                continue;
            }
            materialSource.setReturnState("1");
        }
        // The successful records are updated before the exception below is thrown, so the
        // exception comes after the write has been issued.
        this.updateBatchById(materialSources);

        // With throwErrorFlag "1", any collected error message becomes an ELSBootException; other
        // flag values only log nothing and return.
        if (StringUtils.isNotBlank(errMsg) && throwErrorFlag.equals("1")) {
            throw new ELSBootException(errMsg.toString());
        }
    }

    /**
     * Checks that every selected record may take the requested operation and that no open apply
     * exists for it; returns the loaded records for dealApply.
     */
    @SrmTransaction
    List<PurchaseMaterialSource> judgeData(List<String> ids, String reason, String operation) {
        // An empty id list returns null rather than an empty list.
        if(CollectionUtil.isEmpty(ids)){
            return null;
        }
        // At most 10 ids may be processed in one request; for example, 11 ids fail before any
        // query runs.
        Assert.isTrue(ids.size()<=10,"勾选数量最大为10，请检查");
        List<PurchaseMaterialSource> materialSources = this.listByIds(ids);
        List<String> status = materialSources.stream().map(PurchaseMaterialSource::getStatus).collect(Collectors.toList());

        // Removing every "5" must leave nothing, so all loaded records must have status "5":
        // ["5","5"] passes, ["5","2"] fails.
        if(operation.equals(MaterialSourceOperationEnum.FROZEN.getValue())){
            status.removeAll(Arrays.asList("5"));
            Assert.isTrue(CollectionUtil.isEmpty(status),"只能冻结状态为生效的数据，请检查！");
        }

        // For a thaw, all loaded records must likewise carry status "2".
        if(operation.equals(MaterialSourceOperationEnum.THAW.getValue())){
            status.removeAll(Arrays.asList("2"));
            Assert.isTrue(CollectionUtil.isEmpty(status),"只能解冻状态为冻结的数据，请检查！");
        }

        //判断单号下是否存在审批中的数据
        List<String> sourceIds = materialSources.stream().map(PurchaseMaterialSource::getSourceId).collect(Collectors.toList());
        // Looks for applies on the same sourceIds with the same operation that are still AUDIT_NEW
        // or AUDIT_DOING and not deleted.
        QueryWrapper<PurchaseMaterialSourceApply> sourceApplyQueryWrapper = new QueryWrapper<>();
        sourceApplyQueryWrapper.lambda().in(PurchaseMaterialSourceApply::getSourceId,sourceIds);
        sourceApplyQueryWrapper.lambda().in(PurchaseMaterialSourceApply::getAuditStatus,AuditStatusEnum.AUDIT_DOING.getValue(),AuditStatusEnum.AUDIT_NEW.getValue());
        sourceApplyQueryWrapper.lambda().eq(BaseEntity::getDeleted, CommonConstant.DEL_FLAG_0);
        sourceApplyQueryWrapper.lambda().eq(PurchaseMaterialSourceApply::getOperation,operation);
        List<PurchaseMaterialSourceApply> list = applyService.list(sourceApplyQueryWrapper);
        // If any are found, the exception lists their sourceIds, so one open request blocks a
        // second one for the same operation.
        if(CollectionUtil.isNotEmpty(list)){
            List<String> numbers = list.stream().map(PurchaseMaterialSourceApply::getSourceId).collect(Collectors.toList());
            throw new ELSBootException(numbers+"已存在"+MaterialSourceOperationEnum.getDescByValue(operation)+"申请单!");
        }
        return materialSources;
    }


    /**
     * Builds one apply per record, saves all of them, and then submits each to the workflow
     * service; saving first means each businessId refers to a stored row.
     */
    @SrmTransaction
    void dealApply(List<PurchaseMaterialSource> materialSources,String reason, String operation,LoginUser loginUser) {
        TemplateHeadDTO template = getTemplate();
        // The roles of the logged-in sub-account in the current tenant; the set's toString form
        // becomes currentStage when it is not empty.
        Set<String> rolesSet = invokeAccountRpcService.getUserRolesSet(TenantContext.getTenant(),loginUser.getSubAccount());
        List<PurchaseMaterialSourceApply> applyList =new ArrayList<>();
        for (PurchaseMaterialSource materialSource : materialSources) {
            PurchaseMaterialSourceApply sourceApply = new PurchaseMaterialSourceApply();
            // Matching fields such as sourceId, material and dates are copied from the source
            // record into the apply.
            BeanUtils.copyProperties(materialSource,sourceApply);
            if(CollectionUtil.isNotEmpty(rolesSet)){
                sourceApply.setCurrentStage(rolesSet.toString());
            }
            sourceApply.setCurrentProcessor(loginUser.getSubAccount()+"_"+loginUser.getRealname());
            sourceApply.setApplicant(loginUser.getSubAccount()+"_"+loginUser.getRealname());
            // The concatenation turns the reason into a String; a null reason is stored as the
            // text "null".
            sourceApply.setReason(reason+"");
            sourceApply.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            sourceApply.setOperation(operation);
            String nextCode = invokeBaseRpcService.getNextCode("materialSourceApplyNumber", sourceApply);
            sourceApply.setSourceApplyNumber(nextCode);
            // A fresh id replaces the one copied from the source record, so the apply gets its own
            // key and the workflow businessId differs from the source id.
            sourceApply.setId(IdWorker.getIdStr());
            sourceApply.setDeleted(CommonConstant.DEL_FLAG_0);
            sourceApply.setTemplateAccount(template.getElsAccount());
            sourceApply.setTemplateName(template.getTemplateName());
            sourceApply.setTemplateNumber(template.getTemplateNumber());
            sourceApply.setTemplateVersion(template.getTemplateVersion().toString());
            applyList.add(sourceApply);
        }
        // All applies are inserted in one batch before any workflow submission.
        applyService.saveBatch(applyList);
        // Submits one workflow per apply, with the whole apply serialized as JSON in the params.
        for (PurchaseMaterialSourceApply sourceApply : applyList) {
            AuditInputParamDTO dto = new AuditInputParamDTO();
            String businessId = sourceApply.getId();
            dto.setBusinessId(businessId);
            dto.setBusinessType("materialSourceApply"); //model标识
            dto.setAuditSubject("货源清单"+MaterialSourceOperationEnum.getDescByValue(operation)+"审批，单号: "+sourceApply.getSourceApplyNumber());
            // Params include the apply number, operation and copied source fields for the workflow
            // side.
            dto.setParams(JSONObject.toJSONString(sourceApply));
            workflowAuditRpcService.submit(dto);
        }

    }

    /**
     * Chooses the "materialSourceApply" template: the current tenant's first template if it has
     * one, otherwise the first one under the literal account key "100000".
     */
    private TemplateHeadDTO getTemplate() {
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getTemplateByType("materialSourceApply");
        Assert.notEmpty(templateList, I18nUtil.translate("", "请先配置货源清单业务模板!"));
        // Templates with a null elsAccount are dropped before grouping, so they are never chosen.
        Map<String, List<TemplateHeadDTO>> templateMap = templateList.stream().filter(a->a.getElsAccount()!=null).collect(Collectors.groupingBy(o -> o.getElsAccount()));
        //获取租户下模板，没有则取默认账号下模板
        TemplateHeadDTO template;
        // The tenant's own template wins; for example, a tenant with two templates takes the first
        // one returned.
        if (CollectionUtil.isNotEmpty(templateMap.get(TenantContext.getTenant()))){
            template = templateMap.get(TenantContext.getTenant()).get(0);
        }else {
            // Relies on a template existing under the key "100000" when the tenant has none.
            template = templateMap.get("100000").get(0);
        }
        return template;
    }

    /**
     * Pushes one record through the "pushMaterialSource" interface for the current tenant; used by
     * the comma-separated pushDataToErp.
     */
    private void pushDataToErp(PurchaseMaterialSource source) {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "pushMaterialSource", source);
    }

    /**
     * Delegates to the mapper's batch insert and returns the row count it reports.
     */
    @Override
    public int insertBatchSomeColumn(List<PurchaseMaterialSource> entityList){
        return baseMapper.insertBatchSomeColumn(entityList);
    }

}
