package com.selbelor.modules.supplier.mapper;

import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.vo.SupplierMasterDataResVO;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商主数据
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierMasterDataMapper extends ElsBaseMapper<SupplierMasterData> {

	/**
	 * 根据账号编码和售方企业编码获取数据
	 *
	 * @param elsAccount   账号编码
	 * @param toElsAccount 售方企业编码
	 * @return SupplierMasterData
	 */
	SupplierMasterData getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * 根据供应商名称获取数据
	 *
	 * @param supplierName 供应商名称
	 * @return SupplierMasterData
	 */
	SupplierMasterData getBySupplierName(@Param("supplierName") String supplierName);

	/**
	 * 采购方根据自己账号查询对应的供应商
	 *
	 * @param page         分页
	 * @param toElsAccount 采购方账号
	 * @return IPage<SupplierMasterData>
	 */
	IPage<SupplierMasterData> getSupplierDataByToElsAccount(Page<SupplierMasterData> page, @Param("toElsAccount") String toElsAccount);

	/**
	 * 根据供应商账号和客户编码查询主数据id
	 *
	 * @param elsToElsAccountList 供应商账号/客户编码对象List
	 * @return List<SupplierMasterData>
	 */
	List<SupplierMasterData> listByElsAndToElsAccount(@Param("elsToElsAccountList") List<String> elsToElsAccountList);

	/**
	 * 查询供应商ELS账号
	 *
	 * @param toElsAccount 采购方账号
	 * @return List<String>
	 */
	List<String> selectWithoutElsAccountToGetELsAccount(@Param("toElsAccount") String toElsAccount);

	/**
	 * 查询供应商主数据ID。判断els账号是否与to_els_account相同
	 *
	 * @param elsAccount 账号
	 * @return List<String>
	 */
	List<String> selectWithoutElsAccountToListSupplierMasterData(@Param("elsAccount") String elsAccount);

	/**
	 * 依据TO_ELS_ACCOUNT进行过滤(排除与过滤帐号相同的数据)
	 *
	 * @param elsAccountList 账号列表
	 * @return List<SupplierMasterDataDTO>
	 */
	List<SupplierMasterDataDTO> selectWithoutElsAccountToMapSupplierMasterData(@Param("elsAccountList") List<String> elsAccountList);

	/**
	 * 依据ELS_ACCOUNT进行过滤(排除与过滤帐号相同的数据)
	 *
	 * @param toElsAccountList 采购方账号列表
	 * @return List<SupplierMasterData>
	 */
	List<SupplierMasterData> selectWithoutElsAccountToLoadAllPurchaseBySale(@Param("toElsAccountList") List<String> toElsAccountList);

	/**
	 * 逻辑删除
	 *
	 * @param id id
	 * @return boolean
	 */
	public boolean delById(String id);

	/**
	 * Returns supplier names for one account as a plain string list. The mapped statement is
	 * looked up by this exact method name, so renaming it here means renaming the statement id as
	 * well. The list can hold several names, or none at all when nothing matches. Because the
	 * mapper sits in a Redis-backed cache namespace, repeated calls with the same account may be
	 * answered from the cache rather than the database, until a write in this namespace evicts the
	 * entries.
	 */
	List<String> geSupplierNameListByElsAccount(@Param("elsAccount") String elsAccount);

	/**
	 * 履约评分专用
	 *
	 * @param page         分页
	 * @param queryWrapper 查询条件
	 * @return IPage<SupplierMasterDataResVO>
	 */
	IPage<SupplierMasterDataResVO> pagePerformanceSupplier(IPage page, @Param("ew") Wrapper queryWrapper);

	/**
	 *  查询供应商主数据列表
	 */
	IPage<SupplierMasterDataVO> selectMasterDataList(IPage<SupplierMasterDataVO> page, @Param("ew") QueryWrapper<SupplierMasterDataVO> queryWrapper);

	/**
	 * 查询供应商主数据数量（全表）
	 */
	Long selectMasterDataCount(@Param("ew") QueryWrapper<SupplierMasterDataVO> queryWrapperForTable);

	/**
	 * 按供应商编码查询各采购方下的供应商主数据
	 */
	List<SupplierMasterDataDTO> getSupplierMasterDataByCode(@Param("supplierCode") String supplierCode);

	/**
	 * 集中化公司: the company codes (as orgCode) that the central purchase organisation of this supplier
	 * classification buys for, for the purchaser elsAccount
	 */
	List<com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO> getCentralizedCompany(@Param("elsAccount") String elsAccount, @Param("supplierClassify") String supplierClassify);

	/**
	 * 工商信息导入: writes the imported business fields of each enterprise record by its id
	 */
	void updateEnterpriseInfoBatchById(@Param("list") List<com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO> list);

	/**
	 * 工商信息导入: writes the imported business fields of each purchaser-side enterprise copy by its id
	 */
	void updateEnterpriseInfoRelationBatchById(@Param("list") List<com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO> list);

	/**
	 * The purchaser elsAccount's enterprise copies of these supplier accounts
	 */
	List<com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO> listEnterpriseInfoByToElsAccountList(@Param("elsAccount") String elsAccount, @Param("toElsAccountList") List<String> toElsAccountList);

	/**
	 * 企业层级供应商列表: the columns the wrapper selects (all when it selects none) as export rows
	 */
	List<com.selbelor.modules.supplier.vo.SupplierMasterDataNewVO> enterpriseList(@Param("ew") Wrapper<SupplierMasterData> wrapper);

	/**
	 * 引入公司及其引入的供应商数量 (suppliers of the current tenant that name an introducing company)
	 */
	List<com.selbelor.modules.supplier.vo.SupplierMasterIntroduceCompanyVO> introduceCompanyCountList(@Param("ew") Wrapper<com.selbelor.modules.supplier.vo.SupplierMasterIntroduceCompanyVO> wrapper);
}
