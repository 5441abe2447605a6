/*
 * Service for contract template items. selectByMainId passes straight through to the mapper, and
 * uploadTemplateByDoc builds an item bound to the given head, with empty content.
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
 * @Description: 采购合同模板
 */
@Service
public class PurchaseContractTemplateItemServiceImpl extends ServiceImpl<PurchaseContractTemplateItemMapper, PurchaseContractTemplateItem> implements PurchaseContractTemplateItemService {

	@Resource
	private PurchaseContractTemplateItemMapper purchaseContractTemplateItemMapper;

	@Override
	public List<PurchaseContractTemplateItem> selectByMainId(String mainId) {
		return purchaseContractTemplateItemMapper.selectByMainId(mainId);
	}

	@Override
	public PurchaseContractTemplateItem uploadTemplateByDoc(String headId, MultipartFile file) {

		// The item is only built and returned here; nothing is written to the database, so the
		// caller decides whether to persist it.
		PurchaseContractTemplateItem purchaseContractTemplateItem = new PurchaseContractTemplateItem();
		purchaseContractTemplateItem.setHeadId(headId);

		try {
			// the uploaded document is not converted; the item content stays empty
			String word2Html = new String("");
			purchaseContractTemplateItem.setItemContent(word2Html);
		} catch (Exception e) {
			log.error("文件转换Html失败", e);
			// The error is logged and rethrown as ELSBootException. Its message is translated from
			// the given key, with the Chinese text as the fallback.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_QIsSHtmlKm_858b3b64", "文件转换Html失败"));
		}


		return purchaseContractTemplateItem;
	}
}
