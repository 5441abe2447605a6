/*
 * Exposes REST endpoints under /elsSubAccount for managing sub-account users. They page and export
 * users with department names filled in, create and edit users with salted password hashing and
 * role assignment, freeze, delete and link users to roles, and check phone or email codes for
 * registration, password change and binding. Most queries are scoped to the tenant from
 * TenantContext, and some also to the Shiro principal. Verification codes are shared state in
 * Redis, so a code must be stored under its phone or email key before the endpoint that checks it
 * runs.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.mail.MailUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.security.ShowDocTokenUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.BaseImGroupService;
import com.selbelor.modules.system.service.ElsSubAccountOrgService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.modules.system.vo.UserRoleVO;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 用户表 前端控制器
 * </p>
 */
@Api(tags="用户管理")
@RestController
@RequestMapping("/elsSubAccount")
public class ElsSubAccountController {
	@Value("${spring.mail.host}")
	private String sendHost;

	@Value("${spring.mail.username}")
	private String sendUsername;

	@Value("${spring.mail.password}")
	private String sendPassword;

    private static final Logger log = LoggerFactory.getLogger(ElsSubAccountController.class);
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    
    @Autowired
    private UserRoleService userRoleService;
    
    /**
     * Holds the verification codes this controller checks, keyed by phone number, by
     * "phone:elsAccount" for phone binding, or by email address.
     */
    @Autowired
    private RedisUtil redisUtil;
    
    /**
     * Used only by add, which creates the new user's default notification settings.
     */
    @Autowired
    private PersonalSettingService personalSettingService;

	/**
	  * 分页列表查询
	 * @param elsSubAccount
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Result<IPage<ElsSubAccountVO>> queryPageList(ElsSubAccountVO elsSubAccount,
    											   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
    										  	   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
    	// The principal is read without a null check, so this endpoint expects an authenticated
    	// Shiro subject.
    	LoginUser sysUser = (LoginUser)SecurityUtils.getSubject().getPrincipal();
        Result<IPage<ElsSubAccountVO>> result = new Result<IPage<ElsSubAccountVO>>();
        // QueryGenerator builds conditions from the bound VO and the raw request parameters; the
        // tenant filter is appended afterwards, so request parameters cannot widen the result past
        // the current tenant.
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(elsSubAccount, req.getParameterMap());
        Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Only a caller whose sub-account is "1001" or "admin" sees the row whose sub_account is
        // "1001"; everyone else gets an extra not-equal condition.
        if(!"1001".equals(sysUser.getSubAccount()) && !"admin".equals(sysUser.getSubAccount())){
            queryWrapper.ne("sub_account","1001");
        }
        IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
        //收集部门编码
        List<String> codes = pageList.getRecords().stream().filter(x ->StrUtil.isNotEmpty(x.getOrgCode())).flatMap(x -> Arrays.stream(x.getOrgCode().split(","))).distinct().collect(Collectors.toList());
        // The department service is looked up by bean name on each call rather than injected, so a
        // rename of that bean breaks this at runtime.
        ElsSubAccountOrgService elsSubAccountOrgService = (ElsSubAccountOrgService) SpringContextUtils.getBean("purchaseOrganizationInfoServiceImpl");
        Map<String, String> orgMap = elsSubAccountOrgService.listDeptOrganization(codes);
        //部门信息 进行处理
        String jsonString = JSON.toJSONString(pageList);
        // Serialising the page to JSON and parsing it back as Page<ElsSubAccountVO> turns entity
        // records into VOs while keeping total, size and current.
        IPage<ElsSubAccountVO> page2 = JSON.parseObject(jsonString,new TypeReference<Page<ElsSubAccountVO>>(){});
        for (ElsSubAccountVO elsSubAccount1 : page2.getRecords()){
            // 有部门获取部门信息
            String orgCode = elsSubAccount1.getOrgCode();
            if (StrUtil.isNotEmpty(orgCode)){
                List<String> ids = Lists.newArrayList(orgCode.split(","));
                // Codes without an entry in orgMap are dropped rather than shown raw; with orgMap
                // {A=Sales}, orgCode "A,X" becomes "Sales".
                String org1 = ids.stream().filter(orgMap::containsKey).map(orgMap::get).collect(Collectors.joining(","));
                elsSubAccount1.setOrgCode_dictText(org1);
            }
        }
        result.setSuccess(true);
        result.setResult(page2);
        return result;
    }
	
	/**
	  * 分页列表查询
	 * @param elsSubAccount
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog("供应商账号分页列表查询")
	@RequestMapping(value = "/otherList", method = RequestMethod.GET)
	@ApiOperation(value = "供应商账号分页列表查询", notes = "供应商账号分页列表查询")
	public Result<IPage<ElsSubAccount>> queryOtherPageList(ElsSubAccount elsSubAccount,
													  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
													  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {

		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(elsSubAccount, req.getParameterMap());
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		// Excludes accounts of the current tenant and of "100000" from the supplier account list.
		queryWrapper.notIn("els_account", TenantContext.getTenant(), "100000");
		// For any tenant other than "100000", results are further limited to accounts listed as
		// to_els_account in non-deleted supplier_master_data rows owned by the current tenant; for
		// "100000" only the exclusion above applies.
		if(!"100000".equals(TenantContext.getTenant())){
			queryWrapper.inSql("els_account", "select to_els_account from supplier_master_data where is_deleted=0 and els_account='"+TenantContext.getTenant()+"' ");
		}
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}


    /**
     *   添加用户
     * @param jsonObject
     * @return
     */
	@AutoLog(value = "用户账户-添加",operateType = 2)
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @RequiresPermissions("account:add")
    public Result<?> add(@RequestBody JSONObject jsonObject) {
        Result<ElsSubAccount> result = new Result<ElsSubAccount>();
        String selectedRoles = jsonObject.getString("selectedroles");
        // The whole request body is mapped onto the entity, so any entity field present in the
        // JSON is taken as sent; selectedroles is read separately because it is not a column.
        ElsSubAccount user = JSON.parseObject(jsonObject.toJSONString(), ElsSubAccount.class);
        // Trimming happens before the duplicate check, so " u1 " and "u1" count as the same
        // sub-account; a missing subAccount fails here with a NullPointerException.
        user.setSubAccount(user.getSubAccount().trim());
        ElsSubAccount sysUser = elsSubAccountService.getUserBySubAccount(user.getSubAccount());
        if(sysUser!=null) {
            // 若当前子账号已存在则报错
            throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyIOMKW_d8bcd3b3","子账号已经存在！"));
        }
        // 获取部门信息
        if(StringUtils.isNotBlank(user.getOrgCode())){
            ElsSubAccountOrgService elsSubAccountOrgService = (ElsSubAccountOrgService) SpringContextUtils.getBean("purchaseOrganizationInfoServiceImpl");
            boolean includCompany = elsSubAccountOrgService.checkOrgCode(user.getOrgCode());
            // Assert.isTrue throws IllegalArgumentException with the translated message when
            // checkOrgCode reports that the chosen codes include a company.
            Assert.isTrue(!includCompany, I18nUtil.translate("i18n_alert_xGxOiFRC_4b44d29c","部门不能选择公司"));
        }
        user.setCreateTime(new Date());
        //设置密码
        String salt = ConvertUtils.randomGen(8);
        user.setSalt(salt);
        // The hash is keyed by "<tenant>_<subAccount>" plus a fresh 8-character salt, so the same
        // plain password gives different stored values for different users or salts.
        String passwordEncode = PasswordUtil.encrypt(TenantContext.getTenant()+"_"+user.getSubAccount(), user.getPassword(), salt);
        user.setPassword(passwordEncode);
        user.setStatus(1);
        user.setDeleted(CommonConstant.DEL_FLAG_0);
        // Saves the user and its role links; the id used below for the IM group is read only after
        // this call.
        elsSubAccountService.addUserWithRole(user, selectedRoles);

        //初始化用户分组
        BaseImGroupService baseImGroupService = (BaseImGroupService) SpringContextUtils.getBean("baseImGroupServiceImpl");
        baseImGroupService.initGroup(user.getId());
        //初始化个人设置
        List<String> list = Arrays.asList("EMAIL","NEWS","VOICE","MSG","WECHAT","DINGTALK");
        List<PersonalSetting> personalSettings = new ArrayList<>();
        for (String str : list) {
            PersonalSetting personalSetting = new PersonalSetting();
            // Each setting gets a random UUID with dashes removed, a 32-character hex id.
            personalSetting.setId(UUID.randomUUID().toString().replace("-", ""));
            personalSetting.setElsAccount(user.getElsAccount());
            personalSetting.setSubAccount(user.getSubAccount());
            personalSetting.setCreateBy(user.getCreateBy());
            personalSetting.setCreateTime(new Date());
            personalSetting.setUpdateBy(user.getUpdateBy());
            personalSetting.setUpdateTime(new Date());
            personalSetting.setReceiveType(str);
            personalSetting.setIsReceive(0);
            personalSettings.add(personalSetting);
        }
        personalSettingService.saveBatch(personalSettings);
        result.success(I18nUtil.translate("i18n_alert_SuLRW_34dd402d","添加成功！"));
        return Result.ok(user);
    }

