package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 银行开户信息
 */
public interface SupplierBankInfoMapper extends ElsBaseMapper<SupplierBankInfo> {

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
	 * @return List<SupplierBankInfo>
	 */
	public List<SupplierBankInfo> selectByMainId(String mainId);

	/**
	 * 根据账号和售方企业编码获取数据
	 *
	 * @param elsAccount   账号
	 * @param toElsAccount 售方企业编码
	 * @return List<SupplierBankInfo>
	 */
	List<SupplierBankInfo> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * 根据账号获取所有数据
	 *
	 * @param elsAccount 账号
	 * @return List<SupplierBankInfo>
	 */
	List<SupplierBankInfo> getBankByAccount(@Param("elsAccount") String elsAccount);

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

    /**
     * 按条件分页查询
     *
     * @param page         分页
     * @param queryWrapper 查询条件
     * @return IPage<SupplierBankInfo>
     */
    IPage<SupplierBankInfo> selectListPage(Page<SupplierBankInfo> page, @Param("ew") QueryWrapper<SupplierBankInfo> queryWrapper);
}
