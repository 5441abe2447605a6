/*
 * REST endpoints under /contractLock/saleClSeals that list, create, edit, delete, show, push and
 * refresh seal records, with each action handed to SaleClSealsService. The two list endpoints run
 * the same paged query but scope it to the current tenant by different columns: create_account for
 * /list and els_account for /saleList. The /noToken/callback endpoint receives review results as
 * form parameters and checks an MD5 signature built from the timestamp and a secret key taken from
 * IpaasConfig. Only after that check passes does it rebuild a ClCallback.Seals and pass it to
 * handleCallBack.
 */
package com.selbelor.modules.electronsign.contractlock.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.crypto.digest.MD5;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClSeals;
import com.selbelor.modules.electronsign.contractlock.service.SaleClSealsService;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.SaleClSealsVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * @Description: 印章管理
 */
@Api(tags="印章管理")
@RestController
@RequestMapping("/contractLock/saleClSeals")
public class SaleClSealsController extends BaseController<SaleClSeals, SaleClSealsService> {

 /**
  * Only the callback method writes to this logger.
  */
 private static final Logger log = LoggerFactory.getLogger(SaleClSealsController.class);

	@Autowired
	private SaleClSealsService saleClSealsService;
	/**
	 * Supplies the contract-lock secret key, which is read again on every callback rather than
	 * cached here.
	 */
	@Autowired
	private IpaasConfig ipaasConfig;
	
	/**
	 * 分页列表查询
	 *
	 * @param saleClSeals
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLock#sale2Seals:list")
    public Result<?> queryPageList(SaleClSeals saleClSeals,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into conditions,
        // and the tenant condition added below is ANDed onto them.
        QueryWrapper<SaleClSeals> queryWrapper = QueryGenerator.initQueryWrapper(saleClSeals, req.getParameterMap());
        Page<SaleClSeals> page = new Page<SaleClSeals>(pageNo, pageSize);
		// Limits results to rows whose create_account is the current tenant, so this list shows
		// records the tenant created.
		queryWrapper.eq("create_account", TenantContext.getTenant());
        IPage<SaleClSeals> pageList = saleClSealsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 * 分页列表查询
	 *
	 * @param saleClSeals
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("contractLock#saleSeals:list")
    public Result<?> querySalePageList(SaleClSeals saleClSeals,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SaleClSeals> queryWrapper = QueryGenerator.initQueryWrapper(saleClSeals, req.getParameterMap());
        Page<SaleClSeals> page = new Page<SaleClSeals>(pageNo, pageSize);
		// Same query as /list, but it filters on els_account instead of create_account, so the
		// tenant sees rows where it is the owning account.
		queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<SaleClSeals> pageList = saleClSealsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	
	/**
	 * 添加
	 *
	 * @param saleClSeals
	 * @return
	 */
	@AutoLog(busModule = "契约锁-供方印章",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("contractLock#sale2Seals:add")
	public Result<?> add(@RequestBody SaleClSeals saleClSeals) {
		// The request object itself is returned after the service call, so any fields the service
		// fills in on it appear in the response.
		saleClSealsService.add(saleClSeals);
		return Result.ok(saleClSeals);
	}

	/**
	 * Edit, push and refresh are guarded by the same add permission string as add.
	 */
	@AutoLog(busModule = "契约锁-供方印章",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("contractLock#sale2Seals:add")
	public Result<?> edit(@RequestBody SaleClSeals saleClSeals) {
		saleClSealsService.edit(saleClSeals);
		return super.commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "契约锁-供方印章",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("contractLock#sale2Seals:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion is exposed as a GET with the id as a query parameter.
		saleClSealsService.delete(id);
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
    @RequiresPermissions(value = {"contractLock#sale2Seals:detail", "contractLock#saleSeals:detail"},logical = Logical.OR)
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Both detail permissions are accepted (Logical.OR), and the response is the view object
		// from getByIdShow rather than the raw entity.
		SaleClSealsVo saleClSeals = saleClSealsService.getByIdShow(id);
		return Result.ok(saleClSeals);
	}

	/**
	 * 推送到接口方
	 * @param id
	 * @return
	 */
	@ApiOperation(value="推送到接口方", notes="推送到接口方")
	@AutoLog(busModule = "契约锁-供方印章",value = "推送")
	@GetMapping(value = "/push")
	@RequiresPermissions("contractLock#sale2Seals:add")
	public Result<?> push(@RequestParam(name="id") String id) {
		// For an unknown id, getById returns null, and that null is passed to push unchanged.
		SaleClSeals saleClSeals = saleClSealsService.getById(id);
		saleClSealsService.push(saleClSeals);
		return Result.ok(saleClSeals);
	}

	/**
	 * 刷新
	 * @return
	 */
	@ApiOperation(value="刷新", notes="刷新")
	@GetMapping(value = "/refresh")
	@RequiresPermissions("contractLock#sale2Seals:add")
	public Result<?> refresh() {
		// No arguments are taken, so the service decides what is refreshed.
		saleClSealsService.refresh();
		return Result.ok();
	}
	/**
	 * 印章审核回调
	 * @param params
	 */
	@AutoLog(busModule = "契约锁-供方印章",value = "印章审核回调")
	@ApiOperation(value="印章审核回调", notes="印章审核回调")
	@PostMapping("/noToken/callback")
	public void callback(@RequestParam Map<String, String> params) {
		// The full parameter map, signature included, is logged before any check.
		log.info("契约锁-purchase-印章审核回调:{}", params);
		String signature = params.get("signature");
		String timestamp = params.get("timestamp");
		String secretKey = ipaasConfig.getConfig().get("contract-lock.secretkey");
		// The expected signature is the MD5 hex digest of timestamp followed by secret key. A
		// missing or unequal signature makes Assert.isTrue throw IllegalArgumentException with the
		// translated message, so nothing below runs.
		Assert.isTrue(signature != null && signature.equals(MD5.create().digestHex(timestamp + secretKey)), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"));
		ClCallback.Seals seals = new ClCallback.Seals();
		seals.setResult(params.get("result"));
		seals.setApplyId(params.get("applyId"));
		// detail arrives as a JSON string and is parsed into ClCallback.Detail.
		seals.setDetail(JSON.parseObject(params.get("detail"), ClCallback.Detail.class));
		// The method returns void, so a successful callback gets an empty response body.
		saleClSealsService.handleCallBack(seals);
	}

}
