/*
 * Persists notices and keeps their attachment records, stored behind InvokeBaseRpcService, in step
 * with them. Each public write runs under @SrmTransaction rolling back on RuntimeException. Update
 * and delete first call belongsToTenant and skip any notice it does not find. Updates replace
 * attachments wholesale: delete all for the notice id, then let insertData relink and batch-insert
 * the supplied list.
 */
package com.selbelor.modules.notice.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.mapper.SaleNoticeMapper;
import com.selbelor.modules.notice.service.SaleNoticeService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购公告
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
		// insertData reads the notice's id to link each attachment, so the insert must come first.
		saleNoticeMapper.insert(saleNotice);
		insertData(saleNotice, saleAttachmentList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList) {
		if (!belongsToTenant(saleNotice.getId())) {
			return;
		}
		saleNoticeMapper.updateById(saleNotice);
		//1.先删除子表数据
		invokeBaseRpcService.deleteSaleAttachmentByMainId(saleNotice.getId());
		//2.子表数据重新插入
		insertData(saleNotice, saleAttachmentList);
	}

	private void insertData(SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList) {
		// The list is iterated directly, so it must not be null; an empty list skips the RPC
		// insert below.
		for (SaleAttachmentDTO entity : saleAttachmentList) {
			//外键设置
			entity.setHeadId(saleNotice.getId());
			SysUtil.setSysParam(entity, saleNotice);
		}
		if (!saleAttachmentList.isEmpty()) {
			invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		if (!belongsToTenant(id)) {
			return;
		}
		invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
		saleNoticeMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Ids are checked one by one, so unknown or foreign ids are skipped while the rest are
		// still deleted in the same transaction.
		for (Serializable id : idList) {
			if (!belongsToTenant(id.toString())) {
				continue;
			}
			invokeBaseRpcService.deleteSaleAttachmentByMainId(id.toString());
			saleNoticeMapper.deleteById(id);
		}
	}

	private boolean belongsToTenant(String id) {
		// A null id returns false without querying; otherwise it counts rows matching both the id
		// and the current tenant.
		return id != null && saleNoticeMapper.selectCount(new QueryWrapper<SaleNotice>().eq("id", id).eq("els_account", TenantContext.getTenant())) > 0;
	}

}