    /**
     *  编辑用户
     * @param jsonObject
     * @return
     */
	@AutoLog(value = "用户账户-编辑",operateType = 3)
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    public Result<ElsSubAccount> edit(@RequestBody JSONObject jsonObject) {
		Result<ElsSubAccount> result = new Result<ElsSubAccount>();
		// The target row is found by the id in the body; if none exists nothing is written and a
		// 500 result is returned.
		ElsSubAccount sysUser = elsSubAccountService.getById(jsonObject.getString("id"));
        if(sysUser==null) {
            result.error500(I18nUtil.translate("i18n_alert_LYuIdKD_12f57c8c","未找到对应实体"));
		}else {
			ElsSubAccount user = JSON.parseObject(jsonObject.toJSONString(), ElsSubAccount.class);
            // As in add, a missing subAccount throws here before any update.
            user.setSubAccount(user.getSubAccount().trim());
			// 获取部门信息
            if(StringUtils.isNotBlank(user.getOrgCode())){
                ElsSubAccountOrgService elsSubAccountOrgService = (ElsSubAccountOrgService) SpringContextUtils.getBean("purchaseOrganizationInfoServiceImpl");
                boolean includCompany = elsSubAccountOrgService.checkOrgCode(user.getOrgCode());
                Assert.isTrue(!includCompany, I18nUtil.translate("i18n_alert_xGxOiFRC_4b44d29c","部门不能选择公司"));
            }
			user.setUpdateTime(new Date());
			//保留原密码
			user.setPassword(sysUser.getPassword());
            String roles = jsonObject.getString("selectedroles");
            elsSubAccountService.editUserWithRole(user, roles);
            result.success(I18nUtil.translate("i18n_alert_crLR_25ddaeda","修改成功!"));
		}
		
		return result;
    }

	/**
	 * 通过租户账号和子账号查询用户信息
	 * @param elsAccount
	 * @param subAccount
	 * @return
	 */
	@RequestMapping(value = "/querySubAccount", method = RequestMethod.GET)
	public Result<?> querySubAccount(@RequestParam(name="elsAccount") String elsAccount,
										   @RequestParam(name="subAccount") String subAccount) {
		// Looks up by both tenant and sub-account from the parameters, not from the current login.
		ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
		return Result.ok(elsSubAccount);
	}


