/*
 * Manages purchaser-side site inspection documents, each made of a head with inspection items,
 * score groups and rectification plans, and keeps a supplier-side copy in step once the document
 * is published or submitted. Drafts are created or replaced from an inspection standard's item
 * list. Submission validates the score groups, may publish a sale head, and writes purchase and
 * sale children that point at each other through relationId, sourceId and toSaleId. Each scoring
 * account scores only the items of its own classifys; once no item is left unscored, weighted
 * scores are summed into a total, grade and conclusion that set the document status on both sides.
 * Finished documents can start an 8D report or a supplier rectification report, whose progress is
 * later copied back onto the heads, and closing, deleting or cancelling a document is reported to
 * the inspection plan service.
 */
package com.selbelor.modules.siteInspection.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.rpc.service.InvokeMainDataRpcService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.enumerate.SupplierRectificationPublishStatusEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationSourceTypeEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationStatusEnum;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportItemMapper;
import com.selbelor.modules.siteInspection.constants.SiteInspectionConstant;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionScoreGroup;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.entity.SaleInspectionItem;
import com.selbelor.modules.siteInspection.entity.SaleInspectionPlan;
import com.selbelor.modules.siteInspection.entity.SaleInspectionScoreGroup;
import com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemDetailMapper;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemMapper;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardScoreGradeMapper;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionHeadMapper;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionItemMapper;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionPlanMapper;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionScoreGroupMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionHeadMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionItemMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionPlanMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionScoreGroupMapper;
import com.selbelor.modules.siteInspection.rpc.SiteInspectBaseRpcService;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionItemService;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionPlanService;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionSocreGroupService;
import com.selbelor.modules.siteInspection.service.SaleInspectionItemService;
import com.selbelor.modules.siteInspection.service.SaleInspectionPlanService;
import com.selbelor.modules.siteInspection.service.SaleInspectionSocreGroupService;
import com.selbelor.modules.siteInspection.utils.BigDecimalUtil;
import com.selbelor.modules.siteInspection.vo.EightReportVo;
import com.selbelor.modules.siteInspection.vo.GetItemsReqVo;
import com.selbelor.modules.siteInspection.vo.InspectionPlanReqSaveVo;
import com.selbelor.modules.siteInspection.vo.InspectionPlanReqSubmitVo;
import com.selbelor.modules.siteInspection.vo.InspectionScoreResVo;
import com.selbelor.modules.siteInspection.vo.PurInspectionScoreReqVo;
import com.selbelor.modules.siteInspection.vo.PurchaseInspectionHeadSaveVO;
import com.selbelor.modules.siteInspection.vo.PurchaseInspectionHeadSubmitVO;
import com.selbelor.modules.siteInspection.vo.SaleRectificationVO;
import com.selbelor.modules.siteInspection.vo.ScoreGroupVo;
import com.selbelor.modules.siteInspection.vo.ScoreItemVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurInspectionItemScoreVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionItemVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionPlanVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionScoreGroupVo;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
 * @Description: 采购方现场检查
 */
@Service
public class PurchaseInspectionHeadServiceImpl extends BaseServiceImpl<PurchaseInspectionHeadMapper, PurchaseInspectionHead> implements PurchaseInspectionHeadService {

    /**
     * Chunk size passed to every saveBatch call in this class, so item, score group, plan and team
     * lists are inserted in groups of at most 2000 rows.
     */
    private static final int BATCH_SIZE = 2000;

    /**
     * Purchase-side child mappers, used for deletes, reads, score counts and single-row updates;
     * the matching services below do the batch inserts.
     */
    @Resource
    private PurchaseInspectionItemMapper itemMapper;
    @Resource
    private PurchaseInspectionScoreGroupMapper scoreGroupMapper;
    @Resource
    private PurchaseInspectionPlanMapper planMapper;

    @Autowired
    private PurchaseInspectionItemService itemService;
    @Autowired
    private PurchaseInspectionSocreGroupService socreGroupService;
    @Autowired
    private PurchaseInspectionPlanService planService;

    /**
     * Supplier-side mirrors of the head and its children; submission creates them, and scoring,
     * plan tracking, cancellation and rectification keep them in step with the purchase rows.
     */
    @Resource
    private SaleInspectionHeadMapper sHeadMapper;
    @Resource
    private SaleInspectionItemMapper sItemMapper;
    @Resource
    private SaleInspectionScoreGroupMapper sScoreGroupMapper;
    @Resource
    private SaleInspectionPlanMapper sPlanMapper;
    @Autowired
    private SaleInspectionItemService sItemService;
    @Autowired
    private SaleInspectionSocreGroupService sScoreGroupService;
    @Autowired
    private SaleInspectionPlanService sPlanService;

    /**
     * Returns the items and classifys of a standard for a name and version within the current
     * tenant; submitted documents take their item rows from here, and drafts only when the request
     * lists items.
     */
    @Resource
    private ElsInspectionStandardItemMapper standardItemMapper;
    /**
     * Finds the grade row whose range holds a total score, giving updateScoreFinish the score
     * grade and conclusion.
     */
    @Resource
    private ElsInspectionStandardScoreGradeMapper scoreGradeMapper;
    @Resource
    private PurchaseEightDisciplinesTeamService teamService;

    /**
     * Loads the detail rows attached under each item in getById, getItems and
     * getSelfScoreItemDetail.
     */
    @Resource
    private ElsInspectionStandardItemDetailMapper itemDetailMapper;

    @Resource
    private PurchaseEightDisciplinesZeroMapper eightD0Mapper;

    /**
     * Supplies serial numbers, default templates, attachment forwarding and attachment lookup for
     * this service.
     */
    @Autowired
    private SiteInspectBaseRpcService baseRpcService;
    @Autowired
    private PurchaseEightDisciplinesZeroService eight0Service;
    /**
     * Used only to look up the sub-account that staffs the 8D team in eightReportRectification.
     */
    @Autowired
    private InvokeAccountRpcService accountRpcService;
    @Autowired
    private PurchaseSupplierRectificationReportHeadMapper sReportHeadMapper;
    @Autowired
    private InvokeMainDataRpcService invokeMainDataRpcService;
    /**
     * Used only in pushToSaleHead, to read the purchaser's enterprise name for the publish
     * message.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private PurchaseSupplierRectificationReportItemMapper supplierRectificationReportItemMapper;

    /**
     * @Description: 获取现场检查单号
     * @Param: businessObj:单据对象
     * @Return: String 返回单据编号
     */
    private String getSerialNumber(Object businessObj) {
        // Asks the code service for the next number under the "siteInspectionNumber" rule, passing
        // the business object along with the rule key.
        return baseRpcService.getNextCode("siteInspectionNumber", businessObj);
    }

    /**
     * @Description: 获取子账号
     * @Param:
     * @Return: String
     */
    private String getElsSubAccount() {
        // Reads the sub-account from the Shiro principal, which is cast to LoginUser; score groups
        // are matched to the scorer by this value, so scoring calls need a logged-in subject.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        return sysUser.getSubAccount();
    }

    /**
     * @Description: 根据headId删除item、scoreGroup和plan，不包括delHead
     * @Param: headId:頭id
     * @Return: void
     */
    private void delByHeadId(String headId) {
        // A blank id returns at once, so the mapper deletes never run with an empty main id.
        if (StringUtils.isBlank(headId)) {
            return;
        }

        // Only the children are removed; callers either delete the head themselves or insert a
        // fresh set of children straight after, as updateRecord and submitRecordWithId do.
        itemMapper.deleteByMainId(headId);
        scoreGroupMapper.deleteByMainId(headId);
        planMapper.deleteByMainId(headId);
    }

    /**
     * @Description: 设置基础实体公共字段
     * @Param: baseEntity:基础实体
     * @Return: void
     */
    private void setBaseEntity(BaseEntity baseEntity) {
        // One timestamp serves as both create and update time, so a new row starts with equal
        // values; the tenant comes from TenantContext, creator and updater from the login user's
        // sub-account, and the delete flag is set to not deleted.
        Date now = new Date();
        LoginUser sysUser = SysUtil.getLoginUser();
        baseEntity.setElsAccount(TenantContext.getTenant())
                .setCreateTime(now)
                .setUpdateTime(now)
                .setCreateBy(sysUser.getSubAccount())
                .setUpdateBy(sysUser.getSubAccount())
                .setDeleted(CommonConstant.DEL_FLAG_0);
    }

    /**
     * @Description: 保存检查项公共方法
     * @Param: inspectionHead:头对象
     * @Param: inspectionItemList:检查项List
     * @Return: void
     */
    private void saveInspectionItem(PurchaseInspectionHead inspectionHead, String standardName, String versionNumber,
                                    List<PurchaseInspectionItemVo> inspectionItemList, String inspectionStep) {
        // Item rows are rebuilt from the standard, not taken from the request; the request list
        // only supplies remarks and, for step "3", scores and results. An empty request list or a
        // standard with no items saves nothing.
        if (CollectionUtils.isEmpty(inspectionItemList)) {
            return;
        }
        List<PurchaseInspectionItem> itemList = standardItemMapper.getItems(standardName, versionNumber, TenantContext.getTenant());
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // Every standard item is compared with every request item, matching on
        // inspectionStandardItemId. Example: standard items S1 and S2 with one request item for S2
        // carrying remark "x" leave S1 without a remark and give S2 the remark "x".
        itemList.forEach(item -> inspectionItemList.forEach(itemVo -> {
            if (item.getInspectionStandardItemId().equals(itemVo.getInspectionStandardItemId())) {
                item.setRemark(itemVo.getRemark());
            }
            item.setHeadId(inspectionHead.getId());
            if ("3".equals(inspectionStep)
                    && item.getInspectionStandardItemId().equals(itemVo.getInspectionStandardItemId())) {
                item.setInspectScore(itemVo.getInspectScore());
                item.setInspectResult(itemVo.getInspectResult());
            }
            // Fills the system fields of the item from the head, so the head must already hold its
            // id, which generate assigns before calling here.
            SysUtil.setSysParam(item, inspectionHead);
        }));

        itemService.saveBatch(itemList, BATCH_SIZE);
    }

