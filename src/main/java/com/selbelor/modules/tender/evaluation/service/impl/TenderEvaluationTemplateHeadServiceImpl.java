/*
 * Manages bid-evaluation templates, each stored as a head row plus three child tables: regulation
 * groups, regulation info rows per group, and at most one price-regulation row per group. saveMain
 * and updateMain both end in insertData, which links each child to the head and its group, stamps
 * system fields from the head and batch-inserts. updateMain first deletes every child of the head,
 * so the submitted group list fully replaces the old tree. queryById rebuilds that tree by
 * grouping child rows on groupId, and copyData reloads it, clears ids and saves it again through
 * saveMain. publishTemplate, publishSubmit and updateMainStatus change status or main flags, and
 * submit hands the head to the workflow RPC service.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.tender.common.utils.NumericUtils;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplatePriceRegulationInfo;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationGroup;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationInfo;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaluationMainStatusEnum;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaluationTemplateStatusEnum;
import com.selbelor.modules.tender.evaluation.mapper.TenderEvaluationTemplateHeadMapper;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateHeadService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplatePriceRegulationInfoService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateRegulationGroupService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateRegulationInfoService;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaluationTemplateHeadVO;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaluationTemplateRegulationGroupVo;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: 评标模板
 */
@Service
public class TenderEvaluationTemplateHeadServiceImpl extends BaseServiceImpl<TenderEvaluationTemplateHeadMapper, TenderEvaluationTemplateHead> implements TenderEvaluationTemplateHeadService {

    @Autowired
    private TenderEvaluationTemplateRegulationGroupService tenderEvaluationTemplateRegulationGroupService;
    @Autowired
    private TenderEvaluationTemplateRegulationInfoService tenderEvaluationTemplateRegulationInfoService;
    @Autowired
    private TenderEvaluationTemplatePriceRegulationInfoService tenderEvaluationTemplatePriceRegulationInfoService;
    /**
     * Used only in saveMain, to draw the next template number from the code generator under the
     * key "tenderEvaluationTemplateNumber".
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Used only by submit, to start the approval workflow.
     */
    @Resource
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;

