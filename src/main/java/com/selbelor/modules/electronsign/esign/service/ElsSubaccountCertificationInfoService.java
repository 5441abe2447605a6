package com.selbelor.modules.electronsign.esign.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;

import java.util.List;

/**
 * @Description: 个人认证流程记录
 */
public interface ElsSubaccountCertificationInfoService extends IService<ElsSubaccountCertificationInfo> {

	/**
	 * 添加个人认证流程记录
	 *
	 * @param elsSubaccountCertificationInfo
	 */
	public void saveElsSubaccountCertificationInfo(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo);

	/**
	 * 修改个人认证流程记录
	 *
	 * @param elsSubaccountCertificationInfo
	 */
	public void updateElsSubaccountCertificationInfo(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo);

	/**
	 * 删除个人认证流程记录
	 *
	 * @param id
	 */
	public void delElsSubaccountCertificationInfo(String id);

	/**
	 * 批量删除个人认证流程记录
	 *
	 * @param idList
	 */
	public void delBatchElsSubaccountCertificationInfo(List<String> idList);

    /**
     * 提交认证
     * @param elsSubaccountCertificationInfo
     * @return Result<?>
     */
    Result<?> submintCertification(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo);

    /**
     * 查询认证信息
     * @param: accountOpenId
     * @return: com.selbelor.common.api.vo.Result<?>
     */
    Result<?> getCertificationInfo(String accountOpenId);

    /**
     *  个人认证回调
     */
    void personCallBack(JSONObject dto);

    /**
     * 修改授权信息
     * @param: elsSubaccountCertificationInfo
     * @return: com.selbelor.common.api.vo.Result<?>
     */
    Result<?> modifyAuthInfo(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo);

    /**
     * 静默校验
     * @param: elsSubaccountCertificationInfo
     * @return: com.selbelor.common.api.vo.Result<?>
     */
    Result<?> silentAuth(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo);
}
