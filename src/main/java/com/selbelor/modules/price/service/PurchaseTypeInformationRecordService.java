package com.selbelor.modules.price.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.price.entity.PurchaseTypeInformationRecord;

import java.util.List;

/**
 * @Description: 品类信息
 */
public interface PurchaseTypeInformationRecordService extends IService<PurchaseTypeInformationRecord> {

	/**
	 * 添加方法
	 * @param purchaseTypeInformationRecord 需要添加的实体类
	 */
	void add(PurchaseTypeInformationRecord purchaseTypeInformationRecord);

	/**
	 * 编辑方法
	 * @param purchaseTypeInformationRecord 编辑的实体类
	 */
	void edit(PurchaseTypeInformationRecord purchaseTypeInformationRecord);

	/**
	 * 根据主键删除
	 * @param id 需要删除的主键
	 */
	void delete(String id);

	/**
	 * 批量删除
	 * @param idList 需要删除的id集合
	 */
	void deleteBatch(List<String> idList);

    /**
     * 定时任务变更状态
     */
    void changePriceStatusForJob();
}
