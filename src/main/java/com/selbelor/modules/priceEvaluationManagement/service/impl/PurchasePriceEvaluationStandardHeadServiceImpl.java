/*
 * Manages standard price evaluation documents on the purchase side: a head row with product price
 * items, processing procedure price items, management classify items, supplier rows and
 * attachments. saveMain and updateMain both write the head first and then pass every child list to
 * insertData, which gives each row the head id and a new id. Deletes remove the children before
 * the head. publish turns one purchase document into one sale-side document per stored supplier
 * row, copies items and attachments, links both sides through relation ids, and schedules an end
 * job for each sale head. generatePrice writes price information records for accepted suppliers,
 * while copyPriceEvaluationStandard and upVersion clone a head and its three item lists under a
 * new document number.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationStandardStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationStandardSupplierStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.job.utils.PriceEvaluationJobUtil;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchasePriceEvaluationStandardHeadMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseSupplierEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.vo.PurchasePriceEvaluationStandardHeadVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: 采购标准核价单
 */
@Service
public class PurchasePriceEvaluationStandardHeadServiceImpl extends BaseServiceImpl<PurchasePriceEvaluationStandardHeadMapper, PurchasePriceEvaluationStandardHead> implements PurchasePriceEvaluationStandardHeadService {

	private static final Logger log = LoggerFactory.getLogger(PurchasePriceEvaluationStandardHeadServiceImpl.class);

	/**
	 * The services below cover each child table of the purchase document, plus the matching
	 * sale-side tables and sale head that only publish writes to.
	 */
	@Autowired
	private PurchasePriceEvaluationItemService purchasePriceEvaluationItemService;
	@Autowired
	private PurchaseProcessingProcedurePriceItemService purchaseProcessingProcedurePriceItemService;
	@Autowired
	private PurchaseManagementClassifyItemService purchaseManagementClassifyItemService;
	@Autowired
	private SalePriceEvaluationItemService salePriceEvaluationItemService;
	@Autowired
	private SaleProcessingProcedurePriceItemService saleProcessingProcedurePriceItemService;
	@Autowired
	private SaleManagementClassifyItemService saleManagementClassifyItemService;
	@Autowired
	private SalePriceEvaluationStandardHeadService salePriceEvaluationStandardHeadService;
	@Autowired
	private PurchaseSupplierEvaluationStanderService purchaseSupplierEvaluationStanderService;
	/**
	 * Remote base service: issues document numbers through getNextCode, and reads, inserts and
	 * deletes attachments for both the purchase side and the sale side.
	 */
	@Resource
	private InvokeBaseRpcService baseRpcService;
	/**
	 * Used only by publish, to look up the buyer's enterprise record whose name goes onto each
	 * sale head.
	 */
	@Resource
	private InvokeAccountRpcService accountRpcService;

	/**
	 * Used only by generatePrice, to cut off existing price records and then add the new ones.
	 */
	@Resource
	private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