    /**
     * Creates a new template. It marks the head as main, sets status "0" and draws a fresh
     * evaluation number. The head is inserted before insertData runs, because insertData reads the
     * head id to link the children, so the insert must have left an id on the entity. copyData
     * also creates its duplicates through this method, so every copy gets a new number.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(TenderEvaluationTemplateHead tenderEvaluationTemplateHead, List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemVoList) {
        tenderEvaluationTemplateHead.setMain(TenderEvaluationMainStatusEnum.YES.getValue());
        tenderEvaluationTemplateHead.setStatus("0");
        tenderEvaluationTemplateHead.setEvaluationNumber(invokeBaseRpcService.getNextCode("tenderEvaluationTemplateNumber", tenderEvaluationTemplateHead));
        baseMapper.insert(tenderEvaluationTemplateHead);
        super.setHeadDefaultValue(tenderEvaluationTemplateHead);
        insertData(tenderEvaluationTemplateHead,tenderEvaluationTemplateItemVoList);
    }

    /**
     * Replaces the whole child tree. All three child tables are deleted by head id before the head
     * is updated and the children are reinserted. Status and evaluation number keep whatever
     * values the caller passed. An empty or null group list leaves the template with no children
     * at all.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(TenderEvaluationTemplateHead tenderEvaluationTemplateHead, List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemList) {
        tenderEvaluationTemplateRegulationGroupService.deleteByMainId(tenderEvaluationTemplateHead.getId());
        tenderEvaluationTemplateRegulationInfoService.deleteByMainId(tenderEvaluationTemplateHead.getId());
        tenderEvaluationTemplatePriceRegulationInfoService.deleteByMainId(tenderEvaluationTemplateHead.getId());
        tenderEvaluationTemplateHead.setMain(TenderEvaluationMainStatusEnum.YES.getValue());
        baseMapper.updateById(tenderEvaluationTemplateHead);
        insertData(tenderEvaluationTemplateHead,tenderEvaluationTemplateItemList);
    }

    /**
     * A null or empty group list inserts nothing. Otherwise each group gets a fresh string id from
     * IdWorker, overwriting any incoming id. Its info rows and price row then take that id as
     * groupId and the head id as headId. All rows are collected first and written in three
     * saveBatch calls of up to 2000 rows each, groups first.
     */
    private void insertData(TenderEvaluationTemplateHead tenderEvaluationTemplateHead, List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemVoList) {
        if(!CollectionUtils.isEmpty(tenderEvaluationTemplateItemVoList)){
            List<TenderEvaluationTemplateRegulationGroup> addTemplateItems = new ArrayList<>(16);
            List<TenderEvaluationTemplateRegulationInfo> addRegulationInfos = new ArrayList<>(16);
            List<TenderEvaluationTemplatePriceRegulationInfo> addPriceRegulationInfos = new ArrayList<>(16);
            for(TenderEvaluationTemplateRegulationGroupVo entity : tenderEvaluationTemplateItemVoList){
                //设置关联别表主表id
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(tenderEvaluationTemplateHead.getId());
                SysUtil.setSysParam(entity, tenderEvaluationTemplateHead);
                // The entity copy is made only after id, headId and system fields are set on the
                // VO, so the copied group row carries them.
                TenderEvaluationTemplateRegulationGroup tenderEvaluationTemplateRegulationGroup = new TenderEvaluationTemplateRegulationGroup();
                BeanUtils.copyProperties(entity,tenderEvaluationTemplateRegulationGroup);
                addTemplateItems.add(tenderEvaluationTemplateRegulationGroup);
                // Info rows are added as given and keep any id they already hold; copyData nulls
                // these ids before it saves.
                List<TenderEvaluationTemplateRegulationInfo> infoList = entity.getTenderEvaluationTemplateRegulationInfoList();
                if(!CollectionUtils.isEmpty(infoList)){
                    for(TenderEvaluationTemplateRegulationInfo regulationInfo: infoList){
                        regulationInfo.setHeadId(tenderEvaluationTemplateHead.getId());
                        regulationInfo.setGroupId(entity.getId());
                        SysUtil.setSysParam(regulationInfo, tenderEvaluationTemplateHead);
                        addRegulationInfos.add(regulationInfo);
                    }
                }
                // Each group holds at most one price row. It is stored only if all four score
                // fields pass NumericUtils.isNumeric.
                TenderEvaluationTemplatePriceRegulationInfo priceInfo = entity.getTenderEvaluationTemplatePriceRegulationInfo();
                if(priceInfo != null){
                    // A failed Assert throws IllegalArgumentException, a RuntimeException, which
                    // matches the rollbackFor on the calling methods. It is thrown before any
                    // batch insert runs.
                    Assert.isTrue(NumericUtils.isNumeric(priceInfo.getAboveScore()), I18nUtil.translate("i18n_alert_suBxUtruWWVWWWzsnWTLWRmK_16af42a6", "报价每高于基准价1%扣【x】分中的x需为数值格式"));
                    Assert.isTrue(NumericUtils.isNumeric(priceInfo.getBelowScore()), I18nUtil.translate("i18n_alert_suBnUtruWWVWWWzsnWTLWRmK_7c4e201c", "报价每低于基准价1%扣【x】分中的x需为数值格式"));
                    Assert.isTrue(NumericUtils.isNumeric(priceInfo.getMostScore()), I18nUtil.translate("i18n_alert_eOVRWWWzsnWTLWRmK_314933d3", "最多扣至【x】分中的x需为数值格式"));
                    Assert.isTrue(NumericUtils.isNumeric(priceInfo.getLowestScore()), I18nUtil.translate("i18n_alert_enVRWWWzsnWTLWRmK_503f8f1f", "最低扣至【x】分中的x需为数值格式"));
                    priceInfo.setHeadId(tenderEvaluationTemplateHead.getId());
                    priceInfo.setGroupId(entity.getId());
                    SysUtil.setSysParam(priceInfo, tenderEvaluationTemplateHead);
                    addPriceRegulationInfos.add(priceInfo);
                }

            }
            // Groups are saved before info and price rows, which point at them by groupId. The
            // batch calls run even when a list is empty.
            tenderEvaluationTemplateRegulationGroupService.saveBatch(addTemplateItems, 2000);
            tenderEvaluationTemplateRegulationInfoService.saveBatch(addRegulationInfos, 2000);
            tenderEvaluationTemplatePriceRegulationInfoService.saveBatch(addPriceRegulationInfos, 2000);
        }
    }

