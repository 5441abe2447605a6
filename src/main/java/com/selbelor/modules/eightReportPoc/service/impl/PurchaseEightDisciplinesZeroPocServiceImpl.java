/*
 * Stores and moves forward a purchase-side report made of one header row and eight section tables
 * (a team list plus sections two to eight), with attachments kept through a base RPC service.
 * saveMain and updateMain both pass their data to insertData. insertData stamps every section row
 * with the header id, the header's report number and the header's audit fields, then inserts it.
 * updateMain first deletes every section and attachment by header id, so an update fully replaces
 * them. reject and agree move the header between examine states held in fbk3 and copy the result
 * to a sale-side header found through relationId. publish hands the report to a Spring state bean
 * chosen from its status.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReportPoc.context.AbstractEightReportStatePoc;
import com.selbelor.modules.eightReportPoc.context.EightReportStateContextPoc;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSixSlot;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThreeSlot;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportExamineStatusEnum;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesEightPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesFivePocMapper;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesFourPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesSevenPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesSixPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesTeamPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesThreePocMapper;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesTwoPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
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
import org.springframework.util.StringUtils;

/**
 * Spring service bean over the header mapper. Every write method below treats the header id as the
 * key that all section rows and attachments hang from.
 */
@Service
public class PurchaseEightDisciplinesZeroPocServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesZeroPocMapper, PurchaseEightDisciplinesZero> implements PurchaseEightDisciplinesZeroPocService {

	
	/**
	 * One mapper per table: the header, then the team list and sections two to eight. Each section
	 * mapper is cleared by header id through deleteByMainId.
	 */
	@Autowired
    private PurchaseEightDisciplinesZeroPocMapper purchaseEightDisciplinesZeroPocMapper;
	@Autowired
    private PurchaseEightDisciplinesTeamPocMapper  purchaseEightDisciplinesTeamPocMapper;
	@Autowired
    private PurchaseEightDisciplinesTwoPocMapper purchaseEightDisciplinesTwoPocMapper;
	@Autowired
    private PurchaseEightDisciplinesThreePocMapper purchaseEightDisciplinesThreePocMapper;
	@Autowired
    private PurchaseEightDisciplinesFourPocMapper purchaseEightDisciplinesFourPocMapper;
	@Autowired
    private PurchaseEightDisciplinesFivePocMapper purchaseEightDisciplinesFivePocMapper;
	@Autowired
    private PurchaseEightDisciplinesSixPocMapper purchaseEightDisciplinesSixPocMapper;
	@Autowired
    private PurchaseEightDisciplinesSevenPocMapper purchaseEightDisciplinesSevenPocMapper;
	@Autowired
    private PurchaseEightDisciplinesEightPocMapper purchaseEightDisciplinesEightPocMapper;
	/**
	 * Writes the sale-side copy of the header. Its row id is the purchase header's relationId,
	 * which is how reject and agree reach it.
	 */
	@Autowired
    private SaleEightDisciplinesZeroPocMapper saleEightDisciplinesZeroPocMapper;
	/**
	 * Used for attachment delete and insert, and for reading the mail configuration in agree.
	 */
	@Autowired
	private InvokeBaseRpcService baseRpcService;
	/**
	 * Looks up sub-account details by account and sub-account. This fills team members' contact
	 * data and finds the mail recipient in agree.
	 */
	@Autowired
	private InvokeAccountRpcService invokeAccountRpcService;
	
