/*
 * REST endpoints for BOM header records and their item rows, under the "bom" business module, each
 * guarded by a Shiro permission string. Writes arrive as a PurchaseBomHeadVO, which holds the
 * header fields plus the item list. The controller copies the VO into a PurchaseBomHead entity,
 * checks or adjusts a few fields, and passes the header and items together to the service. Reads
 * filter the header by id and by the current tenant from TenantContext, then attach the items
 * through PurchaseBomItemService. Status changes, deletes and ERP sync are one-line calls into the
 * service.
 */
package com.selbelor.modules.material.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.enumerate.PurchaseBomStatus;
import com.selbelor.modules.material.excel.PurchaseBomHeadExportServiceImpl;
import com.selbelor.modules.material.service.PurchaseBomHeadService;
import com.selbelor.modules.material.service.PurchaseBomItemService;
import com.selbelor.modules.material.vo.PurchaseBomHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: BOM表头信息
 */
@RestController
@RequestMapping("/material/purchaseBomHead")
@Tag(name = "BOM表头信息")
@Slf4j
@BusinessModule(module = "bom")
public class PurchaseBomHeadController extends BaseController<PurchaseBomHead, PurchaseBomHeadService> {

    /**
     * Header service. It handles paging, saving, updating, status changes, deletes and ERP sync.
     */
    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;
    /**
     * Item-row service. It is used only to load the rows of a header by its id.
     */
    @Autowired
    private PurchaseBomItemService purchaseBomItemService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseBomHead
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("bom#PurchaseBomHead:list")
	@PermissionDataView(businessType = "bom")
	public Result<?> queryPageList(PurchaseBomHead purchaseBomHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the non-null fields of the bound entity together with the raw
		// request parameters, so any query-string field can narrow the list.
		QueryWrapper<PurchaseBomHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBomHead, req.getParameterMap());

