/*
 * Serves purchase contract template items: a lookup by head id goes straight to the item mapper,
 * and a document upload returns an unsaved item linked to the given head.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractTemplateItemService;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PurchaseContractTemplateItemServiceImpl extends ServiceImpl<PurchaseContractTemplateItemMapper, PurchaseContractTemplateItem> implements PurchaseContractTemplateItemService {

	@Resource
	private PurchaseContractTemplateItemMapper purchaseContractTemplateItemMapper;
	
	@Override
	public List<PurchaseContractTemplateItem> selectByMainId(String mainId) {
		// Returns the mapper's rows for the given head id, adding no filtering of its own.
		return purchaseContractTemplateItemMapper.selectByMainId(mainId);
	}

	/**
	 * 上传文档生成模板明细，内容暂置为空
	 */
	@Override
	public PurchaseContractTemplateItem uploadTemplateByDoc(String headId, MultipartFile file) {
		// The item is only built and returned here; saving it is left to the caller.
		PurchaseContractTemplateItem purchaseContractTemplateItem = new PurchaseContractTemplateItem();
		purchaseContractTemplateItem.setHeadId(headId);
		try {
			String word2Html = "";
			purchaseContractTemplateItem.setItemContent(word2Html);
		} catch (Exception e) {
			// log is the logger inherited from the MyBatis-Plus ServiceImpl; the failure is logged
			// first and then rethrown as ELSBootException with a message translated through
			// I18nUtil.
			log.error("文件转换Html失败", e);
			throw new ELSBootException(I18nUtil.translate("i18n_alert_QIsSHtmlKm_858b3b64", "文件转换Html失败"));
		}
		return purchaseContractTemplateItem;
	}
}
