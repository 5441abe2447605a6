/*
 * Manages purchase notices together with their supplier rows and attachments, and mirrors notices
 * that target chosen suppliers into sale notices. Save and update write the header first, then
 * insertData links each supplier row and attachment to the header id and fills system fields
 * before batch inserting them; update deletes the existing children first, so they are replaced
 * rather than merged. publish sets status and publisher, saves or updates depending on whether an
 * id exists, then for the assign-supplier scope creates one sale notice per supplier plus a copy
 * of each attachment. cancel and setTopOpt change the purchase notice and, for that scope, every
 * sale notice matched by purchaser account and notice number. Listing methods split public notices
 * by business type or page through tenant-scoped queries.
 */
package com.selbelor.modules.notice.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.notice.api.enumerate.NoticeStatusEnum;
import com.selbelor.modules.notice.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.mapper.PurchaseNoticeMapper;
import com.selbelor.modules.notice.mapper.PurchaseNoticeSupplierMapper;
import com.selbelor.modules.notice.mapper.SaleNoticeMapper;
import com.selbelor.modules.notice.service.PurchaseNoticeService;
import com.selbelor.modules.notice.service.PurchaseNoticeSupplierService;
import com.selbelor.modules.notice.service.SaleNoticeService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购公告
 */
@Service
public class PurchaseNoticeServiceImpl extends ServiceImpl<PurchaseNoticeMapper, PurchaseNotice>
		implements PurchaseNoticeService {

	@Resource
	private PurchaseNoticeMapper purchaseNoticeMapper;
	@Resource
	private PurchaseNoticeSupplierMapper purchaseNoticeSupplierMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Used only by cancel and setTopOpt, which update the mirrored sale notices by condition
	 * rather than by id.
	 */
	@Resource
	private SaleNoticeMapper saleNoticeMapper;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // The tenant is set first so the notice handed to getNextCode already carries its bus
        // account.
        purchaseNotice.setBusAccount(TenantContext.getTenant());
		String noticeNumber = invokeBaseRpcService.getNextCode("srmNoticeNo", purchaseNotice);
		purchaseNotice.setNoticeNumber(noticeNumber);
		// Status defaults to NEW only when blank, so a notice coming from publish keeps the
		// PUBLISH status set there.
		if (StrUtil.isBlank(purchaseNotice.getNoticeStatus())) {
			purchaseNotice.setNoticeStatus(NoticeStatusEnum.NEW.getValue());
		}
		// Every new notice starts unpinned; setTopOpt later toggles this flag between "0" and "1".
		purchaseNotice.setTops("0");
		// The header is inserted before insertData because insertData reads purchaseNotice.getId()
		// as the head id of every child row.
		purchaseNoticeMapper.insert(purchaseNotice);
		insertData(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);

	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		purchaseNoticeMapper.updateById(purchaseNotice);
		//1.先删除子表数据
		purchaseNoticeSupplierMapper.deleteByMainId(purchaseNotice.getId());
		// Old supplier rows and attachments are removed before reinsertion, so any row left out of
		// the incoming lists is gone after the update.
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseNotice.getId());
		//2.子表数据重新插入
		insertData(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
	}

	/**
	 * The supplier list is iterated without a null check, so it must not be null; a null
	 * attachment list is simply skipped.
	 */
	private void insertData(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		for (PurchaseNoticeSupplier entity : purchaseNoticeSupplierList) {
			//外键设置
			entity.setHeadId(purchaseNotice.getId());
			// Every supplier row is written with read status "1" each time it is inserted or
			// reinserted.
			entity.setReadStatus("1");
			SysUtil.setSysParam(entity, purchaseNotice);
		}
		if (!purchaseNoticeSupplierList.isEmpty()) {
			// The supplier service bean is looked up at call time and saveBatch runs only for a
			// non-empty list.
			PurchaseNoticeSupplierService purchaseNoticeSupplierService = SpringContextUtils.getBean(PurchaseNoticeSupplierService.class);
			purchaseNoticeSupplierService.saveBatch(purchaseNoticeSupplierList);
		}
		if (purchaseAttachmentList != null) {
			for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
				//外键设置
				entity.setHeadId(purchaseNotice.getId());
				// Clearing the id makes each attachment insert as a new row even if the DTO came
				// from an earlier save whose rows updateMain just deleted.
				entity.setId(null);
				SysUtil.setSysParam(entity, purchaseNotice);
			}
			if (!purchaseAttachmentList.isEmpty()) {
				invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
			}
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are deleted before the header, all inside one transaction, so a failure rolls
		// back all three deletes.
		purchaseNoticeSupplierMapper.deleteByMainId(id);
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
		purchaseNoticeMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id goes through the same three deletes as delMain; an empty list changes nothing.
		for (Serializable id : idList) {
			purchaseNoticeSupplierMapper.deleteByMainId(id.toString());
			invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
			purchaseNoticeMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Status, time and publisher are set before saving so both the stored row and the
		// sale-notice copies made below carry them.
		purchaseNotice.setNoticeStatus(NoticeStatusEnum.PUBLISH.getValue());
		purchaseNotice.setPublishTime(new Date());
		LoginUserDTO sysUser = SysUtil.getLoginUser();
		purchaseNotice.setPublishUser(sysUser.getRealname());
		purchaseNotice.setPublishUserId(sysUser.getId());
		// A blank id means the notice was never saved, so it is created with a fresh notice
		// number; otherwise its children are replaced.
		if (StrUtil.isEmpty(purchaseNotice.getId())) {
			saveMain(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
		} else {
			updateMain(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
		}
		if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
			List<SaleNotice> saleNoticeList = new ArrayList<>();
			List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
			for (PurchaseNoticeSupplier supplier : purchaseNoticeSupplierList) {
				SaleNotice saleNotice = new SaleNotice();
				// After copying all header fields, the copy gets a new id and swapped accounts:
				// the supplier's account becomes the owner and the purchaser's the target. For
				// example, two suppliers and three attachments yield two sale notices and six sale
				// attachments.
				BeanUtils.copyProperties(purchaseNotice, saleNotice);
				saleNotice.setDeleted(CommonConstant.DEL_FLAG_0);
				saleNotice.setId(IdWorker.getIdStr());
				saleNotice.setElsAccount(supplier.getToElsAccount());
				saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
				saleNotice.setNoticeSupplierId(supplier.getId());
				saleNoticeList.add(saleNotice);
				if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
					for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
						SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
						BeanUtils.copyProperties(entity, saleAttachmentDTO);
						// Each attachment copy points at its own sale notice, and its id is
						// cleared so it inserts as a new row.
						saleAttachmentDTO.setHeadId(saleNotice.getId());
						saleAttachmentDTO.setId(null);
						SysUtil.setSysParam(saleAttachmentDTO, saleNotice);
						saleAttachmentDTOList.add(saleAttachmentDTO);
					}
				}
			}
			// Sale attachments go through the RPC service before the sale notices are batch-saved;
			// each call runs only for a non-empty list.
			if (!saleAttachmentDTOList.isEmpty()) {
				invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
			}
			if (!saleNoticeList.isEmpty()) {
				SaleNoticeService saleNoticeService = SpringContextUtils.getBean(SaleNoticeService.class);
				saleNoticeService.saveBatch(saleNoticeList);
			}
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void cancel(String id) {
		// A bare entity with only id and status is written, so only the status changes here.
		PurchaseNotice updateNotice = new PurchaseNotice();
		updateNotice.setId(id);
		updateNotice.setNoticeStatus(NoticeStatusEnum.CANCEL.getValue());
		purchaseNoticeMapper.updateById(updateNotice);
		// The notice is reloaded because the scope, purchaser account and notice number are needed
		// and updateNotice does not carry them.
		PurchaseNotice purchaseNotice = purchaseNoticeMapper.selectById(id);
		if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
			SaleNotice saleNotice = new SaleNotice();
			saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
			saleNotice.setNoticeNumber(purchaseNotice.getNoticeNumber());
			saleNotice.setNoticeStatus(NoticeStatusEnum.CANCEL.getValue());
			// Matching on the purchaser as to_els_account plus the notice number reaches every
			// supplier's copy made by publish at once.
			saleNoticeMapper.update(saleNotice, new UpdateWrapper<SaleNotice>().eq("to_els_account", saleNotice.getToElsAccount()).eq("notice_number", saleNotice.getNoticeNumber()));
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void setTopOpt(String id) {
		PurchaseNotice purchaseNotice = purchaseNoticeMapper.selectById(id);
		String top = purchaseNotice.getTops();
		// A stored "1" becomes "0"; any other value, including null, becomes "1".
		if ("1".equals(top)) {
			top = "0";
		} else {
			top = "1";
		}
		PurchaseNotice updateNotice = new PurchaseNotice();
		updateNotice.setId(id);
		updateNotice.setTops(top);
		purchaseNoticeMapper.updateById(updateNotice);
		// The scope comes from the record read before the update, and the same toggled value is
		// pushed to all matching sale notices.
		if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
			SaleNotice saleNotice = new SaleNotice();
			saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
			saleNotice.setNoticeNumber(purchaseNotice.getNoticeNumber());
			saleNotice.setTops(top);
			saleNoticeMapper.update(saleNotice, new UpdateWrapper<SaleNotice>().eq("to_els_account", saleNotice.getToElsAccount()).eq("notice_number", saleNotice.getNoticeNumber()));
		}
	}

	@Override
	public List<PurchaseNotice> getPublicNoticeList() {
		// Keeps public notices whose business type is not enquiry, e-bidding or bidding; a null
		// business type passes this filter.
		return purchaseNoticeMapper.getPublicNotice().stream().filter(notice -> !SourceTypeEnum.ENQUIRY.getValue().equals(notice.getBusinessType()) && !SourceTypeEnum.EBIDDING.getValue().equals(notice.getBusinessType()) && !SourceTypeEnum.BIDDING.getValue().equals(notice.getBusinessType())).collect(Collectors.toList());
	}

	@Override
	public List<PurchaseNotice> getPublicInquiryNoticeList() {
		// Keeps enquiry, e-bidding, bidding and tender-bulletin notices; tender bulletins also
		// pass the filter above, so they appear in both lists.
		return purchaseNoticeMapper.getPublicNotice().stream().filter(notice -> SourceTypeEnum.ENQUIRY.getValue().equals(notice.getBusinessType()) || SourceTypeEnum.EBIDDING.getValue().equals(notice.getBusinessType()) || SourceTypeEnum.BIDDING.getValue().equals(notice.getBusinessType()) || SourceTypeEnum.TENDER_BULLETIN.getValue().equals(notice.getBusinessType())).collect(Collectors.toList());
	}

	@Override
	public IPage<PurchaseNotice> getHomePageNoticeList(Page<PurchaseNotice> page, QueryWrapper<PurchaseNotice> queryWrapper, String keyWord) {
		List<PurchaseNotice> noticeList = purchaseNoticeMapper.getHomePageNoticeList(TenantContext.getTenant(), page, queryWrapper, keyWord);
		page.setRecords(noticeList);
		// Size and total are both set to the number of rows returned, for example 7 rows gives
		// size 7 and total 7.
		page.setSize(noticeList.size());
		page.setTotal(noticeList.size());
		return page;
	}

	@Override
	public List<String> getPurchaseNoticeIdList(String headId) {
		List<String> strings = purchaseNoticeMapper.selectByHeadId(headId);
		return strings;
	}

	@Override
	public IPage<PurchaseNotice> selectPageList(Page<PurchaseNotice> page, QueryWrapper<PurchaseNotice> queryWrapper) {
		// The account filter is added only when a tenant is set; the tenant value is also passed
		// to the mapper as is.
		if (!StrUtil.isBlank(TenantContext.getTenant())) {
			queryWrapper.lambda().eq(ParentEntity::getElsAccount,TenantContext.getTenant());
		}
		return baseMapper.selectPageList(TenantContext.getTenant(), page, queryWrapper);
	}
}
