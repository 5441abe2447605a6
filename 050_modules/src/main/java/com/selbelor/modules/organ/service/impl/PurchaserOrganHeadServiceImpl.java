/*
 * Serves MCN and attract list pages and an organ's detail views by combining a head mapper with
 * several child item mappers. List methods build a MyBatis-Plus QueryWrapper from the query DTO
 * and split a dash-joined category string into a list. They pass both, with the current tenant
 * from TenantContext, into custom mapper queries. Detail methods load one head-level result by id
 * and then attach child lists from other mappers. Hot-sale goods and shop pages use generic
 * wrappers generated from the entity and the request parameters.
 */
package com.selbelor.modules.organ.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushShopItem;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractHotPushGoodsItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractHotPushShopItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganContractTalentItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganFansReleaseItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganGradeReleaseItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganHeadMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganIndustryReleaseItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganPushCategoryItemMapper;
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailAttractData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailTopData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;
import com.selbelor.modules.organ.service.PurchaserOrganHeadService;
import com.selbelor.modules.organ.utils.QueryAttractParam;
import com.selbelor.modules.organ.utils.QueryMcnParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganHeadServiceImpl extends BaseServiceImpl<PurchaserOrganHeadMapper, PurchaserOrganHead> implements PurchaserOrganHeadService {

	/**
	 * Runs the custom list, detailTop and detailAttract queries; each of the other mappers serves
	 * one method below.
	 */
	@Autowired
	private PurchaserOrganHeadMapper purchaserOrganHeadMapper;

	@Autowired
	private PurchaserOrganItemMapper purchaserOrganItemMapper;
	@Autowired
	private PurchaserOrganPushCategoryItemMapper purchaserOrganPushCategoryItemMapper;
	@Autowired
	private PurchaserOrganIndustryReleaseItemMapper purchaserOrganIndustryReleaseItemMapper;
	@Autowired
	private PurchaserOrganGradeReleaseItemMapper purchaserOrganGradeReleaseItemMapper;
	@Autowired
	private PurchaserOrganFansReleaseItemMapper purchaserOrganFansReleaseItemMapper;
	@Autowired
    private PurchaserOrganAttractItemMapper purchaserOrganAttractItemMapper;
	@Autowired
	private PurchaserOrganAttractHotPushGoodsItemMapper purchaserOrganAttractHotPushGoodsItemMapper;
	@Autowired
	private PurchaserOrganAttractHotPushShopItemMapper purchaserOrganAttractHotPushShopItemMapper;
	@Autowired
	private PurchaserOrganContractTalentItemMapper purchaserOrganContractTalentItemMapper;
	@Override
	public IPage<PurchaserOrganMcnBodyData> pageMcnList(Page<PurchaserOrganMcnBodyData> pageList, HttpServletRequest req, PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto) {

		// QueryMcnParam turns the DTO fields into wrapper conditions; unlike pageAttractList, no
		// ordering is added here.
		QueryWrapper<PurchaserOrganHeadQueryDto> queryMcnWrapper = QueryMcnParam.getQueryParam(purchaserOrganHeadQueryDto);
		String category = purchaserOrganHeadQueryDto.getCategory();
		List<String> categoryList = new ArrayList<>();
		// A null, empty or blank category leaves categoryList empty, so the mapper receives an
		// empty list rather than null.
		if (StringUtils.isNotBlank(purchaserOrganHeadQueryDto.getCategory()) && StringUtils.isNotBlank(category)) {
			if (category.contains("-")) {
				// "food-toys" becomes ["food","toys"]. String.split drops a trailing empty piece,
				// so "food-" yields ["food"], while "-food" yields ["","food"]. Arrays.asList
				// gives a fixed-size list.
				categoryList = Arrays.asList(category.split("-"));
			} else {
				// A category without a dash is sent as a one-element list, for example "food"
				// becomes ["food"].
				categoryList.add(category);
			}
		}

		// The tenant comes from TenantContext and is passed as its own argument rather than as a
		// wrapper condition.
		IPage<PurchaserOrganMcnBodyData> purchaserOrganMcnBodyDataIPage = purchaserOrganHeadMapper.pageMcnList(pageList, queryMcnWrapper, categoryList, TenantContext.getTenant());
		return purchaserOrganMcnBodyDataIPage;
	}

	@Override
	public IPage<PurchaserOrganAttractBodyData> pageAttractList(Page<PurchaserOrganAttractBodyData> pageList, HttpServletRequest req, PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto) {

		// QueryAttractParam supplies the attract-specific conditions; the category handling below
		// matches pageMcnList.
		QueryWrapper<PurchaserOrganHeadQueryDto> queryAttractParam = QueryAttractParam.getQueryParam(purchaserOrganHeadQueryDto);
		String category = purchaserOrganHeadQueryDto.getCategory();
		List<String> categoryList = new ArrayList<>();
		if (StringUtils.isNotBlank(purchaserOrganHeadQueryDto.getCategory()) && StringUtils.isNotBlank(category)) {
			if (category.contains("-")) {
				categoryList = Arrays.asList(category.split("-"));
			} else {
				categoryList.add(category);
			}
		}
		// Sorts by id descending, so higher ids appear first on each page.
		queryAttractParam.orderByDesc("id");
		// The DTO platform is passed separately, alongside the category list and the tenant, not
		// through the wrapper.
		IPage<PurchaserOrganAttractBodyData> purchaserOrganAttractBodyDataIPage = purchaserOrganHeadMapper.pageAttractList(pageList, queryAttractParam,  purchaserOrganHeadQueryDto.getPlatform(), categoryList, TenantContext.getTenant());
		return purchaserOrganAttractBodyDataIPage;
	}

	/**
	 * Fetches contract talent rows for one head id; a null or empty id throws ELSBootException
	 * instead of returning an empty list.
	 */
	@Override
	public List<PurchaserOrganContractTalentItem> queryConContractTalentData(String id) {
		List<PurchaserOrganContractTalentItem> list = new ArrayList<>();
		if (StringUtils.isNotEmpty(id)) {
			// Passes the fixed arguments 0 and 50 to getTopData along with the id.
			list = purchaserOrganContractTalentItemMapper.getTopData(id,0,50);
		} else {
			throw new ELSBootException("该记录不存在");
		}
		return list;
	}

	@Override
	public PurchaserOrganDetailTopData detailTop(String id) {
		// If the mapper finds nothing, null is returned and the category query is skipped.
		PurchaserOrganDetailTopData purchaserOrganDetailTopData = purchaserOrganHeadMapper.detailTop(id);
		if (purchaserOrganDetailTopData != null) {
			// Main-push categories are loaded with the same id and stored on the top data object.
			List<PurchaserOrganDetailTopData.OrganMainPushData> categoryData = purchaserOrganPushCategoryItemMapper.getMainPushCategory(id);
			purchaserOrganDetailTopData.setOrganMainPushData(categoryData);
		}

		return purchaserOrganDetailTopData;
	}

	@Override
	public PurchaserOrganDetailAttractData detailAttract(String id, String days, String categoryId) {
		// days and categoryId narrow the head-level query. The operate-category list below is
		// filtered by id and days only, so categoryId does not affect it.
		PurchaserOrganDetailAttractData purchaserOrganDetailAttractData = purchaserOrganHeadMapper.detailAttract(id,days, categoryId);
		if (purchaserOrganDetailAttractData != null) {
			List<PurchaserOrganDetailAttractData.OrganOperateCategoryData> organOperateCategoryData = purchaserOrganAttractItemMapper.getOperateCategory(id,days);
			purchaserOrganDetailAttractData.setOrganOperateCategoryData(organOperateCategoryData);
		}
		return purchaserOrganDetailAttractData;
	}

	@Override
	public PurchaserOrganDetailMcnData detailMcn(String id) {
		// Builds the MCN detail from four lookups keyed by the same head id: the item body first,
		// then the industry, grade and fans lists, which are set onto it.
		PurchaserOrganDetailMcnData bodyData = purchaserOrganItemMapper.queryByHeadId(id);
		List<PurchaserOrganDetailMcnData.PurchaserOrganIndustryReleaseBody> industryBody = purchaserOrganIndustryReleaseItemMapper.queryByHeadId(id);
		List<PurchaserOrganDetailMcnData.PurchaserOrganGradeReleaseBody> gradeBody = purchaserOrganGradeReleaseItemMapper.queryByHeadId(id);
		List<PurchaserOrganDetailMcnData.PurchaserOrganFansReleaseBody> fansBody = purchaserOrganFansReleaseItemMapper.queryByHeadId(id);
		bodyData.setIndustrys(industryBody);
		bodyData.setGrades(gradeBody);
		bodyData.setFans(fansBody);
		return bodyData;
	}

	@Override
	public IPage<PurchaserOrganAttractHotPushGoodsItem> hotSaleGoods(Page<PurchaserOrganAttractHotPushGoodsItem> pageList, HttpServletRequest req, PurchaserOrganAttractHotPushGoodsItem purchaserOrganAttractHotPushGoodsItem) {
		// QueryGenerator derives conditions from the entity's populated fields and the raw request
		// parameter map. selectPage then applies the page's current number and size.
		QueryWrapper<PurchaserOrganAttractHotPushGoodsItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaserOrganAttractHotPushGoodsItem, req.getParameterMap());
		IPage<PurchaserOrganAttractHotPushGoodsItem> hotPushGoodsItemPage = purchaserOrganAttractHotPushGoodsItemMapper.selectPage(pageList,queryWrapper);
		return hotPushGoodsItemPage;
	}

	@Override
	public IPage<PurchaserOrganAttractHotPushShopItem> hotSaleShop(Page<PurchaserOrganAttractHotPushShopItem> pageList, HttpServletRequest req, PurchaserOrganAttractHotPushShopItem purchaserOrganAttractHotPushShopItem) {
		// Follows the same pattern as hotSaleGoods against the shop item mapper; no tenant
		// argument is passed explicitly here.
		QueryWrapper<PurchaserOrganAttractHotPushShopItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaserOrganAttractHotPushShopItem, req.getParameterMap());
		IPage<PurchaserOrganAttractHotPushShopItem> hotPushShopItemPage = purchaserOrganAttractHotPushShopItemMapper.selectPage(pageList,queryWrapper);
		return hotPushShopItemPage;
	}
}