	/**
	 * Inserts the header first so its id is available, because insertData copies that id into
	 * every section row as headId.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class )
	public void saveMain(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero,
			List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList,
			PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo,
			List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList,
			PurchaseEightDisciplinesFour purchaseEightDisciplinesFour,
			List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList,
			List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList,
			PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven,
			PurchaseEightDisciplinesEight purchaseEightDisciplinesEight) {

		// The header must be inserted before insertData runs, since each section row takes getId()
		// from this entity.
		purchaseEightDisciplinesZeroPocMapper.insert(purchaseEightDisciplinesZero);
		// Attachments are passed as null, so a new report never stores attachments here; only
		// updateMain forwards them.
		insertData(purchaseEightDisciplinesZero, purchaseEightDisciplinesTeamList, purchaseEightDisciplinesTwo, purchaseEightDisciplinesThreeList, purchaseEightDisciplinesFour, purchaseEightDisciplinesFiveList, purchaseEightDisciplinesSixList, purchaseEightDisciplinesSeven, purchaseEightDisciplinesEight, null);
	}
	

	/**
	 * Full replace of a report. The header is updated, every section and attachment tied to its id
	 * is deleted, and all of them are re-inserted from the arguments. The two slot arguments are
	 * dereferenced without a null check, so callers must always supply them.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class )
	public void updateMain(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero,List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList,PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo,List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList,PurchaseEightDisciplinesFour purchaseEightDisciplinesFour,List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList,
			List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList,
			PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven,
			PurchaseEightDisciplinesEight purchaseEightDisciplinesEight,
			PurchaseEightDisciplinesSixSlot eightDisciplinesSixListSlot,
			PurchaseEightDisciplinesThreeSlot eightDisciplinesThreeListSlot,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		
		// An empty target account falls back to the header's own account. reject later compares
		// these two values to decide whether a sale-side copy exists.
		if(StringUtils.isEmpty(purchaseEightDisciplinesZero.getToElsAccount())) {
			purchaseEightDisciplinesZero.setToElsAccount(purchaseEightDisciplinesZero.getElsAccount());
		}
		// fbk15 to fbk17 come from the section-three slot object and are stored on the header row,
		// not on the section rows.
		purchaseEightDisciplinesZero.setFbk17(eightDisciplinesThreeListSlot.getFbk17());
		purchaseEightDisciplinesZero.setFbk16(eightDisciplinesThreeListSlot.getFbk16());
		purchaseEightDisciplinesZero.setFbk15(eightDisciplinesThreeListSlot.getFbk15());
		
		// In the same way, fbk12 to fbk14 are taken from the section-six slot object.
		purchaseEightDisciplinesZero.setFbk14(eightDisciplinesSixListSlot.getFbk14());
		purchaseEightDisciplinesZero.setFbk13(eightDisciplinesSixListSlot.getFbk13());
		purchaseEightDisciplinesZero.setFbk12(eightDisciplinesSixListSlot.getFbk12());
		//1.先更新主表信息
		purchaseEightDisciplinesZeroPocMapper.updateById(purchaseEightDisciplinesZero);

		//2.删除子表信息
		purchaseEightDisciplinesTeamPocMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		// Every section is cleared before re-insert. Rows removed from the form therefore
		// disappear, and rows kept are inserted again with fresh ids.
		purchaseEightDisciplinesTwoPocMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesThreePocMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesFourPocMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesFivePocMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesSixPocMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesSevenPocMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		purchaseEightDisciplinesEightPocMapper.deleteByMainId(purchaseEightDisciplinesZero.getId());
		// Attachments for the header go through the RPC service, so their delete runs outside the
		// local mappers.
		baseRpcService.deletePurchaseAttachmentByMainId(purchaseEightDisciplinesZero.getId());
		//3.子表数据重新插入
		List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList2 = new ArrayList<PurchaseEightDisciplinesTeam>();
		// Team item numbers restart at 1 on every update. For example, three members get "1", "2"
		// and "3" whatever they had before.
		int teamItemCount = 1;
		// Each member is enriched before insert. A new relationId is generated, the header's
		// report number is copied, and, when the account service finds the member, mail, phone and
		// name are overwritten from that account.
		for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam: purchaseEightDisciplinesTeamList) {
			// The lookup uses the member's own target account and sub-account, not the header's
			// accounts.
			ElsSubAccountDTO elsSubAccount = invokeAccountRpcService.getAccount(purchaseEightDisciplinesTeam.getToElsAccount(),purchaseEightDisciplinesTeam.getSubAccount());
			purchaseEightDisciplinesTeam.setRelationId(IdWorker.getIdStr());
			purchaseEightDisciplinesTeam.setItemNumber(teamItemCount+"");
			purchaseEightDisciplinesTeam.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			// If no account is found, the member keeps whatever mail, phone and name the caller
			// sent.
			if(elsSubAccount!=null)
			{
				purchaseEightDisciplinesTeam.setMail(elsSubAccount.getEmail());
				purchaseEightDisciplinesTeam.setPhone(elsSubAccount.getPhone());
				purchaseEightDisciplinesTeam.setName(elsSubAccount.getRealname());
			}
			teamItemCount++;
			purchaseEightDisciplinesTeamList2.add(purchaseEightDisciplinesTeam);
		}
		// The enriched team list and the caller's attachments go to the shared insert routine,
		// which also assigns new row ids.
		insertData(purchaseEightDisciplinesZero, purchaseEightDisciplinesTeamList2, purchaseEightDisciplinesTwo, purchaseEightDisciplinesThreeList, purchaseEightDisciplinesFour, purchaseEightDisciplinesFiveList, purchaseEightDisciplinesSixList, purchaseEightDisciplinesSeven, purchaseEightDisciplinesEight, purchaseAttachmentList);
	}
	
	
	/**
	 * Shared insert for all sections. List sections get a fresh id per row, and each row gets the
	 * header id as headId plus audit fields copied from the header. Single-object sections are
	 * skipped when null, and list sections are skipped when empty or null. Team rows keep the item
	 * numbers they arrive with; sections three, five and six are renumbered from 1 here.
	 */
	private void insertData(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero,
			List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList,
			PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo,
			List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList,
			PurchaseEightDisciplinesFour purchaseEightDisciplinesFour,
			List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList,
			List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList,
			PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven,
			PurchaseEightDisciplinesEight purchaseEightDisciplinesEight, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Team rows are numbered by the caller (updateMain) rather than here, so saveMain inserts
		// team item numbers exactly as given.
		if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesTeamList)) {
			for(PurchaseEightDisciplinesTeam entity:purchaseEightDisciplinesTeamList) {
				//外键设置
				entity.setId(IdWorker.getIdStr());
				// headId is the link that deleteByMainId later uses to find these rows.
				entity.setHeadId(purchaseEightDisciplinesZero.getId());
				//此处设置子表创建人、修改人等字段
				SysUtil.setSysParam(entity, purchaseEightDisciplinesZero);
			}
			
			if(purchaseEightDisciplinesTeamList!=null && purchaseEightDisciplinesTeamList.size()>0) {
				purchaseEightDisciplinesTeamPocMapper.insertBatchSomeColumn(purchaseEightDisciplinesTeamList);
			}
		}
		
		
		// Single-record sections receive headId, audit fields and the report number, then are
		// inserted one row each. Their id is not reassigned here.
		if(purchaseEightDisciplinesTwo!=null) {
			//外键设置
			purchaseEightDisciplinesTwo.setHeadId(purchaseEightDisciplinesZero.getId());
			//此处设置子表创建人、修改人等字段
			SysUtil.setSysParam(purchaseEightDisciplinesTwo, purchaseEightDisciplinesZero);
			purchaseEightDisciplinesTwo.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			purchaseEightDisciplinesTwoPocMapper.insert(purchaseEightDisciplinesTwo);
		}
		
		
		// Item numbers here follow list order. threeItemCount+++"" appends the value before
		// incrementing, so the first row gets "1" and the counter becomes 2.
		if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesThreeList)) {
			int threeItemCount = 1;
			for(PurchaseEightDisciplinesThree entity:purchaseEightDisciplinesThreeList) {
				//外键设置
				entity.setId(IdWorker.getIdStr());
				// Section-three rows also copy the header's report number, so each row can be
				// matched to its report by number as well as by headId.
				entity.setHeadId(purchaseEightDisciplinesZero.getId());
				entity.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
				entity.setItemNumber(threeItemCount+++"");
				//此处设置子表创建人、修改人等字段
				SysUtil.setSysParam(entity, purchaseEightDisciplinesZero);
			}
			if(purchaseEightDisciplinesThreeList!=null && purchaseEightDisciplinesThreeList.size()>0) {
				purchaseEightDisciplinesThreePocMapper.insertBatchSomeColumn(purchaseEightDisciplinesThreeList);
			}
		}
		
		// Same single-record pattern as section two, applied to section four.
		if(purchaseEightDisciplinesFour!=null) {
			//外键设置
			purchaseEightDisciplinesFour.setHeadId(purchaseEightDisciplinesZero.getId());
			//此处设置子表创建人、修改人等字段
			SysUtil.setSysParam(purchaseEightDisciplinesFour, purchaseEightDisciplinesZero);
			purchaseEightDisciplinesFour.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			purchaseEightDisciplinesFourPocMapper.insert(purchaseEightDisciplinesFour);
		}
		
		// Section five numbers its rows from 1 in list order, like section three. For example, two
		// rows become "1" and "2".
		if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesFiveList)) {
			int fiveItemCount = 1;
			for(PurchaseEightDisciplinesFive entity:purchaseEightDisciplinesFiveList) {
				//外键设置
				entity.setId(IdWorker.getIdStr());
				entity.setHeadId(purchaseEightDisciplinesZero.getId());
				//此处设置子表创建人、修改人等字段
				SysUtil.setSysParam(entity, purchaseEightDisciplinesZero);
				// Audit fields are set before the report number and item number; nothing here
				// depends on that order.
				entity.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
				entity.setItemNumber(fiveItemCount+++"");
			}
			if(purchaseEightDisciplinesFiveList!=null && purchaseEightDisciplinesFiveList.size()>0) {
				purchaseEightDisciplinesFivePocMapper.insertBatchSomeColumn(purchaseEightDisciplinesFiveList);
			}
		}
		
		// Section six follows the same pattern: fresh id, headId, audit fields, report number, and
		// item numbers starting at 1.
		if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesSixList)) {
			int sixItemCount = 1;
			for(PurchaseEightDisciplinesSix entity:purchaseEightDisciplinesSixList) {
				//外键设置
				entity.setId(IdWorker.getIdStr());
				entity.setHeadId(purchaseEightDisciplinesZero.getId());
				//此处设置子表创建人、修改人等字段
				SysUtil.setSysParam(entity, purchaseEightDisciplinesZero);
				entity.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
				// sixItemCount+++"" appends the current count before incrementing it, so numbering
				// starts at "1" and never repeats within one call.
				entity.setItemNumber(sixItemCount+++"");
			}
			if(purchaseEightDisciplinesSixList!=null && purchaseEightDisciplinesSixList.size()>0) {
				purchaseEightDisciplinesSixPocMapper.insertBatchSomeColumn(purchaseEightDisciplinesSixList);
			}
		}
		
		// Section seven is a single record, so it gets no item number.
		if(purchaseEightDisciplinesSeven!=null) {
			//外键设置
			purchaseEightDisciplinesSeven.setHeadId(purchaseEightDisciplinesZero.getId());
			//此处设置子表创建人、修改人等字段
			SysUtil.setSysParam(purchaseEightDisciplinesSeven, purchaseEightDisciplinesZero);
			purchaseEightDisciplinesSeven.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			purchaseEightDisciplinesSevenPocMapper.insert(purchaseEightDisciplinesSeven);
		}
		
		// Section eight is handled like section seven and is inserted only when supplied.
		if(purchaseEightDisciplinesEight!=null) {
			//外键设置
			purchaseEightDisciplinesEight.setHeadId(purchaseEightDisciplinesZero.getId());
			//此处设置子表创建人、修改人等字段
			SysUtil.setSysParam(purchaseEightDisciplinesEight, purchaseEightDisciplinesZero);
			purchaseEightDisciplinesEight.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
			purchaseEightDisciplinesEightPocMapper.insert(purchaseEightDisciplinesEight);
		}
		
		// Attachments are inserted only when the list is non-empty. This happens only on update,
		// since saveMain passes null.
		if(CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
			for(PurchaseAttachmentDTO purchaseAttachment:purchaseAttachmentList) {
				// Each attachment is marked with DEL_FLAG_0 before insert, whatever flag the
				// caller sent.
				purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
			}
			//调用基础功能infc_base;
			baseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
		}
	}
	
	
	

	/**
	 * Deletes one report. Every section is removed by header id, then the header row itself, all
	 * inside one transaction that rolls back on a RuntimeException.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class )
	public void delMain(String id) {
		// Sections are cleared before the header, using the same id the sections store as headId.
		purchaseEightDisciplinesTeamPocMapper.deleteByMainId(id);
		purchaseEightDisciplinesTwoPocMapper.deleteByMainId(id);
		purchaseEightDisciplinesThreePocMapper.deleteByMainId(id);
		purchaseEightDisciplinesFourPocMapper.deleteByMainId(id);
		purchaseEightDisciplinesFivePocMapper.deleteByMainId(id);
		purchaseEightDisciplinesSixPocMapper.deleteByMainId(id);
		purchaseEightDisciplinesSevenPocMapper.deleteByMainId(id);
		purchaseEightDisciplinesEightPocMapper.deleteByMainId(id);
		// The header goes last. Attachments stored through the RPC service are not part of this
		// delete.
		purchaseEightDisciplinesZeroPocMapper.deleteById(id);
	}

	/**
	 * Repeats the delMain sequence for each id, in list order, within a single transaction, so a
	 * RuntimeException for any id rolls back the whole batch.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class )
	public void delBatchMain(List<String> idList) {
		// Ids are iterated as Serializable. The section mappers receive toString(), while
		// deleteById takes the id as it is.
		for(Serializable id:idList) {
			purchaseEightDisciplinesTeamPocMapper.deleteByMainId(id.toString());
			purchaseEightDisciplinesTwoPocMapper.deleteByMainId(id.toString());
			purchaseEightDisciplinesThreePocMapper.deleteByMainId(id.toString());
			purchaseEightDisciplinesFourPocMapper.deleteByMainId(id.toString());
			purchaseEightDisciplinesFivePocMapper.deleteByMainId(id.toString());
			purchaseEightDisciplinesSixPocMapper.deleteByMainId(id.toString());
			purchaseEightDisciplinesSevenPocMapper.deleteByMainId(id.toString());
			purchaseEightDisciplinesEightPocMapper.deleteByMainId(id.toString());
			// The header row for this id is removed after all eight section tables.
			purchaseEightDisciplinesZeroPocMapper.deleteById(id);
		}
	}
		
	/**
	 * Sends the report back one step according to its current examine state in fbk3. The new
	 * status and fbk3 are written to the purchase header and, when the report targets another
	 * account, to the sale-side header.
	 */
	@Override
	public void reject(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, PurchaseEightDisciplinesZero viewPurchaseEightDisciplinesZero) {
		// A fresh object holds only the id and the new values, so the update carries only the
		// fields chosen below rather than the whole loaded row.
		PurchaseEightDisciplinesZero paramsPurchaseEightDisciplineZero = new PurchaseEightDisciplinesZero();
		
		// The incoming argument is replaced by the stored row, so the state decision always uses
		// the database value of fbk3, not the caller's.
		purchaseEightDisciplinesZero = purchaseEightDisciplinesZeroPocMapper.selectById(purchaseEightDisciplinesZero.getId());
		// A missing row fails here with a translated message before any update.
		Assert.notNull(purchaseEightDisciplinesZero,I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
		
		// Requires a logged-in user context; the returned user is not used further in this method.
		SysUtil.getLoginUser();
		
		// Each branch maps one examine state to a report status and a new fbk3. PURCHASE_CONFIRM
		// goes back to D1 with SUPPLIER_CONTAINMENT.
		if(EightReportExamineStatusEnum.PURCHASE_CONFIRM.getValue().equals(purchaseEightDisciplinesZero.getFbk3())) {
			paramsPurchaseEightDisciplineZero.setEightDisciplinesStatus(EightReportStatusEnum.D1.getValue());
			paramsPurchaseEightDisciplineZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_CONTAINMENT.getValue());
			
		}else if(EightReportExamineStatusEnum.INOROVE_AUDIT.getValue().equals(purchaseEightDisciplinesZero.getFbk3())) {
			//改善审核D4
			paramsPurchaseEightDisciplineZero.setEightDisciplinesStatus(EightReportStatusEnum.D4.getValue());
			// INOROVE_AUDIT falls back to D4 with SUPPLIER_IMPROVE.
			paramsPurchaseEightDisciplineZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_IMPROVE.getValue());
			
		}else if(EightReportExamineStatusEnum.SQE_TEST.getValue().equals(purchaseEightDisciplinesZero.getFbk3()))
		{
			//供应商复测驳回
			paramsPurchaseEightDisciplineZero.setEightDisciplinesStatus(EightReportStatusEnum.D7.getValue());
			// SQE_TEST falls back to D7 with SUPPLIER_VRIFIR.
			paramsPurchaseEightDisciplineZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_VRIFIR.getValue());
			
		}else if(EightReportExamineStatusEnum.IQC_TEXG.getValue().equals(purchaseEightDisciplinesZero.getFbk3()))
		{
			//供应商复测驳回
			paramsPurchaseEightDisciplineZero.setEightDisciplinesStatus(EightReportStatusEnum.D7.getValue());
			// IQC_TEXG also stays at D7 but returns to SQE_TEST, one step back inside the retest
			// stage. Any other fbk3 matches no branch, and both values stay null.
			paramsPurchaseEightDisciplineZero.setFbk3(EightReportExamineStatusEnum.SQE_TEST.getValue());
			
		}
		
		// The id is taken from the loaded row, so the update targets the row that was actually
		// found.
		paramsPurchaseEightDisciplineZero.setId(purchaseEightDisciplinesZero.getId());
		// Writes the purchase header with the object built above, which carries only the id,
		// status and fbk3.
		purchaseEightDisciplinesZeroPocMapper.updateById(paramsPurchaseEightDisciplineZero);
		
		// The sale-side copy is updated only when the target account differs from the owning
		// account. This matches the fallback in updateMain, where an empty target account is set
		// equal to the owning account.
		if(!purchaseEightDisciplinesZero.getToElsAccount().equals(purchaseEightDisciplinesZero.getElsAccount())) {
			SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
			// The sale header is addressed by relationId and receives the same status and fbk3
			// just written to the purchase side.
			saleEightDisciplinesZero.setId(purchaseEightDisciplinesZero.getRelationId());
			saleEightDisciplinesZero.setEightDisciplinesStatus(paramsPurchaseEightDisciplineZero.getEightDisciplinesStatus());
			saleEightDisciplinesZero.setFbk3(paramsPurchaseEightDisciplineZero.getFbk3());
			saleEightDisciplinesZeroPocMapper.updateById(saleEightDisciplinesZero);
		}
	}
	
	/**
	 * Advances a report through a state object. The status is read from the VO, not from the
	 * database, and the matching state bean receives the VO and the team members keyed by flow
	 * step.
	 */
	@Override
	public void publish(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
		// The load only checks that the report exists; the loaded row is not passed on.
		PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = purchaseEightDisciplinesZeroPocMapper.selectById(purchaseEightDisciplinesZeroVO.getId());
		Assert.notNull(purchaseEightDisciplinesZero,I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
		String currentEightDisciplinesStatus = purchaseEightDisciplinesZeroVO.getEightDisciplinesStatus();
		// Status D9 is refused with a translated message before any state handling.
		if(EightReportStatusEnum.D9.getValue().equals(currentEightDisciplinesStatus)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFIOypWxORcrtk_db27c478", "当前单据已经结案,不能执行该操作"));
		}
		List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamPocMapper.selectByMainId(purchaseEightDisciplinesZeroVO.getId());
		// Team members are keyed by getReportFlowStep. Collectors.toMap throws
		// IllegalStateException if two members share a step, and a null step or null member value
		// also fails.
		Map<String,Object> eightDisciplinesTeamMap = purchaseEightDisciplinesTeamList.stream().collect(Collectors.toMap(PurchaseEightDisciplinesTeam::getReportFlowStep, Function.identity()));
		// The context is fetched from the Spring context and filled with the VO and the team map
		// before Handle is called.
		EightReportStateContextPoc eightReportStateContextPoc =SpringContextUtils.getBean(EightReportStateContextPoc.class);
		eightReportStateContextPoc.setPurchaseEightDisciplinesZeroVO(purchaseEightDisciplinesZeroVO);
		eightReportStateContextPoc.setEightDisciplinesTeamMap(eightDisciplinesTeamMap);
		// The bean name is built from the status. For example, status "D3" gives
		// "eightReportD3StepStatePoc". A status with no matching bean fails at getBean, and the
		// cast requires that bean to extend AbstractEightReportStatePoc.
		eightReportStateContextPoc.Handle((AbstractEightReportStatePoc) SpringContextUtils.getBean("eightReport"+currentEightDisciplinesStatus+"StepStatePoc"));
	}


	/**
	 * Joins the non-empty org names with commas. A null or empty list returns null.
	 */
	@Override
	public String getDeptName(List<PurchaseOrganizationInfoDTO> deptOrgList) {
		
				if (CollectionUtil.isEmpty(deptOrgList)) {
					return null;
				}
				
				// A comma is added after each kept name and the last one is trimmed. For example,
				// names "A", "" and "B" give "A,B", and a list where every name is empty gives "".
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < deptOrgList.size(); i++) {
					PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
					if(!StringUtils.isEmpty(purchaseOrganizationInfo.getOrgName())) {
						sb.append(purchaseOrganizationInfo.getOrgName());
						sb.append(",");
					}
				}
				// The length check keeps deleteCharAt from running on an empty builder when no
				// name was kept.
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length()-1);
				}
		return sb.toString();
	}

	/**
	 * 获取部门信息
	 * @param deptOrgList
	 * @return
	 */
	@Override
	public String getDeptCode(List<PurchaseOrganizationInfoDTO> deptOrgList) {
		// Same join as getDeptName but over org codes. A null or empty list returns null rather
		// than an empty string.
		if (CollectionUtil.isEmpty(deptOrgList)) {
			return null;
		}
		
		// Empty codes are skipped. For example, codes "10", null and "20" give "10,20".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < deptOrgList.size(); i++) {
			PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
			if(!StringUtils.isEmpty(purchaseOrganizationInfo.getOrgCode())) {
				sb.append(purchaseOrganizationInfo.getOrgCode());
				sb.append(",");
			}
		}
		// Removes the trailing comma that the loop always leaves after the last kept code.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length()-1);
		}
		return sb.toString();
	}
	

	/**
	 * Moves the report forward one examine state. It builds fresh purchase and sale header objects
	 * holding only the new values, then updates both rows; unlike reject, the sale row is updated
	 * whatever the accounts are.
	 */
	@Override
	@SrmTransaction
	public void agree(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
		// The stored row, not the VO, decides which transition applies; the VO supplies only fbk10
		// and the report number.
		PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = purchaseEightDisciplinesZeroPocMapper.selectById(purchaseEightDisciplinesZeroVO.getId());
		Assert.notNull(purchaseEightDisciplinesZero,I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
		
		// The logged-in user provides the account used for the mail lookup and the sub-account
		// checked against the stored reviewer values.
		LoginUser user = SysUtil.getLoginUser();
		
		// New objects carry only the changed fields, so the two updates at the end touch only
		// those fields plus the id.
		PurchaseEightDisciplinesZero purchaseEightDisciplinesZero1 = new PurchaseEightDisciplinesZero();
		SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
		// PURCHASE_CONFIRM moves to SUPPLIER_IMPROVE and sets fbk6 to "D3" on both sides.
		if(EightReportExamineStatusEnum.PURCHASE_CONFIRM.getValue().equals(purchaseEightDisciplinesZero.getFbk3())) {
			purchaseEightDisciplinesZero1.setFbk3(EightReportExamineStatusEnum.SUPPLIER_IMPROVE.getValue());
			saleEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_IMPROVE.getValue());
			purchaseEightDisciplinesZero1.setFbk6("D3");
			saleEightDisciplinesZero.setFbk6("D3");
		}else if(EightReportExamineStatusEnum.INOROVE_AUDIT.getValue().equals(purchaseEightDisciplinesZero.getFbk3())) {
			purchaseEightDisciplinesZero1.setFbk3(EightReportExamineStatusEnum.SUPPLIER_VRIFIR.getValue());
			saleEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_VRIFIR.getValue());
			purchaseEightDisciplinesZero1.setFbk6("D6");
			saleEightDisciplinesZero.setFbk6("D6");
		}else if(EightReportExamineStatusEnum.SQE_TEST.getValue().equals(purchaseEightDisciplinesZero.getFbk3()) ) {
			purchaseEightDisciplinesZero1.setFbk3(EightReportExamineStatusEnum.IQC_TEXG.getValue());
			purchaseEightDisciplinesZero1.setFbk10(purchaseEightDisciplinesZeroVO.getFbk10());
			saleEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.IQC_TEXG.getValue());
			saleEightDisciplinesZero.setFbk10(purchaseEightDisciplinesZeroVO.getFbk10());
			// fbk11 and fbk10 are split on "_" and index 1 is used as the sub-account. Both values
			// must contain an underscore; without one, index 1 throws.
			String fbk11 = purchaseEightDisciplinesZero.getFbk11().split("_")[1];
			String fbk10 = purchaseEightDisciplinesZeroVO.getFbk10().split("_")[1];
			// The recipient is looked up under the current user's account with the sub-account
			// taken from the new fbk10.
			ElsSubAccountDTO elsSubAccountDTO = invokeAccountRpcService.getAccount(user.getElsAccount(),fbk10);
			// Mail is sent only when the account exists and has an address. Otherwise this step is
			// skipped silently.
			if(elsSubAccountDTO!=null && !StringUtils.isEmpty(elsSubAccountDTO.getEmail())) {
				// The mail configuration is read for the recipient's account, and a missing
				// configuration aborts with a translated error.
				ElsEmailConfigDTO config = baseRpcService.getEmailConfig(elsSubAccountDTO.getElsAccount());
				if(null == config) {
		            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERjdER_891222af", "未配置邮箱配置"));
		        }

				ElsEmailBuilder.sendEmailWithEp(config,elsSubAccountDTO.getEmail(),"IQC验证提醒","示例科技集团发来了一条新的8D,IQC验证提醒："+purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber(), null, false);
				
			}
			// The current user must match the sub-account part of the stored fbk11. On mismatch
			// the message shows index 0 of fbk11.
			if(!fbk11.equals(user.getSubAccount())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_AKWWWUnLLWWWWWWWUnKm_31e178ef", "当时SQE审核人为:[${0}]审核失败",new String[] {purchaseEightDisciplinesZero.getFbk11().split("_")[0]}));
			}
		}else if(EightReportExamineStatusEnum.IQC_TEXG.getValue().equals(purchaseEightDisciplinesZero.getFbk3())) {
			// IQC_TEXG moves to SUPPLIER_SUMMONY with fbk6 "D7", and only the user matching the
			// stored fbk10 may approve it. Any other fbk3 matches no branch, and the updates below
			// then carry only the ids.
			purchaseEightDisciplinesZero1.setFbk3(EightReportExamineStatusEnum.SUPPLIER_SUMMONY.getValue());
			saleEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_SUMMONY.getValue());
			purchaseEightDisciplinesZero1.setFbk6("D7");
			saleEightDisciplinesZero.setFbk6("D7");
			// Here the stored fbk10, not the VO value, is split on "_" and its index 1 is compared
			// with the current user's sub-account.
			String fbk10 = purchaseEightDisciplinesZero.getFbk10().split("_")[1];
			if(!fbk10.equals(user.getSubAccount())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_AKWWWUnLLWWWWWWWUnKm_31e178ef", "当时SQE审核人为:[${0}]审核失败",new String[] {purchaseEightDisciplinesZero.getFbk11().split("_")[0]}));
			}
		}
		
		// Both ids come from the loaded row: its own id for the purchase header and its relationId
		// for the sale header.
		purchaseEightDisciplinesZero1.setId(purchaseEightDisciplinesZero.getId());
		
		saleEightDisciplinesZero.setId(purchaseEightDisciplinesZero.getRelationId());
		
		// The purchase update runs before the sale update; both use objects holding only the
		// fields set above.
		purchaseEightDisciplinesZeroPocMapper.updateById(purchaseEightDisciplinesZero1);
		saleEightDisciplinesZeroPocMapper.updateById(saleEightDisciplinesZero);
		
	}
	/**
	 * 根据id获取部门信息
	 * @param deptIds 
	 * @return
	 */
	@Override
	public List<PurchaseOrganizationInfoDTO> getDeptById(String deptIds) {
		// An empty or null id string returns null.
		if(StringUtils.isEmpty(deptIds)) {
			return null;
		}
		// The input is split on commas but the result is not used, and the method then returns
		// null for any non-empty input as well.
		deptIds.split(",");
		return null;
	}
	
}
