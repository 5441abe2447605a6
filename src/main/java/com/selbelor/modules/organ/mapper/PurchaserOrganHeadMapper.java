/*
 * Maps organization header rows and serves the organization list and detail screens. The paged
 * MCN, attract and Ks attract queries share one shape: an IPage, an ew wrapper over
 * PurchaserOrganHeadQueryDto, a category id list, and the caller's account and company strings.
 * The attract pages also take a platform string. detailTop, detailAttract and getKsItem each
 * return a single object, so their statements may match at most one row, or MyBatis throws
 * TooManyResultsException. Batch insert and delete take header entity lists.
 */
package com.selbelor.modules.organ.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.entity.PurchaserOrganProduct;
import com.selbelor.modules.organ.responsevo.KsPurchaserOrganAttractBodyData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganCategoryData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailAttractData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailTopData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 机构-抬头
 */
public interface PurchaserOrganHeadMapper extends ElsBaseMapper<PurchaserOrganHead> {

	/**
	 * mcn信息
	 */
	IPage<PurchaserOrganMcnBodyData> pageMcnList(IPage<PurchaserOrganMcnBodyData> page, @Param("ew") Wrapper<PurchaserOrganHeadQueryDto> queryWrapper,
												 @Param("categoryList") List<String> categoryList , @Param("elsAccount") String elsAccount, @Param("company") String company);

	/**
	 *  招商信息
	 */
	IPage<PurchaserOrganAttractBodyData> pageAttractList(IPage<PurchaserOrganAttractBodyData> page, @Param("ew") Wrapper<PurchaserOrganHeadQueryDto> queryWrapper
			,@Param("platform") String platform,@Param("categoryList") List<String> categoryList , @Param("elsAccount") String elsAccount, @Param("company") String company);

	/**
	 * 详情顶部信息（mcn）
	 */
	PurchaserOrganDetailTopData detailTop( @Param("id") String id , @Param("elsAccount") String elsAccount);

	/**
	 * 详情顶部信息（招商）
	 */
	PurchaserOrganDetailAttractData detailAttract(@Param("id") String id,@Param("days") String days,@Param("categoryId") String categoryId);

	/**
	 * The statement must iterate the header list under the name organList.
	 */
	void insertBatch(@Param("organList") List<PurchaserOrganHead> organList);

	/**
	 * Receives header entities, not id strings, under the name ids.
	 */
	void deleteBatchByIds(@Param("ids") List<PurchaserOrganHead> organList);

	/**
	 * 快手招商信息
	 */
	IPage<KsPurchaserOrganAttractBodyData> pageKsAttractList(IPage<PurchaserOrganAttractBodyData> page, @Param("ew") Wrapper<PurchaserOrganHeadQueryDto> queryWrapper
			, @Param("platform") String platform, @Param("categoryList") List<String> categoryList , @Param("elsAccount") String elsAccount, @Param("company") String company);

	/**
	 * Takes no arguments, so nothing from the caller's account, company or wrapper reaches this
	 * statement.
	 */
	List<PurchaserOrganCategoryData> getKsCategory();

    List<PurchaserOrganProduct> listKsProducts(String id);

    PurchaserOrganAttractItem getKsItem(String id);
}
