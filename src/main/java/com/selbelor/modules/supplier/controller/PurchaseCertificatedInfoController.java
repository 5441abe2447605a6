/*
 * Exposes REST endpoints for purchase certification records and the attachments linked to them.
 * Write handlers copy the request VO into a new entity with BeanUtils.copyProperties, pass the
 * entity and the VO's attachment list to the service, and wrap the outcome in Result. Reads filter
 * on els_account set to the current tenant from TenantContext, except queryFileListById, which
 * accepts an explicit account. Attachments are always loaded through SupplierInvokeBaseRpcService
 * by main id rather than from the record itself. Two endpoints also run dictionary translation
 * over the assembled VO and return only its attachment array.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.vo.PurchaseCertificatedInfoVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购认证资料
 */
@RestController
@RequestMapping("/supplier/purchaseCertificatedInfo")
@Slf4j
@Tag(name = "采购认证资料")
public class PurchaseCertificatedInfoController extends BaseController<PurchaseCertificatedInfo, PurchaseCertificatedInfoService> {

    /**
     * Handles every persistence call here: paging, lookups, and the save, update, delete, send and
     * invalidate operations.
     */
    @Autowired
	private PurchaseCertificatedInfoService purchaseCertificatedInfoService;
    /**
     * Remote source of attachment lists, looked up by the certification record's id (one id or
     * several).
     */
    @Autowired
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:list")
    @PermissionDataView(businessType = "supplierCertificatedInfo")
	public Result<?> queryPageList(PurchaseCertificatedInfo purchaseCertificatedInfo,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
		 // QueryGenerator builds conditions from the filled fields of the bound entity plus the
		 // raw request parameters. The tenant equality is added after that and joined with AND, so
		 // the page holds only rows of the current account even if a request parameter names
		 // another one.
		 QueryWrapper<PurchaseCertificatedInfo> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCertificatedInfo, req.getParameterMap());
		 queryWrapper.eq("els_account", TenantContext.getTenant());
		 // Page numbers start at 1; with the defaults pageNo=1 and pageSize=10 the first ten rows
		 // are returned, and pageNo=3 gives rows 21 to 30.
		 Page<PurchaseCertificatedInfo> page = new Page<>(pageNo, pageSize);
		 IPage<PurchaseCertificatedInfo> pageList = purchaseCertificatedInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 */
	@SrmValidated
	@AutoLog(busModule = "采购认证资料", value = "添加")
	@Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:add")
    @PermissionDataOpt(businessType = "supplierCertificatedInfo", beanClass = PurchaseCertificatedInfoService.class)
	public Result<?> add(@RequestBody PurchaseCertificatedInfoVO purchaseCertificatedInfoPage) {
		PurchaseCertificatedInfo purchaseCertificatedInfo = new PurchaseCertificatedInfo();
		// Only properties with matching names and types are copied; the attachment list is read
		// from the VO and handed to saveMain as a separate argument.
		BeanUtils.copyProperties(purchaseCertificatedInfoPage,purchaseCertificatedInfo);
		purchaseCertificatedInfoService.saveMain(purchaseCertificatedInfo,purchaseCertificatedInfoPage.getPurchaseAttachmentList());
        // The response is the same instance given to saveMain, so any values the service sets on
        // it during the save appear in the reply.
        return Result.ok(purchaseCertificatedInfo);
	}

    /**
     * 获取资质认证资料
     */
    @SrmValidated
    @AutoLog(busModule = "采购认证资料", value = "获取资质认证资料")
    @Operation(summary = "获取资质认证资料", description = "获取资质认证资料")
    @PostMapping(value = "/getCertificated")
    public Result<?> getCertificated(@RequestBody PurchaseCertificatedInfoVO purchaseCertificatedInfoPage) {
        PurchaseCertificatedInfo purchaseCertificatedInfo = new PurchaseCertificatedInfo();
        BeanUtils.copyProperties(purchaseCertificatedInfoPage,purchaseCertificatedInfo);
        // A null, empty or whitespace-only company name is rejected before the service is called.
        if(StrUtil.isBlank(purchaseCertificatedInfo.getPurchaseName())){
            throw new ELSBootException("公司名称不能为空!");
        }
        // The return value is not used; the caller receives the entity built above, so only
        // changes the service makes to that object in place reach the response.
        purchaseCertificatedInfoService.getCertificated(purchaseCertificatedInfo);
        return Result.ok(purchaseCertificatedInfo);
    }
	
