/*
 * Service for expert evaluation tasks. It declares lookups by subpackage, by main id, by
 * evaluation info id, or by group with a subpackage and login user. It also declares a delete by
 * subpackage and a termination update by subpackage.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;

import java.util.List;

/**
 * @Description: 评标任务
 */
public interface PurchaseTenderProjectEvaExpertTaskService extends IService<PurchaseTenderProjectEvaExpertTask> {


    List<PurchaseTenderProjectEvaExpertTask> selectBySubpackageId(String subpackageId);

    void deleteBySubpackageId(String subpackageId);

	List<PurchaseTenderProjectEvaExpertTask> selectByMainId(String subpackageId);

	/**
	 * The login user arrives as a plain string argument from the caller.
	 */
	List<PurchaseTenderProjectEvaExpertTask> selectByEvaGroupIdAndStatus(String evaGroupId, String subpackageId, String loginUser);

    List<PurchaseTenderProjectEvaExpertTask> selectByEvaInfoId(String subpackageId);

	void updateTerminatBySubpackageId(String subpackageId);
}
