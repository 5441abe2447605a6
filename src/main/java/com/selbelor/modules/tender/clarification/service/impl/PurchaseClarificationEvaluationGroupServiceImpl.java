/*
 * Stores and reads back the evaluation groups of a clarification. Each group has a list of review
 * items and at most one price-scoring rule. addTenderEvaluationInfo gives every group a new id and
 * copies that id and the group's parent keys onto its children. It checks that four price score
 * fields are numeric, then batch-saves groups, items and price rules in that order.
 * queryEvaluationInfoVo reverses this: it loads all three kinds by mainId, buckets the children by
 * groupId and hangs them on VO copies of the groups. deleteByMainId passes one mainId to all three
 * tables.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationGroup;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationRegulationInfo;
import com.selbelor.modules.tender.clarification.mapper.PurchaseClarificationEvaluationGroupMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationEvaluationGroupService;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationEvaluationPriceRegulationInfoService;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationEvaluationRegulationInfoService;
import com.selbelor.modules.tender.clarification.vo.PurchaseClarificationEvaluationGroupVO;
import com.selbelor.modules.tender.common.utils.NumericUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseClarificationEvaluationGroupServiceImpl extends BaseServiceImpl<PurchaseClarificationEvaluationGroupMapper, PurchaseClarificationEvaluationGroup> implements PurchaseClarificationEvaluationGroupService {

    /**
     * Child services for review items and price rules. This class reads, deletes and batch-saves
     * through them, so the three kinds of rows stay keyed to the same mainId and group ids.
     */
    @Autowired
    private PurchaseClarificationEvaluationPriceRegulationInfoService clarificationPriceRegulationInfoService;
    @Autowired
    private PurchaseClarificationEvaluationRegulationInfoService clarificationRegulationInfoService;

    @Override
    public List<PurchaseClarificationEvaluationGroup> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Deletes groups first, then review items, then price rules, each with the same mainId. A
        // child row survives only if its own mainId column differs from the group's.
        baseMapper.deleteByMainId(mainId);
        clarificationRegulationInfoService.deleteByMainId(mainId);
        clarificationPriceRegulationInfoService.deleteByMainId(mainId);
    }

    @Override
    public List<PurchaseClarificationEvaluationGroupVO> queryEvaluationInfoVo(String mainId) {
        List<PurchaseClarificationEvaluationGroup> evaluationInfoList = baseMapper.selectByMainId(mainId);
        // With no groups the child queries are skipped and a new mutable empty list is returned,
        // never null.
        if (CollectionUtil.isEmpty(evaluationInfoList)) {
            return new ArrayList<>();
        }
        //评审项信息
        List<PurchaseClarificationEvaluationRegulationInfo> regulationInfoList = clarificationRegulationInfoService.selectByMainId(mainId);
        // Buckets review items by groupId, which addTenderEvaluationInfo sets to the owning
        // group's id. Collectors.groupingBy throws NullPointerException on a null key, so every
        // loaded item must carry a groupId.
        Map<String, List<PurchaseClarificationEvaluationRegulationInfo>> regulationInfoListMap = regulationInfoList.parallelStream().collect(Collectors.groupingBy(PurchaseTenderEvaluationRegulationInfo::getGroupId));
        //得分计算方法信息
        List<PurchaseClarificationEvaluationPriceRegulationInfo> priceRegulationInfoList = clarificationPriceRegulationInfoService.selectByMainId(mainId);
        Map<String, List<PurchaseClarificationEvaluationPriceRegulationInfo>> priceRegulationInfoListMap = priceRegulationInfoList.parallelStream().collect(Collectors.groupingBy(PurchaseTenderEvaluationPriceRegulationInfo::getGroupId));
        // Groups are copied to VOs first, so the child lists are attached to the copies and the
        // loaded entities stay untouched.
        List<PurchaseClarificationEvaluationGroupVO> voList = SysUtil.copyProperties(evaluationInfoList, PurchaseClarificationEvaluationGroupVO.class);
        voList.stream().forEach(evaluationInfo -> {
            // Map.get returns null for a group with no items, so such a VO gets a null list, not
            // an empty one.
            List<PurchaseClarificationEvaluationRegulationInfo> regulationInfos = regulationInfoListMap.get(evaluationInfo.getId());
            evaluationInfo.setTenderEvaluationTemplateRegulationInfoList(regulationInfos);
            List<PurchaseClarificationEvaluationPriceRegulationInfo> priceRegulationInfos = priceRegulationInfoListMap.get(evaluationInfo.getId());
            // Only the first price rule for a group is attached and any further rows are ignored.
            // For example, if a group id maps to two rules, the VO gets the one that comes first
            // in the selectByMainId result.
            if (priceRegulationInfos != null && priceRegulationInfos.size() > 0) {
                //每种评审方式只有一个得分计算方法信息
                evaluationInfo.setTenderEvaluationTemplatePriceRegulationInfo(priceRegulationInfos.get(0));
            }
        });
        return voList;
    }

    /**
     * Rolls back on RuntimeException. The Assert failures below throw IllegalArgumentException,
     * which is one. They also fire before any saveBatch call, so a bad score on any group means
     * nothing is written.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void addTenderEvaluationInfo(List<PurchaseClarificationEvaluationGroupVO> evaluationInfoVoList) {
        //评审项信息
        List<PurchaseClarificationEvaluationRegulationInfo> regulationInfos = new ArrayList<>(10);
        //得分计算方法信息
        List<PurchaseClarificationEvaluationPriceRegulationInfo> purchaseTenderEvaluationPriceRegulationInfoList = new ArrayList<>(10);
        List<PurchaseClarificationEvaluationGroup> purchaseTenderEvaluationGroupList =
                evaluationInfoVoList.stream().map(tenderEvaluationInfoVo -> {
                    // A fresh id always replaces any incoming one, so this method only inserts.
                    // The id must be set here, before the children below copy it as their groupId.
                    tenderEvaluationInfoVo.setId(IdWorker.getIdStr());
                    tenderEvaluationInfoVo.setDeleted(CommonConstant.DEL_FLAG_0);
                    List<PurchaseClarificationEvaluationRegulationInfo> regulationInfoList = tenderEvaluationInfoVo.getTenderEvaluationTemplateRegulationInfoList();
                    if (CollectionUtil.isNotEmpty(regulationInfoList)) {
                        // Each review item gets its own new id and inherits subpackage, project,
                        // head and clarification keys from its group, plus the group id as
                        // groupId.
                        for (PurchaseClarificationEvaluationRegulationInfo tenderEvaluationRegulationInfo : tenderEvaluationInfoVo.getTenderEvaluationTemplateRegulationInfoList()) {
                            tenderEvaluationRegulationInfo.setId(IdWorker.getIdStr());
                            tenderEvaluationRegulationInfo.setSubpackageId(tenderEvaluationInfoVo.getSubpackageId());
                            tenderEvaluationRegulationInfo.setTenderProjectId(tenderEvaluationInfoVo.getTenderProjectId());
                            tenderEvaluationRegulationInfo.setHeadId(tenderEvaluationInfoVo.getHeadId());
                            tenderEvaluationRegulationInfo.setClarificationId(tenderEvaluationInfoVo.getClarificationId());
                            tenderEvaluationRegulationInfo.setGroupId(tenderEvaluationInfoVo.getId());
                            tenderEvaluationRegulationInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                            regulationInfos.add(tenderEvaluationRegulationInfo);
                        }
                    }

                    // The price rule is optional. When it is null the group is saved without one
                    // and no numeric checks run.
                    PurchaseClarificationEvaluationPriceRegulationInfo priceRegulationInfo = tenderEvaluationInfoVo.getTenderEvaluationTemplatePriceRegulationInfo();
                    if (null != priceRegulationInfo) {
                        // All four score fields must pass NumericUtils.isNumeric. The failing
                        // field's translated message becomes the exception text.
                        Assert.isTrue(NumericUtils.isNumeric(priceRegulationInfo.getAboveScore()),
                                I18nUtil.translate("i18n_alert_suBxUtruWWVWWWzsnWTLWRmK_16af42a6", "报价每高于基准价1%扣【x】分中的x需为数值格式"));
                        Assert.isTrue(NumericUtils.isNumeric(priceRegulationInfo.getBelowScore()),
                                I18nUtil.translate("i18n_alert_suBnUtruWWVWWWzsnWTLWRmK_7c4e201c", "报价每低于基准价1%扣【x】分中的x需为数值格式"));
                        Assert.isTrue(NumericUtils.isNumeric(priceRegulationInfo.getMostScore()),
                                I18nUtil.translate("i18n_alert_eOVRWWWzsnWTLWRmK_314933d3", "最多扣至【x】分中的x需为数值格式"));
                        Assert.isTrue(NumericUtils.isNumeric(priceRegulationInfo.getLowestScore()),
                                I18nUtil.translate("i18n_alert_enVRWWWzsnWTLWRmK_503f8f1f", "最低扣至【x】分中的x需为数值格式"));
                        // After validation the rule is stamped the same way as the review items:
                        // new id, the group's parent keys, the group id and the not-deleted flag.
                        priceRegulationInfo.setId(IdWorker.getIdStr());
                        priceRegulationInfo.setSubpackageId(tenderEvaluationInfoVo.getSubpackageId());
                        priceRegulationInfo.setTenderProjectId(tenderEvaluationInfoVo.getTenderProjectId());
                        priceRegulationInfo.setHeadId(tenderEvaluationInfoVo.getHeadId());
                        priceRegulationInfo.setClarificationId(tenderEvaluationInfoVo.getClarificationId());
                        priceRegulationInfo.setGroupId(tenderEvaluationInfoVo.getId());
                        priceRegulationInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                        purchaseTenderEvaluationPriceRegulationInfoList.add(priceRegulationInfo);
                    }

                    // Spring BeanUtils copies matching properties from the VO. It runs after the
                    // id and deleted flag are set on the VO, so the saved group entity carries
                    // them.
                    PurchaseClarificationEvaluationGroup purchaseClarificationEvaluationGroup = new PurchaseClarificationEvaluationGroup();
                    BeanUtils.copyProperties(tenderEvaluationInfoVo, purchaseClarificationEvaluationGroup);
                    return purchaseClarificationEvaluationGroup;
                }).collect(Collectors.toList());
        // Groups are saved before their children, each in batches of 2000. Every row already holds
        // its final id, so the save order does not affect the keys.
        this.saveBatch(purchaseTenderEvaluationGroupList, 2000);
        this.clarificationRegulationInfoService.saveBatch(regulationInfos, 2000);
        this.clarificationPriceRegulationInfoService.saveBatch(purchaseTenderEvaluationPriceRegulationInfoList, 2000);
    }
}
