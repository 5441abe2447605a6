package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.vo.PurchaseV3OrgPsnVo;

import java.util.List;

/**
 * Links between purchase-side organizations and their staff, built on the MyBatis-Plus service
 * base. pageVo pages staff by platform organization ID; the boolean flag and the search text
 * change the query. Staff can be removed one at a time or synchronized for a whole organization.
 */
public interface PurchaseEsignV3OrgPsnService extends IService<PurchaseEsignV3OrgPsn> {
	/**
	 * 添加
	 *
	 * @param purchaseEsignV3OrgPsn 法大大印章机构与人员关系实体
	 */
	void add(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn);

	/**
	 * 编辑
	 *
	 * @param purchaseEsignV3OrgPsn 法大大印章机构与人员关系实体
	 */
	void edit(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn);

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
	 * 根据机构 ID 获取以及人员信息列表
	 *
	 * @param page         分页
	 * @param esignV3OrgId 平台机构 ID
	 * @param selectFlag   查询标识
	 * @param searchText   搜索文本
	 * @return 人员信息列表
	 */
	IPage<PurchaseV3OrgPsnVo> pageVo(Page<PurchaseV3OrgPsnVo> page, String esignV3OrgId, boolean selectFlag, String searchText);

	/**
	 * 移除成员
	 *
	 * @param supplierEsignV3OrgPsn 供应商关系服务类
	 */
	void removeStaff(PurchaseEsignV3OrgPsn supplierEsignV3OrgPsn);

	/**
	 * 同步员工信息
	 *
	 * @param orgId 机构 ID
	 */
	void synchronizeEmployees(String orgId);
}
