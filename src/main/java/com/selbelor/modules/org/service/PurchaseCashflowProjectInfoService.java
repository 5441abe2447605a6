package com.selbelor.modules.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.org.entity.PurchaseCashflowProjectInfo;
import com.selbelor.modules.org.vo.PurchaseCashflowProjectInfoVO;

import java.util.List;

/**
 * @Description: 现金流项目
 */
public interface PurchaseCashflowProjectInfoService extends IService<PurchaseCashflowProjectInfo> {

	/**
	 * 获取现金流项目树形层级结构
	 * @param projectInfo
	 * @return
	 */
	List<PurchaseCashflowProjectInfoVO> queryLevelList(PurchaseCashflowProjectInfo projectInfo);
	/**
	 * 添加
	 *
	 * @param purchaseCashflowProjectInfo
	 */
	void savePurchaseCashflowProjectInfo(PurchaseCashflowProjectInfo purchaseCashflowProjectInfo);
	
	/**
	 * 修改
	 * @param purchaseCashflowProjectInfo
	 */
	void updatePurchaseCashflowProjectInfo(PurchaseCashflowProjectInfo purchaseCashflowProjectInfo);
	
	/**
	 * 单个删除
	 * @param id
	 */
    void delPurchaseCashflowProjectInfo(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
    void delBatchPurchaseCashflowProjectInfo(List<String> idList);

}
