package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.dto.AuthRp;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;

import java.util.List;

/**
 * Purchase-side personal authentication, built on the MyBatis-Plus service base. A person can be
 * found three ways: by account ID, by person ID as a local entity, or by person ID as a platform
 * query result from getEsignDataByPsnId. refreshRealNameStatus takes a tenant ID, not a person
 * key. Status changes arrive through handleCallBack.
 */
public interface PurchaseEsignV3PersonalService extends IService<PurchaseEsignV3Personal> {
	/**
	 * 添加
	 *
	 * @param purchaseEsignV3Personal 采购方个人信息表对象
	 */
	void add(PurchaseEsignV3Personal purchaseEsignV3Personal);

	/**
	 * 编辑
	 *
	 * @param purchaseEsignV3Personal 采购方个人信息表对象
	 */
	void edit(PurchaseEsignV3Personal purchaseEsignV3Personal);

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
	 * @param purchaseEsignV3OrgPsn 个人V3法大大认证关系表
	 * @param source                来源
	 * @return 个人V3法大大认证关系类
	 */
	PurchaseEsignV3Personal submitCertification(PurchaseEsignV3Personal purchaseEsignV3OrgPsn, String source);

	/**
	 * 法大大认证回调
	 *
	 * @param personalAuth 个人认证
	 */
	void handleCallBack(CallBackDto.PersonalAuth personalAuth);

	/**
	 * 刷新个人个人认证状态
	 *
	 * @param tenantId 租户 ID
	 */
	void refreshRealNameStatus(String tenantId);

	/**
	 * 根据人员 ID 获取认证信息
	 *
	 * @param psnId 人员 ID
	 * @return 个人认证关系
	 */
	AuthRp.QueryRp getEsignDataByPsnId(String psnId);

	/**
	 * 个人账户 ID 获取
	 *
	 * @param psnAccountId 个人账户 ID
	 * @return 法大大认证
	 */
	PurchaseEsignV3Personal getByPsnAccount(String psnAccountId);


	/**
	 * 通过人员信息获取员工信息
	 *
	 * @param psnId 人员信息Id
	 * @return 员工关联法大大关系
	 */
	PurchaseEsignV3Personal getByPsnId(String psnId);

	/**
	 * 获取授权链接
	 *
	 * @param psnAccount 采购方个人信息
	 * @return 授权登入接口
	 */
	String getAuth(PurchaseEsignV3Personal psnAccount);
}
