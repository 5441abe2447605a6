package com.selbelor.modules.companyInfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companyInfo.entity.ErpComplanyInfo;

import java.util.List;

/**
 * @Description: 生成公司信息
 */
public interface ErpComplanyInfoService extends IService<ErpComplanyInfo> {

	/**
	 * 添加
	 */
	void add(ErpComplanyInfo erpComplanyInfo);
	
	/**
	 * 编辑
	 */
	void edit(ErpComplanyInfo erpComplanyInfo);
	
	/**
	 * 通过id删除
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 */
	void deleteBatch(List<String> idList);

}
