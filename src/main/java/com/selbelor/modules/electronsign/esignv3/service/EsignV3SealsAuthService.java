package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.EsignV3SealsAuth;
import com.selbelor.modules.electronsign.esignv3.vo.SealsAuthVo;

import java.util.List;

/**
 * Seal authorization records, built on the MyBatis-Plus service base. saveAuth takes an
 * authorization VO, even though its parameter is named orgId, and returns a string.
 * processSealsAuth applies one person's authorization from callback data to the given
 * organization, seal code and main record.
 */
public interface EsignV3SealsAuthService extends IService<EsignV3SealsAuth> {
	/**
	 * 添加
	 *
	 * @param esignV3SealsAuth 印章授权信息表对象
	 */
	void add(EsignV3SealsAuth esignV3SealsAuth);

	/**
	 * 编辑
	 *
	 * @param esignV3SealsAuth 印章授权信息表对象
	 */
	void edit(EsignV3SealsAuth esignV3SealsAuth);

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
	 * 保存印章授权
	 *
	 * @param orgId 印章授权信息
	 * @return String
	 */
	String saveAuth(SealsAuthVo orgId);

	/**
	 * 处理印章授权
	 * @param orgId  机构 ID
	 * @param sealCode  印章编码
	 * @param personAuth  授权人信息
	 * @param headId  主表 ID
	 */
    void processSealsAuth(String orgId, String sealCode, CallBackDto.SealAuth personAuth, String headId);
}