	/**
	 * Creates a new document. The number comes from the code rule
	 * purchasePriceEvaluationStandardHeadNumber and the bus account from the logged-in user. The
	 * audit status comes from isAudit: "1" means AUDIT_NEW, and anything else, including null,
	 * means NO_AUDIT_REQUIRED. Because the annotation rolls back on RuntimeException, a failure
	 * while inserting any child list also undoes the head insert in the local database.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead, List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList, List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList, List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList) {
		// getLoginUser must return a user here, because its elsAccount becomes the head's
		// busAccount.
		LoginUser loginUser = SysUtil.getLoginUser();
		// The number is taken before the insert so the head row is stored with it. getNextCode
		// also receives the head itself.
		purchasePriceEvaluationStandardHead.setDocumentNumber(baseRpcService.getNextCode("purchasePriceEvaluationStandardHeadNumber", purchasePriceEvaluationStandardHead));
		purchasePriceEvaluationStandardHead.setBusAccount(loginUser.getElsAccount());
		// Comparing against the literal first keeps a null isAudit from throwing; null simply
		// falls into the else branch.
		if("1".equals(purchasePriceEvaluationStandardHead.getIsAudit())){
			purchasePriceEvaluationStandardHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			purchasePriceEvaluationStandardHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// The head is inserted before any child row, because insertData copies the head's id into
		// every child's headId.
		baseMapper.insert(purchasePriceEvaluationStandardHead);
		// This runs after the insert and before insertData, so whatever it sets on the in-memory
		// head is what SysUtil.setSysParam later sees for each child row.
		super.setHeadDefaultValue(purchasePriceEvaluationStandardHead);
		//保存明细至数据库
		insertData(purchasePriceEvaluationStandardHead, purchasePriceEvaluationItemList, purchaseProcessingProcedurePriceItemList, purchaseManagementClassifyItemList, purchaseAttachmentList, purchaseSupplierEvaluationStanderList);
	}

	/**
	 * Replaces a document in place: the head is updated first, then every child table and the
	 * attachments are wiped and rebuilt from the given lists. A child list passed as null or empty
	 * therefore leaves that table empty after the call, not unchanged. The audit status is
	 * recomputed from isAudit in the same way as in saveMain.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead, List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList, List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList, List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList) {
		// Same rule as saveMain: only the exact string "1" requests an audit.
		if("1".equals(purchasePriceEvaluationStandardHead.getIsAudit())){
			purchasePriceEvaluationStandardHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			purchasePriceEvaluationStandardHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		//先更新主表，做乐观锁校验
		int count = baseMapper.updateById(purchasePriceEvaluationStandardHead);
		// A zero count means no stored row matched the update, so Spring's Assert throws
		// IllegalArgumentException with the translated message. As a RuntimeException it rolls
		// back the transaction before any child row is touched.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删后增
		purchasePriceEvaluationItemService.deleteByMainId(purchasePriceEvaluationStandardHead.getId());
		purchaseProcessingProcedurePriceItemService.deleteByMainId(purchasePriceEvaluationStandardHead.getId());
		purchaseManagementClassifyItemService.deleteByMainId(purchasePriceEvaluationStandardHead.getId());
		// Supplier rows are deleted and rebuilt as well, so a later publish reads exactly the
		// supplier list this update supplied.
		purchaseSupplierEvaluationStanderService.deleteByMainId(purchasePriceEvaluationStandardHead.getId());
		//删除附件
		baseRpcService.deletePurchaseAttachmentByMainId(purchasePriceEvaluationStandardHead.getId());
		//保存明细至数据库
		insertData(purchasePriceEvaluationStandardHead, purchasePriceEvaluationItemList, purchaseProcessingProcedurePriceItemList, purchaseManagementClassifyItemList, purchaseAttachmentList, purchaseSupplierEvaluationStanderList);
	}

	/**
	 * @Description 表头保存后，各表体数据的保存
	 */
	private void insertData(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead,
							List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList, List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList,
							List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,
							List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList) {
		// Each of the five blocks below follows the same steps. It skips a null or empty list,
		// points every row at the head, copies system parameters from the head, overwrites the id
		// with a new IdWorker string, and then saves. Any id sent by the caller is discarded, so
		// after updateMain every child row has a new id even when its content is unchanged.
		if (!CollectionUtils.isEmpty(purchasePriceEvaluationItemList)) {
			for (PurchasePriceEvaluationItem entity : purchasePriceEvaluationItemList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				// setSysParam takes the head as its source, which is why the head must already be
				// inserted and defaulted before this loop runs.
				SysUtil.setSysParam(entity, purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			// Rows are written in batches of 2000. For example, 4500 items go out as batches of
			// 2000, 2000 and 500.
			purchasePriceEvaluationItemService.saveBatch(purchasePriceEvaluationItemList, 2000);
		}
		if (!CollectionUtils.isEmpty(purchaseProcessingProcedurePriceItemList)) {
			for (PurchaseProcessingProcedurePriceItem entity : purchaseProcessingProcedurePriceItemList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			purchaseProcessingProcedurePriceItemService.saveBatch(purchaseProcessingProcedurePriceItemList, 2000);
		}
		if (!CollectionUtils.isEmpty(purchaseManagementClassifyItemList)) {
			for (PurchaseManagementClassifyItem entity : purchaseManagementClassifyItemList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			purchaseManagementClassifyItemService.saveBatch(purchaseManagementClassifyItemList, 2000);
		}
		// Attachments are DTOs handled by the base service. They are stamped the same way but
		// written through the remote batch insert instead of a local saveBatch.
		if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
			for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			baseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
		}
		// The supplier rows saved here are the ones publish later reads by head id to decide how
		// many sale documents to create.
		if(!CollectionUtils.isEmpty(purchaseSupplierEvaluationStanderList)){
			for (PurchaseSupplierEvaluationStander entity : purchaseSupplierEvaluationStanderList) {
				//外键设置
				entity.setHeadId(purchasePriceEvaluationStandardHead.getId());
				SysUtil.setSysParam(entity, purchasePriceEvaluationStandardHead);
				entity.setId(IdWorker.getIdStr());
			}
			purchaseSupplierEvaluationStanderService.saveBatch(purchaseSupplierEvaluationStanderList, 2000);
		}
	}

	/**
	 * Deletes one document: the four child tables and the attachments go first and the head goes
	 * last, all keyed by the head id. The head delete's row count is not checked, so this method
	 * does not report an unknown id as an error.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		//1.删除采购价格明细
		purchasePriceEvaluationItemService.deleteByMainId(id);
		//1.删除采购加工价格明细
		purchaseProcessingProcedurePriceItemService.deleteByMainId(id);
		//1.删除采购其他检验费用明细
		purchaseManagementClassifyItemService.deleteByMainId(id);
		purchaseSupplierEvaluationStanderService.deleteByMainId(id);
		//删除附件
		baseRpcService.deletePurchaseAttachmentByMainId(id);
		//删除自己
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Runs the same steps as deleteMain for each id inside one transaction. A RuntimeException
		// on any id therefore also rolls back the deletes of the earlier ids, and an empty list
		// does nothing. The ids are typed as Serializable and converted with toString for the
		// child deletes.
		for (Serializable id : idList) {
			//1.删除采购价格明细
			purchasePriceEvaluationItemService.deleteByMainId(id.toString());
			//1.删除采购加工价格明细
			purchaseProcessingProcedurePriceItemService.deleteByMainId(id.toString());
			//1.删除采购其他检验费用明细
			purchaseManagementClassifyItemService.deleteByMainId(id.toString());
			purchaseSupplierEvaluationStanderService.deleteByMainId(id.toString());
			//删除附件
			baseRpcService.deletePurchaseAttachmentByMainId(id.toString());
			//删除自己
			baseMapper.deleteById(id);
		}
	}

	/**
	 * 提交
	 *
	 * @param purchasePriceEvaluationStandardHead
	 */
	@Override
	public void submit(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead) {
		// Builds a fresh head holding only id, data version and the START status. Under
		// MyBatis-Plus's default field strategy, null fields are skipped, so the update writes the
		// status and leaves the other stored columns as they are.
		PurchasePriceEvaluationStandardHead priceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
		priceEvaluationStandardHead.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.START.getValue());
		priceEvaluationStandardHead.setId(purchasePriceEvaluationStandardHead.getId());
		// The caller's data version is carried into the update. A zero count from it makes the
		// Assert below throw the same translated message used in updateMain.
		priceEvaluationStandardHead.setDataVersion(purchasePriceEvaluationStandardHead.getDataVersion());
		int count = baseMapper.updateById(priceEvaluationStandardHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * 启用失效
	 *
	 * @param purchasePriceEvaluationStandardHead
	 */
	@Override
	public void start(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead) {
		// Toggles the document between START and NOT. The current status is read from the
		// database, not from the argument, so the caller only needs to supply the id and data
		// version. A missing row throws ELSBootException before any update.
		PurchasePriceEvaluationStandardHead dbPriceEvaluationStandardHead = baseMapper.selectById(purchasePriceEvaluationStandardHead.getId());
		if (dbPriceEvaluationStandardHead == null) {
			throw new ELSBootException("系统查询不到该单据,请刷新后重试");
		}
		// Only an exact START becomes NOT; every other stored status, including NEW or null,
		// becomes START. For example, a document in NOT switches to START, and calling start again
		// switches it back to NOT.
		String documentStatus = PurchasePriceEvaluationStandardStatusEnum.START.getValue().equals(dbPriceEvaluationStandardHead.getDocumentStatus()) ?
				PurchasePriceEvaluationStandardStatusEnum.NOT.getValue()
				: PurchasePriceEvaluationStandardStatusEnum.START.getValue();
		PurchasePriceEvaluationStandardHead priceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
		priceEvaluationStandardHead.setDocumentStatus(documentStatus);
		priceEvaluationStandardHead.setId(purchasePriceEvaluationStandardHead.getId());
		// As in submit, the update carries only id, data version and the new status, and a zero
		// count raises the translated error.
		priceEvaluationStandardHead.setDataVersion(purchasePriceEvaluationStandardHead.getDataVersion());
		int count = baseMapper.updateById(priceEvaluationStandardHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * 发布
	 *
	 * @param purchasePriceEvaluationStandardHeadPage
	 */
	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public void publish(PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage) {
		//获取采购信息
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = accountRpcService.getByElsAccount(purchasePriceEvaluationStandardHeadPage.getElsAccount());
		//配置供应商列表信息
		List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList = purchaseSupplierEvaluationStanderService.selectByMainId(purchasePriceEvaluationStandardHeadPage.getId());
		//判空
		if(!CollectionUtils.isEmpty(purchaseSupplierEvaluationStanderList)){
			//标准核价单产品信息列表
			List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList = purchasePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList();
			//标准核价单工序费用列表
			List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList = purchasePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList();
			//标准核价单管理费用列表
			List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList = purchasePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList();
			//标准核价单附件列表
			List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = baseRpcService.selectPurchaseAttachmentByMainId(purchasePriceEvaluationStandardHeadPage.getId());
			//采购方待更新信息列表
			List<PurchasePriceEvaluationItem> paramsPurchasePriceEvaluationItemList = new ArrayList<>();
			// publish draws on two sources. Supplier rows and attachments are read back from the
			// database by head id, while the three item lists come from the submitted VO, so the
			// caller must pass the items for sale copies to be made. These purchase-side lists
			// collect updates that only set a relation id on existing rows, and they grow by one
			// entry per item per supplier.
			List<PurchaseProcessingProcedurePriceItem> paramsPurchaseProcessingProcedurePriceItemList = new ArrayList<>();
			List<PurchaseManagementClassifyItem> paramsPurchaseManagementClassifyItemList = new ArrayList<>();
			//供应商核价信息
			List<SalePriceEvaluationItem> paramsSalePriceEvaluationItemList = new ArrayList<>();
			// Sale-side item lists get one new row per purchase item per supplier. For example, 2
			// supplier rows and 3 product items give 6 sale product items and 6 purchase update
			// entries, with each purchase item id appearing twice.
			List<SaleProcessingProcedurePriceItem> paramsSaleProcessingProcedurePriceItemList = new ArrayList<>();
			List<SaleManagementClassifyItem> paramsSaleManagementClassifyItemList = new ArrayList<>();
			//核价单列表
			List<SalePriceEvaluationStandardHead> paramsSalePriceEvaluationStandardHeadList = new ArrayList<>();
			// Attachments are copied per supplier as well. For example, 2 suppliers and 4 purchase
			// attachments give 8 sale attachments, each with its own id and the owning supplier's
			// account.
			List<SaleAttachmentDTO> paramsSaleAttachmentList = new ArrayList<>();
			//根据供应商数量进行发放
			for(PurchaseSupplierEvaluationStander purchaseSupplierEvaluationStander : purchaseSupplierEvaluationStanderList){
				// Each supplier row becomes one sale head, created fresh in each iteration so the
				// heads share no state.
				SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
				//赋值
				BeanUtils.copyProperties(purchasePriceEvaluationStandardHeadPage, salePriceEvaluationStandardHead);
				//重要的外键赋值
				salePriceEvaluationStandardHead.setId(IdWorker.getIdStr());
				// After every matching property is copied from the VO, the id is replaced and the
				// account fields are swapped. The sale head belongs to the supplier row's
				// toElsAccount and points back to the buyer's account, while relationId keeps the
				// purchase head id.
				salePriceEvaluationStandardHead.setRelationId(purchasePriceEvaluationStandardHeadPage.getId());
				salePriceEvaluationStandardHead.setElsAccount(purchaseSupplierEvaluationStander.getToElsAccount());
				salePriceEvaluationStandardHead.setToElsAccount(purchasePriceEvaluationStandardHeadPage.getElsAccount());
				salePriceEvaluationStandardHead.setSupplierCode(purchaseSupplierEvaluationStander.getSupplierCode());
				salePriceEvaluationStandardHead.setSupplierName(purchaseSupplierEvaluationStander.getSupplierName());
				// Links the sale head to the supplier row it was issued for, alongside the
				// supplier code and name set just above.
				salePriceEvaluationStandardHead.setEvaluationSupplierId(purchaseSupplierEvaluationStander.getId());
				// New sale documents start as WAIT_CONFIRM, while their audit status is set to
				// AUDIT_FINISH below.
				salePriceEvaluationStandardHead.setSaleDocumentStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.WAIT_CONFIRM.getValue());
				//加入采购商信息
				if(elsEnterpriseInfoDTO != null){
					// When the account lookup returns null, purchaseName keeps whatever BeanUtils
					// copied from the VO.
					salePriceEvaluationStandardHead.setPurchaseName(elsEnterpriseInfoDTO.getName());
				}
				//设置当前供应商核价单的状态
				salePriceEvaluationStandardHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());

				paramsSalePriceEvaluationStandardHeadList.add(salePriceEvaluationStandardHead);
				//供应商附件信息配置
				if(!CollectionUtils.isEmpty(purchaseAttachmentDTOList)){
					for(PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentDTOList){
						SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
						BeanUtils.copyProperties(purchaseAttachmentDTO, saleAttachmentDTO);
						saleAttachmentDTO.setId(IdWorker.getIdStr());
						// The sale head's elsAccount is the supplier account set above, so each
						// attachment copy is owned by its supplier. The id and head id are
						// overwritten after the bean copy, so no copied purchase id remains.
						saleAttachmentDTO.setElsAccount(salePriceEvaluationStandardHead.getElsAccount());
						saleAttachmentDTO.setHeadId(salePriceEvaluationStandardHead.getId());
						paramsSaleAttachmentList.add(saleAttachmentDTO);
					}
				}
				//供应商产品信息配置
				if(!CollectionUtils.isEmpty(purchasePriceEvaluationItemList)){
					for(PurchasePriceEvaluationItem purchasePriceEvaluationItem : purchasePriceEvaluationItemList){
						//采购方产品信息配置
						PurchasePriceEvaluationItem paramsPurchasePriceEvaluationItem = new PurchasePriceEvaluationItem();
						//供应商产品信息
						SalePriceEvaluationItem paramsSalePriceEvaluationItem =  new SalePriceEvaluationItem();
						// The bean copy brings over every same-named property, including the
						// purchase item's id and headId. The next lines overwrite them with a new
						// id and the sale head's id.
						BeanUtils.copyProperties(purchasePriceEvaluationItem,paramsSalePriceEvaluationItem);
						paramsSalePriceEvaluationItem.setId(IdWorker.getIdStr());
						paramsSalePriceEvaluationItem.setRelationId(purchasePriceEvaluationItem.getId());
						paramsSalePriceEvaluationItem.setHeadId(salePriceEvaluationStandardHead.getId());
						//赋值采购方产品信息
						paramsPurchasePriceEvaluationItem.setId(purchasePriceEvaluationItem.getId());
						// The purchase item's relation id is set to the id of the sale copy just
						// made. With several suppliers, the same purchase id gets one such entry
						// per supplier in the batch update list.
						paramsPurchasePriceEvaluationItem.setRelationId(paramsSalePriceEvaluationItem.getId());
						paramsPurchasePriceEvaluationItemList.add(paramsPurchasePriceEvaluationItem);
						paramsSalePriceEvaluationItemList.add(paramsSalePriceEvaluationItem);

					}
				}
				//工序费用列表配置
				if(!CollectionUtils.isEmpty(purchaseProcessingProcedurePriceItemList)){
					for (PurchaseProcessingProcedurePriceItem purchaseProcessingProcedurePriceItem : purchaseProcessingProcedurePriceItemList){
						//采购方工序费用信息
						PurchaseProcessingProcedurePriceItem paramsPurchaseProcessingProcedurePriceItem = new PurchaseProcessingProcedurePriceItem();
						//销售方工序费用信息
						SaleProcessingProcedurePriceItem paramsSaleProcessingProcedurePriceItem = new SaleProcessingProcedurePriceItem();
						BeanUtils.copyProperties(purchaseProcessingProcedurePriceItem, paramsSaleProcessingProcedurePriceItem);
						paramsSaleProcessingProcedurePriceItem.setId(IdWorker.getIdStr());
						// The sale procedure item points back to its purchase item through
						// relationId.
						paramsSaleProcessingProcedurePriceItem.setRelationId(purchaseProcessingProcedurePriceItem.getId());
						paramsSaleProcessingProcedurePriceItem.setHeadId(salePriceEvaluationStandardHead.getId());
						//赋值采购方工序费用信息，自己修改自己
						paramsPurchaseProcessingProcedurePriceItem.setId(purchaseProcessingProcedurePriceItem.getId());
						// Unlike the product items, the purchase procedure row's relation id is
						// set to the row's own id, not to the sale copy's id. The management items
						// below do the same.
						paramsPurchaseProcessingProcedurePriceItem.setRelationId(purchaseProcessingProcedurePriceItem.getId());
						paramsPurchaseProcessingProcedurePriceItemList.add(paramsPurchaseProcessingProcedurePriceItem);
						paramsSaleProcessingProcedurePriceItemList.add(paramsSaleProcessingProcedurePriceItem);
					}
				}
				//管理费用列表配置
				if(!CollectionUtils.isEmpty(purchaseManagementClassifyItemList)){
					for(PurchaseManagementClassifyItem purchaseManagementClassifyItem : purchaseManagementClassifyItemList){
						PurchaseManagementClassifyItem paramsPurchaseManagementClassifyItem = new PurchaseManagementClassifyItem();
						SaleManagementClassifyItem paramsSaleManagementClassifyItem = new SaleManagementClassifyItem();
						// Management items follow the same pattern: a sale copy with a new id, a
						// relationId pointing at the purchase row, and a headId pointing at this
						// supplier's sale head.
						BeanUtils.copyProperties(purchaseManagementClassifyItem, paramsSaleManagementClassifyItem);
						paramsSaleManagementClassifyItem.setId(IdWorker.getIdStr());
						paramsSaleManagementClassifyItem.setRelationId(purchaseManagementClassifyItem.getId());
						paramsSaleManagementClassifyItem.setHeadId(salePriceEvaluationStandardHead.getId());
						//更新采购方管理费明细
						paramsPurchaseManagementClassifyItem.setId(purchaseManagementClassifyItem.getId());
						paramsPurchaseManagementClassifyItem.setRelationId(purchaseManagementClassifyItem.getId());

						paramsPurchaseManagementClassifyItemList.add(paramsPurchaseManagementClassifyItem);
						paramsSaleManagementClassifyItemList.add(paramsSaleManagementClassifyItem);
					}
				}
			}
			//信息更新 开始：
			//1.新增供应商核价单
			if(CollUtil.isNotEmpty(paramsSalePriceEvaluationStandardHeadList)){
				// All writes happen after the loop, with the heads first so their ids exist before
				// the sale rows that reference them. Each write is skipped when its list is empty.
				// saveBatch here uses the service's default batch size, unlike the explicit 2000
				// in insertData.
				salePriceEvaluationStandardHeadService.saveBatch(paramsSalePriceEvaluationStandardHeadList);
			}
			//2.更新标准核价单产品信息
			if(CollUtil.isNotEmpty(paramsPurchasePriceEvaluationItemList)){
				// The entities hold only id and relationId, so with null fields skipped by default
				// this batch changes just the relation id column of existing purchase rows.
				purchasePriceEvaluationItemService.updateBatchById(paramsPurchasePriceEvaluationItemList);
			}
			//3.配置供应商信息
			if(CollUtil.isNotEmpty(paramsSalePriceEvaluationItemList)){
				salePriceEvaluationItemService.saveBatch(paramsSalePriceEvaluationItemList);
			}
			//4.更新采购方工序费用
			if(CollUtil.isNotEmpty(paramsPurchaseProcessingProcedurePriceItemList)){
				purchaseProcessingProcedurePriceItemService.updateBatchById(paramsPurchaseProcessingProcedurePriceItemList);
			}
			//5.配置供应商工序费用
			if(CollUtil.isNotEmpty(paramsSaleProcessingProcedurePriceItemList)){
				saleProcessingProcedurePriceItemService.saveBatch(paramsSaleProcessingProcedurePriceItemList);
			}
			//6.更新采购方管理费列表
			if(CollUtil.isNotEmpty(paramsPurchaseManagementClassifyItemList)){
				purchaseManagementClassifyItemService.updateBatchById(paramsPurchaseManagementClassifyItemList);
			}
			//7.新增销售方管理费列表
			if(CollUtil.isNotEmpty(paramsSaleManagementClassifyItemList)){
				saleManagementClassifyItemService.saveBatch(paramsSaleManagementClassifyItemList);
			}
			//8.新增销售方附件
			if(CollUtil.isNotEmpty(paramsSaleAttachmentList)){
				// Sale attachments go through the remote base service, the same way the purchase
				// attachments do.
				baseRpcService.insertSaleAttachmentBatchSomeColumn(paramsSaleAttachmentList);
			}
			//创建供应商核价单的超时任务
			for(SalePriceEvaluationStandardHead salePriceEvaluationStandardHead : paramsSalePriceEvaluationStandardHeadList){
				// One end job is created per sale head, using the supplier account, the sale id,
				// and the document number and deadline that the bean copy took from the VO. This
				// loop runs after every save, so it is reached only when all writes above
				// succeeded.
				PriceEvaluationJobUtil.createEndJob(salePriceEvaluationStandardHead.getElsAccount(), salePriceEvaluationStandardHead.getId(), salePriceEvaluationStandardHead.getDocumentNumber(), salePriceEvaluationStandardHead.getDeadline());
			}

			log.info("核价标准发布完毕");
		}else {
			// If no supplier rows are stored for the head, nothing can be issued, so publish fails
			// before any write.
			throw new ELSBootException("请至少添加一行供应商信息");
		}
	}

	/**
	 * 供应商生成价格
	 *
	 * @param purchasePriceEvaluationStandardHeadPage
	 */
	@Override
	public void generatePrice(PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage) {
		//供应商发布列表 判空
		List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList = purchasePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList();
		//供应商列表不为空 开始生成价格
		if (!CollectionUtils.isEmpty(purchaseSupplierEvaluationStanderList)) {
			// Builds one price information record per supplier row whose itemStatus equals ACCEPT;
			// rows in any other status, including null, are skipped. The supplier list comes from
			// the VO, not the database. For example, three rows with statuses ACCEPT, WAIT_CONFIRM
			// and ACCEPT give two records that share the head's material and price data but carry
			// different supplier fields.
			List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
			//遍历供应商列表
			for (PurchaseSupplierEvaluationStander purchaseSupplierEvaluationStander : purchaseSupplierEvaluationStanderList) {
				//判断供应商是否接受
				if (!PurchasePriceEvaluationStandardSupplierStatusEnum.ACCEPT.getValue().equals(purchaseSupplierEvaluationStander.getItemStatus())){
					//如果供应商未接受 直接跳过本循环
					continue;
				}
				//供应商接受了，设置加入生成待生成物料信息记录的行
				PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
				//配置物料信息
				records.setMaterialId(purchasePriceEvaluationStandardHeadPage.getMaterialId());
				// Material, tax, price, purchasing and validity data all come from the head, so
				// every record built in one call carries the same values there.
				records.setMaterialGroup(purchasePriceEvaluationStandardHeadPage.getMaterialGroup());
				records.setMaterialName(purchasePriceEvaluationStandardHeadPage.getMaterialName());
				records.setMaterialNumber(purchasePriceEvaluationStandardHeadPage.getMaterialNumber());
				records.setMaterialDesc(purchasePriceEvaluationStandardHeadPage.getMaterialDesc());
				//配置供应商信息
				records.setToElsAccount(purchaseSupplierEvaluationStander.getToElsAccount());
				records.setSupplierName(purchaseSupplierEvaluationStander.getSupplierName());
				records.setSupplierCode(purchaseSupplierEvaluationStander.getSupplierCode());
				//配置价格信息
				records.setTaxCode(purchasePriceEvaluationStandardHeadPage.getTaxCode());
				records.setTaxRate(purchasePriceEvaluationStandardHeadPage.getTaxRate());
				records.setPrice(purchasePriceEvaluationStandardHeadPage.getPrice());
				records.setNetPrice(purchasePriceEvaluationStandardHeadPage.getNetPrice());
				//采购信息配置
				records.setPurchaseGroup(purchasePriceEvaluationStandardHeadPage.getPurchaseGroup());
				records.setPurchaseOrg(purchasePriceEvaluationStandardHeadPage.getPurchaseOrg());
				records.setCompany(purchasePriceEvaluationStandardHeadPage.getCompany());
				records.setPurchaseUnit(purchasePriceEvaluationStandardHeadPage.getPurchaseUnit());
				//来源信息配置
				records.setSourceId(purchasePriceEvaluationStandardHeadPage.getId());
				// sourceItemId holds the supplier row id, which ties each record to the row it
				// came from, while sourceId and sourceNumber identify the head.
				records.setSourceItemId(purchaseSupplierEvaluationStander.getId());
				records.setSourceType(PriceSourceTypeEnum.EVALUATION_STANDARD.getValue());
				records.setSourceNumber(purchasePriceEvaluationStandardHeadPage.getDocumentNumber());
				records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
				//临时数据组装
				records.setCurrencyCode(purchasePriceEvaluationStandardHeadPage.getCurrency());
				records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
				records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
				records.setEffectiveDate(purchasePriceEvaluationStandardHeadPage.getEffectiveDate());
				// The effective and expiry dates set here travel with each record to both remote
				// calls below. The cut-off call runs before addBatch and both get the same list.
				// When no row was accepted, both receive an empty list.
				records.setExpiryDate(purchasePriceEvaluationStandardHeadPage.getExpiryDate());
				//填入需要生成的主档数据
				recordsList.add(records);
			}
			//截断已有价格记录的有效日期
			inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
			//添加新版本
			inquiryInvokeMainDataRpcService.addBatch(recordsList);
		}else {
			// Only a null or empty supplier list ends up here; a non-empty list with no accepted
			// rows does not throw.
			throw new ELSBootException("请至少选择一个已确认的供应商生成价格主数据");
		}
	}

    /**
     * Clones a head and its three item lists under a new id and document number, and returns a
     * message with that number. It returns null when no head has the given id. Supplier rows and
     * attachments are not read, so the copy starts without them. The copy is reset to AUDIT_NEW
     * and NEW and has no relation id.
     */
    @Override
	public String copyPriceEvaluationStandard(String id){
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = this.getById(id);
		if (purchasePriceEvaluationStandardHead != null){
			LoginUser loginUser = SysUtil.getLoginUser();

			PurchasePriceEvaluationStandardHead paramsEvaluationHead = new PurchasePriceEvaluationStandardHead();
			// The lines below overwrite the id, relation id, statuses, number and audit fields.
			// Everything else, such as material and price data, carries over from the source
			// unchanged.
			BeanUtils.copyProperties(purchasePriceEvaluationStandardHead,paramsEvaluationHead);
			//新的ID
			paramsEvaluationHead.setId(IdWorker.getIdStr());
			paramsEvaluationHead.setRelationId(null);
			paramsEvaluationHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			paramsEvaluationHead.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.NEW.getValue());
			//设置新单据的单号
			paramsEvaluationHead.setDocumentNumber(baseRpcService.getNextCode("purchasePriceEvaluationStandardHeadNumber", purchasePriceEvaluationStandardHead));
			//新增操作更新人、时间
			paramsEvaluationHead.setCreateTime(new Date());
			// Creator and updater come from the current login's sub account and id, and both
			// timestamps are set to now.
			paramsEvaluationHead.setCreateBy(loginUser.getSubAccount());
			paramsEvaluationHead.setUpdateBy(loginUser.getSubAccount());
			paramsEvaluationHead.setUpdateTime(new Date());
			paramsEvaluationHead.setCreateById(loginUser.getId());
			paramsEvaluationHead.setUpdateById(loginUser.getId());
			// The new head is saved before its items so that the id set above is already stored
			// when item rows reference it.
			this.save(paramsEvaluationHead);

			//执行明细的复制逻辑
			List<PurchasePriceEvaluationItem> purchasePriceEvaluationItems = purchasePriceEvaluationItemService.selectByMainId(id);
			// Items are read by the source id. The new head has no rows yet, so only the source's
			// items are copied.
			List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItems = purchaseProcessingProcedurePriceItemService.selectByMainId(id);
			List<PurchaseManagementClassifyItem> purchaseManagementClassifyItems = purchaseManagementClassifyItemService.selectByMainId(id);


			//处理价格明细
			if (!CollectionUtils.isEmpty(purchasePriceEvaluationItems)){
				List<PurchasePriceEvaluationItem> paramsPurchasePriceEvaluationItems = new ArrayList<>();
				for (PurchasePriceEvaluationItem purchasePriceEvaluationItem : purchasePriceEvaluationItems){
					PurchasePriceEvaluationItem paramsPurchasePriceEvaluationItem = new PurchasePriceEvaluationItem();
					BeanUtils.copyProperties(purchasePriceEvaluationItem,paramsPurchasePriceEvaluationItem);
					paramsPurchasePriceEvaluationItem.setHeadId(paramsEvaluationHead.getId());
					// Each copy gets a new id and the new head id after the bean copy, so no row
					// of the source document is overwritten. setSysParam takes the new head as its
					// source.
					paramsPurchasePriceEvaluationItem.setId(IdWorker.getIdStr());
					SysUtil.setSysParam(paramsPurchasePriceEvaluationItem,paramsEvaluationHead);
					//准备更新对象数据
					paramsPurchasePriceEvaluationItems.add(paramsPurchasePriceEvaluationItem);
				}
				// saveBatch without a size uses the service default; an empty source list skips
				// the save entirely.
				purchasePriceEvaluationItemService.saveBatch(paramsPurchasePriceEvaluationItems);
			}

			//处理价格明细(工序费用明细)
			if (!CollectionUtils.isEmpty(purchaseProcessingProcedurePriceItems)){
				List<PurchaseProcessingProcedurePriceItem> paramsPurchaseProcessingProcedurePriceItems = new ArrayList<>();
				for (PurchaseProcessingProcedurePriceItem purchaseProcessingProcedurePriceItem : purchaseProcessingProcedurePriceItems){
					PurchaseProcessingProcedurePriceItem paramsPurchaseProcessingProcedurePriceItem = new PurchaseProcessingProcedurePriceItem();
					BeanUtils.copyProperties(purchaseProcessingProcedurePriceItem,paramsPurchaseProcessingProcedurePriceItem);
					paramsPurchaseProcessingProcedurePriceItem.setHeadId(paramsEvaluationHead.getId());
					SysUtil.setSysParam(paramsPurchaseProcessingProcedurePriceItem,paramsEvaluationHead);
					paramsPurchaseProcessingProcedurePriceItem.setId(IdWorker.getIdStr());
					//准备更新对象数据
					paramsPurchaseProcessingProcedurePriceItems.add(paramsPurchaseProcessingProcedurePriceItem);
				}
				purchaseProcessingProcedurePriceItemService.saveBatch(paramsPurchaseProcessingProcedurePriceItems);
			}

			//处理价格明细(其他检验测试费用明细)
			if (!CollectionUtils.isEmpty(purchaseManagementClassifyItems)){
				List<PurchaseManagementClassifyItem> paramsPurchaseManagementClassifyItems = new ArrayList<>();
				for (PurchaseManagementClassifyItem purchaseManagementClassifyItem : purchaseManagementClassifyItems){
					PurchaseManagementClassifyItem paramsPurchaseManagementClassifyItem = new PurchaseManagementClassifyItem();
					BeanUtils.copyProperties(purchaseManagementClassifyItem,paramsPurchaseManagementClassifyItem);
					paramsPurchaseManagementClassifyItem.setHeadId(paramsEvaluationHead.getId());
					SysUtil.setSysParam(paramsPurchaseManagementClassifyItem,paramsEvaluationHead);
					paramsPurchaseManagementClassifyItem.setId(IdWorker.getIdStr());
					//准备更新对象数据
					paramsPurchaseManagementClassifyItems.add(paramsPurchaseManagementClassifyItem);
				}
				purchaseManagementClassifyItemService.saveBatch(paramsPurchaseManagementClassifyItems);
			}
			// The message embeds the new document number so the caller can find the copy.
			return "复制成功，单据号:" + paramsEvaluationHead.getDocumentNumber();
		}
		return null;
	}

	/**
	 * Works like copyPriceEvaluationStandard, but also raises the document version by one and then
	 * sets the source document to NOT. It returns null when the id is unknown.
	 */
	@Override
	public String upVersion(String id) {
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = this.getById(id);
		if (purchasePriceEvaluationStandardHead != null){
			LoginUser loginUser = SysUtil.getLoginUser();

			PurchasePriceEvaluationStandardHead paramsEvaluationHead = new PurchasePriceEvaluationStandardHead();
			BeanUtils.copyProperties(purchasePriceEvaluationStandardHead,paramsEvaluationHead);
			//新的ID
			paramsEvaluationHead.setId(IdWorker.getIdStr());
			paramsEvaluationHead.setRelationId(null);
			paramsEvaluationHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			paramsEvaluationHead.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.NEW.getValue());
			//设置新单据的单号
			paramsEvaluationHead.setDocumentNumber(baseRpcService.getNextCode("purchasePriceEvaluationStandardHeadNumber", purchasePriceEvaluationStandardHead));
			//新增操作更新人、时间
			paramsEvaluationHead.setCreateTime(new Date());
			paramsEvaluationHead.setCreateBy(loginUser.getSubAccount());
			paramsEvaluationHead.setUpdateBy(loginUser.getSubAccount());
			paramsEvaluationHead.setUpdateTime(new Date());

			String documentVersion = purchasePriceEvaluationStandardHead.getDocumentVersion();
			// A null or empty version counts as "1", so the first upgrade of an unversioned
			// document yields "2", and a stored "3" yields "4". A non-numeric version makes
			// Integer.parseInt throw NumberFormatException before anything is saved.
			if (StringUtils.isEmpty(documentVersion)){
				documentVersion = "1";
			}
			Integer documentVersionInt =  Integer.parseInt(documentVersion);
			// The addition is evaluated left to right as integers and only then joined with an
			// empty string, so 3 + 1 gives "4", not "31".
			paramsEvaluationHead.setDocumentVersion(documentVersionInt + 1 + "");
			// The head is saved before the items so the new head id already exists for them.
			this.save(paramsEvaluationHead);

			//执行明细的复制逻辑
			List<PurchasePriceEvaluationItem> purchasePriceEvaluationItems = purchasePriceEvaluationItemService.selectByMainId(id);
			List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItems = purchaseProcessingProcedurePriceItemService.selectByMainId(id);
			List<PurchaseManagementClassifyItem> purchaseManagementClassifyItems = purchaseManagementClassifyItemService.selectByMainId(id);


			//处理价格明细
			if (!CollectionUtils.isEmpty(purchasePriceEvaluationItems)){
				List<PurchasePriceEvaluationItem> paramsPurchasePriceEvaluationItems = new ArrayList<>();
				for (PurchasePriceEvaluationItem purchasePriceEvaluationItem : purchasePriceEvaluationItems){
					PurchasePriceEvaluationItem paramsPurchasePriceEvaluationItem = new PurchasePriceEvaluationItem();
					BeanUtils.copyProperties(purchasePriceEvaluationItem,paramsPurchasePriceEvaluationItem);
					paramsPurchasePriceEvaluationItem.setHeadId(paramsEvaluationHead.getId());
					paramsPurchasePriceEvaluationItem.setId(IdWorker.getIdStr());
					// Items are copied exactly as in the copy method: new id, new head id, and
					// system parameters from the new head.
					SysUtil.setSysParam(paramsPurchasePriceEvaluationItem,paramsEvaluationHead);
					//准备更新对象数据
					paramsPurchasePriceEvaluationItems.add(paramsPurchasePriceEvaluationItem);
				}
				purchasePriceEvaluationItemService.saveBatch(paramsPurchasePriceEvaluationItems);
			}

			//处理价格明细(工序费用明细)
			if (!CollectionUtils.isEmpty(purchaseProcessingProcedurePriceItems)){
				List<PurchaseProcessingProcedurePriceItem> paramsPurchaseProcessingProcedurePriceItems = new ArrayList<>();
				for (PurchaseProcessingProcedurePriceItem purchaseProcessingProcedurePriceItem : purchaseProcessingProcedurePriceItems){
					PurchaseProcessingProcedurePriceItem paramsPurchaseProcessingProcedurePriceItem = new PurchaseProcessingProcedurePriceItem();
					BeanUtils.copyProperties(purchaseProcessingProcedurePriceItem,paramsPurchaseProcessingProcedurePriceItem);
					paramsPurchaseProcessingProcedurePriceItem.setHeadId(paramsEvaluationHead.getId());
					SysUtil.setSysParam(paramsPurchaseProcessingProcedurePriceItem,paramsEvaluationHead);
					paramsPurchaseProcessingProcedurePriceItem.setId(IdWorker.getIdStr());
					//准备更新对象数据
					paramsPurchaseProcessingProcedurePriceItems.add(paramsPurchaseProcessingProcedurePriceItem);
				}
				purchaseProcessingProcedurePriceItemService.saveBatch(paramsPurchaseProcessingProcedurePriceItems);
			}

			//处理价格明细(其他检验测试费用明细)
			if (!CollectionUtils.isEmpty(purchaseManagementClassifyItems)){
				List<PurchaseManagementClassifyItem> paramsPurchaseManagementClassifyItems = new ArrayList<>();
				for (PurchaseManagementClassifyItem purchaseManagementClassifyItem : purchaseManagementClassifyItems){
					PurchaseManagementClassifyItem paramsPurchaseManagementClassifyItem = new PurchaseManagementClassifyItem();
					BeanUtils.copyProperties(purchaseManagementClassifyItem,paramsPurchaseManagementClassifyItem);
					paramsPurchaseManagementClassifyItem.setHeadId(paramsEvaluationHead.getId());
					SysUtil.setSysParam(paramsPurchaseManagementClassifyItem,paramsEvaluationHead);
					paramsPurchaseManagementClassifyItem.setId(IdWorker.getIdStr());
					//准备更新对象数据
					paramsPurchaseManagementClassifyItems.add(paramsPurchaseManagementClassifyItem);
				}
				purchaseManagementClassifyItemService.saveBatch(paramsPurchaseManagementClassifyItems);
			}

			//老数据失效
			PurchasePriceEvaluationStandardHead sourcePurchasePriceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
			// The old head is updated through an object holding only id and the NOT status, with
			// every other field left null, and the returned count is not inspected.
			sourcePurchasePriceEvaluationStandardHead.setId(purchasePriceEvaluationStandardHead.getId());
			sourcePurchasePriceEvaluationStandardHead.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.NOT.getValue());
			// The old document is marked NOT only after the new head and all its items have been
			// saved.
			this.updateById(sourcePurchasePriceEvaluationStandardHead);
			// The message carries the new document number, which belongs to the new version, not
			// to the document whose id was passed in.
			return "升级成功，单据号:" + paramsEvaluationHead.getDocumentNumber();
		}
		return null;
	}

}
