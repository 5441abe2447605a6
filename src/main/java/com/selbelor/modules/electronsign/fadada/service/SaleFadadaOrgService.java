package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;

import java.util.List;

/**
 * @Description: 法大大-企业信息
 */
public interface SaleFadadaOrgService extends IService<SaleFadadaOrg> {
	
	/**
	 * 新增
	 * @param saleFadadaOrg
	 */
	public void add(SaleFadadaOrg saleFadadaOrg);
	
	/**
	 * 修改
	 * @param saleFadadaOrg
	 */
	public void edit(SaleFadadaOrg saleFadadaOrg);
	
	/**
	 * 删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);



	/**
	 * 实名认证-创建/认证
	 * @param saleFadadaOrg
	 */
	public SypmFddResultDTO auth(SaleFadadaOrg saleFadadaOrg);


	/**
	 * 实名认证-更新认证状态
	 * @param saleFadadaOrg
	 */
	public void updateAuthStatus(SaleFadadaOrg saleFadadaOrg);



	/**
	 * 实名认证-查询企业认证信息
	 * @param saleFadadaOrg
	 */
	public void getAuthInfo(SaleFadadaOrg saleFadadaOrg);



}
