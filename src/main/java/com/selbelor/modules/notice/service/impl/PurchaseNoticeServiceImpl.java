/*
 * Manages purchaser notices with their target-supplier rows and attachments, and mirrors published
 * notices into supplier-side sale notices. Saving assigns the tenant, a generated notice number
 * and defaults, then inserts the notice and hands the child lists to insertData; updating rewrites
 * the notice and replaces all supplier and attachment rows. Publishing stamps status, time and
 * user, then saves or updates; for notices scoped to assigned suppliers it also creates one sale
 * notice, with attachment copies, per supplier. Cancel and pin toggling update the purchase notice
 * and then the sale notices matched by purchaser account and notice number, while the remaining
 * methods are read queries filtered by business type or tenant.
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
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseNoticeServiceImpl extends ServiceImpl<PurchaseNoticeMapper, PurchaseNotice> implements PurchaseNoticeService {

	@Resource
	private PurchaseNoticeMapper purchaseNoticeMapper;
	@Resource
	private PurchaseNoticeSupplierMapper purchaseNoticeSupplierMapper;
	@Resource
	private SaleNoticeMapper saleNoticeMapper;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// The owning account comes from the current tenant context, and the number is requested
		// from the remote base service's code sequence named srmNoticeNo, with the notice passed
		// as its argument.
		purchaseNotice.setBusAccount(TenantContext.getTenant());
		String noticeNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
				.getNextCode("srmNoticeNo", purchaseNotice);
		purchaseNotice.setNoticeNumber(noticeNumber);
		// Only a blank status falls back to NEW, so publish, which sets PUBLISH first, keeps its
		// status; the pin flag always starts at "0".
		if(StrUtil.isBlank(purchaseNotice.getNoticeStatus())){
			purchaseNotice.setNoticeStatus(NoticeStatusEnum.NEW.getValue());
		}
		purchaseNotice.setTops("0");
		purchaseNoticeMapper.insert(purchaseNotice);
		insertData(purchaseNotice, purchaseNoticeSupplierList, purchaseAttachmentList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain( PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Supplier and attachment rows are deleted by head id and then reinserted from the given
		// lists, so the lists must carry the complete set; an empty supplier list leaves the
		// notice with no suppliers.
		purchaseNoticeMapper.updateById(purchaseNotice);
		purchaseNoticeSupplierMapper.deleteByMainId(purchaseNotice.getId());
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
				.deleteByMainId(purchaseNotice.getId());
		insertData(purchaseNotice,purchaseNoticeSupplierList,purchaseAttachmentList);
	}

	/**
	 * Every supplier row gets the notice id, read status "1" and system fields from the notice,
	 * and is batch-saved through the service bean. The supplier list must be non-null, while a
	 * null attachment list is simply skipped.
	 */
	private void insertData(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		for(PurchaseNoticeSupplier entity:purchaseNoticeSupplierList) {
			entity.setHeadId(purchaseNotice.getId());
			//已读状态
			entity.setReadStatus("1");
			//系统参数赋值
			SysUtil.setSysParam(entity,purchaseNotice);
		}
		if(!purchaseNoticeSupplierList.isEmpty()){
			SpringContextUtils.getBean(PurchaseNoticeSupplierService.class).saveBatch(purchaseNoticeSupplierList);
		}

		if(purchaseAttachmentList != null){
			for(PurchaseAttachmentDTO entity:purchaseAttachmentList){
				entity.setHeadId(purchaseNotice.getId());
				// Clearing the id makes each attachment insert as a new row, which updateMain
				// relies on after deleting the old ones.
				entity.setId(null);
				//系统参数赋值
				SysUtil.setSysParam(entity,purchaseNotice);
			}
			if(!purchaseAttachmentList.isEmpty()){
				SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
						.insertBatchSomeColumn(purchaseAttachmentList);
			}
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Child rows go first and the notice last, all within the annotated transaction.
		purchaseNoticeSupplierMapper.deleteByMainId(id);
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
				.deleteByMainId(id);
		purchaseNoticeMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(java.util.List<String> idList) {
		// Ids are processed one at a time, in the same order as delMain.
		for(Serializable id:idList){
			purchaseNoticeSupplierMapper.deleteByMainId(id.toString());
			SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
					.deleteByMainId(id.toString());
			purchaseNoticeMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// State, time and publisher are stamped before the save, so the NEW default in saveMain
		// and the update in updateMain both persist PUBLISH.
		purchaseNotice.setNoticeStatus(NoticeStatusEnum.PUBLISH.getValue());
		purchaseNotice.setPublishTime(new Date());
		// 发布人
		LoginUserDTO sysUser = SysUtil.getLoginUser();
		purchaseNotice.setPublishUser(sysUser.getRealname());
		purchaseNotice.setPublishUserId(sysUser.getId());
		//判断id是否存在，如果存在直接走修改方法，如果不存在，则走新增逻辑
		if(StrUtil.isEmpty(purchaseNotice.getId())){
			saveMain(purchaseNotice,purchaseNoticeSupplierList,purchaseAttachmentList);
		}else{
			updateMain(purchaseNotice,purchaseNoticeSupplierList,purchaseAttachmentList);
		}

		//如果发布范围为指定供应商，则在销售公告表生成数据
		if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {

			// One sale notice is built per target supplier, with its id generated up front so
			// attachment copies can point at it before anything is saved. For example, 3 suppliers
			// and 2 attachments yield 3 sale notices and 6 sale attachments.
			List<SaleNotice> saleNoticeList = new ArrayList<>();
			List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
			for (PurchaseNoticeSupplier supplier : purchaseNoticeSupplierList) {
				SaleNotice saleNotice = new SaleNotice();
				// The property copy brings over the notice number, status, pin flag and other
				// shared fields. Deleted flag, id and both accounts are then set, swapping roles
				// so the supplier owns the copy and the purchaser is its counterparty.
				BeanUtils.copyProperties(purchaseNotice, saleNotice);//把采购公告对象拷贝到销售公告对象
				saleNotice.setDeleted(CommonConstant.DEL_FLAG_0);
				saleNotice.setId(IdWorker.getIdStr());
				saleNotice.setElsAccount(supplier.getToElsAccount());//供应商账户
				saleNotice.setToElsAccount(purchaseNotice.getElsAccount());//采购方账户
				// Points back to the supplier row that insertData saved earlier in this call.
				saleNotice.setNoticeSupplierId(supplier.getId());
				saleNoticeList.add(saleNotice);
				//添加附件
				if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
					for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
						SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
						// Attachment fields are copied, then re-pointed at the sale notice and
						// given a null id so each insert creates a new row; system fields come
						// from the sale notice.
						BeanUtils.copyProperties(entity, saleAttachmentDTO);
						//关联到销售公告
						saleAttachmentDTO.setHeadId(saleNotice.getId());
						//附件主键必须为空
						saleAttachmentDTO.setId(null);
						SysUtil.setSysParam(saleAttachmentDTO, saleNotice);
						saleAttachmentDTOList.add(saleAttachmentDTO);
					}
				}
			}
			//批量添加附件
			if (!saleAttachmentDTOList.isEmpty()) {
				// Attachments are batch-inserted remotely before the sale notices are saved. Both
				// lists stay empty, and both steps are skipped, when the supplier list is empty.
				SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
						.insertBatchSomeColumn(saleAttachmentDTOList);
			}
			//批量保存供应商的销售公告
			if (!saleNoticeList.isEmpty()) {
				SpringContextUtils.getBean(SaleNoticeService.class).saveBatch(saleNoticeList);
			}
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void cancel(String id) {
		// A new entity holding only the id and CANCEL status drives the update. The notice is then
		// reloaded to read its scope, account and number.
		PurchaseNotice updateNotice= new PurchaseNotice();
		updateNotice.setId(id);
		updateNotice.setNoticeStatus(NoticeStatusEnum.CANCEL.getValue());
		purchaseNoticeMapper.updateById(updateNotice);

		PurchaseNotice purchaseNotice = purchaseNoticeMapper.selectById(id);
		// Sale copies are matched on to_els_account equal to the purchaser account and on the
		// notice number, the two values publish gave them, so every supplier's copy of this notice
		// is cancelled at once.
		if (NoticeScopeEnum.ASSIGN_SUPPLIER.getValue().equals(purchaseNotice.getNoticeScope())) {
			SaleNotice saleNotice = new SaleNotice();
			saleNotice.setToElsAccount(purchaseNotice.getElsAccount());
			saleNotice.setNoticeNumber(purchaseNotice.getNoticeNumber());
			saleNotice.setNoticeStatus(NoticeStatusEnum.CANCEL.getValue());
			saleNoticeMapper.update(saleNotice, new UpdateWrapper<SaleNotice>().eq("to_els_account", saleNotice.getToElsAccount()).eq("notice_number", saleNotice.getNoticeNumber()));
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void setTopOpt(String id) {
		// The pin flag flips: "1" becomes "0", and any other value, including null, becomes "1".
		PurchaseNotice purchaseNotice = purchaseNoticeMapper.selectById(id);
		String top = purchaseNotice.getTops();
		if ("1".equals(top)) {
			top = "0";
		} else {
			top = "1";
		}
		PurchaseNotice updateNotice = new PurchaseNotice();
		updateNotice.setId(id);
		updateNotice.setTops(top);
		purchaseNoticeMapper.updateById(updateNotice);
		// The new flag is pushed to all sale copies of the notice, using the same account and
		// number match as cancel.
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
		// Keeps public notices whose business type is none of ENQUIRY, EBIDDING or BIDDING; a null
		// type passes the filter.
		return purchaseNoticeMapper.getPublicNotice().stream().filter(item ->
			!SourceTypeEnum.ENQUIRY.getValue().equals(item.getBusinessType()) &&
				!SourceTypeEnum.EBIDDING.getValue().equals(item.getBusinessType()) &&
				!SourceTypeEnum.BIDDING.getValue().equals(item.getBusinessType())
		).collect(Collectors.toList());
	}

	@Override
	public List<PurchaseNotice> getPublicInquiryNoticeList() {
		// Keeps ENQUIRY, EBIDDING and BIDDING types plus TENDER_BULLETIN, so a tender bulletin
		// appears both here and in the general public list.
		return purchaseNoticeMapper.getPublicNotice().stream().filter(item ->
		SourceTypeEnum.ENQUIRY.getValue().equals(item.getBusinessType()) ||
			SourceTypeEnum.EBIDDING.getValue().equals(item.getBusinessType()) ||
			SourceTypeEnum.BIDDING.getValue().equals(item.getBusinessType()) ||
				SourceTypeEnum.TENDER_BULLETIN.getValue().equals(item.getBusinessType())
		).collect(Collectors.toList());
	}

	@Override
	public IPage<PurchaseNotice> getHomePageNoticeList(Page<PurchaseNotice> page, QueryWrapper<PurchaseNotice> queryWrapper, String keyWord) {
		// A non-blank keyword is wrapped for a LIKE match, so steel becomes %steel%; a blank
		// keyword passes through unchanged.
		if(StrUtil.isNotBlank(keyWord)){
			keyWord = "%" + keyWord + "%";
		}
		List<PurchaseNotice> noticeList = purchaseNoticeMapper.getHomePageNoticeList(TenantContext.getTenant(),page,queryWrapper,keyWord);
		// Page size and total are both set to the number of rows the mapper returned, so 7 rows
		// give size 7 and total 7.
		page.setRecords(noticeList);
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
		// When a tenant is set, results are restricted to that account, and the tenant is also
		// passed to the mapper query.
		if(!StrUtil.isBlank(TenantContext.getTenant())){
			queryWrapper.lambda().eq(PurchaseNotice::getElsAccount,TenantContext.getTenant());
		}
		return baseMapper.selectPageList(TenantContext.getTenant(),page, queryWrapper);
	}

}
