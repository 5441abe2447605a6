/*
 * Service for evaluation info rows that adds subpackage lookups, optionally narrowed by evaluation
 * group, and a termination update to IService CRUD.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;

import java.util.List;

/**
 * @Description: 评标维护
 */
public interface PurchaseTenderProjectEvaInfoService extends IService<PurchaseTenderProjectEvaInfo> {

    List<PurchaseTenderProjectEvaInfo> selectBySubpackageId(String subpackageId);

    void updateTerminatBySubpackageId(String id);

	/**
	 * Overload of selectBySubpackageId whose second argument adds evaGroupId.
	 */
	List<PurchaseTenderProjectEvaInfo> selectBySubpackageId(String subpackageId, String evaGroupId);
}
