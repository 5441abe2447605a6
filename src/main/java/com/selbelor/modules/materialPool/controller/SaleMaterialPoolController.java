/*
 * Exposes REST endpoints under /materialPool/saleMaterialPool to list, create, edit, delete,
 * publish and export SaleMaterialPool records. Most endpoints pass the request body or ids
 * straight to SaleMaterialPoolService. The add endpoint does more work itself: it fills in
 * defaults, asks InvokeBaseRpcService for the logged-in user's purchase accounts and takes the
 * first one, then uses MaterialInvokeSupplierRpcService to copy the supplier name and code before
 * saving. A separate paged list runs a custom mapper query over ElsSubAccountDTO1 rows with an
 * optional keyword filter. Export is delegated to the base controller, with
 * SaleMaterialPoolExportServiceImpl as the source of rows.
 */
package com.selbelor.modules.materialPool.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO1;
import com.selbelor.modules.material.rpc.service.MaterialInvokeSupplierRpcService;
import com.selbelor.modules.materialExtend.enumerate.AuditStatusEnum;
import com.selbelor.modules.materialPool.entity.SaleMaterialPool;
import com.selbelor.modules.materialPool.excel.SaleMaterialPoolExportServiceImpl;
import com.selbelor.modules.materialPool.mapper.SaleMaterialPoolMapper;
import com.selbelor.modules.materialPool.service.SaleMaterialPoolService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 商品池数据 前端控制器
 * </p>
 */
@Api(tags = "商品池数据")
@RestController
@RequestMapping("/materialPool/saleMaterialPool")
public class SaleMaterialPoolController extends BaseController<SaleMaterialPool, SaleMaterialPoolService> {
	@Autowired
	private SaleMaterialPoolService saleMaterialPoolService;
	@Resource
	private MaterialInvokeSupplierRpcService materialInvokeSupplierRpcService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private SaleMaterialPoolMapper saleMaterialPoolMapper;

	/**
	 * 分页列表查询
	 *
	 * @param saleMaterialPoolHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SaleMaterialPool saleMaterialPoolHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built from both the bound entity and the raw request parameter map, so
		// query-string values can narrow the page as well as the entity fields.
		QueryWrapper<SaleMaterialPool> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialPoolHead, req.getParameterMap());
		// pageNo is 1-based and defaults to 1, and pageSize defaults to 10, so a request without
		// paging parameters returns the first ten matching rows.
		Page<SaleMaterialPool> page = new Page<SaleMaterialPool>(pageNo, pageSize);
		IPage<SaleMaterialPool> pageList = saleMaterialPoolService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param saleMaterialPoolHead
	 * @return
	 */
	@AutoLog(value = "商品池数据-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody SaleMaterialPool saleMaterialPoolHead) {
		//pc端赋默认申请状态
		//这里需要赋默认值
		saleMaterialPoolHead.setDeleted(CommonConstant.DEL_FLAG_0);
		// Every new record is stamped with the current server time and starts in the NEW audit
		// status, whatever the client sent for these fields.
		saleMaterialPoolHead.setReportDate(new Date());
		saleMaterialPoolHead.setAuditStatus(AuditStatusEnum.NEW.getValue());
		//查询当前用户的采购商,默认取first
		LoginUser sysUser = (LoginUser)SecurityUtils.getSubject().getPrincipal();
		// This stays empty when the user has no purchase accounts, and the empty string is then
		// used below as the business account, the target account and the supplier lookup key.
		String purchaseAccount = "";
		List<String> purchaseListElsAccount = invokeBaseRpcService.getPurchaseListByElsAccount(sysUser.getElsAccount());
		if (!CollectionUtils.isEmpty(purchaseListElsAccount)) {
			// Only the first account the RPC returns is used; get() cannot fail here because the
			// list was just checked to be non-empty.
			Optional<String> purchaseAccountOption = purchaseListElsAccount.stream().findFirst();
			purchaseAccount = purchaseAccountOption.get();
		}
		// The same purchase account becomes both the business account and the target account of
		// the record.
		saleMaterialPoolHead.setBusAccount(purchaseAccount);
		saleMaterialPoolHead.setToElsAccount(purchaseAccount);
		//获取供应商名称
		SupplierMasterDataDTO supplierMasterDataDTO = materialInvokeSupplierRpcService.getByAccount(purchaseAccount, (sysUser.getElsAccount()));
		// The owner account, contact name and contact phone come from the logged-in user and
		// overwrite any values in the request body.
		saleMaterialPoolHead.setElsAccount(sysUser.getElsAccount());
		saleMaterialPoolHead.setContracts(sysUser.getRealname());
		saleMaterialPoolHead.setContractPhone(sysUser.getPhone());
		// Supplier name and code are copied from the master data found by the purchase account
		// together with the user's own account.
		saleMaterialPoolHead.setSupplierName(supplierMasterDataDTO.getSupplierName());
		saleMaterialPoolHead.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
		// The response carries the object that was passed to the save, including all defaults and
		// user fields set above.
		saleMaterialPoolService.saveSaleMaterialPoolHead(saleMaterialPoolHead);
		return Result.ok(saleMaterialPoolHead);
	}

