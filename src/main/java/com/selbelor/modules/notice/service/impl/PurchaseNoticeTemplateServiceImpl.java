/*
 * Template service whose four methods each forward to the baseMapper inherited from ServiceImpl.
 * None of them has the @SrmTransaction annotation, and none sets tenant or number fields.
 */
package com.selbelor.modules.notice.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.notice.entity.PurchaseNoticeTemplate;
import com.selbelor.modules.notice.mapper.PurchaseNoticeTemplateMapper;
import com.selbelor.modules.notice.service.PurchaseNoticeTemplateService;

import java.util.List;

import org.springframework.stereotype.Service;

/** 
 * @Description: 采购公告模板配置
 */
@Service
public class PurchaseNoticeTemplateServiceImpl extends ServiceImpl<PurchaseNoticeTemplateMapper, PurchaseNoticeTemplate> implements PurchaseNoticeTemplateService {

	@Override
	public void savePurchaseNoticeTemplate(PurchaseNoticeTemplate purchaseNoticeTemplate) {
		// A single insert; unlike the notice saveMain, no account or code is generated.
		this.baseMapper.insert(purchaseNoticeTemplate);
	}
	
	@Override
	public void updatePurchaseNoticeTemplate(PurchaseNoticeTemplate purchaseNoticeTemplate) {
		this.baseMapper.updateById(purchaseNoticeTemplate);
	}
	
	@Override
	public void delPurchaseNoticeTemplate(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseNoticeTemplate(List<String> idList) {
		// One batched delete by the id list, with no child rows removed first.
		this.baseMapper.deleteBatchIds(idList);
	}
}