	/**
	  *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "用户账户-删除",operateType = 4)
    @RequiresPermissions("account:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        elsSubAccountService.deleteUser(id);
        return Result.ok("删除用户成功");
    }

	/**
	  *   批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "用户账户-批量删除",operateType = 4)
    @RequestMapping(value = "/deleteBatch", method = RequestMethod.GET)
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        elsSubAccountService.deleteBatchUsers(ids);
        return Result.ok("批量删除用户成功");
    }

	/**
	  * 冻结/解冻用户
	 * @param jsonObject
	 * @return
	 */
	@AutoLog("用户账户-冻结/解冻用户")
    @RequestMapping(value = "/frozenBatch", method = RequestMethod.POST)
    @RequiresPermissions("account:frozenBatch")
    public Result<ElsSubAccount> frozenBatch(@RequestBody JSONObject jsonObject) {
        Result<ElsSubAccount> result = new Result<ElsSubAccount>();
        try {
        	String ids = jsonObject.getString("ids");
        	String status = jsonObject.getString("status");
        	// The ids are comma-separated; empty items such as those from "a,,b" are skipped.
        	String[] arr = ids.split(",");
			for (String id : arr) {
				if(ConvertUtils.isNotEmpty(id)) {
					// Each id is updated on its own, setting only status; a non-numeric status
					// throws NumberFormatException, which the catch below reports as a 500 result.
					elsSubAccountService.update(new ElsSubAccount().setStatus(Integer.parseInt(status)), new UpdateWrapper<ElsSubAccount>().lambda().eq(BaseEntity::getId,id));
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500(I18nUtil.translate("i18n_alert_tkKm_2f078e83","操作失败:")+e.getMessage());
			return result;
		}
        result.success(I18nUtil.translate("i18n_title_operationSuccess","操作成功!"));
        return result;
    }

	/**
	 * 根据id查询用户
	 *
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryById", method = RequestMethod.GET)
	public Result<Object> queryById(@RequestParam(name = "id") String id) {
		Result<Object> result = new Result<Object>();
		ElsSubAccount sysUser = elsSubAccountService.getById(id);
		if (sysUser == null) {
			result.error500(I18nUtil.translate("i18n_alert_LYuIdKD_12f57c8c","未找到对应实体"));
		}else {
			// Role ids are joined with commas and the trailing comma removed, so roles r1 and r2
			// give "r1,r2", and no roles gives "".
			List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, sysUser.getId()));
			StringBuilder str = new StringBuilder();
			if(CollectionUtils.isNotEmpty(userRole)) {
				for (UserRole sysUserRole : userRole) {
					str.append(sysUserRole.getRoleId()).append(",");
				}
			}
			
			String json = JSONObject.toJSONString(sysUser);
			// The entity is copied into a JSONObject so that selectedroles can be added and the
			// password hash removed from the response without touching the entity.
			JSONObject jo = JSON.parseObject(json);
			jo.put("selectedroles", str.length()>0?str.substring(0, str.length()-1): "");
			jo.remove("password");
			result.setResult(jo);
			result.setSuccess(true);
		}
		return result;
	}

	/**
	 * 根据用户id查询拥有的角色信息
	 *
	 * @param userid
	 * @return
	 */
	@RequestMapping(value = "/queryUserRole", method = RequestMethod.GET)
	public Result<List<String>> queryUserRole(@RequestParam(name = "userid") String userid) {
		Result<List<String>> result = new Result<List<String>>();
		List<String> list = new ArrayList<String>();
		List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, userid));
		// An empty role list is reported as an error, not as a successful empty list.
		if (userRole != null && userRole.size() > 0) {
			for (UserRole sysUserRole : userRole) {
				list.add(sysUserRole.getRoleId());
			}
			result.setSuccess(true);
			result.setResult(list);
		} else {
			result.error500(I18nUtil.translate("i18n_alert_LYujDdRKyVH_e787be74","未找到用户相关角色信息"));
		}

		return result;
	}

    /**
     * 将源账号用户的所有权限赋予目标账号用户
     * @param sourceAccountId
     * @param targetAccountId
     * @return
     */
	@RequestMapping(value = "/deliverTo", method = RequestMethod.GET)
	public Result<?> deliverTo(@RequestParam(name = "sourceAccountId") String sourceAccountId,
									   @RequestParam(name = "targetAccountId") String targetAccountId) {
		elsSubAccountService.deliverTo(sourceAccountId, targetAccountId);
		return Result.ok(I18nUtil.translate("i18n_title_operationSuccess","操作成功!"));
	}


	/**
	 * 校验用户是否已存在
	 * @param elsSubAccount
	 * @return
	 */
	@RequestMapping(value = "/checkOnlyUser", method = RequestMethod.GET)
	public Result<Boolean> checkOnlyUser(ElsSubAccount elsSubAccount){
		Result<Boolean> result = new Result<Boolean>();
		// The result value is always true; the answer is carried by the success flag, where false
		// means a match was found or the lookup failed.
		result.setResult(true);
		try {
			// The wrapper built from the entity turns each non-null field into an equality
			// condition; getOne throws when more than one row matches, which the catch turns into
			// success false with the exception message.
			ElsSubAccount user = elsSubAccountService.getOne(new QueryWrapper<>(elsSubAccount));
			if(user!=null) {
				result.setSuccess(false);
				result.setMessage("用户账号已存在");
				return result;
			}
		} catch (Exception e) {
			result.setSuccess(false);
			result.setMessage(e.getMessage());
			return result;
		}
		result.setSuccess(true);
		return result;
	}

