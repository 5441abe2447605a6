/*
 * Manages site inspection standards as a head record plus four child tables (items, per-item
 * details, item weights and score grades), inside Spring transactions that roll back on any
 * exception. Draft saves (createNewRecord, updateRecord) copy incoming VOs into new entities with
 * light checks. Submits (submitRecordNoId, submitRecordWithId) run full checks on marks, weights
 * and grade ranges and then store the request's own entities. Updates never patch children: they
 * delete every child row for the head id and reinsert them from the request. Each inserted child
 * gets a fresh id, tenant and audit fields from the logged-in Shiro user, and an item must get its
 * id before its details are built, because the details point at it. The stored status and audit
 * status decide which edits are allowed, and enable, disable, delete and copy act on a stored head
 * by id.
 */
package com.selbelor.modules.siteInspection.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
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

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 现场检验标准主表
 * @Description: 现场检验标准主表
 */
@Service
public class ElsInspectionStandardHeadServiceImpl extends BaseServiceImpl<ElsInspectionStandardHeadMapper, ElsInspectionStandardHead> implements ElsInspectionStandardHeadService {
    //分批保存数量
    private static final int BATCH_SIZE = 2000;

    /**
     * The mappers serve the per-head deletes and selects, while the four services below are used
     * only for their saveBatch inserts.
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

    //获取流水号
    private String getSerialNumber(Object businessObj){
        // Draws the next code from the remote numbering service under the rule key
        // inspectionStandardNumber, handing over the whole head or VO it is given.
        return baseRpcService.getNextCode("inspectionStandardNumber",businessObj);
    }

    //删除主子表数据
    private void delByHeadId(String headId){
        // A blank id is a no-op, so no delete runs without a head key. Only child rows are removed
        // here; delMain deletes the head row itself separately.
        if(StrUtil.isBlank(headId)){
            return;
        }

        //1.删除基本信息
        itemMapper.deleteByMainId(headId);
        //2.删除明细
        itemDetailMapper.deleteByMainId(headId);
        //3.删除评判指标
        itemWeightMapper.deleteByMainId(headId);
        //4.删除得分等级
        scoreGradeMapper.deleteByMainId(headId);
    }

    //设置基础字段
    private void setBaseEntity(BaseEntity baseEntity){
        //当前时间
        Date now = new Date();
        //当前用户
        LoginUserDTO sysUser = (LoginUserDTO) SecurityUtils.getSubject().getPrincipal();

        // Overwrites the tenant, every audit field and the id, so any id copied in from the
        // request is discarded. The caller must be logged in with a LoginUserDTO principal,
        // otherwise the cast or the getSubAccount call fails.
        baseEntity.setElsAccount(TenantContext.getTenant());
        baseEntity.setCreateTime(now);
        baseEntity.setUpdateTime(now);
        baseEntity.setCreateBy(sysUser.getSubAccount());
        baseEntity.setUpdateBy(sysUser.getSubAccount());
        baseEntity.setDeleted(CommonConstant.DEL_FLAG_0);
        // IdWorker gives a fresh snowflake id, and callers such as saveItem read it right
        // afterwards to link child rows, so this must run before those links are made.
        baseEntity.setId(IdWorker.getIdStr());
    }

    //保存item明细
    private void saveItemDetail(String headId,String itemId,List<ElsInspectionStandardItemDetail> itemDetailVoList){
        // Empty or null lists save nothing. Each VO is copied into a new entity, so the request's
        // own objects keep their original ids.
        if(CollectionUtils.isEmpty(itemDetailVoList)){
            return;
        }
        //1.构建数据
        List<ElsInspectionStandardItemDetail> itemDetailList =
                itemDetailVoList.stream().map(vo -> {
                    ElsInspectionStandardItemDetail itemDetail = new ElsInspectionStandardItemDetail();
                    BeanUtils.copyProperties(vo,itemDetail);
                    itemDetail.setHeadId(headId);
                    itemDetail.setItemId(itemId);
                    setBaseEntity(itemDetail);
                    return itemDetail;
                }).collect(Collectors.toList());
        //2.保存
        itemDetailService.saveBatch(itemDetailList,BATCH_SIZE);
    }

    //保存item
    private void saveItem(String headId, List<ElsInspectionStandardItem> itemVoList){
        if(CollectionUtils.isEmpty(itemVoList)){
            return;
        }
        //1.封装数据
        List<ElsInspectionStandardItem> itemList = itemVoList.stream().map(itemVo -> {
            ElsInspectionStandardItem elsInspectionStandardItem = new ElsInspectionStandardItem();
            BeanUtils.copyProperties(itemVo,elsInspectionStandardItem);
            elsInspectionStandardItem.setHeadId(headId);
            setBaseEntity(elsInspectionStandardItem);
            // Items whose scoringType is "2" keep no detail rows. For any other type, null
            // included, the details are saved with this item's freshly generated id, which is why
            // setBaseEntity runs first. Details are therefore written before their items, inside
            // the caller's transaction.
            if(!"2".equals(itemVo.getScoringType())){
                saveItemDetail(headId,elsInspectionStandardItem.getId(),itemVo.getItemDetailList());

            }
            return elsInspectionStandardItem;
        }).collect(Collectors.toList());
        //2.保存
        itemService.saveBatch(itemList,BATCH_SIZE);
    }


    //保存item weight
    private void saveItemWeight(String headId,List<ElsInspectionStandardItemWeight> itemWeightVoList){
        if(CollectionUtils.isEmpty(itemWeightVoList)){
            return;
        }
        //1.构建数据
        List<ElsInspectionStandardItemWeight> itemWeightList =
                itemWeightVoList.stream().map(vo -> {
            ElsInspectionStandardItemWeight itemWeight = new ElsInspectionStandardItemWeight();
            BeanUtils.copyProperties(vo,itemWeight);
            itemWeight.setHeadId(headId);
            setBaseEntity(itemWeight);
            return itemWeight;
        }).collect(Collectors.toList());

        //2.保存
        itemWeightService.saveBatch(itemWeightList,BATCH_SIZE);
    }

    //保存获取合格点数
    private String getSaveQualifiedPoints(List<ElsInspectionStandardScoreGrade> scoreGradeVoList){
        // Returns the smallest scoreLowerLimit among grades that have a non-blank lower limit and
        // inspectionConclusion "0", or an empty string when the list is empty or none qualify. For
        // example, lower limits 80 and 60 with conclusion "0" plus 0 with conclusion "1" give
        // "60".
        if(CollectionUtils.isEmpty(scoreGradeVoList)){
            return "";
        }
        // The filter produces a new list, so the sort below leaves the caller's list order
        // untouched.
        scoreGradeVoList = scoreGradeVoList
                .stream()
                .filter(scoreGradeVo -> StrUtil.isNotBlank(scoreGradeVo.getScoreLowerLimit()) &&
                        "0".equals(scoreGradeVo.getInspectionConclusion()))
                .collect(Collectors.toList());
        if(CollectionUtils.isEmpty(scoreGradeVoList)){
            return "";
        }
        scoreGradeVoList.sort((a,b) -> BigDecimalUtil.compare(a.getScoreLowerLimit(),b.getScoreLowerLimit()));
        return scoreGradeVoList.get(0).getScoreLowerLimit();
    }

    //保存得分等级
    private void saveScoreGrade(String headId, List<ElsInspectionStandardScoreGrade> scoreGradeVoList){
        if(CollectionUtils.isEmpty(scoreGradeVoList)){
            return;
        }
        //1.构建数据
        List<ElsInspectionStandardScoreGrade> scoreGradeList =
                scoreGradeVoList.stream().map(vo -> {
            ElsInspectionStandardScoreGrade scoreGrade = new ElsInspectionStandardScoreGrade();
            BeanUtils.copyProperties(vo,scoreGrade);
            setBaseEntity(scoreGrade);
            scoreGrade.setHeadId(headId);

            // Only null limits are replaced by "0"; a blank string is stored as it is. Draft saves
            // run no range checks, which run only on submit.
            if(Objects.isNull(scoreGrade.getScoreLimit())){
                scoreGrade.setScoreLimit(BigDecimal.ZERO.toString());
            }

            if(Objects.isNull(scoreGrade.getScoreLowerLimit())){
                scoreGrade.setScoreLowerLimit(BigDecimal.ZERO.toString());
            }

            return scoreGrade;
        }).collect(Collectors.toList());

        //2.保存
        scoreGradeService.saveBatch(scoreGradeList,BATCH_SIZE);
    }

    //计算保存总分
    private String sumSaveTotalScore(List<ElsInspectionStandardItem> itemVoList){
        // Returns null for an empty or null list, but "0" when items exist and none has a mark.
        // Blank fullMark values are skipped, and any non-numeric mark throws NumberFormatException
        // from the BigDecimal constructor. Example: marks "10", "" and "15.5" sum to "25.5".
        if(CollectionUtils.isEmpty(itemVoList)){
            return null;
        }
        BigDecimal totalScore = itemVoList
                .stream()
                .filter(item -> StrUtil.isNotBlank(item.getFullMark()))
                .map(item -> new BigDecimal(item.getFullMark()))
                .reduce(BigDecimal.ZERO,(a,b) -> a.add(b));

        return totalScore.toString();
    }

    //计算提交总分
    private String sumSubmitTotalScore(List<ElsInspectionStandardItem> itemList){
        // Unlike the save variant, the list must be non-null and every item must carry a numeric
        // fullMark, since a blank or null mark makes the BigDecimal constructor throw. An empty
        // list yields "0".
        BigDecimal totalScore = itemList.stream().map(item -> new BigDecimal(item.getFullMark())).reduce(BigDecimal.ZERO, BigDecimal::add);
        return totalScore.toString();
    }

    //验证item权重
    private void validItemWeight(List<ElsInspectionStandardItemWeight> itemWeightList){
        // Sums classifyWeight over all weight rows and hands the total to
        // BigDecimalUtil.equalOneHundred; the submit is rejected unless that check accepts it. For
        // example, weights 30 and 70 total 100. The list must be non-null and every weight must
        // parse as a number.
        BigDecimal totalWeight = itemWeightList.stream().map(item -> new BigDecimal(item.getClassifyWeight())).reduce(BigDecimal.ZERO, BigDecimal::add);
        AssertI18nUtil.isTrue(!BigDecimalUtil.equalOneHundred(totalWeight), I18nSiteInspectEnum.ITEM_WEIGHT_EQUAL_ONE_HUNDRED);
    }

    //验证分数等级
    private void validScoreGrade(String standardFullMarks,List<ElsInspectionStandardScoreGrade> scoreGradeList){
        // Both limits must be present on every grade before any comparison, otherwise a translated
        // ELSBootException is thrown at once.
        for(ElsInspectionStandardScoreGrade scoreGrade : scoreGradeList){
            if(StrUtil.isBlank(scoreGrade.getScoreLimit()) || StrUtil.isBlank(scoreGrade.getScoreLowerLimit())){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_jzEtzWXWzWIWxOLV_97dd5a9e","得分等级分数上限、分数下限不能为空！"));
            }
        }
        // Sorts the caller's list in place by ascending lower limit, so the checks below walk the
        // grades from lowest to highest and the later insert keeps this order.
        scoreGradeList.sort((a,b)-> BigDecimalUtil.compare(a.getScoreLowerLimit(),b.getScoreLowerLimit()));

        for(int i = 0 ; i < scoreGradeList.size() ; i++){
            ElsInspectionStandardScoreGrade scoreGrade = scoreGradeList.get(i);
            //验证 分数上限 > 分数下限
            boolean validBool = BigDecimalUtil.bigThan(scoreGrade.getScoreLowerLimit(), scoreGrade.getScoreLimit());
            // Each grade's lower limit is compared with its own upper limit through bigThan, and
            // the result is the rejection condition; the message names the grade.
            AssertI18nUtil.isTrue(validBool,I18nSiteInspectEnum.ITEM_SCORE_MIN_MAX_ILLEGAL,new String[]{scoreGrade.getScoreGrade()});
            // The last grade has no successor, so the loop stops before reading i + 1.
            if(i == (scoreGradeList.size()-1)){
                break;
            }
            //本等级分数上限须等于下一等级分数下限
            validBool = !BigDecimalUtil.beEqualTo(scoreGrade.getScoreLimit(), scoreGradeList.get(i+1).getScoreLowerLimit());
            // Neighbouring grades must meet exactly, with one grade's upper limit equal to the
            // next grade's lower limit. With full marks 100, the grades 0–60, 60–80 and 80–100
            // pass, while 0–60 followed by 70–100 leaves a gap and is rejected.
            AssertI18nUtil.isTrue(validBool, I18nSiteInspectEnum.ITEM_SCORE_COVER_ILLEGAL);
        }

        //最低等级分数下限 0
        boolean  validBool = !BigDecimalUtil.beEqualTo(scoreGradeList.get(0).getScoreLowerLimit() ,"0");
        // After sorting, the first grade's lower limit must equal 0 and the last grade's upper
        // limit must equal the standard full marks. An empty list reaches get(0) and throws
        // IndexOutOfBoundsException.
        AssertI18nUtil.isTrue(validBool,I18nSiteInspectEnum.ITEM_SCORE_MIN_GRADE_ILLEGAL);
        //最高等级分数上限 = 标准满分
        validBool =  !BigDecimalUtil.beEqualTo(scoreGradeList.get(scoreGradeList.size() - 1).getScoreLimit(), standardFullMarks);
        AssertI18nUtil.isTrue(validBool,I18nSiteInspectEnum.ITEM_SCORE_MAX_GRADE_ILLEGAL);
    }

    //提交item明细
    private void submitItemDetail(String headId,String itemId,List<ElsInspectionStandardItemDetail> itemDetailList){
        if(CollectionUtils.isEmpty(itemDetailList)){
            return;
        }

        //评分项组可选类型不能重复 	 itemDetailList
        Map<String,Long> mapGroup = itemDetailList.stream().collect(Collectors.groupingBy(ElsInspectionStandardItemDetail::getOptionType, Collectors.counting()));
        // Groups the details by optionType and rejects the item if any type occurs more than once,
        // naming that type; types A, B, A give A → 2 and fail. Collectors.groupingBy throws
        // NullPointerException when an optionType is null.
        for(Map.Entry<String, Long> map : mapGroup.entrySet()){
            AssertI18nUtil.isTrue(map.getValue().longValue() > 1, I18nSiteInspectEnum.ITEM_DETAIL_OPTION_TYPE_REPEAT,new String[]{map.getKey()});
        }
        // Unlike the save path, these are the request's own detail objects, changed in place and
        // given new ids before the batch insert.
        itemDetailList.forEach(itemDetail -> {
            itemDetail.setHeadId(headId);
            itemDetail.setItemId(itemId);
            setBaseEntity(itemDetail);
        });
        //2.保存
        itemDetailService.saveBatch(itemDetailList,BATCH_SIZE);
    }

    //提交item
    private void submitItem(String headId,List<ElsInspectionStandardItem> itemList){
        // setBaseEntity gives each item its new id before submitItemDetail runs, so the details
        // point at the id the item is inserted with. Items with scoringType "2" store no details.
        itemList.forEach(item -> {
            item.setHeadId(headId);
            setBaseEntity(item);
            if(!"2".equals(item.getScoringType())){
                submitItemDetail(headId,item.getId(),item.getItemDetailList());
            }
        });
        //2.保存
        itemService.saveBatch(itemList,BATCH_SIZE);
    }

    //提交item weight
    private void submitItemWeight(String headId, List<ElsInspectionStandardItemWeight> itemWeightList){
        // Expects a non-null list, which validItemWeight has already summed on every submit path.
        itemWeightList.forEach(itemWeight -> {
            itemWeight.setHeadId(headId);
            setBaseEntity(itemWeight);
        });
        itemWeightService.saveBatch(itemWeightList,BATCH_SIZE);
    }

    //提交获取合格点数
    private String getSubmitQualifiedPoints(List<ElsInspectionStandardScoreGrade> scoreGradeVoList){
        // Sorts the caller's list in place by lower limit and returns the lower limit of the first
        // grade with inspectionConclusion "0", which is the smallest such limit. It returns null,
        // not the empty string the save variant gives, when no grade has that conclusion. Example:
        // 0 ("1"), 60 ("0"), 80 ("0") gives "60".
        scoreGradeVoList.sort((a,b) -> BigDecimalUtil.compare(a.getScoreLowerLimit(),b.getScoreLowerLimit()));
        for (ElsInspectionStandardScoreGrade grade : scoreGradeVoList) {
            if(!"0".equals(grade.getInspectionConclusion())){
                continue;
            }
            return grade.getScoreLowerLimit();
        }
        return null;
    }

    //提交得分等级
    private void submitScoreGrade(String headId, List<ElsInspectionStandardScoreGrade> scoreGradeList){
        // No defaults are filled in here, because validScoreGrade has already required both limits
        // to be non-blank.
        scoreGradeList.forEach(scoreGrade -> {
            setBaseEntity(scoreGrade);
            scoreGrade.setHeadId(headId);
        });
        scoreGradeService.saveBatch(scoreGradeList,BATCH_SIZE);
    }

    //复制item
    private void copyItem(String oldHeadId,String newHeadId){
        // Rows are loaded by the source head id and inserted again as new rows. Only ids and links
        // change here: this method does not reset tenant, creator or timestamps.
        List<ElsInspectionStandardItem> itemList = itemMapper.selectByMainId(oldHeadId);
        if(CollectionUtils.isEmpty(itemList)){
            return;
        }

        itemList.forEach(item -> {
            // The details must be read with the old item id before it is replaced on the next
            // lines; each detail is then relinked to the new item id.
            List<ElsInspectionStandardItemDetail> detailList = itemDetailMapper.selectByItemId(item.getId());
            item.setHeadId(newHeadId);
            item.setId(IdWorker.getIdStr());

            if(!CollectionUtils.isEmpty(detailList)){
                detailList.forEach(detail -> {
                    detail.setHeadId(newHeadId);
                    detail.setItemId(item.getId());
                    detail.setId(IdWorker.getIdStr());
                });
                itemDetailService.saveBatch(detailList,BATCH_SIZE);
            }
        });

        // Items are inserted after all their details, in the same order as the save path.
        itemService.saveBatch(itemList,BATCH_SIZE);
    }

    //复制item weight
    private void copyItemWeight(String oldHeadId,String newHeadId){
        List<ElsInspectionStandardItemWeight> weightList = itemWeightMapper.selectByMainId(oldHeadId);
        if(CollectionUtils.isEmpty(weightList)){
            return;
        }
        // Only the head id and the row id change; every other column is copied as loaded.
        weightList.forEach(itemWeight -> {
            itemWeight.setHeadId(newHeadId);
            itemWeight.setId(IdWorker.getIdStr());
        });

        itemWeightService.saveBatch(weightList,BATCH_SIZE);
    }

    //复制得分等级
    private void copyScoreGrade(String oldHeadId,String newHeadId){
        List<ElsInspectionStandardScoreGrade> list = scoreGradeMapper.selectByMainId(oldHeadId);
        if(CollectionUtils.isEmpty(list)){
            return;
        }

        // As with weights, each grade keeps its limits and conclusion and gets only a new id and
        // the new head id.
        list.forEach(scoreGrade -> {
            scoreGrade.setHeadId(newHeadId);
            scoreGrade.setId(IdWorker.getIdStr());
        });
        scoreGradeService.saveBatch(list,BATCH_SIZE);
    }

    //发布审核
    private String getAudiStatus(String pubishAudit){
        // A pubishAudit value of "1" starts a new audit; anything else, null included, marks the
        // record as needing no audit.
        return "1".equals(pubishAudit) ?
                AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
    }

    //发布审核
    private String getStatus(String pubishAudit){
        // Pairs with getAudiStatus. Records sent for audit stay at status "0", the status that
        // edits and deletes require, while records without an audit go straight to "1", the value
        // enable writes.
        return "1".equals(pubishAudit) ?
                "0" : "1";
    }


    /**
     * 新建保存
     * @param headSaveVo
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ElsInspectionStandardHeadSaveVO createNewRecord(ElsInspectionStandardHeadSaveVO headSaveVo) {
        //校验重复
        boolean bool = StrUtil.isNotBlank(headSaveVo.getInspectionStandardName())
                && StrUtil.isNotBlank(headSaveVo.getVersionNumber()) &&
                baseMapper.onlyRecord(null,headSaveVo.getInspectionStandardName(),headSaveVo.getVersionNumber(),TenantContext.getTenant()) > 0;
        // The duplicate lookup runs only when both name and version are non-blank. onlyRecord gets
        // a null id, so any record of this tenant with the same name and version counts, and a
        // count above zero is rejected.
        AssertI18nUtil.isTrue(bool,I18nSiteInspectEnum.INSPECTION_STANDARD_RECORD_NOT_ONLY);

        // Checks only the submitted full marks and qualified points for length; a draft with
        // either value null skips the check.
        validStandardNumber(headSaveVo);

        ElsInspectionStandardHead elsInspectionStandardHead = new ElsInspectionStandardHead();
        BeanUtils.copyProperties(headSaveVo,elsInspectionStandardHead);
        // Any number, status, total or id copied from the request is overwritten. The qualified
        // points become the lowest lower limit among conclusion "0" grades, not the value the user
        // sent.
        elsInspectionStandardHead.setInspectionStandardNumber(getSerialNumber(headSaveVo));
        elsInspectionStandardHead.setStatus("0");
        elsInspectionStandardHead.setTotalScore(sumSaveTotalScore(headSaveVo.getItemList()));
        elsInspectionStandardHead.setQualifiedPoints(getSaveQualifiedPoints(headSaveVo.getScoreGradeList()));
        elsInspectionStandardHead.setResultAuditStatus(getAudiStatus(elsInspectionStandardHead.getPubishAudit()));
        elsInspectionStandardHead.setDataVersion(0);
        elsInspectionStandardHead.setId(IdWorker.getIdStr());

        // The head is inserted before its children, which all share the new id; a failure
        // afterwards rolls the whole set back.
        baseMapper.insert(elsInspectionStandardHead);
        // The generated id is written back onto the request object, which is returned so the
        // caller learns the new key.
        headSaveVo.setId(elsInspectionStandardHead.getId());
        //参评指标信息明细信息
        saveItem(elsInspectionStandardHead.getId(),headSaveVo.getItemList());
        //附加评判规则权重信息
        saveItemWeight(elsInspectionStandardHead.getId(),headSaveVo.getItemWeightList());
        //得分等级信息
        saveScoreGrade(elsInspectionStandardHead.getId(),headSaveVo.getScoreGradeList());

        return headSaveVo;
    }

    /**
     * 修改保存
     * @param headSaveVo
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateRecord(ElsInspectionStandardHeadSaveVO headSaveVo) {
        //校验重复
        boolean bool = StrUtil.isNotBlank(headSaveVo.getInspectionStandardName())
                && StrUtil.isNotBlank(headSaveVo.getVersionNumber()) &&
                baseMapper.onlyRecord(headSaveVo.getId(),headSaveVo.getInspectionStandardName(),headSaveVo.getVersionNumber(),TenantContext.getTenant()) > 0;
        // Same duplicate check as on create, except that the record's own id is passed to
        // onlyRecord along with name, version and tenant.
        AssertI18nUtil.isTrue(bool,I18nSiteInspectEnum.INSPECTION_STANDARD_RECORD_NOT_ONLY);

        validStandardNumber(headSaveVo);

        ElsInspectionStandardHead head = baseMapper.selectById(headSaveVo.getId());
        // A missing head returns silently without saving anything, after the duplicate and length
        // checks have already run.
        if(head == null){
            return;
        }
        //非新建状态不允许修改
        AssertI18nUtil.isTrue(!"0".equals(head.getStatus()), I18nSiteInspectEnum.RECORD_NULL_NOT_NEW);
        //待审核、审核通过不允许修改
        AssertI18nUtil.isTrue(
                StrUtil.isNotBlank(head.getResultAuditStatus()) &&
                        !AuditStatusEnum.AUDIT_NEW.getValue().equals(head.getResultAuditStatus()) &&
                        !AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(head.getResultAuditStatus()) &&
                        !AuditStatusEnum.AUDIT_REJECT.getValue().equals(head.getResultAuditStatus()),
                I18nSiteInspectEnum.RECORD_AUDI);
        //删除基本信息、明细、评判指标、得分等级
        delByHeadId(headSaveVo.getId());

        //参评指标信息明细信息
        saveItem(headSaveVo.getId(),headSaveVo.getItemList());
        //附加评判规则权重信息
        saveItemWeight(headSaveVo.getId(),headSaveVo.getItemWeightList());
        //得分等级信息
        saveScoreGrade(headSaveVo.getId(),headSaveVo.getScoreGradeList());

        // By this point every child table has been cleared and refilled from the request, so a
        // list left out of the request leaves that table empty for this head. The head row is then
        // rebuilt from the request, with the audit status, total score and qualified points
        // recomputed.
        ElsInspectionStandardHead elsInspectionStandardHead = new ElsInspectionStandardHead();
        BeanUtils.copyProperties(headSaveVo,elsInspectionStandardHead);
        elsInspectionStandardHead.setResultAuditStatus(getAudiStatus(elsInspectionStandardHead.getPubishAudit()));
        elsInspectionStandardHead.setTotalScore(sumSaveTotalScore(headSaveVo.getItemList()));
        elsInspectionStandardHead.setQualifiedPoints(getSaveQualifiedPoints(headSaveVo.getScoreGradeList()));
        int count = baseMapper.updateById(elsInspectionStandardHead);
        // If updateById reports zero rows the save is rejected, and the transaction then undoes
        // the child deletes and inserts above.
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * 提交记录（无主键）
     * @param headSubmitVO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitRecordNoId(ElsInspectionStandardHeadSubmitVO headSubmitVO) {
        //校验重复
        boolean bool = baseMapper.onlyRecord(null,headSubmitVO.getInspectionStandardName(),headSubmitVO.getVersionNumber(),TenantContext.getTenant()) > 0;
        // Unlike the draft save, the duplicate lookup runs even with a blank name or version; the
        // blank-name rejection follows right after it.
        AssertI18nUtil.isTrue(bool,I18nSiteInspectEnum.INSPECTION_STANDARD_RECORD_NOT_ONLY);
        AssertI18nUtil.isTrue(StrUtil.isBlank(headSubmitVO.getInspectionStandardName()),I18nSiteInspectEnum.INSPECTION_STANDARD_NAME_NOT_NULL);

        // requiredValid rejects blank full marks or qualified points first, so the null skip in
        // validStandardNumber never applies on submit.
        requiredValid(headSubmitVO);

        validStandardNumber(headSubmitVO);

        // Weights and grades are checked before anything is written, and validScoreGrade also
        // sorts the grade list in place.
        validItemWeight(headSubmitVO.getItemWeightList());
        validScoreGrade(headSubmitVO.getStandardFullMarks(),headSubmitVO.getScoreGradeList());

        // The number, totals and computed qualified points are written onto the request object
        // itself, which is then inserted as the head row. The qualifiedPoints the user sent only
        // had to pass requiredValid, and it is replaced here.
        headSubmitVO.setInspectionStandardNumber(getSerialNumber(headSubmitVO));
        headSubmitVO.setTotalScore(sumSubmitTotalScore(headSubmitVO.getItemList()));
        headSubmitVO.setQualifiedPoints(getSubmitQualifiedPoints(headSubmitVO.getScoreGradeList()));

        // Status and audit status both follow pubishAudit: "1" gives status "0" with a new audit,
        // anything else gives status "1" with no audit required.
        headSubmitVO.setStatus(getStatus(headSubmitVO.getPubishAudit()));
        headSubmitVO.setResultAuditStatus(getAudiStatus(headSubmitVO.getPubishAudit()));
        headSubmitVO.setDataVersion(0);
        // This fresh id keys the head and every child row inserted below.
        headSubmitVO.setId(IdWorker.getIdStr());
        //2.插入主表
        baseMapper.insert(headSubmitVO);
        //3.插入item
        delByHeadId(headSubmitVO.getId());
        // Items, weights and grades are the request's own objects, each stamped by setBaseEntity
        // with a new id and this head id.
        submitItem(headSubmitVO.getId(),headSubmitVO.getItemList());
        //4.插入item weight
        submitItemWeight(headSubmitVO.getId(),headSubmitVO.getItemWeightList());
        //5.插入得分等级
        submitScoreGrade(headSubmitVO.getId(),headSubmitVO.getScoreGradeList());
    }

    /**
     * 提交记录（有主键）
     * @param headSubmitVO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitRecordWithId(ElsInspectionStandardHeadSubmitVO headSubmitVO) {
        // A blank id is rejected before any lookup.
        AssertI18nUtil.isTrue(StrUtil.isBlank(headSubmitVO.getId()),I18nBaseEnum.RECORD_ID_IS_NULL);

        //校验重复
        boolean bool = baseMapper.onlyRecord(headSubmitVO.getId(),headSubmitVO.getInspectionStandardName(),headSubmitVO.getVersionNumber(),TenantContext.getTenant()) > 0;
        AssertI18nUtil.isTrue(bool,I18nSiteInspectEnum.INSPECTION_STANDARD_RECORD_NOT_ONLY);
        AssertI18nUtil.isTrue(StrUtil.isBlank(headSubmitVO.getInspectionStandardName()),I18nSiteInspectEnum.INSPECTION_STANDARD_NAME_NOT_NULL);

        requiredValid(headSubmitVO);

        validStandardNumber(headSubmitVO);

        //1.查询数据
        ElsInspectionStandardHead head = baseMapper.selectById(headSubmitVO.getId());
        // A missing head returns without saving anything, after the checks above have run.
        if(head == null){
            return;
        }

        //非新建状态不允许修改
        AssertI18nUtil.isTrue(!"0".equals(head.getStatus()), I18nSiteInspectEnum.RECORD_NULL_NOT_NEW);
        //待审核、审核通过不允许修改
        AssertI18nUtil.isTrue(
                StrUtil.isNotBlank(head.getResultAuditStatus()) &&
                        !AuditStatusEnum.AUDIT_NEW.getValue().equals(head.getResultAuditStatus()) &&
                        !AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(head.getResultAuditStatus()) &&
                        !AuditStatusEnum.AUDIT_REJECT.getValue().equals(head.getResultAuditStatus()),
                I18nSiteInspectEnum.RECORD_AUDI);


        // Weights and grades are checked only after the stored record passes the gates, and
        // validScoreGrade leaves the grade list sorted.
        validItemWeight(headSubmitVO.getItemWeightList());
        validScoreGrade(headSubmitVO.getStandardFullMarks(),headSubmitVO.getScoreGradeList());

        //2.删除item、item weight、得分等级
        delByHeadId(headSubmitVO.getId());
        //4.插入item
        submitItem(headSubmitVO.getId(),headSubmitVO.getItemList());
        //5.插入item weight
        submitItemWeight(headSubmitVO.getId(),headSubmitVO.getItemWeightList());
        //6.插入得分等级
        submitScoreGrade(headSubmitVO.getId(),headSubmitVO.getScoreGradeList());

        // Totals are derived from the submitted lists after the children are stored. The serial
        // number is not generated again on this path.
        headSubmitVO.setTotalScore(sumSubmitTotalScore(headSubmitVO.getItemList()));
        headSubmitVO.setQualifiedPoints(getSubmitQualifiedPoints(headSubmitVO.getScoreGradeList()));
        headSubmitVO.setStatus(getStatus(headSubmitVO.getPubishAudit()));
        headSubmitVO.setResultAuditStatus(getAudiStatus(headSubmitVO.getPubishAudit()));

        //7.修改主表
        int count = baseMapper.updateById(headSubmitVO);
        // Zero updated rows rolls back the child replacement together with the head.
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }




    /**
     * 删除
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delMain(String id) {
        //非新建状态不允许删除
        int recordNum = baseMapper.countByIdAndStatus(id, "0");
        // countByIdAndStatus must find the id with status "0", otherwise the delete is rejected; a
        // missing id gives 0 and is rejected the same way.
        AssertI18nUtil.isTrue(recordNum <= 0, I18nSiteInspectEnum.RECORD_NULL_NOT_NEW);
        baseMapper.deleteById(id);
        // Child rows are removed after the head, within the same transaction.
        delByHeadId(id);
    }

    /**
     * 启用
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void enable(String id) {
        ElsInspectionStandardHead head = baseMapper.selectById(id);
        //非禁用状态不允许启用
        boolean bool = head == null || !"2".equals(head.getStatus());
        // A missing head and any status other than "2", the value disable writes, are both
        // rejected.
        AssertI18nUtil.isTrue(bool,I18nSiteInspectEnum.RECORD_NULL_NOT_DISABLE);

        if(head == null){
            return;
        }

        head.setStatus("1");
        int count = baseMapper.updateById(head);
        // A zero update count is rejected and rolls back the status change.
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * 禁用
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void disable(String id) {
        ElsInspectionStandardHead head = baseMapper.selectById(id);
        //非启用状态不允许禁用
        boolean bool = head == null || !"1".equals(head.getStatus());
        // Mirror of enable: a missing head and any status other than "1" are rejected before the
        // status becomes "2".
        AssertI18nUtil.isTrue(bool, I18nSiteInspectEnum.RECORD_NULL_NOT_ENABLE);

        if(head == null){
            return;
        }

        head.setStatus("2");
        int count = baseMapper.updateById(head);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
    }

    /**
     * 复制查验标准
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void copyInspectionStandard(String id) {
        ElsInspectionStandardHead head = baseMapper.selectById(id);
        // A missing source is rejected before the head is passed to the numbering service.
        AssertI18nUtil.isTrue(head == null, I18nBaseEnum.RECORD_IS_NULL);
        //1.重新生成流水号
        String serialNumber = baseRpcService.getNextCode("inspectionStandardNumber",head);
        head.setStatus("0");
        head.setInspectionStandardNumber(serialNumber);
        // The copy takes the new serial both as its number and as a suffix on its name, so name N
        // with serial S becomes N-S.
        head.setInspectionStandardName(head.getInspectionStandardName()+"-"+serialNumber);
        // Audit status, flow id and data version are reset, so the copy starts as a status "0"
        // record. The creator and updater ids become the current login user, and every other
        // column keeps the source's values.
        head.setResultAuditStatus(null);
        head.setResultFlowId(null);
        head.setDataVersion(0);
        head.setCreateById(SysUtil.getLoginUser().getId());
        head.setUpdateById(SysUtil.getLoginUser().getId());
        // Once the id is replaced, the head no longer refers to the source, so the children below
        // are copied using the id parameter instead.
        head.setId(IdWorker.getIdStr());
        //2.插入主表
        baseMapper.insert(head);
        //3.复制item
        copyItem(id, head.getId());
        //4.复制item weight
        copyItemWeight(id, head.getId());
        //5.复制得分等级
        copyScoreGrade(id, head.getId());
    }

    /**
     * 获取修改的详情数据
     *
     * @param id
     * @return
     */
    @Override
    @Transactional(readOnly = true,rollbackFor = Exception.class)
    public ElsInspectionStandardHeadSubmitVO getById(String id) {
        ElsInspectionStandardHeadSubmitVO submitVO = new ElsInspectionStandardHeadSubmitVO();
        ElsInspectionStandardHead head = baseMapper.selectById(id);
        // A missing record is rejected before its properties are copied into the VO.
        AssertI18nUtil.isTrue(head == null, I18nBaseEnum.RECORD_IS_NULL);
        BeanUtils.copyProperties(head,submitVO);
        //参评指标详情数据
        List<ElsInspectionStandardItem> itemList = itemMapper.selectByMainId(id);
        // Each item gets its details through one query per item, so the returned VO has the same
        // nested item and detail shape that the submit methods read.
        if(!CollectionUtils.isEmpty(itemList)){
            itemList.forEach(item -> {
                item.setItemDetailList(itemDetailMapper.selectByItemId(item.getId()));
            });
        }
        submitVO.setItemList(itemList);
        submitVO.setItemWeightList(itemWeightMapper.selectByMainId(id));
        submitVO.setScoreGradeList(scoreGradeMapper.selectByMainId(id));

        return submitVO;
    }

