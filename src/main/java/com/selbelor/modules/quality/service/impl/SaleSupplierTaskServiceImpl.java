/*
 * Handles the supplier side of supplier tasks: plain insert and delete, plus edit and reply, which
 * both check the stored task before writing. A task can be answered only when its type is "2", its
 * status is PUBLISH and the submitted reply text is not blank. After saving the row, both flows
 * delete the task's attachments that were not uploaded by the purchase account and insert the
 * submitted ones under the task id. Reply also marks the task completed and passes the task and
 * its filtered attachments to the purchase-side service.
 */
package com.selbelor.modules.quality.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleSupplierTask;
import com.selbelor.modules.quality.enumerate.PurchaseSupplierTaskStatusEnum;
import com.selbelor.modules.quality.mapper.SaleSupplierTaskMapper;
import com.selbelor.modules.quality.service.PurchaseSupplierTaskService;
import com.selbelor.modules.quality.service.SaleSupplierTaskService;
import com.selbelor.modules.quality.vo.SaleSupplierTaskVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleSupplierTaskServiceImpl extends BaseServiceImpl<SaleSupplierTaskMapper, SaleSupplierTask> implements SaleSupplierTaskService {

	@Autowired
	@Lazy
	private PurchaseSupplierTaskService purchaseSupplierTaskService;

	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public void add(SaleSupplierTask saleSupplierTask) {
		baseMapper.insert(saleSupplierTask);
	}

	@Override
	public void edit(SaleSupplierTaskVO saleSupplierTaskVO) {
		SaleSupplierTask dbSaleSupplierTask = baseMapper.selectById(saleSupplierTaskVO.getId());
		// Each Assert throws IllegalArgumentException with the translated message. Type "2" is
		// required, and the fallback text says that reading-type tasks need no reply. The stored
		// status must be PUBLISH and the reply must not be blank.
		Assert.isTrue("2".equals(dbSaleSupplierTask.getTaksType()), I18nUtil.translate("i18n_field_ZzAcLSxTPMB_54b6d6f0", "阅读类型任务不需要回复！"));
		Assert.isTrue(PurchaseSupplierTaskStatusEnum.PUBLISH.getValue().equals(dbSaleSupplierTask.getTaskStatus()), I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3", "当前状态不允许操作！"));
		Assert.isTrue(StringUtils.isNotBlank(saleSupplierTaskVO.getReplyContent()), I18nUtil.translate("", "回复内容不允许为空！"));
		// Edit changes only the reply text. Status and reply time stay as stored, unlike in reply.
		dbSaleSupplierTask.setReplyContent(saleSupplierTaskVO.getReplyContent());
		updateById(dbSaleSupplierTask);
		// 删除销售方本地附件
		List<SaleAttachmentDTO> saleAttachmentDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(dbSaleSupplierTask.getId());
		// Attachments uploaded by the purchase account are kept and all others on the task are
		// deleted, so the resubmitted list replaces the supplier's own files.
		List<String> attachmentIds = saleAttachmentDTOS.stream()
				.filter(saleAttachmentDTO1 -> !SysUtil.getPurchaseAccount().equals(saleAttachmentDTO1.getUploadElsAccount()))
				.map(BaseDTO::getId)
				.collect(Collectors.toList());
		if(CollectionUtil.isNotEmpty(attachmentIds)) {
			invokeBaseRpcService.deleteSaleAttachmentByBatchId(attachmentIds);
		}
		List<SaleAttachmentDTO> saleAttachmentList = saleSupplierTaskVO.getAttachmentList();
		if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
			// Entries whose fbk1 is "1" are dropped here, while reply filters by uploader account
			// instead. Clearing the id makes each remaining entry insert as a new row under this
			// task.
			saleAttachmentList = saleAttachmentList.stream()
					.filter(saleAttachmentDTO1 -> !"1".equals(saleAttachmentDTO1.getFbk1()))
					.collect(Collectors.toList());
			if(CollectionUtil.isNotEmpty(saleAttachmentList)) {
				for(SaleAttachmentDTO saleAttachmentDTO : saleAttachmentList) {
					saleAttachmentDTO.setId(null);
					saleAttachmentDTO.setHeadId(dbSaleSupplierTask.getId());
				}
				invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
			}
		}
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reply(SaleSupplierTaskVO saleSupplierTaskVO) {
		SaleSupplierTask dbSaleSupplierTask = baseMapper.selectById(saleSupplierTaskVO.getId());
        Assert.isTrue("2".equals(dbSaleSupplierTask.getTaksType()), I18nUtil.translate("i18n_field_ZzAcLSxTPMB_54b6d6f0", "阅读类型任务不需要回复！"));
        Assert.isTrue(PurchaseSupplierTaskStatusEnum.PUBLISH.getValue().equals(dbSaleSupplierTask.getTaskStatus()), I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3", "当前状态不允许操作！"));
        Assert.isTrue(StringUtils.isNotBlank(saleSupplierTaskVO.getReplyContent()), I18nUtil.translate("", "回复内容不允许为空！"));
        // Reply completes the task, stamps the current server time and stores the text in a single
        // row update.
        dbSaleSupplierTask.setTaskStatus(PurchaseSupplierTaskStatusEnum.COMPLETED.getValue());
        dbSaleSupplierTask.setReplyTime(new Date());
        dbSaleSupplierTask.setReplyContent(saleSupplierTaskVO.getReplyContent());
        updateById(dbSaleSupplierTask);
		// 删除销售方本地附件
		List<SaleAttachmentDTO> saleAttachmentDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(dbSaleSupplierTask.getId());
		List<String> attachmentIds = saleAttachmentDTOS.stream()
				.filter(saleAttachmentDTO1 -> !SysUtil.getPurchaseAccount().equals(saleAttachmentDTO1.getUploadElsAccount()))
				.map(BaseDTO::getId)
				.collect(Collectors.toList());
		if(CollectionUtil.isNotEmpty(attachmentIds)) {
			invokeBaseRpcService.deleteSaleAttachmentByBatchId(attachmentIds);
		}
		List<SaleAttachmentDTO> saleAttachmentList = saleSupplierTaskVO.getAttachmentList();
		if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
			// This is the same delete-then-reinsert as in edit, but submitted files from the
			// purchase account are left out. Example: three submitted files, one of them from the
			// purchase account, give two inserts.
			saleAttachmentList = saleAttachmentList.stream()
					.filter(saleAttachmentDTO1 -> !SysUtil.getPurchaseAccount().equals(saleAttachmentDTO1.getUploadElsAccount()))
					.collect(Collectors.toList());
			if(CollectionUtil.isNotEmpty(saleAttachmentList)) {
				for(SaleAttachmentDTO saleAttachmentDTO : saleAttachmentList) {
					saleAttachmentDTO.setHeadId(dbSaleSupplierTask.getId());
					saleAttachmentDTO.setId(null);
				}
				invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
			}
		}
		// 调用采购方回复
		purchaseSupplierTaskService.reply(dbSaleSupplierTask, saleAttachmentList);
    }
}
