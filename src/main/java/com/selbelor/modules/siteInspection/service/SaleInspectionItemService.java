package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.SaleInspectionItem;

import java.util.List;

/**
 * @Description: 现场检验表单-供应商项次
 */
public interface SaleInspectionItemService extends IService<SaleInspectionItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleInspectionItem>
	 */
	List<SaleInspectionItem> selectByMainId(String mainId);

}
