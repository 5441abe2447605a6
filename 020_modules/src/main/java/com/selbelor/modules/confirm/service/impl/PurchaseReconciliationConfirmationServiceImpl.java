/*
 * Manages the purchase side of reconciliation confirmation letters: a header plus three child
 * lists (book balances, difference descriptions, unpaid account items), mirrored into a sale-side
 * copy owned by the counterparty account. saveMain and updateMain write the purchase header and
 * rebuild its child rows through the shared insert helpers. publish runs updateMain, then copies
 * the header and children to the sale side, links the two records both ways through relationId and
 * sends a message carrying confirm and refuse links. confirmOrRefused, opponentConfirm and
 * cancellation move the status of both sides together. extractUnPaidAccountItem builds the two
 * summary unpaid-account rows from reconciliations and voucher lines, whose confirm flags
 * updateMain sets and delete and cancellation reset by document number.
 */
package com.selbelor.modules.confirm.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationMapper;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.confirm.rpc.ElsEsignRpcService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationDifferenceDescriptionService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationDifferenceDescriptionService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.ConfirmUnpaidAccountItemStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationConfirmStatusEnum;
import com.selbelor.modules.reconciliation.mapper.PurchasePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationMapper;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service on BaseServiceImpl, so baseMapper, getById, updateById, listByIds and the
 * inherited sendMessage all act on the purchase confirmation table; the injected mappers and
 * services below reach the child tables, the sale-side mirror tables and the reconciliation
 * documents.
 */
@Service
public class PurchaseReconciliationConfirmationServiceImpl extends BaseServiceImpl<PurchaseReconciliationConfirmationMapper, PurchaseReconciliationConfirmation> implements PurchaseReconciliationConfirmationService {

	/**
	 * Works on the same table as baseMapper; both are used for header reads, inserts and updates.
	 */
	@Autowired
	private PurchaseReconciliationConfirmationMapper purchaseReconciliationConfirmationMapper;
	@Autowired
	private PurchaseReconciliationConfirmationBookBalanceMapper purchaseReconciliationConfirmationBookBalanceMapper;
	/**
	 * The service counterparts of the child mappers are used for batch saves and updates
	 * (saveBatch, updateBatchById), while the mappers handle reads and deletes by head id.
	 */
	@Autowired
	private PurchaseReconciliationConfirmationBookBalanceService purchaseReconciliationConfirmationBookBalanceService;
	@Autowired
	private PurchaseReconciliationConfirmationDifferenceDescriptionMapper purchaseReconciliationConfirmationDifferenceDescriptionMapper;
	@Autowired
	private PurchaseReconciliationConfirmationDifferenceDescriptionService purchaseReconciliationConfirmationDifferenceDescriptionService;
	@Autowired
	private PurchaseReconciliationConfirmationUnpaidAccountMapper purchaseReconciliationConfirmationUnpaidAccountMapper;
	@Autowired
	private PurchaseReconciliationConfirmationUnpaidAccountService purchaseReconciliationConfirmationUnpaidAccountService;
	/**
	 * Sale-side mappers and services write the counterparty's mirror of each letter; its rows
	 * point back to purchase rows through relationId.
	 */
	@Autowired
	private SaleReconciliationConfirmationMapper saleReconciliationConfirmationMapper;
	@Autowired
	private SaleReconciliationConfirmationBookBalanceMapper saleReconciliationConfirmationBookBalanceMapper;
	@Autowired
	private SaleReconciliationConfirmationUnpaidAccountMapper saleReconciliationConfirmationUnpaidAccountMapper;
	@Autowired
	private SaleReconciliationConfirmationDifferenceDescriptionMapper saleReconciliationConfirmationDifferenceDescriptionMapper;
	@Autowired
	private SaleReconciliationConfirmationBookBalanceService saleReconciliationConfirmationBookBalanceService;
	@Autowired
	private SaleReconciliationConfirmationUnpaidAccountService saleReconciliationConfirmationUnpaidAccountService;
	/**
	 * Both reconciliation mappers hold the confirm status and confirm number of documents that a
	 * letter's unpaid account rows list by number.
	 */
	@Autowired
	private PurchasePerformanceReconciliationMapper purchasePerformanceReconciliationMapper;
	@Autowired
	private PurchaseReconciliationMapper purchaseReconciliationMapper;
	/**
	 * Source of the service.address setting used to build the email links in sendMessage.
	 */
	@Autowired
	private StaticConfig staticConfig;
	/**
	 * Reads the voucher lines a letter can cover and sets their confirm status by voucher number.
	 */
	@Autowired
	private PurchaseVoucherItemLocalRpcService purchaseVoucherItemRpcService;
	/**
	 * Receives the e-sign requests built in batchSign.
	 */
	@Autowired
	private ElsEsignRpcService elsEsignRpcService;
	@Autowired
	private SaleReconciliationConfirmationDifferenceDescriptionService saleReconciliationConfirmationDifferenceDescriptionService;

