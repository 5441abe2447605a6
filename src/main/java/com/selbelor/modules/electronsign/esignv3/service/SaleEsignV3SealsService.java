package com.selbelor.modules.electronsign.esignv3.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.dto.SealsAuthRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsOrgAuthRq;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Seals;

import java.util.List;

/**
 * Sale-side seals, mirroring the purchase-side seal service. It adds getBySealId for a direct
 * lookup by seal ID. getSignSeal filters by sale organization ID instead of supplier organization
 * ID.
 */
public interface SaleEsignV3SealsService extends IService<SaleEsignV3Seals> {

	/**
	 * 添加
	 *
	 * @param saleEsignV3Seals 销售方法大大印章实体
	 */
	void add(SaleEsignV3Seals saleEsignV3Seals);

	/**
	 * 编辑
	 *
	 * @param saleEsignV3Seals 销售方法大大印章实体
	 */
	void edit(SaleEsignV3Seals saleEsignV3Seals);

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
	 * 上传到法大大
	 *
	 * @param sealId 印章 ID
	 */
	void uploadToEsign(String sealId);

	/**
	 * 获取签署印章
	 *
	 * @param sealsPage       印章分页
	 * @param saleOrgId       供应商机构ID
	 * @param businessCurrent 业务当前
	 * @param isDefault       是默认印章
	 * @param transactors     经办人
	 * @return 印章列表
	 */
	IPage<SaleEsignV3Seals> getSignSeal(Page<SaleEsignV3Seals> sealsPage, String saleOrgId, String businessCurrent, String isDefault,String transactors);

	/**
	 * politicsId组织认证
	 *
	 * @param sealsOrgAuthRq orginrq
	 * @return 组织认证
	 */
	SaleEsignV3Seals orgAuth(SealsOrgAuthRq sealsOrgAuthRq);

	/**
	 * 根据印章 ID 获取
	 *
	 * @param sealId 印章 ID
	 * @return 印章
	 */
	SaleEsignV3Seals getBySealId(String sealId);

}
