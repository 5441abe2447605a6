/*
 * Keeps department budget heads in step with their adjustment records and with attachments stored
 * through the base RPC service. saveMain and updateMain both finish in insertData, which links
 * each child and attachment to the head id. updateMain first deletes the existing children and
 * attachments, so the submitted lists replace them entirely. The delete methods remove children
 * and attachments before the head. budgetAdjust hands out the one editable adjustment for a head,
 * and updateDeptBudgetAmount copies that adjustment's method and amount back onto the head.
 */
package com.selbelor.modules.deptBudget.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudget;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudgetRecord;
import com.selbelor.modules.deptBudget.enumerate.DeptBudgetStatusEnum;
import com.selbelor.modules.deptBudget.mapper.ElsBpDeptBudgetMapper;
import com.selbelor.modules.deptBudget.service.ElsBpDeptBudgetRecordService;
import com.selbelor.modules.deptBudget.service.ElsBpDeptBudgetService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 部门预算台账
 */
@Service
public class ElsBpDeptBudgetServiceImpl extends BaseServiceImpl<ElsBpDeptBudgetMapper, ElsBpDeptBudget> implements ElsBpDeptBudgetService {

    /**
     * Holds the adjustment rows that reference a head through headId.
     */
    @Resource
    private ElsBpDeptBudgetRecordService elsBpDeptBudgetRecordService;

    /**
     * Supplies budget numbers and stores attachments outside this module's mapper.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(ElsBpDeptBudget elsBpDeptBudget, List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        // The number is fetched before the insert so the head is stored with it.
        String budgetNumber = invokeBaseRpcService.getNextCode("srmDeptBudgetNumber", elsBpDeptBudget);
        elsBpDeptBudget.setBudgetNumber(budgetNumber);
        super.setHeadDefaultValue(elsBpDeptBudget);
        // The insert must run before insertData, which reads the head id that the insert assigns
        // and uses it as the foreign key.
        baseMapper.insert(elsBpDeptBudget);
        insertData(elsBpDeptBudget, elsBpDeptBudgetRecordList, purchaseAttachmentDTOList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(ElsBpDeptBudget elsBpDeptBudget, List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        int update = baseMapper.updateById(elsBpDeptBudget);
        // A zero row count means no row matched the head's id, so the change is refused. Assert
        // throws IllegalArgumentException, a RuntimeException, so rollbackFor applies.
        Assert.isTrue(update != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Existing children and attachments are removed before insertData runs, so the submitted
        // lists become the complete new set rather than additions.
        elsBpDeptBudgetRecordService.deleteByMainId(elsBpDeptBudget.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(elsBpDeptBudget.getId());
        insertData(elsBpDeptBudget, elsBpDeptBudgetRecordList, purchaseAttachmentDTOList);
    }

    /**
     * An empty or null list skips its block, so a save can carry only the head, only records, or
     * only attachments.
     */
    private void insertData(ElsBpDeptBudget elsBpDeptBudget, List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        //添加子表数据
        if (!CollectionUtils.isEmpty(elsBpDeptBudgetRecordList)) {
            for (ElsBpDeptBudgetRecord entity : elsBpDeptBudgetRecordList) {
                //外键设置
                entity.setHeadId(elsBpDeptBudget.getId());
                // Copies system fields from the head onto the child before the batch insert.
                SysUtil.setSysParam(entity, elsBpDeptBudget);
            }
            // MyBatis-Plus saveBatch flushes every 2000 rows; for example, 4500 records are
            // written in batches of 2000, 2000 and 500.
            elsBpDeptBudgetRecordService.saveBatch(elsBpDeptBudgetRecordList, 2000);
        }
        //保存附件
        if (!CollectionUtils.isEmpty(purchaseAttachmentDTOList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentDTOList) {
                // Clearing the id makes each attachment insert as a new row, including ones
                // resubmitted by updateMain after the old rows were deleted.
                attachment.setId(null);
                attachment.setHeadId(elsBpDeptBudget.getId());
                // Each attachment gets its own fresh MyBatis-Plus string id as its relation id.
                attachment.setRelationId(IdWorker.getIdStr());
                attachment.setUploadElsAccount(attachment.getUploadElsAccount());
                attachment.setBusinessType(attachment.getBusinessType());
                attachment.setSendStatus("0");
                SysUtil.setSysParam(attachment, elsBpDeptBudget);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDTOList);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Children and attachments are deleted before the head, matching the order used by
        // deleteBatchMain.
        elsBpDeptBudgetRecordService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    public void cancel(String id) {
        // The empty entity adds no columns of its own, so the update changes the budget status
        // from the wrapper on the row with this id.
        lambdaUpdate().eq(BaseEntity::getId, id)
                .set(ElsBpDeptBudget::getBudgetStatus, DeptBudgetStatusEnum.CANCEL.getValue())
                .update(new ElsBpDeptBudget());
    }

    @Override
    public ElsBpDeptBudgetRecord budgetAdjust(String id) {
        // Outcomes by record statuses: none, or only statuses other than new, rejected and in
        // approval, creates a new record. One in approval raises an error. Exactly one new or
        // rejected record is returned for editing. Two or more new or rejected records also raise
        // an error.
        List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecords = elsBpDeptBudgetRecordService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(elsBpDeptBudgetRecords)) {
            List<ElsBpDeptBudgetRecord> budgetRecords = elsBpDeptBudgetRecords.stream()
                    .filter(item -> AuditStatusEnum.AUDIT_DOING.getValue().equals(item.getAuditStatus()))
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(budgetRecords)) {
                throw new ELSBootException("已有预算调整在审批中,请审批拒绝或通过后再次调整");
            } else {
                List<ElsBpDeptBudgetRecord> collect = elsBpDeptBudgetRecords.stream()
                        .filter(item -> AuditStatusEnum.AUDIT_NEW.getValue().equals(item.getAuditStatus())
                                || AuditStatusEnum.AUDIT_REJECT.getValue().equals(item.getAuditStatus()))
                        .collect(Collectors.toList());
                // For example, records [rejected, approved] filter to [rejected], and that
                // rejected record is returned.
                if (CollectionUtil.isNotEmpty(collect) && collect.size() == 1) {
                    return collect.get(0);
                } else if (CollectionUtil.isNotEmpty(collect) && collect.size() > 1) {
                    throw new ELSBootException("已有预算调整在审批中,请审批拒绝或通过后再次调整");
                } else if (CollectionUtil.isEmpty(collect)) {
                    return insertOneNew(id);
                }
            }
        } else {
            return insertOneNew(id);
        }
        // Reached only when none of the branches above returns or throws.
        return new ElsBpDeptBudgetRecord();
    }