	/**
	 * Creates a new letter: numbers it, marks it NEW, sets the sign statuses, inserts the header
	 * and then the child rows. The header insert must come first because each child helper copies
	 * confirmation.getId() into headId; under the transaction annotation a RuntimeException in any
	 * step rolls back every insert.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, PurchaseReconciliationConfirmationVO vo) {
		List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList = vo.getBalance();
		// The next code is drawn from the base service under the rule key preparedByNumber with
		// the letter passed in; this number later becomes the confirmNumber written on linked
		// documents.
		String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("preparedByNumber", purchaseReconciliationConfirmation);
		// The insert helpers and batchSign compare elsAccount with createAccount to tell creator
		// from counterparty, so a letter created here is treated as the creator's.
		purchaseReconciliationConfirmation.setCreateAccount(purchaseReconciliationConfirmation.getElsAccount());
		purchaseReconciliationConfirmation.setPreparedByNumber(nextCode);
		purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.NEW.getValue());
		// sign is read as a flag: "0" means no e-sign, "1" means e-sign is needed; any other
		// value, including null, leaves both sign statuses as passed in.
		if("0".equals(purchaseReconciliationConfirmation.getSign())){
			//无需电签：电签状态、签署状态均为无需发起
			purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
			purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
		}else if("1".equals(purchaseReconciliationConfirmation.getSign())){
			//需要电签：电签状态、签署状态均为未发起
			purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
			purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
		}
		// The child helpers below read confirmation.getId() after this insert as their headId.
		purchaseReconciliationConfirmationMapper.insert(purchaseReconciliationConfirmation);
		// The helper changes the VO's balance entities in place (headId, system params,
		// differenceAmount) before saving them.
		insertReconciliationConfirmationBookBalance(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationBookBalanceList);
		insertReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, vo.getDifferenceDescription());
		insertReconciliationConfirmationUnpaidAccount(purchaseReconciliationConfirmation, vo.getUnpaidAccountItem());
	}

	/**
	 * Rewrites a letter: updates the header, deletes all three child lists by head id, marks the
	 * referenced documents as confirmed under this letter's number, then reinserts the children
	 * from the VO. Because children are deleted and reinserted, rows absent from the VO do not
	 * survive the call; publish relies on this method for its purchase-side save.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, PurchaseReconciliationConfirmationVO vo) {
		// Same sign mapping as saveMain, so saving with sign "0" or "1" resets both e-sign
		// statuses to their starting values.
		if("0".equals(purchaseReconciliationConfirmation.getSign())){
			//无需电签：电签状态、签署状态均为无需发起
			purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
			purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
		}else if("1".equals(purchaseReconciliationConfirmation.getSign())){
			//需要电签：电签状态、签署状态均为未发起
			purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
			purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
		}
		// preparedByNumber used further down comes from the passed object, not from the stored
		// row.
		purchaseReconciliationConfirmationMapper.updateById(purchaseReconciliationConfirmation);
		//1.删除子表数据
		purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
		purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
		purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
		//将关联的业务单据标记为已确认
		List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountItem = vo.getUnpaidAccountItem();
		// Each unpaid account row carries a comma-separated list of document numbers in
		// businessNumbers; blank lists are skipped.
		if(!CollectionUtils.isEmpty(unpaidAccountItem)){
			for(PurchaseReconciliationConfirmationUnpaidAccount account : unpaidAccountItem){
				String businessNumber = account.getBusinessNumbers();
				if(StrUtil.isBlank(businessNumber)){
					continue;
				}
				// Example: "R001,R002" becomes [R001, R002], and those documents get confirm
				// status "1" with this letter's preparedByNumber as confirm number.
				List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
				String preparedByNumber = purchaseReconciliationConfirmation.getPreparedByNumber();
				// UN_RECONCILATION rows list voucher numbers, so voucher lines are flagged;
				// RECONCILIATIONED rows list reconciliation numbers, so both the purchase and the
				// performance reconciliation tables are flagged, since
				// extractReconciliationPreparationConfirmAmount joins numbers from both into one
				// string. Rows with any other item value change nothing.
				if(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue().equals(account.getUnpaidAccountItem())){
					purchaseVoucherItemRpcService.updateConfirmStatusByConfirmNumber(businessNumbers,preparedByNumber,"1");
				}else if(ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue().equals(account.getUnpaidAccountItem())){
					purchaseReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers,preparedByNumber,"1");
					purchasePerformanceReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers,preparedByNumber,"1");
				}
			}
		}
		// Children are reinserted only after the flags are set; unpaidAccountItem is the same list
		// that was read for the flags.
		insertReconciliationConfirmationBookBalance(purchaseReconciliationConfirmation, vo.getBalance());
		insertReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, vo.getDifferenceDescription());
		insertReconciliationConfirmationUnpaidAccount(purchaseReconciliationConfirmation, unpaidAccountItem);
	}

	/**
	 * Removes a letter with its child rows, then resets the confirm status of the documents its
	 * unpaid account rows listed. The unpaid rows are read first because their businessNumbers can
	 * no longer be found once deleteByMainId has run.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delete(String id) {
		List<PurchaseReconciliationConfirmationUnpaidAccount> accountList = purchaseReconciliationConfirmationUnpaidAccountMapper.selectByMainId(id);
		this.baseMapper.deleteById(id);
		purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(id);
		purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(id);
		purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(id);
		if(CollectionUtils.isEmpty(accountList)){
			return;
		}
		// A non-blank businessNumbers string containing a comma is split and passed to
		// releaseConfirmStatus.
		for(PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : accountList){
			String businessNumber = unpaidAccount.getBusinessNumbers();
			if(!StrUtil.isBlank(businessNumber) && businessNumber.contains(",")){
				List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
				releaseConfirmStatus(businessNumbers);
			}
		}
	}

	/**
	 * 将采购对账、绩效对账、凭证行的确认状态重置为未确认
	 * @param businessNumbers
	 */
	private void releaseConfirmStatus(List<String> businessNumbers) {
		// Passes null as confirm number and "0" as status; each listed number is sent to all three
		// tables, whether it came from a voucher row or a reconciliation row.
		purchaseReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers,null, "0");
		purchasePerformanceReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers,null, "0");
		purchaseVoucherItemRpcService.updateConfirmStatusByConfirmNumber(businessNumbers,null, "0");
	}

	/**
	 * Removes header rows by id only; child rows and document confirm flags are left as they are.
	 */
	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Sends a letter to the counterparty. The stored copy is checked first: publishing is refused
	 * when it is already UNCONFIRMED, or when it is CONFIRMED on a letter whose teamwork is
	 * NO_COORDINATIONWAY. Then the status is set, updateMain saves the letter, a status log is
	 * written, the sale-side mirror is inserted or updated and a message goes to the counterparty.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public Result<?> publish(PurchaseReconciliationConfirmation confirmation, PurchaseReconciliationConfirmationVO vo) {
		//查询数据库中的确认函并校验状态
		PurchaseReconciliationConfirmation dbReconciliation = getById(confirmation.getId());
		// When no row exists for the id the status check is skipped and publishing goes on.
		if(dbReconciliation != null) {
			boolean flag = ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue().equals(dbReconciliation.getPreparedByStatus())
					|| (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(dbReconciliation.getTeamwork())
					&& ReconciliationConfirmStatusEnum.CONFIRMED.getValue().equals(dbReconciliation.getPreparedByStatus()));
			if(flag){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41","当前状态不可发布，请刷新单据状态"));
			}
		}
		// flag chooses between updating an existing sale record and inserting a new one; it is
		// computed before preparedByStatus is overwritten below, since it reads the incoming
		// status.
		Boolean flag=false;
		// Example: incoming status UNCONFIRMEDS with relationId set means a sale copy already
		// exists, so it is updated in place under that id.
		if(ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue().equals(confirmation.getPreparedByStatus())&&StrUtil.isNotBlank(confirmation.getRelationId())){
			//已关联销售方单据，更新而不是新增
			flag=true;
		}
		//无需协同时直接确认，否则待确认
		if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(confirmation.getTeamwork())) {
			// With no coordination the letter goes straight to CONFIRMED; otherwise it waits as
			// UNCONFIRMED for the counterparty.
			confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
		} else {
			confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
		}
		// updateMain saves the purchase children from the VO, and handleDetail below copies their
		// ids into the sale rows' relationId, so this call has to come first.
		updateMain(confirmation, vo);
		//记录状态日志
		SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(confirmation.getId(),confirmation.getPreparedByStatus(),"purchaseReconciliationConfirmation","publish");
		// The incoming relationId is kept here because it is the sale record id used by the update
		// branch.
		String id=confirmation.getRelationId();
		//复制为销售方对象
		SaleReconciliationConfirmation saleReconciliationConfirmation= new SaleReconciliationConfirmation();
		// copyProperties takes every matching property, including id and relationId; the lines
		// after it swap the accounts so the sale record belongs to the counterparty and points
		// back at this letter.
		BeanUtils.copyProperties(confirmation, saleReconciliationConfirmation);
		saleReconciliationConfirmation.setToElsAccount(confirmation.getElsAccount());
		saleReconciliationConfirmation.setBusAccount(confirmation.getElsAccount());
		saleReconciliationConfirmation.setRelationId(confirmation.getId());
		//销售方单据归属于对方账号
		saleReconciliationConfirmation.setElsAccount(confirmation.getToElsAccount());
		if(flag){
			//更新已关联的销售方单据
			saleReconciliationConfirmation.setId(id);
			saleReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
			saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
			// handleDetail deletes and recreates the sale children under the sale record id.
			handleDetail(saleReconciliationConfirmation,vo);
		}else{
			//置空id后插入新数据
			saleReconciliationConfirmation.setId(null);
			saleReconciliationConfirmationMapper.insert(saleReconciliationConfirmation);
			handleDetail(saleReconciliationConfirmation,vo);
			//回写销售方单据id
			confirmation.setRelationId(saleReconciliationConfirmation.getId());
			purchaseReconciliationConfirmationMapper.updateById(confirmation);
		}
		//发消息
		sendMessage(confirmation, saleReconciliationConfirmation);
		return Result.ok("发布成功！");
	}

	/**
	 * Builds email confirm and refuse links for the sale record and notifies the counterparty
	 * account. A token is issued from the counterparty's sub-account "1001" and placed in both
	 * links, which are set into fbk7 and fbk8 on the sale object passed in; the inherited
	 * sendMessage then addresses toElsAccount with the sale id as business id.
	 */
	private void sendMessage(PurchaseReconciliationConfirmation purchaseConfirmation, SaleReconciliationConfirmation saleConfirmation) {
		String url = "id=" + saleConfirmation.getId()+"&toElsAccount"+saleConfirmation.getToElsAccount();
		//获取访问地址
		String serviceAddress = (String) staticConfig.getConfig().get("service.address");
		ElsSubAccountDTO elsSubAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(purchaseConfirmation.getToElsAccount(), "1001");
		String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount(), elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
		//构造确认、拒绝的邮件链接
		saleConfirmation.setFbk7(serviceAddress + "/els/reconciliation/saleReconciliationConfirmation/emailConfirmOrRefuesd?token=" + token + "&operation=confirm&id=" + saleConfirmation.getId());
		saleConfirmation.setFbk8(serviceAddress + "/els/reconciliation/saleReconciliationConfirmation/emailConfirmOrRefuesd?token=" + token + "&operation=refused&id=" + saleConfirmation.getId());
		//发送消息
		super.sendMessage(purchaseConfirmation.getElsAccount(), "purchaseReconciliationConfirmation", "publish",saleConfirmation.getId(), "reconciliationConfirmationBusDataServiceImpl", Arrays.asList(purchaseConfirmation.getToElsAccount()));
	}

	/**
	 * Applies a confirm or refuse decision to the purchase letter and copies the new status and
	 * remark to its sale mirror. confirm maps to CONFIRMED and refused to UNCONFIRMED; other
	 * values leave the status as passed in and opt null. The header update and status log happen
	 * before the mirror lookup, so a missing mirror throws a RuntimeException that rolls both back
	 * under the transaction.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public Result<?> confirmOrRefused(PurchaseReconciliationConfirmation confirmation, String operation) {
		String opt=null;
		//确认
		if("confirm".equals(operation)){
			//更新单据状态
			confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
			opt = "confirm";
			//拒绝
		}else if("refused".equals(operation)){
			//更新单据状态
			confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
			opt = "refund";
		}
		// updateById saves the fields set on the passed object, so the caller must supply at least
		// id and relationId, which the steps below read.
		this.updateById(confirmation);
		//记录状态日志
		SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(confirmation.getRelationId(),confirmation.getPreparedByStatus(),"saleReconciliationConfirmation",opt);
		//更新对应的销售方对象
		SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
		if (saleReconciliationConfirmation != null) {
			//同步单据状态
			saleReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
			saleReconciliationConfirmation.setRemark(confirmation.getRemark());
			saleReconciliationConfirmation.setRelationId(confirmation.getId());
			saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
			//生成消息
			super.sendMessage(confirmation.getElsAccount(),"saleReconciliationConfirmation", opt, confirmation.getId(), "reconciliationConfirmationBusDataServiceImpl", Arrays.asList(confirmation.getToElsAccount()));
			return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功"));
		} else {
			throw new RuntimeException("对应的销售对账不存在，无法确认或拒绝");
		}
	}

	/**
	 * Records the counterparty's confirmation. The status depends on the stored difference
	 * descriptions: none gives CONFIRMED, one or more gives UNCONFIRMEDS. Stored balance and
	 * unpaid rows push their differenceAmount and opponentConfirmAmount to the sale rows they are
	 * linked with, descriptions are copied to the sale record, and the sale header gets the same
	 * status and remark.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void opponentConfirm(PurchaseReconciliationConfirmation confirmation) {
		String opt="confirm";
		// All three child lists are read from the database by the letter id, not taken from the
		// caller.
		List<PurchaseReconciliationConfirmationDifferenceDescription> purchaseDescriptionList = purchaseReconciliationConfirmationDifferenceDescriptionMapper.selectByMainId(confirmation.getId());
		List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList = purchaseReconciliationConfirmationBookBalanceMapper.selectByMainId(confirmation.getId());
		List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseReconciliationConfirmationUnpaidAccountList = purchaseReconciliationConfirmationUnpaidAccountMapper.selectByMainId(confirmation.getId());
		if(CollectionUtils.isEmpty(purchaseDescriptionList)){
			confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
		}else{
			confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue());
		}
		//查询对应的销售方对象
		SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
		//同步余额信息到销售方
		asyBalance(purchaseReconciliationConfirmationBookBalanceList);
		//同步未结算暂估项到销售方
		asyUnpaidAccount(purchaseReconciliationConfirmationUnpaidAccountList);
		//复制差异说明到销售方
		handleSaleReconciliationConfirmationDifferenceDescription(saleReconciliationConfirmation,purchaseDescriptionList);
		// The purchase header is saved with the new status before the sale header is updated.
		this.updateById(confirmation);
		if (saleReconciliationConfirmation != null) {
			//同步单据状态
			saleReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
			saleReconciliationConfirmation.setRemark(confirmation.getRemark());
			saleReconciliationConfirmation.setRelationId(confirmation.getId());
			saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
		}


	}

	/**
	 * Starts e-signing for a comma-separated id list. A letter qualifies when it is CONFIRMED,
	 * sign is "1", its elsAccount equals createAccount, and signStatus is blank, NO_START or BACK;
	 * qualifying letters become ElsEsignDTO requests saved in one call, the others count as
	 * failures. Example: 3 ids with 2 qualifying letters and 1 CONFIRMED letter with sign "0"
	 * report 3 selected, 2 started, 1 failed.
	 */
	@Override
	public Result<?> batchSign(String ids) {
		List<String> idList = Arrays.asList(ids.split(","));
		if(CollectionUtils.isEmpty(idList)) {
			throw new RuntimeException(I18nUtil.translate("i18n_field_IdnRLxxMK_432d5df","对应的确认函不存在"));
		}
		// listByIds returns only rows that exist, so the succeed and fail counts cover found
		// letters while the selected count uses the id list.
		List<PurchaseReconciliationConfirmation> confirmationList = this.listByIds(idList);
		if(CollectionUtils.isEmpty(confirmationList)) {
			throw new RuntimeException(I18nUtil.translate("i18n_field_IdnRLxxMK_432d5df","对应的确认函不存在"));
		}
		int succeed = 0;
		int fail = 0;
		List<ElsEsignDTO> elsEsignDTOList = new ArrayList<>();
		for(PurchaseReconciliationConfirmation confirmation : confirmationList){
			//已确认且需要电签
			boolean flag = ReconciliationConfirmStatusEnum.CONFIRMED.getValue().equals(confirmation.getPreparedByStatus())
					&& "1".equals(confirmation.getSign());
			//当前账号为创建方
			boolean createAccountFlag = !StrUtil.isBlank(confirmation.getElsAccount()) && confirmation.getElsAccount().equals(confirmation.getCreateAccount());
			//签署状态为空、未发起或已退回
			boolean signStatusFlag = StrUtil.isBlank(confirmation.getSignStatus())
					|| ConfirmEsignStatusEnum.NO_START.getValue().equals(confirmation.getSignStatus())
					|| ConfirmEsignStatusEnum.BACK.getValue().equals(confirmation.getSignStatus());
			// All three conditions must hold; the account check keeps letters whose elsAccount
			// differs from createAccount out.
			if(flag && createAccountFlag && signStatusFlag){
				ElsEsignDTO dto = new ElsEsignDTO();
				dto.setBusNumber(confirmation.getPreparedByNumber());
				// busType reconciliationConfirmation and relationId tie each sign request back to
				// its letter.
				dto.setBusType("reconciliationConfirmation");
				dto.setRelationId(confirmation.getId());
				dto.setToElsAccount(confirmation.getToElsAccount());
				dto.setSupplierName(confirmation.getSupplierName());
				elsEsignDTOList.add(dto);
				succeed++;
			}else{
				fail++;
			}
		}
		// Called once after the loop, with every request gathered, even when none qualified.
		elsEsignRpcService.saveMain(elsEsignDTOList);
		// The three placeholders are filled in order with the id count, succeed and fail.
		return Result.ok(I18nUtil.translate("i18n_alert_tkLRWWWRirWWWWWWTWWWLRhAPWWWWWWWTWWKmWWWWWWT_fcb37836","操作成功,  勾选了[${0}]条,  成功发起签署[${1}]条, 失败[${2}]条",new String[]{""+idList.size(),succeed+"",fail+""}));
	}

	/**
	 * Loads the header, copies it into the VO and returns the dictionary-translated JSON from
	 * DictTranslateService with default parameters; child rows are not loaded here.
	 */
	@Override
	public JSONObject getDataById(String id) {
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = this.getById(id);
		PurchaseReconciliationConfirmationVO headVO = BeanUtil.copyProperties(purchaseReconciliationConfirmation, PurchaseReconciliationConfirmationVO.class);
		DictTranslateService dictTranslateService  = (DictTranslateService) SpringContextUtils.getBean(DictTranslateService.class);
		return dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());
	}

	/**
	 * 同步余额信息到销售方
	 * @param balanceList
	 */
	private void asyBalance(List<PurchaseReconciliationConfirmationBookBalance> balanceList) {
		// Purchase rows are keyed by their relationId, which is compared with each fetched sale
		// row's own id to find the source row.
		Map<String, PurchaseReconciliationConfirmationBookBalance> balanceMap = new HashMap<>();
		if(CollectionUtils.isEmpty(balanceList)){
			return;
		}
		//1.1 查询对应的销售方余额行id
		Set<String> balanceIds = balanceList.stream().filter(balance -> !StrUtil.isBlank(balance.getRelationId())).map(PurchaseReconciliationConfirmationBookBalance::getRelationId).collect(Collectors.toSet());
		if(CollectionUtils.isEmpty(balanceIds)){
			return;
		}
		List<SaleReconciliationConfirmationBookBalance> saleBalanceList = saleReconciliationConfirmationBookBalanceMapper.selectBatchIds(balanceIds);
		if(CollectionUtils.isEmpty(saleBalanceList)){
			return;
		}
		//1.2 按关联id建立采购方行映射
		for(PurchaseReconciliationConfirmationBookBalance balance : balanceList){
			// When two purchase rows share a relationId, the later one in the list wins.
			balanceMap.put(balance.getRelationId(),balance);
		}
		for(SaleReconciliationConfirmationBookBalance balance : saleBalanceList){
			PurchaseReconciliationConfirmationBookBalance purchaseBalance = balanceMap.get(balance.getId());
			if(purchaseBalance == null){
				continue;
			}
			// Only differenceAmount and opponentConfirmAmount are copied; other sale fields keep
			// their stored values.
			balance.setDifferenceAmount(purchaseBalance.getDifferenceAmount());
			balance.setOpponentConfirmAmount(purchaseBalance.getOpponentConfirmAmount());
		}
		// Every fetched sale row is written back, including rows that found no purchase match.
		saleReconciliationConfirmationBookBalanceService.updateBatchById(saleBalanceList);
	}

	/**
	 * 同步未结算暂估项到销售方
	 * @param unpaidAccountList
	 */
	private void asyUnpaidAccount(List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
		// Same matching as asyBalance: purchase unpaid rows are keyed by relationId and looked up
		// with each sale row's id.
		Map<String, PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountMap = new HashMap<>();
		if(CollectionUtils.isEmpty(unpaidAccountList)){
			return;
		}
		//1.1 查询对应的销售方暂估项id
		Set<String> unpaidAccountIds = unpaidAccountList.stream().filter(balance -> !StrUtil.isBlank(balance.getRelationId())).map(PurchaseReconciliationConfirmationUnpaidAccount::getRelationId).collect(Collectors.toSet());
		if(CollectionUtils.isEmpty(unpaidAccountIds)){
			return;
		}
		List<SaleReconciliationConfirmationUnpaidAccount> saleUnpaidAccountList = saleReconciliationConfirmationUnpaidAccountMapper.selectBatchIds(unpaidAccountIds);
		if(CollectionUtils.isEmpty(saleUnpaidAccountList)){
			return;
		}
		//1.2 按关联id建立采购方行映射
		for(PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : unpaidAccountList){
			unpaidAccountMap.put(unpaidAccount.getRelationId(),unpaidAccount);
		}
		for(SaleReconciliationConfirmationUnpaidAccount unpaidAccount : saleUnpaidAccountList){
			PurchaseReconciliationConfirmationUnpaidAccount purchaseUnpaidAccount = unpaidAccountMap.get(unpaidAccount.getId());
			if(purchaseUnpaidAccount == null){
				continue;
			}
			// Only differenceAmount and opponentConfirmAmount move to the sale row.
			unpaidAccount.setDifferenceAmount(purchaseUnpaidAccount.getDifferenceAmount());
			unpaidAccount.setOpponentConfirmAmount(purchaseUnpaidAccount.getOpponentConfirmAmount());
		}
		// All fetched sale unpaid rows are written back in one batch.
		saleReconciliationConfirmationUnpaidAccountService.updateBatchById(saleUnpaidAccountList);
	}

	/**
	 * Rebuilds the sale copy's children from the VO: deletes balances, unpaid items, descriptions
	 * and attachments under the sale id, then inserts fresh copies. Deleting first keeps a
	 * republish from leaving old sale rows next to the new ones; the copies take relationId from
	 * the purchase rows' ids, which updateMain has saved by the time publish calls this.
	 */
	public void handleDetail(SaleReconciliationConfirmation saleReconciliationConfirmation, PurchaseReconciliationConfirmationVO vo) {
		List<PurchaseAttachmentDTO> attachments = vo.getAttachments();
		//1.删除
		String id = saleReconciliationConfirmation.getId();
		//余额信息表
		saleReconciliationConfirmationBookBalanceMapper.deleteByMainId(id);
		//未结算暂估项表
		saleReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(id);
		//差异表
		saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(id);
		//删除附件
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
		//2.重新插入
		//余额信息表
		handleSaleReconciliationConfirmationBookBalance(saleReconciliationConfirmation,vo.getBalance());
		//未结算暂估项表
		handleSaleReconciliationConfirmationUnpaidAccount(saleReconciliationConfirmation,vo.getUnpaidAccountItem());
		//差异表
		handleSaleReconciliationConfirmationDifferenceDescription(saleReconciliationConfirmation,vo.getDifferenceDescription());
		//附件
		handleSaleAttachmentDetail(saleReconciliationConfirmation, attachments);
	}

	/**
	 * 复制余额信息到销售方
	 */
	private void handleSaleReconciliationConfirmationBookBalance(SaleReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationBookBalance> balanceList) {
		if (CollectionUtils.isEmpty(balanceList)) {
			return;
		}
		// Each purchase balance becomes one sale balance; the list is saved in one batch at the
		// end.
		List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList = new ArrayList<>();
		for (PurchaseReconciliationConfirmationBookBalance bookBalance : balanceList) {
			//1.构造销售方对象
			SaleReconciliationConfirmationBookBalance saleBookBalance = new SaleReconciliationConfirmationBookBalance();
			BeanUtils.copyProperties(bookBalance, saleBookBalance);
			//2.设置账号信息
			saleBookBalance.setId(null);
			saleBookBalance.setElsAccount(confirmation.getElsAccount());
			saleBookBalance.setToElsAccount(confirmation.getToElsAccount());
			saleBookBalance.setBusAccount(confirmation.getBusAccount());
			saleBookBalance.setHeadId(confirmation.getId());
			//3.关联采购方行
			saleBookBalance.setRelationId(bookBalance.getId());
			saleReconciliationConfirmationBookBalanceList.add(saleBookBalance);
		}
		saleReconciliationConfirmationBookBalanceService.saveBatch(saleReconciliationConfirmationBookBalanceList);
	}

	/**
	 * 复制未结算暂估项到销售方
	 */
	private void handleSaleReconciliationConfirmationUnpaidAccount(SaleReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
		if(CollectionUtils.isEmpty(unpaidAccountList)){
			return;
		}
		// One sale unpaid row per purchase unpaid row, built the same way as the balances.
		List<SaleReconciliationConfirmationUnpaidAccount> saleUnpaidAccountList = new ArrayList<>();
		for(PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : unpaidAccountList){
			SaleReconciliationConfirmationUnpaidAccount saleUnpaidAccount = new SaleReconciliationConfirmationUnpaidAccount();
			BeanUtils.copyProperties(unpaidAccount, saleUnpaidAccount);
			// Clearing the copied id makes each save a new row, with accounts and headId taken
			// from the sale header.
			saleUnpaidAccount.setId(null);
			saleUnpaidAccount.setElsAccount(confirmation.getElsAccount());
			saleUnpaidAccount.setToElsAccount(confirmation.getToElsAccount());
			saleUnpaidAccount.setBusAccount(confirmation.getBusAccount());
			saleUnpaidAccount.setHeadId(confirmation.getId());
			// relationId keeps the purchase row id on the sale copy.
			saleUnpaidAccount.setRelationId(unpaidAccount.getId());
			saleUnpaidAccountList.add(saleUnpaidAccount);
		}
		saleReconciliationConfirmationUnpaidAccountService.saveBatch(saleUnpaidAccountList);
	}

	/**
	 * 复制差异说明到销售方
	 */
	private void handleSaleReconciliationConfirmationDifferenceDescription(SaleReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationDifferenceDescription> descriptionList) {
		if(CollectionUtils.isEmpty(descriptionList)){
			return;
		}
		// One sale description per purchase description, saved in one batch.
		List<SaleReconciliationConfirmationDifferenceDescription> saleDescriptionList = new ArrayList<>();
		for (PurchaseReconciliationConfirmationDifferenceDescription description : descriptionList) {
			SaleReconciliationConfirmationDifferenceDescription saleDescription = new SaleReconciliationConfirmationDifferenceDescription();
			BeanUtils.copyProperties(description, saleDescription);
			// Clearing the copied id makes each save a new row under the sale header.
			saleDescription.setId(null);
			saleDescription.setElsAccount(confirmation.getElsAccount());
			saleDescription.setToElsAccount(confirmation.getToElsAccount());
			saleDescription.setBusAccount(confirmation.getBusAccount());
			saleDescription.setHeadId(confirmation.getId());
			// relationId keeps the purchase description id on the sale copy.
			saleDescription.setRelationId(description.getId());
			saleDescriptionList.add(saleDescription);
		}
		saleReconciliationConfirmationDifferenceDescriptionService.saveBatch(saleDescriptionList);
	}

	/**
	 * 处理附件
	 *
	 * @param saleReconciliation 销售方确认函
	 * @param attachments
	 */
	private void handleSaleAttachmentDetail(SaleReconciliationConfirmation saleReconciliation, List<PurchaseAttachmentDTO> attachments) {
		if (CollectionUtils.isEmpty(attachments)) {
			return;
		}
		// One sale attachment DTO per purchase attachment; the variable is reassigned each pass.
		List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
		SaleAttachmentDTO saleAttachment;
		for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
			//标记为已发送
			purchaseAttachment.setSendStatus("1");
			saleAttachment = new SaleAttachmentDTO();
			BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
			// The copy gets a cleared id, the sale account and the sale header id.
			saleAttachment.setId(null);
			saleAttachment.setElsAccount(saleReconciliation.getElsAccount());
			saleAttachment.setHeadId(saleReconciliation.getId());
			//横向传递
			saleAttachment.setRelationId(purchaseAttachment.getId());
			// Each copy is saved with the not-deleted flag.
			saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
			saleAttachments.add(saleAttachment);
		}
		// All copies are inserted in one call.
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachments);
	}

	/**
	 * Prepares and saves balance rows under a header: system params and headId come from the
	 * header, and differenceAmount is computed only when the header's elsAccount is non-blank and
	 * differs from createAccount. Example: bookBalance 1000 and opponentConfirmAmount 950 give 50;
	 * null amounts count as zero, so 1000 and null give 1000. Otherwise differenceAmount keeps the
	 * value the entity carried.
	 */
	private void insertReconciliationConfirmationBookBalance(PurchaseReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationBookBalance> balanceList) {
		if (CollectionUtils.isEmpty(balanceList)) {
			return;
		}
		for (PurchaseReconciliationConfirmationBookBalance entity : balanceList) {
			SysUtil.setSysParam(entity, confirmation);
			entity.setHeadId(confirmation.getId());
			// 设置差异化金额
			BigDecimal bookBalance = entity.getBookBalance() == null ? BigDecimal.ZERO : entity.getBookBalance();
			BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
			if(!StrUtil.isBlank(confirmation.getElsAccount()) && !confirmation.getElsAccount().equals(confirmation.getCreateAccount())){
				BigDecimal result = bookBalance.subtract(opponentConfirmAmount);
				entity.setDifferenceAmount(result);
			}

		}
		if (!balanceList.isEmpty()) {
			purchaseReconciliationConfirmationBookBalanceService.saveBatch(balanceList);
		}
	}

	/**
	 * Difference rows only get system params and headId from the header; no amount is computed.
	 */
	private void insertReconciliationConfirmationDifferenceDescription(PurchaseReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationDifferenceDescription> descriptionList) {
		if (CollectionUtils.isEmpty(descriptionList)) {
			return;
		}
		for (PurchaseReconciliationConfirmationDifferenceDescription entity : descriptionList) {
			SysUtil.setSysParam(entity, confirmation);
			entity.setHeadId(confirmation.getId());
		}
		if (!descriptionList.isEmpty()) {
			purchaseReconciliationConfirmationDifferenceDescriptionService.saveBatch(descriptionList);
		}
	}

	/**
	 * Same rule as the balances, using preparationConfirmAmount: 300 prepared and 120 confirmed by
	 * the other side give 180 when elsAccount differs from createAccount; the rows are then saved
	 * in one batch.
	 */
	private void insertReconciliationConfirmationUnpaidAccount(PurchaseReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationUnpaidAccount> UnpaidAccountList) {
		if (CollectionUtils.isEmpty(UnpaidAccountList)) {
			return;
		}
		for (PurchaseReconciliationConfirmationUnpaidAccount entity : UnpaidAccountList) {
			SysUtil.setSysParam(entity, confirmation);
			entity.setHeadId(confirmation.getId());
			// 设置差异化金额
			BigDecimal preparationConfirmAmount = entity.getPreparationConfirmAmount() == null ? BigDecimal.ZERO : entity.getPreparationConfirmAmount();
			BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
			if(!StrUtil.isBlank(confirmation.getElsAccount()) && !confirmation.getElsAccount().equals(confirmation.getCreateAccount())) {
				BigDecimal result = preparationConfirmAmount.subtract(opponentConfirmAmount);
				entity.setDifferenceAmount(result);
			}
		}
		if (!UnpaidAccountList.isEmpty()) {
			purchaseReconciliationConfirmationUnpaidAccountService.saveBatch(UnpaidAccountList);
		}
	}


	/**
	 * Calls the interface getPurchaseReconciliationConfirmation for the current tenant account
	 * with an empty JSON body; no result is read here.
	 */
	@Override
	public void getDataByErp() {
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil.callInterface(elsAccount,"getPurchaseReconciliationConfirmation",new JSONObject());
	}

	/**
	 * Pushes each listed letter whose returnState is not "1", one interface call per letter; ids
	 * with no row are dropped by listByIds.
	 */
	@Override
	public void pushDataToErp(String ids) {
		List<String> idList = Arrays.asList(ids.split(","));
		List<PurchaseReconciliationConfirmation> purchaseReconciliationConfirmationList = this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
		for(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation : purchaseReconciliationConfirmationList){
			pushDataToErp(purchaseReconciliationConfirmation);
		}
	}

	/**
	 * Marks both the purchase letter and its sale mirror RENTURNED, then resets the confirm flags
	 * of the documents listed in its unpaid rows. The unpaid rows are only read, not deleted, so
	 * the letter keeps its items.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void cancellation(String id) {
		List<PurchaseReconciliationConfirmationUnpaidAccount> accountList = purchaseReconciliationConfirmationUnpaidAccountMapper.selectByMainId(id);
		PurchaseReconciliationConfirmation confirmation = purchaseReconciliationConfirmationMapper.selectById(id);
		confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.RENTURNED.getValue());
		purchaseReconciliationConfirmationMapper.updateById(confirmation);
		SaleReconciliationConfirmation saleConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
		saleConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.RENTURNED.getValue());
		saleReconciliationConfirmationMapper.updateById(saleConfirmation);
		//释放关联业务单据的确认状态
		if(CollectionUtils.isEmpty(accountList)){
			return;
		}
		// Same release rule as delete: comma-containing lists are split and reset in all three
		// document tables.
		for(PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : accountList){
			String businessNumber = unpaidAccount.getBusinessNumbers();
			if(!StrUtil.isBlank(businessNumber) && businessNumber.contains(",")){
				List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
				releaseConfirmStatus(businessNumbers);
			}
		}
	}

	/**
	 * Sends one letter under the current tenant account to the interface
	 * pushPurchaseReconciliationConfirmation.
	 */
	private void pushDataToErp(PurchaseReconciliationConfirmation confirmation) {
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil.callInterface(elsAccount,"pushPurchaseReconciliationConfirmation",confirmation);
	}

	/**
	 * Builds the two summary unpaid account rows for a VO: first a RECONCILIATIONED row from
	 * purchase and performance reconciliations, then an UN_RECONCILATION row from voucher lines.
	 * Currency defaults and date widening are applied to the VO in place before either query reads
	 * it.
	 */
	@Override
	public List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(PurchaseReconciliationConfirmationVO vo) {
		List<PurchaseReconciliationConfirmationUnpaidAccount> result = new ArrayList<>();
		// Blank local and counterparty currencies default to CNY.
		if(StrUtil.isBlank(vo.getLocalCurrency())){
			vo.setLocalCurrency("CNY");
		}
		if(StrUtil.isBlank(vo.getToLocalCurrency())){
			vo.setToLocalCurrency("CNY");
		}
		//对账开始时间
		if(vo.getBeginDate() != null){
			// The begin date moves to the start of its day and the end date to the end of its day,
			// so a range of one date covers that whole day.
			vo.setBeginDate(DateUtil.beginOfDay(vo.getBeginDate()));
		}
		//对账结束时间
		if(vo.getEndDate() != null){
			vo.setEndDate(DateUtil.endOfDay(vo.getEndDate()));
		}
		//已对账金额（采购对账、绩效对账）
		extractReconciliationPreparationConfirmAmount(vo, result);
		//未对账的凭证金额
		extractUnReconciliationConfirmationAmount(vo, result);
		return result;
	}

	/**
	 * Sums signed tax amounts of voucher lines into one UN_RECONCILATION row whose businessNumbers
	 * lists the voucher numbers used.
	 */
	private void extractUnReconciliationConfirmationAmount(PurchaseReconciliationConfirmationVO vo, List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
		//汇总未对账的凭证行金额
		List<String> businessNumbers = new ArrayList<>();
		PurchaseReconciliationConfirmationDTO dto = new PurchaseReconciliationConfirmationDTO();
		// The VO is copied into the DTO so the voucher query sees the same filter values.
		BeanUtils.copyProperties(vo, dto);
		List<PurchaseVoucherItemDTO> voucherItemList = purchaseVoucherItemRpcService.selectConfirmVoucher(dto);
		BigDecimal taxAmount = BigDecimal.ZERO;
		//如果没有未结算暂估项，则设置默认值
		if(CollectionUtils.isEmpty(voucherItemList)){
			PurchaseReconciliationConfirmationUnpaidAccount unReconciliationConfirmationUnpaidAccounts = new PurchaseReconciliationConfirmationUnpaidAccount();
			unReconciliationConfirmationUnpaidAccounts.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue());
			unReconciliationConfirmationUnpaidAccounts.setPreparationConfirmAmount(BigDecimal.ZERO);
			result.add(unReconciliationConfirmationUnpaidAccounts);
			return;
		}
		for(PurchaseVoucherItemDTO purchaseVoucherItemDTO: voucherItemList){
			BigDecimal dtoTaxAmount = purchaseVoucherItemDTO.getTaxAmount() == null ? BigDecimal.ZERO : purchaseVoucherItemDTO.getTaxAmount();
			// Zero or null tax amounts add nothing, and their voucher numbers are not listed.
			if(BigDecimal.ZERO.compareTo(dtoTaxAmount) == 0){
				continue;
			}
			//跳过已被其他确认函确认的凭证行
			boolean flag = "1".equals(purchaseVoucherItemDTO.getConfirmStatus()) && !StrUtil.isBlank(vo.getPreparedByNumber()) 
					&& !vo.getPreparedByNumber().equals(purchaseVoucherItemDTO.getConfirmNumber());
			// When editing (preparedByNumber set), lines confirmed under another letter's number
			// are skipped; lines confirmed by this letter stay.
			if(flag){
				continue;
			}
			// When creating (no preparedByNumber), every line already confirmed is skipped.
			boolean batchCreateFlag = StrUtil.isBlank(vo.getPreparedByNumber()) && "1".equals(purchaseVoucherItemDTO.getConfirmStatus());
			if(batchCreateFlag){
				continue;
			}
			//按借贷方向累加金额
			if("-".equals(purchaseVoucherItemDTO.getLoanDirection())){
				// Direction "-" subtracts and "+" adds; example: lines of +500 and -200 give 300.
				// A line with another direction adds nothing but its voucher number is still
				// listed.
				taxAmount = taxAmount.subtract(dtoTaxAmount);
			}else if("+".equals(purchaseVoucherItemDTO.getLoanDirection())){
				taxAmount = taxAmount.add(dtoTaxAmount);
			}
			businessNumbers.add(purchaseVoucherItemDTO.getVoucherNumber());
		}
		PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
		unpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue());
		unpaidAccount.setPreparationConfirmAmount(taxAmount);
		// Numbers are joined with commas, the format updateMain and delete split; example: V1,V2.
		String businessNumbersStr = String.join(",", businessNumbers);
		unpaidAccount.setBusinessNumbers(businessNumbersStr);
		result.add(unpaidAccount);
	}

	/**
	 * Sums closingAmount of purchase and performance reconciliations matching the VO into one
	 * RECONCILIATIONED row, listing both kinds of reconciliation number in a single
	 * businessNumbers string.
	 */
	private void extractReconciliationPreparationConfirmAmount(PurchaseReconciliationConfirmationVO vo,
															   List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
		BigDecimal reconciliationPreparationConfirmAmount = BigDecimal.ZERO;
		List<String> businessNumbers = new ArrayList<>();
		List<PurchaseReconciliation> purchaseReconciliationList = purchaseReconciliationMapper.listReconciliationByConfirm(vo);
		if(!CollectionUtils.isEmpty(purchaseReconciliationList)){
			for(PurchaseReconciliation purchaseReconciliation : purchaseReconciliationList){
				BigDecimal closingAmount = purchaseReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchaseReconciliation.getClosingAmount();
				// Zero or null closing amounts are skipped and not listed.
				if(BigDecimal.ZERO.compareTo(closingAmount) == 0){
					continue;
				}
				//跳过已被其他确认函确认的对账单
				boolean flag = "1".equals(purchaseReconciliation.getConfirmStatus()) && !StrUtil.isBlank(vo.getPreparedByNumber()) 
						&& !vo.getPreparedByNumber().equals(purchaseReconciliation.getConfirmNumber());
				// A reconciliation is skipped only when it is confirmed under another letter's
				// number while this letter has a preparedByNumber.
				if(flag){
					continue;
				}
				reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
				businessNumbers.add(purchaseReconciliation.getReconciliationNumber());
			}
		}
		List<PurchasePerformanceReconciliation> purchasePerformanceReconciliationList = purchasePerformanceReconciliationMapper.listReconciliationByConfirm(vo);
		if(!CollectionUtils.isEmpty(purchasePerformanceReconciliationList)){
			for(PurchasePerformanceReconciliation purchasePerformanceReconciliation : purchasePerformanceReconciliationList){
				BigDecimal closingAmount = purchasePerformanceReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchasePerformanceReconciliation.getClosingAmount();
				if(BigDecimal.ZERO.compareTo(closingAmount) == 0){
					continue;
				}
				//跳过已被其他确认函确认的对账单
				boolean flag = "1".equals(purchasePerformanceReconciliation.getConfirmStatus()) && !StrUtil.isBlank(vo.getPreparedByNumber()) 
						&& !vo.getPreparedByNumber().equals(purchasePerformanceReconciliation.getConfirmNumber());
				if(flag){
					continue;
				}
				businessNumbers.add(purchasePerformanceReconciliation.getReconciliationNumber());
				// Example: purchase reconciliations of 1000 and 250 plus a performance one of 50
				// give 1300 with three numbers.
				reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
			}
		}
		PurchaseReconciliationConfirmationUnpaidAccount reconciliationConfirmationUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
		reconciliationConfirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue());
		reconciliationConfirmationUnpaidAccount.setPreparationConfirmAmount(reconciliationPreparationConfirmAmount);
		String businessNumbersStr = String.join(",", businessNumbers);
		reconciliationConfirmationUnpaidAccount.setBusinessNumbers(businessNumbersStr);
		// This row is added before the voucher row, so the reconciled item comes first in the
		// result.
		result.add(reconciliationConfirmationUnpaidAccount);
	}

	/**
	 * Replaces the difference descriptions of letter vo.getId() with one row per balance whose
	 * differenceAmount is non-zero. Positive differences get direction "0" and negative ones "1";
	 * each row takes the current date, the balance's currentBalance as differencePayment and the
	 * difference as amount. With an empty balance list nothing is deleted.
	 */
	@Override
	public void createDifference(PurchaseReconciliationConfirmationVO vo) {
		List<PurchaseReconciliationConfirmationBookBalance> balanceList = vo.getBalance();
		if(CollectionUtils.isEmpty(balanceList)){
			return;
		}
		//先删除原有差异表
		purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(vo.getId());
		List<PurchaseReconciliationConfirmationDifferenceDescription> descriptionList = new ArrayList<>();
		for(PurchaseReconciliationConfirmationBookBalance balance : balanceList){
			PurchaseReconciliationConfirmationDifferenceDescription description = new PurchaseReconciliationConfirmationDifferenceDescription();
			// 差异为0的过滤掉
			if(balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) == 0){
				continue;
			}
			// 差异调整方向：差异大于0为0，小于0为1
			if(balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) > 0){
				description.setAccountAdjustmentDirection("0");
			}else if(balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) < 0){
				description.setAccountAdjustmentDirection("1");
			}
			description.setDifferenceDate(new Date());
			description.setDifferencePayment(balance.getCurrentBalance());
			description.setDifferenceAmount(balance.getDifferenceAmount());
			descriptionList.add(description);
		}
		// The VO is copied into a fresh header only to give the insert helper its id for headId
		// and its fields for setSysParam.
		PurchaseReconciliationConfirmation confirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(vo, confirmation);
		insertReconciliationConfirmationDifferenceDescription(confirmation, descriptionList);
	}
}
