package com.selbelor.modules.electronsign.esign.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;

import java.util.List;

/**
 * @Description: 企业认证流程记录表
 */
public interface ElsEnterpriseCertificationInfoService extends IService<ElsEnterpriseCertificationInfo> {

	/**
	 * 添加企业认证流程记录
	 *
	 * @param esignEnterpriseCertificationInfo
	 */
	public void saveElsEnterpriseCertificationInfo(ElsEnterpriseCertificationInfo esignEnterpriseCertificationInfo);

	/**
	 * 修改企业认证流程记录
	 *
	 * @param esignEnterpriseCertificationInfo
	 */
	public void updateElsEnterpriseCertificationInfo(ElsEnterpriseCertificationInfo esignEnterpriseCertificationInfo);

	/**
	 * 删除企业认证流程记录
	 *
	 * @param id
	 */
	public void delElsEnterpriseCertificationInfo(String id);

	/**
	 * 批量删除企业认证流程记录
	 *
	 * @param idList
	 */
	public void delBatchElsEnterpriseCertificationInfo(List<String> idList);

    /**
     * 提交认证
     * @param elsEnterpriseCertificationInfo
     * @return Result<?>
     */
    Result<?> submitCertification(ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo);

    /**
     * 查询认证信息
     * @param Id
     * @return Result<?>
     */
    Result<?> getCertificationInfo(String Id);

    /**
     * 企业认证回调
     * @param dto
     * @return void
     */
    void enterpriseCallBack(JSONObject dto);

    /**
     * 修改授权信息
     * @param: elsEnterpriseCertificationInfo
     * @return: com.selbelor.common.api.vo.Result<?>
     */
    Result<?> modifyAuthInfo(ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo);
}