    @Override
    public void updateDeptBudgetAmount(ElsBpDeptBudgetRecord elsBpDeptBudgetRecord) {
        String headId = elsBpDeptBudgetRecord.getHeadId();
        // An unknown head id leaves nothing to update and the call returns quietly.
        ElsBpDeptBudget byId = getById(headId);
        if (null != byId) {
            byId.setAdjustmentMethod(elsBpDeptBudgetRecord.getAdjustmentMethod());
            byId.setAdjustmentAmount(elsBpDeptBudgetRecord.getAdjustmentAmount());
            updateById(byId);
        }
    }

    /**
     * Builds and saves an adjustment record from the head's current values, then returns it with
     * the id set by the save.
     */
    private ElsBpDeptBudgetRecord insertOneNew(String id) {
        ElsBpDeptBudget byId = getById(id);
        ElsBpDeptBudgetRecord elsBpDeptBudgetRecord = new ElsBpDeptBudgetRecord();
        // Copies every same-named property from the head. If no head has this id, Spring's
        // copyProperties rejects the null source with an exception.
        BeanUtils.copyProperties(byId, elsBpDeptBudgetRecord);

        elsBpDeptBudgetRecord.setHeadId(id);
        // Adjustment fields copied from the head are cleared so the new record starts without an
        // adjustment.
        elsBpDeptBudgetRecord.setAdjustmentMethod(null);
        elsBpDeptBudgetRecord.setAdjustmentRange(null);
        elsBpDeptBudgetRecord.setAdjustmentAmount(null);
        elsBpDeptBudgetRecord.setAdjustmentReason(null);
        elsBpDeptBudgetRecord.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        elsBpDeptBudgetRecord.setFlowId(null);
        // Clearing the id makes save insert a new row instead of reusing the head's id.
        elsBpDeptBudgetRecord.setId(null);

        // Audit fields are cleared so the new row does not carry the head's creator and
        // timestamps.
        elsBpDeptBudgetRecord.setCreateBy(null);
        elsBpDeptBudgetRecord.setCreateTime(null);
        elsBpDeptBudgetRecord.setUpdateBy(null);
        elsBpDeptBudgetRecord.setUpdateTime(null);

        elsBpDeptBudgetRecordService.save(elsBpDeptBudgetRecord);
        return elsBpDeptBudgetRecord;
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // All ids are handled in one transaction, so a failure on any id rolls back the deletes
        // already made for the earlier ids.
        for (Serializable id : idList) {
            elsBpDeptBudgetRecordService.deleteByMainId(id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }
}
