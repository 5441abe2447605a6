package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.vo.SaleV3OrgPsnVo;

import java.util.List;

/**
 * Links between sale-side organizations and their staff, mirroring the purchase-side interface
 * with sale entities. pageVo pages by organization ID; the boolean flag and the search text change
 * the query.
 */
public interface SaleEsignV3OrgPsnService extends IService<SaleEsignV3OrgPsn> {
	/**
	 * 添加
	 *
	 * @param orgPsn 法大大印章机构与人员关系实体
	 */
	void add(SaleEsignV3OrgPsn orgPsn);

	/**
	 * 编辑
	 *
	 * @param orgPsn 法大大印章机构与人员关系实体
	 */
	void edit(SaleEsignV3OrgPsn orgPsn);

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
	 * @param page       分页
	 * @param orgId      机构 ID
	 * @param selectFlag 查询标识
	 * @param searchText 搜索文本
	 * @return 人员信息列表
	 */
	IPage<SaleV3OrgPsnVo> pageVo(Page<SaleV3OrgPsnVo> page, String orgId, boolean selectFlag, String searchText);

	/**
	 * 移除成员
	 *
	 * @param supplierEsignV3OrgPsn 供应商关系服务类
	 */
	void removeStaff(SaleEsignV3OrgPsn supplierEsignV3OrgPsn);

	/**
	 * 同步员工信息
	 *
	 * @param orgId 机构 ID
	 */
	void synchronizeEmployees(String orgId);
}
