/*
 * Exposes REST endpoints for material master data: several paged searches, plus create, edit,
 * delete, detail lookups, export, ERP fetch and manual push. Each search layers deletion,
 * audit-status, freeze, purchase-type or tenant conditions onto a query built from the bound
 * entity and the request parameters. Every endpoint builds or copies its input and hands the work
 * to PurchaseMaterialHeadService or PurchaseMaterialItemService; the controller keeps no state
 * beyond the injected services. listHeadAndItemByFactory reuses queryPageList and enriches that
 * page with item data, and edit reuses queryById to answer with the reloaded record.
 */
package com.selbelor.modules.material.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.excel.PurchaseMaterialHeadExportServiceImpl;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 * @Description: 物料主数据头
 */
@Slf4j
@RestController
@RequestMapping("/material/purchaseMaterialHead")
@Tag(name = "物料主数据头")
@BusinessModule(module="material")
public class PurchaseMaterialHeadController extends BaseController<PurchaseMaterialHead, PurchaseMaterialHeadService> {

  @Autowired
  private PurchaseMaterialHeadService purchaseMaterialHeadService;
  @Autowired
  private PurchaseMaterialItemService purchaseMaterialItemService;
  @Autowired
  private PurchaseMaterialUnitService purchaseMaterialUnitService;

