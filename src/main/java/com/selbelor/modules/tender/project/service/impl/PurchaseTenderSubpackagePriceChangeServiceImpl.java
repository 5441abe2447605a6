/*
 * Records budget changes for tender sub-packages and applies them to the sub-packages. Every save
 * goes through batchSubpackagePriceChange, which first refuses changes still under approval and
 * then either submits the batch to workflow or applies it at once, depending on checkAuditConfig.
 * Applying moves each pending budget into the effective budget, saves the change records and
 * writes the new budget and change description back onto the matching sub-packages. The save and
 * apply methods carry @SrmTransaction with rollback on RuntimeException.
 */
package com.selbelor.modules.tender.project.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.tender.common.utils.TenderAuditSubjectUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.entity.PurchaseTenderSubpackagePriceChange;
import com.selbelor.modules.tender.project.mapper.PurchaseTenderSubpackagePriceChangeMapper;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.service.PurchaseTenderSubpackagePriceChangeService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderSubpackagePriceChangeSubmitVo;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderSubpackagePriceChangeServiceImpl
        extends BaseServiceImpl<PurchaseTenderSubpackagePriceChangeMapper, PurchaseTenderSubpackagePriceChange>
        implements PurchaseTenderSubpackagePriceChangeService {

    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    private PurchaseTenderProjectHeadService headService;


    @Override
    public List<PurchaseTenderSubpackagePriceChange> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    /**
     * Returns false here, so batchSubpackagePriceChange applies changes directly through
     * updateSubpackageInfoAndChangeInfo.
     */
    @Override
    public boolean checkAuditConfig() {
        return false;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubpackagePriceChange(PurchaseTenderSubpackagePriceChange priceChange) {
        // Wraps one change in a list so single and batch saves pass through the same checks.
        batchSubpackagePriceChange(Arrays.asList(priceChange));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void batchSubpackagePriceChange(List<PurchaseTenderSubpackagePriceChange> priceChanges) {
        // Null or empty input does nothing.
        if (CollectionUtil.isEmpty(priceChanges)) {
            return;
        }

        this.checkParamStatus(priceChanges);

        // 检查是否走审批
        if (this.checkAuditConfig()) {
            this.saveOrUpdateBatch(priceChanges);
            // On the approval path the changes are saved still pending, and the project of the
            // first change supplies the subject, the business id and the submitted data for the
            // whole batch.
            PurchaseTenderProjectHead projectHead = headService.getById(priceChanges.get(0).getProjectId());
            String subject = TenderAuditSubjectUtils.
                    getTenderAuditSubject("subpackagePriceChange", "预算变更",
                            projectHead.getTenderProjectNumber(),
                            projectHead.getTenderProjectName(),
                            null);

            // The submitted business object is the project head's copied properties plus the
            // change list, turned into a JSONObject by a round trip through JSON text.
            PurchaseTenderSubpackagePriceChangeSubmitVo submitVo = SysUtil.copyProperties(projectHead, PurchaseTenderSubpackagePriceChangeSubmitVo.class);
            submitVo.setSubpackagePriceChanges(priceChanges);
            // 构建流程参数，提交工作流程
            SubmitAuditDTO dto = SubmitAuditDTO.builder()
                    .businessId(priceChanges.get(0).getProjectId())
                    .businessType("subpackagePriceChange")
                    .processTitle(subject)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(submitVo)))
                    .build();
            // 提交工作流审批
            WorkFlowUtil.submit(dto);
        } else {
            // 更新子包信息和预算变更信息
            this.updateSubpackageInfoAndChangeInfo(priceChanges);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateSubpackageInfoAndChangeInfo(List<PurchaseTenderSubpackagePriceChange> priceChanges) {
        priceChanges.forEach(price -> {
            // 生效预算变更信息
            price.setSubpackageChangeBudget(price.getPreSubpackageChangeBudget());
            price.setPreSubpackageChangeBudget(null);
        });
        // Stores the change records with their effective budgets before the same values are
        // written onto the sub-packages.
        this.saveOrUpdateBatch(priceChanges);
        // 将变更后的预算写回子包
        List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList = priceChanges.stream().map(priceChange -> {
            // A fresh entity carries only id, budget and change description, so under
            // MyBatis-Plus's default non-null update strategy only those columns of each
            // sub-package change.
            PurchaseTenderProjectSubpackageInfo subpackageInfo = new PurchaseTenderProjectSubpackageInfo();
            subpackageInfo.setId(priceChange.getSubpackageId());
            subpackageInfo.setBudget(priceChange.getSubpackageChangeBudget());
            subpackageInfo.setChangeDesc(priceChange.getChangeDesc());
            return subpackageInfo;
        }).collect(Collectors.toList());
        // 2000 is the number of rows per batch sent to the database.
        subpackageInfoService.updateBatchById(subpackageInfoList, 2000);
    }

    private void checkParamStatus(List<PurchaseTenderSubpackagePriceChange> priceChangeList) {
        for (PurchaseTenderSubpackagePriceChange priceChange : priceChangeList) {
            // 不允许修改审批中的
            if (AuditStatusEnum.AUDIT_DOING.getValue().equals(priceChange.getAuditStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APAHjWFsMKiKUzjWFWVIm_35f984c4", "当前变更的数据中存在正在审批的数据，请检查"));
            }
        }
    }
}
