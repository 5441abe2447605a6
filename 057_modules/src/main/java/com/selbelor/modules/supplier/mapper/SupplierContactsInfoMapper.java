/*
 * MyBatis mapper for SupplierContactsInfo rows. They are read by main-record id, by quaMainId, by
 * elsAccount alone, or by the elsAccount and toElsAccount pair through two separate statements.
 * Deletes use the same keys, and a paged query accepts a caller-built wrapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SupplierContactsInfoMapper extends ElsBaseMapper<SupplierContactsInfo> {
	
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
	public List<SupplierContactsInfo> selectByMainId(String mainId);

    /**
     * getByAccount and getByAccountUNION take the same pair of named parameters but map to
     * different statements, so changing one does not change the other.
     */
    List<SupplierContactsInfo> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * Only elsAccount is bound here.
	 */
	List<SupplierContactsInfo> getByElsAccount(@Param("elsAccount") String elsAccount);

	List<SupplierContactsInfo> getByAccountUNION(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	boolean deleteByElsAccount(@Param("elsAccount") String elsAccount);

	boolean deleteByElsAccountAndToELsAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * The wrapper is bound as ew for the MyBatis-Plus condition segment in the mapped SQL.
	 */
	IPage<SupplierContactsInfo> selectListPage(Page<SupplierContactsInfo> page, @Param("ew") QueryWrapper<SupplierContactsInfo> queryWrapper);

	/**
	 * Pairs with deleteByQuaMainId below, which uses the same key.
	 */
	List<SupplierContactsInfo> selectByQuaMainId(String quaMainId);
	
	void deleteByQuaMainId(String quaMainId);
}
