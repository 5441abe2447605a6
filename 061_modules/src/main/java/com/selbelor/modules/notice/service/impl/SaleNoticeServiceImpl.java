/*
 * Saves sale notices with attachments stored through the base RPC service. Save and update write
 * the header and then call insertData. Update first deletes the notice's attachments, so the given
 * list is the full replacement set. Single and batch deletes remove attachments before the header
 * row.
 */
package com.selbelor.modules.notice.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.mapper.SaleNoticeMapper;
import com.selbelor.modules.notice.service.SaleNoticeService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/** 
 * @Description: 销售公告信息主表
 */
@Service
public class SaleNoticeServiceImpl extends ServiceImpl<SaleNoticeMapper, SaleNotice> implements SaleNoticeService {

	@Resource
	private SaleNoticeMapper saleNoticeMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;	

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList) {
		saleNoticeMapper.insert(saleNotice);
		// insertData reads the notice id as headId, so it runs after insert.
		insertData(saleNotice, saleAttachmentList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList) {
		saleNoticeMapper.updateById(saleNotice);
		// Existing attachments are deleted before reinsertion, so an attachment missing from the
		// list is lost.
		invokeBaseRpcService.deleteSaleAttachmentByMainId(saleNotice.getId());
		insertData(saleNotice, saleAttachmentList);
	}

	/**
	 * The list must not be null. Unlike the purchase side, attachment ids are not cleared here, so
	 * each DTO keeps whatever id it carries.
	 */
	private void insertData(SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList) {
			for (SaleAttachmentDTO entity : saleAttachmentList) {
				//外键设置
				entity.setHeadId(saleNotice.getId());
				SysUtil.setSysParam(entity, saleNotice);
			}
			if(!saleAttachmentList.isEmpty()){
				invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
			}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
		saleNoticeMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// The attachment delete takes the string form of the id; deleteById takes it as
		// Serializable.
		for (Serializable id : idList) {
			invokeBaseRpcService.deleteSaleAttachmentByMainId(id.toString());
			saleNoticeMapper.deleteById(id);
		}
	}
	
}