    /**
     * Removes the three child tables of the template first, then the head row itself.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        tenderEvaluationTemplateRegulationGroupService.deleteByMainId(id);
        tenderEvaluationTemplateRegulationInfoService.deleteByMainId(id);
        tenderEvaluationTemplatePriceRegulationInfoService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    /**
     * Repeats the same child-then-head deletion for each id. idList must be non-null, since it is
     * iterated straight away. An empty list deletes nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        for (Serializable id:idList) {
            tenderEvaluationTemplateRegulationGroupService.deleteByMainId(id.toString());
            tenderEvaluationTemplateRegulationInfoService.deleteByMainId(id.toString());
            tenderEvaluationTemplatePriceRegulationInfoService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * Sets this template to EFFECTIVE directly, without touching other templates that share its
     * number, unlike publishSubmit. The id must match an existing row, because the loaded head is
     * used without a check.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishTemplate(String id) {
        TenderEvaluationTemplateHead evaluationTemplateHead = getById(id);
        evaluationTemplateHead.setStatus(TenderEvaluationTemplateStatusEnum.EFFECTIVE.getValue());
        updateById(evaluationTemplateHead);
    }

    /**
     * Builds an audit request of business type "tenderEvaluationTemplate". The subject is "评标模板号:"
     * followed by the number, a space and the name, so number T01 and name Demo give "评标模板号:T01
     * Demo". The whole head is serialized with fastjson into params and passed to the workflow
     * RPC, with no status change here.
     */
    @Override
    public void submit(TenderEvaluationTemplateHead tenderEvaluationTemplateHead) {
        AuditInputParamDTO dto = new AuditInputParamDTO();
        dto.setBusinessId(tenderEvaluationTemplateHead.getId());
        dto.setBusinessType("tenderEvaluationTemplate");
        dto.setAuditSubject("评标模板号:" + tenderEvaluationTemplateHead.getEvaluationNumber() + " " + tenderEvaluationTemplateHead.getEvaluationName());
        dto.setParams(JSONObject.toJSONString(tenderEvaluationTemplateHead));
        inquiryInvokeWorkFlowRpcService.submit(dto);
    }

    /**
     * Delegates to the mapper query, passing both the account and the caller's wrapper.
     */
    @Override
    public List<CountVO> queryTabsCount(String elsAccount,QueryWrapper<TenderEvaluationTemplateHead> queryWrapper) {
        return baseMapper.queryTabsCount(elsAccount, queryWrapper);
    }

