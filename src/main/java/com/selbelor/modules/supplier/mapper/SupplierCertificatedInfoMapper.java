package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 认证信息
 */
public interface SupplierCertificatedInfoMapper extends ElsBaseMapper<SupplierCertificatedInfo> {

	/**
	 * 根据主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 根据主表ID查询子表数据
	 *
	 * @param mainId 主表ID
	 * @return List<SupplierCertificatedInfo>
	 */
	public List<SupplierCertificatedInfo> selectByMainId(String mainId);

	/**
	 * 根据账号和售方企业编码获取数据
	 *
	 * @param elsAccount   账号
	 * @param toElsAccount 售方企业编码
	 * @return List<SupplierCertificatedInfo>
	 */
	List<SupplierCertificatedInfo> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * 根据账号删除数据
	 *
	 * @param elsAccount 账号
	 * @return boolean
	 */
	public boolean deleteByElsAccount(@Param("elsAccount") String elsAccount);

	/**
	 * 根据账号和售方企业编码删除关联关系
	 *
	 * @param elsAccount   账号
	 * @param toElsAccount 售方企业编码
	 * @return boolean
	 */
	public boolean deleteByElsAccountAndToELsAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

}
