/*
 * Manages rounds of re-quoting in a tender evaluation: a head record holds one quoting round for a
 * subpackage and each item is one invited supplier in that round. saveMain checks the request and
 * the caller's permission, marks the suppliers as invited, and stores the head with the next stage
 * number and its items. It then schedules a timer job and sends a notification. addQuotedPriceInfo
 * and revokeQuotedPriceInfo let a supplier submit or withdraw its quote while the head is still
 * open and its deadline has not passed. finish closes the round, resets the suppliers' invite
 * status, ranks the opening prices and deletes the job that saveMain created.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterService;
import com.selbelor.modules.tender.attachment.vo.SaleQuoteMaterialDataVO;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderProjectEvaInfoStageQuoteOperatorEnum;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaQuotedPriceHeadStatusEnum;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaQuotedPriceItemStatusEnum;
import com.selbelor.modules.tender.evaluation.mapper.TenderEvaQuotedPriceHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceHeadService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceItemService;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaQuotedPriceItemVO;
import com.selbelor.modules.tender.openbid.job.TenderJobUtil;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSupplieInviteQuotedPriceStatusEnum;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * The services below share state only through the database and the current tenant from
 * TenantContext, and each public write method runs as a single transaction that rolls back on
 * RuntimeException.
 */
@Service
public class TenderEvaQuotedPriceHeadServiceImpl extends BaseServiceImpl<TenderEvaQuotedPriceHeadMapper, TenderEvaQuotedPriceHead> implements TenderEvaQuotedPriceHeadService {

    @Autowired
    private TenderEvaQuotedPriceItemService tenderEvaQuotedPriceItemService;

    @Autowired
    private PurchaseTenderProjectEvaInfoService purchaseTenderProjectEvaInfoService;

    @Autowired
    private PurchaseTenderProjectBidEvaRegulationResultService purchaseTenderProjectBidEvaRegulationResultService;

    @Autowired
    private PurchaseTenderProjectEvaExpertTaskService evaExpertTaskService;

    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    @Autowired
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectBidEvaHeadService purchaseTenderProjectBidEvaHeadService;

    /**
     * Injected lazily like the field above; saveMain reads the subpackage through it to get the
     * project id and the message payload.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Injected lazily; addQuotedPriceInfo uses it to load the bid letters named by the submitted
     * price openings.
     */
    @Autowired
    @Lazy
    private PurchaseTenderBidLetterService bidLetterService;

    /**
     * saveMain stores the notification payload here under a generated key that is also passed to
     * sendMessage.
     */
    @Resource
    private RedisUtil redisUtil;

