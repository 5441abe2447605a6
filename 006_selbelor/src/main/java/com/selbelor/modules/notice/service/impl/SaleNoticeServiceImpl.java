/*
 * Stores supplier-side notices together with their attachment records, which are handled through a
 * remote attachment service rather than this module's mapper. Saving inserts the notice and then
 * its attachments. Updating rewrites the notice, deletes all its attachments and inserts the given
 * list again. Deleting removes the attachments before the notice, and each write runs under the
 * SrmTransaction annotation with rollback on runtime exceptions.
 */
package com.selbelor.modules.notice.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.mapper.SaleNoticeMapper;
import com.selbelor.modules.notice.service.SaleNoticeService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleNoticeServiceImpl extends ServiceImpl<SaleNoticeMapper, SaleNotice> implements SaleNoticeService {

	@Resource
	private SaleNoticeMapper saleNoticeMapper;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList) {
		saleNoticeMapper.insert(saleNotice);
		insertData(saleNotice,saleAttachmentList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain( SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList) {
		saleNoticeMapper.updateById(saleNotice);
		// Attachments are replaced wholesale rather than compared, so the list passed in must hold
		// every attachment the notice should keep; an empty list leaves it with none.
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
				.deleteByMainId(saleNotice.getId());
		insertData(saleNotice,saleAttachmentList);
	}

	/**
	 * Links each attachment to the id left on the notice by the insert or carried by the updated
	 * entity, and copies system fields from the notice. The list must not be null because it is
	 * iterated before the emptiness check, and an empty list skips the remote batch insert.
	 */
	private void insertData(SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList) {
		for(SaleAttachmentDTO entity:saleAttachmentList){
			entity.setHeadId(saleNotice.getId());
			//系统参数赋值
			SysUtil.setSysParam(entity,saleNotice);
		}
		if(!saleAttachmentList.isEmpty()){
			SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
					.insertBatchSomeColumn(saleAttachmentList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
				.deleteByMainId(id);
		saleNoticeMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled in turn, attachments first, so any runtime exception part way through
		// raises out of the annotated transaction.
		for(Serializable id:idList){
			SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
					.deleteByMainId(id.toString());
			saleNoticeMapper.deleteById(id);
		}
	}

}
