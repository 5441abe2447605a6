/*
 * Exposes HTTP endpoints for enterprise basic information, each guarded by a Shiro permission and
 * returning a Result wrapper. Most endpoints build a MyBatis-Plus QueryWrapper, often scoped by
 * the els_account column to the tenant from TenantContext or the logged-in user, and page it
 * through ElsEnterpriseInfoService. Writes and deletes are delegated whole to that service. Two
 * endpoints build sign-on links for outside systems from the current user's enterprise record and
 * settings in AccountProperties. Supplier-related lookups first ask
 * EnterpriseInvokeSupplierRpcService for account numbers and then load the matching enterprise
 * rows.
 */
package com.selbelor.modules.enterprise.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RestUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AESUtil;
import com.selbelor.common.util.encryption.RsaEncryptUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.enterprise.config.AccountProperties;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.rpc.service.EnterpriseInvokeSupplierRpcService;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;
import com.selbelor.modules.enterprise.vo.EnterpriseInfoVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 企业基本信息
 */
@Tag(name="企业基本信息")
@RestController
@RequestMapping("/enterprise/elsEnterpriseInfo")
@Slf4j
public class ElsEnterpriseInfoController extends BaseController<ElsEnterpriseInfo, ElsEnterpriseInfoService> {
	/**
	 * Service used for every read and write here, alongside the one inherited from BaseController.
	 */
	@Autowired
	private ElsEnterpriseInfoService elsEnterpriseInfoService;
	/**
	 * Supplies the financial cloud endpoint URL and the mining site settings: URL, source, default
	 * site type and RSA public key.
	 */
	@Autowired
	private AccountProperties accountProperties;
	@Resource
	@Lazy
	private EnterpriseInvokeSupplierRpcService enterpriseInvokeSupplierRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param elsEnterpriseInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
	public Result<?> queryPageList(ElsEnterpriseInfo elsEnterpriseInfo,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the non-null fields of the bound entity plus the raw request
		// parameters.
		QueryWrapper<ElsEnterpriseInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsEnterpriseInfo, req.getParameterMap());
		// 账号100000可查看全部企业，其余账号只查本企业
		if (!TenantContext.getTenant().equals("100000")) {
			// getTenant() must be non-null, since equals is called on it above.
			queryWrapper.eq("els_account", TenantContext.getTenant());
		}
		// pageNo and pageSize default to 1 and 10, so a bare request returns the first ten rows.
		Page<ElsEnterpriseInfo> page = new Page<ElsEnterpriseInfo>(pageNo, pageSize);
		IPage<ElsEnterpriseInfo> pageList = elsEnterpriseInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param elsEnterpriseInfo
	 * @return
	 */
	@SrmValidated
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
	public Result<?> add(@RequestBody ElsEnterpriseInfo elsEnterpriseInfo) {
		// The same object passed to the service is returned, so any fields the service sets on it
		// show up in the response.
		elsEnterpriseInfoService.saveElsEnterpriseInfo(elsEnterpriseInfo);
		return Result.ok(elsEnterpriseInfo);
	}

