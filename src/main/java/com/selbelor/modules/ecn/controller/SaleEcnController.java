/*
 * Exposes HTTP endpoints for notice head records: each handler requires a Shiro permission,
 * delegates to SaleEcnService and wraps the outcome in Result. Writes return either the bound
 * entity or the base controller's success result, and reads are a paged query or a single lookup.
 * Only queryById uses all three injected services, building a SaleEcnVO from the tenant-filtered
 * head, its attachments and its order details.
 */
package com.selbelor.modules.ecn.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.ecn.entity.SaleEcn;
import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeBaseRpcService;
import com.selbelor.modules.ecn.service.SaleEcnOrderDetailService;
import com.selbelor.modules.ecn.service.SaleEcnService;
import com.selbelor.modules.ecn.vo.SaleEcnVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 销售工程变更通知单
 */
@Tag(name = "销售工程变更通知单")
@RestController
@RequestMapping("/ecn/saleEcn")
public class SaleEcnController extends BaseController<SaleEcn, SaleEcnService> {
	@Autowired
	private SaleEcnService saleEcnService;

    /**
     * Used only by queryById, to fetch the attachments whose main id is the head id.
     */
    @Autowired
    private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;
    /**
     * Used only by queryById, to load the order detail rows of the head.
     */
    @Autowired
    private SaleEcnOrderDetailService saleEcnOrderDetailService;

	/**
	 * 分页列表查询
	 * @param saleEcn
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("ecn#saleEcnHead:list")
	public Result<?> queryPageList(SaleEcn saleEcn,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions are built from the fields bound onto saleEcn together with the raw request
		// parameter map.
		QueryWrapper<SaleEcn> queryWrapper = QueryGenerator.initQueryWrapper(saleEcn, req.getParameterMap());
		// Pages are 1-based: pageNo=3 with pageSize=10 requests rows 21 to 30, and omitted values
		// give the first ten rows.
		Page<SaleEcn> page = new Page<SaleEcn>(pageNo, pageSize);
		IPage<SaleEcn> pageList = saleEcnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 * @param saleEcn
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "销售工程变更通知单-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("ecn#saleEcnHead:add")
	public Result<?> add(@RequestBody SaleEcn saleEcn) {
        // Both trailing arguments are null; the request object itself is echoed back, so whatever
        // the save call sets on it reaches the caller.
        saleEcnService.saveSaleEcn(saleEcn, null, null);
		return Result.ok(saleEcn);
	}
	
	/**
	 * 编辑
	 * @param saleEcn
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "销售工程变更通知单-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("ecn#saleEcnHead:edit")
	public Result<?> edit(@RequestBody SaleEcn saleEcn) {
        // Unlike add, the edited entity is not echoed; only the generic success result is
        // returned.
        saleEcnService.updateSaleEcn(saleEcn);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "销售工程变更通知单-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("ecn#saleEcnHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {

		saleEcnService.delSaleEcn(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "销售工程变更通知单-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("ecn#saleEcnHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids come as one comma-separated string; "a,b," yields [a, b] because String.split drops
		// trailing empty strings, while "a,,b" keeps an empty middle id.
		List<String> idList = Arrays.asList(ids.split(","));
		saleEcnService.delBatchSaleEcn(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("ecn#saleEcnHead:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching on both the id and the current tenant's els_account makes another tenant's row
        // look the same as a missing one.
        SaleEcn saleEcn = saleEcnService.getOne(new QueryWrapper<SaleEcn>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleEcnVO ecnVO = new SaleEcnVO();
        // A missing head is answered with an empty VO as a success, and both child lookups are
        // skipped.
        if (saleEcn == null) {
            return Result.ok(ecnVO);
        }
        // Copies the same-named properties of the head into the VO before the lists are attached.
        BeanUtils.copyProperties(saleEcn, ecnVO);
        // The child lookups use the request id directly, and run only once the tenant-checked head
        // has been found.
        List<SaleAttachmentDTO> attachments = ecnInvokeBaseRpcService.saleSelectByMainId(id);
        ecnVO.setAttachments(attachments);
        List<SaleEcnOrderDetail> orderDetails = saleEcnOrderDetailService.selectByMainId(id);
        ecnVO.setOrderDetails(orderDetails);
		return Result.ok(ecnVO);
	}

    /**
     * 查看
     */
    @AutoLog(value = "销售工程变更通知单-查看")
    @Operation(summary = "查看", description = "查看")
    @GetMapping(value = "/view")
    @RequiresPermissions("ecn#saleEcnHead:view")
    public Result<?> view(@RequestParam(name = "id") String id) {
        saleEcnService.view(id);
        return commonSuccessResult(4);
    }
}
