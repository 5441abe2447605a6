/*
 * Serves the HTTP endpoints for personal-identity records used with the contract-lock e-signature
 * integration. The list endpoints build a query from the request's parameters and then add a
 * tenant filter: create_account for the buyer-side views and els_account for the supplier-side
 * view. Create, edit, delete and certification calls go to SaleClPersonalInfoService, which holds
 * all persistence and outward calls. The unauthenticated callback checks a timestamp signature and
 * decrypts the body with the configured secret key. It then passes the plain text to the service,
 * which updates the stored certification state.
 */
package com.selbelor.modules.electronsign.contractlock.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.crypto.digest.MD5;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.service.SaleClPersonalInfoService;
import com.qiyuesuo.sdk.v2.utils.CryptUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 契约锁-个人信息
 */
@Api(tags="契约锁-个人信息")
@RestController
@RequestMapping("/contractLock/saleClPersonalInfo")
public class SaleClPersonalInfoController extends BaseController<SaleClPersonalInfo, SaleClPersonalInfoService> {

	 /**
	  * Used only by the callback, to log the raw parameters before they are checked.
	  */
	 private static final Logger log = LoggerFactory.getLogger(SaleClPersonalInfoController.class);

	@Autowired
	private SaleClPersonalInfoService saleClPersonalInfoService;

	/**
	 * Supplies the config map from which the callback reads "contract-lock.secretkey", both to
	 * check the signature and to decrypt the content.
	 */
	@Autowired
	private IpaasConfig ipaasConfig;
	
	/**
	 * 分页列表查询
	 *
	 * @param saleClPersonalInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLock#sale2PersonalInfo:list")
    public Result<?> queryPageList(SaleClPersonalInfo saleClPersonalInfo,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SaleClPersonalInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleClPersonalInfo, req.getParameterMap());
        Page<SaleClPersonalInfo> page = new Page<SaleClPersonalInfo>(pageNo, pageSize);
        // Scopes rows to the ones the current tenant created, on top of whatever filters came from
        // the request.
        queryWrapper.eq("create_account",TenantContext.getTenant());
        IPage<SaleClPersonalInfo> pageList = saleClPersonalInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 *   供方个人信息
	 *
	 * @param saleClPersonalInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/noCompanyList")
    @RequiresPermissions("contractLock#salePersonalInfo:list")
    public Result<?> noCompanyList(SaleClPersonalInfo saleClPersonalInfo,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SaleClPersonalInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleClPersonalInfo, req.getParameterMap());
        Page<SaleClPersonalInfo> page = new Page<SaleClPersonalInfo>(pageNo, pageSize);
        queryWrapper.eq("create_account", TenantContext.getTenant());
		// Only records already marked real-name ("1") are offered here.
		queryWrapper.eq("is_real_name", "1");
		// Each lambda and() wraps its or() in parentheses, so a row passes when company_id is
		// empty or null, without loosening the tenant and real-name conditions. The same holds for
		// company_name below, so both must be blank.
		queryWrapper.lambda().and(e -> e.eq(SaleClPersonalInfo::getCompanyId, "").or(e2 -> e2.isNull(SaleClPersonalInfo::getCompanyId)));
		queryWrapper.lambda().and(e -> e.eq(SaleClPersonalInfo::getCompanyName, "").or(e2 -> e2.isNull(SaleClPersonalInfo::getCompanyName)));
        IPage<SaleClPersonalInfo> pageList = saleClPersonalInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 * 分页列表查询
	 *
	 * @param saleClPersonalInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("contractLock#salePersonalInfo:list")
    public Result<?> querySalePageList(SaleClPersonalInfo saleClPersonalInfo,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
		boolean sealFlag = false;
		// A role filter of "ADMIN" is widened to mean any seal administrator. For example,
		// roleStr=ADMIN becomes role_str IN ('ADMIN','SEAL_ADMIN').
		if ("ADMIN".equals(saleClPersonalInfo.getRoleStr())){
			//查询印章管理员
			saleClPersonalInfo.setRoleStr(null);
			sealFlag = true;
		}
        QueryWrapper<SaleClPersonalInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleClPersonalInfo, req.getParameterMap());
        Page<SaleClPersonalInfo> page = new Page<SaleClPersonalInfo>(pageNo, pageSize);
		// This view filters on els_account rather than create_account, so it returns records owned
		// by the current tenant instead of ones it created.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// The boolean first argument adds the IN condition only when sealFlag is true; otherwise
		// the roles are not restricted.
		queryWrapper.in(sealFlag,"role_str", Arrays.asList("ADMIN","SEAL_ADMIN"));
		IPage<SaleClPersonalInfo> pageList = saleClPersonalInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 * 人员列表
	 *
	 * @param name
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/queryList")
    @RequiresPermissions(value = {"contractLock#sale2PersonalInfo:detail", "contractLock#salePersonalInfo:detail"},logical = Logical.OR)
    public Result<?> queryList(String name) {
        QueryWrapper queryWrapper = new QueryWrapper();
		// Matches applicant names that contain the given text, within the current tenant's
		// records.
		queryWrapper.like("apply_user_name", "%" + name + "%");
		// Only a null company_id counts here, whereas noCompanyList also accepts an empty string.
		queryWrapper.isNull("company_id");
		queryWrapper.eq("create_account", TenantContext.getTenant());
		List<SaleClPersonalInfo> list = saleClPersonalInfoService.list(queryWrapper);
		return Result.ok(list);
    }

	/**
	 * 添加
	 *
	 * @param saleClPersonalInfo
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "契约锁-供方个人信息",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("contractLock#sale2PersonalInfo:edit")
	public Result<?> add(@RequestBody SaleClPersonalInfo saleClPersonalInfo) {
		// The service may fill fields such as the id on the passed object, which is then echoed
		// back as the response.
		saleClPersonalInfoService.add(saleClPersonalInfo);
		return Result.ok(saleClPersonalInfo);
	}

	@SrmValidated
	@AutoLog(busModule = "契约锁-供方个人信息",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("contractLock#sale2PersonalInfo:edit")
	public Result<?> edit(@RequestBody SaleClPersonalInfo saleClPersonalInfo) {
		saleClPersonalInfoService.edit(saleClPersonalInfo);
		String id = saleClPersonalInfo.getId();
		// Returns the row as stored after the service's edit, not the request body, by calling
		// queryById as a plain method.
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "契约锁-供方个人信息",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractLock#sale2PersonalInfo:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		saleClPersonalInfoService.delete(id);
		// Returns the base controller's standard success result for code 4.
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions(value = {"contractLock#sale2PersonalInfo:detail", "contractLock#salePersonalInfo:detail"},logical = Logical.OR)
	public Result<?> queryById(@RequestParam(name="id") String id) {
		SaleClPersonalInfo saleClPersonalInfo = saleClPersonalInfoService.getById(id);
		return Result.ok(saleClPersonalInfo);
	}

	/**
	 * 提交认证
	 * @param req
	 * @return
	 */
	@AutoLog(busModule = "契约锁-供方个人信息",value = "提交认证")
	@ApiOperation(value="提交认证", notes="提交认证")
	@PostMapping("/submitCertification")
    @RequiresPermissions("contractLock#sale2PersonalInfo:submitCertification")
	public Result<?> submitCertification(@RequestBody SaleClPersonalInfo req) {
		// The request object is returned afterwards, so any fields the service sets on it during
		// submission reach the caller.
		saleClPersonalInfoService.submitCertification(req);
		return Result.ok(req);
	}

