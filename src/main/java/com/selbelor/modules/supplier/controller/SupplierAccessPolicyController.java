/*
 * REST endpoints for tenant-scoped supplier access policies: paged listing, add, edit, single and
 * batch delete, lookup by id, a usage check and a uniqueness check. Persistence goes through the
 * policy service, while the head mapper's getByRelationId decides whether a policy is already
 * referenced by access heads. A non-empty reference list marks a policy as used in the listing and
 * blocks edit and single delete. The listing, lookup and uniqueness queries filter on els_account
 * equal to TenantContext's tenant, so the tenant has to be set for the request before they run.
 */
package com.selbelor.modules.supplier.controller;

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
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessPolicy;
import com.selbelor.modules.supplier.mapper.SupplierAccessHeadMapper;
import com.selbelor.modules.supplier.service.SupplierAccessPolicyService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商准入策略
 */
@Tag(name="供应商准入策略")
@RestController
@RequestMapping("/supplier/supplierAccessPolicy")
@BusinessModule(module = "supplierAccessPolicy")
public class SupplierAccessPolicyController extends BaseController<SupplierAccessPolicy, SupplierAccessPolicyService> {

	@Autowired
	private SupplierAccessPolicyService supplierAccessPolicyService;

    /**
     * Used only through getByRelationId, where any non-empty result means the given policy id is
     * referenced by at least one access head.
     */
    @Autowired
    private SupplierAccessHeadMapper supplierAccessHeadMapper;

