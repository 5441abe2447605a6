/*
 * Manages the purchaser's 8D quality report: a head record plus a team list and per-step data
 * (single rows for steps two, four, seven and eight, lists for three, five and six) and
 * attachments. Saving and updating write the head first and then rebuild every child table through
 * insertData, so child rows always carry the head's id, 8D number and system parameters. Reject,
 * publish and close move the head's status, and reject and close mirror the new status onto the
 * linked sale-side record. The remaining methods read a full report, build department strings, and
 * open a D0 report automatically from a defective IQC approval.
 */
package com.selbelor.modules.eightReport.service.impl;

import org.springframework.beans.BeanUtils;
import com.selbelor.modules.eightReport.vo.EightDisciplinesAttachmentVO;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReport.context.AbstractEightReportState;
import com.selbelor.modules.eightReport.context.EightReportStateContext;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesEightMapper;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesFiveMapper;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesFourMapper;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesSevenMapper;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesSixMapper;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesTeamMapper;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesThreeMapper;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesTwoMapper;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.rpc.service.InvokeMainDataRpcService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFiveService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSixService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesThreeService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.quality.entity.PurchaseIqcApproval;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购方8D总表
 */
@Service
public class PurchaseEightDisciplinesZeroServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> implements PurchaseEightDisciplinesZeroService {

