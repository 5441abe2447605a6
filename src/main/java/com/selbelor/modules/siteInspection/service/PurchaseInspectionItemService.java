package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;

import java.util.List;

/**
 * @Description: 现场检验表单-采购方项次
 */
public interface PurchaseInspectionItemService extends IService<PurchaseInspectionItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseInspectionItem>
	 */
	List<PurchaseInspectionItem> selectByMainId(String mainId);

}
