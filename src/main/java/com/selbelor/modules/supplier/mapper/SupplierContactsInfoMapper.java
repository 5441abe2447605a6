package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 联系人信息
 */
public interface SupplierContactsInfoMapper extends ElsBaseMapper<SupplierContactsInfo> {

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
	 * @return List<SupplierContactsInfo>
	 */
	public List<SupplierContactsInfo> selectByMainId(String mainId);

	/**
	 * 根据账号和售方企业编码获取数据
	 *
	 * @param elsAccount   账号
	 * @param toElsAccount 售方企业编码
	 * @return List<SupplierContactsInfo>
	 */
	List<SupplierContactsInfo> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * 根据账号编码获取数据
	 *
	 * @param elsAccount 账号编码
	 * @return List<SupplierContactsInfo>
	 */
	List<SupplierContactsInfo> getByElsAccount(@Param("elsAccount") String elsAccount);

	/**
	 * 根据账号和售方企业编码获取联系人信息（供应商联系人+关系联系人）
	 *
	 * @param elsAccount   账号
	 * @param toElsAccount 售方企业编码
	 * @return List<SupplierContactsInfo>
	 */
	List<SupplierContactsInfo> getByAccountUNION(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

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
     * @return IPage<SupplierContactsInfo>
     */
    IPage<SupplierContactsInfo> selectListPage(Page<SupplierContactsInfo> page, @Param("ew") QueryWrapper<SupplierContactsInfo> queryWrapper);
}
