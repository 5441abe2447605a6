package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaGroupSummaryResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaGroupSummaryResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaBidAttachmentInfoService;
import com.selbelor.modules.tender.evaluation.vo.EvaLeaderOpinionVO;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Reads and writes the evaluation attachments and the group leader's opinion. The opinion is
 * stored as the remark on the group summary result rows.
 */
@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead> implements PurchaseTenderProjectBidEvaHeadService {

    @Autowired
    private PurchaseTenderProjectEvaBidAttachmentInfoService evaBidAttachmentInfoService;
    @Autowired
    private PurchaseTenderProjectBidEvaGroupSummaryResultService evaGroupSummaryResultService;

    @Override
    public PurchaseTenderProjectEvaBidAttachmentInfo queryAttachmentInfo(String evaInfoId, String fileType) {
        List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfos = evaBidAttachmentInfoService.selectByEvaInfoId(evaInfoId);
        if (CollectionUtil.isNotEmpty(evaBidAttachmentInfos)) {
            for (PurchaseTenderProjectEvaBidAttachmentInfo evaBidAttachmentInfo : evaBidAttachmentInfos) {
                // Returns the first attachment whose type matches. A null fileType argument never
                // matches, so it ends with the empty object.
                if (evaBidAttachmentInfo.getFileType().equals(fileType)) {
                    return evaBidAttachmentInfo;
                }
            }
        }
        // no attachment of the requested type: return an empty object instead of null
        return new PurchaseTenderProjectEvaBidAttachmentInfo();
    }

    @Override
    public EvaLeaderOpinionVO queryLeaderOpinion(String evaInfoId, String evaGroupId) {
        EvaLeaderOpinionVO evaLeaderOpinionVO = new EvaLeaderOpinionVO();
        List<PurchaseTenderProjectBidEvaGroupSummaryResult> evaGroupSummaryResultList = evaGroupSummaryResultService.selectByMainId(evaInfoId, evaGroupId);
        if (CollectionUtil.isNotEmpty(evaGroupSummaryResultList)) {
            // Only the first summary row supplies the opinion. This relies on the save path
            // writing the same remark to every row of the group.
            PurchaseTenderProjectBidEvaGroupSummaryResult summaryResult = evaGroupSummaryResultList.get(0);
            evaLeaderOpinionVO.setOpinion(summaryResult.getRemark());
            evaLeaderOpinionVO.setEvaInfoId(summaryResult.getEvaInfoId());
            evaLeaderOpinionVO.setGroupId(summaryResult.getEvaGroupId());
            return evaLeaderOpinionVO;
        }
        // Callers must handle null here, unlike queryAttachmentInfo, which returns an empty object
        // when nothing is found.
        return null;
    }

    /**
     * The failed Assert throws an IllegalArgumentException, which is a RuntimeException, so the
     * transaction rolls back.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void saveLeaderOpinion(EvaLeaderOpinionVO evaLeaderOpinionVO) {
        LambdaUpdateWrapper<PurchaseTenderProjectBidEvaGroupSummaryResult> updateWrapper = new LambdaUpdateWrapper<>();
        // Sets the remark on every summary row matching both the group id and the evaluation id,
        // so all rows of that group share one opinion. The flag is false only when no row matches.
        boolean flag = evaGroupSummaryResultService.update(updateWrapper.set(PurchaseTenderProjectBidEvaGroupSummaryResult::getRemark, evaLeaderOpinionVO.getOpinion())
                .eq(PurchaseTenderProjectBidEvaGroupSummaryResult::getEvaGroupId, evaLeaderOpinionVO.getGroupId())
                .eq(PurchaseTenderProjectBidEvaGroupSummaryResult::getEvaInfoId, evaLeaderOpinionVO.getEvaInfoId()));
        // no summary row updated means the experts have not finished the evaluation yet
        Assert.isTrue(flag, I18nUtil.translate( "i18n_alert_suLbxMLUUWxiTSuyVW_27b38d75","专家未全部完成评审，不允许添加结论！"));
    }
}