	/**
	 * 编辑
	 */
	@SrmValidated
	@AutoLog(busModule = "采购认证资料", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:edit")
    @PermissionDataOpt(businessType = "supplierCertificatedInfo", beanClass = PurchaseCertificatedInfoService.class)
	public Result<?> edit(@RequestBody PurchaseCertificatedInfoVO purchaseCertificatedInfoPage) {
		PurchaseCertificatedInfo purchaseCertificatedInfo = new PurchaseCertificatedInfo();
		BeanUtils.copyProperties(purchaseCertificatedInfoPage,purchaseCertificatedInfo);
        // The entity and its attachment list are updated together through the service.
        purchaseCertificatedInfoService.updateMain(purchaseCertificatedInfo,purchaseCertificatedInfoPage.getPurchaseAttachmentList());
        String id = purchaseCertificatedInfo.getId();
		// Instead of echoing the request, the record is read back through queryById, which applies
		// the tenant filter and reloads the attachments.
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 */
	@AutoLog(busModule = "采购认证资料", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:delete")
	@PermissionDataOpt(businessType = "supplierCertificatedInfo", beanClass = PurchaseCertificatedInfoService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Removal is delegated to delMain with the single id; the reply comes from the inherited
		// commonSuccessResult.
		purchaseCertificatedInfoService.delMain(id);
        return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 */
	@AutoLog(busModule = "采购认证资料", value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The comma-separated ids are split as given, e.g. "a,b" becomes [a, b]; "a,,b" keeps an
        // empty middle entry, while trailing empty entries such as the one in "a,b," are dropped
        // by String.split.
        purchaseCertificatedInfoService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }
	
	/**
	 * 通过id查询
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The record must exist under the current tenant: getOne yields null when nothing matches,
        // and Spring's BeanUtils.copyProperties asserts that its source is not null.
        PurchaseCertificatedInfo purchaseCertificatedInfo = purchaseCertificatedInfoService.getOne(new QueryWrapper<PurchaseCertificatedInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseCertificatedInfoVO purchaseCertificatedInfoVO = new PurchaseCertificatedInfoVO();
        BeanUtils.copyProperties(purchaseCertificatedInfo,purchaseCertificatedInfoVO);
        // Attachments are looked up by the requested id through the remote service, separately
        // from the record query.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = supplierInvokeBaseRpcService.purcahseSelectByMainId(id);
        purchaseCertificatedInfoVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return Result.ok(purchaseCertificatedInfoVO);
    }

    /**
     * 通过id查询附件列表
     */
    @Operation(summary = "通过id查询附件列表", description = "通过id查询附件列表")
    @GetMapping(value = "/queryFileListById")
    @RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:list")
    public Result<?> queryFileListById(@RequestParam(name = "id", required = true) String id,@RequestParam(name = "elsAccount", required = false)String elsAccount) {
        // An omitted or blank elsAccount falls back to the current tenant; a non-blank value
        // selects the record under that account instead.
        String elsAccountStr = StrUtil.isBlank(elsAccount) ? TenantContext.getTenant() : elsAccount;
        PurchaseCertificatedInfo purchaseCertificatedInfo = purchaseCertificatedInfoService.getOne(new QueryWrapper<PurchaseCertificatedInfo>().eq("id", id).eq("els_account", elsAccountStr));
        // A missing record raises a translated "data not found" message, with the Chinese text
        // used as the default.
        if(Objects.isNull(purchaseCertificatedInfo)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        }
        PurchaseCertificatedInfoVO purchaseCertificatedInfoVO = new PurchaseCertificatedInfoVO();
        BeanUtils.copyProperties(purchaseCertificatedInfo, purchaseCertificatedInfoVO);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = supplierInvokeBaseRpcService.purcahseSelectByMainId(id);
        purchaseCertificatedInfoVO.setPurchaseAttachmentList(purchaseAttachmentList);


        // The VO is wrapped in a Result first because parseJson works on the Result rather than on
        // the bare VO.
        Result<?> resultDict = Result.ok(purchaseCertificatedInfoVO);
        SpringContextUtils.getBean(DictTranslateService.class).parseJson(resultDict, new DictTranslateAspectParam());
        // After translation the instanceof check decides the reply: if the result is now a
        // JSONObject, only its purchaseAttachmentList array is returned, with the record fields
        // left out.
        if (resultDict.getResult() != null && resultDict.getResult() instanceof JSONObject) {
            return Result.ok(((JSONObject) resultDict.getResult()).getJSONArray("purchaseAttachmentList"));
        }

        // In every other case the caller gets an empty list, never the untranslated VO.
        return Result.ok(CollUtil.newArrayList());
    }

    /**
     * 通过id查询附件列表
     */
    @Operation(summary = "通过id查询附件列表", description = "通过id查询附件列表")
    @GetMapping(value = "/queryFileListByIds")
    @RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:list")
    public Result<?> queryFileListByIds(@RequestParam(name = "ids", required = true) String ids) {
        // No certification record is read and no tenant filter is applied here; the split ids go
        // straight to the remote attachment lookup.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = supplierInvokeBaseRpcService.purcahseSelectByMainIds(Arrays.asList(ids.split(",")));
        return Result.ok(purchaseAttachmentList);
    }


    /**
     * 通过采购认证资料id查询附件
     */
    @Operation(summary = "通过采购认证资料id查询附件", description = "通过采购认证资料id查询附件")
    @GetMapping(value = "/queryPurchaseAttachmentByMainId")
    @RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:list")
    public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Follows the same steps as queryFileListById, but the account is always the current
        // tenant and there is no explicit existence check before the copy.
        PurchaseCertificatedInfo purchaseCertificatedInfo = purchaseCertificatedInfoService.getOne(new QueryWrapper<PurchaseCertificatedInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseCertificatedInfoVO purchaseCertificatedInfoVO = new PurchaseCertificatedInfoVO();
        BeanUtils.copyProperties(purchaseCertificatedInfo,purchaseCertificatedInfoVO);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = supplierInvokeBaseRpcService.purcahseSelectByMainId(id);
        purchaseCertificatedInfoVO.setPurchaseAttachmentList(purchaseAttachmentList);

        Result<?> resultDict = Result.ok(purchaseCertificatedInfoVO);
        SpringContextUtils.getBean(DictTranslateService.class).parseJson(resultDict, new DictTranslateAspectParam());
        // As above, a translated JSONObject result yields just its attachment array, and anything
        // else falls through to an empty list.
        if (resultDict.getResult() != null && resultDict.getResult() instanceof JSONObject) {
            return Result.ok(((JSONObject) resultDict.getResult()).getJSONArray("purchaseAttachmentList"));
        }
        return Result.ok(CollUtil.newArrayList());
    }

    /**
     * 认证资料获取
     */
    @Operation(summary = "认证资料获取", description = "认证资料获取")
    @GetMapping(value = "/certificatedInfo")
    @RequiresPermissions(value = {"purchase_certificated_info#purchaseCertificatedInfo:list",
            "supplier_master_data#supplierMasterData:picImage",
            "supplier_master_data#supplierMasterData:list",
            "supplier_master_data#supplierMasterData:supplierPicImage"}, logical = Logical.OR)
    public Result<?> certificatedInfo(@RequestParam(name = "toElsAccount", required = true) String toElsAccount) {
        // Holding any one of the four listed permissions is enough (Logical.OR); the service
        // builds the whole Result for the given account, and it is returned unchanged.
        return purchaseCertificatedInfoService.certificatedInfo(toElsAccount);
    }


    /**
     * 发送
     */
    @SrmValidated
    @AutoLog(busModule = "采购认证资料", value = "发送")
    @Operation(summary = "发送", description = "发送")
    @PostMapping(value = "/send")
    @RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:send")
    @PermissionDataOpt(businessType = "supplierCertificatedInfo", beanClass = PurchaseCertificatedInfoService.class)
    public Result<?> send(@RequestBody PurchaseCertificatedInfoVO purchaseCertificatedInfoVO) {
        PurchaseCertificatedInfo purchaseCertificatedInfo = new PurchaseCertificatedInfo();
        BeanUtils.copyProperties(purchaseCertificatedInfoVO, purchaseCertificatedInfo);
        // As in add and edit, the entity and the VO's attachment list go to the service as
        // separate arguments; success returns an empty Result.
        purchaseCertificatedInfoService.send(purchaseCertificatedInfo, purchaseCertificatedInfoVO.getPurchaseAttachmentList());
        return Result.ok();
    }

    /**
     * 失效
     */
    @AutoLog(busModule = "采购认证资料", value = "失效")
    @Operation(summary = "失效", description = "失效")
    @GetMapping(value = "/loseEfficacy")
    @RequiresPermissions("purchase_certificated_info#purchaseCertificatedInfo:invalid")
    @PermissionDataOpt(businessType = "supplierCertificatedInfo", beanClass = PurchaseCertificatedInfoService.class)
    public Result<?> loseEfficacy(@RequestParam(name = "id", required = true) String id) {
        // Only the id is passed; everything else about the invalidation happens in the service,
        // and the reply carries no data.
        purchaseCertificatedInfoService.loseEfficacy(id);
        return Result.ok();
    }
}
