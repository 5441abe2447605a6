/*
 * Serves endpoints to page, add, edit, delete, read and copy PurchaseContractParam rows, with all
 * persistence done by PurchaseContractParamService. Both paging endpoints build filters from the
 * request, then overwrite each returned record's paramName with what I18nUtil.translate gives for
 * its i18n key, passing the stored name as the second argument. The copy endpoint first asks
 * InvokeAccountRpcService whether the target account exists, and only then passes the service's
 * list() result to the copy routine. Edit answers with a re-read through queryById, which also
 * narrows by the current tenant.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.contract.entity.PurchaseContractParam;
import com.selbelor.modules.contract.service.PurchaseContractParamService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 合同参数
 */
@Api(tags="合同参数")
@RestController
@RequestMapping("/contract/purchaseContractParam")
public class PurchaseContractParamController extends BaseController<PurchaseContractParam, PurchaseContractParamService> {
	/**
	 * Handles every read and write in this controller.
	 */
	@Autowired
	private PurchaseContractParamService purchaseContractParamService;
	/**
	 * Used only by copyToElsAccount, to check that the target account exists before any copying
	 * starts.
	 */
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseContractParam
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions(value = "contractParam#purchaseContractParam:list")
	public Result<?> queryPageList(PurchaseContractParam purchaseContractParam,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from both the bound entity fields and every raw request parameter.
		QueryWrapper<PurchaseContractParam> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractParam, req.getParameterMap());
		Page<PurchaseContractParam> page = new Page<PurchaseContractParam>(pageNo, pageSize);
		IPage<PurchaseContractParam> pageList = purchaseContractParamService.page(page, queryWrapper);
		// An empty page skips translation; otherwise each record's paramName is replaced in place
		// with I18nUtil.translate(paramNameI18nKey, paramName), and nothing here writes the
		// changed names back, so only the response carries them.
		if(!CollectionUtils.isEmpty(pageList.getRecords())) {
			pageList.getRecords().stream().forEach(item->item.setParamName(I18nUtil.translate(item.getParamNameI18nKey(), item.getParamName())));
		}
		return Result.ok(pageList);
	}

	/**
	 * Same as queryPageList except that results are limited to one fixed els_account.
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/queryPageListSys")
	@RequiresPermissions(value = "contractParam#purchaseContractParam:list")
	public Result<?> queryPageListSys(PurchaseContractParam purchaseContractParam,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<PurchaseContractParam> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractParam, req.getParameterMap());
		Page<PurchaseContractParam> page = new Page<>(pageNo, pageSize);
		// only the system account's parameters
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, "100000");
		// The els_account condition is added after QueryGenerator built the wrapper, so it is
		// combined with whatever filters the request asked for.
		IPage<PurchaseContractParam> pageList = purchaseContractParamService.page(page, queryWrapper);
		if(!CollectionUtils.isEmpty(pageList.getRecords())) {
			// Same in-place translation of paramName as in queryPageList.
			pageList.getRecords().stream().forEach(item->item.setParamName(I18nUtil.translate(item.getParamNameI18nKey(), item.getParamName())));
		}
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseContractParam
	 * @return
	 */
	@ApiOperation(value="添加", notes="添加")
	@AutoLog(busModule = "合同参数", value = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions(value = "contractParam#purchaseContractParam:list")
    public Result<?> add(@RequestBody PurchaseContractParam purchaseContractParam) {
		// The request object is returned after saving, so any fields the service sets on it appear
		// in the response.
		purchaseContractParamService.savePurchaseContractParam(purchaseContractParam);
		return Result.ok(purchaseContractParam);
	}
	
	/**
	 *  编辑 
	 *
	 * @param purchaseContractParam
	 * @return
	 */
	@ApiOperation(value="编辑", notes="编辑")
	@AutoLog(busModule = "合同参数", value = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions(value = "contractParam#purchaseContractParam:list")
    public Result<?> edit(@RequestBody PurchaseContractParam purchaseContractParam) {
		// The response is a re-read by id and current tenant, so a row under another els_account
		// comes back as null data.
		purchaseContractParamService.updatePurchaseContractParam(purchaseContractParam);
		String id = purchaseContractParam.getId();
		return queryById(id);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@AutoLog(busModule = "合同参数", value = "删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions(value = "contractParam#purchaseContractParam:delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// The reply comes from the inherited commonSuccessResult, not from the delete call.
		purchaseContractParamService.delPurchaseContractParam(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = "contractParam#purchaseContractParam:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Splitting on commas: "a,b" gives two ids, trailing commas are dropped, and an empty
		// string gives a single empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseContractParamService.delBatchPurchaseContractParam(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions(value = "contractParam#purchaseContractParam:view")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Matching on both id and els_account means a record owned by another account returns null
		// data, not an error.
		PurchaseContractParam purchaseContractParam =
				purchaseContractParamService.getOne(new QueryWrapper<PurchaseContractParam>()
				.eq("id",id)
				.eq("els_account",TenantContext.getTenant()));
		return Result.ok(purchaseContractParam);
	}

	/**
	 * 复制到指定elsAccount
	 *
	 * @param elsAccount
	 * @return
	 */
	@ApiOperation(value="复制合同参数给指定elsAccount", notes="复制合同参数给指定elsAccount")
	@GetMapping(value = "/toElsAccount/{elsAccount}")
	@RequiresPermissions(value = "contractParam#purchaseContractParam:copy")
	public Result<?> copyToElsAccount(@PathVariable("elsAccount") String elsAccount) {
		// The lookup passes the path value with a fixed second argument; a null reply stops the
		// request with an ELSBootException whose translated message has ${0} filled with the
		// requested elsAccount, before anything is copied.
		ElsSubAccountDTO account = invokeAccountRpcService.getAccount(elsAccount, "1001");
		if (account == null){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_elsAccountNotFound", "当前ELSAccount[${0}]不存在", new String[]{elsAccount}));
		}
		// list() gets no conditions from this controller, so which rows are copied depends on
		// whatever scoping the service and its data layer apply by default.
		List<PurchaseContractParam> copyList = purchaseContractParamService.list();
		purchaseContractParamService.copyToElsAccount(copyList, elsAccount);
		// The response is a translated message string, not the copied rows.
		return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功"));
	}

	/**
	 * Delegates the whole refresh to the service and replies with the inherited common success
	 * result, not with any refreshed data.
	 */
	@AutoLog(value = "Excel配置-刷新国际化标签", operateType = 2)
	@ApiOperation(value = "Excel配置-刷新国际化标签", notes = "Excel配置-刷新国际化标签")
	@GetMapping("/refreshContractParamsI18n")
	public Result<?> refreshExcelI18n() {
		purchaseContractParamService.refreshExcelI18n();
		return commonSuccessResult(2);
	}

}