    /**
     * 通过参评指标id获取无租户信息的参评指标
     *
     * @param itemId
     */
    @Override
    @Transactional(readOnly = true,rollbackFor = Exception.class)
    public List<ElsInspectionStandardItemDetail> selectWithoutElsAccountByItemId(String itemId) {
        // Delegates to the detail mapper with only the item id; no tenant from TenantContext is
        // passed.
        return itemDetailMapper.selectWithoutElsAccountByItemId(itemId);
    }


    //验证标准
    private void validStandardNumber(ElsInspectionStandardHead standardHead){
        // Returns without checking if either value is null; an empty string goes on and passes,
        // because its length is 0.
        if(Objects.isNull(standardHead.getStandardFullMarks()) || Objects.isNull(standardHead.getQualifiedPoints()) ){
            return;
        }

        // Only the part before the first dot is measured: "1234567890123.5" keeps "1234567890123"
        // (13 characters) and is rejected, while "123456789012" (12) passes. A leading plus sign
        // counts toward the length.
        String standDardFullMarks = standardHead.getStandardFullMarks().contains(".") ?
                standardHead.getStandardFullMarks().split("\\.")[0] : standardHead.getStandardFullMarks();
        String quanlifiedPoints = standardHead.getQualifiedPoints().contains(".") ?
                standardHead.getQualifiedPoints().split("\\.")[0] : standardHead.getQualifiedPoints();

        Integer MAX_SIZE = 12;

        // Both values are rejected above 12 integer characters, and the message parameter is
        // MAX_SIZE - 1, the string "11".
        AssertI18nUtil.isTrue(
                standDardFullMarks.length() > MAX_SIZE,
                I18nSiteInspectEnum.STANDARD_FULL_MARKS_MAX_LIMIT,new String[]{ MAX_SIZE-1 + ""}
        );

        AssertI18nUtil.isTrue(
                quanlifiedPoints.length() > MAX_SIZE,
                I18nSiteInspectEnum.STANDARD_FULL_MARKS_MAX_LIMIT,new String[]{ MAX_SIZE-1 + ""}
        );
    }

    //必传性校验
    private void requiredValid(ElsInspectionStandardHead standardHead){
        // The blank checks come first so that the regex calls below never see null. The pattern
        // accepts an optional plus sign, digits and an optional fraction, so "100" and "+99.5"
        // pass while "-1", ".5", "1." and "1e2" are rejected.
        AssertI18nUtil.isTrue(StrUtil.isBlank(standardHead.getStandardFullMarks()),I18nSiteInspectEnum.STANDARD_FULL_MARKS_NOT_NULL);
        AssertI18nUtil.isTrue(StrUtil.isBlank(standardHead.getQualifiedPoints()),I18nSiteInspectEnum.QUALIFIED_POINTS_NOT_NULL);
        AssertI18nUtil.isTrue(!standardHead.getStandardFullMarks().matches("^[+]?\\d+(\\.\\d+)?$"),I18nSiteInspectEnum.STANDARD_FULL_MARKS_ILLEGAL);
        AssertI18nUtil.isTrue(!standardHead.getQualifiedPoints().matches("^[+]?\\d+(\\.\\d+)?$"),I18nSiteInspectEnum.QUALIFIED_POINTS_ILLEGAL);
    }
}