    /**
     * Loads the head, then all groups, info rows and price rows for the head id in separate
     * queries. The child rows are indexed by groupId and attached to each group VO. For example,
     * info rows with groupIds A, A and B map to A with two rows and B with one. A group C with no
     * rows gets a null info list, not an empty one. Collectors.groupingBy throws
     * NullPointerException if any child row has a null groupId.
     */
    @Override
    public TenderEvaluationTemplateHeadVO queryById(String id) {
        TenderEvaluationTemplateHead tenderEvaluationTemplateHead = getById(id);
        TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadVO = new TenderEvaluationTemplateHeadVO();
        BeanUtils.copyProperties(tenderEvaluationTemplateHead, tenderEvaluationTemplateHeadVO);
        List<TenderEvaluationTemplateRegulationGroup> regulationGroupList = tenderEvaluationTemplateRegulationGroupService.selectByMainId(id);
        List<TenderEvaluationTemplateRegulationInfo> regulationInfoList = tenderEvaluationTemplateRegulationInfoService.selectByMainId(id);
        Map<String, List<TenderEvaluationTemplateRegulationInfo>> templateRegulationInfoListMap = regulationInfoList.parallelStream().collect(Collectors.groupingBy(TenderEvaluationTemplateRegulationInfo::getGroupId));
        List<TenderEvaluationTemplatePriceRegulationInfo> priceRegulationInfoList = tenderEvaluationTemplatePriceRegulationInfoService.selectByMainId(id);
        Map<String, List<TenderEvaluationTemplatePriceRegulationInfo>> priceRegulationInfoListMap = priceRegulationInfoList.parallelStream().collect(Collectors.groupingBy(TenderEvaluationTemplatePriceRegulationInfo::getGroupId));
        List<TenderEvaluationTemplateRegulationGroupVo> groupVoList = SysUtil.copyProperties(regulationGroupList, TenderEvaluationTemplateRegulationGroupVo.class);
        groupVoList.parallelStream().sorted(Comparator.comparing(TenderEvaluationTemplateRegulationGroup::getOrderBy)).forEach(item -> {
            List<TenderEvaluationTemplateRegulationInfo> tenderEvaluationTemplateRegulationInfos = templateRegulationInfoListMap.get(item.getId());
            item.setTenderEvaluationTemplateRegulationInfoList(tenderEvaluationTemplateRegulationInfos);
            List<TenderEvaluationTemplatePriceRegulationInfo> tenderEvaluationTemplatePriceRegulationInfos = priceRegulationInfoListMap.get(item.getId());
            // Several price rows for one group can come back, but only the first is attached,
            // matching the single price row insertData stores.
            if(tenderEvaluationTemplatePriceRegulationInfos!=null && tenderEvaluationTemplatePriceRegulationInfos.size()>0){
                item.setTenderEvaluationTemplatePriceRegulationInfo(tenderEvaluationTemplatePriceRegulationInfos.get(0));
            }
        });
        tenderEvaluationTemplateHeadVO.setTenderEvaluationTemplateItemVoList(groupVoList);
        return tenderEvaluationTemplateHeadVO;
    }

