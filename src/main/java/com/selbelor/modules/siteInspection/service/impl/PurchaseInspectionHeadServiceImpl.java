/*
 * Manages the buyer's on-site inspection document: a head row with three child lists (inspection
 * items, scoring groups and rectification plans), plus an optional supplier-side copy. Drafts are
 * created and edited in status "0", and their items are rebuilt from the chosen standard each
 * time. Submitting validates the groups, may create the supplier head through pushToSaleHead, and
 * then writes each child, plus a supplier mirror when a supplier head exists, linking the pairs
 * through relationId, sourceId and toSaleId. Group members then score their own classification's
 * items, and each pass recounts unscored items to move the head to partial status "3" or to
 * compute its final score, grade and status. Later steps launch 8D or supplier rectification
 * reports, pull their state back, and write back to the inspection plan on close, cancellation or
 * deletion.
 */
package com.selbelor.modules.siteInspection.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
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

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
 * <p>
 * 采购方现场检查主表 服务实现类
 * </p>
 *
 */
@Service
public class PurchaseInspectionHeadServiceImpl extends BaseServiceImpl<PurchaseInspectionHeadMapper, PurchaseInspectionHead> implements PurchaseInspectionHeadService {

    /**
     * Rows per batch for the saveBatch calls that use this constant; the 8D team insert passes the
     * same 2000 as a literal.
     */
    private static final int BATCH_SIZE = 2000;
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
     * The s-prefixed mappers and services write the supplier-side mirror of each document. Every
     * supplier row stores the buyer row's ID in relationId, and the buyer row reaches its mirror
     * through relationId for the head or toSaleId for the children.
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
    @Resource
    private ElsInspectionStandardItemMapper standardItemMapper;
    @Resource
    private ElsInspectionStandardScoreGradeMapper scoreGradeMapper;
    @Resource
    private PurchaseEightDisciplinesTeamService teamService;
    @Resource
    private ElsInspectionStandardItemDetailMapper itemDetailMapper;
    @Resource
    private PurchaseEightDisciplinesZeroMapper eightD0Mapper;
    @Autowired
    private SiteInspectBaseRpcService baseRpcService;
    @Autowired
    private PurchaseEightDisciplinesZeroService eight0Service;
    @Autowired
    private InvokeAccountRpcService accountRpcService;
    @Autowired
    private PurchaseSupplierRectificationReportHeadMapper sReportHeadMapper;
    @Autowired
    private InvokeMainDataRpcService invokeMainDataRpcService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private PurchaseSupplierRectificationReportItemMapper supplierRectificationReportItemMapper;

    /**
     * 生成采购方现场检查流水号
     *
     * @param businessObj
     * @return
     */
    private String getSerialNumber(Object businessObj) {
        // Asks the base RPC service for the next number in the "siteInspectionNumber" sequence,
        // passing the business object along; generate, submitRecordNoId and copy call this once
        // for each new head.
        return baseRpcService.getNextCode("siteInspectionNumber", businessObj);
    }

    /**
     * 获取当前登录用户子账号
     *
     * @return
     */
    private String getElsSubAccount() {
        // Reads the Shiro subject's principal and casts it to LoginUserDTO. The sub-account it
        // returns is the key scoreGroupMapper uses to find which classification the caller may
        // score, so the scoring methods depend on a logged-in subject.
        LoginUserDTO sysUser = (LoginUserDTO) SecurityUtils.getSubject().getPrincipal();
        return sysUser.getSubAccount();
    }

    /**
     * 删除
     *
     * @param headId 头ID
     */
    private void delByHeadId(String headId) {
        // A blank ID makes this a no-op, so it cannot wipe rows that belong to an unsaved head.
        // Only the three child tables are cleared; the head row is left to the caller.
        if (StrUtil.isBlank(headId)) {
            return;
        }
        itemMapper.deleteByMainId(headId);
        scoreGroupMapper.deleteByMainId(headId);
        planMapper.deleteByMainId(headId);
    }

    /**
     * 设置公共字段
     *
     * @param baseEntity
     */
    private void setBaseEntity(BaseEntity baseEntity) {
        // One timestamp feeds both create and update time, so the two match exactly on new rows.
        // The tenant from TenantContext becomes elsAccount, so callers that build supplier copies
        // must overwrite elsAccount after calling this.
        Date now = new Date();
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        baseEntity.setElsAccount(TenantContext.getTenant());
        baseEntity.setCreateTime(now);
        baseEntity.setUpdateTime(now);
        baseEntity.setCreateBy(sysUser.getSubAccount());
        baseEntity.setUpdateBy(sysUser.getSubAccount());
        baseEntity.setDeleted(CommonConstant.DEL_FLAG_0);
    }

    /**
     * 保存检查项
     *
     * @param inspectionHead
     * @param standardName      标准名称
     * @param versionNumber     标准版本号
     * @param inspectionItemList
     * @param inspectionStep    送检步骤
     */
    private void saveInspectionItem(PurchaseInspectionHead inspectionHead, String standardName, String versionNumber,
                                    List<PurchaseInspectionItemVo> inspectionItemList, String inspectionStep) {
        if (CollectionUtils.isEmpty(inspectionItemList)) {
            return;
        }
        // Items come from the inspection standard (name plus version, scoped to the current
        // tenant), not from the request. The request list only contributes remarks and, in step
        // "3", scores. If the standard has no items nothing is saved, even when the request listed
        // some.
        List<PurchaseInspectionItem> itemList = standardItemMapper.getItems(standardName, versionNumber,
                TenantContext.getTenant());
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // Nested loop: each standard item is compared with every request item by
        // inspectionStandardItemId. With standard items S1 and S2 and a request entry for S2 only,
        // S1 is saved with no remark and S2 takes the request's remark. headId and the system
        // fields are reassigned on every inner pass, with the same result as setting them once.
        itemList.forEach(item -> {
            inspectionItemList.forEach(itemVo -> {
                //备注
                if (item.getInspectionStandardItemId().equals(itemVo.getInspectionStandardItemId())) {
                    item.setRemark(itemVo.getRemark());
                }
                item.setHeadId(inspectionHead.getId());
                //自检项也是自评分
                if("3".equals(inspectionStep) && item.getInspectionStandardItemId().equals(itemVo.getInspectionStandardItemId())){
                    item.setInspectScore(itemVo.getInspectScore());
                    item.setInspectResult(itemVo.getInspectResult());
                }
                SysUtil.setSysParam(item, inspectionHead);
            });
        });
        itemService.saveBatch(itemList, BATCH_SIZE);
    }

    /**
     * 保存组信息
     *
     * @param inspectionHead
     * @param scoreGroupList
     */
    private void saveScoreGroup(PurchaseInspectionHead inspectionHead, List<PurchaseInspectionScoreGroupVo> scoreGroupList) {
        if (CollectionUtils.isEmpty(scoreGroupList)) {
            return;
        }
        // Each view object is copied property by property into a new entity, then tied to the head
        // and given the head's system fields through SysUtil.setSysParam.
        List<PurchaseInspectionScoreGroup> inspectionScoreGroups = scoreGroupList.stream()
                .map(vo -> {
                    PurchaseInspectionScoreGroup inspectionScoreGroup = new PurchaseInspectionScoreGroup();
                    BeanUtils.copyProperties(vo, inspectionScoreGroup);
                    inspectionScoreGroup.setHeadId(inspectionHead.getId());
                    SysUtil.setSysParam(inspectionScoreGroup, inspectionHead);
                    return inspectionScoreGroup;
                }).collect(Collectors.toList());
        socreGroupService.saveBatch(inspectionScoreGroups, BATCH_SIZE);
    }

    /**
     * 保存整改计划
     *
     * @param inspectionHead
     * @param inspectionPlanList
     */
    private void saveInspectionPlan(PurchaseInspectionHead inspectionHead, List<PurchaseInspectionPlanVo> inspectionPlanList) {
        if (CollectionUtils.isEmpty(inspectionPlanList)) {
            return;
        }
        // Plans follow the same copy-and-attach pattern as score groups; they are kept exactly as
        // sent, with no lookup against the standard.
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
     * 连接供应商变更状态
     *
     * @param pHead
     */
    private void pushToSaleHead(PurchaseInspectionHead pHead) {
        //送检步骤为2或3时不推送供应商，直接返回
        if (pHead.getInspectionStep().equals("2")
                || pHead.getInspectionStep().equals("3")) {
            return;
        }
        // Only steps other than "2" and "3" reach here. The supplier head is a copy of the buyer
        // head with the accounts swapped: busAccount is the buyer tenant, elsAccount is the
        // supplier (toElsAccount), and relationId points back to the buyer head. It starts in
        // document status "1" with a fresh ID.
        SaleInspectionHead saleInspectionHead = new SaleInspectionHead();
        BeanUtils.copyProperties(pHead, saleInspectionHead);
        saleInspectionHead.setBusAccount(TenantContext.getTenant());
        saleInspectionHead.setDocumentsStatus("1");
        saleInspectionHead.setRelationId(pHead.getId());
        saleInspectionHead.setElsAccount(pHead.getToElsAccount());
        saleInspectionHead.setId(IdWorker.getIdStr());
        sHeadMapper.insert(saleInspectionHead);

        //消息推送
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(saleInspectionHead));
        String elsAccount = pHead.getElsAccount();
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
        if(ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)){
            jsonObject.put("purchaseName",elsEnterpriseInfoDTO.getName());
        }else {
            // 采购商账号和子账号一样 账户组织表没抓取到采购商信息会获取账号对应的企业名称
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            if(ObjectUtil.isNotEmpty(loginUser)){
                jsonObject.put("purchaseName",loginUser.getCompanyName());
            }
        }

        // The notification uses the "siteInspection_publish" config and the named business bean.
        // It is keyed by the buyer head ID and addressed to the supplier account.
        BusMessageVO messageVO = BusMessageVO.builder()
                .businessId(pHead.getId())
                .msgConfigCode("siteInspection_publish")
                .businessBean("inspectionBusDataServiceImpl")
                .receiveAccount(pHead.getToElsAccount())
                .build();
        super.sendMessage(messageVO);

