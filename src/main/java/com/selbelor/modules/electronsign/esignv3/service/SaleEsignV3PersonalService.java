package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Personal;

import java.util.List;

/**
 * Sale-side personal authentication, mirroring the purchase side. refreshRealNameStatus is keyed
 * by person account, where the purchase side uses a tenant ID. getByPsnId also takes a mobile
 * number. There is no platform query method here.
 */
public interface SaleEsignV3PersonalService extends IService<SaleEsignV3Personal> {
	/**
	 * 添加供应商个人信息
	 *
	 * @param supplierEsignV3Personal 供应商法大大个人信息
	 */
	void add(SaleEsignV3Personal supplierEsignV3Personal);

	/**
	 * 编辑
	 *
	 * @param supplierEsignV3Personal 供应商法大大个人信息
	 */
	void edit(SaleEsignV3Personal supplierEsignV3Personal);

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
	 * @param supplierEsignV3Personal 供应商法大大个人信息
	 * @param businessType            业务类型
	 * @return 个人关系表
	 */
	SaleEsignV3Personal submitCertification(SaleEsignV3Personal supplierEsignV3Personal, String businessType);

	/**
	 * 销售法大大认证回调
	 *
	 * @param personalAuth 销售方认证
	 */
	void handleCallBack(CallBackDto.PersonalAuth personalAuth);

	/**
	 * 刷新个人个人认证状态
	 *
	 * @param psnAccount 人员账户
	 */
	void refreshRealNameStatus(String psnAccount);

	/**
	 * 获取供应商法大大个人
	 *
	 * @param psnAccount 人员账户
	 * @return 供应商法大大个人
	 */
	SaleEsignV3Personal getByPsnAccount(String psnAccount);

	/**
	 * 通过人员信息获取员工信息
	 *
	 * @param mobile 手机号
	 * @param psnId  人员 ID
	 * @return 供应商法大大个人
	 */
	SaleEsignV3Personal getByPsnId(String mobile,String psnId);

	/**
	 * 获取授权链接
	 *
	 * @param authEntity 供应商法大大个人信息
	 * @return 授权登入接口
	 */
	String getAuth(SaleEsignV3Personal authEntity);
}