    /**
     * Duplicates a template. The full tree is loaded through queryById and copied into a fresh
     * head entity, whose id, creator and updater fields, times and flowId are cleared so the copy
     * starts clean. saveMain then inserts it with a new number, main set to YES and status "0".
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copyData(String id) {
        TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadVO = queryById(id);
        TenderEvaluationTemplateHead tenderEvaluationTemplateHead = new TenderEvaluationTemplateHead();
        BeanUtils.copyProperties(tenderEvaluationTemplateHeadVO, tenderEvaluationTemplateHead);
        tenderEvaluationTemplateHead.setId(null);
        tenderEvaluationTemplateHead.setCreateBy(null);
        tenderEvaluationTemplateHead.setCreateById(null);
        tenderEvaluationTemplateHead.setCreateTime(null);
        tenderEvaluationTemplateHead.setUpdateBy(null);
        tenderEvaluationTemplateHead.setUpdateById(null);
        tenderEvaluationTemplateHead.setUpdateTime(null);
        tenderEvaluationTemplateHead.setFlowId(null);
        // The audit status is derived from the audit flag. Audit "1" gives AUDIT_NEW, and any
        // other value, including null, gives NO_AUDIT_REQUIRED.
        tenderEvaluationTemplateHead.setAuditStatus(
                "1".equals(tenderEvaluationTemplateHead.getAudit())
                        ?AuditStatusEnum.AUDIT_NEW.getValue():AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // Child ids are cleared so the saved rows are new records rather than the source's. Group
        // ids would be replaced by insertData in any case, but info and price rows keep whatever
        // id they carry.
        for (TenderEvaluationTemplateRegulationGroupVo groupVo : tenderEvaluationTemplateHeadVO.getTenderEvaluationTemplateItemVoList()) {
            groupVo.setId(null);
            if(groupVo.getTenderEvaluationTemplatePriceRegulationInfo()!=null){
                groupVo.getTenderEvaluationTemplatePriceRegulationInfo().setId(null);
            }
            if(CollectionUtil.isNotEmpty(groupVo.getTenderEvaluationTemplateRegulationInfoList())){
                groupVo.getTenderEvaluationTemplateRegulationInfoList().parallelStream().forEach(item -> {
                    item.setId(null);
                });
            }
        }
        this.saveMain(tenderEvaluationTemplateHead,tenderEvaluationTemplateHeadVO.getTenderEvaluationTemplateItemVoList());
    }

    /**
     * Validates a template before saving. Name and description must contain non-blank text, and
     * the group list must be non-empty. Each group then goes through
     * checkTenderEvaluationTemplateItem. The first failing Assert stops the check with an
     * IllegalArgumentException carrying the translated message.
     */
    public void checkParam(TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadVO) {
        Assert.isTrue(StringUtils.hasText(tenderEvaluationTemplateHeadVO.getEvaluationName()), I18nUtil.translate("i18n_alert_UBIrRLxOLVW_1b731aad", "评标模板名称不能为空！"));
        Assert.isTrue(StringUtils.hasText(tenderEvaluationTemplateHeadVO.getEvaluationDescribe()), I18nUtil.translate("i18n_alert_UBIrMWW_e85abff", "评标模板描述！"));
        List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemVoList = tenderEvaluationTemplateHeadVO.getTenderEvaluationTemplateItemVoList();
        Assert.isTrue(!CollectionUtils.isEmpty(tenderEvaluationTemplateItemVoList), I18nUtil.translate("i18n_alert_TvVxOLVW_93778d77", "条例组不能为空！"));
        tenderEvaluationTemplateItemVoList.stream().forEach(item ->{
            checkTenderEvaluationTemplateItem(item);
            item.getTenderEvaluationTemplatePriceRegulationInfo();
            item.getTenderEvaluationTemplateRegulationInfoList();
        });
    }

