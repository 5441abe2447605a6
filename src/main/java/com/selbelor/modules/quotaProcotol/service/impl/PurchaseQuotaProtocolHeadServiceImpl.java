/*
 * Manages quota-protocol documents, each made of a head row plus item rows, and keeps the items
 * keyed to their head's id on every write. Save and update set the audit status from the publish
 * flag, write the head, then pass the items to insertData, which stamps each with the head id and
 * a fresh id. Update first deletes all stored items for that head. Submit, cancel and copy begin
 * by loading the stored head and throw if it is absent, then write a status change or a duplicate.
 * The open-API hooks read heads together with their items in one query and delete heads along with
 * their items.
 */
package com.selbelor.modules.quotaProcotol.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaProcotolStatusEnum;
import com.selbelor.modules.quotaProcotol.mapper.PurchaseQuotaProtocolHeadMapper;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 配额协议头
 */
@Service
public class PurchaseQuotaProtocolHeadServiceImpl
		extends BaseOpenServiceImpl<PurchaseQuotaProtocolHeadMapper, PurchaseQuotaProtocolHead, PurchaseQuotaProtocolHeadVO>
		implements PurchaseQuotaProtocolHeadService {

	/**
	 * Reads, writes and deletes the item rows tied to a head.
	 */
	@Autowired
	private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;
	
	/**
	 * Issues document numbers through getNextCode with the "quotaProcotol" key, for new heads and
	 * for copies.
	 */
	@Resource
	private InvokeBaseRpcService baseRpcService;

	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
		
		
		// The number is fetched before the insert so the head row is stored with it.
		purchaseQuotaProtocolHead.setDocumentNumber(baseRpcService.getNextCode("quotaProcotol", purchaseQuotaProtocolHead));
		// Publish status "1" sends the document to audit; any other value, null included, marks it
		// as needing no audit.
		if ("1".equals(purchaseQuotaProtocolHead.getPublishStatus())) {
			purchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			purchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		
		// insertData reads the head's id for each item's foreign key, so the head must be written
		// before it.
		this.baseMapper.insert(purchaseQuotaProtocolHead);
		
		super.setHeadDefaultValue(purchaseQuotaProtocolHead);

		insertData(purchaseQuotaProtocolHead, purchaseQuotaProtocolItemList);
	}

	/**
	 * Replaces the head and its whole item set in one transaction; items are deleted and
	 * reinserted rather than merged.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
		
		if ("1".equals(purchaseQuotaProtocolHead.getPublishStatus())) {
			purchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			purchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		
		// Zero updated rows means no head with this id matched; Assert then throws
		// IllegalArgumentException with the translated message, a runtime exception that rolls the
		// transaction back.
		int count = this.baseMapper.updateById(purchaseQuotaProtocolHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));

		// The quota check runs only when items are sent; for an empty or null list it is skipped,
		// and the delete below leaves the head with no items.
		if(!CollectionUtils.isEmpty(purchaseQuotaProtocolItemList)) {
			BigDecimal quotaSum = BigDecimal.ZERO;
			for(PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItemList) {
				// A missing quota counts as zero, so items 60, 40 and null sum to 100 and pass,
				// while 60 and null sum to 60 and fail.
				BigDecimal quota = purchaseQuotaProtocolItem.getQuota() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getQuota();
				quotaSum = quotaSum.add(quota);
			}
			
			BigDecimal oneHundred = new BigDecimal("100");
			// compareTo ignores scale, so a sum of 100.00 is accepted where equals would reject
			// it.
			if (oneHundred.compareTo(quotaSum) != 0) {
				throw new ELSBootException("配额协议行的配额数量之和必须等于100");
			}
		}
		
		// All stored items are removed before reinsertion; insertData gives every incoming item a
		// new id, so no old item id survives an update.
		purchaseQuotaProtocolItemService.deleteByMainId(purchaseQuotaProtocolHead.getId());

		insertData(purchaseQuotaProtocolHead, purchaseQuotaProtocolItemList);
	}
	
	private void checkQuotaProcotolDate(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead) {
		if (purchaseQuotaProtocolHead.getEffectiveDate() == null) {
			return;
		}
		
		LambdaQueryWrapper<PurchaseQuotaProtocolHead> lambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
		lambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getMaterialNumber, purchaseQuotaProtocolHead.getMaterialNumber());
		lambdaQueryWrapper.ge(PurchaseQuotaProtocolHead::getEffectiveDate, purchaseQuotaProtocolHead.getEffectiveDate());
		List<PurchaseQuotaProtocolHead> purchaseQuotaProtocolHeadList = list(lambdaQueryWrapper);
		
		if (CollectionUtils.isEmpty(purchaseQuotaProtocolHeadList)) {
			return;
		}
		
		throw new ELSBootException("物料编码:" + purchaseQuotaProtocolHead.getMaterialNumber() + "已经存在当前有效期内的配额协议");
	}

	/**
	 * Shared by save and update: a null or empty list inserts nothing; otherwise each item gets
	 * the head id, passes through SysUtil.setSysParam with the head, and receives a generated id
	 * before the batch save.
	 */
	private void insertData(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
		if (CollectionUtils.isEmpty(purchaseQuotaProtocolItemList)) {
			return;
		}

		for (PurchaseQuotaProtocolItem entity : purchaseQuotaProtocolItemList) {
			// 外键设置
			entity.setHeadId(purchaseQuotaProtocolHead.getId());
			SysUtil.setSysParam(entity, purchaseQuotaProtocolHead);
			// Any id the caller sent is overwritten, so each call inserts new rows.
			entity.setId(IdWorker.getIdStr());
		}

		// Rows are flushed 2000 at a time; for example, 4500 items go in batches of 2000, 2000 and
		// 500.
		purchaseQuotaProtocolItemService.saveBatch(purchaseQuotaProtocolItemList, 2000);
	}

	/**
	 * Items go first, then the head, both in one transaction, so a runtime failure rolls both
	 * back.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		purchaseQuotaProtocolItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id repeats deleteMain's order, items then head; an empty list deletes nothing.
		for (Serializable id : idList) {
			purchaseQuotaProtocolItemService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

	/**
	 * Derives the status from the current time against the stored effective and expiry dates, not
	 * the caller's. With effective on day 10 and expiry on day 20, submitting on day 15 gives
	 * EFFECTIVE "2", on day 5 UN_EFFECTIVE "1", and on day 25 EXPIRE "3".
	 */
	@Override
	public void submit(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
		PurchaseQuotaProtocolHead dbPurchaseQuotaProtocolHead = this.getById(purchaseQuotaProtocolHead.getId());
		if (dbPurchaseQuotaProtocolHead == null) {
			throw new ELSBootException("系统中查询不到该单据，请仔细检查!");
		}

		// A fresh entity holding only the id and the new status is updated, so the other stored
		// fields are not rewritten from the caller's input.
		PurchaseQuotaProtocolHead paramPurchaseQuotaProcotolHead = new PurchaseQuotaProtocolHead();

		//判断协议生效日期与当前日期的大小
		paramPurchaseQuotaProcotolHead.setId(dbPurchaseQuotaProtocolHead.getId());
		// Both bounds are inclusive: a time equal to the effective or expiry instant counts as
		// effective.
		if (new Date().compareTo(dbPurchaseQuotaProtocolHead.getEffectiveDate()) >= 0
				&& new Date().compareTo(dbPurchaseQuotaProtocolHead.getExpiryDate()) <= 0) {
			paramPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
		} else if (new Date().compareTo(dbPurchaseQuotaProtocolHead.getEffectiveDate()) < 0) {
			paramPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.UN_EFFECTIVE.getValue());
		} else if (new Date().compareTo(dbPurchaseQuotaProtocolHead.getExpiryDate()) > 0) {
			paramPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.EXPIRE.getValue());
		}

		this.updateById(paramPurchaseQuotaProcotolHead);
	}

	/**
	 * Sets CANCEL "4" on the stored head whatever its current status; only id and status are
	 * written, and the item rows stay as they are.
	 */
	@Override
	public void cancel(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
		PurchaseQuotaProtocolHead dbPurchaseQuotaProtocolHead = this.getById(purchaseQuotaProtocolHead.getId());
		if (dbPurchaseQuotaProtocolHead == null) {
			throw new ELSBootException("系统中查询不到该单据，请仔细检查!");
		}

		PurchaseQuotaProtocolHead paramPurchaseQuotaProcotolHead = new PurchaseQuotaProtocolHead();

		paramPurchaseQuotaProcotolHead.setId(dbPurchaseQuotaProtocolHead.getId());
		paramPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.CANCEL.getValue());

		this.updateById(paramPurchaseQuotaProcotolHead);
	}

	/**
	 * Duplicates the stored head and its stored items as a new document in status NEW "0", using
	 * the passed head for its id and for the number request.
	 */
	@Override
	public void copyDocument(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
		PurchaseQuotaProtocolHead dbPurchaseQuotaProtocolHead = this.getById(purchaseQuotaProtocolHead.getId());
		if (dbPurchaseQuotaProtocolHead == null) {
			throw new ELSBootException("系统中查询不到该单据，请仔细检查!");
		}
		// The current login user becomes creator and last updater of the copy.
		LoginUser loginUser = SysUtil.getLoginUser();

		List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItems = purchaseQuotaProtocolItemService
				.selectByMainId(purchaseQuotaProtocolHead.getId());

		PurchaseQuotaProtocolHead paramPurchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
		BeanUtils.copyProperties(dbPurchaseQuotaProtocolHead, paramPurchaseQuotaProtocolHead);
		paramPurchaseQuotaProtocolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.NEW.getValue());
		// A new id and document number keep the copy from colliding with its source.
		paramPurchaseQuotaProtocolHead.setId(IdWorker.getIdStr());
		paramPurchaseQuotaProtocolHead.setDocumentNumber(baseRpcService.getNextCode("quotaProcotol", purchaseQuotaProtocolHead));
		
		// Audit status follows the source's publish status, by the same rule as saveMain.
		if ("1".equals(dbPurchaseQuotaProtocolHead.getPublishStatus())) {
			paramPurchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			paramPurchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		paramPurchaseQuotaProtocolHead.setCreateTime(new Date());
		paramPurchaseQuotaProtocolHead.setUpdateTime(new Date());
		paramPurchaseQuotaProtocolHead.setCreateBy(loginUser.getSubAccount());
		paramPurchaseQuotaProtocolHead.setUpdateBy(loginUser.getSubAccount());

		// The head is saved first so its new id and number can be stamped onto the copied items.
		this.save(paramPurchaseQuotaProtocolHead);

		List<PurchaseQuotaProtocolItem> paramPurchaseQuotaProtocolItemList = new ArrayList<PurchaseQuotaProtocolItem>();

		// With no stored items, only the head is copied.
		if (!CollectionUtils.isEmpty(purchaseQuotaProtocolItems)) {
			for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItems) {
				PurchaseQuotaProtocolItem paramPurchaseQuotaProtocolItem = new PurchaseQuotaProtocolItem();
				BeanUtils.copyProperties(purchaseQuotaProtocolItem, paramPurchaseQuotaProtocolItem);
				// Each copied item gets its own id, points to the new head and carries its number;
				// other fields come from the source item.
				paramPurchaseQuotaProtocolItem.setId(IdWorker.getIdStr());
				paramPurchaseQuotaProtocolItem.setHeadId(paramPurchaseQuotaProtocolHead.getId());
				paramPurchaseQuotaProtocolItem.setDocumentNumber(paramPurchaseQuotaProtocolHead.getDocumentNumber());

				paramPurchaseQuotaProtocolItemList.add(paramPurchaseQuotaProtocolItem);
			}

			purchaseQuotaProtocolItemService.saveBatch(paramPurchaseQuotaProtocolItemList);
		}
	}

	/**
	 * Loads the items for all given heads with one IN query and groups them by head id, avoiding a
	 * query per head.
	 */
	@Override
	protected List<PurchaseQuotaProtocolHeadVO> queryDetailByOpenApi(List<PurchaseQuotaProtocolHead> headList) {
		List<String> headIds = headList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		LambdaQueryWrapper<PurchaseQuotaProtocolItem> wrapperItem = Wrappers.lambdaQuery();
		wrapperItem.in(PurchaseQuotaProtocolItem::getHeadId, headIds);
		List<PurchaseQuotaProtocolItem> purchaseMaterialItemList = purchaseQuotaProtocolItemService.list(wrapperItem);
		Map<String, List<PurchaseQuotaProtocolItem>> itemMap = purchaseMaterialItemList.stream()
				.collect(Collectors.groupingBy(PurchaseQuotaProtocolItem::getHeadId));

		List<PurchaseQuotaProtocolHeadVO> result = new ArrayList<>();
		for (PurchaseQuotaProtocolHead head : headList) {
			PurchaseQuotaProtocolHeadVO vo = new PurchaseQuotaProtocolHeadVO();
			BeanUtils.copyProperties(head, vo);
			// A head without items gets null here, not an empty list, because the map has no entry
			// for it.
			vo.setPurchaseQuotaProtocolItemList(itemMap.get(vo.getId()));
			result.add(vo);
		}
		return result;
	}

	/**
	 * Deletes the heads in one batch call, then deletes each head's items one id at a time.
	 */
	@Override
	public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
		this.baseMapper.deleteBatchIds(headIds);
		for (String id : headIds) {
			purchaseQuotaProtocolItemService.deleteByMainId(id);
		}
	}
}