	/**
	 * 个人认证回调
	 * @param params
	 */
	@AutoLog(busModule = "契约锁-供方个人信息",value = "个人认证回调req")
	@ApiOperation(value="个人认证回调req", notes="个人认证回调req")
	@PostMapping("/noToken/callback/personal")
	public void callbackAuthCompany(@RequestParam Map<String, String> params) {
		// The path is outside token checks, so the request is accepted only through the signature
		// comparison below.
		log.info("契约锁-sale-个人认证回调req:{}", params);
		String signature = params.get("signature");
		String timestamp = params.get("timestamp");
		String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
		// The signature must equal the hex MD5 of the timestamp string followed by the secret key.
		// When it does not, Assert throws with the translated message and nothing is decrypted or
		// stored.
		Assert.isTrue(signature.equals(MD5.create().digestHex(timestamp + secretKey)), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"));
		String content = params.get("content");
        try {
            // Decrypts the content with the same configured key. A failure here or in the service
            // is rethrown unchecked, so the callback request ends in an error instead of being
            // taken as handled.
            String contents = CryptUtils.aesDerypt(content, (String) ipaasConfig.getConfig().get("contract-lock.secretkey"));
			saleClPersonalInfoService.handleCallBackAuth(contents);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * 获取认证信息
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "契约锁-供方个人信息",value = "获取认证信息")
	@ApiOperation(value="获取认证信息", notes="获取认证信息")
	@GetMapping("/getCertificationInfo")
    @RequiresPermissions("contractLock#sale2PersonalInfo:refreshStatus")
	public Result<?> getCertificationInfo(@RequestParam(name = "id") String id) {
		//同步数据
		saleClPersonalInfoService.getCertificationInfo(id);
		// The synced data is not returned, so the caller must query the record again to see the
		// new state.
		return Result.ok();
	}

}
