/*
 * MyBatis mapper for supplier master data. It combines single-record lookups by account pair or by
 * name, lookups driven by lists of accounts, and paged queries. Several methods return plain
 * account or name strings instead of entities, and one returns SupplierMasterDataDTO rows, so
 * callers get different shapes from these statements. The paged methods take a MyBatis-Plus page
 * and a wrapper bound as ew, while selectMasterDataCount receives its wrapper without a name.
 * getByAccount returns one entity, so MyBatis throws if its statement matches more than one row.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.vo.SupplierMasterDataResVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商主数据
 */
public interface SupplierMasterDataMapper extends ElsBaseMapper<SupplierMasterData> {


	/**
	 * 根绝elsAccount和toElsAccount返回供应商信息
	 *
	 * @param elsAccount
	 * @param toElsAccount
	 * @return
	 */
	SupplierMasterData getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * 根据供应商名称返回供应商
	 *
	 * @param supplierName
	 * @return
	 */
	SupplierMasterData getBySupplierName(@Param("supplierName") String supplierName);

	/**
	 * 根据toElsAccount分页查询供应商列表
	 *
	 * @param toElsAccount
	 * @return
	 */
	IPage<SupplierMasterData> getSupplierDataByToElsAccount(Page<SupplierMasterData> page, @Param("toElsAccount") String toElsAccount);

	/**
	 * 根据elsAccount和toELsACcount找到供应商列表
	 *
	 * @param elsToElsAccountList
	 * @return
	 */
	List<SupplierMasterData> listByElsAndToElsAccount(@Param("elsToElsAccountList") List<String> elsToElsAccountList);


	/**
	 * 根据采购商账号查询供应商账号列表
	 *
	 * @param toElsAccount
	 * @return List<String>
	 */
	List<String> selectWithoutElsAccountToGetELsAccount(@Param("toElsAccount") String toElsAccount);

	/**
	 * 供应商可接入采购商
	 * @param elsAccount
	 * @return List<String>
	 */
	List<String> selectWithoutElsAccountToListSupplierMasterData(@Param("elsAccount") String elsAccount);

	/**
	 * 根据elsaccount列表获取关系列表
	 *
	 * @param elsAccountList
	 * @return
	 */
	List<SupplierMasterDataDTO> selectWithoutElsAccountToMapSupplierMasterData(@Param("elsAccountList")  List<String> elsAccountList);

	/**
	 * 根据elsaccount列表获取供应商列表
	 *
	 * @param toElsAccountList
	 * @return
	 */
	List<SupplierMasterData> selectWithoutElsAccountToLoadAllPurchaseBySale(@Param("toElsAccountList") List<String> toElsAccountList);

	/**
	 * 根据供应商账号查询供应商名称列表
	 *
	 * @param elsAccount
	 * @return List<String>
	 */
	List<String> geSupplierNameListByElsAccount(@Param("elsAccount") String elsAccount);

	boolean delById(String id);

	/**
	 * Raw IPage and Wrapper types mean the compiler does not check the element type; the
	 * statement's result mapping decides that rows become SupplierMasterDataResVO.
	 */
	IPage<SupplierMasterDataResVO> pagePerformanceSupplier(IPage page, @Param("ew") Wrapper queryWrapper);

	/**
	 *  查询供应商主数据列表
	 * @param page
	 * @param queryWrapper
	 * @return
	 */
    IPage<SupplierMasterDataVO> selectMasterDataList(IPage<SupplierMasterDataVO> page, @Param("ew") QueryWrapper<SupplierMasterDataVO> queryWrapper);

	/**
	 * 查询供应商主数据数量（全表）
	 *
	 * @param queryWrapperForTable
	 * @return
	 */
    Long selectMasterDataCount(QueryWrapper<SupplierMasterDataVO> queryWrapperForTable);
}