	/**
	 * 修改用户密码
	 * @param elsSubAccount
	 * @return
	 */
	@AutoLog(value = "用户账户-更改用户密码",operateType = 3)
	@RequestMapping(value = "/changPassword", method = RequestMethod.POST)
	public Result<?> changPassword(@RequestBody ElsSubAccount elsSubAccount) {
		String elsAccount = TenantContext.getTenant();
		List<String> supplierAccounts = elsSubAccountService.findSupplierAccounts(elsAccount);
		//判断账号是否采购组织下的账号或采购组织的账号
		if(CollectionUtil.isNotEmpty(supplierAccounts) && supplierAccounts.contains(elsSubAccount.getElsAccount())
			|| elsAccount.equals(elsSubAccount.getElsAccount())
			|| elsAccount.equals(SysUtil.getPurchaseAccount())
		){
			// The target user is matched by tenant and sub-account from the body, and its id is
			// copied in so the service updates that row.
			ElsSubAccount u = elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>()
					.eq(ElsSubAccount::getElsAccount, elsSubAccount.getElsAccount())
					.eq(ElsSubAccount::getSubAccount, elsSubAccount.getSubAccount()));
			if(u==null){
				return Result.error(I18nUtil.translate("i18n_alert_jDxMKW_782540b3","用户不存在！"));
			}else{
				elsSubAccount.setId(u.getId());
				//保留有效期
				elsSubAccount.setAccountValidityDate(u.getAccountValidityDate());
				return elsSubAccountService.changePassword(elsSubAccount);
			}
		}else{
			throw new ELSBootException("操作失败！请检查输入参数");
		}

	}

	/**
	 * 生成用户userId
	 * @return
	 */
	@AutoLog(value = "用户账户-生成用户ID",operateType =  1)
	@RequestMapping(value = "/generateUserId", method = RequestMethod.GET)
	public Result<String> generateUserId() {
		Result<String> result = new Result<String>();
		System.out.println("我执行了,生成用户ID==============================");
		// A random UUID with dashes removed, giving 32 hex characters.
		String userId = UUID.randomUUID().toString().replace("-", "");//生成流水号
		result.setSuccess(true);
		result.setResult(userId);
		return result;
	}


	/**
	 * 查询用户-角色,关系
	 * @return
	 */
    @RequestMapping(value = "/queryUserRoleMap", method = RequestMethod.GET)
	public Result<Map<String,String>> queryUserRole() {
		Result<Map<String,String>> result = new Result<Map<String,String>>();
		Map<String, String> map = userRoleService.queryUserRole();
		result.setResult(map);
		result.setSuccess(true);
		return result;
	}

	/**
	* 导出excel
	* @param elsSubAccount
	* @param request
	*/
	@AutoLog(value = "用户账户-导出Excel",operateType = 6)
    @RequiresPermissions("account:exportXls")
    @PostMapping("/exportXls")
    public ModelAndView exportXls(ElsSubAccount elsSubAccount, HttpServletRequest request,@RequestBody SelectionsDto selectionsDto) {
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(elsSubAccount, request.getParameterMap());
        LoginUser user = (LoginUser)SecurityUtils.getSubject().getPrincipal();
		String[] selections= selectionsDto.getSelections();
		// When selections are sent, the filter conditions from the request are cleared and only
		// the sort order plus id IN (selections) remain.
		if(ConvertUtils.isNotEmpty(selections)){
			List<String> selectionList= Arrays.asList(selections);
			if(CollectionUtil.isNotEmpty(selectionList)){
				queryWrapper.clear();
				Map<String, String[]> parameterMap = request.getParameterMap();
				QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap,elsSubAccount);
				//按接口传过来的集合做批量导出
				queryWrapper.in("id",selectionList);
			}
		}
		// The tenant condition is added after either branch, so the export is always limited to
		// the current tenant.
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<ElsSubAccount> pageList = elsSubAccountService.list(queryWrapper);

		// Convert.toList copies each entity into a VO so that the department names below can be
		// set without changing the entities.
		List<ElsSubAccountVO> result = Convert.toList(ElsSubAccountVO.class, pageList);
		//收集部门编码
		List<String> codes = result.stream().filter(x -> StrUtil.isNotEmpty(x.getOrgCode())).flatMap(x -> Arrays.stream(x.getOrgCode().split(","))).distinct().collect(Collectors.toList());
		ElsSubAccountOrgService elsSubAccountOrgService = (ElsSubAccountOrgService) SpringContextUtils.getBean("purchaseOrganizationInfoServiceImpl");
		Map<String, String> orgMap = elsSubAccountOrgService.listDeptOrganization(codes);
		//部门信息 进行处理
		for (ElsSubAccountVO elsSubAccount1 : result){
			// 有部门获取部门信息
			String orgCode = elsSubAccount1.getOrgCode();
			if (StrUtil.isNotEmpty(orgCode)){
				List<String> ids = Lists.newArrayList(orgCode.split(","));
				String org1 = ids.stream().filter(orgMap::containsKey).map(orgMap::get).collect(Collectors.joining(","));
				elsSubAccount1.setOrgCode_dictText(org1);
			}
		}

		// AutoPoi 导出Excel
		ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
		mv.addObject("fileName", "用户列表");
		mv.addObject("entity", ElsSubAccount.class);
		// defineColumnCode from the request goes into ExportParams together with the exporter's
		// real name; the principal is read without a null check.
		mv.addObject("params", new ExportParams("用户列表数据", "导出人:" + user.getRealname(), "导出信息",request.getParameter("defineColumnCode")));
		mv.addObject("data", result);
		return mv;
    }

	/**
	 * Reads every uploaded file but returns after the first one, so only one file per request is
	 * imported; an empty file map falls through to the failure result.
	 */
	@AutoLog(value = "用户账户-导入Excel",operateType = 5)
    @RequiresPermissions("account:importExcel")
	@RequestMapping(value = "/importExcel", method = RequestMethod.POST)
	public Result<?> importExcel(HttpServletRequest request) {
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			MultipartFile file = entity.getValue();// 获取上传文件对象
			ImportParams params = new ImportParams();
			// Two title rows and one header row are skipped, so data is read from the fourth row
			// of the sheet.
			params.setTitleRows(2);
			params.setHeadRows(1);
			params.setNeedSave(true);
			try {
				List<ElsSubAccount> listSysUsers = ExcelImportUtil.importExcel(file.getInputStream(), ElsSubAccount.class, params);
				for (ElsSubAccount sysUserExcel : listSysUsers) {
					String salt = ConvertUtils.randomGen(8);
					sysUserExcel.setSalt(salt);
					// A row without a password gets a random 8-character one, which is hashed and
					// never returned, so that user cannot log in with it until it is reset.
					if(sysUserExcel.getPassword() == null){
						sysUserExcel.setPassword(ConvertUtils.randomGen(8));
					}
					// Hashed with the same "<tenant>_<subAccount>" key scheme as add.
					sysUserExcel.setPassword(PasswordUtil.encrypt(TenantContext.getTenant()+"_"+sysUserExcel.getSubAccount(), sysUserExcel.getPassword(), salt));
					elsSubAccountService.save(sysUserExcel);
				}
				return Result.ok(I18nUtil.translate("i18n_alert_QIuNLRWWFcW_6e8a1fc","文件导入成功！数据行数:${0}",String.valueOf(listSysUsers.size())));
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				// Any exception, whatever its cause, produces the same duplicate-username message;
				// the real cause is only in the log.
				return Result.error(I18nUtil.translate("i18n_alert_sPWWLuNjWFsjDRIOMK_846eca6","抱歉! 您导入的数据中用户名已经存在."));
			} finally {
				try {
					file.getInputStream().close();
				} catch (IOException e) {
					log.error(e.getMessage(), e);
				}
			}
		}
		return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c","文件导入失败!"));
	}


	 /**
    * 查询指定用户集合的用户信息
    * @param userIds
    * @return
    */
	@RequestMapping(value = "/queryByIds", method = RequestMethod.GET)
	public Result<Collection<ElsSubAccount>> queryByIds(@RequestParam String userIds) {
		Result<Collection<ElsSubAccount>> result = new Result<Collection<ElsSubAccount>>();
		String[] arr = userIds.split(",");
		// Ids come from splitting the parameter on commas; no trimming is done, so "a, b" looks up
		// " b".
		Collection<String> idList = Arrays.asList(arr);
		Collection<ElsSubAccount> userRole = elsSubAccountService.listByIds(idList);
		result.setSuccess(true);
		result.setResult(userRole);
		return result;
	}

	@AutoLog(value = "用户账户-更新密码",operateType = 3)
	@RequestMapping(value = "/updatePassword" ,method = RequestMethod.POST)
	public Result<?> updatePassword(@RequestBody JSONObject json){
		String elsAccount = json.getString("elsAccount");
		String subAccount = json.getString("subAccount");
		String oldpassword = json.getString("oldpassword");
		String password = json.getString("password");
		String confirmpassword = json.getString("confirmpassword");

		// The existence check uses both tenant and sub-account, but resetPassword below receives
		// only the sub-account and the three password fields.
		ElsSubAccount user = elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>()
				.eq(ElsSubAccount::getSubAccount, subAccount)
				.eq(ElsSubAccount::getElsAccount, elsAccount)
		);
		if(user==null){
			return Result.error(I18nUtil.translate("i18n_alert_jDxMKW_782540b3","用户不存在！"));
		}
		return elsSubAccountService.resetPassword(subAccount,oldpassword,password,confirmpassword);
	}

	/**
	 * 根据角色查询用户
  	 */
	@RequestMapping(value = "/userRoleList", method = RequestMethod.GET)
	public Result<IPage<ElsSubAccount>> userRoleList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
											@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
											HttpServletRequest req) {
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		String roleId = req.getParameter("roleId");
		String username = req.getParameter("username");
		// username takes precedence; subAccount is used only when username is empty or missing.
		if(StringUtils.isEmpty(username)) {
			username = req.getParameter("subAccount");
		}
		IPage<ElsSubAccount> pageList = elsSubAccountService.getUserByRoleId(page, roleId, username);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 角色授权保存
	 * @param sysUserRoleVO
	 * @return
	 */
	@AutoLog(value = "用户账户-给指定角色添加用户",operateType = 2)
	@RequestMapping(value = "/addSysUserRole", method = RequestMethod.POST)
	public Result<String> addSysUserRole(@RequestBody UserRoleVO sysUserRoleVO){
		Result<String> result  = new Result<String>();
		try{
			String sysRoleId = sysUserRoleVO.getRoleId();
			// Each user-role pair is checked before saving, so repeated calls do not create
			// duplicate links; an exception stops the loop and is reported as a failure result.
			for (String sysUserId : sysUserRoleVO.getUserIdList()){
				UserRole sysUserRole = new UserRole(sysUserId,sysRoleId);
				//先判断是否存在,再保存
				QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
				queryWrapper.eq("role_id",sysRoleId).eq("user_id",sysUserId);
				UserRole one = userRoleService.getOne(queryWrapper);
				if (one == null){
					userRoleService.save(sysUserRole);
				}
			}
			result.setMessage(I18nUtil.translate("i18n_alert_SuLRW_34dd402d","添加成功！"));
			result.setSuccess(true);
		}catch(Exception e){
			log.error(e.getMessage(),e);
			result.setSuccess(false);
			result.setMessage("出错了: " + e.getMessage());
		}
		return result;
	}

	@AutoLog(value = "用户账户-删除指定角色的用户关系",operateType = 4)
	@RequestMapping(value = "/deleteUserRole", method = RequestMethod.GET)
	public Result<UserRole> deleteUserRole(@RequestParam(name = "roleId") String roleId,
										   @RequestParam(name = "userId") String userId) {
		Result<UserRole> result = new Result<UserRole>();
		try {
			QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
			queryWrapper.eq("role_id",roleId).eq("user_id",userId);
			userRoleService.remove(queryWrapper);
			result.success(I18nUtil.translate("i18n_alert_deleteSuccess","删除成功!"));
		} catch (Exception e) {
			log.error(e.getMessage(),e);
			result.error500(I18nUtil.translate("i18n_alert_deleteFail","删除失败!"));
		}
		return result;
	}

	@GetMapping("/getDocToken")
	public Result<?> getDocToken() throws Exception {
		return Result.ok(ShowDocTokenUtil.getToken());
	}

	@AutoLog(value = "用户账户-批量删除指定角色的用户关系",operateType = 4)
	@RequestMapping(value = "/deleteUserRoleBatch", method = RequestMethod.GET)
	public Result<UserRole> deleteUserRoleBatch(@RequestParam(name = "roleId") String roleId,
												@RequestParam(name = "userIds") String userIds) {
		Result<UserRole> result = new Result<UserRole>();
		try {
			QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
			// userIds is split on commas and all links to the given role for those users are
			// removed in one statement.
			queryWrapper.eq("role_id",roleId).in("user_id", Arrays.asList(userIds.split(",")));
			userRoleService.remove(queryWrapper);
			result.success(I18nUtil.translate("i18n_alert_deleteSuccess","删除成功!"));
		} catch (Exception e) {
			log.error(e.getMessage(),e);
			result.error500(I18nUtil.translate("i18n_alert_deleteFail","删除失败!"));
		}
		return result;
	}

	/**
	 * 按部门查询用户
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/departUserList", method = RequestMethod.GET)
	public Result<IPage<ElsSubAccount>> departUserList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
													   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
													   HttpServletRequest req) {
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		String depId = req.getParameter("depId");
		String username = req.getParameter("username");
		IPage<ElsSubAccount> pageList = elsSubAccountService.getUserByDepId(page, depId, username);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 添加用户和用户角色关系
	 *
	 * @return
	 */
	@AutoLog(value = "用户账户-注册",operateType = 2)
	@PostMapping("/register")
	public Result<JSONObject> userRegister(@RequestBody JSONObject jsonObject,ElsSubAccount user) {
		Result<JSONObject> result = new Result<JSONObject>();
		String phone = jsonObject.getString("phone");
		String smscode = jsonObject.getString("smscode");
		// The stored SMS code is read by phone before any of the checks below, and is compared
		// only after the username, phone and email checks pass.
		Object code = redisUtil.get(phone);
		String username = jsonObject.getString("username");
		String password = jsonObject.getString("password");
		String email = jsonObject.getString("email");
		ElsSubAccount sysUser1 = elsSubAccountService.getUserBySubAccount(username);
		if(sysUser1!=null) {
			result.setMessage("用户名已注册");
			result.setSuccess(false);
			return result;
		}
		ElsSubAccount sysUser2 = elsSubAccountService.getUserByPhone(phone);
        if(sysUser2!=null) {
            result.setMessage("该手机号已注册");
            result.setSuccess(false);
            return result;
        }
        ElsSubAccount sysUser3 = elsSubAccountService.getUserByEmail(email);
        if(sysUser3!=null) {
            result.setMessage("邮箱已被注册");
            result.setSuccess(false);
            return result;
        }
		// A missing smscode in the body throws a NullPointerException here; the comparison only
		// matches when the cached value is a String equal to the submitted code.
		if(!smscode.equals(code)){
		    result.setMessage("手机验证码错误");
			result.setSuccess(false);
			return result;
		}
		try {
			user.setCreateTime(new Date());//设置创建时间
			String salt = ConvertUtils.randomGen(8);
			// Unlike the tenant-keyed hashing in add, this hash is keyed by the username alone.
			String passwordEncode = PasswordUtil.encrypt(username, password, salt);
			user.setSalt(salt);
			user.setSubAccount(username);
			user.setRealname(username);
			user.setPassword(passwordEncode);
			user.setEmail(email);
			user.setPhone(phone);
			user.setStatus(1);
			user.setDeleted(CommonConstant.DEL_FLAG_0);
			user.setActivitiSync("1");
			// Every registered user gets this one fixed role id.
			elsSubAccountService.addUserWithRole(user,"ee8626f80f7c2619917b6236f3a7f02b");
			result.success(I18nUtil.translate("i18n_alert_diLR_32bfdb33","注册成功"));
		} catch (Exception e) {
			result.error500(I18nUtil.translate("i18n_alert_diKm_32bf02b8","注册失败"));
		}
		return result;
	}

    /**
	 * 根据手机号或用户名查询用户
	 *
	 * @return
	 */
	@GetMapping("/querySysUser")
	public Result<Map<String, Object>> querySysUser(ElsSubAccount sysUser) {
        // Phone is checked first and wins; the sub-account is tried only when the phone is empty
        // or matches no user.
        String phone = sysUser.getPhone();
        String username = sysUser.getSubAccount();
		Result<Map<String, Object>> result = new Result<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String,Object>();
		if(ConvertUtils.isNotEmpty(phone)) {
			ElsSubAccount user = elsSubAccountService.getUserByPhone(phone);
			if (user != null) {
				map.put("username", user.getSubAccount());
				map.put("phone", user.getPhone());
				result.setSuccess(true);
				result.setResult(map);
				return result;
			}
		}
		if(ConvertUtils.isNotEmpty(username)) {
			ElsSubAccount user = elsSubAccountService.getUserBySubAccount(username);
			if (user != null) {
				map.put("username", user.getSubAccount());
				map.put("phone", user.getPhone());
				result.setSuccess(true);
				result.setResult(map);
				return result;
			}
		}
		result.setSuccess(false);
		result.setMessage("验证失败");
		return result;
	}

	@AutoLog(value = "用户账户-用户手机号验证",operateType = 1)
    @PostMapping("/phoneVerification")
	public Result<String> phoneVerification(@RequestBody JSONObject jsonObject){
		Result<String> result = new Result<String>();
		String phone = jsonObject.getString("phone");
		String smscode = jsonObject.getString("smscode");
		Object code = redisUtil.get(phone);
		// A null smscode throws a NullPointerException before any comparison.
		if(!smscode.equals(code)){
			result.setMessage("手机验证码错误");
			result.setSuccess(false);
			return result;
		}
		//验证成功后，重新写入验证码
		redisUtil.set(phone, smscode, 600L);
		result.setResult(smscode);
		result.setSuccess(true);
		return result;
	}

	@AutoLog(value = "用户账户-用户更改密码",operateType = 3)
	@GetMapping("/passwordChange")
	public Result<ElsSubAccount> passwordChange(@RequestParam(name="username") String username,
												@RequestParam(name="password") String password,
												@RequestParam(name="smscode") String smscode,
												@RequestParam(name="phone") String phone){
		Result<ElsSubAccount> result = new Result<ElsSubAccount>();
		Object object = redisUtil.get(phone);
		// A missing or expired code and a wrong code return the same message, so the caller cannot
		// tell which check failed.
		if(null==object){
			result.setMessage("更改密码失败");
			result.setSuccess(false);
			return result;
		}
		if(!smscode.equals(object)){
			result.setMessage("更改密码失败");
			result.setSuccess(false);
			return result;
		}
        ElsSubAccount sysUser = elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>()
                .eq(ElsSubAccount::getSubAccount, username)
                .eq(ElsSubAccount::getPhone, phone));
        // The user must match both username and phone; the second phone comparison repeats the
        // query condition.
        if(sysUser==null || !phone.equals(sysUser.getPhone())) {
            result.setMessage(I18nUtil.translate("i18n_alert_LYuIdKD_12f57c8c","未找到对应实体"));
            result.setSuccess(false);
            return result;
        }
        String salt = ConvertUtils.randomGen(8);
        sysUser.setSalt(salt);
        // A new salt is generated on each change, and the hash is keyed by the sub-account alone,
        // matching register.
        String passwordEncode = PasswordUtil.encrypt(sysUser.getSubAccount(), password, salt);
        sysUser.setPassword(passwordEncode);
        this.elsSubAccountService.updateById(sysUser);
        result.setSuccess(true);
		result.setMessage("密码修改完成！");
		return result;
	}

	/**
	 * 根据令牌获取登录用户信息（用户Id、用户编码、用户姓名、用户部门Code）
	 * @param request
	 * @param token
	 * @return
	 */
	@GetMapping("/getUserSectionInfoByToken")
	public Result<?> getUserSectionInfoByToken(HttpServletRequest request,@RequestParam(name="token",required = false) String token){
		try {
			String account;
			// Without a token parameter the account is taken from the current request's token;
			// otherwise from the token given.
			if(ConvertUtils.isEmpty(token)){
				account = JwtUtil.getUserNameByToken(request);
			}else{
				account = JwtUtil.getAccount(token);
			}
			log.info(" ------ 通过令牌获取部分用户信息，当前用户： "+account);
			// A token with no matching user leads to a NullPointerException on the next line,
			// which the catch turns into a 500 result with the message.
			ElsSubAccount sysUser = elsSubAccountService.getUserByAccount(account);
			Map<String, Object> map = new HashMap<>();
			map.put("sysUserId", sysUser.getId());
			map.put("sysUserCode", sysUser.getSubAccount());
			map.put("sysUserName",sysUser.getRealname());
			map.put("sysOrgCode",sysUser.getOrgCode());
			log.info(" ------ 通过令牌获取部分用户信息，已获取的用户信息： "+map);
			return Result.ok(map);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return Result.error(500,I18nUtil.translate("i18n_field_mhKm_3152c771","查询失败:") +  e.getMessage());
		}
	}

	/**
	 * 用户选择组件 获取用户列表
	 * @param keyword
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@GetMapping("/appUserList")
	public Result<?> appUserList(@RequestParam(name="keyword",required = false) String keyword,
								 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		try {
			LambdaQueryWrapper<ElsSubAccount> query = new LambdaQueryWrapper<>();
			// Only users whose activitiSync flag is "1" and who are not deleted are offered by
			// this selector.
			query.eq(ElsSubAccount::getActivitiSync,"1");// 用户同步工作流引擎开启（1是开启，0是关闭）
			query.eq(BaseEntity::getDeleted,"0");// 未删除的
			// 用户账户 和 姓名 可模糊匹配
			query.and(StringUtils.isNotBlank(keyword), i->{
				i.like(ElsSubAccount::getSubAccount,keyword).or().like(ElsSubAccount::getRealname,keyword);
			});
			Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
			IPage<ElsSubAccount> res = elsSubAccountService.page(page, query);
			return Result.ok(res);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return Result.error(500,I18nUtil.translate("i18n_field_mhKm_3152c771","查询失败:") +  e.getMessage());
		}
	}

	@AutoLog(value = "用户账户-绑定手机号/邮箱",operateType = 3)
	@PostMapping("/bindSubAccount")
	public Result<?> bindSubAccount(@RequestBody JSONObject jsonObject) {
		log.info("ElsSubAccountController->bindSubAccount: bindType: " + jsonObject.getString("bindType"));
		Result<JSONObject> result = new Result<JSONObject>();
		//获取当前用户
		LoginUser loginUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		String bindType = jsonObject.getString("bindType");
		String elsAccount = loginUser.getElsAccount();
		String subAccount = loginUser.getSubAccount();
		// The row id is looked up from the logged-in tenant and sub-account, so a user can only
		// bind contact details to their own account.
		String id = elsSubAccountService.getByAccount(elsAccount, subAccount).getId();
		// A fresh entity with only id and the changed fields set is used so that updateById writes
		// just those fields under MyBatis-Plus's default non-null field strategy.
		ElsSubAccount user = new ElsSubAccount();
		user.setId(id);
		user.setElsAccount(elsAccount);
		user.setSubAccount(subAccount);
		//绑定手机号
		if ("phoneBind".equals(bindType)) {
			String phone = jsonObject.getString("phone");
			ElsSubAccount sysUser = elsSubAccountService.getBindPhoneByPhoneAndAccount(elsAccount, subAccount, phone);
			if (sysUser != null) {
				result.setMessage("该手机号已被绑定！");
				result.setSuccess(false);
				return result;
			} else {
				String smsCode = jsonObject.getString("smscode");
				// Phone codes for binding are keyed by phone plus tenant, e.g. "13800000000:1001",
				// unlike register, which uses the phone alone.
				String key = phone + ":" + elsAccount;
				if (!redisUtil.hasKey(key)) {
					result.setMessage("手机验证码不存在！");
					result.setSuccess(false);
					return result;
				}
				Object code = redisUtil.get(key);
				if (!smsCode.equals(code)) {
					result.setMessage("手机验证码错误！");
					result.setSuccess(false);
					return result;
				} else {
					user.setPhone(phone);
					// The phone code is deleted once used, so it cannot be replayed; the email
					// code below is left until it expires.
					redisUtil.del(key);
				}
			}
		} else if ("emailBind".equals(bindType)) {
			//绑定邮箱
			String email = jsonObject.getString("email");
			ElsSubAccount sysUser = elsSubAccountService.getBindEmailByEmailAndAccount(elsAccount, subAccount, email);
			if (sysUser != null) {
				result.setMessage("邮箱已被绑定！");
				result.setSuccess(false);
				return result;
			} else {
				String emailCode = jsonObject.getString("emailcode");
				Object ecode = redisUtil.get(email);
				// The email code is read from the key written by sendEmailCode, the raw email
				// address; a missing emailcode in the body throws a NullPointerException.
				if (!emailCode.equals(ecode)) {
					result.setMessage("邮箱验证码错误！");
					result.setSuccess(false);
					return result;
				} else {
					user.setEmail(email);
				}
			}
		}
		// With any other bindType only updateBy and updateTime are written.
		user.setUpdateBy(subAccount);
		user.setUpdateTime(new Date());
		elsSubAccountService.updateById(user);
		//清除当前缓存
		String delAccountRedis = String.format("%s::%s","sys:cache:user",elsAccount+"_"+subAccount);
		redisUtil.del(delAccountRedis);
		return Result.ok(user);
	}

	@AutoLog(value = "用户账户-发送邮箱验证码",operateType = 1)
	@PostMapping("/sendEmailCode")
	public Result<?> sendEmailCode(@RequestBody JSONObject jsonObject) {
		log.info("ElsSubAccountController->sendEmailCode: json: " + jsonObject);
		Result<String> result = new Result<>();
		//获取接收邮箱账号
		String receiveEmailAddress = jsonObject.getString("email");
		//邮件主题
		String subject = "邮箱验证码";
		//获取6位数字验证码
		String emailCode = String.format("%06d", new SecureRandom().nextInt(1000000));
		//邮件正文
		String mailContent = "验证码为：" + emailCode;
		//发送邮件
		try{
			// The code is stored only after the mail is sent, so a failed send leaves any earlier
			// code for this address in place.
			MailUtil.send(receiveEmailAddress,subject,mailContent,false,new File[0]);
			//将验证码存入redis，并设置过期时间10分钟
			redisUtil.set(receiveEmailAddress, emailCode, 600L);
			result.setMessage("邮件验证码发送成功");
			result.setSuccess(true);
			return result;
		}catch (Exception e){
			log.error("ElsSubAccountController->sendEmailCode error: ",e);
			result.setMessage("邮件验证码发送失败,请稍后重试");
			result.setSuccess(false);
			return result;
		}
	}

	@GetMapping(value = "/getLoginUser")
	public Result<?> getLoginUser(){
		LoginUser sysUser = (LoginUser)SecurityUtils.getSubject().getPrincipal();
		return Result.ok(sysUser);
	}

	@GetMapping(value = "/checkUserIsCustomerRole")
	public Result<Object> checkUserIsCustomerRole(){
		// Users of any tenant other than "100000", or no logged-in user, always get false.
		LoginUser loginUser = SysUtil.getLoginUser();
		//只有平台方才能查看和使用此功能
		if(null != loginUser && "100000".equals(loginUser.getElsAccount())){
			// The "admin" sub-account of tenant "100000" gets true without a role lookup.
			if("100000".equals(loginUser.getElsAccount()) && "admin".equals(loginUser.getSubAccount())){
				//管理员能查看和使用此功能
				return Result.ok(Boolean.valueOf(true));
			}
			Boolean customerRoleFlag = userRoleService.getCustomerRoleFlag(loginUser.getElsAccount(), loginUser.getSubAccount());
			return Result.ok(customerRoleFlag);
		}
		return Result.ok(Boolean.valueOf(false));
	}

	@GetMapping(value = "/getCustomerUser")
	public Result<Object> getCustomerUser(){
		return Result.ok(userRoleService.getCustomerRoleUser());
	}

	/**
	 * 查询不包含供应商的用户列表
	 * @param user
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/getSubAccounts", method = RequestMethod.GET)
	public Result<IPage<ElsSubAccount>> getSubAccounts(ElsSubAccount user,
													   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
													   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
													   HttpServletRequest req) {
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		// Same tenant-scoped paging and department name filling as the list endpoint, but without
		// hiding the "1001" sub-account.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		//收集部门编码
		List<String> codes = pageList.getRecords().stream().filter(x ->StrUtil.isNotEmpty(x.getOrgCode())).flatMap(x -> Arrays.stream(x.getOrgCode().split(","))).distinct().collect(Collectors.toList());
		ElsSubAccountOrgService elsSubAccountOrgService = (ElsSubAccountOrgService) SpringContextUtils.getBean("purchaseOrganizationInfoServiceImpl");
		Map<String, String> orgMap = elsSubAccountOrgService.listDeptOrganization(codes);
		//部门信息 进行处理
		String jsonString = JSON.toJSONString(pageList);
		IPage<ElsSubAccountVO> page2 = JSON.parseObject(jsonString,new TypeReference<Page<ElsSubAccountVO>>(){});
		for (ElsSubAccountVO elsSubAccount : page2.getRecords()){
			// 有部门获取部门信息
			String orgCode = elsSubAccount.getOrgCode();
			if (StrUtil.isNotEmpty(orgCode)){
				List<String> ids = Lists.newArrayList(orgCode.split(","));
				String org = ids.stream().filter(orgMap::containsKey).map(orgMap::get).collect(Collectors.joining(","));
				elsSubAccount.setOrgCode_dictText(org);
			}
		}
		result.setSuccess(true);
		// The raw cast is needed because page2 is typed with the VO while the declared result type
		// uses the entity.
		result.setResult((IPage) page2);
		return result;
	}

	/**
	* SRM推送消息到ERP
	*/
	@AutoLog(value = "SRM推送消息到ERP")
	@ApiOperation(value="SRM推送消息到ERP", notes="SRM推送消息到ERP")
	@GetMapping(value = "/getSubAccountFormERP")
    @RequiresPermissions("user:getSubAccountFormERP")
	public Result<?> getSubAccountFormERP() {
		// All the work is done in the service; the endpoint only reports success once that call
		// returns without an exception.
		elsSubAccountService.getSubAccountFormERP();
		return Result.ok();
	}

}
