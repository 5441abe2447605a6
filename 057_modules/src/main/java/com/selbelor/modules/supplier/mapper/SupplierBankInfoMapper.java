/*
 * MyBatis mapper for SupplierBankInfo rows, looked up or deleted by main-record id, by quaMainId,
 * or by elsAccount with or without toElsAccount. It also has a paged query whose conditions come
 * from a caller-built MyBatis-Plus wrapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SupplierBankInfoMapper extends ElsBaseMapper<SupplierBankInfo> {
	
	/**
	 * 根据主表ID删除子表数据
	 * @param mainId 主表id
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);
	
	/**
	 * 根据主表ID查询子表数据
	 * @param mainId 主表id
	 * @return List
	 */
	public List<SupplierBankInfo> selectByMainId(String mainId);

	/**
	 * 根据els账号和供应商账号查找银行明细
	 * @param elsAccount
	 * @param toElsAccount
	 * @return
	 */
	List<SupplierBankInfo> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * Unlike getByAccount, this takes only elsAccount, so no toElsAccount is bound.
	 */
	List<SupplierBankInfo> getBankByAccount(@Param("elsAccount") String elsAccount);

	boolean deleteByElsAccount(@Param("elsAccount") String elsAccount);

	boolean deleteByElsAccountAndToELsAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * The wrapper must stay bound as ew so the mapped SQL can read its conditions; the page object
	 * carries the offset and size and receives the results.
	 */
	IPage<SupplierBankInfo> selectListPage(Page<SupplierBankInfo> page, @Param("ew") QueryWrapper<SupplierBankInfo> queryWrapper);

	/**
	 * The parameter is named id, but it is the same kind of key that deleteByQuaMainId takes as
	 * quaMainId.
	 */
	List<SupplierBankInfo> selectByQuaMainId(String id);
	
	void deleteByQuaMainId(String quaMainId);
}
