package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 合同模板
 */
public interface PurchaseContractTemplateItemService extends IService<PurchaseContractTemplateItem> {
	
	/**
	 * 查询明细数据
	 * @param mainId
	 * @return
	 */
	public List<PurchaseContractTemplateItem> selectByMainId(String mainId);

    /***
     * 上传Word文档
     * @param tempId
     * @param itemContent
     * @return
     */
    PurchaseContractTemplateItem uploadTemplateByDoc(String tempId, MultipartFile itemContent);
}
