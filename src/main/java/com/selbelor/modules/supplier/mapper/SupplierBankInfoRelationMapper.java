package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 银行开户信息
 */
public interface SupplierBankInfoRelationMapper extends ElsBaseMapper<SupplierBankInfoRelation> {
	/**
	 * 根据账号和售方企业编码获取数据
	 *
	 * @param elsAccount   账号
	 * @param toElsAccount 售方企业编码
	 * @return List<SupplierBankInfoRelation>
	 */
	List<SupplierBankInfoRelation> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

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