		// 不需要审核的单据显示为无需审核
		Page<PurchaseBomHead> page = new Page<PurchaseBomHead>(pageNo, pageSize);
		// Paging is 1-based. With the defaults pageNo=1 and pageSize=10, the first ten matching
		// headers are returned.
		IPage<PurchaseBomHead> pageList = purchaseBomHeadService.page(page, queryWrapper);
		// Each record is a separate object, so changing them in a parallel stream does not share
		// state. Only the records on this page are touched, not the stored rows.
		pageList.getRecords().parallelStream().forEach(obj->{
			// For example, needAudit "0" replaces the shown auditStatus with the "no audit
			// required" value. Values such as "1", blank or null leave the stored status as it is.
			if(!StrUtil.isBlank(obj.getNeedAudit()) && "0".equals(obj.getNeedAudit())){
				obj.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
			}
		});
		return Result.ok(pageList);
	}

	@Operation(summary = "添加",description = "添加")
	@SrmValidated
    @AutoLog(value = "BOM表单-添加", operateType = 2)
    @PostMapping(value = "/add")
    @RequiresPermissions("bom#PurchaseBomHead:add")
	public Result<?> add(@RequestBody PurchaseBomHeadVO purchaseBomHeadPage) {
	    // Copies header fields by matching property names; the item list stays on the VO. Fields
	    // the VO lacks stay null on the entity.
	    PurchaseBomHead purchaseBomHead = new PurchaseBomHead();
		BeanUtils.copyProperties(purchaseBomHeadPage, purchaseBomHead);
		// 不需要审批自动取值为空
		if("0".equals(purchaseBomHead.getNeedAudit())){
			// A header that needs no audit is saved with an empty audit status, whatever value the
			// client sent.
			purchaseBomHead.setAuditStatus("");
		}
		// Dates are only compared when both are present. before() is strict, so equal dates pass.
		// An expiry one day before the effective date is rejected.
		boolean flag = null != purchaseBomHeadPage.getEffectiveDate() &&
				null != purchaseBomHeadPage.getExpiryDate() &&
				purchaseBomHeadPage.getExpiryDate().before(purchaseBomHeadPage.getEffectiveDate());
		if(flag) {
			// Throws before anything is saved, so a rejected request leaves no header or items
			// behind.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_jXvKKIxOMUjXyWKI_d6139835","生效日期不能晚于失效日期"));
		}
	    // Every new header starts as NEW, overriding any bomStatus copied from the request.
	    purchaseBomHead.setBomStatus(PurchaseBomStatus.NEW.getValue());
		// The header and its items go to the service in one call. The response returns the same
		// entity object that was passed in.
		purchaseBomHeadService.saveMain(purchaseBomHead, purchaseBomHeadPage.getPurchaseBomItemList());
		return Result.ok(purchaseBomHead);
	}

	/**
	 * 编辑
	 * 
	 * @param purchaseBomHeadPage
	 * @return
	 */
	@Operation(summary = "编辑",description = "编辑")
	@SrmValidated
    @AutoLog("BOM表单-编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("bom#PurchaseBomHead:edit")
	@PermissionDataOpt(businessType = "bom",beanClass = PurchaseBomHeadService.class)
	public Result<?> edit(@RequestBody PurchaseBomHeadVO purchaseBomHeadPage) {
	    PurchaseBomHead purchaseBomHead = new PurchaseBomHead();
		BeanUtils.copyProperties(purchaseBomHeadPage, purchaseBomHead);
		// Assert.hasText throws IllegalArgumentException with the translated message when the
		// value is null, empty or whitespace only. The add endpoint does not check these two
		// fields.
		Assert.hasText(purchaseBomHead.getMaterialNumber(),I18nUtil.translate("i18n_alert_VSMSLAo_a0c7ce40","请填写物料编码"));
		Assert.hasText(purchaseBomHead.getVersion(),I18nUtil.translate("i18n_alert_VSMrv_ddcd9169","请填写版本"));
		// No audit-status reset or date-order check runs here, unlike in add.
		purchaseBomHeadService.updateMain(purchaseBomHead, purchaseBomHeadPage.getPurchaseBomItemList());
		String id = purchaseBomHead.getId();
		// Reloads the header and its items by id within the current tenant, so the response shows
		// what was stored rather than what the client sent.
		return queryById(id);
	}
	
	/**
	 * 通过id冻结
	 * 
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id冻结",description = "通过id冻结")
	@AutoLog("BOM表单-通过id冻结")
	@GetMapping(value = "/frozen")
    @RequiresPermissions("bom#PurchaseBomHead:frozen")
	@PermissionDataOpt(businessType = "bom",beanClass = PurchaseBomHeadService.class)
	public Result<?> frozen(@RequestParam(name = "id") String id) {
		// Freeze, thaw and cancel each hand only the id to the service and answer with the same
		// success code 3.
		purchaseBomHeadService.frozenBom(id);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id解冻
	 * 
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id解冻",description = "通过id解冻")
	@AutoLog("BOM表单-通过id解冻")
	@GetMapping(value = "/thaw")
    @RequiresPermissions("bom#PurchaseBomHead:thaw")
	@PermissionDataOpt(businessType = "bom",beanClass = PurchaseBomHeadService.class)
	public Result<?> thaw(@RequestParam(name = "id") String id) {
		// Reverses the freeze through the service; the id is passed on unchecked.
		purchaseBomHeadService.thawBom(id);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id作废
	 * 
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id作废",description = "通过id作废")
	@AutoLog("BOM表单-通过id作废")
	@GetMapping(value = "/cancel")
    @RequiresPermissions("bom#PurchaseBomHead:cancel")
	@PermissionDataOpt(businessType = "bom",beanClass = PurchaseBomHeadService.class)
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// Voids the BOM by id. The returned code 3 matches the freeze and thaw endpoints.
		purchaseBomHeadService.cancelBom(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id删除",description = "通过id删除")
	@AutoLog("BOM表单-通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("bom#PurchaseBomHead:delete")
	@PermissionDataOpt(businessType = "bom",beanClass = PurchaseBomHeadService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletes the header through delMain. Both delete endpoints answer with code 4.
		purchaseBomHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * 
	 * @param ids
	 * @return
	 */
	@Operation(summary = "批量删除",description = "批量删除")
	@AutoLog("BOM表单-批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("bom#PurchaseBomHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
	    // Splits the ids on commas. For example, "a,b" becomes [a, b]; String.split drops a
	    // trailing empty entry but keeps an inner one, so "a,,b" yields an empty id.
	    this.purchaseBomHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * 
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询",description = "通过id查询")
	@GetMapping(value = "/queryById")
	@BusinessModule(module = "bom")
    @RequiresPermissions("bom#PurchaseBomHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matching both id and els_account means a header from another tenant is not found and
		// getOne returns null.
		PurchaseBomHead purchaseBomHead = purchaseBomHeadService.getOne((new QueryWrapper<PurchaseBomHead>()).eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseBomHeadVO purchaseBomHeadVO = new PurchaseBomHeadVO();
		// Spring's copyProperties asserts a non-null source, so a missing header ends in an
		// exception here rather than an empty result.
		BeanUtils.copyProperties(purchaseBomHead, purchaseBomHeadVO);
		// Items are loaded by the raw id whether or not the header matched the tenant filter
		// above.
		List<PurchaseBomItem> purchaseBomItemList = purchaseBomItemService.selectByMainId(id);
		purchaseBomHeadVO.setPurchaseBomItemList(purchaseBomItemList);
		return Result.ok(purchaseBomHeadVO);

	}

	/**
	 * 预览
	 * @param id
	 * @return
	 */
	@Operation(summary = "BOM-预览",description = "BOM-预览")
	@GetMapping(value = "/preView")
	@BusinessModule(module = "bom")
	@RequiresPermissions("bom#PurchaseBomHead:preView")
	public Result<?> preView(@RequestParam(name = "id") String id) {
		return Result.ok(this.purchaseBomHeadService.preView(id));
	}
	
	/**
	 * 通过BOM表头信息id查询BOM表行信息
	 * 
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过BOM表头信息id查询BOM表行信息",description = "通过BOM表头信息id查询BOM表行信息")
	@GetMapping(value = "/queryPurchaseBomItemByMainId")
    @RequiresPermissions("bom#PurchaseBomHead:list")
	public Result<?> queryPurchaseBomItemListByMainId(@RequestParam(name = "id") String id) {
		// The same tenant-scoped lookup as queryById is used here only to check that the header
		// exists.
		PurchaseBomHead purchaseBomHead = purchaseBomHeadService.getOne((new QueryWrapper<PurchaseBomHead>()).eq("id", id).eq("els_account", TenantContext.getTenant()));
		// An unknown or other-tenant id returns an empty list, so item rows are never listed
		// without a visible header.
		if (purchaseBomHead == null) {
			return Result.ok(Collections.emptyList());
		}
		List<PurchaseBomItem> purchaseBomItemList = purchaseBomItemService.selectByMainId(id);
		return Result.ok(purchaseBomItemList);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@PermissionDataView(businessType = "bom")
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("bom#PurchaseBomHead:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String,Object> object) {
		// Delegates to BaseController's export. The request body carries the filter and the export
		// service class decides the sheet layout; @PermissionDataView applies the same data scope
		// as the list endpoint.
		return super.exportXls(request, object, PurchaseBomHeadExportServiceImpl.class);
	}

	/**
	 * 获取ERP数据
	 * @return
	 */
	@Operation(summary = "获取ERP数据",description = "获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("bom#PurchaseBomHead:getDataByErp")
	public Result<?> getDataByErp() {
		// Takes no parameters; the service decides what to fetch and answers with an empty success
		// result.
		this.purchaseBomHeadService.getDataByErp();
		return Result.ok();
	}

	/**
	 * SRM推送到ERP
	 * @return
	 */
	@Operation(summary = "SRM推送到ERP",description = "SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("bom#PurchaseBomHead:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		// Unlike deleteBatch, the comma-separated ids are passed to the service unsplit.
		this.purchaseBomHeadService.pushDataToErp(ids);
		return Result.ok();
	}

}
