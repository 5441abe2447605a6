/*
 * MyBatis mapper for SupplierAddressInfo rows. It reads and deletes them by three keys: a
 * main-record id, a quaMainId, and elsAccount, alone or paired with toElsAccount. A paged query
 * takes a wrapper that the caller builds.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SupplierAddressInfoMapper extends ElsBaseMapper<SupplierAddressInfo> {
	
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
	public List<SupplierAddressInfo> selectByMainId(String mainId);

    /**
     * Both accounts are named parameters; the deletes below accept elsAccount alone or the same
     * pair.
     */
    List<SupplierAddressInfo> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	boolean deleteByElsAccount(@Param("elsAccount") String elsAccount);

	boolean deleteByElsAccountAndToELsAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * The wrapper is bound as ew, the name MyBatis-Plus XML uses for caller conditions; the Page
	 * argument drives pagination and comes back filled.
	 */
	IPage<SupplierAddressInfo> selectListPage(Page<SupplierAddressInfo> page, @Param("ew") QueryWrapper<SupplierAddressInfo> queryWrapper);
	
	void deleteByQuaMainId(String quaMainId);

    List<SupplierAddressInfo> selectByQuaMainId(String quaMainId);
}
