/*
 * Manages material classification documents, each made of a head row plus child score rows,
 * strategy rows and purchase attachments. saveMain numbers a new head, sets its status to new and
 * inserts it. updateMain updates the head, deletes all its children and rebuilds them. Both finish
 * in insertData, which renumbers the scores, stamps system fields and the logged-in rater, and
 * files each score pair into a quadrant through handlMaterialType. delMain refuses documents that
 * are in approval or approved. copy clears the identity and audit fields and re-enters through
 * saveMain.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.MaterialClassificationConform;
import com.selbelor.modules.supplier.entity.MaterialClassificationHead;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;
import com.selbelor.modules.supplier.entity.MaterialClassificationStrategy;
import com.selbelor.modules.supplier.enumerate.MaterialStrategyTypeEnum;
import com.selbelor.modules.supplier.mapper.MaterialClassificaionHeadMapper;
import com.selbelor.modules.supplier.service.MaterialClassificationHeadService;
import com.selbelor.modules.supplier.service.MaterialClassificationScoreService;
import com.selbelor.modules.supplier.service.MaterialClassificationStrategyService;
import com.selbelor.modules.supplier.vo.MaterialClassificationHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class MaterialClassificationHeadServiceImpl extends BaseServiceImpl<MaterialClassificaionHeadMapper, MaterialClassificationHead> implements MaterialClassificationHeadService {

	private static final Logger log = LoggerFactory.getLogger(MaterialClassificationHeadServiceImpl.class);

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private MaterialClassificationScoreService materialClassificationScoreService;

    @Resource
    private MaterialClassificationStrategyService materialClassificationStrategyService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(MaterialClassificationHeadVO headVO) {
        SysUtil.setNullCreate(headVO);
        super.setHeadDefaultValue(headVO);
        // The document number comes from the base numbering rule "materialClassifyNumber", which
        // receives the head as its parameter.
        String materialClassifyNumber = invokeBaseRpcService.getNextCode("materialClassifyNumber", headVO);
        headVO.setMaterialClassifyNumber(materialClassifyNumber);
        headVO.setMaterialClassifyDate(new Date());
        headVO.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // The head is inserted before insertData so that the head id copied into every child row
        // is already set.
        this.baseMapper.insert(headVO);
        insertData(headVO, headVO.getScoreList(), headVO.getStrategyList(), headVO.getPurchaseAttachmentList());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(MaterialClassificationHeadVO headVO) {
        SysUtil.setNullCreate(headVO);
        int count = this.baseMapper.updateById(headVO);
        // Zero updated rows means the stored head no longer matches, so the user is told the data
        // is stale and should be refreshed.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // Every child row is removed first and then rebuilt from the lists in headVO, so a list
        // left null here ends up with no children of that kind. Attachments are cleared through
        // deletePurchaseAttachmentDemandByMainId.
        this.deleteSubTable(headVO.getId());
        // carry the adjusted scores from the conform list over to the matching score rows
        List<MaterialClassificationConform> conformList = headVO.getConformList();
        if (!CollectionUtils.isEmpty(conformList) && !CollectionUtils.isEmpty(headVO.getScoreList())) {
            // Keyed by conform id. Two conform rows sharing an id make Collectors.toMap throw
            // IllegalStateException.
            Map<String, MaterialClassificationConform> collect = conformList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
            headVO.getScoreList().forEach(e -> {
                // A conform row matches the score row that has the same id. Scores with no match
                // keep the adjustment values they arrived with.
                MaterialClassificationConform materialClassificationConform = collect.get(e.getId());
                if(ObjectUtils.isEmpty(materialClassificationConform)) {
                    return;
                }
                e.setAdjustRemark(materialClassificationConform.getAdjustRemark());
                e.setRiskScoreAdjust(materialClassificationConform.getRiskScoreAdjust());
                e.setImportanceScoreAdjust(materialClassificationConform.getImportanceScoreAdjust());
            });
        }

        // Runs after the merge so that each row's adjusted material type is computed from the
        // copied adjusted scores.
        insertData(headVO, headVO.getScoreList(), headVO.getStrategyList(), headVO.getPurchaseAttachmentList());
    }

    private void deleteSubTable(String id) {
        materialClassificationScoreService.deleteByMainId(id);
        materialClassificationStrategyService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id);
    }

    @Override
    public void insertData(MaterialClassificationHead head, List<MaterialClassificationScore> scoreList, List<MaterialClassificationStrategy> strategyList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(scoreList)) {
            // Item numbers restart at "1" on every save and follow list order, so a rebuilt
            // document is numbered afresh.
            int itemNumber = 1;
            for (MaterialClassificationScore score : scoreList) {
                // The id is cleared so that saveBatch inserts each score as a new row under this
                // head.
                score.setId(null);
                score.setHeadId(head.getId());
                score.setItemNumber(String.valueOf(itemNumber++));
                SysUtil.setNullCreate(score);
                SysUtil.setSysParam(score, head);
                // The rater is taken from the current login on every row and stored as
                // subAccount_realname.
                LoginUser user = SysUtil.getLoginUser();
                score.setRater(user.getSubAccount() + "_" + user.getRealname());
                BigDecimal importanceScore = score.getImportanceScore();
                BigDecimal riskScore = score.getRiskScore();
                // The material type uses the raw scores and the adjusted type uses the adjusted
                // scores. Each is null when either of its scores is missing or outside 1 to 5.
                score.setMaterialType(this.handlMaterialType(importanceScore, riskScore));
                BigDecimal importanceScoreAjust = score.getImportanceScoreAdjust();
                BigDecimal riskScoreAjust = score.getRiskScoreAdjust();
                score.setMaterialAdjustType(this.handlMaterialType(importanceScoreAjust, riskScoreAjust));
                score.setMaterialClassifyScoreDate(new Date());
            }
            materialClassificationScoreService.saveBatch(scoreList, 2000);
        }
        if (!CollectionUtils.isEmpty(strategyList)) {
            for (MaterialClassificationStrategy strategy : strategyList) {
                strategy.setId(null);
                strategy.setHeadId(head.getId());
                SysUtil.setNullCreate(strategy);
                SysUtil.setSysParam(strategy, head);
            }
            materialClassificationStrategyService.saveBatch(strategyList, 2000);
        }

        // Existing attachments for the head are deleted only when a non-empty list is supplied.
        // The new ones take the document number as their source number and send status "0".
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(head.getId());
            for (PurchaseAttachmentDTO attachmentDTO : purchaseAttachmentList) {
                attachmentDTO.setId(null);
                attachmentDTO.setHeadId(head.getId());
                SysUtil.setSysParam(attachmentDTO, head);
                attachmentDTO.setSourceNumber(head.getMaterialClassifyNumber());
                attachmentDTO.setSendStatus("0");
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Maps importance and risk scores (1-5) onto a material strategy quadrant.
     */
    private String handlMaterialType(BigDecimal importanceScore, BigDecimal riskScore) {
        // A missing score on either axis gives no type.
        if (ObjectUtils.isEmpty(importanceScore) || ObjectUtils.isEmpty(riskScore)) {
            return null;
        }
        // Both bounds are inclusive at 3 for the low band. Importance 3 with risk 3 is common,
        // importance 3.5 with risk 2 is lever, importance 2 with risk 4 is bottleneck, and
        // importance 4 with risk 5 is strategy.
        Boolean common = importanceScore.compareTo(new BigDecimal(1)) >= 0 && importanceScore.compareTo(new BigDecimal(3)) <= 0 && riskScore.compareTo(new BigDecimal(1)) >= 0 && riskScore.compareTo(new BigDecimal(3)) <= 0;
        if (Boolean.TRUE.equals(common)) {
            return MaterialStrategyTypeEnum.COMMON.getValue();
        }
        // Lever covers importance above 3 with risk from 1 to 3 inclusive.
        Boolean lever = importanceScore.compareTo(new BigDecimal(3)) > 0 && importanceScore.compareTo(new BigDecimal(5)) <= 0 && riskScore.compareTo(new BigDecimal(1)) >= 0 && riskScore.compareTo(new BigDecimal(3)) <= 0;
        if (Boolean.TRUE.equals(lever)) {
            return MaterialStrategyTypeEnum.LEVER.getValue();
        }
        Boolean bottLeneck = importanceScore.compareTo(new BigDecimal(1)) >= 0 && importanceScore.compareTo(new BigDecimal(3)) <= 0 && riskScore.compareTo(new BigDecimal(3)) > 0 && riskScore.compareTo(new BigDecimal(5)) <= 0;
        if (Boolean.TRUE.equals(bottLeneck)) {
            return MaterialStrategyTypeEnum.BOTTLENECK.getValue();
        }
        Boolean strategy = importanceScore.compareTo(new BigDecimal(3)) > 0 && importanceScore.compareTo(new BigDecimal(5)) <= 0 && riskScore.compareTo(new BigDecimal(3)) > 0 && riskScore.compareTo(new BigDecimal(5)) <= 0;
        if (Boolean.TRUE.equals(strategy)) {
            return MaterialStrategyTypeEnum.STRATEGY.getValue();
        }
        // Reached when either score is below 1 or above 5, for example importance 0.5 or risk 6.
        return null;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        MaterialClassificationHead dbHead = this.baseMapper.selectById(id);
        String auditStatus = dbHead.getAuditStatus();
        // Deletion is allowed in every status except in approval and approved, so new or rejected
        // documents can be removed.
        boolean delete = !(AuditStatusEnum.AUDIT_DOING.getValue().equals(auditStatus) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus));
        // Assert.isTrue throws IllegalArgumentException, a RuntimeException, which the rollbackFor
        // setting covers.
        Assert.isTrue(delete, I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c","审批中或审批通过的单据不可删除"));
        materialClassificationScoreService.deleteByMainId(id);
        materialClassificationStrategyService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // The first refused id throws and ends the loop, so the ids after it are not processed.
        idList.forEach(this::delMain);
    }

    @Override
    public void copy(MaterialClassificationHead dbHead, List<MaterialClassificationScore> scoreList, List<MaterialClassificationStrategy> strategyList) {
        // Clearing the id, audit fields and flowId lets saveMain insert the copy as a new
        // document. This changes the dbHead passed in.
        List<String> headFieldList = Arrays.asList("id", "updateBy", "updateTime", "updateById","createBy", "createTime", "createById","flowId");
        super.setFieldValueNull(dbHead, headFieldList);
        MaterialClassificationHeadVO headVO = new MaterialClassificationHeadVO();
        // The copy carries only the head properties, scores and strategies; conform rows and
        // attachments are not brought over. saveMain then gives it a new number, today's date and
        // status new.
        BeanUtils.copyProperties(dbHead, headVO);
        headVO.setScoreList(scoreList);
        headVO.setStrategyList(strategyList);
        this.saveMain(headVO);
    }
}
