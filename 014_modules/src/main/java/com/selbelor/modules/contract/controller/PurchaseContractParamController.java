/*
 * Serves HTTP endpoints under /contract/purchaseContractParam for contract parameter records:
 * paged listing, a second listing pinned to one fixed account value, add, edit, delete, batch
 * delete, read by id, copying parameter rows to another account, and refreshing i18n labels. Both
 * list handlers run the same pipeline: build a wrapper from the bound entity and request
 * parameters, page through the service, then replace each record's paramName with its translation
 * before returning. Reads by id are scoped to the current tenant, and edit replies by calling that
 * read. Copying first checks over RPC that the target account exists and fails with
 * ELSBootException otherwise.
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
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractParam;
import com.selbelor.modules.contract.service.PurchaseContractParamService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 合同参数配置
 */
@Tag(name="合同参数")
@RestController
@RequestMapping("/contract/purchaseContractParam")
public class PurchaseContractParamController extends BaseController<PurchaseContractParam, PurchaseContractParamService> {
	/**
	 * Injected service that all handlers here call, matching the service type given to
	 * BaseController.
	 */
	@Autowired
	private PurchaseContractParamService purchaseContractParamService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseContractParam
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contractParam#purchaseContractParam:list")
	public Result<?> queryPageList(PurchaseContractParam purchaseContractParam,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Entity fields and the full request parameter map both feed QueryGenerator, which yields
		// the wrapper for this page.
		QueryWrapper<PurchaseContractParam> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractParam, req.getParameterMap());
		Page<PurchaseContractParam> page = new Page<PurchaseContractParam>(pageNo, pageSize);
		IPage<PurchaseContractParam> pageList = purchaseContractParamService.page(page, queryWrapper);
		// CollectionUtils.isEmpty is true for a null or empty record list, so an empty page skips
		// translation and is returned as is.
		if(!CollectionUtils.isEmpty(pageList.getRecords())){
			// Overwrites paramName in place on each returned record with what I18nUtil.translate
			// gives for the record's i18n key and its stored name; nothing here saves the change
			// back, so it lives only in the response objects.
			pageList.getRecords().stream().forEach(item -> item.setParamName(I18nUtil.translate(item.getParamNameI18nKey(),item.getParamName())));
		}
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 * @param purchaseContractParam
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/queryPageListSys")
	@RequiresPermissions("contractParam#purchaseContractParam:list")
	public Result<?> queryPageListSys(PurchaseContractParam purchaseContractParam,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<PurchaseContractParam> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractParam, req.getParameterMap());
		Page<PurchaseContractParam> page = new Page<PurchaseContractParam>(pageNo, pageSize);
		// lambda() returns a LambdaQueryWrapper that shares its conditions with queryWrapper, so
		// this equality on elsAccount becomes part of the wrapper passed to page below, combined
		// with the generated filters.
		queryWrapper.lambda().eq(PurchaseContractParam::getElsAccount,"100000");
		IPage<PurchaseContractParam> pageList = purchaseContractParamService.page(page, queryWrapper);
		if(!CollectionUtils.isEmpty(pageList.getRecords())){
			// Same in-place translation of paramName as in the plain list handler.
			pageList.getRecords().stream().forEach(item -> item.setParamName(I18nUtil.translate(item.getParamNameI18nKey(),item.getParamName())));
		}
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param purchaseContractParam
	 * @return
	 */
	@Operation(summary="添加", description="添加")
	@AutoLog(busModule = "合同参数", value = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("contractParam#purchaseContractParam:list")
	public Result<?> add(@RequestBody PurchaseContractParam purchaseContractParam) {
		// The request object is returned after saving, so any fields the service sets on it appear
		// in the reply.
		purchaseContractParamService.savePurchaseContractParam(purchaseContractParam);
		return Result.ok(purchaseContractParam);
	}

	/**
	 * 编辑
	 * @param purchaseContractParam
	 * @return
	 */
	@Operation(summary="编辑", description="编辑")
	@AutoLog(busModule = "合同参数", value = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("contractParam#purchaseContractParam:list")
	public Result<?> edit(@RequestBody PurchaseContractParam purchaseContractParam) {
		// Update first, then read back, so the reply reflects the stored row rather than the
		// posted body.
		purchaseContractParamService.updatePurchaseContractParam(purchaseContractParam);
		String id = purchaseContractParam.getId();
		// Direct call into queryById, which filters by id and current tenant; if nothing matches,
		// the Result carries null data.
		return queryById(id);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id删除", description="通过id删除")
	@AutoLog(busModule = "合同参数", value = "删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractParam#purchaseContractParam:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Deletion rules are left to the service; the reply uses the shared BaseController success
		// result with code 4, as in the batch delete.
		purchaseContractParamService.delPurchaseContractParam(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contractParam#purchaseContractParam:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Comma split, e.g. "p1,p2" gives [p1, p2]; trailing empty pieces are dropped by
		// String.split, but inner ones such as in "p1,,p2" stay as empty strings. The list from
		// Arrays.asList is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseContractParamService.delBatchPurchaseContractParam(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("contractParam#purchaseContractParam:view")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Scoped to the id and the tenant in TenantContext, so a row of another tenant is not
		// returned.
		PurchaseContractParam purchaseContractParam = purchaseContractParamService.getOne(new QueryWrapper<PurchaseContractParam>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchaseContractParam);
	}

	/**复制合同参数给指定elsAccount
	 * @return*/
	@Operation(summary = "复制合同参数给指定elsAccount",description = "复制合同参数给指定elsAccount")
	@GetMapping(value = "/toElsAccount/{elsAccount}")
	@RequiresPermissions("contractParam#purchaseContractParam:copy")
	public Result<?> copyToElsAccount(@PathVariable("elsAccount") String elsAccount){
		//取得租户的消息, 判断是否存在
		AccountRpcService accountRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
		// Looks up the target account through the RPC service obtained from SrmRpcUtil, passing
		// the path's elsAccount and a fixed second argument.
		ElsSubAccountDTO account = accountRpcService.getAccount(elsAccount, "1001");
		// A null lookup stops the copy before anything is read or written, throwing
		// ELSBootException whose translated message is given elsAccount as its one argument;
		// otherwise every row returned by the service's unfiltered list() is handed with
		// elsAccount to copyToElsAccount.
		if(account == null){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_elsAccountNotFound","当前ELSAccount[${0}]不存在",new String[]{elsAccount}));
		}
		// 查出 合同参数表  记录
		List<PurchaseContractParam> copyList = purchaseContractParamService.list();
		// 复制
		purchaseContractParamService.copyToElsAccount(copyList,elsAccount);
		// Reached only when the copy call returned without throwing; the reply carries the
		// translated success text.
		return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功"));
	}

	/**
	 * Delegates the label refresh to the service and answers with the BaseController success
	 * result for code 2, while AutoLog records the call with operateType 2.
	 */
	@AutoLog(value = "Excel配置-刷新国际化标签", operateType = 2)
	@Operation(summary = "Excel配置-刷新国际化标签", description = "Excel配置-刷新国际化标签")
	@GetMapping(value = "/refreshContractParamsI18n")
	public Result<?> refreshExcelI18n() {
		purchaseContractParamService.refreshExcelI18n();
		return commonSuccessResult(2);
	}

}
