package com.selbelor.modules.electronsign.esignv3.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.dto.SealsAuthRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsOrgAuthRq;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Seals;

import java.util.List;

/**
 * Purchase-side seals, built on the MyBatis-Plus service base. A seal is stored locally and then
 * pushed to the platform by ID through uploadToEsign. Authorization and callbacks are handled
 * here. getSignSeal pages the usable seals, filtered by supplier organization, current business,
 * default flag and transactor. orgAuth returns the seal entity.
 */
public interface PurchaseEsignV3SealsService extends IService<PurchaseEsignV3Seals> {

	/**
	 * 添加
	 *
	 * @param purchaseEsignV3Seals 采购方法大大印章实体
	 */
	void add(PurchaseEsignV3Seals purchaseEsignV3Seals);

	/**
	 * 编辑
	 *
	 * @param purchaseEsignV3Seals 采购方法大大印章实体
	 */
	void edit(PurchaseEsignV3Seals purchaseEsignV3Seals);

	/**
	 * 通过主键删除
	 *
	 * @param id 主键
	 */
	void delete(String id);

	/**
	 * 通过主键批量删除
	 *
	 * @param idList 主键列表
	 */
	void deleteBatch(List<String> idList);

	/**
	 * 上传到法大大
	 *
	 * @param sealId 印章 ID
	 */
	void uploadToEsign(String sealId);

	/**
	 * 授权印章
	 *
	 * @param authRq 授权RQ
	 */
	void auth(SealsAuthRq authRq);


	/**
	 * 处理回调
	 *
	 * @param body 主体
	 */
	void processCallback(JSONObject body);


	/**
	 * 获取签署印章
	 *
	 * @param sealsPage       印章分页
	 * @param supplierOrgId   供应商机构ID
	 * @param businessCurrent 业务当前
	 * @param isDefault       是默认印章
	 * @param transactors 经办人
	 * @return 印章列表
	 */
	IPage<PurchaseEsignV3Seals> getSignSeal(Page<PurchaseEsignV3Seals> sealsPage, String supplierOrgId, String businessCurrent, String isDefault,String transactors);


	/**
	 * politicsId组织认证
	 *
	 * @param authOrgRq orginrq
	 * @return 组织认证
	 */
	PurchaseEsignV3Seals orgAuth(SealsOrgAuthRq authOrgRq);
}