	/**
	 * 分页列表查询
	 *
	 * @param supplierAccessPolicy
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier_access_policy#supplierAccessPolicy:list")
	@PermissionDataView(businessType = "supplierAccessPolicy")
	public Result<?> queryPageList(SupplierAccessPolicy supplierAccessPolicy,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
		// QueryGenerator builds conditions from the sample entity and the raw request parameters,
		// and the tenant condition is then ANDed onto that wrapper.
		QueryWrapper<SupplierAccessPolicy> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessPolicy, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Newest updates come first, so paging walks from the most recently changed policies
        // backwards.
        queryWrapper.orderByDesc("update_time");
		// The page size and number come from the request with defaults of 1 and 10; for example
		// pageNo=2, pageSize=10 asks for records 11 to 20.
		Page<SupplierAccessPolicy> page = new Page<SupplierAccessPolicy>(pageNo, pageSize);
		IPage<SupplierAccessPolicy> pageList = supplierAccessPolicyService.page(page, queryWrapper);
        List<SupplierAccessPolicy> accessPolicies = pageList.getRecords();
        // Each record on the page costs one extra mapper query, so a page of 10 issues 10
        // reference lookups after the page query.
        if (accessPolicies != null) {
            for (SupplierAccessPolicy policy : accessPolicies) {
                List<SupplierAccessHead> accessHeads = this.supplierAccessHeadMapper.getByRelationId(policy.getId());
                if (accessHeads != null && accessHeads.size() > 0) {
                    // The flag is only ever set to "1" here; unreferenced policies keep whatever
                    // value was loaded.
                    policy.setUsed("1");
                }
            }
        }
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param supplierAccessPolicy
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商准入策略", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier_access_policy#supplierAccessPolicy:add")
	@PermissionDataOpt(businessType = "supplierAccessPolicy", beanClass = SupplierAccessPolicyService.class)
	@FormCommit
	public Result<?> add(@RequestBody SupplierAccessPolicy supplierAccessPolicy) {
        // The response body is the same object that was posted, passed back after the service has
        // handled it.
        supplierAccessPolicyService.saveSupplierAccessPolicy(supplierAccessPolicy);
		return Result.ok(supplierAccessPolicy);
	}

	/**
	 * 编辑
	 *
	 * @param supplierAccessPolicy
	 * @return
	 */
	@SrmValidated
    @AutoLog(busModule = "供应商准入策略",value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier_access_policy#supplierAccessPolicy:edit")
	@PermissionDataOpt(businessType = "supplierAccessPolicy", beanClass = SupplierAccessPolicyService.class)
	@FormCommit
	public Result<?> edit(@RequestBody SupplierAccessPolicy supplierAccessPolicy) {
        // The reference check runs before the update, so a policy already used by an access head
        // is rejected and left unchanged.
        List<SupplierAccessHead> accessHeads = this.supplierAccessHeadMapper.getByRelationId(supplierAccessPolicy.getId());
        if (accessHeads != null && accessHeads.size() > 0) {
            return Result.error(I18nUtil.translate("i18n_alert_IqKjjrNiNxOqcr_e4a2976" , "已被使用的准入策略不能被修改"));
        }
		supplierAccessPolicyService.updateSupplierAccessPolicy(supplierAccessPolicy);
        String id = supplierAccessPolicy.getId();
        // Re-reading through queryById returns the stored row filtered by tenant, so the body is
        // null if the id does not belong to the current tenant.
        return this.queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
    @Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier_access_policy#supplierAccessPolicy:delete")
	@PermissionDataOpt(businessType = "supplierAccessPolicy", beanClass = SupplierAccessPolicyService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Same guard as edit: any referencing access head stops the delete and returns a
        // translated error.
        List<SupplierAccessHead> accessHeads = this.supplierAccessHeadMapper.getByRelationId(id);
        if (accessHeads != null && accessHeads.size() > 0) {
            return Result.error(I18nUtil.translate("i18n_alert_IqKjjrNiNxOQG_2177ebc4",  "已被使用的准入策略不能删除"));
        }
		supplierAccessPolicyService.delSupplierAccessPolicy(id);
		// Shares the same success response with deleteBatch and isUsed.
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商准入策略",value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier_access_policy#supplierAccessPolicy:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// The ids arrive as one comma-separated string; for example "a,b" becomes the list [a, b],
		// which goes to the service in a single call.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierAccessPolicyService.delBatchSupplierAccessPolicy(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
    @Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplier_access_policy#supplierAccessPolicy:view")
	@PermissionDataOpt(businessType = "supplierAccessPolicy", beanClass = SupplierAccessPolicyService.class)
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matches on both id and tenant, so an id from another tenant or an unknown id yields a
        // success result with null data.
        SupplierAccessPolicy supplierAccessPolicy = supplierAccessPolicyService.getOne(new QueryWrapper<SupplierAccessPolicy>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(supplierAccessPolicy);
	}

    /**
     * 是否被使用过
     *
     * @param id
     * @return
     */
    @Operation(summary = "是否被使用过", description = "是否被使用过")
    @GetMapping(value = "/isUsed")
    @RequiresPermissions("supplier_access_policy#supplierAccessPolicy:list")
    public Result<?> isUsed(@RequestParam(name = "id", required = true) String id) {
        // The answer is carried by the result type: an error means the policy is referenced, a
        // success means it is free to edit or delete.
        List<SupplierAccessHead> accessHeads = this.supplierAccessHeadMapper.getByRelationId(id);
        if (accessHeads != null && accessHeads.size() > 0) {
            return Result.error(I18nUtil.translate("i18n_alert_IqKjjrNiNxOKmqAtWQG_116d3981" , "已被使用的准入策略不能再次被编辑/删除"));
        }
        return commonSuccessResult(4);
    }

    /**
     * 查询唯一
     *
     * @param supplierAccessPolicy
     * @return
     */
    @Operation(summary = "查询唯一", description = "查询唯一")
    @PostMapping(value = "/queryUnique")
    @RequiresPermissions("supplier_access_policy#supplierAccessPolicy:list")
    public Result<?> queryUnique(@RequestBody SupplierAccessPolicy supplierAccessPolicy){
        // The uniqueness key is the combination of category code, tenant, purchase org and access
        // type.
        QueryWrapper<SupplierAccessPolicy> wrapper = new QueryWrapper<>();
        wrapper.eq("cate_code", supplierAccessPolicy.getCateCode());
        wrapper.eq("els_account", TenantContext.getTenant());
        wrapper.eq("purchase_org", supplierAccessPolicy.getPurchaseOrg());
        wrapper.eq("access_type", supplierAccessPolicy.getAccessType());
        List<SupplierAccessPolicy> accessPolicies = supplierAccessPolicyService.list(wrapper);
        // Only the first match is compared, and a conflict is raised only when its id differs from
        // the request's; editing policy "p1" that matches itself passes, while a new policy with
        // no id that matches "p1" fails because "p1".equals(null) is false.
        if (!accessPolicies.isEmpty() && !accessPolicies.get(0).getId().equals(supplierAccessPolicy.getId())) {
            // The message prefix depends on access type, where "0" picks the new-build text and
            // any other value the extend text, and the three placeholders are filled with purchase
            // org, category code and category name.
            return Result.error(
                ((supplierAccessPolicy.getAccessType().equals("0")) ?
                    I18nUtil.translate("i18n_title_newBuild", "新建") : I18nUtil.translate("i18n_title_extend", "拓展")) +
                    I18nUtil.translate("i18n_alert_AcIWWWWWWjWWWWWWWWWWWWWIOMKWxOKmsM_ea7e6ca2" , "类型下[${0}]的[${1}]_[${2}]已经存在，不能再次保存", new String[] {
                        supplierAccessPolicy.getPurchaseOrg(),
                        supplierAccessPolicy.getCateCode(),
                        supplierAccessPolicy.getCateName()
                    }));
        }
        // Reached when nothing matches the key or the only checked match is the policy itself.
        return Result.ok();
    }
}