    /**
     * @Description: 保存分数组公共方法
     * @Param: inspectionHead:头对象
     * @Param: scoreGroupList:分数组List
     * @Return: void
     */
    private void saveScoreGroup(PurchaseInspectionHead inspectionHead, List<PurchaseInspectionScoreGroupVo> scoreGroupList) {
        // Score groups come straight from the request: fields are copied by name with BeanUtils,
        // then each group is tied to the head; an empty list saves nothing.
        if (CollectionUtils.isEmpty(scoreGroupList)) {
            return;
        }
        List<PurchaseInspectionScoreGroup> inspectionScoreGroups = scoreGroupList.stream().map(vo -> {
            PurchaseInspectionScoreGroup inspectionScoreGroup = new PurchaseInspectionScoreGroup();
            BeanUtils.copyProperties(vo, inspectionScoreGroup);
            inspectionScoreGroup.setHeadId(inspectionHead.getId());
            SysUtil.setSysParam(inspectionScoreGroup, inspectionHead);
            return inspectionScoreGroup;
        }).collect(Collectors.toList());
        socreGroupService.saveBatch(inspectionScoreGroups, BATCH_SIZE);
    }

    /**
     * @Description: 保存整改计划公共方法
     * @Param: inspectionHead:头对象
     * @Param: inspectionPlanList:整改计划List
     * @Return: void
     */
    private void saveInspectionPlan(PurchaseInspectionHead inspectionHead, List<PurchaseInspectionPlanVo> inspectionPlanList) {
        if (CollectionUtils.isEmpty(inspectionPlanList)) {
            return;
        }
        // Plans are copied field by field from the request and bound to the head, the same way as
        // score groups.
        List<PurchaseInspectionPlan> plans = inspectionPlanList.stream().map(vo -> {
            PurchaseInspectionPlan plan = new PurchaseInspectionPlan();
            BeanUtils.copyProperties(vo, plan);
            plan.setHeadId(inspectionHead.getId());
            SysUtil.setSysParam(plan, inspectionHead);
            return plan;
        }).collect(Collectors.toList());

        planService.saveBatch(plans, BATCH_SIZE);
    }

