/*
 * REST endpoints for tenant-scoped company records used for electronic signing, covering listing,
 * create, edit, delete, staff changes, certification, authorization pages and default seals. The
 * three list endpoints and queryById read through the service themselves and always add an
 * els_account condition equal to the current tenant; every other endpoint hands its input straight
 * to the injected service. callbackAuthCompany is the one route with no permission check: it
 * checks an MD5 signature built from the request timestamp and a configured secret key, then
 * AES-decrypts the content with that same key before passing the plain text to the service.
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
import com.selbelor.modules.electronsign.contractlock.dto.SealDto;
import com.selbelor.modules.electronsign.contractlock.entity.SaleCLCompanyInfo;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.service.SaleCLCompanyInfoService;
import com.qiyuesuo.sdk.v2.utils.CryptUtils;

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
 * @Description: 契约锁-企业信息
 */
@Api(tags = "契约锁-企业信息")
@RestController
@RequestMapping("/contractLock/saleCLCompanyInfo")
public class SaleCLCompanyInfoController extends BaseController<SaleCLCompanyInfo, SaleCLCompanyInfoService> {

    /**
     * Used only by the callback, to log its raw incoming parameters.
     */
    private static final Logger log = LoggerFactory.getLogger(SaleCLCompanyInfoController.class);

    @Autowired
    private SaleCLCompanyInfoService saleCLCompanyInfoService;

    /**
     * Source of the shared secret key, which the callback reads on every request under the key
     * "contract-lock.secretkey".
     */
    @Autowired
    private IpaasConfig ipaasConfig;

     /**
	  * 分页列表查询
	  *
	  * @param saleCLCompanyInfo
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions(value = "contractLock#sale2CompanyInfo:list")
    public Result<?> queryPageList(SaleCLCompanyInfo saleCLCompanyInfo, 
    		@RequestParam(name = "pageNo", defaultValue = "1")Integer pageNo,
    		@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
            HttpServletRequest req) {
        // The filter is built from the fields bound onto the entity and the raw request parameter
        // map.
        QueryWrapper<SaleCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleCLCompanyInfo, req.getParameterMap());
         // pageNo counts from 1 and defaults to 1 with 10 rows per page, so pageNo=3 and
         // pageSize=10 asks for rows 21 to 30.
         Page<SaleCLCompanyInfo> page = new Page<SaleCLCompanyInfo>(pageNo, pageSize);
         // Added after the generated conditions, which QueryWrapper joins with AND by default, so
         // the page is limited to the caller's tenant.
         queryWrapper.eq("els_account",TenantContext.getTenant());
         IPage<SaleCLCompanyInfo> pageList = saleCLCompanyInfoService.page(page, queryWrapper);
		 return Result.ok(pageList);
    }


    /**
     * 分页列表查询
     *
     * @param saleCLCompanyInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/getSignList")
    @RequiresPermissions(value = {"contractLock#sale2CompanyInfo:detail", "contractLock#saleCompanyInfo:detail"}, logical = Logical.OR)
    public Result<?> getSignList(SaleCLCompanyInfo saleCLCompanyInfo,
                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                              HttpServletRequest req) {
        // Same query as /list; only the permission differs, and either of the two detail
        // permissions is enough.
        QueryWrapper<SaleCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleCLCompanyInfo, req.getParameterMap());
        Page<SaleCLCompanyInfo> page = new Page<SaleCLCompanyInfo>(pageNo, pageSize);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        IPage<SaleCLCompanyInfo> pageList = saleCLCompanyInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }




    /**
     * 分页列表查询
     *
     * @param saleCLCompanyInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions(value = {"contractLock#saleCompanyInfo:list"})
    public Result<?> querySalePageList(SaleCLCompanyInfo saleCLCompanyInfo,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        // Same tenant-limited paging as /list, guarded by the saleCompanyInfo list permission
        // instead of sale2CompanyInfo.
        QueryWrapper<SaleCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleCLCompanyInfo, req.getParameterMap());
        Page<SaleCLCompanyInfo> page = new Page<SaleCLCompanyInfo>(pageNo, pageSize);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        IPage<SaleCLCompanyInfo> pageList = saleCLCompanyInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
	  * 添加
	  *
	  * @param saleCLCompanyInfo
	  * @return
	  */
	@SrmValidated
    @AutoLog(busModule = "契约锁-供方企业信息", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = "contractLock#sale2CompanyInfo:add")
    public Result<?> add(@RequestBody SaleCLCompanyInfo saleCLCompanyInfo) {
        // The response returns the same instance that was passed in, so any field the service sets
        // on it while adding shows up in the reply.
        saleCLCompanyInfoService.add(saleCLCompanyInfo);
		return Result.ok(saleCLCompanyInfo);
    }


