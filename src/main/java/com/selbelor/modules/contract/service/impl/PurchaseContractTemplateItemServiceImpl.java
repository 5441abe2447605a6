/*
 * Serves contract template items: selectByMainId lists the items under one head through the
 * mapper, and uploadTemplateByDoc returns a new item linked to a given head.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractTemplateItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 合同模板单身行
 */
@Service
public class PurchaseContractTemplateItemServiceImpl extends ServiceImpl<PurchaseContractTemplateItemMapper, PurchaseContractTemplateItem> implements PurchaseContractTemplateItemService {
	
	@Resource
	private PurchaseContractTemplateItemMapper purchaseContractTemplateItemMapper;
	
	@Override
	public List<PurchaseContractTemplateItem> selectByMainId(String mainId) {
		// Passes the head id straight to the mapper; no checks are made here.
		return purchaseContractTemplateItemMapper.selectByMainId(mainId);
	}

	@Override
	public PurchaseContractTemplateItem uploadTemplateByDoc(String headId,MultipartFile file) {
		// The item is built in memory and returned without being saved; only headId and
		// itemContent are set, so storing it is up to the caller.
		final PurchaseContractTemplateItem item = new PurchaseContractTemplateItem();
		item.setHeadId(headId);
		try {
			final String word2Html = "";
			item.setItemContent(word2Html);
		} catch (Exception e) {
			log.error("文件转换Html失败",e);
			// Any failure is logged with its cause and rethrown as ELSBootException with a
			// translated message.
			throw new ELSBootException(I18nUtil.translate("","文件转换Html失败"));
		}
		return item;
	}
}