	/**
	 * 编辑
	 *
	 * @param saleMaterialPoolHead
	 * @return
	 */
	@AutoLog(value = "商品池数据-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SaleMaterialPool saleMaterialPoolHead) {
		// The body goes to the service as posted; unlike add, no defaults or user fields are
		// filled in here.
		saleMaterialPoolService.updateSaleMaterialPoolHead(saleMaterialPoolHead);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "商品池数据-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		saleMaterialPoolService.delSaleMaterialPoolHead(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "商品池数据-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated string: "a1,b2" becomes ["a1", "b2"], and "a1,,b2" yields an
		// empty-string id between them. The resulting list has a fixed size.
		List<String> idList = Arrays.asList(ids.split(","));
		saleMaterialPoolService.delBatchSaleMaterialPoolHead(idList);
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
		// Whatever getById returns, including null when no record has the id, is passed to
		// Result.ok.
		SaleMaterialPool saleMaterialPoolHead = saleMaterialPoolService.getById(id);
		return Result.ok(saleMaterialPoolHead);
	}

	/**
	 * 发布
	 *
	 * @param saleMaterialPoolHead
	 * @return
	 */
	@AutoLog(value = "商品池数据-发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	public Result<?> publish(@RequestBody SaleMaterialPool saleMaterialPoolHead) {
		// Publishing is done entirely by the service using the posted record, and the reply
		// carries the same success result as edit rather than the record.
		saleMaterialPoolService.publishSaleMaterialPoolHead(saleMaterialPoolHead);
		return commonSuccessResult(3);
	}

	/**
	 * 分页列表查询
	 *
	 * @param elsSubAccountDTO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/purList")
	public Result<?> queryPurPageList(ElsSubAccountDTO1 elsSubAccountDTO,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter here is built over ElsSubAccountDTO1, not SaleMaterialPool, and runs against
		// columns aliased as e in the mapper query.
		QueryWrapper<ElsSubAccountDTO1> queryWrapper = QueryGenerator.initQueryWrapper(elsSubAccountDTO, req.getParameterMap());
		String keyWord = req.getParameter("keyWord");
		if (StringUtils.isNotEmpty(keyWord)) {
			// The four LIKE conditions are wrapped in one and(...) group so that the OR between
			// them cannot loosen the other filters. For example, keyword "li" matches a row if
			// sub_account, realname, fbk2 or fbk1 contains "li".
			queryWrapper.and(sql -> sql.like("e.sub_account", keyWord).or().like("e.realname", keyWord).or().like("e.fbk2", keyWord).or().like("e.fbk1", keyWord));
		}
		Page<ElsSubAccountDTO1> page = new Page<ElsSubAccountDTO1>(pageNo, pageSize);
		// This list is read through the mapper method selectTenantTemplate with the page and the
		// wrapper, not through the service.
		IPage<ElsSubAccountDTO1> pageList = saleMaterialPoolMapper.selectTenantTemplate(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@PostMapping(value = "/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The base controller performs the export and is given the export service class as the
		// source of rows.
		return super.exportXls(request, object, SaleMaterialPoolExportServiceImpl.class);
	}

}