    /**
     * 添加员工
     * @param personalInfo
     * @return
     */
    @AutoLog(busModule = "契约锁-供方企业信息", value = "添加员工")
    @ApiOperation(value = "添加员工", notes = "添加员工")
    @PostMapping(value = "/addStaff")
    @RequiresPermissions(value = "contractLock#sale2CompanyInfo:staffManage")
    public Result<?> addStaff(@RequestBody SaleClPersonalInfo personalInfo) {
        saleCLCompanyInfoService.addStaff(personalInfo);
        return Result.ok(2);
    }


    /**
     * 移除员工
     * @param personalInfo
     * @return
     */
    @AutoLog(busModule = "契约锁-供方企业信息", value = "移除员工")
    @ApiOperation(value = "移除员工", notes = "移除员工")
    @PostMapping(value = "/removeStaff")
    @RequiresPermissions(value = "contractLock#sale2CompanyInfo:staffManage")
    public Result<?> removeStaff(@RequestBody SaleClPersonalInfo personalInfo) {
        // All checks and the removal itself happen in the service; the reply carries no data.
        saleCLCompanyInfoService.removeStaff(personalInfo);
        return Result.ok();
    }




	/**
	  * 编辑
	  *
	  * @param saleCLCompanyInfo
	  * @return
	  */
	@SrmValidated
    @AutoLog(busModule = "契约锁-供方企业信息", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = "contractLock#sale2CompanyInfo:edit")
    public Result<?> edit(@RequestBody SaleCLCompanyInfo saleCLCompanyInfo) {
        saleCLCompanyInfoService.edit(saleCLCompanyInfo);
        return commonSuccessResult(3);
    }
	
