package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Org;

import java.util.List;

/**
 * Purchase-side organization real-name authentication, built on the MyBatis-Plus service base.
 * submitCertification returns the entity it was given, updated. The organization's status can
 * change through handleCallBack, from callback data, or through refreshRealNameStatus, on demand.
 * getAuth returns a string for authorized login.
 */
public interface PurchaseEsignV3OrgService extends IService<PurchaseEsignV3Org> {
	/**
	 * 添加
	 *
	 * @param purchaseEsignV3Org 加法大大实体
	 */
	void add(PurchaseEsignV3Org purchaseEsignV3Org);

	/**
	 * 编辑
	 *
	 * @param purchaseEsignV3Org 加法大大实体org
	 */
	void edit(PurchaseEsignV3Org purchaseEsignV3Org);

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
	 * 提交认证
	 *
	 * @param purchaseEsignV3Org 采购方关联实体
	 * @param businessSource     业务来源
	 * @return 采购方关联实体
	 */
	PurchaseEsignV3Org submitCertification(PurchaseEsignV3Org purchaseEsignV3Org, String businessSource);

	/**
	 * 回调
	 *
	 * @param orgAuth 实体机构
	 */
	void handleCallBack(CallBackDto.OrgAuth orgAuth);

	/**
	 * 重新刷新实名认证状态
	 *
	 * @param organizeId 机构 ID
	 */
	void refreshRealNameStatus(String organizeId);

	/**
	 * 通过供应商法大大供应商认证根据 ID
	 *
	 * @param supplierOrganizeId 供应商租户 ID
	 * @return 供应商法大大供应商认证
	 */
	PurchaseEsignV3Org getByOrgId(String supplierOrganizeId);

	/**
	 * 获取授权码
	 *
	 * @param purchaseEsignV3Org 采购关联法大大机构
	 * @return 授权登入接口
	 */
	String getAuth(PurchaseEsignV3Org purchaseEsignV3Org);
}
