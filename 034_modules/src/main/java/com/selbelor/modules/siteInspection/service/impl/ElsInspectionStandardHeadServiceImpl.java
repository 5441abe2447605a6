/*
 * Manages inspection standards: each is a head row with child items, item option details,
 * classification weights and score grades, all linked by the head id. Draft saves
 * (createNewRecord, updateRecord) copy the request lists into new entities and accept incomplete
 * data. Submits (submitRecordNoId, submitRecordWithId) first check required fields, that the
 * weights total 100 and that the grades cover the score range, then persist the request entities
 * themselves and derive the total score, qualified points, status and audit status. Updating or
 * submitting an existing record replaces its children: delByHeadId deletes them and they are
 * inserted again. Every public write method runs in one transaction that rolls back on any
 * exception.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItem;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemDetail;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemWeight;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardScoreGrade;
import com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardHeadMapper;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemDetailMapper;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemMapper;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemWeightMapper;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardScoreGradeMapper;
import com.selbelor.modules.siteInspection.rpc.SiteInspectBaseRpcService;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardHeadService;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardItemDetailService;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardItemService;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardItemWeightService;
import com.selbelor.modules.siteInspection.service.ElsInspectionStandardScoreGradeService;
import com.selbelor.modules.siteInspection.utils.BigDecimalUtil;
import com.selbelor.modules.siteInspection.vo.ElsInspectionStandardHeadSaveVO;
import com.selbelor.modules.siteInspection.vo.ElsInspectionStandardHeadSubmitVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 检验标准头表
 */
@Service
public class ElsInspectionStandardHeadServiceImpl extends BaseServiceImpl<ElsInspectionStandardHeadMapper, ElsInspectionStandardHead> implements ElsInspectionStandardHeadService {

    /**
     * Passed as the batch size to every saveBatch call in this class, so long child lists are
     * written in chunks of at most this many rows.
     */
    private static final int BATCH_SIZE = 2000;
    /**
     * The mappers handle deletes and lookups by head id or item id, and the services injected
     * below handle batch inserts.
     */
    @Resource
    private ElsInspectionStandardItemMapper itemMapper;
    @Resource
    private ElsInspectionStandardItemWeightMapper itemWeightMapper;
    @Resource
    private ElsInspectionStandardScoreGradeMapper scoreGradeMapper;
    @Resource
    private ElsInspectionStandardItemDetailMapper itemDetailMapper;

    @Autowired
    private ElsInspectionStandardItemService itemService;
    @Autowired
    private ElsInspectionStandardItemWeightService itemWeightService;
    @Autowired
    private ElsInspectionStandardScoreGradeService scoreGradeService;
    @Autowired
    private ElsInspectionStandardItemDetailService itemDetailService;
    @Autowired
    private SiteInspectBaseRpcService baseRpcService;

    // 获取检验标准编号
    private String getSerialNumber(Object businessObj) {
        // copyInspectionStandard calls getNextCode with this same key, so created, submitted and
        // copied standards are numbered under one code key.
        return baseRpcService.getNextCode("inspectionStandardNumber", businessObj);
    }

    // 根据头id删除项目、明细、权重、得分等级
    private void delByHeadId(String headId) {
        // A blank id returns before any mapper call, so no delete runs without a head id.
        if (StringUtils.isBlank(headId)) {
            return;
        }
        // All four child tables are cleared. If a later step fails, the caller's transaction
        // restores the deleted rows.
        itemMapper.deleteByMainId(headId);
        itemDetailMapper.deleteByMainId(headId);
        itemWeightMapper.deleteByMainId(headId);
        scoreGradeMapper.deleteByMainId(headId);
    }

    // 设置基本属性
    private void setBaseEntity(BaseEntity baseEntity) {
        // One Date object is used for both create and update time, so a new row has identical
        // timestamps.
        Date now = new Date();
        // Reads the logged-in Shiro principal. If no one is logged in, the principal is null and
        // getSubAccount throws NullPointerException.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // Always overwrites the id, including any id copied from the request, with a fresh
        // IdWorker id. A caller that needs the child's id must read it after this call.
        baseEntity.setElsAccount(TenantContext.getTenant())
                .setCreateTime(now).setUpdateTime(now)
                .setCreateBy(sysUser.getSubAccount()).setUpdateBy(sysUser.getSubAccount())
                .setDeleted(CommonConstant.DEL_FLAG_0)
                .setId(IdWorker.getIdStr());
    }

    // 保存项目详情
    private void saveItemDetail(String headId, String itemId, List<ElsInspectionStandardItemDetail> itemDetailVoList) {
        // A null or empty list writes nothing.
        if (CollectionUtils.isEmpty(itemDetailVoList)) {
            return;
        }
        List<ElsInspectionStandardItemDetail> itemDetailList = itemDetailVoList.stream().map(vo -> {
            ElsInspectionStandardItemDetail itemDetail = new ElsInspectionStandardItemDetail();
            BeanUtils.copyProperties(vo, itemDetail);
            // The head and item ids are set after copyProperties, so values copied from the
            // request cannot replace them.
            itemDetail.setHeadId(headId).setItemId(itemId);
            setBaseEntity(itemDetail);
            return itemDetail;
        }).collect(Collectors.toList());
        itemDetailService.saveBatch(itemDetailList, BATCH_SIZE);
    }