	/**
	  * 通过id删除
	  *
	  * @param id
	  * @return
	  */
	@AutoLog(busModule = "契约锁-供方企业信息", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = "contractLock#sale2CompanyInfo:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        saleCLCompanyInfoService.delete(id);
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
    @RequiresPermissions(value = {"contractLock#sale2CompanyInfo:detail", "contractLock#saleCompanyInfo:detail"}, logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The id alone is not enough: the record must also belong to the current tenant.
        QueryWrapper<SaleCLCompanyInfo> queryWrapper = new QueryWrapper<SaleCLCompanyInfo>();
        queryWrapper.eq("id", id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus getOne returns null when nothing matches, so an id from another tenant
        // gives a success result with empty data.
        SaleCLCompanyInfo saleCLCompanyInfo = saleCLCompanyInfoService.getOne(queryWrapper);
        return Result.ok(saleCLCompanyInfo);
    }
	
	/**
	* 企业认证回调
	*/
	@AutoLog(busModule = "契约锁-供方企业信息", value = "企业认证回调")
    @ApiOperation(value = "企业认证回调", notes = "企业认证回调")
	@PostMapping(value = "/noToken/callback/authCompany")
	public void callbackAuthCompany(@RequestParam Map<String, String> params){
		// The log line holds the signature, the timestamp and the content, which is still
		// encrypted at this point.
		log.info("契约锁-sale-企业认证回调req:{}", params);
		// Both values are read with no null check, so a request without a signature fails with an
		// exception at the comparison below, not with the assertion message.
		String signature = params.get("signature");
        String timestamp = params.get("timestamp");
		// The same key is used twice: once to check the signature and once as the AES key for the
		// content.
		String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
        // The expected signature is the lowercase hex MD5 of the timestamp string followed by the
        // key; for timestamp "T" and key "K" the string "TK" is hashed. String.equals is
        // case-sensitive, and a mismatch makes the Assert throw IllegalArgumentException with the
        // translated message.
        Assert.isTrue(signature.equals(MD5.create().digestHex(timestamp + secretKey)), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求") );
        String content = params.get("content");
		try {
            // The content is decrypted only after the signature check passes, and the service
            // receives the decrypted plain text.
            String contents = CryptUtils.aesDerypt(content,secretKey);
			saleCLCompanyInfoService.handleCallBackAuth(contents);
		} catch (Exception e) {
			// Wraps any checked or unchecked failure from decryption or handling, because the void
			// method declares no exceptions; the request then fails instead of returning normally.
			throw new RuntimeException(e);
		}
	}

    /**
     * 提交认证
     */
    @AutoLog(busModule = "契约锁-供方企业信息", value = "提交认证")
    @ApiOperation(value = "提交认证", notes = "提交认证")
    @PostMapping(value = "/submitCertification")
    @RequiresPermissions(value = "contractLock#sale2CompanyInfo:submitCertification")
    public Result<?> submitCertification(@RequestBody SaleCLCompanyInfo req) {
        // The reply echoes the submitted object after the service has handled it.
        saleCLCompanyInfoService.submitCertification(req);
        return Result.ok(req);
    }


    /**
     * 获取认证信息
     */
    @AutoLog(busModule = "契约锁-供方企业信息", value = "获取认证信息")
    @ApiOperation(value = "获取认证信息", notes = "获取认证信息")
    @GetMapping(value = "/getCertificationInfo")
    @RequiresPermissions(value = "contractLock#sale2CompanyInfo:refreshStatus")
    public Result<?> getCertificationInfo(@RequestParam(name = "id", required = true) String id) {
        // The service's result is not passed on; the client gets an empty success.
        saleCLCompanyInfoService.getCertificationInfo(id);
        return Result.ok();
    }


    /**
     * 授权
     */
    @AutoLog(busModule = "契约锁-供方企业信息", value = "授权")
    @ApiOperation(value = "获取认证信息", notes = "获取认证信息")
    @GetMapping(value = "/getAuthPage")
    @RequiresPermissions(value = "contractLock#sale2CompanyInfo:auth")
    public Result<?> getAuthPage(@RequestParam(name = "id", required = true) String id) {
        // Unlike getCertificationInfo, this returns whatever the service produces for the id.
        return Result.ok(saleCLCompanyInfoService.getAuthPage(id));
    }

    /**
     * Unlike the other write endpoints, this has no AutoLog, and it is guarded by the
     * saleCompanyInfo seal permission instead of a sale2CompanyInfo one.
     */
    @PostMapping("/generateDefaultSeal")
    @RequiresPermissions(value = {"contractLock#saleCompanyInfo:defaultSealAdmin"})
    public Result<?> generateDefaultSeal(@RequestBody SealDto sealRq) {
        saleCLCompanyInfoService.generateDefaultSeal(sealRq);
        return Result.ok();
    }

    /**
     * Uses the same seal permission as generateDefaultSeal and returns the service's result for
     * the given id as-is.
     */
    @GetMapping("/defaultSeal")
    @RequiresPermissions(value = {"contractLock#saleCompanyInfo:defaultSealAdmin"})
    public Result<?> defaultSeal(@RequestParam("id") String id) {
        return Result.ok(saleCLCompanyInfoService.defaultSeal(id));
    }

    /**
     * operate is passed to the service as raw text; the values it accepts are decided there, and
     * the reply is always an empty success when no exception is thrown.
     */
    @GetMapping("/roleAdmin")
    @RequiresPermissions(value = {"contractLock#sale2CompanyInfo:staffManage"})
    public Result<?> roleAdmin(@RequestParam(name = "id") String id,@RequestParam("operate") String operate) {
        saleCLCompanyInfoService.roleAdmin(id,operate);
        return Result.ok();
    }
	
}
