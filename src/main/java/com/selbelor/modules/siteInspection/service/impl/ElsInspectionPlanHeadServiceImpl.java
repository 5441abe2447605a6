/*
 * Keeps inspection plans, each a head record with item rows (one per supplier to inspect) and
 * purchase attachments, and drives them from draft to generated site inspections. Saving and
 * updating rewrite every item row and attachment from the lists passed in. Submit validates and
 * persists the plan, then either starts an approval workflow or publishes it at once and, for
 * automatic plans, schedules a job. Generation creates one site inspection per ungenerated item
 * and writes its number back. Callbacks from closed, deleted or cancelled inspections update those
 * items. The head status is recomputed from the items' generate flags.
 */
package com.selbelor.modules.siteInspection.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanItem;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;
import com.selbelor.modules.siteInspection.job.utils.ElsInspectionPlanJobUtil;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionPlanHeadMapper;
import com.selbelor.modules.siteInspection.service.ElsInspectionPlanHeadService;
import com.selbelor.modules.siteInspection.service.ElsInspectionPlanItemService;
import com.selbelor.modules.siteInspection.vo.ElsInspectionPlanHeadVO;
import com.selbelor.modules.siteInspection.vo.ElsInspectionStandardHeadSubmitVO;
import com.selbelor.modules.siteInspection.vo.PurchaseInspectionHeadSaveVO;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionItemVo;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 考察计划现场考察头表
 */
@Service
public class ElsInspectionPlanHeadServiceImpl extends BaseServiceImpl<ElsInspectionPlanHeadMapper, ElsInspectionPlanHead> implements ElsInspectionPlanHeadService {

    /**
     * Owns the item rows: lookup by head id, batch save, update and delete by head id.
     */
    @Autowired
    private ElsInspectionPlanItemService elsInspectionPlanItemService;
    /**
     * Remote base service used here for plan numbering, attachment storage and status dictionary
     * lookup.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Supplies the default site-inspection template when an item names none.
     */
    @Resource
    private TemplateRpcService templateRpcService;