  /**
  * 分页列表查询
  */
  @Operation(summary="分页列表查询", description="分页列表查询")
  @GetMapping("/page-list")
  @RequiresPermissions("material#PurchaseMaterialHead:list")
  @PermissionDataView(businessType="material")
  public Result<?> pageList(PurchaseMaterialHead purchaseMaterialHead, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo, @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
    // Base query comes from the bound entity fields and the raw request parameters; the conditions
    // below are ANDed onto it.
    QueryWrapper<PurchaseMaterialHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialHead, req.getParameterMap());
      // The not-deleted check accepts null, empty string or "0", so rows whose flag was never set
      // still appear; queryPageList only accepts "0".
      queryWrapper.lambda().and(qw -> qw.isNull(PurchaseMaterialHead::getBlocDel)
              .or(qw1 -> qw1.eq(PurchaseMaterialHead::getBlocDel, ""))
              .or(qw1 -> qw1.eq(PurchaseMaterialHead::getBlocDel, "0")));
      // Only headers whose audit is finished or that need no audit are listed; the and(...)
      // grouping keeps this OR from loosening the other conditions.
      queryWrapper.lambda().and(qw -> qw.eq(PurchaseMaterialHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue())
              .or(qw1 -> qw1.eq(PurchaseMaterialHead::getAuditStatus, AuditStatusEnum.NO_AUDIT_REQUIRED.getValue())));
      //物料按采购类型进行过滤
      String[] filterPurchaseTypes = req.getParameterMap().get("filterPurchaseType");
      // Filtering only runs when the filterPurchaseType parameter is present; an absent parameter
      // leaves purchase types unrestricted.
      if(null != filterPurchaseTypes && filterPurchaseTypes.length > 0){
          // Only the first value of the parameter is used, split on commas; for example "A,B"
          // becomes the list [A, B]. An empty value yields [""], which excludes only empty-string
          // purchase types.
          List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
          // Listed purchase types are excluded, but headers with no purchase type are kept by the
          // explicit IS NULL branch, since SQL NOT IN never matches NULL. With [A, B] the
          // condition is (purchase_type NOT IN ('A','B') OR purchase_type IS NULL).
          queryWrapper.lambda().and(wrapper -> wrapper.notIn(PurchaseMaterialHead::getPurchaseType, filterPurchaseType).or()
                  .isNull(PurchaseMaterialHead::getPurchaseType));
      }
      // pageNo and pageSize default to 1 and 10 when the client omits them.
      Page<PurchaseMaterialHead> page = new Page<PurchaseMaterialHead>(pageNo, pageSize);
      IPage<PurchaseMaterialHead> pageList = purchaseMaterialHeadService.page(page, queryWrapper);
      // The whole page object, with records and paging totals, is returned inside the Result.
      return Result.ok(pageList);
  }

  /**
   * 分页列表查询
   */
  @Operation(summary="分页列表查询", description="分页列表查询")
  @GetMapping("/list")
  @RequiresPermissions("material#PurchaseMaterialHead:list")
  @PermissionDataView(businessType="material")
  public Result<?> queryPageList(PurchaseMaterialHead purchaseMaterialHead,
                                 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                 HttpServletRequest req) {
    // Same purchase-type exclusion as pageList, but this variant also filters on freeze.
    QueryWrapper<PurchaseMaterialHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialHead, req.getParameterMap());
    //物料按采购类型进行过滤
    String[] filterPurchaseTypes = req.getParameterMap().get("filterPurchaseType");
    if(null != filterPurchaseTypes && filterPurchaseTypes.length > 0){
        List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
        queryWrapper.lambda().and(wrapper -> wrapper.notIn(PurchaseMaterialHead::getPurchaseType, filterPurchaseType).or()
                .isNull(PurchaseMaterialHead::getPurchaseType));
    }
    // These conditions are stricter than pageList: the delete flag must be exactly "0", so null or
    // empty flags are dropped. The freeze flag must also be "0", and the audit status must be
    // no-audit-required or audit-finished. listHeadAndItemByFactory depends on this exact filter
    // set.
    queryWrapper.lambda()
            .eq(PurchaseMaterialHead::getBlocDel, "0")
            .in(PurchaseMaterialHead::getAuditStatus, Arrays.asList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue()))
            .eq(PurchaseMaterialHead::getFreeze, "0");
    Page<PurchaseMaterialHead> page = new Page<PurchaseMaterialHead>(pageNo, pageSize);
    IPage<PurchaseMaterialHead> pageList = purchaseMaterialHeadService.page(page, queryWrapper);
    return Result.ok(pageList);
  }

   /**
    * 分页列表查询
    */
   @Operation(summary = "分页列表查询", description = "分页列表查询")
   @GetMapping("/page")
   @RequiresPermissions("material#PurchaseMaterialHead:list")
   @PermissionDataView(businessType="material")
   public Result<?> page(PurchaseMaterialHead purchaseMaterialHead
           , @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo
           , @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize
           , HttpServletRequest req) {
       // Applies only the request-derived conditions and the optional purchase-type exclusion,
       // with no delete, audit or freeze restriction, so deleted or unaudited headers can be
       // returned.
       QueryWrapper<PurchaseMaterialHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialHead, req.getParameterMap());
       //物料按采购类型进行过滤
       String[] filterPurchaseTypes = req.getParameterMap().get("filterPurchaseType");
       if (null != filterPurchaseTypes && filterPurchaseTypes.length > 0) {
           List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
           queryWrapper.lambda().and(wrapper -> wrapper.notIn(PurchaseMaterialHead::getPurchaseType, filterPurchaseType).or()
                   .isNull(PurchaseMaterialHead::getPurchaseType));
       }
       // Paging behaves as in the other list endpoints.
       Page<PurchaseMaterialHead> page = new Page<PurchaseMaterialHead>(pageNo, pageSize);
       IPage<PurchaseMaterialHead> pageList = purchaseMaterialHeadService.page(page, queryWrapper);
       return Result.ok(pageList);
   }

    @Operation(summary = "计算单查询物料分页列表", description = "计算单查询物料分页列表")
    @GetMapping("/queryPageListByCalculation")
    public Result<?> queryPageListByCalculation(PurchaseMaterialHead purchaseMaterialHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Despite the variable name, this reads the "ids" parameter, a comma-separated list of
        // header ids.
        String[] filterPurchaseTypes = req.getParameterMap().get("ids");
        QueryWrapper<PurchaseMaterialHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialHead, req.getParameterMap());
        // Only non-deleted headers that are audit-finished or need no audit are eligible.
        queryWrapper.lambda().eq(PurchaseMaterialHead::getBlocDel, "0")
                .in(PurchaseMaterialHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue(),AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // A blank or missing ids value skips the id restriction, so the call falls back to
        // ordinary paging over all eligible headers.
        if(null != filterPurchaseTypes && filterPurchaseTypes.length > 0 && !StrUtil.isBlank(filterPurchaseTypes[0])){
            List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
            // Restricts the result to the given ids; for example "h1,h2" yields id IN ('h1','h2').
            queryWrapper.lambda().and(wrapper -> wrapper.in(PurchaseMaterialHead::getId, filterPurchaseType));
            // Page size is raised to Integer.MAX_VALUE so every requested id comes back in one
            // page, whatever pageSize the client sent.
            pageSize = Integer.MAX_VALUE;
        }
        Page<PurchaseMaterialHead> page = new Page<PurchaseMaterialHead>(pageNo, pageSize);
        IPage<PurchaseMaterialHead> pageList = purchaseMaterialHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	 /***
 	 * @Description: 分页列表查询物料头或者行
 	 */
	 @Operation(summary = "分页列表查询物料头或者行", description = "分页列表查询物料头或者行")
	 @GetMapping("/list-head-or-item")
	 @RequiresPermissions("material#PurchaseMaterialHead:list")
	 @PermissionDataView(businessType = "material")
	 public Result<?> queryPageListHeadOrItem(PurchaseMaterialHeadVO purchaseMaterialHead,
											  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
											  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
											  HttpServletRequest req) {
		 // The VO is the bound search object, but the wrapper is typed to the header entity so it
		 // can be passed to pageHeadOrItem.
		 QueryWrapper<PurchaseMaterialHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialHead, req.getParameterMap());
		 //物料按采购类型进行过滤
		 String[] filterPurchaseTypes = req.getParameterMap().get("filterPurchaseType");
		 // Same comma-split purchase-type exclusion, including the IS NULL branch, as the other
		 // list endpoints.
		 if (null != filterPurchaseTypes && filterPurchaseTypes.length > 0) {
			 List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
			 queryWrapper.lambda().and(wrapper -> wrapper.notIn(PurchaseMaterialHead::getPurchaseType, filterPurchaseType).or()
					 .isNull(PurchaseMaterialHead::getPurchaseType));
		 }
		 // Results are limited to the current tenant's account taken from TenantContext, on top of
		 // any request-supplied conditions.
		 queryWrapper.lambda().eq(PurchaseMaterialHead::getElsAccount, TenantContext.getTenant());
		 Page<PurchaseMaterialHead> page = new Page(pageNo, pageSize);
		 // Paging goes through pageHeadOrItem rather than the generic page method, so the service
		 // decides how header and item data are combined.
		 IPage<PurchaseMaterialHead> pageList = purchaseMaterialHeadService.pageHeadOrItem(page, queryWrapper);
		 return Result.ok(pageList);
	 }



    @Operation(summary = "根据工厂联查头行信息", description = "根据工厂联查头行信息")
    @GetMapping("/listHeadAndItemByFactory")
    @RequiresPermissions("material#PurchaseMaterialHead:list")
    @PermissionDataView(businessType = "material")
    public Result<?> listHeadAndItemByFactory(PurchaseMaterialHeadVO purchaseMaterialHead,
                                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {
        // Reuses queryPageList, so its filters apply here too: delete flag "0", audited or no
        // audit needed, not frozen, plus the purchase-type exclusion.
        Result<?> result = this.queryPageList(purchaseMaterialHead, pageNo, pageSize, req);
        Object materialHeadListObj = result.getResult();
        // The cast holds because queryPageList always wraps the IPage returned by the service.
        IPage<PurchaseMaterialHead> materialHeadListPage = (IPage<PurchaseMaterialHead>) materialHeadListObj;
        List<PurchaseMaterialHead> records = materialHeadListPage.getRecords();
        List<String> ids = new ArrayList<>();
        for (PurchaseMaterialHead materialHead : records) {
            // Only headers that carry a factory are candidates for enrichment; the rest pass
            // through unchanged.
            if (StrUtil.isNotBlank(materialHead.getFactory())) {
                ids.add(materialHead.getId());
            }
        }
        // When no header on the page has a factory, the item query is skipped and the page is
        // returned as queried.
        if (CollectionUtil.isNotEmpty(ids)) {
            LambdaQueryWrapper<PurchaseMaterialItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            // Loads all items of the candidate headers in one query instead of one query per
            // header.
            lambdaQueryWrapper.in(PurchaseMaterialItem::getHeadId, ids);
            List<PurchaseMaterialItem> materialItemList = purchaseMaterialItemService.list(lambdaQueryWrapper);
            // 构建map，key为头id + 工厂
            Map<String, PurchaseMaterialItem> materialItemMap = new HashMap<>();
            if (CollectionUtil.isNotEmpty(materialItemList)) {
                for (PurchaseMaterialItem materialItem : materialItemList) {
                    // Key is head id plus "&" plus the item's factory, for example "h1&F1"; if two
                    // items share both, the later one in the list overwrites the earlier.
                    materialItemMap.put(materialItem.getHeadId() + "&" + materialItem.getFactory(), materialItem);
                }
            }

            for (PurchaseMaterialHead materialHead : records) {
                // A header finds its item only when the item's factory equals the header's own
                // factory; header h1 with factory F1 looks up "h1&F1".
                PurchaseMaterialItem materialItem = materialItemMap.get(materialHead.getId() + "&" + materialHead.getFactory());
                if (materialItem != null) {
                    // Only deliveryArrange is copied from the matching item; headers without a
                    // match keep their original value.
                    materialHead.setDeliveryArrange(materialItem.getDeliveryArrange());
                }
            }
        }
        // The same page object from queryPageList is returned; its records were changed in place.
        return Result.ok(materialHeadListObj);
    }

	 
	/**
	 *   添加
	 */
	@SrmValidated
	@AutoLog(value = "物料主数据-添加", operateType = 2)
	@Operation(summary="添加", description="添加")
	@PostMapping("/add")
    @RequiresPermissions("material#PurchaseMaterialHead:add")
	@PermissionDataOpt(businessType = "material", beanClass = PurchaseMaterialHeadService.class)
	public Result<?> add(@RequestBody PurchaseMaterialHeadVO purchaseMaterialHeadPage) {
	    // Spring's Assert throws IllegalArgumentException, with the translated message, when the
	    // template number is blank or the template version is null. Nothing is saved in that case.
	    Assert.hasText(purchaseMaterialHeadPage.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(purchaseMaterialHeadPage.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));

		// The request body is copied into a fresh VO, so the tenant and delete-flag overrides
		// below do not touch the original request object.
		PurchaseMaterialHeadVO purchaseMaterialHead = new PurchaseMaterialHeadVO();
		BeanUtils.copyProperties(purchaseMaterialHeadPage, purchaseMaterialHead);
        // The tenant account always comes from the server side, replacing any elsAccount the
        // client sent.
        String elsAccount = getTenantId() ;
        purchaseMaterialHead.setElsAccount(elsAccount);
        // New headers always start as not deleted, matching the "0" that the list endpoints filter
        // on.
        purchaseMaterialHead.setBlocDel("0");
		// Items, meter units and attachments are read from the original request object and saved
		// together with the header by saveMain.
		purchaseMaterialHeadService.saveMain(purchaseMaterialHead, purchaseMaterialHeadPage.getPurchaseMaterialItemList(), purchaseMaterialHeadPage.getPurchaseMaterialMeterUnitList(), purchaseMaterialHeadPage.getAttachmentList());
		// The response returns the copied VO as it stands after saveMain.
		return Result.ok(purchaseMaterialHead);
	}
	
	/**
	 *  编辑
	 */
	@SrmValidated
    @AutoLog(value = "物料主数据-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping("/edit")
    @RequiresPermissions("material#PurchaseMaterialHead:edit")
	@PermissionDataOpt(businessType = "material", beanClass = PurchaseMaterialHeadService.class)
	public Result<?> edit(@RequestBody PurchaseMaterialHeadVO purchaseMaterialHeadPage) {
		// Copying into the plain entity keeps only header fields; the child lists are passed to
		// updateMain separately.
		PurchaseMaterialHead purchaseMaterialHead = new PurchaseMaterialHead();
		BeanUtils.copyProperties(purchaseMaterialHeadPage, purchaseMaterialHead);
        // This flag is set on the entity passed to updateMain to mark the update as coming from
        // the edit endpoint.
        purchaseMaterialHead.setFromEditPage(true);
		purchaseMaterialHeadService.updateMain(purchaseMaterialHead, purchaseMaterialHeadPage.getPurchaseMaterialItemList(), purchaseMaterialHeadPage.getPurchaseMaterialMeterUnitList(), purchaseMaterialHeadPage.getAttachmentList());
		String id = purchaseMaterialHead.getId();
		// Instead of echoing the request, the header is reloaded through queryById, so the
		// response shows the stored record with its children.
		return queryById(id);
	}
	
	/**
	 * 根据工厂查询物料行
	 */
    @AutoLog(value = "物料主数据-根据工厂查询物料行")
	@Operation(summary="根据工厂查询物料行", description="根据工厂查询物料行")
	@GetMapping("/queryMaterialItemByFactory")
    @RequiresPermissions("material#PurchaseMaterialHead:list")
	public Result<?> queryMaterialItemByFactory(
			@RequestParam(name="materialNumber") String materialNumber,
			@RequestParam(name="factory") String factory) {
		// A probe entity carries only the material number and factory, which are the two lookup
		// keys passed to the service.
		PurchaseMaterialHead purchaseMaterialHead = new PurchaseMaterialHead();
		purchaseMaterialHead.setMaterialNumber(materialNumber);
		purchaseMaterialHead.setFactory(factory);
		PurchaseMaterialHead resultMaterialHead = purchaseMaterialHeadService.queryMaterialItemByFactory(purchaseMaterialHead);
		return Result.ok(resultMaterialHead);
	}
	
	/**
	 *   通过id删除
	 */
    @AutoLog(value = "物料主数据-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping("/delete")
    @RequiresPermissions("material#PurchaseMaterialHead:delete")
	@PermissionDataOpt(businessType = "material", beanClass = PurchaseMaterialHeadService.class)
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion of the header is delegated entirely to delHead; this endpoint takes a single
		// id.
		purchaseMaterialHeadService.delHead(id);
		// Returns the base controller's standard success result for the code passed in.
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 */
    @AutoLog(value = "物料主数据-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@PostMapping("/deleteBatch")
    @RequiresPermissions("material#PurchaseMaterialHead:deleteBatch")
	public Result<?> deleteBatch(@RequestBody List<String> ids) {
		// The whole id list goes to delBatchMain in one call; this endpoint has no data-permission
		// annotation.
		purchaseMaterialHeadService.delBatchMain(ids);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping("/queryById")
    @RequiresPermissions("material#PurchaseMaterialHead:queryById")
	@PermissionDataOpt(businessType = "material", beanClass = PurchaseMaterialHeadService.class)
	public Result<?> queryById(@RequestParam(name="id") String id) {
        // The service returns the VO form, which is also the shape edit responds with.
        PurchaseMaterialHeadVO purchaseMaterialHeadVO = purchaseMaterialHeadService.queryById(id);
		return Result.ok(purchaseMaterialHeadVO);
	}

    /**
    * 通过物料主数据头id查询物料主数据行
    */
    @Operation(summary="通过物料主数据头id查询物料主数据行", description="通过物料主数据头id查询物料主数据行")
    @GetMapping("/queryPurchaseMaterialItemByMainId")
    @RequiresPermissions("material#PurchaseMaterialHead:queryById")
    public Result<?> queryPurchaseMaterialItemListByMainId(@RequestParam(name="id") String id) {
        // Returns the item lines belonging to the header whose id is passed.
        List<PurchaseMaterialItem> purchaseMaterialItemList = purchaseMaterialItemService.selectByMainId(id);
        return Result.ok(purchaseMaterialItemList);
    }

    /**
    * 导出excel
    */
    @PostMapping(value = "/exportXls")
    @PermissionDataView(businessType = "material")
    @RequiresPermissions("material#PurchaseMaterialHead:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> otherParam) {
        // Delegates to the base controller's export, naming the export service class that supplies
        // the rows.
        return super.exportXls(request, otherParam, PurchaseMaterialHeadExportServiceImpl.class);
    }

	/**
	 * 从ERP获取数据
	 */
    @FormCommit
    @AutoLog(value = "物料主数据-从ERP获取数据")
    @Operation(summary = "从ERP获取数据", description = "从ERP获取数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("material#PurchaseMaterialHead:getDataByErp")
    public Result<?> getDataByErp(PurchaseMaterialHead materialHead){
    	// The bound header object is passed to the service and then returned as the response body.
    	purchaseMaterialHeadService.getDataByErp(materialHead);
    	return Result.ok(materialHead);
    }

	/**
	 * 手动推送物料
	 */
    @AutoLog(value = "物料主数据-推送物料")
    @Operation(summary = "推送物料", description = "推送物料")
    @GetMapping(value = "/pushMaterialByManual")
    @RequiresPermissions("material#PurchaseMaterialHead:pushMaterialByManual")
    public Result<?> pushMaterialByManual(@RequestParam("ids") String ids) {
        // The ids string is passed unparsed; any splitting happens inside the service.
        purchaseMaterialHeadService.pushMaterialByManual(ids);
        return commonSuccessResult(3);
    }
}