	/**
	 * Each step table has its own mapper for single inserts, deletes by head id and selects by
	 * head id; the list steps and the team also have a service, used only for batch saves.
	 */
	@Autowired
	private PurchaseEightDisciplinesZeroMapper purchaseEightDisciplinesZeroMapper;
    @Autowired
	private PurchaseEightDisciplinesTeamMapper purchaseEightDisciplinesTeamMapper;
    @Autowired
	private PurchaseEightDisciplinesTeamService purchaseEightDisciplinesTeamService;
    @Autowired
	private PurchaseEightDisciplinesTwoMapper purchaseEightDisciplinesTwoMapper;
    @Autowired
	private PurchaseEightDisciplinesThreeMapper purchaseEightDisciplinesThreeMapper;
    @Autowired
	private PurchaseEightDisciplinesThreeService purchaseEightDisciplinesThreeService;
    @Autowired
	private PurchaseEightDisciplinesFourMapper purchaseEightDisciplinesFourMapper;
    @Autowired
	private PurchaseEightDisciplinesFiveMapper purchaseEightDisciplinesFiveMapper;
    @Autowired
	private PurchaseEightDisciplinesFiveService purchaseEightDisciplinesFiveService;
    @Autowired
	private PurchaseEightDisciplinesSixMapper purchaseEightDisciplinesSixMapper;
    @Autowired
	private PurchaseEightDisciplinesSixService purchaseEightDisciplinesSixService;
    @Autowired
	private PurchaseEightDisciplinesSevenMapper purchaseEightDisciplinesSevenMapper;
    @Autowired
	private PurchaseEightDisciplinesEightMapper purchaseEightDisciplinesEightMapper;
    /**
     * Used only to mirror a status change onto the counterpart sale record, whose id is the head's
     * relationId.
     */
    @Autowired
    private SaleEightDisciplinesZeroMapper saleEightDisciplinesZeroMapper;
    /**
     * Handles attachment delete, insert and select by head id, and issues the next 8D number in
     * saveEightDisciplinesOfIqc.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Used only by getDeptById to load organisation rows by id.
     */
    @Autowired
	private InvokeMainDataRpcService invokeMainDataRpcService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList, PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo, List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList, PurchaseEightDisciplinesFour purchaseEightDisciplinesFour, List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList, List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList, PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven, PurchaseEightDisciplinesEight purchaseEightDisciplinesEight) {
		// The head is inserted before any child, because insertData copies the head's id into
		// every child's headId and that id must already be set.
		purchaseEightDisciplinesZeroMapper.insert(purchaseEightDisciplinesZero);
		// Attachments are passed as null, so a new report is saved without attachments.
		insertData(purchaseEightDisciplinesZero,purchaseEightDisciplinesTeamList,purchaseEightDisciplinesTwo,purchaseEightDisciplinesThreeList,purchaseEightDisciplinesFour,purchaseEightDisciplinesFiveList,purchaseEightDisciplinesSixList,purchaseEightDisciplinesSeven,purchaseEightDisciplinesEight,null);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList, PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo, List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList, PurchaseEightDisciplinesFour purchaseEightDisciplinesFour, List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList, List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList, PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven, PurchaseEightDisciplinesEight purchaseEightDisciplinesEight, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// A blank counterpart account defaults to the report's own account; reject compares these
		// two fields to decide whether a sale record must also be updated.
		if(StrUtil.isBlank(purchaseEightDisciplinesZero.getToElsAccount())) {
            purchaseEightDisciplinesZero.setToElsAccount(purchaseEightDisciplinesZero.getElsAccount());
        }
		// A count of 0 means no row matched the update, so the method stops with a stale-data
		// error before any child rows are deleted.
		int count = purchaseEightDisciplinesZeroMapper.updateById(purchaseEightDisciplinesZero);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
		// Every step table and the attachments are cleared for this head and then rebuilt from the
		// arguments, so a step passed as null or an empty list ends up with no rows after the
		// update.
		purchaseEightDisciplinesTeamMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesTwoMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesThreeMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesFourMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesFiveMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesSixMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesSevenMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesEightMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		baseRpcService.deletePurchaseAttachmentByMainId(purchaseEightDisciplinesZero.getId());
        // The team list must not be null here, since the loop iterates it without a check.
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList2= new ArrayList<PurchaseEightDisciplinesTeam>();
        int i=1;
        // Each member gets a new relationId and a 1-based item number in list order; with three
        // members the item numbers are "1", "2" and "3".
        for(PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam:purchaseEightDisciplinesTeamList){
            ElsSubAccountDTO elsSubAccount = invokeAccountRpcService.getAccount(purchaseEightDisciplinesTeam.getToElsAccount(),purchaseEightDisciplinesTeam.getSubAccount());
            purchaseEightDisciplinesTeam.setRelationId(IdWorker.getIdStr());
            purchaseEightDisciplinesTeam.setItemNumber(i+"");
            purchaseEightDisciplinesTeam.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
            // Mail, phone and name are filled only when the account lookup finds a sub-account;
            // otherwise the submitted values stay.
            if(null!=elsSubAccount){
                purchaseEightDisciplinesTeam.setMail(elsSubAccount.getEmail());
                purchaseEightDisciplinesTeam.setPhone(elsSubAccount.getPhone());
                purchaseEightDisciplinesTeam.setName(elsSubAccount.getRealname());
            }
            i++;
            purchaseEightDisciplinesTeamList2.add(purchaseEightDisciplinesTeam);
        }
		// insertData then gives every member a new id and headId, so ids sent by the client are
		// never reused.
		insertData(purchaseEightDisciplinesZero, purchaseEightDisciplinesTeamList2, purchaseEightDisciplinesTwo, purchaseEightDisciplinesThreeList, purchaseEightDisciplinesFour, purchaseEightDisciplinesFiveList, purchaseEightDisciplinesSixList, purchaseEightDisciplinesSeven, purchaseEightDisciplinesEight,purchaseAttachmentList);
	}

	/**
	 * Shared by saveMain and updateMain: assigns foreign keys, 8D number, item numbers and system
	 * parameters from the head to each child, then persists them; null single steps and null or
	 * empty lists are skipped.
	 */
	private void insertData(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList, PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo, List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList, PurchaseEightDisciplinesFour purchaseEightDisciplinesFour, List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList, List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList, PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven, PurchaseEightDisciplinesEight purchaseEightDisciplinesEight, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesTeamList)){
            for(PurchaseEightDisciplinesTeam entity:purchaseEightDisciplinesTeamList){
                //外键设置
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(purchaseEightDisciplinesZero.getId());
                // The member's name is always overwritten with the real name of the sub-account
                // found for its account and sub-account pair.
                ElsSubAccountDTO subAccountDTO = invokeAccountRpcService.getAccount(entity.getToElsAccount(), entity.getSubAccount());
                entity.setName(subAccountDTO.getRealname());
                // System parameters are copied from the head through SysUtil.setSysParam, so the
                // head must already be fully populated.
                SysUtil.setSysParam(entity,purchaseEightDisciplinesZero);
            }
            if (!purchaseEightDisciplinesTeamList.isEmpty()){
                purchaseEightDisciplinesTeamService.saveBatch(purchaseEightDisciplinesTeamList);
            }
        }

        if(purchaseEightDisciplinesTwo!=null){
	        purchaseEightDisciplinesTwo.setHeadId(purchaseEightDisciplinesZero.getId());
			SysUtil.setSysParam(purchaseEightDisciplinesTwo,purchaseEightDisciplinesZero);
			purchaseEightDisciplinesTwo.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			purchaseEightDisciplinesTwoMapper.insert(purchaseEightDisciplinesTwo);
		}
		if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesThreeList)){
		    // Item numbers restart at 1 for each list, so steps three, five and six each number
		    // their rows independently.
		    int i=1;
            for(PurchaseEightDisciplinesThree entity:purchaseEightDisciplinesThreeList){
                //外键设置
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(purchaseEightDisciplinesZero.getId());
                entity.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
                // The post-increment appends the current value and then advances it; the first row
                // gets "1", the second "2".
                entity.setItemNumber(i++ +"");
                SysUtil.setSysParam(entity,purchaseEightDisciplinesZero);
            }
            if (!purchaseEightDisciplinesThreeList.isEmpty()){
                purchaseEightDisciplinesThreeService.saveBatch(purchaseEightDisciplinesThreeList);
            }
        }

        if(purchaseEightDisciplinesFour!=null){
			purchaseEightDisciplinesFour.setHeadId(purchaseEightDisciplinesZero.getId());
			SysUtil.setSysParam(purchaseEightDisciplinesFour,purchaseEightDisciplinesZero);
			purchaseEightDisciplinesFour.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			purchaseEightDisciplinesFourMapper.insert(purchaseEightDisciplinesFour);
		}
		if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesFiveList)){
		    int i=1;
            for(PurchaseEightDisciplinesFive entity:purchaseEightDisciplinesFiveList){
                //外键设置
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(purchaseEightDisciplinesZero.getId());
				SysUtil.setSysParam(entity,purchaseEightDisciplinesZero);
				entity.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
				entity.setItemNumber(i++ +"");
            }
            if (!purchaseEightDisciplinesFiveList.isEmpty()){
                purchaseEightDisciplinesFiveService.saveBatch(purchaseEightDisciplinesFiveList);
            }
        }

		if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesSixList)){
		    int i=1;
            for(PurchaseEightDisciplinesSix entity:purchaseEightDisciplinesSixList){
                //外键设置
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(purchaseEightDisciplinesZero.getId());
				SysUtil.setSysParam(entity,purchaseEightDisciplinesZero);
				entity.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
				entity.setItemNumber(i++ +"");
            }
            if (!purchaseEightDisciplinesSixList.isEmpty()){
                purchaseEightDisciplinesSixService.saveBatch(purchaseEightDisciplinesSixList);
            }
        }

        if(purchaseEightDisciplinesSeven!=null){
			purchaseEightDisciplinesSeven.setHeadId(purchaseEightDisciplinesZero.getId());
			SysUtil.setSysParam(purchaseEightDisciplinesSeven,purchaseEightDisciplinesZero);
			purchaseEightDisciplinesSeven.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			purchaseEightDisciplinesSevenMapper.insert(purchaseEightDisciplinesSeven);
		}

        if(purchaseEightDisciplinesEight!=null){
			purchaseEightDisciplinesEight.setHeadId(purchaseEightDisciplinesZero.getId());
			SysUtil.setSysParam(purchaseEightDisciplinesEight,purchaseEightDisciplinesZero);
			purchaseEightDisciplinesEight.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			purchaseEightDisciplinesEightMapper.insert(purchaseEightDisciplinesEight);
		}

        // Attachments are inserted through the base RPC service with only the delete flag set
        // here; all other fields, including any link to the head, are saved as given.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachmentList) {
                purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            baseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchaseEightDisciplinesTeamMapper.deleteByMainId(id);
		purchaseEightDisciplinesTwoMapper.deleteByMainId(id);
		purchaseEightDisciplinesThreeMapper.deleteByMainId(id);
		purchaseEightDisciplinesFourMapper.deleteByMainId(id);
		purchaseEightDisciplinesFiveMapper.deleteByMainId(id);
		purchaseEightDisciplinesSixMapper.deleteByMainId(id);
		purchaseEightDisciplinesSevenMapper.deleteByMainId(id);
		purchaseEightDisciplinesEightMapper.deleteByMainId(id);
		purchaseEightDisciplinesZeroMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
	    for(Serializable id:idList){
            purchaseEightDisciplinesTeamMapper.deleteByMainId(id.toString());
            purchaseEightDisciplinesTwoMapper.deleteByMainId(id.toString());
            purchaseEightDisciplinesThreeMapper.deleteByMainId(id.toString());
            purchaseEightDisciplinesFourMapper.deleteByMainId(id.toString());
            purchaseEightDisciplinesFiveMapper.deleteByMainId(id.toString());
            purchaseEightDisciplinesSixMapper.deleteByMainId(id.toString());
            purchaseEightDisciplinesSevenMapper.deleteByMainId(id.toString());
            purchaseEightDisciplinesEightMapper.deleteByMainId(id.toString());
            purchaseEightDisciplinesZeroMapper.deleteById(id);
        }
	}

	/**
	 * @Description: 驳回
	 */
	@Override
	public void reject(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, PurchaseEightDisciplinesZero viewPurchaseEightDisciplinesZero) {
		// A fresh entity carrying only the id and new status is used for the update, so with the
		// default MyBatis-Plus update strategy the other head columns stay as stored.
		PurchaseEightDisciplinesZero paramsPurchaseEightDisciplineZero = new PurchaseEightDisciplinesZero();
		//校验当前登录状态
		SysUtil.getLoginUser();
		//当前单据下的所有执行人列表
		List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamMapper.selectByMainId(purchaseEightDisciplinesZero.getId());
		// Maps each team row by its report flow step; Collectors.toMap throws
		// IllegalStateException if two rows share the same step.
		Map<String, PurchaseEightDisciplinesTeam> eightDisciplinesTeamMap = purchaseEightDisciplinesTeamList.stream().collect(Collectors.toMap(PurchaseEightDisciplinesTeam::getReportFlowStep, Function.identity()));
		//当前步骤的执行人
		PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam = eightDisciplinesTeamMap.get(purchaseEightDisciplinesZero.getEightDisciplinesStatus());
		if(purchaseEightDisciplinesTeam == null){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APxsjRcLLVWRcrMKmW_e7a2e15b", "当前步骤的执行人为空,执行驳回失败!"));
		}
		paramsPurchaseEightDisciplineZero.setId(purchaseEightDisciplinesZero.getId());
		//取出当前步骤
		Integer currentStep = Integer.parseInt(purchaseEightDisciplinesZero.getEightDisciplinesStatus().substring(1,2));
		// Step 0 is the opening D0 stage and has no earlier step to return to.
		if(currentStep == 0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APsxtzEGUnIxWWQDDGWAPzExOrM_b501c366", "当前报告单状态处于第一步D0问题提出,当前状态不能驳回"));
		}
		// The target status comes from fbk1 on the view object, not from a computation on the
		// current step.
		paramsPurchaseEightDisciplineZero.setEightDisciplinesStatus(viewPurchaseEightDisciplinesZero.getFbk1());
		int count = purchaseEightDisciplinesZeroMapper.updateById(paramsPurchaseEightDisciplineZero);
		if(count == 0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}

		//采购方系统的elsAccount默认设置的toElsAccount
		if(!purchaseEightDisciplinesZero.getToElsAccount().equals(purchaseEightDisciplinesZero.getElsAccount())){
			//销售方系统
			SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
			saleEightDisciplinesZero.setId(purchaseEightDisciplinesZero.getRelationId());
			saleEightDisciplinesZero.setEightDisciplinesStatus(paramsPurchaseEightDisciplineZero.getEightDisciplinesStatus());
			// The result count of this sale-side update is not checked.
			saleEightDisciplinesZeroMapper.updateById(saleEightDisciplinesZero);

		}

	}

	/**
	 * 发布
	 * @param purchaseEightDisciplinesZeroVO
	 */
	@Override
	public void publish(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
	    //先确认数据库中存在该单据
		PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = purchaseEightDisciplinesZeroMapper.selectById(purchaseEightDisciplinesZeroVO.getId());
		// Assert.notNull throws IllegalArgumentException with this message when the id matches no
		// row.
		Assert.notNull(purchaseEightDisciplinesZero, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));

		String currentEightDisciplinesStatus = purchaseEightDisciplinesZeroVO.getEightDisciplinesStatus();
		// A report in D9 cannot be published again.
		if(EightReportStatusEnum.D9.getValue().equals(currentEightDisciplinesStatus)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFIOypWxORcrtk_db27c478", "当前单据已经结案,不能执行该操作"));
		}
		//补全提交的小组成员姓名
		for (PurchaseEightDisciplinesTeam team : purchaseEightDisciplinesZeroVO.getEightDisciplinesTeamList()){
			ElsSubAccountDTO subAccountDTO = invokeAccountRpcService.getAccount(team.getToElsAccount(), team.getSubAccount());
			team.setName(subAccountDTO.getRealname());
		}
		List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamMapper.selectByMainId(purchaseEightDisciplinesZeroVO.getId());
		// The map is built from the stored team rows, not the submitted list, and fails on
		// duplicate flow steps just like reject.
		Map<String, Object> eightDisciplinesTeamMap = purchaseEightDisciplinesTeamList.stream().collect(Collectors.toMap(PurchaseEightDisciplinesTeam::getReportFlowStep, Function.identity()));
		// The context is fetched from the Spring container and given the VO and team map before
		// Handle runs, so the state bean can read both.
		EightReportStateContext eightReportStateContext = SpringContextUtils.getBean(EightReportStateContext.class);
		eightReportStateContext.setPurchaseEightDisciplinesZeroVO(purchaseEightDisciplinesZeroVO);
		eightReportStateContext.setEightDisciplinesTeamMap(eightDisciplinesTeamMap);
		// The state bean is looked up by name from the submitted status; a status of "D2" resolves
		// the bean "eightReportD2StepState", and a status with no such bean fails here.
		eightReportStateContext.Handle((AbstractEightReportState)SpringContextUtils.getBean("eightReport" + currentEightDisciplinesStatus + "StepState" ));
	}

	/**
	 * 根据组织信息组装部门名称
	 * @param deptOrgList
	 * @return
	 */
	@Override
	public String getDeptName(List<PurchaseOrganizationInfoDTO> deptOrgList) {
        if (CollectionUtil.isEmpty(deptOrgList)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // Non-blank names are joined with commas; for names "A", blank and "B" the builder holds
        // "A,B," before the trailing comma is removed, giving "A,B".
        for(int i=0;i<deptOrgList.size();i++){
            PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
            if(!StrUtil.isBlank(purchaseOrganizationInfo.getOrgName())){
                sb.append(purchaseOrganizationInfo.getOrgName());
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
	}

	/**
	 * 根据组织信息组装部门编码
	 * @param deptOrgList
	 * @return
	 */
	@Override
	public String getDeptCode(List<PurchaseOrganizationInfoDTO> deptOrgList) {
        if (CollectionUtil.isEmpty(deptOrgList)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for(int i=0;i<deptOrgList.size();i++){
            PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
            if(!StrUtil.isBlank(purchaseOrganizationInfo.getOrgCode())){
                sb.append(purchaseOrganizationInfo.getOrgCode());
                sb.append(",");
            }
        }
        // Removes the trailing comma left by the last appended code.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
	}

	/**
	 * 单据关闭
	 * @param id
	 */
	@Override
	public void close(String id) {
		PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = this.getById(id);
		if (purchaseEightDisciplinesZero == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxuAPtFW_5182150a", "系统查询不到当前单据!"));
		}

		//状态置为D10
		Integer eightDisciplinesStatusNumber = Integer.parseInt(purchaseEightDisciplinesZero.getEightDisciplinesStatus().substring(1, 2));
		if(eightDisciplinesStatusNumber < 1 || eightDisciplinesStatusNumber > 8){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RjWWuWWzEjsxtnORlW_b898bc48", "只有D1到D8状态的报告单才能关闭!"));

		}

		// An update wrapper changes only the status column of the row with this id.
		LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
		lambdaUpdateWrapper.eq(PurchaseEightDisciplinesZero::getId, id);
		lambdaUpdateWrapper.set(PurchaseEightDisciplinesZero::getEightDisciplinesStatus, EightReportStatusEnum.D10.getValue());
		this.update(lambdaUpdateWrapper);
		// A non-blank relationId marks a linked sale record.
		if(StrUtil.isNotBlank(purchaseEightDisciplinesZero.getRelationId())){
			// The tenant context is switched to the counterpart account before the sale-side
			// update, which then runs under that tenant.
			TenantContext.setTenant(purchaseEightDisciplinesZero.getToElsAccount());
			SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
			saleEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D10.getValue());
			saleEightDisciplinesZero.setId(purchaseEightDisciplinesZero.getRelationId());
			saleEightDisciplinesZeroMapper.updateById(saleEightDisciplinesZero);
		}
	}

	/**
	 * 获取组织信息
	 * @param deptIds
	 * @return
	 */
	@Override
	public List<PurchaseOrganizationInfoDTO> getDeptById(String deptIds) {
		// Returns null for a null or blank id string instead of calling the RPC.
		if (StrUtil.isBlank(deptIds)) {
			return null;
		}
        // The comma-separated ids are passed as an array together with the type "dept"; the RPC
        // result is returned unchanged.
        String[] depts = deptIds.split(",");
        //直接返回数据
        List<PurchaseOrganizationInfoDTO> list = invokeMainDataRpcService.selectOrgByIds(depts,"dept");
        return list;
	}

	/**
	 * 8D 报告及其各步骤数据（D2、D4、D7、D8 取第一条，没有时为空对象）、附件；单据不存在时返回 null
	 */
	@Override
	public PurchaseEightDisciplinesZeroVO queryById(String id) {
		PurchaseEightDisciplinesZero head = baseMapper.selectById(id);
		if (head == null) {
			return null;
		}
		PurchaseEightDisciplinesZeroVO vo = new PurchaseEightDisciplinesZeroVO();
		// Head fields are copied into the VO by matching property names.
		BeanUtils.copyProperties(head, vo);
		vo.setEightDisciplinesTeamList(purchaseEightDisciplinesTeamMapper.selectByMainId(id));
		List<PurchaseEightDisciplinesTwo> twoList = purchaseEightDisciplinesTwoMapper.selectByMainId(id);
		// Single-row steps take the first row found, or an empty object when none exists, so
		// callers never receive null for steps two, four, seven or eight.
		vo.setEightDisciplinesTwo(twoList.isEmpty() ? new PurchaseEightDisciplinesTwo() : twoList.get(0));
		vo.setEightDisciplinesThreeList(purchaseEightDisciplinesThreeMapper.selectByMainId(id));
		List<PurchaseEightDisciplinesFour> fourList = purchaseEightDisciplinesFourMapper.selectByMainId(id);
		vo.setEightDisciplinesFour(fourList.isEmpty() ? new PurchaseEightDisciplinesFour() : fourList.get(0));
		vo.setEightDisciplinesFiveList(purchaseEightDisciplinesFiveMapper.selectByMainId(id));
		vo.setEightDisciplinesSixList(purchaseEightDisciplinesSixMapper.selectByMainId(id));
		List<PurchaseEightDisciplinesSeven> sevenList = purchaseEightDisciplinesSevenMapper.selectByMainId(id);
		vo.setEightDisciplinesSeven(sevenList.isEmpty() ? new PurchaseEightDisciplinesSeven() : sevenList.get(0));
		List<PurchaseEightDisciplinesEight> eightList = purchaseEightDisciplinesEightMapper.selectByMainId(id);
		vo.setEightDisciplinesEight(eightList.isEmpty() ? new PurchaseEightDisciplinesEight() : eightList.get(0));
		// Attachments are copied one by one into attachment VOs by matching property names.
		List<PurchaseAttachmentDTO> attachments = baseRpcService.selectPurchaseAttachmentByMainId(id);
		List<EightDisciplinesAttachmentVO> attachmentVOList = new ArrayList<>();
		for (PurchaseAttachmentDTO attachment : attachments) {
			EightDisciplinesAttachmentVO attachmentVO = new EightDisciplinesAttachmentVO();
			BeanUtils.copyProperties(attachment, attachmentVO);
			attachmentVOList.add(attachmentVO);
		}
		vo.setPurchaseAttachmentList(attachmentVOList);
		return vo;
	}

	@Override
	public void saveEightDisciplinesOfIqc(PurchaseIqcApproval purchaseIqcApproval) {
		// The approval's prueflos value becomes the source number used both for the duplicate
		// check and on the new report.
		String sourceNumber = String.valueOf(purchaseIqcApproval.getPrueflos());
		// Defective means lmengesch is non-null and above zero; 0 or a negative value creates no
		// report.
		boolean defective = purchaseIqcApproval.getLmengesch() != null && purchaseIqcApproval.getLmengesch().signum() > 0;
		// Matching rows with source type "iqc" and this source number makes a repeat call return
		// without inserting, so each approval yields at most one report.
		if (!defective || this.count(new QueryWrapper<PurchaseEightDisciplinesZero>().eq("source_type", "iqc").eq("source_number", sourceNumber)) > 0) {
			return;
		}
		PurchaseEightDisciplinesZero zero = new PurchaseEightDisciplinesZero();
		zero.setElsAccount(purchaseIqcApproval.getElsAccount());
		zero.setSourceType("iqc");
		zero.setSourceNumber(sourceNumber);
		zero.setSupplierCode(purchaseIqcApproval.getLifnr());
		zero.setSupplierName(purchaseIqcApproval.getName1());
		zero.setMaterialNumber(purchaseIqcApproval.getSelmatnr());
		zero.setMaterialDesc(purchaseIqcApproval.getMaktx());
		zero.setFactory(purchaseIqcApproval.getWerk());
		zero.setLotNumber(purchaseIqcApproval.getCharg());
		// toPlainString writes the quantity without exponent notation; a value of 1E+1 is stored
		// as "10".
		zero.setHappendNumber(purchaseIqcApproval.getLmengesch().toPlainString());
		// The title joins the material description and batch with one space.
		zero.setEightDisciplinesReportTitle(purchaseIqcApproval.getMaktx() + " " + purchaseIqcApproval.getCharg());
		// The 8D number comes from the base RPC numbering rule "eightDisciplines", given the
		// partly filled report.
		zero.setEightDisciplinesNumber(baseRpcService.getNextCode("eightDisciplines", zero));
		zero.setEightDisciplinesStatus(EightReportStatusEnum.D0.getValue());
		// Only the head row is inserted; no team, step or attachment rows are created here.
		purchaseEightDisciplinesZeroMapper.insert(zero);
	}
}