	/**
	 * 编辑
	 *
	 * @param elsEnterpriseInfo
	 * @return
	 */
	@SrmValidated
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
	public Result<?> edit(@RequestBody ElsEnterpriseInfo elsEnterpriseInfo) {
		// The response carries no data, only the inherited success result.
		elsEnterpriseInfoService.updateElsEnterpriseInfo(elsEnterpriseInfo);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Only the id is passed on; there is no tenant check here, unlike queryById.
		elsEnterpriseInfoService.delElsEnterpriseInfo(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// For example, "a,b,c" gives ["a","b","c"]. String.split drops trailing empty strings, so
		// "a,b," gives two ids, but "a,,b" keeps an empty id in the middle. The list from
		// Arrays.asList is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		elsEnterpriseInfoService.delBatchElsEnterpriseInfo(idList);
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
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// Both id and the current tenant must match, so an id that belongs to another account
		// gives an ok result with null data rather than an error.
		ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseInfoService.getOne(new QueryWrapper<ElsEnterpriseInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(elsEnterpriseInfo);
	}

	/**
	 * 通过当前账号获取企业信息
	 *
	 * @return
	 */
	@Operation(summary = "通过当前账号获取企业信息", description = "通过当前账号获取当前企业信息")
	@GetMapping(value = "/queryCurrentEnterprise")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
	public Result<?> queryCurrentEnterprise() {
		// The lookup key here is the tenant from TenantContext, while the link endpoints below use
		// the logged-in user's elsAccount.
		String currentAccount = TenantContext.getTenant();
		// 查询企业信息
		ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseInfoService.getByElsAccount(currentAccount);
		// A missing record is reported as an error rather than as an empty ok result.
		if (elsEnterpriseInfo == null) {
			return Result.error(I18nUtil.translate("i18n__mhGNWVKHRvjW_638fd67c", "查询出错，请联系管理员！"));
		}
		return Result.ok(elsEnterpriseInfo);
	}

	/**
	 * 获取金融云单点登入链接
	 *
	 * @return
	 */
	@Operation(summary = "获取金融云单点登入链接", description = "获取金融云单点登入链接")
	@GetMapping(value = "/getLoginFinancialCloud")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
	public Result getLoginFinancialCloud() {
		// The user's own enterprise must have a non-blank credit code; only that code is sent to
		// the financial cloud.
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseInfoService.getByElsAccount(loginUser.getElsAccount());
		if (elsEnterpriseInfo == null || StrUtil.isBlank(elsEnterpriseInfo.getCreditCode())) {
			log.info("getLoginFinancialCloud data empty, {}", elsEnterpriseInfo);
			return Result.error(I18nUtil.translate("i18n_alert_ENKm_371899de", "登入失败"));
		}
		String creditCode = elsEnterpriseInfo.getCreditCode();
		JSONObject param = new JSONObject();
		param.put("creditCode", creditCode);
		try {
			log.info("request for financialCloud url, {} , {} ", accountProperties.getFinancialCloud().getUrl(), JSON.toJSONString(param));
			JSONObject jsonObject = RestUtil.post(accountProperties.getFinancialCloud().getUrl(), param);
			log.info("response from financialCloud, {} ", JSON.toJSONString(jsonObject));
			// The response is read as code, data and msg. If "code" is missing, the string "null"
			// reaches parseInt and throws NumberFormatException; the catch below turns that into
			// the generic login failure.
			Integer code = Integer.parseInt(jsonObject.get("code") + "");
			String data = String.valueOf(jsonObject.get("data"));
			String msg = String.valueOf(jsonObject.get("msg"));
			// Only code 0 counts as success, and data, turned into a string, is returned as the
			// link. Any other code passes the remote msg to the caller.
			if (0 == code) {
				return Result.ok(data);
			} else {
				return Result.error(msg);
			}
		} catch (Exception e) {
			// Network failures, a null response and parse errors all end here with the same
			// translated message.
			log.error("getLoginFinancialCloud error : {}", e.getMessage());
			return Result.error(I18nUtil.translate("i18n_alert_ENKm_371899de", "登入失败"));
		}
	}

	/**
	 * 获内采商城登入链接
	 *
	 * @return
	 */
	@Operation(summary = "获内采商城登入链接", description = "获内采商城登入链接")
	@GetMapping(value = "/getLoginMiningUrl")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
	public Result<?> getLoginMiningUrl(@RequestParam(name = "siteType", required = false) String siteType) {
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		// A phone number is required before anything is built, so users without one get a hint to
		// set it instead of a link.
		if (StrUtil.isBlank(loginUser.getPhone())) {
			return Result.error(I18nUtil.translate("i18n_alert_APENLCEyoLLDWVWPTWmLGRWsHcLDW_107bddd3", "当前登入人电话号码未维护，请先前往【个人设置】中进行维护。"));
		}
		JSONObject object = new JSONObject();
		object.put("elsAccount", loginUser.getElsAccount());
		object.put("userName", loginUser.getSubAccount());
		object.put("phone", loginUser.getPhone());
		// companyName is added only when an enterprise record exists, so the payload can lack that
		// key.
		ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseInfoService.getByElsAccount(loginUser.getElsAccount());
		if (elsEnterpriseInfo != null) {
			object.put("companyName", elsEnterpriseInfo.getName());
		}
		object.put("source", accountProperties.getMining().getSource());
		// A siteType given by the caller overrides the configured default; blank counts as absent.
		if (StrUtil.isBlank(siteType)) {
			object.put("siteType", accountProperties.getMining().getSiteType());
		} else {
			object.put("siteType", siteType);
		}
		object.put("languageType", 1);
		object.put("createTime", System.currentTimeMillis());
		// Two-layer hybrid encryption: the JSON payload is AES-encrypted with this per-request
		// key, and the key itself is RSA-encrypted with the configured public key. Both results
		// are URL-encoded so they can sit in a query string.
		String key = ConvertUtils.randomGen(32);
		String requestUrl = null;
		try {
			log.info("入参：{}", object.toJSONString());
			// The configured URL is joined to the encrypted payload with no separator, so that URL
			// must already end where the payload value begins; the encrypted key follows as the
			// secret parameter.
			requestUrl = accountProperties.getMining().getUrl()
					+ URLEncoder.encode(AESUtil.encrypt(object.toString(), key), "utf-8")
					+ "&secret=" + URLEncoder.encode(RsaEncryptUtil.encrypt(key, accountProperties.getMining().getPublicKey()), "utf-8");
		} catch (Exception e) {
			return Result.error(I18nUtil.translate("i18n_alert_ENKm_371899de", "登入失败"));
		}
		return Result.ok(requestUrl);
	}

	/**
	 * 获取供应商对应的采购方账号
	 *
	 * @return
	 */
	@Operation(summary = "获取供应商对应的采购", description = "获取供应商对应的采购")
	@GetMapping(value = "/getPurchaseAccount")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
	public Result<?> getPurchaseAccount(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
										@RequestParam(name = "toElsAccount") String toElsAccount,
										@RequestParam(name = "frozenFunction", required = false) String frozenFunction) {
		// The RPC gives the account numbers linked to toElsAccount, optionally filtered by
		// frozenFunction; these become the IN list below.
		List<String> elsAccounts = enterpriseInvokeSupplierRpcService.list(toElsAccount, frozenFunction);
		// An empty list is reported as an error. Without this check, in() would receive an empty
		// collection.
		if (elsAccounts == null || elsAccounts.isEmpty() || elsAccounts.size() < 1) {
			return Result.error(I18nUtil.translate("i18n_alert_YxuIdjnRWF_ceeb2a8c", "找不到对应的采购数据"));
		}
		//查询企业表
		QueryWrapper<ElsEnterpriseInfo> wrapper = new QueryWrapper<>();
		wrapper.in("els_account", elsAccounts);
		// Ordering by id keeps page boundaries stable between requests.
		wrapper.orderByAsc("id");
		Page<ElsEnterpriseInfo> page = new Page<ElsEnterpriseInfo>(pageNo, pageSize);
		IPage<ElsEnterpriseInfo> pageList = elsEnterpriseInfoService.page(page, wrapper);
		return Result.ok(pageList);
	}

	/**
	 * 更新企业基本信息
	 *
	 * @param enterpriseInfoVo
	 * @return
	 */
	@AutoLog(value = "企业基本信息-更新企业基本信息")
	@Operation(summary = "更新企业基本信息", description = "更新企业基本信息")
	@PostMapping("/editEnterpriseInfo")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
	@SrmValidated
	@FormCommit
	public Result<?> editEnterpriseInfo(@RequestBody EnterpriseInfoVo enterpriseInfoVo) {
		// The response echoes the submitted VO, not a reloaded record.
		elsEnterpriseInfoService.update(enterpriseInfoVo);
		return Result.ok(enterpriseInfoVo);
	}

	/**
	 * 查询可准入供应商
	 *
	 * @param enterpriseInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "企业查询", description = "企业查询")
	@GetMapping(value = "/queryAccessSupplier")
	@RequiresPermissions(value = {"enterpriseInfo#enterpriseInfo:list",
			"supplier_master_data#supplierMasterData:list",
			"supplierAccess#supplierAccessHead:list",
			"purchase_standard#purchaseStandardHead:list"}, logical = Logical.OR)
	public Result<?> queryAccessSupplier(EnterpriseInfoVo enterpriseInfo,
										 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
										 HttpServletRequest req) {
		// The VO's properties are copied into an entity so QueryGenerator can build conditions
		// from the fields both types share; the extra VO filters go to the RPC instead.
		ElsEnterpriseInfo enterprise = new ElsEnterpriseInfo();
		BeanUtils.copyProperties(enterpriseInfo, enterprise);
		QueryWrapper<ElsEnterpriseInfo> wrapper = QueryGenerator.initQueryWrapper(enterprise, req.getParameterMap());
		// Each key of the returned map is a list of supplier accounts. Its value maps an account
		// to a string that is later stored in fbk1 on the matching row.
		Map<List<String>, Map<String, String>> map = enterpriseInvokeSupplierRpcService.queryAccessSupplier(enterpriseInfo.getFrozenFunctionValue(), enterpriseInfo.getCateCodeValue(), enterpriseInfo.getPurchaseOrgValue(), enterpriseInfo.getSupplierStatus());
		IPage<ElsEnterpriseInfo> iPage = null;
		if (map != null && map.keySet().size() > 0) {
			for (List<String> list : map.keySet()) {
				List<String> accounts = list;
				Map<String, String> supplier = map.get(list);
				wrapper.in("els_account", accounts);
				// Only id, account, name and industry are loaded, so other fields of the returned
				// records stay null.
				wrapper.select("id", "els_account", "name", "industry");
				Page<ElsEnterpriseInfo> page = new Page<ElsEnterpriseInfo>(pageNo, pageSize);
				// iPage is overwritten on each pass, so the response holds the page from the last
				// key processed.
				iPage = elsEnterpriseInfoService.page(page, wrapper);
				List<ElsEnterpriseInfo> infos = iPage.getRecords();
				for (ElsEnterpriseInfo elsEnterpriseInfo : infos) {
					// A row whose account has no entry in the value map gets fbk1 set to null.
					elsEnterpriseInfo.setFbk1(supplier.get(elsEnterpriseInfo.getElsAccount()));
				}
				if (map.keySet().size() == 1) {
					break;
				}
			}
			return Result.ok(iPage);
		} else {
			// With no RPC result the response is ok but carries no page.
			return Result.ok();
		}

	}

	/**
	 * Pages the rows for any account given by the caller; unlike the list endpoint, no tenant
	 * filter is added.
	 */
	@Operation(summary = "获取企业基本信息", description = "获取企业基本信息")
	@GetMapping(value = "/getElsEnterpriseInfo")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
	public Result<?> getElsEnterpriseInfo(@RequestParam(name = "toElsAccount") String toElsAccount,
										  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		Page<ElsEnterpriseInfo> page = new Page<ElsEnterpriseInfo>(pageNo, pageSize);
		QueryWrapper<ElsEnterpriseInfo> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", toElsAccount);
		IPage<ElsEnterpriseInfo> pageList = elsEnterpriseInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 获取企业与供应商分布
	 *
	 * @return
	 */
	@Operation(summary = "获取企业供应商分布", description = "获取企业供应商分布")
	@GetMapping(value = "/getEnterpriseOfSupplier")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:getEnterpriseOfSupplier")
	public Result<?> getEnterpriseOfSupplier(@RequestParam(name = "elsAccount") String elsAccount,
											 @RequestParam(name = "type") String type) {
		// The service alone builds the map for the given account and type; this endpoint returns
		// it unchanged.
		Map<String, Object> enterpriseOfSupplier = elsEnterpriseInfoService.getEnterpriseOfSupplier(elsAccount, type);
		return Result.ok(enterpriseOfSupplier);
	}

}