    // 保存检验标准项目
    private void saveItem(String headId, List<ElsInspectionStandardItem> itemVoList) {
        if (CollectionUtils.isEmpty(itemVoList)) {
            return;
        }
        // setBaseEntity gives each item its new id before its details are saved, and the details
        // store that id as their item id. Details are therefore inserted before the items, all
        // within the caller's transaction.
        List<ElsInspectionStandardItem> itemList = itemVoList.stream().map(itemVo -> {
            ElsInspectionStandardItem elsInspectionStandardItem = new ElsInspectionStandardItem();
            BeanUtils.copyProperties(itemVo, elsInspectionStandardItem);
            elsInspectionStandardItem.setHeadId(headId);
            setBaseEntity(elsInspectionStandardItem);
            // 打分
            if (!"2".equals(itemVo.getScoringType())) {
                saveItemDetail(headId, elsInspectionStandardItem.getId(), itemVo.getItemDetailList());
            }
            return elsInspectionStandardItem;
        }).collect(Collectors.toList());
        // Items are saved only after the whole list has been mapped, so all detail batches are
        // written first.
        itemService.saveBatch(itemList, BATCH_SIZE);
    }

    private void saveItemWeight(String headId, List<ElsInspectionStandardItemWeight> itemWeightVoList) {
        if (CollectionUtils.isEmpty(itemWeightVoList)) {
            return;
        }
        // Each weight is copied into a new entity and only linked to the head. The request objects
        // are left unchanged.
        List<ElsInspectionStandardItemWeight> itemWeightList = itemWeightVoList.stream().map(vo -> {
            ElsInspectionStandardItemWeight itemWeight = new ElsInspectionStandardItemWeight();
            BeanUtils.copyProperties(vo, itemWeight);
            itemWeight.setHeadId(headId);
            setBaseEntity(itemWeight);
            return itemWeight;
        }).collect(Collectors.toList());

        itemWeightService.saveBatch(itemWeightList, BATCH_SIZE);
    }

    /**
     * Draft qualified points are the lowest lower limit among grades whose conclusion is "0". For
     * example, grades with lower limit 80 and conclusion "0", lower limit 60 and conclusion "0",
     * and lower limit 0 and conclusion "1" keep only the first two. After sorting they read 60,
     * 80, so the result is "60". Returns "" when there are no grades or none qualify.
     */
    private String getSaveQualifiedPoints(List<ElsInspectionStandardScoreGrade> scoreGradeVoList) {

        if (CollectionUtils.isEmpty(scoreGradeVoList)) {
            return "";
        }
        // The list is reassigned to a new filtered list, so the sort below does not reorder the
        // caller's list.
        scoreGradeVoList = scoreGradeVoList.stream().filter(scoreGradeVo -> StringUtils.isNotBlank(scoreGradeVo.getScoreLowerLimit()) && "0".equals(scoreGradeVo.getInspectionConclusion())).collect(Collectors.toList());

        if (CollectionUtils.isEmpty(scoreGradeVoList)) {
            return "";
        }
        // The sort uses BigDecimalUtil.compare on the lower-limit strings. This is the same
        // ordering validScoreGrade relies on when it expects the lowest grade first.
        scoreGradeVoList.sort((a, b) -> {
            return BigDecimalUtil.compare(a.getScoreLowerLimit(), b.getScoreLowerLimit());
        });

        return scoreGradeVoList.get(0).getScoreLowerLimit();
    }

    /**
     * Saves draft grades as copies. Only missing limits are filled in.
     */
    private void saveScoreGrade(String headId, List<ElsInspectionStandardScoreGrade> scoreGradeVoList) {
        if (CollectionUtils.isEmpty(scoreGradeVoList)) {
            return;
        }
        List<ElsInspectionStandardScoreGrade> scoreGradeList
                = scoreGradeVoList.stream().map(vo -> {
                    ElsInspectionStandardScoreGrade scoreGrade = new ElsInspectionStandardScoreGrade();
                    BeanUtils.copyProperties(vo, scoreGrade);
                    setBaseEntity(scoreGrade);
                    scoreGrade.setHeadId(headId);
                    // Only a null limit becomes "0". A blank string is stored as it is, so "" and
                    // null behave differently here.
                    if (Objects.isNull(scoreGrade.getScoreLimit())) {
                        scoreGrade.setScoreLimit(BigDecimal.ZERO.toString());
                    }
                    if (Objects.isNull(scoreGrade.getScoreLowerLimit())) {
                        scoreGrade.setScoreLowerLimit(BigDecimal.ZERO.toString());
                    }
                    return scoreGrade;
        }).collect(Collectors.toList());
        scoreGradeService.saveBatch(scoreGradeList, BATCH_SIZE);
    }

