/*
 * Serves REST endpoints under /material/purchaseBomHead for BOM headers and their item rows. Each
 * endpoint is guarded by a Shiro permission string, and most pass their work to
 * PurchaseBomHeadService. Add and edit receive a head VO that carries the item list, copy it onto
 * a PurchaseBomHead entity, and hand head and items to the service in one call. Edit then answers
 * through queryById, which reloads the head for the current tenant and attaches its items. Status
 * changes, deletion, preview, export and ERP exchange are each a single service call.
 */
package com.selbelor.modules.material.controller;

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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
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
@Api(tags = "BOM表头信息")
@BusinessModule(module = "bom")
public class PurchaseBomHeadController extends BaseController<PurchaseBomHead, PurchaseBomHeadService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseBomHeadController.class);

	@Autowired
	private PurchaseBomHeadService purchaseBomHeadService;

	/**
	 * Used only to read item rows by head id, in queryById and queryPurchaseBomItemListByMainId.
	 */
	@Autowired
	private PurchaseBomItemService purchaseBomItemService;


	/**
	 * Builds filters from the bound entity plus every request parameter and pages with pageNo and
	 * pageSize (defaults 1 and 10). It then adjusts audit status in the returned page only;
	 * nothing is saved back.
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("bom#PurchaseBomHead:list")
	@PermissionDataView(businessType = "bom")
	public Result<?> queryPageList(PurchaseBomHead purchaseBomHead,
		   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
		   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<PurchaseBomHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBomHead, req.getParameterMap());
		Page<PurchaseBomHead> page = new Page<PurchaseBomHead>(pageNo, pageSize);
		IPage<PurchaseBomHead> pageList = purchaseBomHeadService.page(page, queryWrapper);
		// Each record is changed on its own, so the parallel stream shares no state. A record
		// whose needAudit is "0" is shown with the no-audit-required status, whatever its stored
		// auditStatus. Null or any other value leaves the record as stored.
		pageList.getRecords().parallelStream().forEach(obj -> {
			if (!StringUtils.isEmpty(obj.getNeedAudit()) && "0".equals(obj.getNeedAudit())) {
				obj.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
			}
		});
		return Result.ok(pageList);
	}

	@SrmValidated
	@AutoLog(value = "BOM表单-添加", operateType = 2)
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping("/add")
	@RequiresPermissions("bom#PurchaseBomHead:add")
	public Result<?> add(@RequestBody PurchaseBomHeadVO purchaseBomHeadPage) {
		PurchaseBomHead purchaseBomHead = new PurchaseBomHead();
		BeanUtils.copyProperties(purchaseBomHeadPage, purchaseBomHead);
		// When no audit is needed, the audit status is blanked to an empty string before saving.
		// The list view instead substitutes the no-audit enum value.
		if ("0".equals(purchaseBomHead.getNeedAudit())) {//不需要审批
			purchaseBomHead.setAuditStatus("");
		}
		// Rejection needs both dates and an expiry strictly before the effective date. Effective
		// on day 10 with expiry on day 1 fails, equal dates pass, and a missing date skips the
		// check.
		boolean flag = null != purchaseBomHeadPage.getEffectiveDate() && null != purchaseBomHeadPage.getExpiryDate()
				&& purchaseBomHeadPage.getExpiryDate().before(purchaseBomHeadPage.getEffectiveDate());
		if (flag) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_jXvKKIxOMUjXyWKI_d6139835", "生效日期不能晚于失效日期"));
		}
		//设置为新建状态
		purchaseBomHead.setBomStatus(PurchaseBomStatus.NEW.getValue());
		// Head and item list go to the service together, and the response returns the head entity
		// alone, without its items.
		purchaseBomHeadService.saveMain(purchaseBomHead, purchaseBomHeadPage.getPurchaseBomItemList());
		return Result.ok(purchaseBomHead);
	}

	@SrmValidated
	@AutoLog("BOM表单-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
	@RequiresPermissions("bom#PurchaseBomHead:edit")
	@PermissionDataOpt(businessType = "bom", beanClass = PurchaseBomHeadService.class)
	public Result<?> edit(@RequestBody PurchaseBomHeadVO purchaseBomHeadPage) {
		PurchaseBomHead purchaseBomHead = new PurchaseBomHead();
		BeanUtils.copyProperties(purchaseBomHeadPage, purchaseBomHead);
		// Spring's Assert.hasText rejects null, empty and whitespace-only values with
		// IllegalArgumentException, so both checks run before updateMain touches anything; add
		// makes neither check.
		Assert.hasText(purchaseBomHead.getMaterialNumber(), I18nUtil.translate("i18n_alert_VSMSLAo_a0c7ce40", "请填写物料编码"));
		Assert.hasText(purchaseBomHead.getVersion(), I18nUtil.translate("i18n_alert_VSMrv_ddcd9169", "请填写版本"));
		purchaseBomHeadService.updateMain(purchaseBomHead, purchaseBomHeadPage.getPurchaseBomItemList());
		String id = purchaseBomHead.getId();
		// The answer comes from re-reading head and items through queryById, so it shows the
		// stored state rather than echoing the request.
		return queryById(id);
	}

	@AutoLog("BOM表单-通过id冻结")
	@ApiOperation(value = "通过id冻结", notes = "通过id冻结")
	@GetMapping("/frozen")
	@RequiresPermissions("bom#PurchaseBomHead:frozen")
    @PermissionDataOpt(businessType = "bom", beanClass = PurchaseBomHeadService.class)
	public Result<?> frozen(@RequestParam(name = "id") String id) {
		// Only the id is passed on; this controller reads no current status before freezing,
		// thawing or cancelling.
		purchaseBomHeadService.frozenBom(id);
		return super.commonSuccessResult(3);
	}

	@AutoLog("BOM表单-通过id解冻")
	@ApiOperation(value = "通过id解冻", notes = "通过id解冻")
	@GetMapping("/thaw")
	@RequiresPermissions("bom#PurchaseBomHead:thaw")
    @PermissionDataOpt(businessType = "bom", beanClass = PurchaseBomHeadService.class)
	public Result<?> thaw(@RequestParam(name = "id") String id) {
		purchaseBomHeadService.thawBom(id);
		return super.commonSuccessResult(3);
	}

	@AutoLog("BOM表单-通过id作废")
	@ApiOperation(value = "通过id作废", notes = "通过id作废")
	@GetMapping("/cancel")
	@RequiresPermissions("bom#PurchaseBomHead:cancel")
	@PermissionDataOpt(businessType = "bom", beanClass = PurchaseBomHeadService.class)
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		purchaseBomHeadService.cancelBom(id);
		return super.commonSuccessResult(3);
	}

	@AutoLog("BOM表单-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("bom#PurchaseBomHead:delete")
    @PermissionDataOpt(businessType = "bom", beanClass = PurchaseBomHeadService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Delete and deleteBatch reply with success code 4, while the freeze, thaw and cancel
		// actions reply with 3.
		purchaseBomHeadService.delMain(id);
		return super.commonSuccessResult(4);
	}

	@AutoLog("BOM表单-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions("bom#PurchaseBomHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are split on commas with no trimming, so "a, b" yields "a" and " b". An empty string
		// yields a list holding one empty id.
		purchaseBomHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return super.commonSuccessResult(4);
	}

	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
	@BusinessModule(module = "bom")
	@RequiresPermissions("bom#PurchaseBomHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		QueryWrapper<PurchaseBomHead> queryWrapper = new QueryWrapper<PurchaseBomHead>();
		// Filtering on els_account as well as id limits the lookup to the current tenant. An id
		// from another tenant matches nothing, so getOne returns null. Spring's
		// BeanUtils.copyProperties then throws, because its source must not be null.
		queryWrapper.eq("id", id).eq("els_account", TenantContext.getTenant());
		PurchaseBomHead purchaseBomHead = (PurchaseBomHead) purchaseBomHeadService.getOne(queryWrapper);
		PurchaseBomHeadVO purchaseBomHeadVO = new PurchaseBomHeadVO();
		BeanUtils.copyProperties(purchaseBomHead, purchaseBomHeadVO);
		//主表ID
		List<PurchaseBomItem> purchaseBomItemList = purchaseBomItemService.selectByMainId(id);
		purchaseBomHeadVO.setPurchaseBomItemList(purchaseBomItemList);
		return Result.ok(purchaseBomHeadVO);
	}

	/**
	 * BOM-预览
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "BOM-预览", notes = "BOM-预览")
	@GetMapping("/preView")
	@BusinessModule(module = "bom")
	@RequiresPermissions("bom#PurchaseBomHead:preView")
	public Result<?> preView(@RequestParam(name = "id") String id) {
		// Whatever preView returns is wrapped unchanged in a success result.
		return Result.ok(this.purchaseBomHeadService.preView(id));
	}

	@ApiOperation(value = "通过BOM表头信息id查询BOM表行信息", notes = "通过BOM表头信息id查询BOM表行信息")
	@GetMapping("/queryPurchaseBomItemByMainId")
	@RequiresPermissions("bom#PurchaseBomHead:list")
	public Result<?> queryPurchaseBomItemListByMainId(@RequestParam(name = "id") String id) {
		// This endpoint checks the list permission rather than one of its own, so anyone allowed
		// to page heads may read item rows.
		List<PurchaseBomItem> purchaseBomItemList = purchaseBomItemService.selectByMainId(id);
		return Result.ok(purchaseBomItemList);
	}

	/**
	 * 导出excel
	 */
    @PermissionDataView(businessType = "bom")
	@PostMapping("/exportXls")
	@RequiresPermissions("bom#PurchaseBomHead:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> map) {
        // The JSON body map carries the export parameters. The base controller runs the export
        // with PurchaseBomHeadExportServiceImpl, under the same view-permission annotation as the
        // list.
        return super.exportXls(request, map, PurchaseBomHeadExportServiceImpl.class);
	}

	@ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
	@GetMapping("/getDataByErp")
	@RequiresPermissions("bom#PurchaseBomHead:getDataByErp")
	public Result<?> getDataByErp() {
		// Takes no parameters and replies with an empty success once the service call returns.
		purchaseBomHeadService.getDataByErp();
		return Result.ok();
	}

	@ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
	@GetMapping("/pushDataToErp")
	@RequiresPermissions("bom#PurchaseBomHead:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String bomHeadIds) {
		// The ids are passed to the service as one unsplit string; deleteBatch, by contrast,
		// splits them in the controller.
		purchaseBomHeadService.pushDataToErp(bomHeadIds);
		return Result.ok();
	}
}