	/**
	 * Opens a new quoting round; every Assert throws IllegalArgumentException, a RuntimeException,
	 * so a failed check rolls back anything already written.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead, List<TenderEvaQuotedPriceItem> tenderEvaQuotedPriceItemList) {
        String subpackageId = tenderEvaQuotedPriceHead.getSubpackageId();
		//1:断言：报价截止时间不能为空
		Assert.notNull(tenderEvaQuotedPriceHead.getQuotedPriceEndTime(), I18nUtil.translate("i18n_field_suyRKIxOLVW_139ebec9", "报价截止时间不能为空！"));
		//2:断言：报价截止时间不能小于当前时间
        Date currentDate = new Date();
        // Date.compareTo returns 1 only when the current time is after the deadline, so a deadline
        // equal to now passes; for example, a deadline of 10:00 fails at 10:05.
        Assert.isTrue(currentDate.compareTo(tenderEvaQuotedPriceHead.getQuotedPriceEndTime()) != 1, I18nUtil.translate("i18n_field_suyRKIxOXUAPKIW_b365a2b2", "报价截止时间不能小于当前时间！"));
		//3.断言：供应商不能为空
        Assert.notEmpty(tenderEvaQuotedPriceItemList, I18nUtil.translate("i18n_field_ViFRdXW_6cf56d4b", "请选择供应商！"));
        // Only quoted type "0" goes through the evaluation-info checks and permission checks
        // below; any other type, such as the final quote "1", skips to the invitation checks.
        if("0".equals(tenderEvaQuotedPriceHead.getQuotedType())){
            PurchaseTenderProjectEvaInfo evaInfo = purchaseTenderProjectEvaInfoService.getById(tenderEvaQuotedPriceHead.getEvaInfoId());
            //4.断言：评标信息不能为空
            Assert.notNull(evaInfo, I18nUtil.translate("i18n_field_VGRUBVHW_17e6f329", "请设置评标信息！"));
            // A subpackage id sent on the head takes precedence; the one from the evaluation info
            // is used only when the head has none.
            if(subpackageId == null){
                subpackageId = evaInfo.getSubpackageId();
            }
            tenderEvaQuotedPriceHead.setProcessType(evaInfo.getProcessType());
            tenderEvaQuotedPriceHead.setCurrentStep(evaInfo.getCurrentStep());
            tenderEvaQuotedPriceHead.setTenderProjectId(evaInfo.getTenderProjectId());
            tenderEvaQuotedPriceHead.setSubpackageId(subpackageId);
            //5.断言：评标信息-多轮报价 必须为：是
            Assert.isTrue("1".equals(evaInfo.getStageQuote()), I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "不允许多轮报价！"));
            //6.断言：判断如果价格评审项已完成，则不允许二轮及之后的报价
            List<PurchaseTenderProjectEvaExpertTask> purchaseTenderProjectEvaExpertTasks = evaExpertTaskService.selectByEvaInfoId(tenderEvaQuotedPriceHead.getEvaInfoId());
            // Which user may open a round depends on the stage-quote operator on the evaluation
            // info; for any operator value other than the two checked here, no permission check is
            // made.
            LoginUser loginUser = SysUtil.getLoginUser();
            if(PurchaseTenderProjectEvaInfoStageQuoteOperatorEnum.PURCHASE.getValue().equals(evaInfo.getStageQuoteOperator())){
                //招标负责人设置的操作人判断
                PurchaseTenderProjectHead projectHead = purchaseTenderProjectHeadService.getById(evaInfo.getTenderProjectId());
                // For the purchase operator, the caller's main account must equal the executor
                // account on the tender project.
                Assert.isTrue(loginUser.getElsAccount().equals(projectHead.getPurchaseExecutorAccount()), I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
            } else if(PurchaseTenderProjectEvaInfoStageQuoteOperatorEnum.EVA_BID_LEADER.getValue().equals(evaInfo.getStageQuoteOperator())){
                //评标组组长判断
                List<PurchaseTenderProjectBidEvaHead> bidEvaHeadList = purchaseTenderProjectBidEvaHeadService.selectByMainId(evaInfo.getId());
                // For the evaluation group leader, the evaluation info must have at least one
                // expert head, and the check below must find a leader among them.
                Assert.isTrue(!bidEvaHeadList.isEmpty(),  I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
                // Accounts are compared as main and sub account joined by an underscore, for
                // example "100" and "7" give "100_7", on both sides.
                String loginUserAccount = loginUser.getElsAccount() + "_" + loginUser.getSubAccount();
                List<PurchaseTenderProjectBidEvaHead> evaHeadList = bidEvaHeadList.stream()
                        .filter(bidEvaHead -> "1".equals(bidEvaHead.getJudgesGroupLeader()) && loginUserAccount.equals(bidEvaHead.getElsAccount() + "_" + bidEvaHead.getElsSubAccount())).collect(Collectors.toList());
                // Passes only when the caller matches an expert head whose group-leader flag is
                // "1".
                Assert.isTrue(!evaHeadList.isEmpty(), I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
            }
            // Each expert task's group is checked against the subpackage's regulation results; a
            // task whose group has no results is skipped.
            for (PurchaseTenderProjectEvaExpertTask evaExpertTask : purchaseTenderProjectEvaExpertTasks) {
                List<PurchaseTenderProjectBidEvaRegulationResult> bidEvaRegulationResults = purchaseTenderProjectBidEvaRegulationResultService.selectBySubpackageId(subpackageId, evaExpertTask.getEvaGroupId());
                if (CollectionUtil.isNotEmpty(bidEvaRegulationResults)){
                    // Maps group id to task; when two tasks share a group the merge function keeps
                    // the first, so toMap does not throw on duplicates.
                    Map<String, PurchaseTenderProjectEvaExpertTask> evaExpertTaskMap = purchaseTenderProjectEvaExpertTasks.stream()
                            .collect(Collectors.toMap(PurchaseTenderProjectEvaExpertTask::getEvaGroupId, projectEvaExpertTask -> projectEvaExpertTask, (o1, o2) -> o1));
                    for (PurchaseTenderProjectBidEvaRegulationResult bidEvaRegulationResult : bidEvaRegulationResults) {
                        // Only results whose group type is price review are checked, and only when
                        // their group appears among this evaluation's tasks.
                        if (TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(bidEvaRegulationResult.getEvaGroupType())){
                            PurchaseTenderProjectEvaExpertTask purchaseTenderProjectEvaExpertTask = evaExpertTaskMap.get(bidEvaRegulationResult.getEvaGroupId());
                            if(purchaseTenderProjectEvaExpertTask != null ){
                                // Reads the status of the task from the outer loop, and the round
                                // is refused unless that status is "0".
                                Assert.isTrue("0".equals(evaExpertTask.getEvaGroupStatus()), I18nUtil.translate("i18n_field_umUUdIMLWxiTOVsuW_d5fb18a4", "价格评审项已完成，不允许多轮报价！"));
                            }
                        }
                    }
                }
            }
        }
        //9.断言：已邀请的供应商不允许重复邀请
        List<TenderProjectSupplier> decryptSupplier = tenderProjectSupplierService.getDecryptSupplier(subpackageId, null, "0");
        // These are the accounts requested in this call; the same list is marked invited below and
        // later receives the notification.
        List<String> supplierAccounts = tenderEvaQuotedPriceItemList.stream().map(TenderEvaQuotedPriceItem::getSupplierAccount).collect(Collectors.toList());
        // Keeps only suppliers of the subpackage whose invite status is already invited.
        List<TenderProjectSupplier> filterSupplier = decryptSupplier.stream().filter(supplier -> TenderProjectSupplieInviteQuotedPriceStatusEnum.INVITED.getValue().equals(supplier.getInviteQuotedPriceStatus())).collect(Collectors.toList());
        // Any overlap between already-invited suppliers and the requested accounts rejects the
        // whole call before any status is written.
        for(TenderProjectSupplier supplier : filterSupplier){
            Assert.isTrue(!supplierAccounts.contains(supplier.getSupplierAccount()), I18nUtil.translate("i18n_field_MKIPVRdXWxqVBPVW_8632d610", "存在已邀请供应商，不可重复邀请！"));
        }
        //10.修改供应商邀请报价状态为已邀请
        tenderProjectSupplierService.updateInviteQuotedPriceStatus(supplierAccounts, subpackageId, TenderProjectSupplieInviteQuotedPriceStatusEnum.INVITED.getValue());
		//7.设置报价阶段
        Integer stage = baseMapper.selectMaxStage(subpackageId);
        // With no earlier round the mapper returns null, so the first round becomes stage 1; if
        // the highest stage is 2, the new round is stage 3.
        if (stage == null) {
            stage = 0;
        }
		tenderEvaQuotedPriceHead.setStage(stage + 1);
		//8.设置报价状态
		tenderEvaQuotedPriceHead.setStatus(TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE.getValue());
        // Loaded by the resolved subpackage id; its head id replaces the project id that may have
        // been copied from the evaluation info above.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        tenderEvaQuotedPriceHead.setTenderProjectId(subpackageInfo.getHeadId());
		// The insert happens before insertData, the job and the message, because all of them read
		// the head id.
		baseMapper.insert(tenderEvaQuotedPriceHead);
		//设置默认值
		super.setHeadDefaultValue(tenderEvaQuotedPriceHead);
		//创建几个供应商数据
        insertData(tenderEvaQuotedPriceHead,tenderEvaQuotedPriceItemList);
        //创建报价定时任务
        TenderJobUtil.createEvaQuotedPriceJob(tenderEvaQuotedPriceHead);

        //发送消息
        String operateType = "tenderEvaQuotedPrice";
        // The operation type picks the message template: "tenderEvaFinalQuotedPrice" for quoted
        // type "1", otherwise "tenderEvaQuotedPrice".
        if ("1".equals(tenderEvaQuotedPriceHead.getQuotedType())){
            operateType = "tenderEvaFinalQuotedPrice";
        }
        // Query string carrying the project, subpackage and this head's id, for example
        // "tenderProjectId=P1&subpackageId=S1&businessId=H1".
        StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(tenderEvaQuotedPriceHead.getTenderProjectId())
                .append("&subpackageId=").append(tenderEvaQuotedPriceHead.getSubpackageId()).append("&businessId=").append(tenderEvaQuotedPriceHead.getId());
        List<String> toElsAccountList = tenderEvaQuotedPriceItemList.stream().map(TenderEvaQuotedPriceItem::getSupplierAccount).collect(Collectors.toList());
        // A fresh id links the Redis entry written below to the message sent after it.
        String idStr = IdWorker.getIdStr();
        // Copies the subpackage into a JSON object through a round trip through its JSON text,
        // then adds the URL parameters to it.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(subpackageInfo));
        jsonObject.put("urlParams",urlParams);
        // The expiry argument is 2 * 24 * 60 * 60 = 172800.
        redisUtil.set("sys:message:" + idStr,jsonObject,2 * 24 * 60 * 60L);
        // Sends the message for the current tenant to every requested supplier account, passing
        // the id whose Redis entry holds the payload.
        super.sendMessage(TenantContext.getTenant(),"tender",operateType,idStr,"tenderBusDataServiceImpl",toElsAccountList);
	}

    /**
     * 结束报价
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void finish(String id) {
        // Ends a round; the head must exist, or the call fails with the illegal-operation message.
        TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead = this.baseMapper.selectById(id);
        Assert.notNull(tenderEvaQuotedPriceHead, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        // All supplier items of this round; they drive both the early-finish check and the status
        // reset.
        List<TenderEvaQuotedPriceItem> tenderEvaQuotedPriceItems = tenderEvaQuotedPriceItemService.selectByMainId(tenderEvaQuotedPriceHead.getId());
        Date currentDate = new Date();
        //如果当前时间小于截至报价时间，则所有供应商都必须已报价
        if(currentDate.compareTo(tenderEvaQuotedPriceHead.getQuotedPriceEndTime()) == -1){
            // Before the deadline, every supplier must have quoted; after it, the round can be
            // ended whatever the item states, and with no items the check passes.
            tenderEvaQuotedPriceItems.forEach(item -> {
                Assert.isTrue(TenderEvaQuotedPriceItemStatusEnum.EVA_QUOTED_PRICE.getValue().equals(item.getStatus()), I18nUtil.translate("i18n_field_MKLsuRdXWxqDPyWsuW_a37d40b9", "存在未报价供应商，不可提前结束报价！"));
            });
        }
        // Marks the head finished, which makes addQuotedPriceInfo and revokeQuotedPriceInfo reject
        // later calls on this round.
        tenderEvaQuotedPriceHead.setStatus(TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE_FINISH.getValue());
        this.baseMapper.updateById(tenderEvaQuotedPriceHead);
        // Sets every supplier of the round back to uninvited, so saveMain can invite them again in
        // a later round.
        List<String> supplierAccounts = tenderEvaQuotedPriceItems.stream().map(TenderEvaQuotedPriceItem::getSupplierAccount).collect(Collectors.toList());
        //修改供应商邀请报价状态为未邀请
        tenderProjectSupplierService.updateInviteQuotedPriceStatus(supplierAccounts, tenderEvaQuotedPriceHead.getSubpackageId(), TenderProjectSupplieInviteQuotedPriceStatusEnum.UNINVITED.getValue());
        //对供应商投标函的报价进行排名，产生排序结果
        saleTenderPriceOpeningsService.rankQuotedPrice(tenderEvaQuotedPriceHead.getSubpackageId());
        //终结定时器
        TenderJobUtil.deleteEvaQuotedPriceJob(tenderEvaQuotedPriceHead);
    }

    /**
     * Delegates directly to the mapper query with the given head as its parameter.
     */
    @Override
    public List<TenderEvaQuotedPriceHead> selectBySubpackageId(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead) {
        return baseMapper.selectBySubpackageId(tenderEvaQuotedPriceHead);
    }

