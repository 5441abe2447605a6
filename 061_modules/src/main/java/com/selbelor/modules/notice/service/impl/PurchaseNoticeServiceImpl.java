/*
 * Stores purchase notices with their supplier rows, while attachments go through the base RPC
 * service. saveMain and updateMain write the header and then call insertData for the children;
 * updateMain first deletes the existing children. publish stamps the status, time and user, and
 * then chooses save or update by whether the id is empty. For the assign-supplier scope it also
 * creates one SaleNotice per supplier row. cancel and setTopOpt update the purchase notice and
 * copy the same change to sale notices matched by to_els_account and notice_number.
 */
package com.selbelor.modules.notice.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.notice.api.enumerate.NoticeStatusEnum;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.mapper.PurchaseNoticeMapper;
import com.selbelor.modules.notice.mapper.PurchaseNoticeSupplierMapper;
import com.selbelor.modules.notice.mapper.SaleNoticeMapper;
import com.selbelor.modules.notice.service.PurchaseNoticeService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @description: 采购公告信息主表
 */
@Service
public class PurchaseNoticeServiceImpl extends ServiceImpl<PurchaseNoticeMapper, PurchaseNotice> implements PurchaseNoticeService {

	@Resource
	private PurchaseNoticeMapper purchaseNoticeMapper;
	@Resource
	private PurchaseNoticeSupplierMapper purchaseNoticeSupplierMapper;
	/**
	 * Used for notice number generation and for every attachment insert and delete in this class.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private SaleNoticeMapper saleNoticeMapper;

	/**
	 * The tenant is set before getNextCode because that call receives the notice itself. The
	 * number is set before insert so the stored row carries it. insertData reads the notice id, so
	 * it has to run after insert.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(
		PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
	    purchaseNotice.setBusAccount(TenantContext.getTenant());
	    String noticeNumber = invokeBaseRpcService.getNextCode("srmNoticeNo", purchaseNotice);
		purchaseNotice.setNoticeNumber(noticeNumber);
		purchaseNoticeMapper.insert(purchaseNotice);
		insertData(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
	}

	/**
	 * Children are replaced rather than merged: all supplier rows and attachments of this notice
	 * are deleted, then the given lists are inserted. Any row left out of the lists is lost.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(
		PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		purchaseNoticeMapper.updateById(purchaseNotice);
		// 1.先删除子表数据
		purchaseNoticeSupplierMapper.deleteByMainId(purchaseNotice.getId());
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseNotice.getId());
		// 2.子表数据重新插入
		insertData(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
	}

	/**
	 * The supplier list is iterated directly, so it must not be null; the attachment list may be
	 * null. Each supplier row gets the notice id as headId, read status "1" and the system fields
	 * copied from the notice. An empty list skips the batch insert.
	 */
	private void insertData(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList,
			List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		for (PurchaseNoticeSupplier entity : purchaseNoticeSupplierList) {
			entity.setHeadId(purchaseNotice.getId());
			entity.setReadStatus("1");
			SysUtil.setSysParam(entity, purchaseNotice);
		}
		if (!purchaseNoticeSupplierList.isEmpty()) {
            purchaseNoticeSupplierMapper.insertBatchSomeColumn(purchaseNoticeSupplierList);
        }
		if (purchaseAttachmentList != null) {
			for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
				//外键设置
				entity.setHeadId(purchaseNotice.getId());
				// The attachment id is cleared so that each attachment is inserted as a new row.
				entity.setId(null);
				SysUtil.setSysParam(entity, purchaseNotice);
			}
			if(!purchaseAttachmentList.isEmpty()){
				invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
			}
		}
	}

	/**
	 * Child rows and attachments are removed before the header row.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchaseNoticeSupplierMapper.deleteByMainId(id);
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
		purchaseNoticeMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Ids are walked as Serializable: the child deletes take their string form, and deleteById
		// takes the id as is.
		for (Serializable id : idList) {
			purchaseNoticeSupplierMapper.deleteByMainId(id.toString());
			invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
			purchaseNoticeMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList,
			List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Status, time and publisher are set on the in-memory notice before the save or update, so
		// the written row already holds them.
		purchaseNotice.setNoticeStatus(NoticeStatusEnum.PUBLISH.getValue());
		purchaseNotice.setPublishTime(new Date());
		LoginUser sysUser = SysUtil.getLoginUser();
		purchaseNotice.setPublishUser(sysUser.getRealname());
		purchaseNotice.setPublishUserId(sysUser.getId());
		// 保存数据
		if (StrUtil.isEmpty(purchaseNotice.getId())) {// 创建操作
			saveMain(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
		} else {// 更新操作
			updateMain(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
		}
		//  分配的供应商，则生成销售公告
		if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
			List<SaleNotice> saleNoticeList = new ArrayList<>();
			for(PurchaseNoticeSupplier supplier : purchaseNoticeSupplierList) {
				SaleNotice saleNotice = new SaleNotice();
				BeanUtils.copyProperties(purchaseNotice, saleNotice);
				saleNotice.setDeleted(CommonConstant.DEL_FLAG_0);
				saleNotice.setId(null);
				saleNotice.setElsAccount(supplier.getToElsAccount());
				saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
				saleNotice.setNoticeSupplierId(supplier.getId());
				saleNoticeList.add(saleNotice);
			}
			if(!saleNoticeList.isEmpty()) {
				saleNoticeMapper.insertBatchSomeColumn(saleNoticeList);
			}
		}
	}

	/**
	 * A fresh entity carrying only the id and the cancel status is used for the update. The row is
	 * then read back to get its scope, account and number.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void cancel(String id) {
		PurchaseNotice updateNotice = new PurchaseNotice();
		updateNotice.setId(id);
		updateNotice.setNoticeStatus(NoticeStatusEnum.CANCEL.getValue());
		purchaseNoticeMapper.updateById(updateNotice);
		PurchaseNotice purchaseNotice = purchaseNoticeMapper.selectById(id);
		// Sale notices created by publish hold the purchaser account in toElsAccount and the
		// copied notice number, so this pair selects them all.
		if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
			SaleNotice saleNotice = new SaleNotice();
			saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
			saleNotice.setNoticeNumber(purchaseNotice.getNoticeNumber());
			saleNotice.setNoticeStatus(NoticeStatusEnum.CANCEL.getValue());
			saleNoticeMapper.update(saleNotice,
					new UpdateWrapper<SaleNotice>().eq("to_els_account", saleNotice.getToElsAccount())
							.eq("notice_number", saleNotice.getNoticeNumber()));
		}
	}

	/**
	 * Toggles the top flag: "1" becomes "0", and any other value, null included, becomes "1". The
	 * new value is then mirrored to the sale notices of an assign-supplier notice.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void setTopOpt(String id) {
		PurchaseNotice purchaseNotice = purchaseNoticeMapper.selectById(id);
		String top = purchaseNotice.getTop();
		if("1".equals(top)) {
            top = "0";
        } else {
            top = "1";
        }
		PurchaseNotice updateNotice = new PurchaseNotice();
		updateNotice.setId(id);
		updateNotice.setTop(top);
		purchaseNoticeMapper.updateById(updateNotice);
		if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
			SaleNotice saleNotice = new SaleNotice();
			saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
			saleNotice.setNoticeNumber(purchaseNotice.getNoticeNumber());
			saleNotice.setTop(top);
			saleNoticeMapper.update(saleNotice,
					new UpdateWrapper<SaleNotice>().eq("to_els_account", saleNotice.getToElsAccount())
							.eq("notice_number", saleNotice.getNoticeNumber()));
		}
	}

	@Override
	public List<PurchaseNotice> getPublicNoticeList() {
		// Copies the mapper result into a new list.
		return purchaseNoticeMapper.getPublicNotice().stream().collect(Collectors.toList());
	}
	@Override
    public List<PurchaseNotice> getPublicInquiryNoticeList() {
        // Uses the same getPublicNotice query as getPublicNoticeList.
        return purchaseNoticeMapper.getPublicNotice().stream().collect(Collectors.toList());
    }
	/**
	 * Records and count both come from the mapper for the current tenant. The Page is built with
	 * fromIndex as current page and pageSize as size, then size and total are both set to the
	 * count. For example, a count of 7 gives size 7 and total 7.
	 */
	@Override
	public IPage<PurchaseNotice> getHomePageNoticeList(Integer fromIndex, Integer pageSize) {
		List<PurchaseNotice> noticeList = purchaseNoticeMapper.getHomePageNoticeList(TenantContext.getTenant(), fromIndex, pageSize);
		int count = purchaseNoticeMapper.getHomePageNoticeListCount(TenantContext.getTenant(), fromIndex, pageSize);
		IPage<PurchaseNotice> page = new Page<>(fromIndex, pageSize);
		page.setRecords(noticeList);
		page.setSize(count);
		page.setTotal(count);
		return page;
	}
}
