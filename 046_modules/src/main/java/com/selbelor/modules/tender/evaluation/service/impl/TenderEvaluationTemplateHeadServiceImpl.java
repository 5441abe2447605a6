/*
 * Stores evaluation templates as one head row plus three kinds of child rows: regulation groups,
 * the regulation entries under each group, and at most one price adjustment per group. Save and
 * update write the head first and then rebuild every child row through insertData, which links
 * children to the head by headId and to their group by groupId. Deletes remove the children before
 * the head. queryById rebuilds the nested tree, and copyData feeds that tree back through saveMain
 * as a fresh template. The remaining methods change a template's status, its main flag, or its
 * workflow state.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.service.BaseRpcService;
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
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class TenderEvaluationTemplateHeadServiceImpl extends BaseServiceImpl<TenderEvaluationTemplateHeadMapper, TenderEvaluationTemplateHead> implements TenderEvaluationTemplateHeadService {

    /**
     * Writes and reads the group rows, which are keyed by the head id.
     */
    @Autowired
    private TenderEvaluationTemplateRegulationGroupService tenderEvaluationTemplateRegulationGroupService;
    /**
     * Writes and reads the regulation entries; each row carries both the head id and the id of its
     * group.
     */
    @Autowired
    private TenderEvaluationTemplateRegulationInfoService tenderEvaluationTemplateRegulationInfoService;
    /**
     * Writes and reads the price adjustment rows, linked to a head and a group in the same way.
     */
    @Autowired
    private TenderEvaluationTemplatePriceRegulationInfoService tenderEvaluationTemplatePriceRegulationInfoService;

	/**
	 * Creates a new template: prepares the head, inserts it, then inserts all its children in one
	 * batch pass.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void saveMain(TenderEvaluationTemplateHead tenderEvaluationTemplateHead, List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemVoList) {
        // A newly saved template starts as the main record and with status "0", whatever values
        // the caller passed in.
        tenderEvaluationTemplateHead.setMain(TenderEvaluationMainStatusEnum.YES.getValue());
        tenderEvaluationTemplateHead.setStatus("0");
        // The evaluation number comes from the base service's code generator under the
        // "tenderEvaluationTemplateNumber" rule, with the head passed as context, so any number
        // supplied by the caller is replaced.
        tenderEvaluationTemplateHead.setEvaluationNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .getNextCode("tenderEvaluationTemplateNumber", tenderEvaluationTemplateHead));
        // The head must be inserted first, because insertData copies the head's id onto every
        // child row.
        baseMapper.insert(tenderEvaluationTemplateHead);
        insertData(tenderEvaluationTemplateHead, tenderEvaluationTemplateItemVoList);
	}


	/**
	 * Replaces a template's children wholesale instead of merging them: all three child kinds are
	 * deleted by head id and then inserted again from the given list.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void updateMain(TenderEvaluationTemplateHead tenderEvaluationTemplateHead,List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemList) {
        //1. 先删除子表数据
        tenderEvaluationTemplateRegulationGroupService.deleteByMainId(tenderEvaluationTemplateHead.getId());
        // Any group, entry or price row that is missing from the new list is gone after this call,
        // since nothing is carried over from the deleted rows.
        tenderEvaluationTemplateRegulationInfoService.deleteByMainId(tenderEvaluationTemplateHead.getId());
        tenderEvaluationTemplatePriceRegulationInfoService.deleteByMainId(tenderEvaluationTemplateHead.getId());
        // 2.子表数据重新插入
        tenderEvaluationTemplateHead.setMain(TenderEvaluationMainStatusEnum.YES.getValue());
		// Only the main flag is forced here; status and evaluation number keep whatever the passed
		// head holds.
		baseMapper.updateById(tenderEvaluationTemplateHead);
        insertData(tenderEvaluationTemplateHead, tenderEvaluationTemplateItemList);
	}

    /**
     * Turns the nested group VOs into three flat lists and saves each one with saveBatch. A null
     * or empty list writes no children at all.
     */
    private void insertData(TenderEvaluationTemplateHead tenderEvaluationTemplateHead, List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemVoList) {
        if (!CollectionUtils.isEmpty(tenderEvaluationTemplateItemVoList)) {
            List<TenderEvaluationTemplateRegulationGroup> addTemplateItems = new ArrayList<>(16);
            List<TenderEvaluationTemplateRegulationInfo> addRegulationInfos = new ArrayList<>(16);
            List<TenderEvaluationTemplatePriceRegulationInfo> addPriceRegulationInfos = new ArrayList<>(16);
            for (TenderEvaluationTemplateRegulationGroupVo entity : tenderEvaluationTemplateItemVoList) {
                // Every group gets a fresh id string, even if it already had one. That is why
                // updateMain can delete and re-insert safely, and why copyData's cleared group ids
                // never reach the database.
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(tenderEvaluationTemplateHead.getId());
                // Copies the head's system fields onto the group. The same call is made for every
                // entry and price row, so all children share those fields with the head.
                SysUtil.setSysParam(entity, tenderEvaluationTemplateHead);
                TenderEvaluationTemplateRegulationGroup tenderEvaluationTemplateRegulationGroup = new TenderEvaluationTemplateRegulationGroup();
                // The VO is copied into a plain group entity, so the nested lists it carries are
                // not part of the group row itself.
                BeanUtils.copyProperties(entity, tenderEvaluationTemplateRegulationGroup);
                addTemplateItems.add(tenderEvaluationTemplateRegulationGroup);

                // 插入条例配置
                List<TenderEvaluationTemplateRegulationInfo> infoList = entity.getTenderEvaluationTemplateRegulationInfoList();
                // Entries get no new id here, only the head id and the group id just assigned.
                // Their ids are whatever the caller or copyData left on them.
                if (!CollectionUtils.isEmpty(infoList)) {
                    for (TenderEvaluationTemplateRegulationInfo regulationInfo : infoList) {
                        regulationInfo.setHeadId(tenderEvaluationTemplateHead.getId());
                        regulationInfo.setGroupId(entity.getId());
                        SysUtil.setSysParam(regulationInfo, tenderEvaluationTemplateHead);
                        addRegulationInfos.add(regulationInfo);
                    }
                }
                // 插入修正项配置
                TenderEvaluationTemplatePriceRegulationInfo priceInfo = entity.getTenderEvaluationTemplatePriceRegulationInfo();
                if (priceInfo != null) {
                    // All four price figures must pass NumericUtils.isNumeric. Assert.isTrue
                    // throws IllegalArgumentException, a RuntimeException, so one bad figure stops
                    // the loop before any child batch is saved.
                    Assert.isTrue(NumericUtils.isNumeric(priceInfo.getAboveScore()), I18nUtil.translate("i18n_alert_suBxUtruWWVWWWzsnWTLWRmK_16af42a6", "报价每高于基准价1%扣【x】分中的x需为数值格式"));
                    Assert.isTrue(NumericUtils.isNumeric(priceInfo.getBelowScore()), I18nUtil.translate("i18n_alert_suBnUtruWWVWWWzsnWTLWRmK_7c4e201c", "报价每低于基准价1%扣【x】分中的x需为数值格式"));
                    Assert.isTrue(NumericUtils.isNumeric(priceInfo.getMostScore()), I18nUtil.translate("i18n_alert_eOVRWWWzsnWTLWRmK_314933d3", "最多扣至【x】分中的x需为数值格式"));
                    Assert.isTrue(NumericUtils.isNumeric(priceInfo.getLowestScore()), I18nUtil.translate("i18n_alert_enVRWWWzsnWTLWRmK_503f8f1f", "最低扣至【x】分中的x需为数值格式"));

                    // The price row is attached only after it passes the checks. A group without a
                    // price object simply has no price row.
                    priceInfo.setHeadId(tenderEvaluationTemplateHead.getId());
                    priceInfo.setGroupId(entity.getId());
                    SysUtil.setSysParam(priceInfo, tenderEvaluationTemplateHead);
                    addPriceRegulationInfos.add(priceInfo);
                }
            }
            // Groups, entries and price rows are saved as three separate batches of up to 2000
            // rows each, after every group has been processed.
            tenderEvaluationTemplateRegulationGroupService.saveBatch(addTemplateItems, 2000);
            tenderEvaluationTemplateRegulationInfoService.saveBatch(addRegulationInfos, 2000);
            tenderEvaluationTemplatePriceRegulationInfoService.saveBatch(addPriceRegulationInfos, 2000);
        }
    }

    /**
     * Deletes one template by removing its three child kinds by head id and then the head row
     * itself.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void deleteMain(String id) {
        tenderEvaluationTemplateRegulationGroupService.deleteByMainId(id);
        tenderEvaluationTemplateRegulationInfoService.deleteByMainId(id);
        tenderEvaluationTemplatePriceRegulationInfoService.deleteByMainId(id);
        baseMapper.deleteById(id);
	}

	/**
	 * Runs the single-template delete sequence for each id in turn, so every template's children
	 * are removed before its own head row.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void deleteBatchMain(List<String> idList) {
		// The ids are iterated as Serializable and turned into strings for the child deletes,
		// while deleteById takes the id unchanged.
		for(Serializable id:idList) {
            tenderEvaluationTemplateRegulationGroupService.deleteByMainId(id.toString());
            tenderEvaluationTemplateRegulationInfoService.deleteByMainId(id.toString());
            tenderEvaluationTemplatePriceRegulationInfoService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
		}
	}


    /**
     * Marks one template as effective through updateById. Unlike publishSubmit, it leaves other
     * effective rows with the same evaluation number untouched.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishTemplate(String id) {
        // getById returns null for an unknown id, so the next line then throws a
        // NullPointerException.
        TenderEvaluationTemplateHead evaluationTemplateHead = getById(id);
        evaluationTemplateHead.setStatus(TenderEvaluationTemplateStatusEnum.EFFECTIVE.getValue());
        this.updateById(evaluationTemplateHead);
    }

    /**
     * Starts an approval for the template under the business type "tenderEvaluationTemplate".
     */
    @Override
    public void submit(TenderEvaluationTemplateHead tenderEvaluationTemplateHead) {
        // The process title is the "评标模板号:" label followed by the number and the name, for example
        // "评标模板号:T001 Main tender". The business object is a JSONObject built by serialising the
        // head and parsing it back.
        SubmitAuditDTO dto = SubmitAuditDTO.builder()
                .businessId(tenderEvaluationTemplateHead.getId())
                .businessType("tenderEvaluationTemplate")
                .processTitle("评标模板号:" + tenderEvaluationTemplateHead.getEvaluationNumber() + " " + tenderEvaluationTemplateHead.getEvaluationName())
                .businessObj(JSONObject.parseObject(JSONObject.toJSONString(tenderEvaluationTemplateHead)))
                .build();
        WorkFlowUtil.submit(dto);
    }



    /**
     * Passes the account and the caller's query conditions straight to the mapper's tab count
     * query.
     */
    @Override
    public List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<TenderEvaluationTemplateHead> queryWrapper) {
        return baseMapper.queryTabsCount(elsAccount, queryWrapper);
    }


    /**
     * Rebuilds a template as a head VO with its groups, each holding its own entries and price
     * row. Everything is loaded with three queries by head id rather than one query per group.
     */
    @Override
    public TenderEvaluationTemplateHeadVO queryById(String id) {
        TenderEvaluationTemplateHead tenderEvaluationTemplateHead = getById(id);
        TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadVO = new TenderEvaluationTemplateHeadVO();
        BeanUtils.copyProperties(tenderEvaluationTemplateHead, tenderEvaluationTemplateHeadVO);
        // 条例组
        List<TenderEvaluationTemplateRegulationGroup> regulationGroupList = tenderEvaluationTemplateRegulationGroupService.selectByMainId(id);
        // 条例配置
        List<TenderEvaluationTemplateRegulationInfo> regulationInfoList = tenderEvaluationTemplateRegulationInfoService.selectByMainId(id);
        // Entries are grouped by group id for lookup. Collectors.groupingBy throws a
        // NullPointerException if any row has a null group id.
        Map<String, List<TenderEvaluationTemplateRegulationInfo>> templateRegulationInfoListMap = regulationInfoList.parallelStream()
                .collect(Collectors.groupingBy(TenderEvaluationTemplateRegulationInfo::getGroupId));
        // 修正项配置
        List<TenderEvaluationTemplatePriceRegulationInfo> priceRegulationInfoList = tenderEvaluationTemplatePriceRegulationInfoService.selectByMainId(id);
        Map<String, List<TenderEvaluationTemplatePriceRegulationInfo>> priceRegulationInfoListMap = priceRegulationInfoList.parallelStream()
                .collect(Collectors.groupingBy(TenderEvaluationTemplatePriceRegulationInfo::getGroupId));

        // Groups are copied into VOs so that their entry list and price row can be attached.
        List<TenderEvaluationTemplateRegulationGroupVo> groupVoList = SysUtil.copyProperties(regulationGroupList, TenderEvaluationTemplateRegulationGroupVo.class);
        // A group with no entries gets a null list from the map lookup, not an empty one.
        groupVoList.parallelStream().sorted(Comparator.comparing(TenderEvaluationTemplateRegulationGroup::getOrderBy)).forEach(item -> {
            List<TenderEvaluationTemplateRegulationInfo> regulationInfos = templateRegulationInfoListMap.get(item.getId());
            item.setTenderEvaluationTemplateRegulationInfoList(regulationInfos);
            List<TenderEvaluationTemplatePriceRegulationInfo> priceRegulationInfos = priceRegulationInfoListMap.get(item.getId());
            // Only the first price row of a group is attached. For example, a group with two price
            // rows comes back with just the first one the query returned.
            if (priceRegulationInfos != null && priceRegulationInfos.size() > 0) {
                item.setTenderEvaluationTemplatePriceRegulationInfo(priceRegulationInfos.get(0));
            }
        });

        // The attached lists live on the same VO objects held in groupVoList, so the returned head
        // carries the filled groups.
        tenderEvaluationTemplateHeadVO.setTenderEvaluationTemplateItemVoList(groupVoList);
        return tenderEvaluationTemplateHeadVO;
    }

    /**
     * 复制数据
     * @param   id 评标模板Id
     * */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copyData(String id){
        //查询头表
        TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadVO = queryById(id);
        // The VO is copied into a plain head entity, which is then passed to saveMain to be
        // inserted as a new row.
        TenderEvaluationTemplateHead tenderEvaluationTemplateHead = new TenderEvaluationTemplateHead();
        BeanUtils.copyProperties(tenderEvaluationTemplateHeadVO,tenderEvaluationTemplateHead);
        // The id, audit fields and flow id are cleared so that the copy is saved as a new record
        // with no creator, update or workflow history of its own.
        tenderEvaluationTemplateHead.setId(null);
        tenderEvaluationTemplateHead.setCreateBy(null);
        tenderEvaluationTemplateHead.setCreateById(null);
        tenderEvaluationTemplateHead.setCreateTime(null);
        tenderEvaluationTemplateHead.setUpdateBy(null);
        tenderEvaluationTemplateHead.setUpdateById(null);
        tenderEvaluationTemplateHead.setUpdateTime(null);
        tenderEvaluationTemplateHead.setFlowId(null);
        // The audit status is chosen from the copied audited flag. For example, audited "1" gives
        // AUDIT_NEW, while any other value, including null, gives NO_AUDIT_REQUIRED.
        tenderEvaluationTemplateHead.setAuditStatus("1".equals(tenderEvaluationTemplateHead.getAudited()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        //将明细表的ID清空
        for(TenderEvaluationTemplateRegulationGroupVo groupVo : tenderEvaluationTemplateHeadVO.getTenderEvaluationTemplateItemVoList()) {
            // Child ids are cleared so that saveBatch does not reuse the keys of the source
            // template's rows. Group ids are replaced in insertData anyway.
            groupVo.setId(null);
            if (groupVo.getTenderEvaluationTemplatePriceRegulationInfo() != null) {
                groupVo.getTenderEvaluationTemplatePriceRegulationInfo().setId(null);
            }
            if (CollectionUtil.isNotEmpty(groupVo.getTenderEvaluationTemplateRegulationInfoList())) {
                groupVo.getTenderEvaluationTemplateRegulationInfoList().parallelStream().forEach(item -> {
                    item.setId(null);
                });
            }
        }
        //重新插入数据
        this.saveMain(tenderEvaluationTemplateHead,tenderEvaluationTemplateHeadVO.getTenderEvaluationTemplateItemVoList());
    }


    /**
     * 入参校验
     * */
    public void checkParam(TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadVO){
        // Checks the template's name and description and requires at least one group. Each failed
        // check throws IllegalArgumentException with the translated message.
        Assert.isTrue(StrUtil.isNotBlank(tenderEvaluationTemplateHeadVO.getEvaluationName()),I18nUtil.translate("i18n_alert_UBIrRLxOLVW_1b731aad","评标模板名称不能为空！"));
        Assert.isTrue(StrUtil.isNotBlank(tenderEvaluationTemplateHeadVO.getEvaluationDescribe()),I18nUtil.translate("i18n_alert_UBIrMWW_e85abff","评标模板描述！"));
        List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemVoList = tenderEvaluationTemplateHeadVO.getTenderEvaluationTemplateItemVoList();
        // The emptiness check must come before the loop below, which would otherwise run over a
        // null list.
        Assert.isTrue(!CollectionUtils.isEmpty(tenderEvaluationTemplateItemVoList),I18nUtil.translate("i18n_alert_TvVxOLVW_93778d77","条例组不能为空！"));
        // Groups are checked one by one, so the first invalid group stops the check with its
        // message.
        tenderEvaluationTemplateItemVoList.stream().forEach(item -> {
            //校验条例组
            checkTenderEvaluationTemplateItem(item);
            item.getTenderEvaluationTemplatePriceRegulationInfo();
            item.getTenderEvaluationTemplateRegulationInfoList();

        });
    }


    /**
     * 校验评标模板条例组
     * */
    public void checkTenderEvaluationTemplateItem(TenderEvaluationTemplateRegulationGroupVo item){
        // Every group needs a name and a group type. Which other fields are required depends on
        // the type, and a type that matches none of the four enum values gets no further checks.
        Assert.isTrue(StrUtil.isNotBlank(item.getGroupName()),I18nUtil.translate("i18n_alert_TvVRLxOLVW_ef061654","条例组名称不能为空！"));
        Assert.isTrue(StrUtil.isNotBlank(item.getGroupType()),I18nUtil.translate("i18n_alert_TvVSyAqxOLVW_dcac7b54","条例组环节类别不能为空！"));
        //必填属性
        Integer score = item.getScore();
        BigDecimal weights = item.getWeights();
        Integer orderBy = item.getOrderBy();
        String closedBid = item.getClosedBid();
        String veto = item.getVeto();
        Integer vetoCondition = item.getVetoCondition();
        Integer reviewGradingType = item.getReviewGradingType();
        Integer reviewGradingRules = item.getVetoCondition();
        // A review group needs an order and a veto condition only; score and weights are not
        // required.
        if (TenderEvaGroupTypeEnum.REVIEW.getValue().equals(item.getGroupType())){
            Assert.isTrue(null != orderBy,I18nUtil.translate("i18n_alert_ATxOLVW_177fcdd4","排序不能为空！"));
            Assert.isTrue(null != vetoCondition,I18nUtil.translate("i18n_alert_QKTIxOLVW_4ace6f6f","否决条件不能为空！"));
        }else if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(item.getGroupType())){
            // A scoring group needs weights, an order, and both the closed-bid flag and the veto
            // flag.
            Assert.isTrue(null != weights,I18nUtil.translate("i18n_alert_bsxOLVW_ce54ac47","权重不能为空！"));
            Assert.isTrue(null != orderBy,I18nUtil.translate("i18n_alert_ATxOLVW_177fcdd4","排序不能为空！"));
            Assert.isTrue(null != closedBid,I18nUtil.translate("i18n_alert_KQpBxOLVW_c60476ea","是否暗标不能为空！"));
            Assert.isTrue(null != veto,I18nUtil.translate("i18n_alert_KQQKdxOLVW_6dd5097c","是否否决项不能为空！"));
        }else if (TenderEvaGroupTypeEnum.REVIEW_SCORE.getValue().equals(item.getGroupType())){
            // A review-and-score group needs score, weights, order, the closed-bid flag and both
            // grading fields.
            Assert.isTrue(null != score,I18nUtil.translate("i18n_alert_zRxOLVW_6e2d27bb","分值不能为空！"));
            Assert.isTrue(null != weights,I18nUtil.translate("i18n_alert_bsxOLVW_ce54ac47","权重不能为空！"));
            Assert.isTrue(null != orderBy,I18nUtil.translate("i18n_alert_ATxOLVW_177fcdd4","排序不能为空！"));
            Assert.isTrue(null != closedBid,I18nUtil.translate("i18n_alert_KQpBxOLVW_c60476ea","是否暗标不能为空！"));
            Assert.isTrue(null != reviewGradingType,I18nUtil.translate("i18n_alert_UUUzdLFxOLVW_b7cdeb82","评审评分项规则不能为空！"));
            Assert.isTrue(null != reviewGradingRules,I18nUtil.translate("i18n_alert_LFmWxOLVW_dd4ad9b6","规则个数不能为空！"));
        }else if (TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(item.getGroupType())){
            // A price review group needs score, weights and order.
            Assert.isTrue(null != score,I18nUtil.translate("i18n_alert_zRxOLVW_6e2d27bb","分值不能为空！"));
            Assert.isTrue(null != weights,I18nUtil.translate("i18n_alert_bsxOLVW_ce54ac47","权重不能为空！"));
            Assert.isTrue(null != orderBy,I18nUtil.translate("i18n_alert_ATxOLVW_177fcdd4","排序不能为空！"));
        }
    }


    /**
     * Makes one template the effective one within its evaluation number. It first sets every
     * currently effective row with that number to lost-effective, then sets this row to effective.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishSubmit(String id){
        // selectById returns null for an unknown id, and reading the evaluation number on the next
        // line then fails.
        TenderEvaluationTemplateHead tenderEvaluationTemplateHead = baseMapper.selectById(id);
        // 将已经生效的评标模板修改为失效
        LambdaUpdateWrapper<TenderEvaluationTemplateHead> updateWrapper = new LambdaUpdateWrapper<>();
        // The expiry step must run first: the target row could match the same number-and-status
        // condition, and running it second would expire the row just made effective. For example,
        // with versions A (effective) and B sharing a number, publishSubmit(B) leaves A
        // lost-effective and B effective.
        updateWrapper.eq(TenderEvaluationTemplateHead::getEvaluationNumber, tenderEvaluationTemplateHead.getEvaluationNumber()).eq(TenderEvaluationTemplateHead::getStatus, TenderEvaluationTemplateStatusEnum.EFFECTIVE.getValue())
                .set(TenderEvaluationTemplateHead::getStatus, TenderEvaluationTemplateStatusEnum.LOST_EFFECTIVE.getValue());
        // The entity argument is null, so only the wrapper's set clause changes the rows.
        baseMapper.update(null, updateWrapper);
        // clear() resets the wrapper's conditions and set clause. Without it, the second update
        // would still carry the number-and-effective filter and the lost-effective assignment.
        updateWrapper.clear();
        // 将当前评标模板修改为生效
        updateWrapper.eq(ParentEntity::getId, tenderEvaluationTemplateHead.getId()).set(TenderEvaluationTemplateHead::getStatus, TenderEvaluationTemplateStatusEnum.EFFECTIVE.getValue());
        // The second update targets the row by id alone, so it applies whatever the row's status
        // was before.
        baseMapper.update(null, updateWrapper);
    }

    /**
     * Turns off the main flag on every row that shares the given head's evaluation number.
     */
    public void updateMainStatus(TenderEvaluationTemplateHead tenderEvaluationTemplateHead){
        LambdaUpdateWrapper<TenderEvaluationTemplateHead> updateWrapper = new LambdaUpdateWrapper<>();
        // The filter is the evaluation number, not the id, so the passed head's own row is also
        // cleared if it shares that number.
        updateWrapper.eq(TenderEvaluationTemplateHead::getEvaluationNumber, tenderEvaluationTemplateHead.getEvaluationNumber())
          .set(TenderEvaluationTemplateHead::getMain,TenderEvaluationMainStatusEnum.NO.getValue());
        baseMapper.update(null,updateWrapper);
    }
}