    /**
     * Delegates to the mapper's batch lookup by primary keys.
     */
    @Override
    public List<TenderEvaQuotedPriceHead> selectBatchIds(Collection mainIds) {
        return baseMapper.selectBatchIds(mainIds);
    }

    /**
     * 供应商进行报价
     * @param tenderEvaQuotedPriceItemVO
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addQuotedPriceInfo(TenderEvaQuotedPriceItemVO tenderEvaQuotedPriceItemVO) {
        //校验投标函的自定义字段中，“必填”列的“供应商填写”项是否满足必填项
        List<SaleTenderPriceOpenings> saleTenderPriceOpeningsList = tenderEvaQuotedPriceItemVO.getPriceOpeningsList();
        // Bid letter ids from the submitted price openings; letters are loaded in one batch and
        // looked up by id.
        List<String> bidLetterIdList = saleTenderPriceOpeningsList.stream().map(SaleTenderPriceOpenings::getBidLetterId).collect(Collectors.toList());
        List<PurchaseTenderBidLetter> tenderBidLetterList = bidLetterService.selectBatchIds(bidLetterIdList);
        // Keys the letters by id; the loop below uses it for error messages, and it is also passed
        // on to the save call at the end.
        Map<String, PurchaseTenderBidLetter> bidLetterMap = tenderBidLetterList.stream().collect(Collectors.toMap(
                BaseEntity::getId, Function.identity()
        ));
        // Required-field validation runs on the submitted data before the quote item is loaded, so
        // a missing field fails the call before any ownership or status check.
        for(SaleTenderPriceOpenings saleTenderPriceOpenings : saleTenderPriceOpeningsList){
            String customizeFieldModel = saleTenderPriceOpenings.getCustomizeFieldModel();
            String customizeFieldData = saleTenderPriceOpenings.getCustomizeFieldData();
            // The letter is used only for its name in the error message.
            PurchaseTenderBidLetter bidLetter = bidLetterMap.get(saleTenderPriceOpenings.getBidLetterId());
            //此处判断客户填写的数据是否满足必填项，jsonArray就是界面查询出来的数据
            JSONArray jsonArray = JSONArray.parseArray(customizeFieldData);
            // Column definitions for the letter's custom fields; each column flags whether it is
            // required and who fills it in.
            List<CustomColumnModel> columnModelList = FastJsonUtils.toList(customizeFieldModel, CustomColumnModel.class);
            for(CustomColumnModel customColumnModel : columnModelList){
                // Only columns that are required ("1") and filled in by the supplier ("0") are
                // enforced.
                if("1".equals(customColumnModel.getMust()) && "0".equals(customColumnModel.getInputOrg())){
                    // Every row of the submitted data must carry such a column, so one empty cell
                    // in any row rejects the whole submission.
                    for(int i = 0; i < jsonArray.size(); i++){
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        // The key must be present; the two checks below then reject a null value
                        // and an empty string.
                        Assert.isTrue(jsonObject.containsKey(customColumnModel.getField()), I18nUtil.translate("i18n_alert_eBx[0]sMKeBtLlSALSMVSMMLSDJ_3866db00", "投标函[${0}]中存在投标单位必填列未填写，请填写完成后提交", new String[]{bidLetter.getName()}));
                        Assert.isTrue(null != jsonObject.get(customColumnModel.getField()), I18nUtil.translate("i18n_alert_eBx[0]sMKeBtLlSALSMVSMMLSDJ_3866db00", "投标函[${0}]中存在投标单位必填列未填写，请填写完成后提交", new String[]{bidLetter.getName()}));
                        Assert.isTrue(!"".equals(jsonObject.get(customColumnModel.getField())), I18nUtil.translate("i18n_alert_eBx[0]sMKeBtLlSALSMVSMMLSDJ_3866db00", "投标函[${0}]中存在投标单位必填列未填写，请填写完成后提交", new String[]{bidLetter.getName()}));
                    }
                }
            }
        }
        //保存供应商报价信息
        List<SaleQuoteMaterialDataVO> materialDataVOList = tenderEvaQuotedPriceItemVO.getSaleQuoteMaterialDataVOList();
        // The quote item named by the VO id; it identifies the supplier's place in a round.
        TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem = tenderEvaQuotedPriceItemService.getById(tenderEvaQuotedPriceItemVO.getId());
        //1.断言：报价项不能为空
        Assert.notNull(tenderEvaQuotedPriceItem, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        //2.断言：报价项必须属于当前供应商
        Assert.isTrue(TenantContext.getTenant().equals(tenderEvaQuotedPriceItem.getSupplierAccount()), I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        // The head of that round supplies the deadline, the status, the stage and the quoted type
        // for the checks and the save below.
        TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead = baseMapper.selectById(tenderEvaQuotedPriceItem.getHeadId());
        // One timestamp is used both for the deadline check and as the recorded quote time.
        Date date = new Date();
        //3.断言：报价截止时间不能小于当前时间
        Assert.isTrue(date.compareTo(tenderEvaQuotedPriceHead.getQuotedPriceEndTime()) != 1, I18nUtil.translate("i18n_field_xiTVBsuW_c57a8c8b", "报价截止时间已过！"));
        //4.断言：报价状态不能为：已结束
        Assert.isTrue(TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE.getValue().equals(tenderEvaQuotedPriceHead.getStatus()), I18nUtil.translate("i18n_field_IyWsuW_7b4fab31", "已结束报价！"));
        //5.断言：供应商状态不能为：已报价
        Assert.isTrue(TenderEvaQuotedPriceItemStatusEnum.NOT_EVA_QUOTED_PRICE.getValue().equals(tenderEvaQuotedPriceItem.getStatus()), I18nUtil.translate("i18n_field_xiTVBsuW_c57a8c8b", "不允许重复报价！"));
        //6.更新报价项状态为：已报价 以及 报价时间
        tenderEvaQuotedPriceItem.setStatus(TenderEvaQuotedPriceItemStatusEnum.EVA_QUOTED_PRICE.getValue());
        // Status moves from not quoted to quoted; revokeQuotedPriceInfo reverses this, and finish
        // requires it before the deadline.
        tenderEvaQuotedPriceItem.setQuotedPriceTime(date);
        tenderEvaQuotedPriceItemService.updateById(tenderEvaQuotedPriceItem);
        //7.保存投标函自定义字段 保存物料报价信息 修改开标表报价信息
        String finalQuote = "1".equals(tenderEvaQuotedPriceHead.getQuotedType()) ? "1" : "0";
        // The sale-side service stores the custom fields, the material prices and the opening
        // prices, tagged with this round's stage and item id; the final flag is "1" only for
        // quoted type "1".
        saleTenderPriceOpeningsService.addQuotedPriceInfo(bidLetterMap, saleTenderPriceOpeningsList, materialDataVOList, tenderEvaQuotedPriceHead.getStage(), tenderEvaQuotedPriceItem.getId(), finalQuote);
    }

    /**
     * 撤销报价信息
     * @param quotedPriceItemId
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void revokeQuotedPriceInfo(String quotedPriceItemId) {
        // Withdraws a supplier's quote; the item must exist and belong to the current tenant.
        TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem = tenderEvaQuotedPriceItemService.getById(quotedPriceItemId);
        //1.断言：报价项不能为空
        Assert.notNull(tenderEvaQuotedPriceItem, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        //断言：报价项必须属于当前供应商
        Assert.isTrue(TenantContext.getTenant().equals(tenderEvaQuotedPriceItem.getSupplierAccount()), I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        //2.断言：当前供应商如果为未报价，则不允许撤销
        Assert.isTrue(TenderEvaQuotedPriceItemStatusEnum.EVA_QUOTED_PRICE.getValue().equals(tenderEvaQuotedPriceItem.getStatus()), I18nUtil.translate("i18n_field_LsuWxiTqXW_f32c02b1", "未报价，不允许撤销！"));
        // Revocation is allowed only while the round is open and before its deadline, the same
        // window as submitting.
        TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead = baseMapper.selectById(tenderEvaQuotedPriceItem.getHeadId());
        // A deadline equal to now still allows revocation, because compareTo then returns 0.
        Date date = new Date();
        //3.断言：如果当前时间大于截至报价时间，则不允许撤销
        Assert.isTrue(date.compareTo(tenderEvaQuotedPriceHead.getQuotedPriceEndTime()) != 1, I18nUtil.translate("i18n_field_suyRKIIRW_892fe964", "报价截止时间已过，不可撤回！"));
        //4.断言：如果已结束报价，则不允许撤销
        Assert.isTrue(TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE.getValue().equals(tenderEvaQuotedPriceHead.getStatus()), I18nUtil.translate("i18n_field_LsuWxiTqXW_f32c02b1", "已结束报价，不可撤回！"));
        //6.修改报价项的状态为：未报价 并且清报价时间
        tenderEvaQuotedPriceItem.setStatus(TenderEvaQuotedPriceItemStatusEnum.NOT_EVA_QUOTED_PRICE.getValue());
        // Clears the quote time along with the status, so the item looks as it did when insertData
        // created it.
        tenderEvaQuotedPriceItem.setQuotedPriceTime(null);
        // Saved through updateByStatus rather than updateById; updateById in MyBatis-Plus by
        // default skips null fields, which would leave the old quote time in place.
        tenderEvaQuotedPriceItemService.updateByStatus(tenderEvaQuotedPriceItem);
        //7.撤销报价信息 撤销开标表报价信息和投标函报价信息
        saleTenderPriceOpeningsService.revokeQuotedPriceInfo(tenderEvaQuotedPriceItem.getId());
    }

    /**
     * Links the submitted supplier items to the saved head; it must run after the head insert,
     * since it reads the head's id.
     */
    private void insertData(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead, List<TenderEvaQuotedPriceItem> tenderEvaQuotedPriceItemList) {
        //--------------------------------创建子供应商开始--------------------------------
        if (!CollectionUtils.isEmpty(tenderEvaQuotedPriceItemList)) {
            // Each item is stamped as not quoted and copies the head's id, evaluation info id,
            // subpackage id and project id.
            for (TenderEvaQuotedPriceItem entity : tenderEvaQuotedPriceItemList) {
                //外键设置
                entity.setHeadId(tenderEvaQuotedPriceHead.getId());
                //报价项设置默认值 为：未报价
                entity.setStatus(TenderEvaQuotedPriceItemStatusEnum.NOT_EVA_QUOTED_PRICE.getValue());
                entity.setEvaInfoId(tenderEvaQuotedPriceHead.getEvaInfoId());
                entity.setSubpackageId(tenderEvaQuotedPriceHead.getSubpackageId());
                entity.setTenderProjectId(tenderEvaQuotedPriceHead.getTenderProjectId());
                // SysUtil.setSysParam is given both the item and the head as each item is
                // prepared.
                SysUtil.setSysParam(entity, tenderEvaQuotedPriceHead);
            }
            // Writes all items in batches of at most 2000 rows; an empty list writes nothing,
            // though saveMain has already rejected one.
            tenderEvaQuotedPriceItemService.saveBatch(tenderEvaQuotedPriceItemList, 2000);
        }
    }
}
