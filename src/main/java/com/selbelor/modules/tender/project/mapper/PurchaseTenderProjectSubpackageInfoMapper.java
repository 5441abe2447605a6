/*
 * MyBatis-Plus mapper for project subpackage rows. The base mapper is extended with head-id delete
 * and select, a paged subpackage-status query, tab counts per subpackage, and home-page tab
 * counts. @CacheNamespace turns on a second-level cache for this namespace, backed by
 * MybatisRedisCache. The paged query takes a Page plus a view object and a wrapper bound as "ew".
 * The count queries return CountVO lists for an account. The home-page query also filters by
 * agency account and purchase principal.
 */
package com.selbelor.modules.tender.project.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadView;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 立项分包信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseTenderProjectSubpackageInfoMapper extends ElsBaseMapper<PurchaseTenderProjectSubpackageInfo> {

	/**
	 * Removes the subpackages under the given head id; the result is a boolean, not a row count.
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * Results may be served from the namespace cache declared above.
	 */
	public List<PurchaseTenderProjectSubpackageInfo> selectByMainId(String mainId);

	/**
	 * 分页查询分包状态
	 * @param page
	 * @param purchaseTenderProjectHeadView
	 * @param queryWrapper
	 * @return
	 */
	IPage<PurchaseTenderProjectHeadView> querySubpackageStatusPage(@Param("page") Page<PurchaseTenderProjectHeadView> page,
                                                                   @Param("purchaseTenderProjectHeadView") PurchaseTenderProjectHeadView purchaseTenderProjectHeadView,
                                                                   @Param("ew") QueryWrapper<PurchaseTenderProjectHeadView> queryWrapper);

	/**
	 * 按分包统计页签数量
	 * @param elsAccount
	 * @param queryWrapper
	 * @return
	 */
	List<CountVO> queryTabsCountByPackage(@Param("elsAccount") String elsAccount, @Param("ew") QueryWrapper<PurchaseTenderProjectHeadView> queryWrapper);

	/**
	 * 首页统计页签数量
	 * @param elsAccount
	 * @param agencyElsAccount
	 * @param purchasePrincipal
	 * @return
	 */
	List<CountVO> queryTabsCountByHomePage(@Param("elsAccount") String elsAccount, @Param("agencyElsAccount") String agencyElsAccount, @Param("purchasePrincipal") String purchasePrincipal);
}
