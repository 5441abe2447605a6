package com.selbelor.modules.eightReportPoc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.eightReportPoc.context.AbstractEightReportStatePoc;
import com.selbelor.modules.eightReportPoc.context.EightReportStateContextPoc;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesEightPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesFivePocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesFourPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesSevenPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesSixPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesTeamPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesThreePocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesTwoPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 8D report (step form), supplier side: the head and its sections, after the purchase side
 * (PurchaseEightDisciplinesZeroPocServiceImpl) and the sale side of the 8D report.
 */
@Service
public class SaleEightDisciplinesZeroPocServiceImpl extends BaseServiceImpl<SaleEightDisciplinesZeroPocMapper, SaleEightDisciplinesZero> implements SaleEightDisciplinesZeroPocService {

	@Autowired
	private SaleEightDisciplinesZeroPocMapper saleEightDisciplinesZeroPocMapper;
	@Autowired
	private SaleEightDisciplinesTeamPocMapper saleEightDisciplinesTeamPocMapper;
	@Autowired
	private SaleEightDisciplinesTwoPocMapper saleEightDisciplinesTwoPocMapper;
	@Autowired
	private SaleEightDisciplinesThreePocMapper saleEightDisciplinesThreePocMapper;
	@Autowired
	private SaleEightDisciplinesFourPocMapper saleEightDisciplinesFourPocMapper;
	@Autowired
	private SaleEightDisciplinesFivePocMapper saleEightDisciplinesFivePocMapper;
	@Autowired
	private SaleEightDisciplinesSixPocMapper saleEightDisciplinesSixPocMapper;
	@Autowired
	private SaleEightDisciplinesSevenPocMapper saleEightDisciplinesSevenPocMapper;
	@Autowired
	private SaleEightDisciplinesEightPocMapper saleEightDisciplinesEightPocMapper;
	@Autowired
	private PurchaseEightDisciplinesZeroPocMapper purchaseEightDisciplinesZeroPocMapper;
	@Autowired
	private InvokeBaseRpcService baseRpcService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleEightDisciplinesZero saleEightDisciplinesZero, List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList, List<SaleEightDisciplinesTwo> saleEightDisciplinesTwoList, List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList, List<SaleEightDisciplinesFour> saleEightDisciplinesFourList, List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList, List<SaleEightDisciplinesSix> saleEightDisciplinesSixList, List<SaleEightDisciplinesSeven> saleEightDisciplinesSevenList, List<SaleEightDisciplinesEight> saleEightDisciplinesEightList) {
		// The head goes in first because insertData copies its id into every section row as head
		// id.
		saleEightDisciplinesZeroPocMapper.insert(saleEightDisciplinesZero);
		// D2, D4, D7 and D8 keep only the first list element, and later elements are dropped. No
		// attachments are saved on create.
		insertData(saleEightDisciplinesZero, saleEightDisciplinesTeamList, CollectionUtil.getFirst(saleEightDisciplinesTwoList), saleEightDisciplinesThreeList, CollectionUtil.getFirst(saleEightDisciplinesFourList), saleEightDisciplinesFiveList, saleEightDisciplinesSixList, CollectionUtil.getFirst(saleEightDisciplinesSevenList), CollectionUtil.getFirst(saleEightDisciplinesEightList), null);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleEightDisciplinesZero saleEightDisciplinesZero, List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList, SaleEightDisciplinesTwo saleEightDisciplinesTwo, List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList, SaleEightDisciplinesFour saleEightDisciplinesFour, List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList, List<SaleEightDisciplinesSix> saleEightDisciplinesSixList, SaleEightDisciplinesSeven saleEightDisciplinesSeven, SaleEightDisciplinesEight saleEightDisciplinesEight, List<SaleAttachmentDTO> saleAttachmentDTOList) {
		//1.先更新主表信息
		saleEightDisciplinesZeroPocMapper.updateById(saleEightDisciplinesZero);
		//2.删除子表信息
		deleteSections(saleEightDisciplinesZero.getId());
		// All attachments under the head are removed. The list passed in becomes the full set, so
		// a null or empty list leaves none.
		baseRpcService.deleteSaleAttachmentByMainId(saleEightDisciplinesZero.getId());
		//3.子表数据重新插入
		insertData(saleEightDisciplinesZero, saleEightDisciplinesTeamList, saleEightDisciplinesTwo, saleEightDisciplinesThreeList, saleEightDisciplinesFour, saleEightDisciplinesFiveList, saleEightDisciplinesSixList, saleEightDisciplinesSeven, saleEightDisciplinesEight, saleAttachmentDTOList);
	}

	/**
	 * Clears all eight section tables for the head. The head row and its attachments are left
	 * alone.
	 */
	private void deleteSections(String id) {
		saleEightDisciplinesTeamPocMapper.deleteByMainId(id);
		saleEightDisciplinesTwoPocMapper.deleteByMainId(id);
		saleEightDisciplinesThreePocMapper.deleteByMainId(id);
		saleEightDisciplinesFourPocMapper.deleteByMainId(id);
		saleEightDisciplinesFivePocMapper.deleteByMainId(id);
		saleEightDisciplinesSixPocMapper.deleteByMainId(id);
		saleEightDisciplinesSevenPocMapper.deleteByMainId(id);
		saleEightDisciplinesEightPocMapper.deleteByMainId(id);
	}

	/**
	 * A null or empty section is skipped. After deleteSections it therefore stays empty. List
	 * sections get new ids on every save, while single sections keep the id they were given.
	 */
	private void insertData(SaleEightDisciplinesZero zero, List<SaleEightDisciplinesTeam> teamList, SaleEightDisciplinesTwo two, List<SaleEightDisciplinesThree> threeList, SaleEightDisciplinesFour four, List<SaleEightDisciplinesFive> fiveList, List<SaleEightDisciplinesSix> sixList, SaleEightDisciplinesSeven seven, SaleEightDisciplinesEight eight, List<SaleAttachmentDTO> saleAttachmentList) {
		if (CollectionUtil.isNotEmpty(teamList)) {
			int itemNumber = 1;
			for (SaleEightDisciplinesTeam entity : teamList) {
				entity.setId(IdWorker.getIdStr());
				entity.setHeadId(zero.getId());
				SysUtil.setSysParam(entity, zero);
				entity.setEightDisciplinesNumber(zero.getEightDisciplinesNumber());
				// Item numbers restart at 1 per section in list order. For example, three D3 rows
				// become "1", "2" and "3".
				entity.setItemNumber(itemNumber++ + "");
			}
			saleEightDisciplinesTeamPocMapper.insertBatchSomeColumn(teamList);
		}
		if (two != null) {
			two.setHeadId(zero.getId());
			SysUtil.setSysParam(two, zero);
			two.setEightDisciplinesNumber(zero.getEightDisciplinesNumber());
			saleEightDisciplinesTwoPocMapper.insert(two);
		}
		if (CollectionUtil.isNotEmpty(threeList)) {
			int itemNumber = 1;
			for (SaleEightDisciplinesThree entity : threeList) {
				entity.setId(IdWorker.getIdStr());
				entity.setHeadId(zero.getId());
				SysUtil.setSysParam(entity, zero);
				entity.setEightDisciplinesNumber(zero.getEightDisciplinesNumber());
				entity.setItemNumber(itemNumber++ + "");
			}
			saleEightDisciplinesThreePocMapper.insertBatchSomeColumn(threeList);
		}
		if (four != null) {
			four.setHeadId(zero.getId());
			SysUtil.setSysParam(four, zero);
			four.setEightDisciplinesNumber(zero.getEightDisciplinesNumber());
			saleEightDisciplinesFourPocMapper.insert(four);
		}
		if (CollectionUtil.isNotEmpty(fiveList)) {
			int itemNumber = 1;
			for (SaleEightDisciplinesFive entity : fiveList) {
				entity.setId(IdWorker.getIdStr());
				entity.setHeadId(zero.getId());
				SysUtil.setSysParam(entity, zero);
				entity.setEightDisciplinesNumber(zero.getEightDisciplinesNumber());
				entity.setItemNumber(itemNumber++ + "");
			}
			saleEightDisciplinesFivePocMapper.insertBatchSomeColumn(fiveList);
		}
		if (CollectionUtil.isNotEmpty(sixList)) {
			int itemNumber = 1;
			for (SaleEightDisciplinesSix entity : sixList) {
				entity.setId(IdWorker.getIdStr());
				entity.setHeadId(zero.getId());
				SysUtil.setSysParam(entity, zero);
				entity.setEightDisciplinesNumber(zero.getEightDisciplinesNumber());
				entity.setItemNumber(itemNumber++ + "");
			}
			saleEightDisciplinesSixPocMapper.insertBatchSomeColumn(sixList);
		}
		if (seven != null) {
			seven.setHeadId(zero.getId());
			SysUtil.setSysParam(seven, zero);
			seven.setEightDisciplinesNumber(zero.getEightDisciplinesNumber());
			saleEightDisciplinesSevenPocMapper.insert(seven);
		}
		if (eight != null) {
			eight.setHeadId(zero.getId());
			SysUtil.setSysParam(eight, zero);
			eight.setEightDisciplinesNumber(zero.getEightDisciplinesNumber());
			saleEightDisciplinesEightPocMapper.insert(eight);
		}
		// Each attachment is flagged DEL_FLAG_0 before the RPC batch insert.
		if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
			for (SaleAttachmentDTO saleAttachment : saleAttachmentList) {
				saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
			}
			baseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Sections go before the head, inside the same rollback-on-RuntimeException scope.
		deleteSections(id);
		saleEightDisciplinesZeroPocMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// An empty list does nothing. A null list throws NullPointerException.
		for (Serializable id : idList) {
			delMain(id.toString());
		}
	}

	/**
	 * The executor of the current step sends the report back to the step chosen on the board
	 * (fbk1), never to a later one; the purchaser's report follows when it is another account.
	 */
	@Override
	public void reject(SaleEightDisciplinesZero saleEightDisciplinesZero, SaleEightDisciplinesZero newZero) {
		LoginUser loginUser = SysUtil.getLoginUser();
		List<SaleEightDisciplinesTeam> teamList = saleEightDisciplinesTeamPocMapper.selectByMainId(saleEightDisciplinesZero.getId());
		// Two team rows with the same reportFlowStep make toMap throw IllegalStateException.
		Map<String, SaleEightDisciplinesTeam> teamMap = teamList.stream().collect(Collectors.toMap(SaleEightDisciplinesTeam::getReportFlowStep, Function.identity()));
		SaleEightDisciplinesTeam team = teamMap.get(saleEightDisciplinesZero.getEightDisciplinesStatus());
		if (team == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APxsjRcLLVWRcrMKmW_e7a2e15b", "当前步骤的执行人为空,执行驳回失败!"));
		}
		// Account and sub account are each joined into one string and compared as a whole.
		if (!(loginUser.getElsAccount() + loginUser.getSubAccount()).equals(team.getToElsAccount() + team.getSubAccount())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APEHLxKAPxsjRcLWPKxORcrMtkW_8c85a544", "当前登录人不是当前步骤的执行人,暂时不能执行驳回操作!"));
		}
		// Reads the single character after the first, so "D3" gives 3. A status shorter than two
		// characters, or with a non-digit there, throws.
		int currentStep = Integer.parseInt(saleEightDisciplinesZero.getEightDisciplinesStatus().substring(1, 2));
		// D0 is the opening step and has nothing earlier to return to.
		if (currentStep == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APsxtzEGUnIxWWQDDGWAPzExOrM_b501c366", "当前报告单状态处于第一步D0问题提出,当前状态不能驳回"));
		}
		// fbk1 is parsed the same way. Choosing the current step itself passes, since only a
		// larger step is refused.
		int viewStep = Integer.parseInt(newZero.getFbk1().substring(1, 2));
		if (viewStep > currentStep) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ROiFAPyCRPjtC_af49bcd7", "只能选择当前节点之前的几点"));
		}
		// A fresh entity carrying only id, status and reason, so no other head field is set for
		// this update.
		SaleEightDisciplinesZero params = new SaleEightDisciplinesZero();
		params.setId(saleEightDisciplinesZero.getId());
		params.setEightDisciplinesStatus(newZero.getFbk1());
		params.setRejectReason(newZero.getRejectReason());
		saleEightDisciplinesZeroPocMapper.updateById(params);
		// The purchaser's head, found by relationId, gets the same status and reason only when
		// toElsAccount differs from elsAccount.
		if (!saleEightDisciplinesZero.getToElsAccount().equals(saleEightDisciplinesZero.getElsAccount())) {
			PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
			purchaseEightDisciplinesZero.setId(saleEightDisciplinesZero.getRelationId());
			purchaseEightDisciplinesZero.setEightDisciplinesStatus(params.getEightDisciplinesStatus());
			purchaseEightDisciplinesZero.setRejectReason(newZero.getRejectReason());
			purchaseEightDisciplinesZeroPocMapper.updateById(purchaseEightDisciplinesZero);
		}
	}

	@Override
	public Integer insert(SaleEightDisciplinesZero saleEightDisciplinesZero) {
		// Writes the head only, with no sections or attachments.
		return saleEightDisciplinesZeroPocMapper.insert(saleEightDisciplinesZero);
	}

	@Override
	public void publish(SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO) {
		SaleEightDisciplinesZero saleEightDisciplinesZero = saleEightDisciplinesZeroPocMapper.selectById(saleEightDisciplinesZeroVO.getId());
		// Spring Assert throws IllegalArgumentException with this message when no head is found.
		Assert.notNull(saleEightDisciplinesZero, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
		String currentEightDisciplinesStatus = saleEightDisciplinesZero.getEightDisciplinesStatus();
		// A closed report (D9) cannot move further.
		if (EightReportStatusEnum.D9.getValue().equals(currentEightDisciplinesStatus)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFIOypWxORcrtk_db27c478", "当前单据已经结案,不能执行该操作"));
		}
		List<SaleEightDisciplinesTeam> teamList = saleEightDisciplinesTeamPocMapper.selectByMainId(saleEightDisciplinesZeroVO.getId());
		// Duplicate reportFlowStep values throw IllegalStateException here.
		Map<String, Object> eightDisciplinesTeamMap = teamList.stream().collect(Collectors.toMap(SaleEightDisciplinesTeam::getReportFlowStep, Function.identity()));
		EightReportStateContextPoc eightReportStateContextPoc = SpringContextUtils.getBean(EightReportStateContextPoc.class);
		eightReportStateContextPoc.setPurchaseEightDisciplinesZeroVO(saleEightDisciplinesZeroVO);
		eightReportStateContextPoc.setEightDisciplinesTeamMap(eightDisciplinesTeamMap);
		// The state bean is chosen by name from the current status. For example, "D3" selects
		// "eightReportD3StepStatePoc", and a status with no such bean fails at lookup.
		eightReportStateContextPoc.Handle((AbstractEightReportStatePoc) SpringContextUtils.getBean("eightReport" + currentEightDisciplinesStatus + "StepStatePoc"));
	}
}