    /**
     * Assigns a number when missing, resets status and audit state, inserts the head and then
     * writes its children; insertData reads the head id, so it must run after the insert.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(ElsInspectionPlanHead elsInspectionPlanHead, List<ElsInspectionPlanItem> elsInspectionPlanItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Only a blank number draws a new one from the "elsInspectionPlanNumber" rule; copy clears
        // the number, so every copy gets a fresh one.
        if (StrUtil.isBlank(elsInspectionPlanHead.getPlanNumber())) {
            String nextCode = invokeBaseRpcService.getNextCode("elsInspectionPlanNumber", elsInspectionPlanHead);
            elsInspectionPlanHead.setPlanNumber(nextCode);
        }
        // New plans start at "0"; submit later sets "1", and updateHeadStatus moves it among "1",
        // "2" and "3".
        elsInspectionPlanHead.setStatus("0");
        setAuditStatus(elsInspectionPlanHead);
        this.baseMapper.insert(elsInspectionPlanHead);
        super.setHeadDefaultValue(elsInspectionPlanHead);
        insertData(elsInspectionPlanHead, elsInspectionPlanItemList, purchaseAttachmentList);
    }

    /**
     * A publishAudit of exactly "1" marks the plan as awaiting approval; any other value, null
     * included, marks it as needing none. Both saveMain and updateMain call this, so the audit
     * state follows the flag on every save.
     */
    private void setAuditStatus(ElsInspectionPlanHead elsInspectionPlanHead) {
        if ("1".equals(elsInspectionPlanHead.getPublishAudit())) {
            elsInspectionPlanHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            elsInspectionPlanHead.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(ElsInspectionPlanHead elsInspectionPlanHead, List<ElsInspectionPlanItem> elsInspectionPlanItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        setAuditStatus(elsInspectionPlanHead);
        // A count of zero means no row matched; Assert then throws IllegalArgumentException, a
        // RuntimeException, so the transaction rolls back with the refresh message.
        int count = this.baseMapper.updateById(elsInspectionPlanHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Children are replaced rather than merged: all old items and attachments are deleted and
        // the passed lists are inserted again, so a row left out of the lists is lost.
        elsInspectionPlanItemService.deleteByMainId(elsInspectionPlanHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(elsInspectionPlanHead.getId());
        insertData(elsInspectionPlanHead, elsInspectionPlanItemList, purchaseAttachmentList);
    }

    /**
     * Stamps head id, defaults and new ids onto the items and attachments and saves them in bulk;
     * a null or empty list is skipped.
     */
    private void insertData(ElsInspectionPlanHead elsInspectionPlanHead, List<ElsInspectionPlanItem> elsInspectionPlanItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // 考察计划行
        if (!CollectionUtils.isEmpty(elsInspectionPlanItemList)) {
            for (ElsInspectionPlanItem entity : elsInspectionPlanItemList) {
                entity.setHeadId(elsInspectionPlanHead.getId());
                // 未生成
                entity.setGenerateInspectionStatus("0");
                SysUtil.setSysParam(entity, elsInspectionPlanHead);
                // A fresh id is drawn on every save, so item ids do not survive an update.
                entity.setId(IdWorker.getIdStr());
            }
            // Rows are written in batches of 2000.
            elsInspectionPlanItemService.saveBatch(elsInspectionPlanItemList, 2000);
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                // Clearing the id lets the insert assign a new one for each attachment.
                attachment.setId(null);
                attachment.setHeadId(elsInspectionPlanHead.getId());
                attachment.setBusinessType("inspectionPlan");
                attachment.setSendStatus("0");
                SysUtil.setSysParam(attachment, elsInspectionPlanHead);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Item rows go first, then the head.
        elsInspectionPlanItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // All ids run in one transaction, so a failure on any id rolls back the deletes already
        // done.
        for (Serializable id : idList) {
            elsInspectionPlanItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * Validates, saves the plan through updateMain, then branches on publishAudit: "1" starts
     * approval, anything else publishes right away.
     */
    @Override
    public void submit(ElsInspectionPlanHeadVO headVO) {
        submitVerify(headVO);
        updateMain(headVO, headVO.getInspectionPlanItemList(), headVO.getPurchaseAttachmentList());
        if ("1".equals(headVO.getPublishAudit())) {
            // The head is read back so the subject uses the stored plan number and name, e.g.
            // number P01 and name "Q3" give "考察计划审批,单号：P01 Q3".
            ElsInspectionPlanHead head = this.baseMapper.selectById(headVO.getId());
            String subject = "考察计划审批,单号：" + head.getPlanNumber() + " " + head.getPlanName();
            // The head is serialised to JSON and parsed back, so the workflow receives it as a
            // JSON map.
            SubmitAuditDTO dto = SubmitAuditDTO.builder().businessId(head.getId())
                    .businessType("inspectionPlan")
                    .processTitle(subject)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(head)))
                    .build();
            WorkFlowUtil.submit(dto);
        } else {
            // Without approval the plan is marked as needing no audit and set to status "1" in one
            // update.
            UpdateWrapper<ElsInspectionPlanHead> updateWrapper = new UpdateWrapper<>();
            updateWrapper.lambda().set(ElsInspectionPlanHead::getResultAuditStatus, AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            updateWrapper.lambda().set(ElsInspectionPlanHead::getStatus, "1");
            updateWrapper.lambda().eq(ElsInspectionPlanHead::getId, headVO.getId());
            update(updateWrapper);
            // Reloads the plan so the create method and auto-execute date are the stored values.
            ElsInspectionPlanHead planHead = this.getById(headVO.getId());
            if ("1".equals(planHead.getCreateMethod())) {
                // 自动创建定时任务
                ElsInspectionPlanJobUtil.createJob(planHead, planHead.getAutoExecuteDate());
            }
        }
    }


    /**
     * Checks the name, the create method and, for automatic plans, the execute date, then each
     * item's supplier account, contact and phone; the first failure throws, and item errors quote
     * the item number.
     */
    private void submitVerify(ElsInspectionPlanHeadVO headVO) {
        Date nowDate = new Date();
        if (StrUtil.isBlank(headVO.getPlanName())) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_BmtERLxOLVW_ab8b26e1", "考察计划名称不能为空！"));
        }
        if (StrUtil.isBlank(headVO.getCreateMethod())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_cICKxOLVW_7c9b611c", "创建方式不能为空！"));
        }
        if ("1".equals(headVO.getCreateMethod())) {
            if (Objects.isNull(headVO.getAutoExecuteDate())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_cICKLJOcIKWJORcBAxOLVW_30c26e3c", "创建方式为自动创建时，自动执行日期不能为空！"));
            }
            // Both dates are compared as yyyy-MM-dd day strings, so a date of today at any hour
            // counts as equal and is rejected; only tomorrow or later passes.
            if (DateUtil.compare(nowDate, headVO.getAutoExecuteDate(), "yyyy-MM-dd") >= 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JORcBAlTfUAPBAW_f176cb13", "自动执行日期必须大于当前日期！"));
            }
        }
        // Only the item rows are checked here; an empty list passes.
        for (ElsInspectionPlanItem planItem : headVO.getInspectionPlanItemList()) {
            if (StrUtil.isBlank(planItem.getToElsAccount())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nWWWWcjRdXeyxOLVW_16b01d9b", "第${0}行的供应商账号不能为空！", new String[]{planItem.getItemNumber()}));
            }
            if (StrUtil.isBlank(planItem.getSaleContact())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nWWWWcjRdXKHLxOLVW_1d5fda23", "第${0}行的供应商联系人不能为空！", new String[]{planItem.getItemNumber()}));
            }
            if (StrUtil.isBlank(planItem.getSaleContactTelphone())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nWWWWcjKHCExOLVW_28f1025a", "第${0}行的联系电话不能为空！", new String[]{planItem.getItemNumber()}));
            }
        }
    }

    /**
     * Sets only the status column for the given id and leaves the other columns untouched.
     */
    @Override
    public void updateStatus(ElsInspectionPlanHeadVO head) {
        UpdateWrapper<ElsInspectionPlanHead> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().set(ElsInspectionPlanHead::getStatus, head.getStatus());
        updateWrapper.lambda().eq(ElsInspectionPlanHead::getId, head.getId());
        update(updateWrapper);
    }

    /**
     * Builds a new plan from the given one: identity, status, workflow data and number are cleared
     * so saveMain assigns fresh values, and the create and update fields take the logged-in user
     * and the current time.
     */
    @Override
    public void copy(ElsInspectionPlanHeadVO elsInspectionPlanHeadVO) {
        ElsInspectionPlanHead head = new ElsInspectionPlanHead();
        BeanUtils.copyProperties(elsInspectionPlanHeadVO, head);
        head.setId(null);
        head.setStatus(null);
        head.setResultFlowId(null);
        head.setWorkFlowType(null);
        head.setResultAuditStatus(null);
        head.setPlanNumber(null);
        head.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        head.setCreateById(SysUtil.getLoginUser().getId());
        head.setCreateTime(new Date());
        head.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        head.setUpdateById(SysUtil.getLoginUser().getId());
        head.setUpdateTime(new Date());

        // The incoming item objects are changed in place: ids and inspection results are cleared
        // and the generate flag is reset, so the copy starts with nothing generated.
        List<ElsInspectionPlanItem> inspectionPlanItemList = elsInspectionPlanHeadVO.getInspectionPlanItemList();
        inspectionPlanItemList.forEach(item -> item.setId(null));
        inspectionPlanItemList.forEach(item -> item.setHeadId(null));
        inspectionPlanItemList.forEach(item -> item.setActualCompletionDate(null));
        inspectionPlanItemList.forEach(item -> item.setInspectionConclusion(null));
        inspectionPlanItemList.forEach(item -> item.setInspectionNumber(null));
        inspectionPlanItemList.forEach(item -> item.setInspectScore(null));
        inspectionPlanItemList.forEach(item -> item.setScoreGrade(null));
        inspectionPlanItemList.forEach(item -> item.setGenerateInspectionStatus("0"));

        // Attachment ids are cleared so they are inserted as new rows under the copied head.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = elsInspectionPlanHeadVO.getPurchaseAttachmentList();
        purchaseAttachmentList.forEach(attachmentDTO -> attachmentDTO.setId(null));
        purchaseAttachmentList.forEach(attachmentDTO -> attachmentDTO.setHeadId(null));

        this.saveMain(head, inspectionPlanItemList, purchaseAttachmentList);
    }

    /**
     * Generates a site inspection for each item whose flag is "0" and marks it "1" with the
     * returned number. Items already generated are skipped, so a repeat call creates inspections
     * only for the rest. The head status is then recomputed, and the numbers are returned as one
     * comma-joined message.
     */
    @Override
    public Result<?> generateInspection(ElsInspectionPlanHead head) {
        List<String> successInspectionNumberList = new ArrayList<>();
        List<ElsInspectionPlanItem> itemList = elsInspectionPlanItemService.selectByMainId(head.getId());
        // Both services are fetched from the Spring context at call time rather than injected.
        PurchaseInspectionHeadServiceImpl inspectionHeadService = SpringContextUtils.getBean(PurchaseInspectionHeadServiceImpl.class);
        ElsInspectionStandardHeadServiceImpl standardHeadService = SpringContextUtils.getBean(ElsInspectionStandardHeadServiceImpl.class);

        for (ElsInspectionPlanItem planItem : itemList) {
            if ("0".equals(planItem.getGenerateInspectionStatus())) {
                // 考察计划默认值
                PurchaseInspectionHeadSaveVO purchaseInspectionHeadSaveVO = new PurchaseInspectionHeadSaveVO();
                // 考察模板
                setInspectionTemplate(planItem, purchaseInspectionHeadSaveVO);
                purchaseInspectionHeadSaveVO.setToElsAccount(planItem.getToElsAccount());
                purchaseInspectionHeadSaveVO.setSupplierErpCode(planItem.getSupplierCode());
                purchaseInspectionHeadSaveVO.setSupplierName(planItem.getSupplierName());
                purchaseInspectionHeadSaveVO.setInspectionReason("2");
                setInspectionStandard(standardHeadService, planItem, purchaseInspectionHeadSaveVO);
                // Generated inspections are created with approval off and with the audit status
                // set to needing none.
                purchaseInspectionHeadSaveVO.setPubishAudit("0");
                purchaseInspectionHeadSaveVO.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());

                // The returned object carries the new inspection's serial number, which is written
                // back to the item.
                PurchaseInspectionHeadSaveVO resultInspectionVO = inspectionHeadService.generate(purchaseInspectionHeadSaveVO);

                // 写回状态
                UpdateWrapper<ElsInspectionPlanItem> updateWrapper = new UpdateWrapper<>();
                // The item gets the new number and flag "1" in one update by id.
                updateWrapper.lambda().set(ElsInspectionPlanItem::getInspectionNumber, resultInspectionVO.getDocumentsSerialNumber());
                updateWrapper.lambda().set(ElsInspectionPlanItem::getGenerateInspectionStatus, "1");
                updateWrapper.lambda().eq(ElsInspectionPlanItem::getId, planItem.getId());
                elsInspectionPlanItemService.update(updateWrapper);

                successInspectionNumberList.add(resultInspectionVO.getDocumentsSerialNumber());
            }
        }
        // 全部生成完毕后修改头表状态
        updateHeadStatus(head.getId());
        StringBuilder stringBuilder = successGenerate(successInspectionNumberList);
        String successMsg = I18nUtil.translate("i18n_alert_bLLRWWHBmtWWWWW_775b14fb", "生成成功，现场考察单：${0}", new String[]{stringBuilder.toString()});
        return Result.ok(successMsg);
    }

    /**
     * Copies the standard's name, classify, version and score settings onto the inspection, and
     * builds one inspection item per standard item that carries only that item's id. A blank
     * standard id returns at once, so the inspection has no standard.
     */
    private void setInspectionStandard(ElsInspectionStandardHeadServiceImpl standardHeadService, ElsInspectionPlanItem planItem, PurchaseInspectionHeadSaveVO purchaseInspectionHeadSaveVO) {
        if (StrUtil.isBlank(planItem.getInspectionStandardId())) {
            return;
        }
        ElsInspectionStandardHeadSubmitVO standardHeadVO = standardHeadService.getById(planItem.getInspectionStandardId());
        purchaseInspectionHeadSaveVO.setInspectionStandardName(standardHeadVO.getInspectionStandardName());
        purchaseInspectionHeadSaveVO.setInspectionStandardClassify(standardHeadVO.getClassify());
        purchaseInspectionHeadSaveVO.setInspectionStandardVersion(standardHeadVO.getVersionNumber());
        purchaseInspectionHeadSaveVO.setStandardFullMarks(standardHeadVO.getStandardFullMarks());
        purchaseInspectionHeadSaveVO.setQualifiedPoints(standardHeadVO.getQualifiedPoints());
        purchaseInspectionHeadSaveVO.setTotalScore(standardHeadVO.getTotalScore());
        List<PurchaseInspectionItemVo> inspectionItemVoList = standardHeadVO.getItemList().stream().map(inspectionStandardItem -> {
            PurchaseInspectionItemVo inspectionItemVo = new PurchaseInspectionItemVo();
            inspectionItemVo.setInspectionStandardItemId(inspectionStandardItem.getId());
            return inspectionItemVo;
        }).collect(Collectors.toList());
        purchaseInspectionHeadSaveVO.setInspectionItemList(inspectionItemVoList);
    }

    @Override
    public List<CountVO> counts(ElsInspectionPlanHead head) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<ElsInspectionPlanHead> queryWrapper = new QueryWrapper<>();
        // Counts per status are aliased to participateQuantity so each grouped row maps onto that
        // property of the head entity.
        queryWrapper.select("status", "count(0) as participateQuantity");
        queryWrapper.lambda().eq(ElsInspectionPlanHead::getElsAccount, TenantContext.getTenant());
        queryWrapper.groupBy("status");
        List<ElsInspectionPlanHead> list = this.list(queryWrapper);
        // Grouping by status gives unique keys, so each status maps to its row count.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(ElsInspectionPlanHead::getStatus, ElsInspectionPlanHead::getParticipateQuantity));
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" entry has a null value and sums every status, e.g. 3 in "0" and 2 in "1" give
        // 5.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        List<DictDTO> statusDictList = invokeBaseRpcService.queryDictItemsByCode("inspectionPlanStatus", TenantContext.getTenant());
        // One entry per dictionary status, with 0 where no plan has it; a status missing from the
        // dictionary counts only toward "all".
        for (DictDTO status : statusDictList) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return result;
    }

    /**
     * When an inspection closes, copies its score, conclusion and grade onto the plan item that
     * holds its number under the same account. An item that is not found, or that already has a
     * completion date, is left alone, so the write-back happens at most once. The head status is
     * not changed here.
     */
    @Override
    public void caseClosedWriteBackPlanItem(PurchaseInspectionHead inspectionHead) {
        QueryWrapper<ElsInspectionPlanItem> planItemQueryWrapper = new QueryWrapper<>();
        planItemQueryWrapper.lambda().eq(ElsInspectionPlanItem::getInspectionNumber, inspectionHead.getDocumentsSerialNumber());
        planItemQueryWrapper.lambda().eq(ElsInspectionPlanItem::getElsAccount, inspectionHead.getElsAccount());
        ElsInspectionPlanItem planItem = elsInspectionPlanItemService.getOne(planItemQueryWrapper);
        if (Objects.isNull(planItem)) {
            return;
        }
        if (Objects.nonNull(planItem.getActualCompletionDate())) {
            return;
        }
        // The completion date defaults to now; if any plan row of the inspection is at stage "4"
        // with a finish time, the first such row's time is used instead.
        Date actualCompletionDate = new Date();
        PurchaseInspectionPlanServiceImpl purchaseInspectionPlanService = SpringContextUtils.getBean(PurchaseInspectionPlanServiceImpl.class);
        List<PurchaseInspectionPlan> purchaseInspectionPlans = purchaseInspectionPlanService.selectByMainId(inspectionHead.getId());
        List<PurchaseInspectionPlan> finishPlanList = purchaseInspectionPlans.stream()
                .filter(plan -> "4".equals(plan.getPlanStage()) && Objects.nonNull(plan.getActualFinishTime()))
                .collect(Collectors.toList());
        if (finishPlanList.size() > 0) {
            actualCompletionDate = finishPlanList.get(0).getActualFinishTime();
        }


        UpdateWrapper<ElsInspectionPlanItem> planItemUpdateWrapper = new UpdateWrapper<>();
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getInspectScore, inspectionHead.getInspectScore());
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getInspectionConclusion, inspectionHead.getInspectionConclusion());
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getScoreGrade, inspectionHead.getScoreGrade());
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getActualCompletionDate, actualCompletionDate);
        planItemUpdateWrapper.lambda().eq(ElsInspectionPlanItem::getId, planItem.getId());
        elsInspectionPlanItemService.update(planItemUpdateWrapper);
    }

    @Override
    public void deletedOrCancelWriteBackPlanItem(PurchaseInspectionHead inspectionHead) {
        // The item is matched by inspection number alone, with no account filter; getOne expects
        // at most one match.
        QueryWrapper<ElsInspectionPlanItem> planItemQueryWrapper = new QueryWrapper<>();
        planItemQueryWrapper.lambda().eq(ElsInspectionPlanItem::getInspectionNumber, inspectionHead.getDocumentsSerialNumber());
        ElsInspectionPlanItem planItem = elsInspectionPlanItemService.getOne(planItemQueryWrapper);
        if (Objects.isNull(planItem)) {
            return;
        }
        // 清空数据
        UpdateWrapper<ElsInspectionPlanItem> planItemUpdateWrapper = new UpdateWrapper<>();
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getInspectScore, null);
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getInspectionConclusion, null);
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getScoreGrade, null);
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getActualCompletionDate, null);
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getInspectionNumber, null);
        planItemUpdateWrapper.lambda().set(ElsInspectionPlanItem::getGenerateInspectionStatus, "0");
        planItemUpdateWrapper.lambda().eq(ElsInspectionPlanItem::getId, planItem.getId());
        elsInspectionPlanItemService.update(planItemUpdateWrapper);

        // 修改头表状态
        updateHeadStatus(planItem.getHeadId());
    }

    /**
     * Uses the template named on the item when its number is set, otherwise the first default
     * template of type "siteInspection", and throws when none is set up.
     */
    private void setInspectionTemplate(ElsInspectionPlanItem planItem, PurchaseInspectionHeadSaveVO purchaseInspectionHeadSaveVO) {
        if (StrUtil.isNotBlank(planItem.getInspectionTemplateNumber())) {
            // 考察模板
            purchaseInspectionHeadSaveVO.setTemplateAccount(planItem.getInspectionTemplateElsAccount());
            purchaseInspectionHeadSaveVO.setTemplateName(planItem.getInspectionTemplateName());
            purchaseInspectionHeadSaveVO.setTemplateNumber(planItem.getInspectionTemplateNumber());
            // The stored version is parsed with Integer.valueOf, so it must hold an integer
            // string.
            purchaseInspectionHeadSaveVO.setTemplateVersion(Integer.valueOf(planItem.getInspectionTemplateVersion()));
        } else {
            List<TemplateHeadDTO> list = templateRpcService.getDefaultTemplateByType("siteInspection");
            if (list.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate", "未配置业务模板！请联系管理员"));
            }
            TemplateHeadDTO templateHead = list.get(0);
            purchaseInspectionHeadSaveVO.setTemplateAccount(templateHead.getElsAccount());
            purchaseInspectionHeadSaveVO.setTemplateName(templateHead.getTemplateName());
            purchaseInspectionHeadSaveVO.setTemplateNumber(templateHead.getTemplateNumber());
            purchaseInspectionHeadSaveVO.setTemplateVersion(templateHead.getTemplateVersion());
        }
    }

    /**
     * Joins the numbers with commas, e.g. ["A1","B2"] gives "A1,B2"; an empty list gives an empty
     * string.
     */
    private StringBuilder successGenerate(List<String> inspectionNumberList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < inspectionNumberList.size(); i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(inspectionNumberList.get(i));
        }
        return stringBuilder;
    }

    /**
     * Sets the head status from its items' generate flags: "1" when every item is ungenerated, "3"
     * when none is, "2" for a mix. With 3 items and 1 still at "0" the count is 1, so "2" is set.
     * A plan with no items gives 0 == 0, and the first branch sets "1".
     */
    private void updateHeadStatus(String id) {
        List<ElsInspectionPlanItem> itemList = elsInspectionPlanItemService.selectByMainId(id);
        long count = itemList.stream().filter(item -> "0".equals(item.getGenerateInspectionStatus())).count();
        UpdateWrapper<ElsInspectionPlanHead> updateWrapper = new UpdateWrapper<>();
        if (count == itemList.size()) {
            updateWrapper.lambda().set(ElsInspectionPlanHead::getStatus, "1");
        } else if (count == BigDecimal.ZERO.longValue()) {
            updateWrapper.lambda().set(ElsInspectionPlanHead::getStatus, "3");
        } else {
            updateWrapper.lambda().set(ElsInspectionPlanHead::getStatus, "2");
        }
        updateWrapper.lambda().eq(ElsInspectionPlanHead::getId, id);
        update(updateWrapper);
    }

}
