/*
 * Serves HTTP endpoints for sale engineering change notices, and each endpoint is checked against
 * a permission of the form ecn#saleEcnHead:action. Writes and deletes go straight to
 * SaleEcnService, while the list endpoint builds a paged query from the request's parameters. The
 * by-id read pulls from three sources and merges them into one SaleEcnVO: the notice row from
 * SaleEcnService limited to the current tenant, its attachments through EcnInvokeBaseRpcService,
 * and its order detail lines through SaleEcnOrderDetailService.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
@Api(tags="销售工程变更通知单")
@RestController
@RequestMapping("/ecn/saleEcn")
public class SaleEcnController extends BaseController<SaleEcn, SaleEcnService> {
	/**
	 * Handles every head-row operation: paging, save, update, delete, view and the by-id lookup.
	 */
	@Autowired
	private SaleEcnService saleEcnService;
	/**
	 * Used only by queryById, to fetch attachment DTOs keyed by the notice id.
	 */
	@Autowired
	private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;

	/**
	 * Used only by queryById, to load the detail lines whose main id is the notice id.
	 */
	@Autowired
	private SaleEcnOrderDetailService saleEcnOrderDetailService;
    /**
     * 分页列表查询
     *
     * @param saleEcn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("ecn#saleEcnHead:list")	  
	public Result<?> queryPageList(SaleEcn saleEcn,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
		// Conditions come from the fields bound onto saleEcn plus the raw request parameter map,
		// so filters the client sends as query parameters shape the SQL.
		QueryWrapper<SaleEcn> queryWrapper = QueryGenerator.initQueryWrapper(saleEcn, req.getParameterMap());
		// Page numbers start at 1, so a call with no paging parameters returns the first 10 rows.
		Page<SaleEcn> page = new Page<SaleEcn>(pageNo, pageSize);
		IPage<SaleEcn> pageList = saleEcnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
     * 添加
     *
     * @param saleEcn
     * @return
     */
    @SrmValidated
	@AutoLog(value = "销售工程变更通知单-添加")
	@ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
	@RequiresPermissions("ecn#saleEcnHead:add")
    public Result<?> add(@RequestBody SaleEcn saleEcn) {
		// The two trailing arguments are passed as null, and the response returns this same
		// request object rather than a fresh read from the database.
		saleEcnService.saveSaleEcn(saleEcn,null,null);
		return Result.ok(saleEcn);
    }
    
    /**
     * 编辑
     *
     * @param saleEcn
     * @return
     */
    @SrmValidated
	@AutoLog(value = "销售工程变更通知单-编辑")
	@ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
	@RequiresPermissions("ecn#saleEcnHead:edit")
    public Result<?> edit(@RequestBody SaleEcn saleEcn) {
		saleEcnService.updateSaleEcn(saleEcn);
		return commonSuccessResult(3);
    }
    
    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
	@AutoLog(value = "销售工程变更通知单-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("ecn#saleEcnHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		saleEcnService.delSaleEcn(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "销售工程变更通知单-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("ecn#saleEcnHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits on commas, so "a,b,c" becomes three ids; String.split drops trailing empty
		// strings, so "a,b," yields two, but a leading comma yields an empty first id. The list
		// from Arrays.asList is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		saleEcnService.delBatchSaleEcn(idList);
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
	@RequiresPermissions("ecn#saleEcnHead:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matches both the id and the tenant account from TenantContext, so a notice of another
		// tenant is treated as not found.
		SaleEcn saleEcn = saleEcnService.getOne(new QueryWrapper<SaleEcn>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		SaleEcnVO ecnVO = new SaleEcnVO();
		// A missing notice yields a success result with an empty VO, not an error, and skips the
		// attachment and detail lookups.
		if (saleEcn == null) {
			return Result.ok(ecnVO);
		}
		// Copies same-named properties from the entity into the VO before the attachment and
		// detail lists are set on it.
		BeanUtils.copyProperties(saleEcn,ecnVO);

		// Uses the request id, which equals the found notice's id, as the main id for attachments.
		List<SaleAttachmentDTO> dtoList = ecnInvokeBaseRpcService.saleSelectByMainId(id);
		ecnVO.setAttachments(dtoList);
		//获取单据详情信息
		List<SaleEcnOrderDetail> saleEcnOrderDetails = saleEcnOrderDetailService.selectByMainId(id);
		ecnVO.setOrderDetails(saleEcnOrderDetails);
		return Result.ok(ecnVO);
	}
	/**
	 * 查看
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "销售工程变更通知单-查看")
	@ApiOperation(value = "查看", notes = "查看")
	@GetMapping(value = "/view")
	@RequiresPermissions("ecn#saleEcnHead:view")
	public Result<?> view(@RequestParam(name = "id") String id) {
		// Only the service call runs here, and nothing from the notice is returned to the caller.
		saleEcnService.view(id);
		return commonSuccessResult(4);
	}
}