        // This write-back links the two documents: the buyer head adopts the supplier status "1"
        // and stores the supplier head ID as relationId. Callers must invoke this before inserting
        // or updating the buyer head and before submitRow, which reads relationId to decide
        // whether to create supplier children.
        pHead.setDocumentsStatus(saleInspectionHead.getDocumentsStatus());
        pHead.setRelationId(saleInspectionHead.getId());
    }

    /**
     * 校验组里的执行账号是否重复
     *
     * @param scoreGroupList
     */
    private void validScoreAccountRepeat(List<PurchaseInspectionScoreGroup> scoreGroupList) {
        if (CollectionUtils.isEmpty(scoreGroupList)) {
            return;
        }
        // Counts groups per executing sub-account, and any count above 1 is rejected with the
        // duplicated account as the message argument. For accounts [u1, u2, u1] the map is {u1=2,
        // u2=1}, and u1 is reported.
        Map<String, Long> mapGroup = scoreGroupList.stream().collect(
                Collectors.groupingBy(PurchaseInspectionScoreGroup::getElsSubAccount, Collectors.counting()));

        for (Map.Entry<String, Long> map : mapGroup.entrySet()) {
            AssertI18nUtil.isTrue(map.getValue() > 1, I18nSiteInspectEnum.SCORE_GRADE_ACCOUNT_REPEAT, new String[]{map.getKey()});
        }
    }

    /**
     * 校验其中的各组包含的检测项分类是否正确
     *
     * @param name           标准名称
     * @param versionNumber  标准版本号
     * @param scoreGroupList
     */
    private void validScoreGroup(String name, String versionNumber, List<PurchaseInspectionScoreGroup> scoreGroupList) {
        if (CollectionUtils.isEmpty(scoreGroupList)) {
            return;
        }
        // Classifications defined by the standard. When the standard has none there is nothing to
        // check against, and every group list passes.
        List<String> itemClassifys = standardItemMapper.getClassifys(name, versionNumber, TenantContext.getTenant());
        if (CollectionUtils.isEmpty(itemClassifys)) {
            return;
        }
        List<String> scoreClassifys = scoreGroupList.stream().map(PurchaseInspectionScoreGroup::getInspectionClassify)
                .collect(Collectors.toList());
        // Each group's inspectionClassify is a comma-separated list. Every standard classification
        // must appear in exactly one group, and every classification a group names must belong to
        // the standard. With standard [A,B,C], groups "A,B" and "C" pass. "A,B" with "B,C" fails
        // because B counts 2, "A,B" alone fails because C counts 0, and "A,D" fails the
        // containsAll check because D is not in the standard.
        for (String itemClassify : itemClassifys) {
            int count = 0;
            for (String inspectionClassify : scoreClassifys) {
                List<String> classifys = Arrays.asList(inspectionClassify.split(","));
                count += classifys.contains(itemClassify) ? 1 : 0;
                AssertI18nUtil.isTrue(!itemClassifys.containsAll(classifys), I18nSiteInspectEnum.SCORE_GROUP_NO_CLASSIFY);
            }
            AssertI18nUtil.isTrue(count > 1, I18nSiteInspectEnum.CLASSIFY_MANY_SCORE_GROUP);
            AssertI18nUtil.isTrue(count <= 0, I18nSiteInspectEnum.CLASSIFY_NO_SCORE_GROUP);
        }

    }

    /**
     * 提交模板行轮的数据
     *
     * @param name            标准名称
     * @param versionNumber   标准版本号
     * @param headId          主表ID
     * @param relationId      关联制表ID
     * @param saleAccount     供应商账号
     * @param pItemVoList     实体数据集
     */
    private void submitInspectionItem(String name, String versionNumber, String headId, String relationId,
                                      String saleAccount, List<PurchaseInspectionItemVo> pItemVoList) {
        // The standard's items are reloaded instead of taken from the request, and an empty
        // standard is rejected, whereas the draft path skips it silently. Request items only
        // supply remarks here; step "3" scores are applied afterwards by executeItemScore.
        List<PurchaseInspectionItem> itemList = standardItemMapper.getItems(name, versionNumber,
                TenantContext.getTenant());
        AssertI18nUtil.isTrue(CollectionUtils.isEmpty(itemList), I18nSiteInspectEnum.INSPECT_ITEM_IS_EMPTY);
        List<SaleInspectionItem> sItemList = new ArrayList<>();
        for (PurchaseInspectionItem pItem : itemList) {
            pItemVoList.forEach(itemVo -> {
                //备注
                if (pItem.getInspectionStandardItemId().equals(itemVo.getInspectionStandardItemId())) {
                    pItem.setRemark(itemVo.getRemark());
                }
            });
            // Each item gets a new ID, so rows are always inserted fresh after delByHeadId.
            // setBaseEntity runs before the supplier copy is made, so the copy inherits the same
            // audit fields.
            pItem.setHeadId(headId);
            pItem.setRelationId(relationId);
            pItem.setBusAccount(TenantContext.getTenant());
            pItem.setId(IdWorker.getIdStr());
            setBaseEntity(pItem);
            // Without a supplier head (steps "2" and "3", where pushToSaleHead returns early),
            // only the buyer row is prepared.
            if (StrUtil.isBlank(relationId)) {
                continue;
            }
            //生成关联制表的检测项
            SaleInspectionItem sItem = new SaleInspectionItem();
            // The supplier item mirrors the buyer item with head and relation IDs swapped. headId
            // is the supplier head, relationId the buyer head and sourceId the buyer item, and
            // elsAccount becomes the supplier account, replacing the tenant copied from the buyer
            // row.
            BeanUtils.copyProperties(pItem, sItem);
            sItem.setHeadId(relationId);
            sItem.setRelationId(headId);
            sItem.setSourceId(pItem.getId());
            sItem.setBusAccount(TenantContext.getTenant());
            sItem.setElsAccount(saleAccount);
            sItem.setId(IdWorker.getIdStr());
            sItemList.add(sItem);
            // toSaleId is set after the copy, so only the buyer row carries the forward link;
            // submitScoreItem later follows it to push scores to the supplier item.
            pItem.setToSaleId(sItem.getId());
        }
        // Buyer items are saved even when there are no supplier copies; the supplier batch runs
        // only when it has rows.
        itemService.saveBatch(itemList, BATCH_SIZE);
        if (!CollectionUtils.isEmpty(sItemList)) {
            sItemService.saveBatch(sItemList, BATCH_SIZE);
        }
    }

    /**
     * 提交组信息
     *
     * @param headId             主键ID
     * @param relationId         关联制表ID
     * @param saleAccount        供应商账号
     * @param pScoreGroupList   组信息
     */
    private void submitScoreGroup(String headId, String relationId, String saleAccount,
                                  List<PurchaseInspectionScoreGroup> pScoreGroupList) {
        if (CollectionUtils.isEmpty(pScoreGroupList)) {
            return;
        }
        List<SaleInspectionScoreGroup> sScoreGroupList = new ArrayList<>();
        for (PurchaseInspectionScoreGroup pScoreGroup : pScoreGroupList) {
            pScoreGroup.setHeadId(headId);
            // Every submitted group starts with scoreType "0", the value updateScoreType also uses
            // when none of the group's items are scored.
            pScoreGroup.setScoreType("0");
            pScoreGroup.setRelationId(relationId);
            pScoreGroup.setBusAccount(TenantContext.getTenant());
            pScoreGroup.setId(IdWorker.getIdStr());
            setBaseEntity(pScoreGroup);
            if (StrUtil.isBlank(relationId)) {
                continue;
            }
            // Same mirroring as for items: head and relation IDs are swapped, sourceId points back
            // to the buyer group, elsAccount is the supplier, and only the buyer group records
            // toSaleId.
            SaleInspectionScoreGroup sScoreGroup = new SaleInspectionScoreGroup();
            BeanUtils.copyProperties(pScoreGroup, sScoreGroup);
            sScoreGroup.setHeadId(relationId);
            sScoreGroup.setRelationId(headId);
            sScoreGroup.setSourceId(pScoreGroup.getId());
            sScoreGroup.setBusAccount(TenantContext.getTenant());
            sScoreGroup.setElsAccount(saleAccount);
            sScoreGroup.setId(IdWorker.getIdStr());
            pScoreGroup.setToSaleId(sScoreGroup.getId());
            sScoreGroupList.add(sScoreGroup);
        }
        socreGroupService.saveBatch(pScoreGroupList, BATCH_SIZE);
        if (!CollectionUtils.isEmpty(sScoreGroupList)) {
            sScoreGroupService.saveBatch(sScoreGroupList, BATCH_SIZE);
        }
    }

    /**
     * 提交整改计划
     *
     * @param headId          主数据ID
     * @param relationId      关联制表ID
     * @param saleAccount     供应商账号
     * @param pPlanList      整改计划实体集
     */
    private void submitInspectionPlan(String headId, String relationId, String saleAccount
            , List<PurchaseInspectionPlan> pPlanList) {
        List<SaleInspectionPlan> sPlanList = new ArrayList<>();
        // Builds buyer plans and, when a supplier head exists, their mirrors, exactly as
        // submitScoreGroup does for groups, including the new IDs and the toSaleId link.
        for (PurchaseInspectionPlan pPlan : pPlanList) {
            pPlan.setHeadId(headId);
            pPlan.setRelationId(relationId);
            pPlan.setBusAccount(TenantContext.getTenant());
            pPlan.setId(IdWorker.getIdStr());
            setBaseEntity(pPlan);
            if (StrUtil.isBlank(relationId)) {
                continue;
            }
            SaleInspectionPlan sPlan = new SaleInspectionPlan();
            BeanUtils.copyProperties(pPlan, sPlan);
            sPlan.setHeadId(relationId);
            sPlan.setRelationId(headId);
            sPlan.setSourceId(pPlan.getId());
            sPlan.setBusAccount(TenantContext.getTenant());
            sPlan.setElsAccount(saleAccount);
            sPlan.setId(IdWorker.getIdStr());
            pPlan.setToSaleId(sPlan.getId());
            sPlanList.add(sPlan);
        }
        planService.saveBatch(pPlanList, BATCH_SIZE);
        if (!CollectionUtils.isEmpty(sPlanList)) {
            sPlanService.saveBatch(sPlanList, BATCH_SIZE);
        }
    }

    /**
     * 同步文件
     *
     * @param purchaseHeadId 采购方头ID
     * @param saleHeadId     销售方头ID
     * @param elsAccount     采购方账号
     * @param toElsAccount   供应商账号
     */
    private void sendFile(String purchaseHeadId, String saleHeadId, String elsAccount, String toElsAccount) {
        // Attachments are copied only when a supplier head exists. The toSend map holds one entry,
        // supplier head ID to supplier account, which tells the base service where to copy the
        // buyer head's files.
        if (StrUtil.isBlank(saleHeadId)) {
            return;
        }
        AttachmentSendDTO attachmentSendVO = new AttachmentSendDTO();
        attachmentSendVO.setHeadId(purchaseHeadId);
        attachmentSendVO.setElsAccount(elsAccount);
        Map<String,String> toSend = Maps.newHashMap();
        toSend.put(saleHeadId, toElsAccount);
        attachmentSendVO.setToSend(toSend);
        baseRpcService.sendPurchaseFile(attachmentSendVO);
    }

    /**
     * 批量提交余下数据
     *
     * @param submitVO
     */
    private void submitRow(PurchaseInspectionHeadSubmitVO submitVO) {
        //保存检测项
        submitInspectionItem(submitVO.getInspectionStandardName(), submitVO.getInspectionStandardVersion()
                , submitVO.getId(), submitVO.getRelationId(), submitVO.getToElsAccount(), submitVO.getInspectionItemList());
        //保存组信息
        submitScoreGroup(submitVO.getId(), submitVO.getRelationId(), submitVO.getToElsAccount(), submitVO.getScoreGroupList());
        //保存整改计划
        submitInspectionPlan(submitVO.getId(), submitVO.getRelationId(), submitVO.getToElsAccount(), submitVO.getInspectionPlanList());
        //同步文件
        sendFile(submitVO.getId(), submitVO.getRelationId(), TenantContext.getTenant(), submitVO.getToElsAccount());
    }

    /**
     * 获取小数位数
     *
     * @param fullMark
     * @return
     */
    private int getDecimalPlace(String fullMark) {
        // Scores are rounded to as many decimals as the full mark shows, and to 2 when it has no
        // point: "100.5" gives 1, "10.00" gives 2 and "100" gives 2.
        return fullMark.contains(".") ? fullMark.split("\\.")[1].length() : 2;
    }

    /**
     * 保存组下的检测项
     *
     * @param classify 组号
     */
    private void saveScoreItem(String classify, PurchaseInspectionHeadSaveVO reqVo) {
        // Loads only the items in the caller's group classification, so scores sent for other
        // groups' items are ignored. Each loaded item takes score and result from the request
        // entry with the same ID and is then updated; items with no matching entry are written
        // back unchanged. This save path has no full-mark check and no supplier sync.
        itemMapper.getSelfScoreItem(reqVo.getId(), classify).forEach(itemVo -> {
            reqVo.getInspectionItemList().forEach(reqItem -> {
                if (!itemVo.getId().equals(reqItem.getId())) {
                    return;
                }
                itemVo.setInspectScore(reqItem.getInspectScore());
                itemVo.setInspectResult(reqItem.getInspectResult());
            });
            itemMapper.updateById(itemVo);
        });
    }

    /**
     * 保存组下的检测项
     *
     * @param classify 组号
     */
    private void submitScoreItem(String classify, PurInspectionScoreReqVo reqVo) {
        itemMapper.getSelfScoreItem(reqVo.getId(), classify).forEach(itemVo -> {
            reqVo.getInspectionItemList().forEach(reqItem -> {
                if (!itemVo.getId().equals(reqItem.getId())) {
                    return;
                }
                // Rejects the score when BigDecimalUtil.bigThan reports it above the item's full
                // mark; the check runs before anything is copied.
                AssertI18nUtil.isTrue(BigDecimalUtil.bigThan(reqItem.getInspectScore(), itemVo.getFullMark()),
                        I18nSiteInspectEnum.SCORE_BIG_FULL_MARK);
                itemVo.setInspectScore(reqItem.getInspectScore());
                itemVo.setInspectResult(reqItem.getInspectResult());
            });
            itemMapper.updateById(itemVo);
            //更新关联制表
            if (StrUtil.isBlank(itemVo.getToSaleId())) {
                return;
            }
            SaleInspectionItem saleInspectionItem = new SaleInspectionItem();
            saleInspectionItem.setInspectScore(itemVo.getInspectScore());
            saleInspectionItem.setInspectResult(itemVo.getInspectResult());
            saleInspectionItem.setId(itemVo.getToSaleId());
            sItemMapper.updateById(saleInspectionItem);
        });
    }

    /**
     * 更新各组分类
     *
     * @param classify 分类号
     * @param id       主表ID
     */
    private void updateScoreType(String classify, String id, String relationId) {
        // Derives the group state from two counts for the classification. With a total of 5, 5
        // unscored gives "0", 0 unscored gives "2" and 2 unscored gives "1". A total of 0 with 0
        // unscored matches the first test and stays "0".
        String scoreType = "0";
        Integer countSelfNoScore = itemMapper.countSelfNoScore(id, classify);
        Integer countSelfTotalScore = itemMapper.countSelfTotalScore(id, classify);
        //判断是否全都没评分
        if (countSelfTotalScore.equals(countSelfNoScore)) {
            scoreType = "0";
        }
        //判断是否全部已评分
        else if (countSelfNoScore == 0 && countSelfTotalScore > 0) {
            scoreType = "2";
        }
        //判断是否部分评分
        else if (countSelfNoScore > 0 && countSelfTotalScore > countSelfNoScore) {
            scoreType = "1";
        }
        // The buyer group and its supplier mirror are both updated by head ID plus the caller's
        // sub-account, so only the caller's own group changes. The supplier update uses
        // relationId, which is blank for documents that never got a supplier head.
        scoreGroupMapper.updateScoreType(id, getElsSubAccount(), scoreType);
        sScoreGroupMapper.updateScoreType(relationId, getElsSubAccount(), scoreType);
    }

    /**
     * 更新主数据状态为部分评分
     *
     * @param head
     */
    private void updatePartScore(PurchaseInspectionHead head) {
        // Nothing changes until at least one item has a score, so a pass that scores nothing
        // leaves the head's status as it was.
        if (itemMapper.countScoreItem(head.getId()) <= 0) {
            return;
        }
        // Status "3" is partial scoring, which, with "2", is one of the two states in which
        // saveItemScore and submitItemScore accept scores.
        head.setDocumentsStatus("3");

        head.setResultAuditStatus(this.getAudiStatus(head.getPubishAudit()));

        baseMapper.updateById(head);
        // Sparse supplier head update keyed by the buyer head's relationId. It sets only status,
        // audit status, and the conclusion or deadline when the buyer head carries them.
        SaleInspectionHead saleInspectionHead = new SaleInspectionHead();
        saleInspectionHead.setDocumentsStatus("3");
        saleInspectionHead.setResultAuditStatus(head.getResultAuditStatus());
        saleInspectionHead.setId(head.getRelationId());

        updateSHeadInspectionConclusionOrAbarbeitungLimitTime(head, saleInspectionHead);

        sHeadMapper.updateById(saleInspectionHead);
    }

    /**
     * 更新主数据状态为完全评分
     *
     * @param head
     */
    private void updateScoreFinish(PurchaseInspectionHead head, String unnecessaryItemsIsNeedToScored) {
        List<ScoreItemVo> selectScoreItemVos;
        // With flag "0" only the items from getNecessaryItem count toward the final score; any
        // other value uses every scored item. submitItemScore passes "1" on both of its finishing
        // paths. An empty selection leaves the head unchanged.
        if("0".equals(unnecessaryItemsIsNeedToScored)){
            selectScoreItemVos = itemMapper.getNecessaryItem(head.getId());
        }else {
            selectScoreItemVos = itemMapper.getAllScoreItem(head.getId());
        }
        if (selectScoreItemVos.size() == 0) {
            return;
        }
        // Items with a blank score are dropped, and if none remain the head keeps its status. The
        // decimal places come only from the first remaining item's full mark.
        List<ScoreItemVo> scoreItemVos = selectScoreItemVos.stream().filter(i -> StrUtil.isNotBlank(i.getScore())).collect(Collectors.toList());
        if (scoreItemVos.size() == 0) {
            return;
        }
        int decimalPlace = getDecimalPlace(scoreItemVos.get(0).getFullMark());
        BigDecimal sumSocre = BigDecimalUtil.getZero();
        // For each classification the weighted scores are summed, scaled by the standard's full
        // marks, and divided by the group's summed full marks. For example, with standard full
        // marks 100 and two items of 10 whose weighted scores come to 8 and 6: (8+6)*100/20 =
        // 70.00 at two decimals. The per-classification results are then added together to give
        // the head score.
        Map<String, BigDecimal> mapGroup = scoreItemVos.parallelStream().collect(
                Collectors.groupingBy(ScoreItemVo::getInspectionItemClassify,
                Collectors.collectingAndThen(Collectors.toList(), m -> {
                            BigDecimal sumResult = m.parallelStream().map(i -> new BigDecimal(i.getFullMark())).
                                    reduce(BigDecimal.ZERO, BigDecimal::add);
                            return m.parallelStream().map(i -> BigDecimalUtil.multiplyWeight(i.getScore(), i.getWeight()))
                                    .reduce(BigDecimal.ZERO, BigDecimal::add)
                                    .multiply(new BigDecimal(head.getStandardFullMarks()))
                                    .divide(sumResult, decimalPlace, BigDecimal.ROUND_HALF_UP);
                        })));
        for (Map.Entry<String, BigDecimal> entry : mapGroup.entrySet()) {
            sumSocre = sumSocre.add(entry.getValue());
        }
        // The grade band that matches the total, within this standard and version, supplies the
        // score grade and a suggested conclusion.
        ScoreGroupVo scoreGroupVo = scoreGradeMapper.getScoreGroupByScore(head.getInspectionStandardName(),
                head.getInspectionStandardVersion(), sumSocre, TenantContext.getTenant());
        // Status choice: publish audit "1" gives "4"; otherwise a grade conclusion of "2" gives
        // "5", and anything else gives "6", the closed status that triggers the plan write-back
        // below.
        String status = "1".equals(head.getPubishAudit())? "4"
                :("2".equals(scoreGroupVo.getInspectionConclusion())
                ? "5" : "6");
        // A conclusion already entered on the head wins over the grade's suggestion. Only when the
        // head has none is the grade's conclusion adopted, and then, without publish audit, the
        // status comes from SiteInspectionConstant's mapping for that conclusion.
        if (StrUtil.isBlank(head.getInspectionConclusion())) {
            head.setInspectionConclusion(scoreGroupVo.getInspectionConclusion());

            if (!"1".equals(head.getPubishAudit())) {
                status = SiteInspectionConstant.getInspectStatusByConclusion(head.getInspectionConclusion());
            }
        }

        head.setInspectScore(sumSocre.toString());
        head.setScoreGrade(scoreGroupVo.getScoreGrade());
        head.setDocumentsStatus(status);

        head.setResultAuditStatus(this.getAudiStatus(head.getPubishAudit()));

        baseMapper.updateById(head);

        //单据结案时，回写计划单
        if ("6".equals(head.getDocumentsStatus())) {
            // The plan service is fetched from the Spring context instead of injected, and it
            // writes the closing back to the inspection plan items.
            ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
            planHeadService.caseClosedWriteBackPlanItem(head);
        }

        if (StrUtil.isBlank(head.getRelationId())) {
            return;
        }
        SaleInspectionHead saleInspectionHead = new SaleInspectionHead();
        saleInspectionHead.setInspectScore(sumSocre.toString());
        saleInspectionHead.setScoreGrade(scoreGroupVo.getScoreGrade());
        // The supplier head first takes the grade's conclusion.
        // updateSHeadInspectionConclusionOrAbarbeitungLimitTime then replaces it with the buyer
        // head's conclusion when that is set, so both sides show the same value.
        saleInspectionHead.setInspectionConclusion(scoreGroupVo.getInspectionConclusion());
        saleInspectionHead.setDocumentsStatus(status);
        saleInspectionHead.setResultAuditStatus(head.getResultAuditStatus());
        saleInspectionHead.setId(head.getRelationId());

        updateSHeadInspectionConclusionOrAbarbeitungLimitTime(head, saleInspectionHead);

        sHeadMapper.updateById(saleInspectionHead);
    }

    /**
     * 判断是否发布审批
     *
     * @param pubishAudit
     * @return
     */
    private String getAudiStatus(String pubishAudit) {
        // Publish audit "1" starts the result audit as new; any other value, null included, means
        // no audit is required.
        return "1".equals(pubishAudit) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
    }

    /**
     * 创建新单据
     *
     * @param headSaveVO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createNewRecord(PurchaseInspectionHeadSaveVO headSaveVO) {
        //保存主数据
        this.generate(headSaveVO);
    }

    /**
     * 生成新单据
     *
     * @param headSaveVO
     * @return {@link PurchaseInspectionHeadSaveVO} 单据信息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PurchaseInspectionHeadSaveVO generate(PurchaseInspectionHeadSaveVO headSaveVO) {
        //保存主数据
        PurchaseInspectionHead inspectionHead = new PurchaseInspectionHead();
        // Copies the request into a fresh entity so the request object itself can be returned with
        // the new ID and serial number filled in.
        BeanUtils.copyProperties(headSaveVO, inspectionHead);

        //生成流水号
        inspectionHead.setDocumentsSerialNumber(this.getSerialNumber(headSaveVO));
        // New documents start in status "0", the state that updateRecord, submitRecordWithId and
        // delMain require.
        inspectionHead.setDocumentsStatus("0");
        inspectionHead.setResultAuditStatus(this.getAudiStatus(inspectionHead.getPubishAudit()));
        inspectionHead.setBusAccount(TenantContext.getTenant());
        inspectionHead.setDataVersion(0);
        inspectionHead.setId(IdWorker.getIdStr());
        headSaveVO.setId(inspectionHead.getId());
        headSaveVO.setDocumentsSerialNumber(inspectionHead.getDocumentsSerialNumber());

        // The head is inserted first so the children can take its ID and system fields through
        // SysUtil.setSysParam.
        baseMapper.insert(inspectionHead);
        //保存检测项
        saveInspectionItem(inspectionHead, headSaveVO.getInspectionStandardName(), headSaveVO.getInspectionStandardVersion()
                , headSaveVO.getInspectionItemList(), headSaveVO.getInspectionStep());
        //保存组信息
        saveScoreGroup(inspectionHead, headSaveVO.getScoreGroupList());
        //保存整改计划
        saveInspectionPlan(inspectionHead, headSaveVO.getInspectionPlanList());

        return headSaveVO;
    }

    /**
     * Replaces a draft. The head must still be in status "0"; it is updated from the request, and
     * all children are deleted and rebuilt from the standard plus the request, as generate does.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateRecord(PurchaseInspectionHeadSaveVO headSaveVO) {
        //校验审核状态是否正确
        int countNum = baseMapper.countByIAndStatus(headSaveVO.getId(), "0");
        AssertI18nUtil.isTrue(countNum <= 0, I18nSiteInspectEnum.P_INSPECT_NULL_NOT_NEW);

        //保存主数据
        PurchaseInspectionHead inspectionHead = new PurchaseInspectionHead();
        BeanUtils.copyProperties(headSaveVO, inspectionHead);
        //是否发布审批
        inspectionHead.setResultAuditStatus(this.getAudiStatus(inspectionHead.getPubishAudit()));
        // A zero update count means no row was updated, and the edit is rejected before any child
        // is deleted.
        int count = baseMapper.updateById(inspectionHead);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);

        //清空余下数据
        delByHeadId(headSaveVO.getId());

        //保存检测项
        saveInspectionItem(inspectionHead, headSaveVO.getInspectionStandardName(), headSaveVO.getInspectionStandardVersion()
                , headSaveVO.getInspectionItemList(), headSaveVO.getInspectionStep());
        //保存组信息
        saveScoreGroup(inspectionHead, headSaveVO.getScoreGroupList());
        //保存整改计划
        saveInspectionPlan(inspectionHead, headSaveVO.getInspectionPlanList());
    }

    /**
     * Submits a document that was never saved as a draft. Order matters: validation first, then
     * serial number and status "2", then pushToSaleHead (which may switch the status to "1" and
     * set relationId), then the head insert, then submitRow, which reads relationId, and finally
     * executeItemScore for step "3".
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitRecordNoId(PurchaseInspectionHeadSubmitVO submitVO) {
        //合法性校验
        submitValid(submitVO);
        //校验组的执行人是否重复
        validScoreAccountRepeat(submitVO.getScoreGroupList());
        //校验检查项分类是否都属于某一组
        validScoreGroup(submitVO.getInspectionStandardName(), submitVO.getInspectionStandardVersion()
                , submitVO.getScoreGroupList());

        //设置公共值
        //生成流水号
        submitVO.setDocumentsSerialNumber(this.getSerialNumber(submitVO));
        //提交状态
        submitVO.setDocumentsStatus("2");

        submitVO.setResultAuditStatus(this.getAudiStatus(submitVO.getPubishAudit()));

        submitVO.setBusAccount(TenantContext.getTenant());
        //排除实体类的自评、评分、分数等级、检查结果相关字段
        submitVO.setSelfAssessmentScore(null);
        // Score, grade and conclusion from the request are cleared, so submitted results come only
        // from the later scoring steps that set them.
        submitVO.setInspectScore(null);
        submitVO.setScoreGrade(null);
        submitVO.setInspectionConclusion(null);
        submitVO.setDataVersion(0);
        // The ID is assigned before pushToSaleHead because the supplier head stores it as
        // relationId.
        submitVO.setId(IdWorker.getIdStr());

        this.pushToSaleHead(submitVO);
        baseMapper.insert(submitVO);
        this.submitRow(submitVO);

        //检测项填报即评分，直接关联评分操作
        executeItemScore(submitVO);
    }

    /**
     * Runs only for step "3", where the items entered at submit already hold scores.
     * submitInspectionItem gave every item a new ID, so each request item is matched back to its
     * saved row by head ID and standard item ID. The scores are then replayed through
     * submitItemScore, which needs the current user to own a scoring group on this document.
     */
    private void executeItemScore(PurchaseInspectionHeadSubmitVO submitVO) {
        //如果送检步骤不为3，直接返回
        if (!"3".equals(submitVO.getInspectionStep())) {
            return;
        }
        PurInspectionScoreReqVo reqVo = new PurInspectionScoreReqVo();
        reqVo.setId(submitVO.getId());
        //检测项
        List<PurInspectionItemScoreVo> inspectionItemScoreList = submitVO.getInspectionItemList().stream()
                .map(pInspectionItemVo -> {
                    QueryWrapper<PurchaseInspectionItem> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("head_id", submitVO.getId());
                    queryWrapper.eq("inspection_standard_item_id", pInspectionItemVo.getInspectionStandardItemId());
                    PurchaseInspectionItem item = itemService.getOne(queryWrapper);
                    PurInspectionItemScoreVo purInspectionItemScoreVo = new PurInspectionItemScoreVo();
                    purInspectionItemScoreVo.setInspectScore(pInspectionItemVo.getInspectScore());
                    purInspectionItemScoreVo.setInspectResult(pInspectionItemVo.getInspectResult());
                    // The ID of the row saved moments earlier is what submitScoreItem matches
                    // request entries against.
                    purInspectionItemScoreVo.setId(item.getId());
                    return purInspectionItemScoreVo;
                }).collect(Collectors.toList());
        reqVo.setInspectionItemList(inspectionItemScoreList);
        reqVo.setUnnecessaryItemsIsNeedToScored(submitVO.getUnnecessaryItemsIsNeedToScored());
        this.submitItemScore(reqVo);
    }

    /**
     * 提交合法性校验
     *
     * @param submitVO
     */
    private void submitValid(PurchaseInspectionHeadSubmitVO submitVO) {
        // Company and purchase organisation are required except in step "2". The supplier account
        // is required in every step. Scoring groups are required except in step "1".
        AssertI18nUtil.isTrue(!submitVO.getInspectionStep().equals("2")
                && StrUtil.isBlank(submitVO.getCompany()), I18nSiteInspectEnum.COMPANY_CODE_NOT_NULL);
        AssertI18nUtil.isTrue(!submitVO.getInspectionStep().equals("2")
                && StrUtil.isBlank(submitVO.getPurchaseOrg()), I18nSiteInspectEnum.ORG_CODE_NOT_NULL);
        AssertI18nUtil.isTrue(StrUtil.isBlank(submitVO.getToElsAccount()), I18nSiteInspectEnum.SALE_ACCOUNT_IS_NULL);
        AssertI18nUtil.isTrue(!submitVO.getInspectionStep().equals("1")
                && CollectionUtils.isEmpty(submitVO.getScoreGroupList()), I18nSiteInspectEnum.SCORE_GRADE_ITEM_NOT_EMPTY);
    }

    /**
     * Submits an existing draft: the same checks as the no-ID path, plus a required ID and status
     * "0". The old children are deleted and rebuilt by submitRow, so the request must carry the
     * full item, group and plan lists. pushToSaleHead runs before the update, so the new
     * relationId and status are saved with the head.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitRecordWithId(PurchaseInspectionHeadSubmitVO submitVO) {
        //合法性校验
        submitValid(submitVO);
        //单据ID为空，抛出异常
        AssertI18nUtil.isTrue(StrUtil.isBlank(submitVO.getId()), I18nBaseEnum.RECORD_ID_IS_NULL);
        //校验审核状态是否正确
        int countNum = baseMapper.countByIAndStatus(submitVO.getId(), "0");
        AssertI18nUtil.isTrue(countNum <= 0, I18nSiteInspectEnum.P_INSPECT_NULL_NOT_NEW);

        //合法性校验
        AssertI18nUtil.isTrue(StrUtil.isBlank(submitVO.getToElsAccount()), I18nSiteInspectEnum.SALE_ACCOUNT_IS_NULL);
        AssertI18nUtil.isTrue(!submitVO.getInspectionStep().equals("1")
                && CollectionUtils.isEmpty(submitVO.getScoreGroupList()), I18nSiteInspectEnum.SCORE_GRADE_ITEM_NOT_EMPTY);
        //校验组的执行人是否重复
        validScoreAccountRepeat(submitVO.getScoreGroupList());
        //校验检查项分类是否都属于某一组
        validScoreGroup(submitVO.getInspectionStandardName(), submitVO.getInspectionStandardVersion()
                , submitVO.getScoreGroupList());

        //清空余下数据
        delByHeadId(submitVO.getId());

        //设置公共值
        submitVO.setDocumentsStatus("2");
        submitVO.setResultAuditStatus(this.getAudiStatus(submitVO.getPubishAudit()));

        //排除实体类的自评、评分、分数等级、检查结果相关字段
        submitVO.setSelfAssessmentScore(null);
        submitVO.setInspectScore(null);
        submitVO.setScoreGrade(null);
        submitVO.setInspectionConclusion(null);
        submitVO.setBusAccount(TenantContext.getTenant());
        this.pushToSaleHead(submitVO);

        int count = baseMapper.updateById(submitVO);
        AssertI18nUtil.isTrue(count == 0, I18nBaseEnum.RECODE_LOSE_EFFICACY);

        this.submitRow(submitVO);

        //检测项填报即评分，直接关联评分操作
        executeItemScore(submitVO);
    }

    /**
     * 组里的检测项评分
     *
     * @param reqVo 组评分信息实体
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveItemScore(PurchaseInspectionHeadSaveVO reqVo) {
        // Intermediate save of the caller's scores. The conclusion and rectification deadline from
        // the request are copied onto the loaded head first, so the final updateById stores them.
        // Scores are stored without the full-mark check or supplier sync that submitItemScore
        // performs, and group and head statuses are not recalculated.
        PurchaseInspectionHead head = baseMapper.selectById(reqVo.getId());
        //体系验厂结论编辑回传
        //先回传整改期限
        if (reqVo != null && reqVo.getAbarbeitungLimitTime() != null) {
            head.setAbarbeitungLimitTime(reqVo.getAbarbeitungLimitTime());
        }
        if (reqVo != null && reqVo.getInspectionConclusion() != null) {
            head.setInspectionConclusion(reqVo.getInspectionConclusion());
        }
        //校验主数据中的状态 为送检、部分评分才能评分
        AssertI18nUtil.isTrue(!"2".equals(head.getDocumentsStatus())
                && !"3".equals(head.getDocumentsStatus())
                , I18nSiteInspectEnum.NOT_SCORE_IN_STATUS);

        //查询所属评分组
        String classify = scoreGroupMapper.getInspectionClassify(reqVo.getId(), this.getElsSubAccount());
        // The caller's sub-account must own a scoring group on this document; that group's
        // classification limits which items can be scored.
        AssertI18nUtil.isTrue(StrUtil.isBlank(classify), I18nSiteInspectEnum.ACCOUNT_CAN_NOT_SCORE);

        //遍历检查项进行评分回传
        this.saveScoreItem(classify, reqVo);

        //同步整改计划的实际完成时间与跟踪情况
        this.updatePlanItems(reqVo);

        //更改主数据是否发布审核字段
        head.setResultAuditStatus(this.getAudiStatus(head.getPubishAudit()));
        baseMapper.updateById(head);
    }

    /**
     * Copies only actual finish time and follow-up notes from the request onto stored plans. A
     * plan is touched only when it exists and belongs to the requested head, so IDs from other
     * documents are skipped. The supplier mirror is updated through toSaleId when it can be
     * loaded.
     */
    private void updatePlanItems(PurchaseInspectionHeadSaveVO reqVo) {
        if (reqVo != null && reqVo.getInspectionPlanList() != null && reqVo.getInspectionPlanList().size() > 0) {
            List<PurchaseInspectionPlanVo> inspectionPlanList = reqVo.getInspectionPlanList();
            for (PurchaseInspectionPlanVo planVo : inspectionPlanList) {
                if (planVo != null && StrUtil.isNotBlank(planVo.getId())) {
                    PurchaseInspectionPlan plan = planMapper.selectById(planVo.getId());
                    if (plan != null && reqVo.getId() != null && reqVo.getId().equals(plan.getHeadId())) {
                        plan.setActualFinishTime(planVo.getActualFinishTime());
                        plan.setPlanTailAfter(planVo.getPlanTailAfter());
                        plan.setUpdateTime(new Date());
                        planMapper.updateById(plan);
                        //同步更新供应商那边
                        if (StrUtil.isNotBlank(plan.getToSaleId())) {
                            SaleInspectionPlan saleInspectionPlan = sPlanMapper.selectById(plan.getToSaleId());
                            if (saleInspectionPlan != null && StrUtil.isNotBlank(saleInspectionPlan.getId())) {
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

    /**
     * 组里的检测项评分
     *
     * @param reqVo 组评分信息实体
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PurchaseInspectionHead submitItemScore(PurInspectionScoreReqVo reqVo) {
        // Final scoring step for the caller's group. Order: status check ("2" or "3"), conclusion
        // and deadline set on the in-memory head, items scored and mirrored, the caller's group
        // scoreType recomputed, then unscored items counted across the whole head to choose
        // partial or finished. The head is written by updatePartScore or updateScoreFinish, which
        // is why the conclusion was only set in memory.
        PurchaseInspectionHead head = baseMapper.selectById(reqVo.getId());
        //校验主数据中的状态 为送检、部分评分才能评分
        AssertI18nUtil.isTrue(!"2".equals(head.getDocumentsStatus())
                && !"3".equals(head.getDocumentsStatus())
                , I18nSiteInspectEnum.NOT_SCORE_IN_STATUS);
        //先更新主表体系验厂结论，整改期限
        updateHeadInspectionConclusionOrAbarbeitungLimitTime(reqVo, head);
        //查询所属评分组
        String classify = scoreGroupMapper.getInspectionClassify(reqVo.getId(), this.getElsSubAccount());
        AssertI18nUtil.isTrue(StrUtil.isBlank(classify), I18nSiteInspectEnum.ACCOUNT_CAN_NOT_SCORE);
        //遍历检查项进行评分回传
        this.submitScoreItem(classify, reqVo);
        //更新组分类
        this.updateScoreType(classify, head.getId(), head.getRelationId());
        //判断组是否全部评分完成
        int noScoreItemCount = itemMapper.countNoScoreItem(head.getId());
        // A non-blank flag of "1" always leads to updatePartScore, even when every item is scored.
        // Any other non-blank value, and a blank flag, decide by the unscored count: for example,
        // 0 unscored goes to updateScoreFinish and 3 unscored to updatePartScore.
        if(StrUtil.isNotBlank(reqVo.getUnnecessaryItemsIsNeedToScored())){
            if("1".equals(reqVo.getUnnecessaryItemsIsNeedToScored())){
                //更新为部分评分
                this.updatePartScore(head);
            }else if(noScoreItemCount > 0){
                //更新为部分评分
                this.updatePartScore(head);
            }else {
                //更新为全部评分
                this.updateScoreFinish(head,"1");
            }
        }else if (noScoreItemCount > 0) {
            //更新为部分评分
            this.updatePartScore(head);
        } else {
            //更新为全部评分
            this.updateScoreFinish(head,"1");
        }
        return head;
    }

    /**
     * Only a non-blank conclusion and a non-null deadline overwrite the head, so leaving them out
     * of the request keeps the stored values.
     */
    private void updateHeadInspectionConclusionOrAbarbeitungLimitTime(PurInspectionScoreReqVo reqVo, PurchaseInspectionHead head) {
        if (StrUtil.isNotBlank(reqVo.getInspectionConclusion())) {
            head.setInspectionConclusion(reqVo.getInspectionConclusion());
        }
        if (Objects.nonNull(reqVo.getAbarbeitungLimitTime())) {
            head.setAbarbeitungLimitTime(reqVo.getAbarbeitungLimitTime());
        }
    }
    /**
     * The supplier head follows the same rule: it receives the buyer head's conclusion or deadline
     * only when these are set.
     */
    private void updateSHeadInspectionConclusionOrAbarbeitungLimitTime(PurchaseInspectionHead head, SaleInspectionHead sHead) {
        if (StrUtil.isNotBlank(head.getInspectionConclusion())) {
            sHead.setInspectionConclusion(head.getInspectionConclusion());
        }
        if (Objects.nonNull(head.getAbarbeitungLimitTime())) {
            sHead.setAbarbeitungLimitTime(head.getAbarbeitungLimitTime());
        }
    }
    /**
     * 通过id获取详细数据
     *
     * @param id
     * @return {@link InspectionScoreResVo}
     */
    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public InspectionScoreResVo getById(String id) {
        // Returns the head with all items, groups, plans and attachments. Each item gets its
        // abnormal-detail list through one extra query per item, looked up by its standard item
        // ID.
        InspectionScoreResVo resVo = new InspectionScoreResVo();
        PurchaseInspectionHead head = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(head == null, I18nBaseEnum.RECORD_IS_NULL);
        BeanUtils.copyProperties(head, resVo);

        List<PurchaseInspectionItem> itemList = itemMapper.selectByMainId(id);
        //填充检测项异常明细数据
        if (!CollectionUtils.isEmpty(itemList)) {
            itemList.forEach(item -> {
                item.setItemDetailList(itemDetailMapper.selectWithoutElsAccountByItemId(item.getInspectionStandardItemId()));
            });
        }
        resVo.setInspectionItemList(itemList);
        resVo.setScoreGroupList(scoreGroupMapper.selectByMainId(id));
        resVo.setInspectionPlanList(planMapper.selectByMainId(id));
        //增加附件信息
        resVo.setAttachmentList(baseRpcService.purcahseSelectByMainId(id));
        return resVo;
    }

    /**
     * 删除单据
     *
     * @param id 必填
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delMain(String id) {
        // Deletion is refused while the result audit is running or approved, and unless the head
        // is still in status "0". The plan write-back runs before the head is deleted, using a
        // freshly loaded copy of the same row; then the head and all three child tables are
        // removed. Supplier rows are not touched here.
        PurchaseInspectionHead head = baseMapper.selectById(id);
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getResultAuditStatus())
                || AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getResultAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c", "审批中或审批通过的单据不可删除"));
        }
        int countNum = baseMapper.countByIAndStatus(id, "0");
        AssertI18nUtil.isTrue(countNum <= 0, I18nSiteInspectEnum.P_INSPECT_NULL_NOT_NEW);

        QueryWrapper<PurchaseInspectionHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseInspectionHead::getId,id);
        PurchaseInspectionHead purchaseInspectionHead = this.getOne(queryWrapper);

        ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
        planHeadService.deletedOrCancelWriteBackPlanItem(purchaseInspectionHead);

        baseMapper.deleteById(id);
        this.delByHeadId(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancellation(String id) {
        // Cancellation is refused for statuses "0", "5", "6" and "7"; other statuses such as "1",
        // "2", "3" and "4" pass. The head becomes "7", the plan write-back runs, and a linked
        // supplier head is loaded and set to "7" as well.
        PurchaseInspectionHead purchaseInspectionHead = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(Objects.isNull(purchaseInspectionHead), I18nBaseEnum.RECORD_IS_NULL);
        String status = purchaseInspectionHead.getDocumentsStatus();
        AssertI18nUtil.isTrue("0".equals(status)
                        || "5".equals(status)
                        || "6".equals(status)
                        || "7".equals(status)
                , I18nSiteInspectEnum.STATUS_CANCELLATION_FAIL);
        purchaseInspectionHead.setDocumentsStatus("7");
        baseMapper.updateById(purchaseInspectionHead);

        ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
        planHeadService.deletedOrCancelWriteBackPlanItem(purchaseInspectionHead);

        if (StrUtil.isBlank(purchaseInspectionHead.getRelationId())) {
            return;
        }
        SaleInspectionHead saleInspectionHead = sHeadMapper.selectById(purchaseInspectionHead.getRelationId());
        saleInspectionHead.setDocumentsStatus("7");
        sHeadMapper.updateById(saleInspectionHead);
    }

    /**
     * 切换检查标准，获取新的检查项
     *
     * @param reqVo
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<PurchaseInspectionItem> getItems(GetItemsReqVo reqVo) {
        // Serves a switch of inspection standard: returns the standard's items for the current
        // tenant, with abnormal-detail lists attached only in step "3", where items are scored on
        // entry.
        List<PurchaseInspectionItem> itemList = standardItemMapper.getItems(reqVo.getName(), reqVo.getVersionNumber(),
                TenantContext.getTenant());
        //填充检测项异常明细数据
        if (!CollectionUtils.isEmpty(itemList) && "3".equals(reqVo.getInspectionStep())) {
            itemList.forEach(item -> {
                item.setItemDetailList(itemDetailMapper.selectWithoutElsAccountByItemId(item.getInspectionStandardItemId()));
            });
        }
        return itemList;
    }

    /**
     * Updates stage, planned and actual finish times, follow-up and remark on buyer plans only.
     * Each plan must exist and belong to the requested head, or the call is rejected and the
     * transaction rolls back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void savePlanTailAfter(InspectionPlanReqSaveVo reqVo) {
        PurchaseInspectionHead purchaseInspectionHead = baseMapper.selectById(reqVo.getId());
        AssertI18nUtil.isTrue(Objects.isNull(purchaseInspectionHead), I18nBaseEnum.RECORD_IS_NULL);

        reqVo.getInspectionPlanList().forEach(planVo -> {
            PurchaseInspectionPlan purPlan = planMapper.selectById(planVo.getId());
            AssertI18nUtil.isTrue(Objects.isNull(purPlan)
                    || !purchaseInspectionHead.getId().equals(purPlan.getHeadId()), I18nBaseEnum.RECORD_IS_NULL);
            purPlan.setPlanStage(planVo.getPlanStage());
            purPlan.setPlanFinishTime(planVo.getPlanFinishTime());
            purPlan.setActualFinishTime(planVo.getActualFinishTime());
            purPlan.setPlanTailAfter(planVo.getPlanTailAfter());
            purPlan.setRemark(planVo.getRemark());
            planMapper.updateById(purPlan);
        });
    }

    /**
     * Same field updates as savePlanTailAfter, also applied to the supplier mirror found through
     * toSaleId. A plan without toSaleId returns from the lambda, and the loop moves on to the next
     * plan; a toSaleId that matches no supplier row rejects the call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitPlanTailAfter(InspectionPlanReqSubmitVo reqVo) {
        PurchaseInspectionHead purHead = baseMapper.selectById(reqVo.getId());
        AssertI18nUtil.isTrue(Objects.isNull(purHead), I18nBaseEnum.RECORD_IS_NULL);
        reqVo.getInspectionPlanList().forEach(planVo -> {
            PurchaseInspectionPlan purPlan = planMapper.selectById(planVo.getId());
            AssertI18nUtil.isTrue(Objects.isNull(purPlan)
                    || !purHead.getId().equals(purPlan.getHeadId()), I18nBaseEnum.RECORD_IS_NULL);
            purPlan.setPlanStage(planVo.getPlanStage());
            purPlan.setPlanFinishTime(planVo.getPlanFinishTime());
            purPlan.setActualFinishTime(planVo.getActualFinishTime());
            purPlan.setPlanTailAfter(planVo.getPlanTailAfter());
            purPlan.setRemark(planVo.getRemark());
            planMapper.updateById(purPlan);
            //同步更新供应商那边
            if (StrUtil.isBlank(purPlan.getToSaleId())) {
                return;
            }
            SaleInspectionPlan salePlan = sPlanMapper.selectById(purPlan.getToSaleId());
            AssertI18nUtil.isTrue(Objects.isNull(salePlan), I18nBaseEnum.RECORD_IS_NULL);
            salePlan.setPlanStage(planVo.getPlanStage());
            salePlan.setPlanFinishTime(planVo.getPlanFinishTime());
            salePlan.setActualFinishTime(planVo.getActualFinishTime());
            salePlan.setPlanTailAfter(planVo.getPlanTailAfter());
            salePlan.setRemark(planVo.getRemark());
            sPlanMapper.updateById(salePlan);
        });
    }

    /**
     * 发起供应商8D整改
     *
     * @param id 单据id
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result<?> eightReportRectification(String id) {
        // Allowed only in status "5" with conclusion "2", and refused while the head already holds
        // an 8D number.
        PurchaseInspectionHead purHead = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(Objects.isNull(purHead), I18nBaseEnum.RECORD_IS_NULL);
        AssertI18nUtil.isTrue(!"5".equals(purHead.getDocumentsStatus()), I18nSiteInspectEnum.STATUS_CAN_NOT_RECTIFICATION);
        AssertI18nUtil.isTrue(!"2".equals(purHead.getInspectionConclusion()), I18nSiteInspectEnum.INSPECTION_CONCLUSION_CAN_NOT_RECTIFICATION);
        AssertI18nUtil.isTrue(StrUtil.isNotBlank(purHead.getEightReportNumber()), I18nSiteInspectEnum.DOC_HAS_RECTIFICATION);



        //获取模板
        List<TemplateHeadDTO> templateList = baseRpcService.getDefaultTemplateByType("eightDisciplines");

        // The first default "eightDisciplines" template names the report. The new D0 record copies
        // supplier, organisation, factory and material type from the inspection, with question
        // source "XCKC" and the inspection serial number as its source.
        PurchaseEightDisciplinesZero eightD0 = new PurchaseEightDisciplinesZero();
        //获取当前登录人
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        eightD0.setTemplateNumber(templateList.get(0).getTemplateNumber());
        eightD0.setTemplateName(templateList.get(0).getTemplateName());
        eightD0.setTemplateVersion(templateList.get(0).getTemplateVersion().toString());
        eightD0.setTemplateAccount(templateList.get(0).getElsAccount());
        eightD0.setEightDisciplinesNumber(baseRpcService.getNextCode("eightDisciplines", eightD0));
        eightD0.setEightDisciplinesStatus(EightReportStatusEnum.D0.getValue());
        eightD0.setEightDisciplinesType("gysgj");
        eightD0.setQuestionSource("XCKC");
        eightD0.setSourceNumber(purHead.getDocumentsSerialNumber());
        eightD0.setToElsAccount(purHead.getToElsAccount());
        eightD0.setSupplierCode(purHead.getSupplierErpCode());
        eightD0.setSupplierName(purHead.getSupplierName());
        eightD0.setPurchaseOrg(purHead.getPurchaseOrg());
        eightD0.setFactory(purHead.getFactory());
        eightD0.setMaterialNumber(purHead.getMaterialType());
        eightD0.setRelationId(IdWorker.getIdStr());
        eightD0.setPublishUser(sysUser.getSubAccount() + "_" + sysUser.getRealname());
        eightD0.setBusAccount(TenantContext.getTenant());
        eightD0.setPublishTime(new Date());
        eightD0.setId(IdWorker.getIdStr());

        List<PurchaseOrganizationInfoDTO> deptOrgList = eight0Service.getDeptById(sysUser.getOrgCode());
        if (CollectionUtil.isNotEmpty(deptOrgList)) {
            eightD0.setCreateDepartment(eight0Service.getDeptName(deptOrgList));
            eightD0.setCreateDepartmentId(eight0Service.getDeptCode(deptOrgList));
        }
        eightD0Mapper.insert(eightD0);

        //有供应商账号时取其主账号，否则取当前登录人
        String elsAccount = StrUtil.isNotBlank(purHead.getToElsAccount()) ? purHead.getToElsAccount() : TenantContext.getTenant();
        String subAccount = StrUtil.isNotBlank(purHead.getToElsAccount()) ? "1001" : sysUser.getSubAccount();

        //获取团队成员账号
        ElsSubAccountDTO accountDTO = accountRpcService.getAccount(elsAccount, subAccount);
        // Team rows are created only when that account is found; the report itself is saved either
        // way.
        if (accountDTO != null) {
            //初始化人员信息
            List<PurchaseEightDisciplinesTeam> teams = new ArrayList<>();
            EightReportStatusEnum[] enums = EightReportStatusEnum.values();
            // One team row per report step except D0, D9 and D10. itemNumber is the step's
            // position in the enum plus one, so the skipped steps leave gaps. D8 goes to the
            // current buyer user as "teamer"; every other step goes to the looked-up account as
            // "member".
            for (int i = 0; i < enums.length; i++) {
                //D0、D9、D10不生成团队成员
                if ("D0".equals(enums[i].getValue()) || "D9".equals(enums[i].getValue()) || "D10".equals(enums[i].getValue())) {
                    continue;
                }
                PurchaseEightDisciplinesTeam team = new PurchaseEightDisciplinesTeam();
                team.setHeadId(eightD0.getId());
                team.setBusAccount(TenantContext.getTenant());
                team.setEightDisciplinesNumber(eightD0.getEightDisciplinesNumber());
                team.setItemNumber(String.valueOf(i + 1));
                team.setReportFlowStep(enums[i].getValue());
                team.setSourceType("XCKC");
                if ("D8".equals(enums[i].getValue())) {
                    //如果是d8,指定采购商为团队负责人
                    team.setToElsAccount(TenantContext.getTenant());
                    team.setSubAccount(sysUser.getSubAccount());
                    team.setName(sysUser.getRealname());
                    team.setPhone(sysUser.getPhone());
                    team.setMail(sysUser.getEmail());
                    team.setTeamRole("teamer");
                } else {
                    team.setToElsAccount(accountDTO.getElsAccount());
                    team.setSubAccount(accountDTO.getSubAccount());
                    team.setName(accountDTO.getRealname());
                    team.setPhone(accountDTO.getPhone());
                    team.setMail(accountDTO.getEmail());
                    team.setTeamRole("member");
                }
                this.setBaseEntity(team);
                teams.add(team);
            }
            teamService.saveBatch(teams, 2000);
        }
        // The 8D number and initial status are stored on the buyer head and, through a sparse
        // update, on the supplier head; setRectification later refreshes them from the report.
        purHead.setEightReportNumber(eightD0.getEightDisciplinesNumber());
        //8D整改
        purHead.setEightReportStatus(eightD0.getEightDisciplinesStatus());
        baseMapper.updateById(purHead);
        if(StrUtil.isNotBlank(purHead.getRelationId())){
            SaleInspectionHead saleHead = new SaleInspectionHead();
            saleHead.setEightReportNumber(eightD0.getEightDisciplinesNumber());
            saleHead.setEightReportStatus(eightD0.getEightDisciplinesStatus());
            saleHead.setId(purHead.getRelationId());
            sHeadMapper.updateById(saleHead);
        }

        return Result.ok(I18nUtil.translate("i18n_alert_hAWWirLRWirtyLWWWWWWW_635c28b"
                , "发起8D整改成功,整改单号为:[${0}]", new String[]{purHead.getEightReportNumber()}));

    }


    /**
     * Splits the login user's comma-separated org codes and resolves them as "dept" records. A
     * blank string returns an empty list without a remote call.
     */
    private List<PurchaseOrganizationInfoDTO> getDeptById(String deptIds) {
        if (StrUtil.isBlank(deptIds)) {
            return new ArrayList<>();
        }
        String[] depts = deptIds.split(",");
        return invokeMainDataRpcService.selectOrgByIds(depts, "dept");
    }
    /**
     * Joins non-blank department names with commas and drops the trailing comma: names "Ops",
     * blank and "QA" give "Ops,QA", and all blanks give an empty string.
     */
    private String getDeptName(List<PurchaseOrganizationInfoDTO> deptOrgList) throws NullPointerException {
        if (CollectionUtil.isEmpty(deptOrgList)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deptOrgList.size(); i++) {
            PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
            if (StrUtil.isBlank(purchaseOrganizationInfo.getOrgName())) {
                continue;
            }
            sb.append(purchaseOrganizationInfo.getOrgName());
            sb.append(",");
        }
        //去掉末尾逗号
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 获取部门code
     *
     * @param deptOrgList 部门信息
     * @return
     */
    private String getDeptCode(List<PurchaseOrganizationInfoDTO> deptOrgList) throws NullPointerException {

        // Same joining as getDeptName, applied to department codes; the result is stored as the
        // applicant department ID.
        if (CollectionUtil.isEmpty(deptOrgList)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deptOrgList.size(); i++) {
            PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
            if (StrUtil.isBlank(purchaseOrganizationInfo.getOrgCode())) {
                continue;
            }
            sb.append(purchaseOrganizationInfo.getOrgCode());
            sb.append(",");
        }
        //去掉末尾逗号
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }



    /**
     * 发起供应商整改
     *
     * @param id
     * @return
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public Result<?> supplierRectification(String id) {
        // Launches a supplier rectification report under the same preconditions as the 8D launch
        // (status "5", conclusion "2"), and is refused once a report code exists. The report
        // starts new and unpublished with both audit statuses new, and its finish time is the
        // inspection's rectification deadline.
        PurchaseInspectionHead purHead = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(Objects.isNull(purHead), I18nBaseEnum.RECORD_IS_NULL);
        AssertI18nUtil.isTrue(!"5".equals(purHead.getDocumentsStatus()), I18nSiteInspectEnum.STATUS_CAN_NOT_RECTIFICATION);
        AssertI18nUtil.isTrue(!"2".equals(purHead.getInspectionConclusion()), I18nSiteInspectEnum.INSPECTION_CONCLUSION_CAN_NOT_RECTIFICATION);
        AssertI18nUtil.isTrue(StrUtil.isNotBlank(purHead.getReportCode()), I18nSiteInspectEnum.DOC_HAS_RECTIFICATION);

        List<TemplateHeadDTO> templateList = baseRpcService.getDefaultTemplateByType("supplierRetification");
        LoginUserDTO loginUser = SysUtil.getLoginUser();

        PurchaseSupplierRectificationReportHead reHead = new PurchaseSupplierRectificationReportHead();
        reHead.setTemplateNumber(templateList.get(0).getTemplateNumber());
        reHead.setTemplateName(templateList.get(0).getTemplateName());
        reHead.setTemplateVersion(templateList.get(0).getTemplateVersion().toString());
        reHead.setTemplateAccount(templateList.get(0).getElsAccount());
        reHead.setReportCode(baseRpcService.getNextCode("saleRetification", reHead));
        //采购商账号
        reHead.setBusAccount(purHead.getElsAccount());
        //供应商
        reHead.setToElsAccount(purHead.getToElsAccount());
        reHead.setSupplierCode(purHead.getSupplierErpCode());
        reHead.setSupplierName(purHead.getSupplierName());
        reHead.setCompany(purHead.getCompany());
        reHead.setPurchaseOrg(purHead.getPurchaseOrg());
        reHead.setRectificationStatus(SupplierRectificationStatusEnum.NEW.getValue());
        reHead.setPublishStatus(SupplierRectificationPublishStatusEnum.UN_PUBLISH.getValue());
        reHead.setFinishTime(purHead.getAbarbeitungLimitTime());
        reHead.setApplicant(loginUser.getRealname());
        reHead.setPreAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        reHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        reHead.setRelationId(IdWorker.getIdStr());
        reHead.setRectificationDate(new Date());
        reHead.setDeleted(CommonConstant.DEL_FLAG_0);
        List<PurchaseOrganizationInfoDTO> deptOrgList = this.getDeptById(loginUser.getOrgCode());
        if (CollectionUtil.isNotEmpty(deptOrgList)) {
            String deptName = this.getDeptName(deptOrgList);
            String deptId = this.getDeptCode(deptOrgList);
            if (!StrUtil.isBlank(deptName)) {
                reHead.setApplicantDepartment(deptName);
            }
            if (!StrUtil.isBlank(deptId)) {
                reHead.setApplicantDepartmentId(deptId);
            }
        }
        // The item row below reads reHead's ID and report code after this insert, so the insert
        // must come first.
        sReportHeadMapper.insert(reHead);

        purHead.setReportCode(reHead.getReportCode());
        purHead.setRectificationStatus(reHead.getRectificationStatus());
        baseMapper.updateById(purHead);

        // One report item records where the report came from: source type site inspection, with
        // the inspection serial number.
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
        if(StrUtil.isNotBlank(purHead.getRelationId())){
            SaleInspectionHead saleHead = new SaleInspectionHead();
            saleHead.setReportCode(reHead.getReportCode());
            saleHead.setRectificationStatus(reHead.getRectificationStatus());
            saleHead.setId(purHead.getRelationId());
            sHeadMapper.updateById(saleHead);
        }
        return Result.ok(I18nUtil.translate("i18n_alert_hAirLRWirtyLWWWWWWW_190a697"
                , "发起整改成功,整改单号为:[${0}]", new String[]{purHead.getReportCode()}));
    }

    /**
     * 获取8D整改的最新状态值
     *
     * @param heads
     */
    private void setEightReport(List<PurchaseInspectionHead> heads) {
        if(CollectionUtils.isEmpty(heads)){
            return;
        }
        // Only heads with an 8D number whose status is not yet D9 are refreshed; heads at D9 are
        // not re-queried here.
        List<String> ltNums = heads.stream().filter(head -> StrUtil.isNotBlank(head.getEightReportNumber())
                && !EightReportStatusEnum.D9.getValue().equals(head.getEightReportStatus())
        ).map(PurchaseInspectionHead::getEightReportNumber
        ).distinct().collect(Collectors.toList());
        if(CollectionUtils.isEmpty(ltNums)){
            return;
        }
        List<EightReportVo> eightReportVos = baseMapper.getEightReport(ltNums);
        // When none of the numbers is found, each head in the list that carries a number has its
        // 8D fields cleared, both in memory and in the database.
        if(CollectionUtils.isEmpty(eightReportVos)){
            heads.forEach(purHead -> {
                if(StrUtil.isBlank(purHead.getEightReportNumber())){
                    return;
                }
                purHead.setEightReportNumber(null);
                purHead.setEightReportStatus(null);
                purHead.setEightReportEvaluate(null);
                baseMapper.clearEightReport(purHead.getId());
            });
            return;
        }
        // The reports are indexed by number so each head can find its own; heads sharing a number
        // share one entry.
        Map<String, EightReportVo> mapEightReportVos = eightReportVos.stream().collect(
                Collectors.toMap(EightReportVo::getEightDisciplinesNumber, vo -> vo));
        for (PurchaseInspectionHead head : heads) {
            if(StrUtil.isBlank(head.getEightReportNumber()) || EightReportStatusEnum.D9.getValue().equals(head.getEightReportStatus())){
                continue;
            }
            EightReportVo reportVo = mapEightReportVos.get(head.getEightReportNumber());
            // A missing or soft-deleted report unlinks the head. Otherwise the head takes the
            // report's status and closing condition, and reaching D9 closes the inspection (status
            // "6"), which is saved and written back to the plan.
            if(Objects.isNull(reportVo) || CommonConstant.DEL_FLAG_0.intValue() != reportVo.getDeleted()){
                head.setEightReportNumber(null);
                head.setEightReportStatus(null);
                head.setEightReportEvaluate(null);
                baseMapper.clearEightReport(head.getId());
                continue;
            }
            head.setEightReportStatus(reportVo.getEightDisciplinesStatus());
            head.setEightReportEvaluate(reportVo.getClosedCondition());
            if(EightReportStatusEnum.D9.getValue().equals(reportVo.getEightDisciplinesStatus())){
                head.setDocumentsStatus("6");
            }
            baseMapper.updateEightReport(head.getId(), head.getEightReportStatus(), head.getEightReportEvaluate(), head.getDocumentsStatus());

            //单据结案时，回写计划单
            if ("6".equals(head.getDocumentsStatus())) {
                ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
                planHeadService.caseClosedWriteBackPlanItem(head);
            }
        }
    }

    /**
     * 获取供应商整改的最新状态值
     *
     * @param heads
     */
    private void setSaleRectification(List<PurchaseInspectionHead> heads) {
        if(CollectionUtils.isEmpty(heads)){
            return;
        }
        // Same refresh as setEightReport, for supplier rectification keyed by report code,
        // skipping heads already marked rectified.
        List<String> ltNums = heads.stream().filter(head -> StrUtil.isNotBlank(head.getReportCode())
                && !SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(head.getRectificationStatus())
        ).map(PurchaseInspectionHead::getReportCode
        ).distinct().collect(Collectors.toList());
        if(CollectionUtils.isEmpty(ltNums)){
            return;
        }
        List<SaleRectificationVO> reportVos = baseMapper.getSaleRectification(ltNums);
        if(CollectionUtils.isEmpty(reportVos)){
            heads.forEach(purHead -> {
                if(StrUtil.isBlank(purHead.getReportCode())){
                    return;
                }

                purHead.setReportCode(null);
                purHead.setRectificationStatus(null);
                purHead.setRectificationConclusion(null);
                baseMapper.clearSaleRectification(purHead.getId());
            });
            return;
        }
        Map<String, SaleRectificationVO> mapSaleReportVos = reportVos.stream().collect(
                Collectors.toMap(SaleRectificationVO::getReportCode, vo -> vo));
        for (PurchaseInspectionHead head : heads) {
            if(StrUtil.isBlank(head.getReportCode()) || SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(head.getRectificationStatus())){
                continue;
            }
            SaleRectificationVO reportVo = mapSaleReportVos.get(head.getReportCode());
            // Besides missing or deleted reports, a returned report also unlinks the head. That
            // clears the report code, which is the only thing supplierRectification checks before
            // launching a new report.
            if(Objects.isNull(reportVo) || CommonConstant.DEL_FLAG_0.intValue() != reportVo.getDeleted() || SupplierRectificationStatusEnum.RETURNED.getValue().equals(reportVo.getRectificationStatus())){
                head.setReportCode(null);
                head.setRectificationStatus(null);
                head.setRectificationConclusion(null);
                baseMapper.clearSaleRectification(head.getId());
                continue;
            }
            head.setRectificationStatus(reportVo.getRectificationStatus());
            head.setRectificationConclusion(reportVo.getRectificationConclusion());
            // A rectified report closes the inspection (status "6") and triggers the plan
            // write-back, as D9 does for 8D.
            if(SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(reportVo.getRectificationStatus())){
                head.setDocumentsStatus("6");
            }
            baseMapper.updateSaleRectification(head.getId(), head.getRectificationStatus(), head.getRectificationConclusion(), head.getDocumentsStatus());
            //单据结案时，回写计划单
            if ("6".equals(head.getDocumentsStatus())) {
                ElsInspectionPlanHeadServiceImpl planHeadService = SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
                planHeadService.caseClosedWriteBackPlanItem(head);
            }
        }
    }

    /**
     * 同步8D整改与供应商整改的最新状态
     *
     * @param heads 检查单
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void setRectification(List<PurchaseInspectionHead> heads) {
        // 8D status is refreshed before supplier rectification. Both may set status "6" on the
        // same head, and each saves its own fields through separate mapper calls.
        this.setEightReport(heads);
        this.setSaleRectification(heads);
    }

    /**
     * 获取检查项，组分数，整改信息 回显页面并且只能查看自己组的检查项
     *
     * @param id
     * @return
     */
    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public InspectionScoreResVo getSelfScoreItemDetail(String id) {
        // Works like getById, except that items are limited to the caller's group classification;
        // groups, plans and attachments are returned in full.
        InspectionScoreResVo resVo = new InspectionScoreResVo();
        PurchaseInspectionHead head = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(Objects.isNull(head), I18nBaseEnum.RECORD_IS_NULL);
        BeanUtils.copyProperties(head, resVo);

        String classify = scoreGroupMapper.getInspectionClassify(id, this.getElsSubAccount());
        List<PurchaseInspectionItem> itemList = itemMapper.getSelfScoreItem(id, classify);
        if(!CollectionUtils.isEmpty(itemList)){
            itemList.forEach(item -> {
               item.setItemDetailList(itemDetailMapper.selectWithoutElsAccountByItemId(item.getInspectionStandardItemId()));
            });
        }
        resVo.setInspectionItemList(itemList);
        resVo.setScoreGroupList(scoreGroupMapper.selectByMainId(id));
        resVo.setInspectionPlanList(planMapper.selectByMainId(id));
        //增加附件信息
        resVo.setAttachmentList(baseRpcService.purcahseSelectByMainId(id));
        return resVo;
    }

    /**
     * 复制主信息及子表
     *
     * @param id
     */
    @Override
    public void copy(String id) {
        //1.获取到对应主信息id的主表信息
        if (StrUtil.isNotBlank(id)) {
            // Clones a document into a new draft. The head gets a new ID, serial number, status
            // "0", audit status and creator fields, with scores, grade, conclusion and all 8D and
            // rectification links cleared. A blank ID or a missing head does nothing.
            PurchaseInspectionHead purchaseInspectionHead = baseMapper.selectById(id);
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            if (purchaseInspectionHead != null) {
                purchaseInspectionHead.setId(null);
                purchaseInspectionHead.setCreateTime(new Date());
                purchaseInspectionHead.setCreateBy(loginUser.getSubAccount());
                purchaseInspectionHead.setCreateById(loginUser.getId());
                purchaseInspectionHead.setUpdateTime(new Date());
                purchaseInspectionHead.setUpdateBy(loginUser.getSubAccount());
                purchaseInspectionHead.setUpdateById(loginUser.getId());
                //清除由评分而产生的一些数据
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

                //生成流水号
                purchaseInspectionHead.setDocumentsSerialNumber(this.getSerialNumber(purchaseInspectionHead));
                purchaseInspectionHead.setDocumentsStatus("0");
                purchaseInspectionHead.setResultAuditStatus(this.getAudiStatus(purchaseInspectionHead.getPubishAudit()));
                purchaseInspectionHead.setBusAccount(TenantContext.getTenant());
                purchaseInspectionHead.setDataVersion(0);
                purchaseInspectionHead.setId(IdWorker.getIdStr());
                baseMapper.insert(purchaseInspectionHead);

                //2.获取主键信息对应的检测项
                List<PurchaseInspectionItem> purchaseInspectionItems = itemMapper.selectByMainId(id);
                // Children are reloaded by the old ID and re-saved under the new head. Item scores
                // and results, group score types, and plan finish and follow-up fields are emptied
                // so the copy starts unscored.
                if (purchaseInspectionItems != null && purchaseInspectionItems.size() > 0) {
                    for (PurchaseInspectionItem item : purchaseInspectionItems) {
                        item.setId(null);
                        item.setHeadId(purchaseInspectionHead.getId());
                        SysUtil.setSysParam(item, purchaseInspectionHead);
                        // 清除评分带来的数据
                        item.setSelfAssessmentScore(null);
                        item.setSelfAssessmentResult(null);
                        item.setInspectResult(null);
                        item.setInspectScore(null);
                    }
                    itemService.saveBatch(purchaseInspectionItems, BATCH_SIZE);
                }
                //3.获取主键信息对应的组信息

                List<PurchaseInspectionScoreGroup> groupList = scoreGroupMapper.selectByMainId(id);
                if (groupList != null && groupList.size() > 0) {
                    for (PurchaseInspectionScoreGroup item : groupList) {
                        item.setId(null);
                        item.setHeadId(purchaseInspectionHead.getId());
                        item.setScoreType(null);
                        SysUtil.setSysParam(item, purchaseInspectionHead);
                    }
                    socreGroupService.saveBatch(groupList, BATCH_SIZE);
                }
                //4.获取主键信息对应的整改计划
                List<PurchaseInspectionPlan> planList = planMapper.selectByMainId(id);
                if (planList != null && planList.size() > 0) {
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
    public JSONObject getDataById(String id) {
        // Builds the same detail as getById and converts it to JSON through the dictionary
        // translation service with default aspect parameters.
        InspectionScoreResVo inspectionScoreResVo = this.getById(id);
        Result.ok(inspectionScoreResVo);

        JSONObject jsonObject = SpringContextUtils
                .getBean(DictTranslateService.class)
                .parseJson(inspectionScoreResVo, new DictTranslateAspectParam());
        return jsonObject;
    }

}
