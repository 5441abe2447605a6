/*
 * Provides create, edit, delete and read endpoints for a head/item pair that associates companies
 * with material categories. Writes take a VO body holding the head fields and its item list. The
 * head service's saveMain or updateMain receives both together, and deletes go to the head service
 * by one id or by a list of ids. Reads page the head rows or rebuild the VO from a head and the
 * items selectByMainId finds under its id. add checks the template number and version and stamps
 * the current tenant as elsAccount before saving, while edit copies the body without either step.
 */
package com.selbelor.modules.material.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyHead;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyItem;
import com.selbelor.modules.material.service.PurchasMaterialCategoryCompanyHeadService;
import com.selbelor.modules.material.service.PurchasMaterialCategoryCompanyItemService;
import com.selbelor.modules.material.vo.PurchaseMaterialCategoryCompanyHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 公司物料品类关联
 */
@Api(tags = "公司物料品类关联")
@RestController
@RequestMapping("/material/purchasMaterialCategoryCompanyHead")
public class PurchasMaterialCategoryCompanyHeadController extends BaseController<PurchasMaterialCategoryCompanyHead, PurchasMaterialCategoryCompanyHeadService> {
	@Autowired
	private PurchasMaterialCategoryCompanyHeadService purchasMaterialCategoryCompanyHeadService;
	/**
	 * Used here only to load the items under a head id in queryById.
	 */
	@Autowired
	private PurchasMaterialCategoryCompanyItemService purchasMaterialCategoryCompanyItemService;

	/**
	 * 分页列表查询
	 *
	 * @param purchasMaterialCategoryCompanyHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchasMaterialCategoryCompanyHead purchasMaterialCategoryCompanyHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound head fields plus the raw parameter map; pageNo is 1-based.
		QueryWrapper<PurchasMaterialCategoryCompanyHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasMaterialCategoryCompanyHead, req.getParameterMap());
		Page<PurchasMaterialCategoryCompanyHead> page = new Page<PurchasMaterialCategoryCompanyHead>(pageNo, pageSize);
		IPage<PurchasMaterialCategoryCompanyHead> pageList = purchasMaterialCategoryCompanyHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseMaterialCategoryCompanyHeadPage
	 * @return
	 */
	@AutoLog("公司物料品类关联-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseMaterialCategoryCompanyHeadVO purchaseMaterialCategoryCompanyHeadPage) {
		// Assert.hasText throws IllegalArgumentException for a null, empty or whitespace-only
		// template number, before anything is copied or saved; the message is looked up through
		// I18nUtil, with the given text as fallback.
		Assert.hasText(purchaseMaterialCategoryCompanyHeadPage.getTemplateNumber(),I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
		// The version only has to be non-null; no range is checked.
		Assert.notNull(purchaseMaterialCategoryCompanyHeadPage.getTemplateVersion(),I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
		PurchaseMaterialCategoryCompanyHeadVO purchaseMaterialCategoryCompanyHead = new PurchaseMaterialCategoryCompanyHeadVO();
		// The copy is what gets the tenant stamp, is saved, and is returned, so the request body
		// object itself is left as received.
		BeanUtils.copyProperties(purchaseMaterialCategoryCompanyHeadPage, purchaseMaterialCategoryCompanyHead);
		String elsAccount = getTenantId();
		// Overrides any elsAccount sent in the body with the current tenant's id.
		purchaseMaterialCategoryCompanyHead.setElsAccount(elsAccount);
		// The item list is passed from the request body separately from the head copy.
		purchasMaterialCategoryCompanyHeadService.saveMain(purchaseMaterialCategoryCompanyHead, purchaseMaterialCategoryCompanyHeadPage.getPurchasMaterialCategoryCompanyItemList());
		// The result is the copy handed to saveMain, not the original body.
		return Result.ok(purchaseMaterialCategoryCompanyHead);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseMaterialCategoryCompanyHeadPage
	 * @return
	 */
	@AutoLog("公司物料品类关联-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseMaterialCategoryCompanyHeadVO purchaseMaterialCategoryCompanyHeadPage) {
		// edit copies into the plain entity instead of the VO and skips the template checks and
		// tenant stamping, so elsAccount is whatever the body carries.
		PurchasMaterialCategoryCompanyHead purchaseMaterialCategoryCompanyHead = new PurchasMaterialCategoryCompanyHead();
		BeanUtils.copyProperties(purchaseMaterialCategoryCompanyHeadPage, purchaseMaterialCategoryCompanyHead);
		purchasMaterialCategoryCompanyHeadService.updateMain(purchaseMaterialCategoryCompanyHead, purchaseMaterialCategoryCompanyHeadPage.getPurchasMaterialCategoryCompanyItemList());
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("公司物料品类关联-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// All deletion work happens inside the head service.
		purchasMaterialCategoryCompanyHeadService.delPurchasMaterialCategoryCompanyHead(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("公司物料品类关联-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is comma-separated; for example, "a,b,c" gives [a, b, c], "a,,b" yields an
		// empty-string id in the middle, and trailing commas are dropped by split.
		List<String> idList = Arrays.asList(ids.split(","));
		purchasMaterialCategoryCompanyHeadService.delBatchPurchasMaterialCategoryCompanyHead(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		PurchasMaterialCategoryCompanyHead purchasMaterialCategoryCompanyHead = purchasMaterialCategoryCompanyHeadService.getById(id);
		PurchaseMaterialCategoryCompanyHeadVO purchaseMaterialCategoryCompanyHeadVO = new PurchaseMaterialCategoryCompanyHeadVO();
		BeanUtils.copyProperties(purchasMaterialCategoryCompanyHead, purchaseMaterialCategoryCompanyHeadVO);
		// As in the head load, items are fetched by the request id, so head and lines share one
		// key.
		List<PurchasMaterialCategoryCompanyItem> purchasMaterialCategoryCompanyItemList = purchasMaterialCategoryCompanyItemService.selectByMainId(id);
		purchaseMaterialCategoryCompanyHeadVO.setPurchasMaterialCategoryCompanyItemList(purchasMaterialCategoryCompanyItemList);
		return Result.ok(purchaseMaterialCategoryCompanyHeadVO);
	}

}