    /**
     * Every group needs a non-blank name and group type. The other required fields depend on the
     * group type. A type matching none of the four enum values passes after the first two checks.
     */
    public void checkTenderEvaluationTemplateItem(TenderEvaluationTemplateRegulationGroupVo item) {
        Assert.isTrue(StringUtils.hasText(item.getGroupName()), I18nUtil.translate("i18n_alert_TvVRLxOLVW_ef061654", "条例组名称不能为空！"));
        Assert.isTrue(StringUtils.hasText(item.getGroupType()), I18nUtil.translate("i18n_alert_TvVSyAqxOLVW_dcac7b54", "条例组环节类别不能为空！"));

        Integer score = item.getScore();
        BigDecimal weights = item.getWeights();
        Integer orderBy = item.getOrderBy();
        String closedBid = item.getClosedBid();
        String veto = item.getVeto();
        Integer vetoCondition = item.getVetoCondition();
        Integer reviewGradingType = item.getReviewGradingType();
        Integer reviewGradingRules = item.getVetoCondition();
        // REVIEW groups need only an order and a veto condition. Score and weight may stay null.
        if(TenderEvaGroupTypeEnum.REVIEW.getValue().equals(item.getGroupType())){
            Assert.isTrue(null != orderBy, I18nUtil.translate("i18n_alert_ATxOLVW_177fcdd4", "排序不能为空！"));
            Assert.isTrue(null != vetoCondition, I18nUtil.translate("i18n_alert_QKTIxOLVW_4ace6f6f", "否决条件不能为空！"));
        } else if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(item.getGroupType())){
            Assert.isTrue(null != weights, I18nUtil.translate("i18n_alert_bsxOLVW_ce54ac47", "权重不能为空！"));
            Assert.isTrue(null != orderBy, I18nUtil.translate("i18n_alert_ATxOLVW_177fcdd4", "排序不能为空！"));
            Assert.isTrue(null != closedBid, I18nUtil.translate("i18n_alert_KQpBxOLVW_c60476ea", "是否暗标不能为空！"));
            Assert.isTrue(null != veto, I18nUtil.translate("i18n_alert_KQQKdxOLVW_6dd5097c", "是否否决项不能为空！"));
        } else if (TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(item.getGroupType())){
            Assert.isTrue(null != score, I18nUtil.translate("i18n_alert_zRxOLVW_6e2d27bb", "分值不能为空！"));
            Assert.isTrue(null != weights, I18nUtil.translate("i18n_alert_bsxOLVW_ce54ac47", "权重不能为空！"));
            Assert.isTrue(null != orderBy, I18nUtil.translate("i18n_alert_ATxOLVW_177fcdd4", "排序不能为空！"));
            Assert.isTrue(null != closedBid, I18nUtil.translate("i18n_alert_KQpBxOLVW_c60476ea", "是否暗标不能为空！"));
            Assert.isTrue(null != reviewGradingType, I18nUtil.translate("i18n_alert_UUUzdLFxOLVW_b7cdeb82", "评审评分项规则不能为空！"));
            Assert.isTrue(null != reviewGradingRules, I18nUtil.translate("i18n_alert_LFmWxOLVW_dd4ad9b6", "规则个数不能为空！"));
        } else if (TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(item.getGroupType())){
            Assert.isTrue(null != score, I18nUtil.translate("i18n_alert_zRxOLVW_6e2d27bb", "分值不能为空！"));
            Assert.isTrue(null != weights, I18nUtil.translate("i18n_alert_bsxOLVW_ce54ac47", "权重不能为空！"));
            Assert.isTrue(null != orderBy, I18nUtil.translate("i18n_alert_ATxOLVW_177fcdd4", "排序不能为空！"));
        }
    }

    /**
     * Publishes a template as the only effective one for its evaluation number. Suppose rows v1
     * and v2 share number N and v1 is EFFECTIVE. The first update moves v1 to LOST_EFFECTIVE, and
     * the second sets v2 to EFFECTIVE. The order matters: reversed, the demotion would also catch
     * v2.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishSubmit(String id) {
        TenderEvaluationTemplateHead tenderEvaluationTemplateHead = baseMapper.selectById(id);
        LambdaUpdateWrapper<TenderEvaluationTemplateHead> updateWrapper = new LambdaUpdateWrapper<>();
        // 同编号下已生效的模板置为失效
        updateWrapper
                .eq(TenderEvaluationTemplateHead::getEvaluationNumber, tenderEvaluationTemplateHead.getEvaluationNumber())
                .eq(TenderEvaluationTemplateHead::getStatus, TenderEvaluationTemplateStatusEnum.EFFECTIVE.getValue())
                .set(TenderEvaluationTemplateHead::getStatus, TenderEvaluationTemplateStatusEnum.LOST_EFFECTIVE.getValue());
        // Passing a null entity means only the columns named in set() are updated, for every row
        // the eq() conditions match.
        baseMapper.update(null, updateWrapper);
        // clear() drops the first update's conditions and set clauses. Without it, the second
        // update would also require the old number and EFFECTIVE status, and would set status
        // twice.
        updateWrapper.clear();
        updateWrapper
                .eq(TenderEvaluationTemplateHead::getId, tenderEvaluationTemplateHead.getId())
                .set(TenderEvaluationTemplateHead::getStatus, TenderEvaluationTemplateStatusEnum.EFFECTIVE.getValue());
        baseMapper.update(null, updateWrapper);
    }

    /**
     * Sets main to NO on every row sharing the given evaluation number. This includes the passed
     * head itself, since no id is excluded.
     */
    public void updateMainStatus(TenderEvaluationTemplateHead tenderEvaluationTemplateHead) {
        LambdaUpdateWrapper<TenderEvaluationTemplateHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper
                .eq(TenderEvaluationTemplateHead::getEvaluationNumber, tenderEvaluationTemplateHead.getEvaluationNumber())
                .set(TenderEvaluationTemplateHead::getMain, TenderEvaluationMainStatusEnum.NO.getValue());
        baseMapper.update(null, updateWrapper);
    }
}