    /**
     * Sums the non-blank full marks. For example, "10", "" and "5.5" give 0+10=10, then
     * 10+5.5=15.5, so the result is "15.5". A null or empty list returns null, and a non-numeric
     * mark throws NumberFormatException.
     */
    private String sumSaveTotalScore(List<ElsInspectionStandardItem> itemVoList) {
        if (CollectionUtils.isEmpty(itemVoList)) {
            return null;
        }
        BigDecimal totalScore = itemVoList.stream()
                .filter(item -> StringUtils.isNotBlank(item.getFullMark()))
                .map(item -> new BigDecimal(item.getFullMark()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        return totalScore.toString();
    }

    /**
     * Unlike the draft sum, nothing is filtered here. A null mark throws NullPointerException, a
     * blank or non-numeric one throws NumberFormatException, and an empty list gives "0".
     */
    private String sumSubmitTotalScore(List<ElsInspectionStandardItem> itemList) {
        BigDecimal totalScore = itemList.stream()
                .map(item -> new BigDecimal(item.getFullMark()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        return totalScore.toString();
    }

    // 验证总权重是否为100
    private void validItemWeight(List<ElsInspectionStandardItemWeight> itemWeightList) {
        // Weights are parsed with new BigDecimal, so a blank weight throws NumberFormatException.
        // An empty list sums to 0.
        BigDecimal totalWeight = itemWeightList.stream()
                .map(item -> new BigDecimal(item.getClassifyWeight()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        // The check fails unless BigDecimalUtil.equalOneHundred accepts the total. For example,
        // 40+35+25=100 passes, but 40+35=75 fails.
        AssertI18nUtil.isTrue(!BigDecimalUtil.equalOneHundred(totalWeight), I18nSiteInspectEnum.ITEM_WEIGHT_EQUAL_ONE_HUNDRED);
    }

    // 验证得分等级
    private void validScoreGrade(String standardFullMarks, List<ElsInspectionStandardScoreGrade> scoreGradeList) {
        // 为空的判断
        for (ElsInspectionStandardScoreGrade scoreGrade : scoreGradeList) {
            // A blank limit raises an ELSBootException directly, built from a translation key and
            // its default text. Checking this first means every later comparison works on
            // non-blank strings.
            if (StringUtils.isBlank(scoreGrade.getScoreLimit()) || StringUtils.isBlank(scoreGrade.getScoreLowerLimit())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_jzEtzWXWzWIWxOLV_97dd5a9e", "得分等级分数上限、分数下限不能为空！"));
            }
        }
        // Sorts the caller's list in place. submitScoreGrade and getSubmitQualifiedPoints later
        // receive it already ordered by lower limit.
        scoreGradeList.sort((a, b) -> BigDecimalUtil.compare(a.getScoreLowerLimit(), b.getScoreLowerLimit()));
        for (int i = 0; i < scoreGradeList.size(); i++) {
            ElsInspectionStandardScoreGrade scoreGrade = scoreGradeList.get(i);
            // 判断最大，最小值是否合法
            boolean validBool = BigDecimalUtil.bigThan(scoreGrade.getScoreLowerLimit(), scoreGrade.getScoreLimit());
            AssertI18nUtil.isTrue(validBool, I18nSiteInspectEnum.ITEM_SCORE_MIN_MAX_ILLEGAL, new String[]{scoreGrade.getScoreGrade()});
            // 已经是最后一条则退出
            if (i == scoreGradeList.size() - 1) {
                break;
            }
            // 验证下一级是否相等，验证覆盖是否完整
            validBool = !BigDecimalUtil.beEqualTo(scoreGrade.getScoreLimit(), scoreGradeList.get(i + 1).getScoreLowerLimit());
            AssertI18nUtil.isTrue(validBool, I18nSiteInspectEnum.ITEM_SCORE_COVER_ILLEGAL);
        }
        // 判断最低级别为0
        boolean validBool = !BigDecimalUtil.beEqualTo(scoreGradeList.get(0).getScoreLowerLimit(), "0");
        AssertI18nUtil.isTrue(validBool, I18nSiteInspectEnum.ITEM_SCORE_MIN_GRADE_ILLEGAL);
        // 验证最后一条包括到标准总分
        validBool = !BigDecimalUtil.beEqualTo(scoreGradeList.get(scoreGradeList.size() - 1).getScoreLimit(), standardFullMarks);
        AssertI18nUtil.isTrue(validBool, I18nSiteInspectEnum.ITEM_SCORE_MAX_GRADE_ILLEGAL);
    }

    private void submitItemDetail(String headId, String itemId, List<ElsInspectionStandardItemDetail> itemDetailList) {

        if (CollectionUtils.isEmpty(itemDetailList)) {
            return;
        }

        // Counts the details per option type. Collectors.groupingBy throws NullPointerException if
        // any option type is null.
        Map<String, Long> mapGroup = itemDetailList.stream()
                .collect(Collectors.groupingBy(
                        // 分类依据
                        ElsInspectionStandardItemDetail::getOptionType,
                        // 计算数量
                        Collectors.counting()
                ));
        for (Map.Entry<String, Long> map : mapGroup.entrySet()) {
            // An option type that appears more than once under the same item fails the check, and
            // the type is named in the message. For example, types A, B, A give a count of 2 for
            // A, which is rejected.
            AssertI18nUtil.isTrue(map.getValue() > 1, I18nSiteInspectEnum.ITEM_DETAIL_OPTION_TYPE_REPEAT, new String[] {map.getKey()});
        }
        // The request entities are changed in place, and setBaseEntity replaces any ids they came
        // with.
        itemDetailList.forEach(itemDetail -> {
            itemDetail.setHeadId(headId).setItemId(itemId);
            setBaseEntity(itemDetail);
        });
        itemDetailService.saveBatch(itemDetailList, BATCH_SIZE);
    }

    private void submitItem(String headId, List<ElsInspectionStandardItem> itemList) {
        // Unlike saveItem, the request objects themselves are saved. setBaseEntity must run before
        // item.getId(), so that the details receive the item's new id.
        itemList.forEach(item -> {
            item.setHeadId(headId);
            setBaseEntity(item);
            // 打分
            if (!"2".equals(item.getScoringType())) {
                submitItemDetail(headId, item.getId(), item.getItemDetailList());
            }

        });
        itemService.saveBatch(itemList, BATCH_SIZE);
    }

    private void submitItemWeight(String headId,  List<ElsInspectionStandardItemWeight> itemWeightList) {
        // Each weight is linked to the head and given new base fields, then saved as received.
        itemWeightList.forEach(itemWeight -> {
            itemWeight.setHeadId(headId);
            setBaseEntity(itemWeight);
        });
        itemWeightService.saveBatch(itemWeightList, BATCH_SIZE);
    }

    // 获取合格分数
    private String getSubmitQualifiedPoints(List<ElsInspectionStandardScoreGrade> scoreGradeVoList) {
        // Submit qualified points are the lower limit of the first grade with conclusion "0",
        // after sorting by lower limit. For example, lower limits 0 (conclusion "1"), 60
        // (conclusion "0") and 80 (conclusion "0") give "60". Returns null if no grade has
        // conclusion "0".
        scoreGradeVoList.sort((a, b) -> BigDecimalUtil.compare(a.getScoreLowerLimit(), b.getScoreLowerLimit()));
        for (ElsInspectionStandardScoreGrade grade : scoreGradeVoList) {
            if (!"0".equals(grade.getInspectionConclusion())) {
                continue;
            }
            return grade.getScoreLowerLimit();
        }
        return null;
    }

    private void submitScoreGrade(String headId,  List<ElsInspectionStandardScoreGrade> scoreGradeList) {
        // setBaseEntity runs before setHeadId here, but neither one changes what the other sets,
        // so the order does not matter.
        scoreGradeList.forEach(scoreGrade-> {
            setBaseEntity(scoreGrade);
            scoreGrade.setHeadId(headId);
        });
        scoreGradeService.saveBatch(scoreGradeList, BATCH_SIZE);
    }

    // 复制项目以及项目明细
    private void copyItem(String oldHeadId, String newHeadId) {
        // 复制项目
        List<ElsInspectionStandardItem> itemList = itemMapper.selectByMainId(oldHeadId);

        // An old head with no items copies nothing, including no details.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // 复制项目明细
        itemList.forEach(item -> {
            // Details are looked up by the old item id before that id is replaced. If the two
            // lines were swapped, the lookup would use the new id and copy no details.
            List<ElsInspectionStandardItemDetail> detailList = itemDetailMapper.selectByItemId(item.getId());
            item.setHeadId(newHeadId).setId(IdWorker.getIdStr());
            // 有项目明细则先保存项目的明细信息
            if (!CollectionUtils.isEmpty(detailList)) {
                // Copied rows do not go through setBaseEntity. They keep the tenant, creator and
                // times they were loaded with, and only the head id, item id and row id change.
                detailList.forEach(detail -> detail.setHeadId(newHeadId).setItemId(item.getId())
                        .setId(IdWorker.getIdStr()));
                itemDetailService.saveBatch(detailList, BATCH_SIZE);
            }

        });
        // The items are inserted after every detail batch, in the caller's transaction.
        itemService.saveBatch(itemList, BATCH_SIZE);
    }

    private void copyItemWeight(String oldHeadId, String newHeadId) {
        // Loaded weights are given the new head id and fresh row ids, then inserted as new rows.
        List<ElsInspectionStandardItemWeight> weightList = itemWeightMapper.selectByMainId(oldHeadId);
        if (CollectionUtils.isEmpty(weightList)) {
            return;
        }
        weightList.forEach(itemWeight ->
                itemWeight.setHeadId(newHeadId).setId(IdWorker.getIdStr()));
        itemWeightService.saveBatch(weightList, BATCH_SIZE);
    }

    private void copyScoreGrade(String oldHeadId, String newHeadId) {
        // Score grades are copied the same way as weights: new head id, new ids, other fields
        // unchanged.
        List<ElsInspectionStandardScoreGrade> list = scoreGradeMapper.selectByMainId(oldHeadId);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        list.forEach(scoreGrade ->
                scoreGrade.setHeadId(newHeadId).setId(IdWorker.getIdStr()));
        scoreGradeService.saveBatch(list, BATCH_SIZE);
    }

    /**
     * Only the exact string "1" counts as "publish audit: yes". A null or any other value gives
     * "no audit required".
     */
    private String getAudiStatus(String pubishAudit) {
        // 发布审核“否”保存：审核状态为无需审核
        // 发布审核“是”保存：审核状态为新建
        return "1".equals(pubishAudit) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
    }

    /**
     * A submit with publish audit "1" stays in status "0" (new). Any other value makes the
     * standard enabled (status "1") as soon as it is submitted.
     */
    private String getStatus(String pubishAudit) {
        // 发布审核“否”保存：启用 1
        // 发布审核“是”保存：新建 0
        return "1".equals(pubishAudit) ? "0" : "1";
    }

    /**
     * Saves a new draft. The uniqueness query runs only when both name and version are non-blank,
     * and the save is rejected if it counts any match. Status is always "0" whatever the publish
     * audit flag, while the audit status still follows that flag.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ElsInspectionStandardHeadSaveVO createNewRecord(ElsInspectionStandardHeadSaveVO headSaveVo) {

        // 验证唯一性
        boolean bool = StringUtils.isNotBlank(headSaveVo.getInspectionStandardName())
                && StringUtils.isNotBlank(headSaveVo.getVersionNumber())
                && baseMapper.onlyRecord(null, headSaveVo.getInspectionStandardName(), headSaveVo.getVersionNumber(), TenantContext.getTenant()) > 0;
        AssertI18nUtil.isTrue(bool, I18nSiteInspectEnum.INSPECTION_STANDARD_RECORD_NOT_ONLY);
        // 校验
        validStandardNumber(headSaveVo);

        ElsInspectionStandardHead elsInspectionStandardHead = new ElsInspectionStandardHead();
        BeanUtils.copyProperties(headSaveVo, elsInspectionStandardHead);
        // The chained arguments are evaluated after copyProperties, so getPubishAudit reads the
        // value copied from the request.
        elsInspectionStandardHead
                // 检验标准编号
                .setInspectionStandardNumber(this.getSerialNumber(headSaveVo))
                // 状态
                .setStatus("0")
                // 总分
                .setTotalScore(sumSaveTotalScore(headSaveVo.getItemList()))
                // 合格分数
                .setQualifiedPoints(getSaveQualifiedPoints(headSaveVo.getScoreGradeList()))
                // 审核状态
                .setResultAuditStatus(getAudiStatus(elsInspectionStandardHead.getPubishAudit()))
                // 数据版本
                .setDataVersion(0)
                // id
                .setId(IdWorker.getIdStr());
        // The head id, set as the last step of the chain, is the head id given to every child
        // saved below.
        baseMapper.insert(elsInspectionStandardHead);

        // The returned VO carries the new head id. Its child lists do not get the new child ids,
        // because the save helpers work on copies.
        headSaveVo.setId(elsInspectionStandardHead.getId());

        // 检验项目
        saveItem(elsInspectionStandardHead.getId(), headSaveVo.getItemList());

        // 检验分类权重
        saveItemWeight(elsInspectionStandardHead.getId(), headSaveVo.getItemWeightList());

        // 得分等级
        saveScoreGrade(elsInspectionStandardHead.getId(), headSaveVo.getScoreGradeList());

        return headSaveVo;
    }

    /**
     * Saves changes to a draft and replaces all its children. The uniqueness query receives this
     * record's id as its first argument.
     */
    @Override
    @Transactional(rollbackFor =  Exception.class)
    public void updateRecord(ElsInspectionStandardHeadSaveVO headSaveVo) {
        // 验证唯一性
        boolean bool = StringUtils.isNotBlank(headSaveVo.getInspectionStandardName())
                && StringUtils.isNotBlank(headSaveVo.getVersionNumber())
                && baseMapper.onlyRecord(headSaveVo.getId(), headSaveVo.getInspectionStandardName(), headSaveVo.getVersionNumber(), TenantContext.getTenant()) > 0;
        AssertI18nUtil.isTrue(bool, I18nSiteInspectEnum.INSPECTION_STANDARD_RECORD_NOT_ONLY);

        // 校验
        validStandardNumber(headSaveVo);

        // 查询保存记录data_version、状态status、审核状态result_audit_status
        ElsInspectionStandardHead head = baseMapper.selectById(headSaveVo.getId());
        // A missing record ends without an error and without changing anything, after only the
        // input checks have run.
        if (head == null) {
            return;
        }

        // 验证审核状态、记录状态
        AssertI18nUtil.isTrue(!"0".equals(head.getStatus()), I18nSiteInspectEnum.RECORD_NULL_NOT_NEW);
        // Together with the status check above, only a record in status "0" whose audit status is
        // blank, AUDIT_NEW, NO_AUDIT_REQUIRED or AUDIT_REJECT may be changed.
        AssertI18nUtil.isTrue(StringUtils.isNotBlank(head.getResultAuditStatus()) &&
                !AuditStatusEnum.AUDIT_NEW.getValue().equals(head.getResultAuditStatus()) &&
                !AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(head.getResultAuditStatus()) &&
                !AuditStatusEnum.AUDIT_REJECT.getValue().equals(head.getResultAuditStatus()), I18nSiteInspectEnum.RECORD_AUDI);

        // 先删除项目，以及其他信息
        this.delByHeadId(headSaveVo.getId());

        // 检验项目
        saveItem(headSaveVo.getId(), headSaveVo.getItemList());

        // 检验分类权重
        saveItemWeight(headSaveVo.getId(), headSaveVo.getItemWeightList());

        // 得分等级
        saveScoreGrade(headSaveVo.getId(), headSaveVo.getScoreGradeList());

        // headSaveVo赋值
        ElsInspectionStandardHead elsInspectionStandardHead = new ElsInspectionStandardHead();
        // The head is rebuilt from the request alone. Status, number and data version come from
        // the request, not from the loaded row.
        BeanUtils.copyProperties(headSaveVo, elsInspectionStandardHead);
        // Total score and qualified points are recalculated from the request lists, with the same
        // draft rules used at creation.
        elsInspectionStandardHead
                 // 审核状态
                .setResultAuditStatus(getAudiStatus(elsInspectionStandardHead.getPubishAudit()))
                // 总分
                .setTotalScore(sumSaveTotalScore(headSaveVo.getItemList()))
                // 合格分数
                .setQualifiedPoints(getSaveQualifiedPoints(headSaveVo.getScoreGradeList()));

        // An update count of zero fails the check, which rolls back the child replacement done
        // above.
        int count = baseMapper.updateById(elsInspectionStandardHead);

        // 判断是否更新成功
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * Submits a brand-new standard. The uniqueness query runs even when the name is blank, and the
     * blank-name check comes after it.
     */
    @Override
    @Transactional(rollbackFor =  Exception.class)
    public void submitRecordNoId(ElsInspectionStandardHeadSubmitVO headSubmitVO) {
        // 验证唯一性
        boolean bool = baseMapper.onlyRecord(null, headSubmitVO.getInspectionStandardName(), headSubmitVO.getVersionNumber(), TenantContext.getTenant()) > 0;
        AssertI18nUtil.isTrue(bool, I18nSiteInspectEnum.INSPECTION_STANDARD_RECORD_NOT_ONLY);

        // 标准名称
        AssertI18nUtil.isTrue(StringUtils.isBlank(headSubmitVO.getInspectionStandardName()), I18nSiteInspectEnum.INSPECTION_STANDARD_NAME_NOT_NULL);

        // Runs before validStandardNumber, so blank or non-numeric marks are rejected before their
        // length is checked.
        this.requiredValid(headSubmitVO);

        // 校验
        this.validStandardNumber(headSubmitVO);

        // 检验标准项目分类比例 100%
        validItemWeight(headSubmitVO.getItemWeightList());

        // 得分等级计算
        this.validScoreGrade(headSubmitVO.getStandardFullMarks(), headSubmitVO.getScoreGradeList());

        // 编号
        headSubmitVO
                // 检验标准编号
                .setInspectionStandardNumber(this.getSerialNumber(headSubmitVO))
                // 设置总分
                .setTotalScore(sumSubmitTotalScore(headSubmitVO.getItemList()))
                // 合格分数
                .setQualifiedPoints(this.getSubmitQualifiedPoints(headSubmitVO.getScoreGradeList()))
                // 状态
                .setStatus(this.getStatus(headSubmitVO.getPubishAudit()))
                // 审核状态
                .setResultAuditStatus(this.getAudiStatus(headSubmitVO.getPubishAudit()))
                // 数据版本
                .setDataVersion(0)
                // id
                .setId(IdWorker.getIdStr());
        // The submit VO itself is inserted as the head row. Its qualified points have been
        // replaced by the value derived from the grades, even though requiredValid checked the
        // value from the request.
        baseMapper.insert(headSubmitVO);

        this.delByHeadId(headSubmitVO.getId());

        //检验标准项目
        submitItem(headSubmitVO.getId(), headSubmitVO.getItemList());

        //检验分类标准
        submitItemWeight(headSubmitVO.getId(), headSubmitVO.getItemWeightList());

        // 得分等级
        submitScoreGrade(headSubmitVO.getId(), headSubmitVO.getScoreGradeList());
    }

    /**
     * Submits an existing draft. Every check runs before the children are deleted, so a rejected
     * submit leaves the stored data as it was.
     */
    @Override
    @Transactional(rollbackFor =  Exception.class)
    public void submitRecordWithId(ElsInspectionStandardHeadSubmitVO headSubmitVO) {

        // A blank id fails the check before any query runs.
        AssertI18nUtil.isTrue(StringUtils.isBlank(headSubmitVO.getId()), I18nBaseEnum.RECORD_ID_IS_NULL);
        // 验证唯一性
        boolean bool = baseMapper.onlyRecord(headSubmitVO.getId(), headSubmitVO.getInspectionStandardName(), headSubmitVO.getVersionNumber(), TenantContext.getTenant()) > 0;
        AssertI18nUtil.isTrue(bool, I18nSiteInspectEnum.INSPECTION_STANDARD_RECORD_NOT_ONLY);

        // 标准名称
        AssertI18nUtil.isTrue(StringUtils.isBlank(headSubmitVO.getInspectionStandardName()), I18nSiteInspectEnum.INSPECTION_STANDARD_NAME_NOT_NULL);

        this.requiredValid(headSubmitVO);

        // 校验
        this.validStandardNumber(headSubmitVO);

        //根据id查询保存记录状态
        ElsInspectionStandardHead head = baseMapper.selectById(headSubmitVO.getId());
        // A missing record ends without an error, just as in updateRecord.
        if (head == null) {
            return;
        }
        // 验证审核状态、记录状态
        AssertI18nUtil.isTrue(!"0".equals(head.getStatus()), I18nSiteInspectEnum.RECORD_NULL_NOT_NEW);
        // Same editable-state rule as updateRecord: status "0", and an audit status that is blank,
        // new, no audit required or rejected.
        AssertI18nUtil.isTrue(StringUtils.isNotBlank(head.getResultAuditStatus()) &&
                !AuditStatusEnum.AUDIT_NEW.getValue().equals(head.getResultAuditStatus()) &&
                !AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(head.getResultAuditStatus()) &&
                !AuditStatusEnum.AUDIT_REJECT.getValue().equals(head.getResultAuditStatus()), I18nSiteInspectEnum.RECORD_AUDI);

        // 检验标准项目分类比例 100%
        validItemWeight(headSubmitVO.getItemWeightList());
        // 验证得分等级
        validScoreGrade(headSubmitVO.getStandardFullMarks(), headSubmitVO.getScoreGradeList());

        // 先删除项目，以及其他信息
        this.delByHeadId(headSubmitVO.getId());

        //检验标准项目
        submitItem(headSubmitVO.getId(), headSubmitVO.getItemList());

        //检验分类标准
        submitItemWeight(headSubmitVO.getId(), headSubmitVO.getItemWeightList());

        // 得分等级
        submitScoreGrade(headSubmitVO.getId(), headSubmitVO.getScoreGradeList());

        // The standard number is not regenerated here. Status and audit status now follow the
        // publish audit flag, so a submit can move the record to enabled.
        headSubmitVO
                // 设置总分
                .setTotalScore(sumSubmitTotalScore(headSubmitVO.getItemList()))
                // 合格分数
                .setQualifiedPoints(this.getSubmitQualifiedPoints(headSubmitVO.getScoreGradeList()))
                // 状态
                .setStatus(this.getStatus(headSubmitVO.getPubishAudit()))
                // 审核状态
                .setResultAuditStatus(this.getAudiStatus(headSubmitVO.getPubishAudit()));

        // The VO carries the request's data version into updateById. A zero update count fails the
        // check and rolls back the child replacement.
        int count = baseMapper.updateById(headSubmitVO);

        // 判断是否更新成功
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * Deletes a standard and all its children.
     */
    @Override
    @Transactional(rollbackFor =  Exception.class)
    public void delMain(String id) {

        // Counts records with this id in status "0". A result of zero fails the check, so only new
        // records can be deleted.
        int recordNum = baseMapper.countByIdAndStatus(id, "0");

        // 验证记录是否为新建
        AssertI18nUtil.isTrue(recordNum <= 0, I18nSiteInspectEnum.RECORD_NULL_NOT_NEW);

        // The head and all four child tables are deleted in one transaction.
        baseMapper.deleteById(id);
        this.delByHeadId(id);
    }

    /**
     * Moves a disabled record (status "2") to enabled (status "1"). A missing record also fails
     * the check, because the condition is true when the head is null.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void enable(String id) {
        ElsInspectionStandardHead head = baseMapper.selectById(id);
        boolean bool = head == null || !"2".equals(head.getStatus());
        // 验证记录状态是否为禁用
        AssertI18nUtil.isTrue(bool, I18nSiteInspectEnum.RECORD_NULL_NOT_DISABLE);

        if (head == null) {
            return;
        }
        head.setStatus("1");
        int count = baseMapper.updateById(head);

        // 判断是否更新成功
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * Moves an enabled record (status "1") to disabled (status "2"). A missing record fails the
     * check in the same way as in enable.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void disable(String id) {
        ElsInspectionStandardHead head = baseMapper.selectById(id);
        boolean bool = head == null || !"1".equals(head.getStatus());

        // 验证记录状态是否为启用
        AssertI18nUtil.isTrue(bool, I18nSiteInspectEnum.RECORD_NULL_NOT_ENABLE);

        if (head == null) {
            return;
        }
        head.setStatus("2");
        int count = baseMapper.updateById(head);

        // 判断是否更新成功
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * Copies a standard as a new draft together with all its children. The source is found by this
     * id.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void copyInspectionStandard(String id) {

        // 查询数据
        ElsInspectionStandardHead head = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(head == null, I18nBaseEnum.RECORD_IS_NULL);

        // 生成新编码
        String serialNumber = baseRpcService.getNextCode("inspectionStandardNumber", head);
        // The loaded entity is reused as the new row, so fields not reset here, such as tenant and
        // creation time, carry over. For example, name "A" with a new number "N1" becomes "A-N1".
        head
                // 状态
                .setStatus("0")
                // 单号
                .setInspectionStandardNumber(serialNumber)
                // 名称
                .setInspectionStandardName(head.getInspectionStandardName() + "-" + serialNumber)
                // 审核状态
                .setResultAuditStatus(null)
                // 审核流
                .setResultFlowId(null)
                // 数据版本号为0
                .setDataVersion(0)
                // 创建人Id
                .setCreateById(SysUtil.getLoginUser().getId())
                // 修改人Id
                .setUpdateById(SysUtil.getLoginUser().getId())
                // 新id
                .setId(IdWorker.getIdStr());
        // The new head is inserted before the children. The copy helpers then read the children
        // from the old id and write them under the new head's id.
        baseMapper.insert(head);

        // 复制项目
        copyItem(id, head.getId());

        // 复制分类权重分数标准
        copyItemWeight(id, head.getId());

        // 复制得分等级
        copyScoreGrade(id, head.getId());
    }

    /**
     * Loads one standard for display. A missing record fails the check, and the children are
     * filled in from the mappers.
     */
    @Override
    @Transactional(readOnly = true, rollbackFor =  Exception.class)
    public ElsInspectionStandardHeadSubmitVO getById(String id) {
        ElsInspectionStandardHeadSubmitVO submitVO = new ElsInspectionStandardHeadSubmitVO();
        ElsInspectionStandardHead head = baseMapper.selectById(id);
        // 验证记录是否存在
        AssertI18nUtil.isTrue(head == null, I18nBaseEnum.RECORD_IS_NULL);
        // The head's fields are copied into a submit VO, which then also holds the three child
        // lists.
        BeanUtils.copyProperties(head, submitVO);
        // 先查询项目
        List<ElsInspectionStandardItem> itemList = itemMapper.selectByMainId(id);

        // 填充项目明细
        if (!CollectionUtils.isEmpty(itemList)) {
            // Runs one detail query per item. An item without details gets whatever selectByItemId
            // returns for it.
            itemList.forEach(item -> {
                List<ElsInspectionStandardItemDetail> itemDetailList = itemDetailMapper.selectByItemId(item.getId());
                item.setItemDetailList(itemDetailList);
            });
        }
        submitVO.setItemList(itemList);
        // 再查分类占比
        submitVO.setItemWeightList(itemWeightMapper.selectByMainId(id));

        // 再查得分等级
        submitVO.setScoreGradeList(scoreGradeMapper.selectByMainId(id));

        return submitVO;
    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public List<ElsInspectionStandardItemDetail> selectWithoutElsAccountByItemId(String itemId) {
        // Delegates directly to the detail mapper, with no checks.
        return itemDetailMapper.selectWithoutElsAccountByItemId(itemId);
    }

    /**
     * 校验标准总分、合格分数的整数位长度
     * @param standardHead
     */
    private void validStandardNumber(ElsInspectionStandardHead standardHead) {

        // If either value is null the check is skipped. Blank or non-numeric values are handled by
        // requiredValid on the submit paths.
        if (Objects.isNull(standardHead.getStandardFullMarks()) || Objects.isNull(standardHead.getQualifiedPoints())) {
            return;
        }

        // Only the part before the first dot is measured. A leading "+" counts toward the length.
        String standDardFullMarks = standardHead.getStandardFullMarks().contains(".") ?
                standardHead.getStandardFullMarks().split("\\.")[0] : standardHead.getStandardFullMarks();
        String quanlifiedPoints = standardHead.getQualifiedPoints().contains(".") ?
                standardHead.getQualifiedPoints().split("\\.")[0] : standardHead.getQualifiedPoints();

        // The limit is 12 integer characters. For example, "1234567890123.5" has the integer part
        // "1234567890123", which is 13 characters long and fails. The message argument is 12-1
        // joined with "", which gives "11".
        Integer MAX_SIZE = 12;
        AssertI18nUtil.isTrue(standDardFullMarks.length() > MAX_SIZE,
                I18nSiteInspectEnum.STANDARD_FULL_MARKS_MAX_LIMIT, new String[] { MAX_SIZE - 1 + ""});
        AssertI18nUtil.isTrue(quanlifiedPoints.length() > MAX_SIZE,
                I18nSiteInspectEnum.STANDARD_FULL_MARKS_MAX_LIMIT, new String[] { MAX_SIZE - 1 + ""});
    }


    /**
     * 必填校验
     */
    private void requiredValid(ElsInspectionStandardHead standardHead) {

        // The blank checks come first, so matches is never called on a null value.
        AssertI18nUtil.isTrue(StringUtils.isBlank(standardHead.getStandardFullMarks()), I18nSiteInspectEnum.STANDARD_FULL_MARKS_NOT_NULL);
        AssertI18nUtil.isTrue(StringUtils.isBlank(standardHead.getQualifiedPoints()), I18nSiteInspectEnum.QUALIFIED_POINTS_NOT_NULL);
        // Accepts "85", "+85" and "85.5", and rejects "85.", ".5", "-1" and "1e3".
        AssertI18nUtil.isTrue(!standardHead.getStandardFullMarks().matches("^[+]?\\d+(\\.\\d+)?$"), I18nSiteInspectEnum.STANDARD_FULL_MARKS_ILLEGAL);
        AssertI18nUtil.isTrue(!standardHead.getQualifiedPoints().matches("^[+]?\\d+(\\.\\d+)?$"), I18nSiteInspectEnum.QUALIFIED_POINTS_ILLEGAL);
    }

}
