package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Org;

import java.util.List;

/**
 * Sale-side organization real-name authentication, mirroring the purchase side.
 * submitCertification takes a business type where the purchase side takes a business source.
 * refreshRealNameStatus and getByOrgId are keyed by supplier organization ID.
 */
public interface SaleEsignV3OrgService extends IService<SaleEsignV3Org> {
	/**
	 * 添加
	 *
	 * @param org 加法大大实体
	 */
	void add(SaleEsignV3Org org);

	/**
	 * 编辑
	 *
	 * @param org 加法大大实体org
	 */
	void edit(SaleEsignV3Org org);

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
	 * @param org          供应商法大大供应商
	 * @param businessType 业务类型
	 * @return 售认证法大大供应商
	 */
	SaleEsignV3Org submitCertification(SaleEsignV3Org org, String businessType);

	/**
	 * 回调
	 *
	 * @param orgAuth 实体机构
	 */
	void handleCallBack(CallBackDto.OrgAuth orgAuth);

	/**
	 * 重新刷新实名认证状态
	 *
	 * @param supplierOrganizeId 供应商租户ID
	 */
	void refreshRealNameStatus(String supplierOrganizeId);

	/**
	 * 通过供应商法大大供应商认证根据 ID
	 *
	 * @param supplierOrgId 供应商租户 ID
	 * @return 供应商法大大供应商认证
	 */
	SaleEsignV3Org getByOrgId(String supplierOrgId);

	/**
	 * 获取授权码
	 *
	 * @param org 供应商集团
	 * @return 授权登入接口
	 */
	String getAuth(SaleEsignV3Org org);
}