    /**
     * @Description: 推送到销售方单据头
     * @Param: pHead:头对象
     * @Return: void
     */
    private void pushToSaleHead(PurchaseInspectionHead pHead) {
        // Only steps other than "2" and "3" publish a sale head here; for those two steps no
        // relationId is set, so submitRow writes purchase children without sale mirrors.
        if (pHead.getInspectionStep().equals("2")
                || pHead.getInspectionStep().equals("3")) {
            return;
        }

        // The sale head is a copy of the purchase head with accounts swapped: elsAccount becomes
        // the supplier account, busAccount the current tenant, relationId points back to the
        // purchase id, and it gets its own generated id.
        SaleInspectionHead saleInspectionHead = new SaleInspectionHead();
        BeanUtils.copyProperties(pHead, saleInspectionHead);
        saleInspectionHead.setBusAccount(TenantContext.getTenant())
                .setDocumentsStatus("1")
                .setRelationId(pHead.getId())
                .setElsAccount(pHead.getToElsAccount())
                .setId(IdWorker.getIdStr());

        sHeadMapper.insert(saleInspectionHead);

        // The publish message carries the sale head as JSON plus a purchaseName, taken from the
        // purchaser's enterprise record or, when that lookup returns nothing, from the login
        // user's enterprise name.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(saleInspectionHead));
        String elsAccount = pHead.getElsAccount();
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO =
                invokeAccountRpcService.getByElsAccount(elsAccount);
        if (ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)) {
            jsonObject.put("purchaseName", elsEnterpriseInfoDTO.getName());
        } else {
            LoginUser loginUser = SysUtil.getLoginUser();
            if (ObjectUtil.isNotEmpty(loginUser)) {
                jsonObject.put("purchaseName", loginUser.getEnterpriseName());
            }
        }
        // sendMsg addresses the supplier account with the "siteInspection" business type and the
        // "publish" action, and an empty string for the argument between them.
        sendMsg(TenantContext.getTenant(), pHead.getToElsAccount(), jsonObject, "", "siteInspection", "publish");
        // Writing status "1" and the sale head id back onto the purchase head is what lets the
        // caller save the link and lets submitRow create mirrored children, so callers invoke this
        // before inserting or updating the head.
        pHead.setDocumentsStatus("1").setRelationId(saleInspectionHead.getId());
    }

    /**
     * @Description: 验证评分组账号是否重复
     * @Param: scoreGroupList:分数组List
     * @Return: void
     */
    private void validScoreAccountRepeat(List<PurchaseInspectionScoreGroup> scoreGroupList) {
        if (CollectionUtils.isEmpty(scoreGroupList)) {
            return;
        }
        // Counts score groups per sub-account; any count above one rejects the submission and
        // names the repeated account. Example: groups for u1, u2, u1 give u1 a count of 2 and
        // fail.
        Map<String, Long> mapGroup = scoreGroupList.stream()
                .collect(Collectors.groupingBy(PurchaseInspectionScoreGroup::getElsSubAccount, Collectors.counting()));
        for (Map.Entry<String, Long> map : mapGroup.entrySet()) {
            AssertI18nUtil.isTrue(map.getValue() > 1, I18nSiteInspectEnum.SCORE_GRADE_ACCOUNT_REPEAT, new String[]{map.getKey()});
        }
    }

    /**
     * @Description: 验证评分组分类
     * @Param: name:标准
     * @Param: versionNumber:版本号
     * @Param: scoreGroupList:分数组List
     * @Return: void
     */
    private void validScoreGroup(String name, String versionNumber, List<PurchaseInspectionScoreGroup> scoreGroupList) {
        if (CollectionUtils.isEmpty(scoreGroupList)) {
            return;
        }
        // The classify rules only apply when the standard has classifys; otherwise any grouping is
        // accepted.
        List<String> itemClassifys = standardItemMapper.getClassifys(name, versionNumber, TenantContext.getTenant());
        if (CollectionUtils.isEmpty(itemClassifys)) {
            return;
        }

        // Each group's inspectionClassify is a comma-separated list. Every listed classify must
        // belong to the standard, and every standard classify must be covered by exactly one
        // group. Example: with standard classifys A and B, groups "A" and "A,B" count A twice and
        // fail, groups "A" and "C" fail on C, and groups "A" and "B" pass.
        List<String> scoreClassifys = scoreGroupList.stream().map(PurchaseInspectionScoreGroup::getInspectionClassify).collect(Collectors.toList());
        for (String itemClassify : itemClassifys) {
            int count = 0;
            for (String inspectionClassify : scoreClassifys) {
                List<String> classifys = Arrays.asList(inspectionClassify.split(","));
                count += classifys.contains(itemClassify) ? 1 : 0;
                // Runs for every group inside each outer pass, so a classify unknown to the
                // standard is rejected during the first pass.
                AssertI18nUtil.isTrue(!itemClassifys.containsAll(classifys), I18nSiteInspectEnum.SCORE_GROUP_NO_CLASSIFY);
            }
            // Checked once all groups are counted: more than one covering group and no covering
            // group raise separate errors.
            AssertI18nUtil.isTrue(count > 1, I18nSiteInspectEnum.CLASSIFY_MANY_SCORE_GROUP);
            AssertI18nUtil.isTrue(count <= 0, I18nSiteInspectEnum.CLASSIFY_NO_SCORE_GROUP);
        }
    }

    /**
     * @Description: 提交检查项公共方法
     * @Param: name:标准
     * @Param: versionNumber:版本号
     * @Param: headId:采购方头id
     * @Param: relationId:销售方头id
     * @Param: saleAccount:销售方账号
     * @Param: pItemVoList:检查项VO List
     * @Return: void
     */
    private void submitInspectionItem(String name, String versionNumber, String headId, String relationId, String saleAccount, List<PurchaseInspectionItemVo> pItemVoList) {
        // Unlike saveInspectionItem, a standard with no items rejects the submission. Only remarks
        // come from the request here; step "3" scores are applied afterwards by executeItemScore.
        List<PurchaseInspectionItem> itemList = standardItemMapper.getItems(name, versionNumber, TenantContext.getTenant());
        AssertI18nUtil.isTrue(CollectionUtils.isEmpty(itemList), I18nSiteInspectEnum.INSPECT_ITEM_IS_EMPTY);
        List<SaleInspectionItem> sItemList = new ArrayList<>();
        for (PurchaseInspectionItem pItem : itemList) {
            pItemVoList.forEach(itemVo -> {
                if (pItem.getInspectionStandardItemId().equals(itemVo.getInspectionStandardItemId())) {
                    pItem.setRemark(itemVo.getRemark());
                }
            });
            // Every item gets a fresh id, the sale head id as relationId and the tenant as
            // busAccount before system fields are filled.
            pItem.setHeadId(headId)
                    .setRelationId(relationId)
                    .setBusAccount(TenantContext.getTenant())
                    .setId(IdWorker.getIdStr());
            setBaseEntity(pItem);

            // Without a sale head, as for steps "2" and "3", only the purchase item is prepared.
            if (StringUtils.isBlank(relationId)) {
                continue;
            }

            // Each sale item copies the purchase item and cross-links: its headId is the sale
            // head, relationId the purchase head and sourceId the purchase item, while the
            // purchase item's toSaleId later lets scoring reach this row.
            SaleInspectionItem sItem = new SaleInspectionItem();
            BeanUtils.copyProperties(pItem, sItem);
            sItem.setHeadId(relationId)
                    .setRelationId(headId)
                    .setSourceId(pItem.getId())
                    .setBusAccount(TenantContext.getTenant())
                    .setElsAccount(saleAccount)
                    .setId(IdWorker.getIdStr());

            sItemList.add(sItem);
            pItem.setToSaleId(sItem.getId());
        }

        // Purchase items are saved first; sale items are saved only if any were built.
        itemService.saveBatch(itemList, BATCH_SIZE);

        if (!CollectionUtils.isEmpty(sItemList)) {
            sItemService.saveBatch(sItemList, BATCH_SIZE);
        }
    }

    /**
     * @Description: 提交分数组公共方法
     * @Param: headId:采购方头id
     * @Param: relationId:销售方头id
     * @Param: saleAccount:销售方账号
     * @Param: pScoreGroupList:分数组List
     * @Return: void
     */
    private void submitScoreGroup(String headId, String relationId, String saleAccount, List<PurchaseInspectionScoreGroup> pScoreGroupList) {
        // Score groups follow the same mirroring as items; every purchase group starts with
        // scoreType "0", which updateScoreType later moves to "1" or "2" as the account scores.
        if (CollectionUtils.isEmpty(pScoreGroupList)) {
            return;
        }

        List<SaleInspectionScoreGroup> sScoreGroupList = new ArrayList<>();
        for (PurchaseInspectionScoreGroup pScoreGroup : pScoreGroupList) {
            pScoreGroup.setHeadId(headId).setScoreType("0")
                    .setRelationId(relationId)
                    .setBusAccount(TenantContext.getTenant())
                    .setId(IdWorker.getIdStr());
            setBaseEntity(pScoreGroup);

            if (StringUtils.isBlank(relationId)) {
                continue;
            }
            SaleInspectionScoreGroup sScoreGroup = new SaleInspectionScoreGroup();
            BeanUtils.copyProperties(pScoreGroup, sScoreGroup);
            sScoreGroup.setHeadId(relationId)
                    .setRelationId(headId)
                    .setSourceId(pScoreGroup.getId())
                    .setBusAccount(TenantContext.getTenant())
                    .setElsAccount(saleAccount)
                    .setId(IdWorker.getIdStr());

            pScoreGroup.setToSaleId(sScoreGroup.getId());
            sScoreGroupList.add(sScoreGroup);
        }

        socreGroupService.saveBatch(pScoreGroupList, BATCH_SIZE);
        if (!CollectionUtils.isEmpty(sScoreGroupList)) {
            sScoreGroupService.saveBatch(sScoreGroupList, BATCH_SIZE);
        }
    }

    /**
     * @Description: 提交整改计划公共方法
     * @Param: headId:采购方头id
     * @Param: relationId:销售方头id
     * @Param: saleAccount:销售方账号
     * @Param: pPlanList:整改计划List
     * @Return: void
     */
    private void submitInspectionPlan(String headId, String relationId, String saleAccount, List<PurchaseInspectionPlan> pPlanList) {
        // Plans are mirrored the same way as items and groups, with toSaleId on the purchase plan
        // pointing at its sale copy.
        List<SaleInspectionPlan> sPlanList = new ArrayList<>();
        for (PurchaseInspectionPlan pPlan : pPlanList) {
            pPlan.setHeadId(headId)
                    .setRelationId(relationId)
                    .setBusAccount(TenantContext.getTenant())
                    .setId(IdWorker.getIdStr());
            setBaseEntity(pPlan);

            if (StringUtils.isBlank(relationId)) {
                continue;
            }
            SaleInspectionPlan sPlan = new SaleInspectionPlan();
            BeanUtils.copyProperties(pPlan, sPlan);
            sPlan.setHeadId(relationId)
                    .setRelationId(headId)
                    .setSourceId(pPlan.getId())
                    .setBusAccount(TenantContext.getTenant())
                    .setElsAccount(saleAccount)
                    .setId(IdWorker.getIdStr());

            pPlan.setToSaleId(sPlan.getId());
            sPlanList.add(sPlan);
        }
        planService.saveBatch(pPlanList, BATCH_SIZE);
        if (!CollectionUtils.isEmpty(sPlanList)) {
            sPlanService.saveBatch(sPlanList, BATCH_SIZE);
        }
    }

    /**
     * @Description: 发送附件
     * @Param: purchaseHeadId:采购方头id
     * @Param: saleHeadId:销售方头id
     * @Param: elsAccount:采购方账号
     * @Param: toElsAccount:销售方账号
     * @Return: void
     */
    private void sendFile(String purchaseHeadId, String saleHeadId, String elsAccount, String toElsAccount) {
        // Attachments are forwarded only when a sale head exists; the DTO maps that sale head id
        // to the supplier account, so the purchase head's files go to that single target.
        if (StringUtils.isBlank(saleHeadId)) {
            return;
        }

        AttachmentSendDTO attachmentSendVO = new AttachmentSendDTO();
        attachmentSendVO.setHeadId(purchaseHeadId);
        attachmentSendVO.setElsAccount(elsAccount);
        Map<String, String> toSend = Maps.newHashMap();
        toSend.put(saleHeadId, toElsAccount);
        attachmentSendVO.setToSend(toSend);

        baseRpcService.sendPurchaseFile(attachmentSendVO);
    }

    /**
     * @Description: 提交单据
     * @Param: submitVO:提交请求对象
     * @Return: void
     */
    private void submitRow(PurchaseInspectionHeadSubmitVO submitVO) {
        // All three child writes use the head id and relationId already on submitVO, so the caller
        // must have set them, and run pushToSaleHead, before this call.
        submitInspectionItem(submitVO.getInspectionStandardName(), submitVO.getInspectionStandardVersion(),
                submitVO.getId(), submitVO.getRelationId(), submitVO.getToElsAccount(), submitVO.getInspectionItemList());
        submitScoreGroup(submitVO.getId(), submitVO.getRelationId(), submitVO.getToElsAccount(), submitVO.getScoreGroupList());
        submitInspectionPlan(submitVO.getId(), submitVO.getRelationId(), submitVO.getToElsAccount(), submitVO.getInspectionPlanList());
        sendFile(submitVO.getId(), submitVO.getRelationId(), TenantContext.getTenant(), submitVO.getToElsAccount());
    }

    /**
     * @Description: 获取小数位数
     * @Param: fullMark:满分
     * @Return: int
     */
    private int getDecimalPlace(String fullMark) {
        // Decimal places follow how the full mark is written: "5.5" gives 1, "10.25" gives 2, and
        // a value with no point such as "10" falls back to 2.
        return fullMark.contains(".") ? fullMark.split("\\.")[1].length() : 2;
    }

    /**
     * @Description: 保存打分
     * @Param: classify:分类
     * @Param: reqVo:请求对象
     * @Return: void
     */
    private void saveScoreItem(String classify, PurchaseInspectionHeadSaveVO reqVo) {
        // Each item the mapper returns for this head and classify is written back, whether or not
        // a request entry matched it; matching is by item id, and an unmatched item is saved
        // unchanged.
        itemMapper.getSelfScoreItem(reqVo.getId(), classify)
                .forEach(itemVo -> {
                    reqVo.getInspectionItemList().forEach(reqItem -> {
                        if (!itemVo.getId().equals(reqItem.getId())) {
                            return;
                        }
                        itemVo.setInspectScore(reqItem.getInspectScore())
                                .setInspectResult(reqItem.getInspectResult());
                    });
                    itemMapper.updateById(itemVo);
                });
    }

    /**
     * @Description: 提交打分
     * @Param: classify:分类
     * @Param: reqVo:请求对象
     * @Return: void
     */
    private void submitScoreItem(String classify, PurInspectionScoreReqVo reqVo) {
        itemMapper.getSelfScoreItem(reqVo.getId(), classify)
                .forEach(itemVo -> {
                    reqVo.getInspectionItemList().forEach(reqItem -> {
                        if (!itemVo.getId().equals(reqItem.getId())) {
                            return;
                        }
                        // Rejects a score that BigDecimalUtil.bigThan reports as above the item's
                        // full mark, before any field of that item changes.
                        AssertI18nUtil.isTrue(BigDecimalUtil.bigThan(reqItem.getInspectScore(), itemVo.getFullMark()),
                                I18nSiteInspectEnum.SCORE_BIG_FULL_MARK);
                        itemVo.setInspectScore(reqItem.getInspectScore())
                                .setInspectResult(reqItem.getInspectResult());
                    });
                    itemMapper.updateById(itemVo);

                    // Items without a sale mirror stop here; otherwise a SaleInspectionItem
                    // holding only id, score and result is passed to updateById for the sale row.
                    if (StringUtils.isBlank(itemVo.getToSaleId())) {
                        return;
                    }
                    SaleInspectionItem saleInspectionItem = new SaleInspectionItem();
                    saleInspectionItem.setInspectScore(itemVo.getInspectScore())
                            .setInspectResult(itemVo.getInspectResult())
                            .setId(itemVo.getToSaleId());
                    sItemMapper.updateById(saleInspectionItem);
                });
    }

    /**
     * @Description: 更新评分组打分情况
     * @Param:
     * @Return: void
     */
    private void updateScoreType(String classify, String id, String relationId) {
        // scoreType comes from the unscored and total item counts for this head and classify.
        // Example: total 5 with 5 unscored gives "0", total 5 with none unscored gives "2", total
        // 5 with 2 unscored gives "1"; total 0 equals unscored 0, so it stays "0".
        Integer countSelfNoScore = itemMapper.countSelfNoScore(id, classify);
        Integer countSelfTotalScore = itemMapper.countSelfTotalScore(id, classify);
        String scoreType = "0";

        if (countSelfTotalScore.equals(countSelfNoScore)) {
            scoreType = "0";
        } else if (countSelfNoScore == 0 && countSelfTotalScore > 0) {
            scoreType = "2";
        } else if (countSelfNoScore > 0 && countSelfTotalScore > countSelfNoScore) {
            scoreType = "1";
        }

        // Both the purchase group and its sale mirror are selected by head id and the current
        // scorer's sub-account.
        scoreGroupMapper.updateScoreType(id, getElsSubAccount(), scoreType);
        sScoreGroupMapper.updateScoreType(relationId, getElsSubAccount(), scoreType);
    }

    /**
     * @Description: 更新部分打分
     * @Param: head:头对象
     * @Return: void
     */
    private void updatePartScore(PurchaseInspectionHead head) {
        // The head moves to status "3" only when at least one of its items carries a score;
        // otherwise nothing is written.
        if (itemMapper.countScoreItem(head.getId()) <= 0) {
            return;
        }
        head.setDocumentsStatus("3")
                .setResultAuditStatus(getAudiStatus(head.getPubishAudit()));
        baseMapper.updateById(head);

        // The sale head update holds only status, audit status and, when set on the purchase head,
        // conclusion and limit time, keyed by relationId.
        SaleInspectionHead saleInspectionHead = new SaleInspectionHead();
        saleInspectionHead.setDocumentsStatus("3")
                .setResultAuditStatus(head.getResultAuditStatus())
                .setId(head.getRelationId());
        updateSHeadInspectionConclusionOrAbarbeitungLimitTime(head, saleInspectionHead);
        sHeadMapper.updateById(saleInspectionHead);
    }

    /**
     * @Description: 更新打分完成
     * @Param: head:头对象
     * @Param: unnecessaryItemsIsNeedToScored: 0：只取必打项，其他：取全部打分项
     * @Return: void
     */
    private void updateScoreFinish(PurchaseInspectionHead head, String unnecessaryItemsIsNeedToScored) {
        //获取检查项，取必打项，或者直接全选
        List<ScoreItemVo> selectScoreItemVos;
        // "0" limits the total to the items the mapper returns as necessary; any other value,
        // including null, uses all score items.
        if ("0".equals(unnecessaryItemsIsNeedToScored)) {
            selectScoreItemVos = itemMapper.getNecessaryItem(head.getId());
        } else {
            selectScoreItemVos = itemMapper.getAllScoreItem(head.getId());
        }
        if (selectScoreItemVos.size() == 0) {
            return;
        }
        //过滤出已打分项
        List<ScoreItemVo> scoreItemVos = selectScoreItemVos.stream()
                .filter(i -> StringUtils.isNotBlank(i.getScore()))
                .collect(Collectors.toList());
        // Only scored items count toward the total; if none has a score, the head is left as it
        // is.
        if (scoreItemVos.size() == 0) {
            return;
        }
        //保留小数位数取决于满分的值
        int decimalPlace = getDecimalPlace(scoreItemVos.get(0).getFullMark());
        BigDecimal sumSocre = BigDecimalUtil.getZero();
        // For each classify the result is the sum of weighted scores × standard full marks ÷ the
        // sum of item full marks, rounded half up (mode 4) to decimalPlace. Example: full marks 10
        // and 10, weighted values summing to 15 and standard full marks 100 give 15 × 100 ÷ 20 =
        // 75.00, and the classify results are then added into the total.
        Map<String, BigDecimal> mapGroup = scoreItemVos.parallelStream().collect(Collectors.groupingBy(ScoreItemVo::getInspectionItemClassify,
                Collectors.collectingAndThen(Collectors.toList(), m -> {
                    BigDecimal sumResult = (BigDecimal) m.parallelStream().map(i -> new BigDecimal(i.getFullMark())).reduce(BigDecimal.ZERO, BigDecimal::add);
                    return ((BigDecimal) m.parallelStream().map(i -> BigDecimalUtil.multiplyWeight(i.getScore(), i.getWeight())).reduce(BigDecimal.ZERO, BigDecimal::add)).multiply(new BigDecimal(head.getStandardFullMarks())).divide(sumResult, decimalPlace, 4);
                })));

        for (Map.Entry<String, BigDecimal> entry : mapGroup.entrySet()) {
            sumSocre = sumSocre.add(entry.getValue());
        }
        // The grade row found for the total supplies the score grade and conclusion; status was
        // chosen from them as "4" when pubishAudit is "1", "5" when the grade's conclusion is "2",
        // and "6" otherwise.
        ScoreGroupVo scoreGroupVo = scoreGradeMapper.getScoreGroupByScore(head.getInspectionStandardName(), head.getInspectionStandardVersion(),
                sumSocre, TenantContext.getTenant());
        //需要审批时状态为4
        String status = "1".equals(head.getPubishAudit()) ? "4" : ("2".equals(scoreGroupVo.getInspectionConclusion())) ? "5" : "6";
        //检查结论
        if (StringUtils.isBlank(head.getInspectionConclusion())) {
            // Only a head without a conclusion takes the grade's one, and without approval its
            // status is then looked up by SiteInspectionConstant for that conclusion; with
            // approval the status stays "4".
            head.setInspectionConclusion(scoreGroupVo.getInspectionConclusion());
            if (!"1".equals(head.getPubishAudit())) {
                status = SiteInspectionConstant.getInspectStatusByConclusion(head.getInspectionConclusion());
            }
        }

        // The total is stored as the plain string of the rounded sum, together with grade, status
        // and audit status.
        head.setInspectScore(sumSocre.toString()).setScoreGrade(scoreGroupVo.getScoreGrade())
                .setDocumentsStatus(status)
                .setResultAuditStatus(getAudiStatus(head.getPubishAudit()));
        baseMapper.updateById(head);

        //检查完结的时候回写计划状态
        if("6".equals(head.getDocumentsStatus())){
            // Status "6" closes the document, so the plan service is fetched from the Spring
            // context and told to write the closure back to its plan item.
            ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
            planHeadService.caseClosedWriteBackPlanItem(head);
        }

        // Heads without a sale mirror finish here.
        if (StringUtils.isBlank(head.getRelationId())) {
            return;
        }
        // The sale head first takes the grade's conclusion; the helper below then replaces it with
        // the purchase head's conclusion when that is not blank, so a conclusion already on the
        // head wins on both sides.
        SaleInspectionHead saleInspectionHead = new SaleInspectionHead();
        saleInspectionHead.setInspectScore(sumSocre.toString()).setScoreGrade(scoreGroupVo.getScoreGrade())
                .setInspectionConclusion(scoreGroupVo.getInspectionConclusion())
                .setDocumentsStatus(status)
                .setResultAuditStatus(head.getResultAuditStatus())
                .setId(head.getRelationId());
        updateSHeadInspectionConclusionOrAbarbeitungLimitTime(head, saleInspectionHead);
        sHeadMapper.updateById(saleInspectionHead);
    }

    /**
     * @Description:获取审核状态
     */
    private String getAudiStatus(String pubishAudit) {
        // A pubishAudit of "1" starts the result at AUDIT_NEW; any other value, null included,
        // marks it as needing no audit.
        return "1".equals(pubishAudit) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createNewRecord(PurchaseInspectionHeadSaveVO headSaveVO) {
        // Delegates to generate and drops the returned VO.
        generate(headSaveVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public PurchaseInspectionHeadSaveVO generate(PurchaseInspectionHeadSaveVO headSaveVO) {
        // The head is built by copying matching fields from the VO, then gets a new serial number,
        // status "0", the audit status, the tenant, version 0 and a generated id.
        PurchaseInspectionHead inspectionHead = new PurchaseInspectionHead();
        BeanUtils.copyProperties(headSaveVO, inspectionHead);

        inspectionHead.setDocumentsSerialNumber(getSerialNumber(headSaveVO))
                .setDocumentsStatus("0")
                .setResultAuditStatus(getAudiStatus(inspectionHead.getPubishAudit()))
                .setBusAccount(TenantContext.getTenant())
                .setDataVersion(0)
                .setId(IdWorker.getIdStr());

        // The generated id and serial are written back into the request VO, which is what generate
        // returns to its caller.
        headSaveVO.setId(inspectionHead.getId());
        headSaveVO.setDocumentsSerialNumber(inspectionHead.getDocumentsSerialNumber());

        baseMapper.insert(inspectionHead);

        // Children are saved after the head insert, all under the new head id and in the same
        // transaction.
        saveInspectionItem(inspectionHead, headSaveVO.getInspectionStandardName(), headSaveVO.getInspectionStandardVersion(),
                headSaveVO.getInspectionItemList(), headSaveVO.getInspectionStep());
        saveScoreGroup(inspectionHead, headSaveVO.getScoreGroupList());
        saveInspectionPlan(inspectionHead, headSaveVO.getInspectionPlanList());

        return headSaveVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateRecord(PurchaseInspectionHeadSaveVO headSaveVO) {
        // Only a head still in status "0" may be edited.
        int countNum = baseMapper.countByIAndStatus(headSaveVO.getId(), "0");
        AssertI18nUtil.isTrue(countNum <= 0, I18nSiteInspectEnum.P_INSPECT_NULL_NOT_NEW);

        PurchaseInspectionHead inspectionHead = new PurchaseInspectionHead();
        BeanUtils.copyProperties(headSaveVO, inspectionHead);

        inspectionHead.setResultAuditStatus(getAudiStatus(inspectionHead.getPubishAudit()));

        // An update count of zero means no row was changed, and is reported as an expired record.
        int count = baseMapper.updateById(inspectionHead);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);

        // Editing replaces all children: existing rows are deleted and rebuilt from the request
        // and the standard.
        delByHeadId(headSaveVO.getId());
        saveInspectionItem(inspectionHead, headSaveVO.getInspectionStandardName(), headSaveVO.getInspectionStandardVersion(),
                headSaveVO.getInspectionItemList(), headSaveVO.getInspectionStep());
        saveScoreGroup(inspectionHead, headSaveVO.getScoreGroupList());
        saveInspectionPlan(inspectionHead, headSaveVO.getInspectionPlanList());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitRecordNoId(PurchaseInspectionHeadSubmitVO submitVO) {
        // Validation runs before any id, serial or sale head is created, so a rejected submission
        // writes nothing.
        submitValid(submitVO);

        validScoreAccountRepeat(submitVO.getScoreGroupList());
        validScoreGroup(submitVO.getInspectionStandardName(), submitVO.getInspectionStandardVersion(), submitVO.getScoreGroupList());

        // Results from any earlier scoring are cleared and a new id and serial assigned; status
        // "2" is replaced with "1" when pushToSaleHead publishes a sale head.
        submitVO.setDocumentsSerialNumber(getSerialNumber(submitVO))
                .setDocumentsStatus("2")
                .setResultAuditStatus(getAudiStatus(submitVO.getPubishAudit()))
                .setBusAccount(TenantContext.getTenant())
                .setSelfAssessmentScore(null)
                .setInspectScore(null)
                .setScoreGrade(null)
                .setInspectionConclusion(null)
                .setDataVersion(0)
                .setId(IdWorker.getIdStr());
        // Publishing comes before the insert so the stored head already has the relationId and
        // status set by pushToSaleHead.
        pushToSaleHead(submitVO);

        baseMapper.insert(submitVO);
        // Children are written once the head exists, and executeItemScore then scores straight
        // away for step "3".
        submitRow(submitVO);

        executeItemScore(submitVO);
    }

    /**
     * @Description:提交单据执行打分
     * @Param:
     * @Return:
     */
    private void executeItemScore(PurchaseInspectionHeadSubmitVO submitVO) {

        // Only step "3" scores at submit time, using the scores in the submitted item list.
        if (!"3".equals(submitVO.getInspectionStep())) {
            return;
        }
        PurInspectionScoreReqVo reqVo = new PurInspectionScoreReqVo();
        reqVo.setId(submitVO.getId());
        // Each submitted item is looked up by head id and standard item id to find the id
        // submitInspectionItem generated, because scoring matches items by that id; this runs one
        // query per item and expects one row per standard item.
        List<PurInspectionItemScoreVo> inspectionItemScoreList = submitVO.getInspectionItemList().stream().map(pInspectionItemVo -> {
            //找到对应的现场检查项
            QueryWrapper<PurchaseInspectionItem> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("head_id", submitVO.getId());
            queryWrapper.eq("inspection_standard_item_id", pInspectionItemVo.getInspectionStandardItemId());
            PurchaseInspectionItem item = itemService.getOne(queryWrapper);
            PurInspectionItemScoreVo purInspectionItemScoreVo = new PurInspectionItemScoreVo();
            //检查得分
            purInspectionItemScoreVo.setInspectScore(pInspectionItemVo.getInspectScore());
            //检查结果
            purInspectionItemScoreVo.setInspectResult(pInspectionItemVo.getInspectResult());
            purInspectionItemScoreVo.setId(item.getId());
            return purInspectionItemScoreVo;
        }).collect(Collectors.toList());
        reqVo.setInspectionItemList(inspectionItemScoreList);
        reqVo.setUnnecessaryItemsIsNeedToScored(submitVO.getUnnecessaryItemsIsNeedToScored());
        // Called on this rather than through the Spring proxy, so it runs in the caller's
        // transaction; it requires status "2" or "3" and a score group for the current
        // sub-account, so a step "3" submit fails when the submitter has no group.
        this.submitItemScore(reqVo);
    }

    /**
     * @Description: 提交验证
     * @Param: submitVO:提交请求对象
     * @Return: void
     */
    private void submitValid(PurchaseInspectionHeadSubmitVO submitVO) {
        // Company and purchasing organisation are required unless the step is "2", the supplier
        // account is always required, and score groups are required unless the step is "1".
        AssertI18nUtil.isTrue(!submitVO.getInspectionStep().equals("2")
                && StringUtils.isBlank(submitVO.getCompany()), I18nSiteInspectEnum.COMPANY_CODE_NOT_NULL);
        AssertI18nUtil.isTrue(!submitVO.getInspectionStep().equals("2")
                && StringUtils.isBlank(submitVO.getPurchaseOrg()), I18nSiteInspectEnum.ORG_CODE_NOT_NULL);
        AssertI18nUtil.isTrue(StringUtils.isBlank(submitVO.getToElsAccount()), I18nSiteInspectEnum.SALE_ACCOUNT_IS_NULL);
        AssertI18nUtil.isTrue(!submitVO.getInspectionStep().equals("1")
                && CollectionUtils.isEmpty(submitVO.getScoreGroupList()), I18nSiteInspectEnum.SCORE_GRADE_ITEM_NOT_EMPTY);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitRecordWithId(PurchaseInspectionHeadSubmitVO submitVO) {
        submitValid(submitVO);
        // Unlike submitRecordNoId, the id must be present and the head must still be in status
        // "0".
        AssertI18nUtil.isTrue(StringUtils.isBlank(submitVO.getId()), I18nBaseEnum.RECORD_ID_IS_NULL);

        int countNum = baseMapper.countByIAndStatus(submitVO.getId(), "0");
        AssertI18nUtil.isTrue(countNum <= 0, I18nSiteInspectEnum.P_INSPECT_NULL_NOT_NEW);
        AssertI18nUtil.isTrue(StringUtils.isBlank(submitVO.getToElsAccount()), I18nSiteInspectEnum.SALE_ACCOUNT_IS_NULL);
        AssertI18nUtil.isTrue(!submitVO.getInspectionStep().equals("1")
                && CollectionUtils.isEmpty(submitVO.getScoreGroupList()), I18nSiteInspectEnum.SCORE_GRADE_ITEM_NOT_EMPTY);

        validScoreAccountRepeat(submitVO.getScoreGroupList());
        validScoreGroup(submitVO.getInspectionStandardName(), submitVO.getInspectionStandardVersion(), submitVO.getScoreGroupList());
        // Deleting the old children before the head update lets submitRow write a fresh,
        // cross-linked set under the same head id.
        delByHeadId(submitVO.getId());
        submitVO.setDocumentsStatus("2")
                .setResultAuditStatus(getAudiStatus(submitVO.getPubishAudit()))
                .setSelfAssessmentScore(null)
                .setInspectScore(null)
                .setScoreGrade(null)
                .setInspectionConclusion(null)
                .setBusAccount(TenantContext.getTenant());

        // As in submitRecordNoId, the sale head is published before the purchase head update so
        // relationId is saved with it.
        pushToSaleHead(submitVO);

        // The update count is checked before any child is written.
        int count = baseMapper.updateById(submitVO);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);
        submitRow(submitVO);

        executeItemScore(submitVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveItemScore(PurchaseInspectionHeadSaveVO reqVo) {
        // The stored head may take a new limit time and conclusion from the request; these reach
        // the database only with the head update at the end.
        PurchaseInspectionHead head = baseMapper.selectById(reqVo.getId());

        if (reqVo != null && reqVo.getAbarbeitungLimitTime() != null) {
            head.setAbarbeitungLimitTime(reqVo.getAbarbeitungLimitTime());
        }
        if (reqVo != null && reqVo.getInspectionConclusion() != null) {
            head.setInspectionConclusion(reqVo.getInspectionConclusion());
        }
        // Scoring is open only in status "2" or "3".
        AssertI18nUtil.isTrue(!"2".equals(head.getDocumentsStatus())
                && !"3".equals(head.getDocumentsStatus()), I18nSiteInspectEnum.NOT_SCORE_IN_STATUS);

        // The current sub-account's score group gives the classify it may score; an account
        // without a group is refused.
        String classify = scoreGroupMapper.getInspectionClassify(reqVo.getId(), getElsSubAccount());
        AssertI18nUtil.isTrue(StringUtils.isBlank(classify), I18nSiteInspectEnum.ACCOUNT_CAN_NOT_SCORE);

        // Saving does not check full marks, touch sale items, change scoreType or compute a total;
        // submitItemScore does all of those.
        saveScoreItem(classify, reqVo);
        updatePlanItems(reqVo);

        // The audit status is recomputed from pubishAudit before the head is written.
        head.setResultAuditStatus(getAudiStatus(head.getPubishAudit()));
        baseMapper.updateById(head);
    }

    /**
     * @Description: 暂存、提交更新计划
     * @Param:
     * @Return:
     */
    private void updatePlanItems(PurchaseInspectionHeadSaveVO reqVo) {
        // Only actual finish time and follow-up are copied, and only for plans that have an id,
        // exist and belong to this head; the sale mirror gets the same values when toSaleId names
        // an existing row.
        if (reqVo != null && reqVo.getInspectionPlanList() != null
                && reqVo.getInspectionPlanList().size() > 0) {
            List<PurchaseInspectionPlanVo> inspectionPlanList = reqVo.getInspectionPlanList();
            for (PurchaseInspectionPlanVo planVo : inspectionPlanList) {
                //更新计划
                if (planVo != null && StringUtils.isNotBlank(planVo.getId())) {
                    PurchaseInspectionPlan plan = planMapper.selectById(planVo.getId());
                    if (plan != null && Objects.equals(reqVo.getId(), plan.getHeadId())) {
                        plan.setActualFinishTime(planVo.getActualFinishTime());
                        plan.setPlanTailAfter(planVo.getPlanTailAfter());
                        plan.setUpdateTime(new Date());
                        planMapper.updateById(plan);

                        if (StringUtils.isNotBlank(plan.getToSaleId())) {
                            //更新供应商端计划
                            SaleInspectionPlan saleInspectionPlan =
                                    (SaleInspectionPlan) sPlanMapper.selectById(plan.getToSaleId());
                            if (saleInspectionPlan != null && StringUtils.isNotBlank(saleInspectionPlan.getId())) {
                                saleInspectionPlan.setActualFinishTime(planVo.getActualFinishTime());
                                saleInspectionPlan.setPlanTailAfter(planVo.getPlanTailAfter());
                                saleInspectionPlan.setUpdateTime(new Date());
                                sPlanMapper.updateById(saleInspectionPlan);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public PurchaseInspectionHead submitItemScore(PurInspectionScoreReqVo reqVo) {
        // Uses the same status gate as saveItemScore; the conclusion and limit time from the
        // request go onto the in-memory head, so later head writes carry them.
        PurchaseInspectionHead head = baseMapper.selectById(reqVo.getId());
        AssertI18nUtil.isTrue(!"2".equals(head.getDocumentsStatus())
                && !"3".equals(head.getDocumentsStatus()), I18nSiteInspectEnum.NOT_SCORE_IN_STATUS);
        updateHeadInspectionConclusionOrAbarbeitungLimitTime(reqVo, head);

        String classify = scoreGroupMapper.getInspectionClassify(reqVo.getId(), getElsSubAccount());
        AssertI18nUtil.isTrue(StringUtils.isBlank(classify), I18nSiteInspectEnum.ACCOUNT_CAN_NOT_SCORE);

        // Scores are written before the counts below, since updateScoreType and countNoScoreItem
        // read the stored item rows.
        submitScoreItem(classify, reqVo);
        updateScoreType(classify, head.getId(), head.getRelationId());

        // Queried by head id alone, unlike the per-classify counts in updateScoreType, to decide
        // whether the document can be finished.
        int noScoreItemCount = itemMapper.countNoScoreItem(head.getId());

        // With "1" the head is only ever marked partly scored here; with any other value or none,
        // it is finished over all score items once the unscored count is zero, and marked partly
        // scored otherwise.
        if(StringUtils.isNotBlank(reqVo.getUnnecessaryItemsIsNeedToScored())){
            //为1时只按部分打分处理
            if("1".equals(reqVo.getUnnecessaryItemsIsNeedToScored())){
                updatePartScore(head);
            }else{
                if (noScoreItemCount > 0) {
                    updatePartScore(head);
                } else {
                    updateScoreFinish(head, "1");
                }
            }
        }else{
            if (noScoreItemCount > 0) {
                updatePartScore(head);
            } else {
                updateScoreFinish(head, "1");
            }
        }
        // The returned head carries the status, scores and audit status set by the update methods.
        return head;
    }

    /**
     * @Description: 更新abarbeitungLImitTime和inspectionconclusion
     * @Param:
     * @Return:
     */
    private void updateHeadInspectionConclusionOrAbarbeitungLimitTime(PurInspectionScoreReqVo reqVo, PurchaseInspectionHead head) {
        // A blank conclusion or null limit time in the request leaves the head's current value.
        if (StringUtils.isNotBlank(reqVo.getInspectionConclusion())) {
            head.setInspectionConclusion(reqVo.getInspectionConclusion());
        }

        if (Objects.nonNull(reqVo.getAbarbeitungLimitTime())) {
            head.setAbarbeitungLimitTime(reqVo.getAbarbeitungLimitTime());
        }
    }

    /**
     * @Description: 更新abarbeitungLImitTime和inspectionconclusion
     * @Param:
     * @Return:
     */
    private void updateSHeadInspectionConclusionOrAbarbeitungLimitTime(PurchaseInspectionHead head, SaleInspectionHead sHead) {
        // Copies only values present on the purchase head, so the sale head update leaves its
        // other fields alone.
        if (StringUtils.isNotBlank(head.getInspectionConclusion())) {
            sHead.setInspectionConclusion(head.getInspectionConclusion());
        }

        if (Objects.nonNull(head.getAbarbeitungLimitTime())) {
            sHead.setAbarbeitungLimitTime(head.getAbarbeitungLimitTime());
        }
    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public InspectionScoreResVo getById(String id) {
        // Builds the full view: head fields copied by name, items each with their standard detail
        // rows, score groups, plans and attachments from the base service.
        InspectionScoreResVo resVo = new InspectionScoreResVo();

        PurchaseInspectionHead head = baseMapper.selectById(id);
        // A missing head is rejected with RECORD_IS_NULL.
        AssertI18nUtil.isTrue(head == null, I18nBaseEnum.RECORD_IS_NULL);

        BeanUtils.copyProperties(head, resVo);

        List<PurchaseInspectionItem> itemList = itemMapper.selectByMainId(id);
        if (!CollectionUtils.isEmpty(itemList)) {
            itemList.forEach(item -> item.setItemDetailList(itemDetailMapper.selectWithoutElsAccountByItemId(item.getInspectionStandardItemId())));
        }

        resVo.setInspectionItemList(itemList);
        resVo.setScoreGroupList(scoreGroupMapper.selectByMainId(id));
        resVo.setInspectionPlanList(planMapper.selectByMainId(id));

        resVo.setAttachmentList(baseRpcService.purcahseSelectByMainId(id));

        return resVo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delMain(String id) {
        // Documents in approval or already approved cannot be deleted; the message is a
        // translation key with a fallback text.
        PurchaseInspectionHead head = baseMapper.selectById(id);
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getResultAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getResultAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c", "审批中或审批通过的单据不可删除"));
        }

        // Only status "0" documents may be deleted.
        int countNum = baseMapper.countByIAndStatus(id, "0");
        AssertI18nUtil.isTrue(countNum <= 0, I18nSiteInspectEnum.P_INSPECT_NULL_NOT_NEW);

        //通知计划作废状态
        QueryWrapper<PurchaseInspectionHead> queryWrapper = new QueryWrapper<>();
        // The head is read again through a lambda query so the plan service gets its stored state
        // before deletion.
        queryWrapper.lambda().eq(BaseEntity::getId, id);
        PurchaseInspectionHead purchaseInspectionHead = (PurchaseInspectionHead)this.getOne(queryWrapper);
        ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
        planHeadService.deletedOrCancelWriteBackPlanItem(purchaseInspectionHead);

        // The head row is deleted, then its items, score groups and plans.
        baseMapper.deleteById(id);
        delByHeadId(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancellation(String id) {
        PurchaseInspectionHead purchaseInspectionHead = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(purchaseInspectionHead == null, I18nBaseEnum.RECORD_IS_NULL);

        String status = purchaseInspectionHead.getDocumentsStatus();
        // Cancellation is refused for status "0", "5", "6" and "7"; any other status becomes "7".
        AssertI18nUtil.isTrue("0".equals(status)
                || "5".equals(status)
                || "6".equals(status)
                || "7".equals(status)
                , I18nSiteInspectEnum.STATUS_CANCELLATION_FAIL);

        purchaseInspectionHead.setDocumentsStatus("7");
        baseMapper.updateById(purchaseInspectionHead);

      //通知计划作废状态
        ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
        // The plan service is told after the status change; then a linked sale head is loaded and
        // set to "7" as well.
        planHeadService.deletedOrCancelWriteBackPlanItem(purchaseInspectionHead);

        if (StringUtils.isBlank(purchaseInspectionHead.getRelationId())) {
            return;
        }

        SaleInspectionHead saleInspectionHead = sHeadMapper.selectById(purchaseInspectionHead.getRelationId());
        saleInspectionHead.setDocumentsStatus("7");
        sHeadMapper.updateById(saleInspectionHead);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<PurchaseInspectionItem> getItems(GetItemsReqVo reqVo) {
        // Previews a standard's items for a name and version; detail rows are attached only for
        // step "3".
        List<PurchaseInspectionItem> itemList = standardItemMapper.getItems(reqVo.getName(), reqVo.getVersionNumber(), TenantContext.getTenant());

        if (!CollectionUtils.isEmpty(itemList) && "3".equals(reqVo.getInspectionStep())) {
            itemList.forEach(item -> item.setItemDetailList(itemDetailMapper.selectWithoutElsAccountByItemId(item.getInspectionStandardItemId())));
        }

        return itemList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void savePlanTailAfter(InspectionPlanReqSaveVo reqVo) {
        PurchaseInspectionHead purchaseInspectionHead = baseMapper.selectById(reqVo.getId());
        AssertI18nUtil.isTrue(purchaseInspectionHead == null, I18nBaseEnum.RECORD_IS_NULL);

        // Only purchase plans change here, each checked to belong to this head; sale mirrors are
        // only updated by submitPlanTailAfter.
        reqVo.getInspectionPlanList().forEach(planVo -> {
            PurchaseInspectionPlan purPlan = (PurchaseInspectionPlan) planMapper.selectById(planVo.getId());
            AssertI18nUtil.isTrue(purPlan == null || !purchaseInspectionHead.getId().equals(purPlan.getHeadId()), I18nBaseEnum.RECORD_IS_NULL);

            // Stage, planned and actual finish time, follow-up and remark are taken from the
            // request.
            purPlan.setPlanStage(planVo.getPlanStage())
                    .setPlanFinishTime(planVo.getPlanFinishTime())
                    .setActualFinishTime(planVo.getActualFinishTime())
                    .setPlanTailAfter(planVo.getPlanTailAfter())
                    .setRemark(planVo.getRemark());
            planMapper.updateById(purPlan);
        });
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitPlanTailAfter(InspectionPlanReqSubmitVo reqVo) {
        PurchaseInspectionHead purHead = baseMapper.selectById(reqVo.getId());
        AssertI18nUtil.isTrue(purHead == null, I18nBaseEnum.RECORD_IS_NULL);

        reqVo.getInspectionPlanList().forEach(planVo -> {
            PurchaseInspectionPlan purPlan = (PurchaseInspectionPlan) planMapper.selectById(planVo.getId());
            AssertI18nUtil.isTrue(purPlan == null || !purHead.getId().equals(purPlan.getHeadId()), I18nBaseEnum.RECORD_IS_NULL);
            // The request plan is written directly, with headId and toSaleId forced to the stored
            // values so a request cannot relink it.
            planVo.setHeadId(purPlan.getHeadId());
            planVo.setToSaleId(purPlan.getToSaleId());
            planMapper.updateById(planVo);

            if (StringUtils.isBlank(planVo.getToSaleId())) {
                return;
            }

            // A linked sale plan must exist; it receives the same five fields.
            SaleInspectionPlan salePlan = (SaleInspectionPlan) sPlanMapper.selectById(planVo.getToSaleId());
            AssertI18nUtil.isTrue(salePlan == null, I18nBaseEnum.RECORD_IS_NULL);

            salePlan.setPlanStage(planVo.getPlanStage())
                    .setPlanFinishTime(planVo.getPlanFinishTime())
                    .setActualFinishTime(planVo.getActualFinishTime())
                    .setPlanTailAfter(planVo.getPlanTailAfter())
                    .setRemark(planVo.getRemark());
            sPlanMapper.updateById(salePlan);
        });
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result<?> eightReportRectification(String id) {
        // An 8D report can start only for status "5", conclusion "2" and a head without an 8D
        // number.
        PurchaseInspectionHead purHead = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(purHead == null, I18nBaseEnum.RECORD_IS_NULL);
        AssertI18nUtil.isTrue(!"5".equals(purHead.getDocumentsStatus()), I18nSiteInspectEnum.STATUS_CAN_NOT_RECTIFICATION);
        AssertI18nUtil.isTrue(!"2".equals(purHead.getInspectionConclusion()), I18nSiteInspectEnum.INSPECTION_CONCLUSION_CAN_NOT_RECTIFICATION);
        AssertI18nUtil.isTrue(StringUtils.isNotBlank(purHead.getEightReportNumber()), I18nSiteInspectEnum.DOC_HAS_RECTIFICATION);

        // The first default "eightDisciplines" template supplies the template fields, so the list
        // must not be empty.
        List<TemplateHeadDTO> templateList = baseRpcService.getDefaultTemplateByType("eightDisciplines");
        PurchaseEightDisciplinesZero eightD0 = new PurchaseEightDisciplinesZero();
        LoginUser sysUser = SysUtil.getLoginUser();
        // The new D0 record copies source data from the head, gets its own number, id and a new
        // relationId, and records the publisher as sub-account and real name joined by "_".
        eightD0.setTemplateNumber(templateList.get(0).getTemplateNumber())
                .setTemplateName(templateList.get(0).getTemplateName())
                .setTemplateVersion(templateList.get(0).getTemplateVersion().toString())
                .setTemplateAccount(templateList.get(0).getElsAccount())
                .setEightDisciplinesNumber(baseRpcService.getNextCode("eightDisciplines", eightD0))
                .setEightDisciplinesStatus(EightReportStatusEnum.D0.getValue())
                .setEightDisciplinesType("gysgj")
                .setQuestionSource("XCKC")
                .setSourceNumber(purHead.getDocumentsSerialNumber())
                .setToElsAccount(purHead.getToElsAccount())
                .setSupplierCode(purHead.getSupplierErpCode())
                .setSupplierName(purHead.getSupplierName())
                .setPurchaseOrg(purHead.getPurchaseOrg())
                .setFactory(purHead.getFactory())
                .setMaterialNumber(purHead.getMaterialType())
                .setRelationId(IdWorker.getIdStr())
                .setPublishUser(sysUser.getSubAccount() + "_" + sysUser.getRealname())
                .setBusAccount(TenantContext.getTenant())
                .setPublishTime(new Date())
                .setId(IdWorker.getIdStr());

        // Creating department name and code come from the user's org code, looked up and joined
        // through the zero service.
        List<PurchaseOrganizationInfoDTO> deptOrgList = eight0Service.getDeptById(sysUser.getOrgCode());
        if(CollectionUtil.isNotEmpty(deptOrgList)){
            eightD0.setCreateDepartment(eight0Service.getDeptName(deptOrgList));
            eightD0.setCreateDepartmentId(eight0Service.getDeptCode(deptOrgList));
        }

        eightD0Mapper.insert(eightD0);

        // With a supplier account, the team is staffed by sub-account "1001" of that account;
        // otherwise by the current user in the current tenant.
        String elsAccount = StringUtils.isNotBlank(purHead.getToElsAccount()) ? purHead.getToElsAccount() : TenantContext.getTenant();
        String subAccount = StringUtils.isNotBlank(purHead.getToElsAccount()) ? "1001" : sysUser.getSubAccount();

        ElsSubAccountDTO accountDTO = accountRpcService.getAccount(elsAccount, subAccount);

        // If the account lookup returns nothing, no team rows are made, but the report and the
        // head links are still written.
        if (accountDTO != null) {
            List<PurchaseEightDisciplinesTeam> teams = new ArrayList<>();
            EightReportStatusEnum[] enums = EightReportStatusEnum.values();

            // One team row per report step except D0, D9 and D10; itemNumber is the enum position
            // plus one, so skipped steps leave gaps in the numbering.
            for (int i = 0; i < enums.length; i++) {
                if ("D0".equals(enums[i].getValue()) || "D9".equals(enums[i].getValue()) || "D10".equals(enums[i].getValue())) {
                    continue;
                }
                PurchaseEightDisciplinesTeam team = new PurchaseEightDisciplinesTeam();
                team.setHeadId(eightD0.getId())
                        .setBusAccount(TenantContext.getTenant())
                        .setEightDisciplinesNumber(eightD0.getEightDisciplinesNumber())
                        .setItemNumber(String.valueOf(i + 1))
                        .setReportFlowStep(enums[i].getValue())
                        .setSourceType("XCKC");

                // D8 goes to the current user with role "teamer"; every other step goes to the
                // looked-up account with role "member".
                if ("D8".equals(enums[i].getValue())) {
                    team.setToElsAccount(TenantContext.getTenant())
                            .setSubAccount(sysUser.getSubAccount())
                            .setName(sysUser.getRealname())
                            .setPhone(sysUser.getPhone())
                            .setMail(sysUser.getEmail())
                            .setTeamRole("teamer");
                } else {
                    team.setToElsAccount(accountDTO.getElsAccount())
                            .setSubAccount(accountDTO.getSubAccount())
                            .setName(accountDTO.getRealname())
                            .setPhone(accountDTO.getPhone())
                            .setMail(accountDTO.getEmail())
                            .setTeamRole("member");
                }

                setBaseEntity(team);
                teams.add(team);
            }

            teamService.saveBatch(teams, BATCH_SIZE);
        }

        // The head records the report number and its D0 status, and a linked sale head gets the
        // same two fields.
        purHead.setEightReportNumber(eightD0.getEightDisciplinesNumber()).setEightReportStatus(eightD0.getEightDisciplinesStatus());
        baseMapper.updateById(purHead);

        if (StringUtils.isNotBlank(purHead.getRelationId())) {
            SaleInspectionHead saleHead = new SaleInspectionHead();
            saleHead.setEightReportNumber(eightD0.getEightDisciplinesNumber())
                    .setEightReportStatus(eightD0.getEightDisciplinesStatus())
                    .setId(purHead.getRelationId());
            sHeadMapper.updateById(saleHead);
        }

        // The success message embeds the new report number.
        return Result.ok(I18nUtil.translate("i18n_alert_hAWWirLRWirtyLWWWWWWW_635c28b","发起8D整改成功,整改单号为:[${0}]",new String[]{purHead.getEightReportNumber()}));
    }

    /**
     * @Description: 根据部门id获取部门信息
     * @Param: deptIds:部门id
     * @Return: List
     */

    private List<PurchaseOrganizationInfoDTO> getDeptById(String deptIds) {
        // 部门ids
        if (org.springframework.util.StringUtils.isEmpty(deptIds)){
            // A blank org code returns an empty list without a remote call; otherwise the
            // comma-separated ids are looked up as "dept" organisations.
            return new ArrayList<>();
        }
        String[] depts = deptIds.split(",");

        return invokeMainDataRpcService.selectOrgByIds(depts, "dept");
    }

    /**
     * @Description: 拼接部门名称
     * @Param: deptOrgList:部门信息list
     * @Return: String
     */
    private String getDeptName(List<PurchaseOrganizationInfoDTO> deptOrgList) throws NullPointerException{
        if(CollectionUtil.isEmpty(deptOrgList)){
            return "";
        }
        // Names are joined with commas, entries with empty names skipped, and the trailing comma
        // dropped. Example: names "A", "", "B" give "A,B".
        StringBuilder sb = new StringBuilder();
        for (int i = 0;i<deptOrgList.size();i++){
            PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
            if(org.springframework.util.StringUtils.isEmpty(purchaseOrganizationInfo.getOrgName())){
                continue;
            }
            sb.append(purchaseOrganizationInfo.getOrgName());
            sb.append(",");
        }
        sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }

    /**
     * @Description: 拼接部门编码
     * @Param: deptOrgList:部门信息list
     * @Return: String
     */
    private String getDeptCode(List<PurchaseOrganizationInfoDTO> deptOrgList) throws NullPointerException{
        if(CollectionUtil.isEmpty(deptOrgList)){
            return "";
        }
        // Codes are joined the same way as names, skipping empty codes.
        StringBuilder sb = new StringBuilder();
        for (int i = 0;i<deptOrgList.size();i++){
            PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
            if(org.springframework.util.StringUtils.isEmpty(purchaseOrganizationInfo.getOrgCode())){
                continue;
            }
            sb.append(purchaseOrganizationInfo.getOrgCode());
            sb.append(",");
        }
        sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public Result<?> supplierRectification(String id) {
        // Same preconditions as eightReportRectification, but the document must not already hold a
        // rectification report code.
        PurchaseInspectionHead purHead = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(purHead == null, I18nBaseEnum.RECORD_IS_NULL);
        AssertI18nUtil.isTrue(!"5".equals(purHead.getDocumentsStatus()), I18nSiteInspectEnum.STATUS_CAN_NOT_RECTIFICATION);
        AssertI18nUtil.isTrue(!"2".equals(purHead.getInspectionConclusion()), I18nSiteInspectEnum.INSPECTION_CONCLUSION_CAN_NOT_RECTIFICATION);
        AssertI18nUtil.isTrue(StringUtils.isNotBlank(purHead.getReportCode()), I18nSiteInspectEnum.DOC_HAS_RECTIFICATION);

        List<TemplateHeadDTO> templateList = baseRpcService.getDefaultTemplateByType("supplierRetification");
        LoginUser loginUser = SysUtil.getLoginUser();

        PurchaseSupplierRectificationReportHead reHead = new PurchaseSupplierRectificationReportHead();
        // The report head takes the first "supplierRetification" template, a "saleRetification"
        // number, supplier and organisation data from the head, NEW and UN_PUBLISH statuses,
        // AUDIT_NEW for both audits and the head's limit time as finish time.
        reHead.setTemplateNumber(templateList.get(0).getTemplateNumber())
                .setTemplateName(templateList.get(0).getTemplateName())
                .setTemplateVersion(templateList.get(0).getTemplateVersion().toString())
                .setTemplateAccount(templateList.get(0).getElsAccount())
                .setReportCode(baseRpcService.getNextCode("saleRetification", reHead))
                .setBusAccount(purHead.getElsAccount())
                .setToElsAccount(purHead.getToElsAccount())
                .setSupplierCode(purHead.getSupplierErpCode())
                .setSupplierName(purHead.getSupplierName())
                .setCompany(purHead.getCompany())
                .setPurchaseOrg(purHead.getPurchaseOrg())
                .setRectificationStatus(SupplierRectificationStatusEnum.NEW.getValue())
                .setPublishStatus(SupplierRectificationPublishStatusEnum.UN_PUBLISH.getValue())
                .setFinishTime(purHead.getAbarbeitungLimitTime())
                .setApplicant(loginUser.getRealname())
                .setPreAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue())
                .setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue())
                .setRelationId(IdWorker.getIdStr())
                .setRectificationDate(new Date())
                .setDeleted(CommonConstant.DEL_FLAG_0);
        // Applicant department name and id are set only when the joined values are not empty.
        List<PurchaseOrganizationInfoDTO> deptOrgList = getDeptById(loginUser.getOrgCode());
        if(CollectionUtil.isNotEmpty(deptOrgList)){
            String deptName = getDeptName(deptOrgList);
            String deptId = getDeptCode(deptOrgList);
            if(!org.springframework.util.StringUtils.isEmpty(deptName)){
                reHead.setApplicantDepartment(deptName);
            }
            if(!org.springframework.util.StringUtils.isEmpty(deptId)){
                reHead.setApplicantDepartmentId(deptId);
            }
        }

        sReportHeadMapper.insert(reHead);
        // The head stores the report code and status after the report insert, which produced them.
        purHead.setReportCode(reHead.getReportCode()).setRectificationStatus(reHead.getRectificationStatus());
        baseMapper.updateById(purHead);

        // One report item links the report to this inspection as its source, by the inspection's
        // serial number.
        PurchaseSupplierRectificationReportItem item = new PurchaseSupplierRectificationReportItem();
        item.setHeadId(reHead.getId());
        item.setRelationId(IdWorker.getIdStr());
        item.setElsAccount(reHead.getElsAccount());
        item.setToElsAccount(reHead.getToElsAccount());
        item.setReportCode(reHead.getReportCode());
        item.setSourceType(SupplierRectificationSourceTypeEnum.PURSITEINSPECTION.getValue());
        item.setSourceNumber(purHead.getDocumentsSerialNumber());
        item.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierRectificationReportItemMapper.insert(item);

        // A linked sale head gets the same report code and status.
        if (StringUtils.isNotBlank(purHead.getRelationId())) {
            SaleInspectionHead saleHead = new SaleInspectionHead();
            saleHead.setReportCode(reHead.getReportCode())
                    .setRectificationStatus(reHead.getRectificationStatus())
                    .setId(purHead.getRelationId());
            sHeadMapper.updateById(saleHead);
        }

        return Result.ok(I18nUtil.translate("i18n_alert_hAirLRWirtyLWWWWWWW_190a697","发起整改成功,整改单号为:[${0}]",new String[]{purHead.getReportCode()}));
    }

    /**
     * @Description: 8D报告设置信息
     * @Param: heads:头集合
     * @Return: void
     */
    private void setEightReport(List<PurchaseInspectionHead> heads) {
        if (CollectionUtils.isEmpty(heads)) {
            return;
        }

        // Only heads with an 8D number not yet at D9 are refreshed; numbers are deduplicated for
        // one batch query.
        List<String> ltNums = heads.stream()
                .filter(head3 -> StringUtils.isNotBlank(head3.getEightReportNumber()) && !EightReportStatusEnum.D9.getValue().equals(head3.getEightReportStatus()))
                .map(PurchaseInspectionHead::getEightReportNumber)
                .distinct()
                .collect(Collectors.toList());

        if (CollectionUtils.isEmpty(ltNums)) {
            return;
        }

        List<EightReportVo> eightReportVos = baseMapper.getEightReport(ltNums);

        //清空
        if (CollectionUtils.isEmpty(eightReportVos)) {
            // When the query returns nothing, every head holding an 8D number has it cleared, in
            // memory and in the database.
            heads.forEach(purHead -> {
                if (StringUtils.isBlank(purHead.getEightReportNumber())) {
                    return;
                }
                purHead.setEightReportNumber(null).setEightReportStatus(null).setEightReportEvaluate(null);
                baseMapper.clearEightReport(purHead.getId());
            });
            return;
        }

        // Reports are keyed by number; a head whose report is missing or flagged deleted loses its
        // link.
        Map<String, EightReportVo> mapEightReportVos = eightReportVos.stream().collect(Collectors.toMap(EightReportVo::getEightDisciplinesNumber, reportVo -> reportVo));

        for (PurchaseInspectionHead head : heads) {
            if (StringUtils.isBlank(head.getEightReportNumber()) || EightReportStatusEnum.D9.getValue().equals(head.getEightReportStatus())) {
                continue;
            }
            EightReportVo reportVo = mapEightReportVos.get(head.getEightReportNumber());
            if (reportVo == null || CommonConstant.DEL_FLAG_0.intValue() != reportVo.getDeleted()) {
                //清空
                head.setEightReportNumber(null).setEightReportStatus(null).setEightReportEvaluate(null);
                baseMapper.clearEightReport(head.getId());
                continue;
            }

            // Status and closing evaluation are copied from the report; D9 closes the head with
            // status "6".
            head.setEightReportStatus(reportVo.getEightDisciplinesStatus()).setEightReportEvaluate(reportVo.getClosedCondition());

            if (EightReportStatusEnum.D9.getValue().equals(reportVo.getEightDisciplinesStatus())) {
                head.setDocumentsStatus("6");
            }

            // Status, evaluation and documents status are written together, so heads whose report
            // is not at D9 keep their current documents status.
            baseMapper.updateEightReport(head.getId(), head.getEightReportStatus(),
                    head.getEightReportEvaluate(), head.getDocumentsStatus());

            // A closed head is reported to the plan service as finished.
            if("6".equals(head.getDocumentsStatus())){
                ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
                planHeadService.caseClosedWriteBackPlanItem(head);
            }
        }
    }

    /**
     * @Description: 销售方整改单设置信息
     * @Param: heads:头集合
     * @Return: void
     */
    private void setSaleRectification(List<PurchaseInspectionHead> heads) {
        if (CollectionUtils.isEmpty(heads)) {
            return;
        }

        // Works like setEightReport for rectification reports, skipping heads whose status is
        // already RECTIFICATIONED.
        List<String> ltNums = heads.stream()
                .filter(head -> StringUtils.isNotBlank(head.getReportCode()) && !SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(head.getRectificationStatus()))
                .map(PurchaseInspectionHead::getReportCode)
                .distinct()
                .collect(Collectors.toList());

        if (CollectionUtils.isEmpty(ltNums)) {
            return;
        }

        List<SaleRectificationVO> reportVos = baseMapper.getSaleRectification(ltNums);

        if (CollectionUtils.isEmpty(reportVos)) {
            // When the query returns nothing, every head with a report code has it cleared, in
            // memory and in the database.
            heads.forEach(purHead -> {
                if (StringUtils.isBlank(purHead.getReportCode())) {
                    return;
                }
                purHead.setReportCode(null).setRectificationStatus(null).setRectificationConclusion(null);
                baseMapper.clearSaleRectification(purHead.getId());
            });
            return;
        }

        Map<String, SaleRectificationVO> mapSaleReportVos = reportVos.stream().collect(Collectors.toMap(SaleRectificationVO::getReportCode, reportVo -> reportVo));

        for (PurchaseInspectionHead head : heads) {
            if (StringUtils.isBlank(head.getReportCode()) || SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(head.getRectificationStatus())) {
                continue;
            }
            SaleRectificationVO reportVo = mapSaleReportVos.get(head.getReportCode());
            // Besides missing or deleted reports, a RETURNED report also unlinks the head.
            if (reportVo == null || CommonConstant.DEL_FLAG_0.intValue() != reportVo.getDeleted() || SupplierRectificationStatusEnum.RETURNED.getValue().equals(reportVo.getRectificationStatus())) {
                //清空
                head.setReportCode(null).setRectificationStatus(null).setRectificationConclusion(null);
                baseMapper.clearSaleRectification(head.getId());
                continue;
            }

            head.setRectificationStatus(reportVo.getRectificationStatus()).setRectificationConclusion(reportVo.getRectificationConclusion());

            // A RECTIFICATIONED report closes the head with status "6", which is then reported to
            // the plan service.
            if (SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(reportVo.getRectificationStatus())) {
                head.setDocumentsStatus("6");
            }
            baseMapper.updateSaleRectification(head.getId(), head.getRectificationStatus(),
                    head.getRectificationConclusion(), head.getDocumentsStatus());

            if("6".equals(head.getDocumentsStatus())){
                ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
                planHeadService.caseClosedWriteBackPlanItem(head);
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void setRectification(List<PurchaseInspectionHead> heads) {
        // 8D reports are refreshed before rectification reports; either may close a head, and each
        // closure is reported to the plan service.
        setEightReport(heads);

        setSaleRectification(heads);
    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public InspectionScoreResVo getSelfScoreItemDetail(String id) {
        InspectionScoreResVo resVo = new InspectionScoreResVo();
        PurchaseInspectionHead head = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(head == null, I18nBaseEnum.RECORD_IS_NULL);

        BeanUtils.copyProperties(head, resVo);

        // Only the items of the current sub-account's classify are returned, each with its detail
        // rows; groups, plans and attachments are the full lists.
        String classify = scoreGroupMapper.getInspectionClassify(id, getElsSubAccount());
        List<PurchaseInspectionItem> itemList = itemMapper.getSelfScoreItem(id, classify);

        if (!CollectionUtils.isEmpty(itemList)) {
            itemList.forEach(item -> item.setItemDetailList(itemDetailMapper.selectWithoutElsAccountByItemId(item.getInspectionStandardItemId())));
        }
        resVo.setInspectionItemList(itemList);
        resVo.setScoreGroupList(scoreGroupMapper.selectByMainId(id));
        resVo.setInspectionPlanList(planMapper.selectByMainId(id));

        resVo.setAttachmentList(baseRpcService.purcahseSelectByMainId(id));

        return resVo;
    }

    @Override
    public void copy(String id){
        // A blank id or a missing head does nothing.
        if(StringUtils.isNotBlank(id)){
            PurchaseInspectionHead purchaseInspectionHead = baseMapper.selectById(id);
            LoginUser loginUser = SysUtil.getLoginUser();
            if(purchaseInspectionHead!=null){
                // The copy is a new draft: creator and updater from the login user, score, 8D and
                // rectification fields cleared, a new serial, status "0", version 0 and a new id.
                purchaseInspectionHead.setId(null);
                purchaseInspectionHead.setCreateTime(new Date());
                purchaseInspectionHead.setCreateBy(loginUser.getSubAccount());
                purchaseInspectionHead.setCreateById(loginUser.getId());
                purchaseInspectionHead.setUpdateTime(new Date());
                purchaseInspectionHead.setUpdateBy(loginUser.getSubAccount());
                purchaseInspectionHead.setUpdateById(loginUser.getId());

                purchaseInspectionHead.setInspectScore(null);
                purchaseInspectionHead.setScoreGrade(null);
                purchaseInspectionHead.setInspectionConclusion(null);
                purchaseInspectionHead.setSelfAssessmentScore(null);
                purchaseInspectionHead.setEightReportNumber(null);
                purchaseInspectionHead.setEightReportStatus(null);
                purchaseInspectionHead.setEightReportEvaluate(null);
                purchaseInspectionHead.setReportCode(null);
                purchaseInspectionHead.setRectificationStatus(null);
                purchaseInspectionHead.setRectificationConclusion(null);
                purchaseInspectionHead.setDocumentsSerialNumber(getSerialNumber(purchaseInspectionHead))
                        .setDocumentsStatus("0")
                        .setResultAuditStatus(getAudiStatus(purchaseInspectionHead.getPubishAudit()))
                        .setBusAccount(TenantContext.getTenant())
                        .setDataVersion(0)
                        .setId(IdWorker.getIdStr());

                baseMapper.insert(purchaseInspectionHead);
                // Items are copied with ids cleared, linked to the new head, and self-assessment
                // and inspection scores cleared.
                List<PurchaseInspectionItem> purchaseInspectionItems = itemMapper.selectByMainId(id);
                if(purchaseInspectionItems!=null&&purchaseInspectionItems.size()>0){
                    for (PurchaseInspectionItem item : purchaseInspectionItems) {
                        item.setId(null);
                        item.setHeadId(purchaseInspectionHead.getId());
                        SysUtil.setSysParam(item, purchaseInspectionHead);
                        item.setSelfAssessmentScore(null);
                        item.setSelfAssessmentResult(null);

                        //清空现场打分结果
                        item.setInspectResult(null);
                        item.setInspectScore(null);
                    }
                    itemService.saveBatch(purchaseInspectionItems, BATCH_SIZE);
                }
                // Score groups are copied with scoreType cleared, so scoring status starts afresh.
                List<PurchaseInspectionScoreGroup> groupList = scoreGroupMapper.selectByMainId(id);
                if(groupList!=null&&groupList.size()>0){
                    for (PurchaseInspectionScoreGroup item : groupList) {
                        item.setId(null);
                        item.setHeadId(purchaseInspectionHead.getId());
                        item.setScoreType(null);
                        SysUtil.setSysParam(item, purchaseInspectionHead);

                    }
                    socreGroupService.saveBatch(groupList, BATCH_SIZE);
                }
                // Plans are copied without actual finish time and follow-up.
                List<PurchaseInspectionPlan> planList = planMapper.selectByMainId(id);
                if(planList!=null&&planList.size()>0){
                    for (PurchaseInspectionPlan item : planList) {
                        item.setId(null);
                        item.setHeadId(purchaseInspectionHead.getId());
                        SysUtil.setSysParam(item, purchaseInspectionHead);
                        item.setActualFinishTime(null);
                        item.setPlanTailAfter(null);
                    }
                    planService.saveBatch(planList, BATCH_SIZE);
                }
            }
        }
    }

    @Override
    public JSONObject getDataById(String id){
        // Builds the same view as getById, then dictionary codes are translated by DictAspect; the
        // cast relies on parseDictText leaving a JSONObject as the result.
        InspectionScoreResVo inspectionScoreResVo = getById(id);
        Result<?> result = Result.ok(inspectionScoreResVo);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }
}
