/*
 * MyBatis mapper for SupplierMasterCustom5, with a select and a delete keyed by main id and a
 * delete keyed by elsAccount and toElsAccount.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 自定义信息5
 */
public interface SupplierMasterCustom5Mapper extends ElsBaseMapper<SupplierMasterCustom5> {

	public boolean deleteByMainId(String mainId);

	/**
	 * An unmatched mainId returns an empty list, not null.
	 */
	public List<SupplierMasterCustom5> selectByMainId(String mainId);

	/**
	 * 根据账号和售方企业编码删除关联关系
	 *
	 * @param elsAccount   账号
	 * @param toElsAccount 售方企业编码
	 * @return boolean
	 */
	public boolean deleteByElsAccountAndToELsAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

}
