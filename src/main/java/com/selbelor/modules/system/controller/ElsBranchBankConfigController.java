/*
 * Serves REST endpoints under /system/branchBankConfig that maintain branch bank records and page
 * through the province, city and bank tables. Every list query is pinned to els_account "100000"
 * and keeps only rows whose delete flag equals CommonConstant.DEL_FLAG_0. Before calling
 * ElsYhBranchBankConfigService, the add, edit and delete endpoints compare the tenant in
 * TenantContext with SysUtil.getPurchaseAccount() and throw ELSBootException unless both are
 * present and equal. add and edit finish by calling queryById, so their reply is the record as
 * reloaded by the service rather than the request body.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsYhBankConfig;
import com.selbelor.modules.system.entity.ElsYhBranchBankConfig;
import com.selbelor.modules.system.entity.ElsYhCityConfig;
import com.selbelor.modules.system.entity.ElsYhProvinceConfig;
import com.selbelor.modules.system.service.ElsYhBankConfigService;
import com.selbelor.modules.system.service.ElsYhBranchBankConfigService;
import com.selbelor.modules.system.service.ElsYhCityConfigService;
import com.selbelor.modules.system.service.ElsYhProvinceConfigService;
import com.selbelor.modules.system.vo.ElsYhBranchBankConfigVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: ELS_YH_BRANCH_BANK_CONFIG
 */
@Tag(name = "银行信息接口配置")
@RestController
@RequestMapping("/system/branchBankConfig")
public class ElsBranchBankConfigController extends BaseController<ElsYhBranchBankConfig, ElsYhBranchBankConfigService>  {
  /**
   * Handles paging, add, edit, delete and single-record lookup for branch banks.
   */
  @Autowired
  private ElsYhBranchBankConfigService elsYhBranchBankConfigService;

  /**
   * The province, city and bank services are each used by exactly one lookup endpoint near the end
   * of this class.
   */
  @Autowired
  private ElsYhProvinceConfigService elsYhProvinceConfigService;

  @Autowired
  private ElsYhCityConfigService elsYhCityConfigService;

  @Autowired
  private ElsYhBankConfigService elsYhBankConfigService;
  /**
   * 分页列表查询
   */
  @Operation(summary = "分页列表查询", description = "分页列表查询")
  @GetMapping(value = "/list")
  @RequiresPermissions("system#branchBankConfig:list")
  public  Result<?> queryPageList(ElsYhBranchBankConfigVO elsYhBranchBankConfigVO,
                          @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                          @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                          HttpServletRequest req){
    // The wrapper is typed on the VO and passed to the service's own seleBanksPage instead of the
    // generic page method, so the client filters apply to whatever query that method runs.
    QueryWrapper<ElsYhBranchBankConfigVO> queryWrapper = QueryGenerator.initQueryWrapper(elsYhBranchBankConfigVO, req.getParameterMap());
    // Only rows under the fixed account that carry the not-deleted flag value are returned,
    // whatever filters the client sends.
    queryWrapper.eq("els_account","100000");
    queryWrapper.eq("deleted",CommonConstant.DEL_FLAG_0);
    Page<ElsYhBranchBankConfigVO> page = new Page<>(pageNo, pageSize);
    IPage<ElsYhBranchBankConfigVO> pageList = elsYhBranchBankConfigService.seleBanksPage(page,queryWrapper);
    return Result.ok(pageList);
  }

  /**
   * 添加
   *
   */
  @FormCommit
  @SrmValidated
  @AutoLog(value = "银行信息接口配置-添加")
  @Operation(summary = "添加", description = "添加")
  @PostMapping(value = "/add")
  @RequiresPermissions("system#branchBankConfig:add")
  public Result<?> add(@RequestBody ElsYhBranchBankConfigVO configVO) {
    // Both values are needed. A blank tenant or a blank purchase account is rejected before the
    // equality test, which also keeps equals from being called on null.
    String purchaseAccount = SysUtil.getPurchaseAccount();
    String elsAccount = TenantContext.getTenant();
    if (StrUtil.isBlank(elsAccount) || StrUtil.isBlank(purchaseAccount)){
      throw new ELSBootException(I18nUtil.translate("i18n_alert_UEeynOAt_b67d2968","平台账号才能编辑！"));
    }
    // Example: a tenant of "A" with a purchase account of "A" passes, while a tenant of "A" with a
    // purchase account of "B" throws, and the service is never reached.
    if (!elsAccount.equals(purchaseAccount)){
      throw new ELSBootException(I18nUtil.translate("i18n_alert_UEeynOAt_b67d2968","平台账号才能编辑！"));
    }
    // queryById reads configVO.getId() after this call, so the reply depends on the service having
    // set the id on this same object.
    elsYhBranchBankConfigService.add(configVO);
    String id = configVO.getId();
    return queryById(id);
  }

  /**
   * 编辑
   *
   * @param configVO
   * @return
   */
  @SrmValidated
  @AutoLog(value = "银行信息接口配置-编辑")
  @Operation(summary = "编辑", description = "编辑")
  @PostMapping(value = "/edit")
  @RequiresPermissions("system#branchBankConfig:edit")
  public Result<?> edit(@RequestBody ElsYhBranchBankConfigVO configVO) {
    // The check is the same two-step test as in add: blank values are rejected first, and then the
    // tenant must equal the purchase account.
    String purchaseAccount = SysUtil.getPurchaseAccount();
    String elsAccount = TenantContext.getTenant();
    if (StrUtil.isBlank(elsAccount) || StrUtil.isBlank(purchaseAccount)){
      throw new ELSBootException(I18nUtil.translate("i18n_alert_UEeynOSu_b63591de","平台账号才能添加！"));
    }
    if (!elsAccount.equals(purchaseAccount)){
      throw new ELSBootException(I18nUtil.translate("i18n_alert_UEeynOSu_b63591de","平台账号才能添加！"));
    }
    // The reply is reloaded through queryById using the id from the request body instead of
    // echoing configVO.
    elsYhBranchBankConfigService.edit(configVO);
    String id = configVO.getId();
    return queryById(id);
  }

  /**
   * 通过id删除
   */
  @AutoLog(value = "银行信息接口配置-通过id删除")
  @Operation(summary = "通过id删除", description = "通过id删除")
  @GetMapping(value = "/delete")
  @RequiresPermissions("system#branchBankConfig:delete")
  public Result<?> delete(@RequestParam(name = "id") String id) {
    // Delete repeats the same check, so a caller whose tenant differs from the purchase account
    // cannot remove rows even when holding the delete permission.
    String purchaseAccount = SysUtil.getPurchaseAccount();
    String elsAccount = TenantContext.getTenant();
    if (StrUtil.isBlank(elsAccount) || StrUtil.isBlank(purchaseAccount)){
      throw new ELSBootException(I18nUtil.translate("i18n_alert_UEeynOQG_b5d5357f","平台账号才能删除！"));
    }
    if (!elsAccount.equals(purchaseAccount)){
      throw new ELSBootException(I18nUtil.translate("i18n_alert_UEeynOQG_b5d5357f","平台账号才能删除！"));
    }
    // Only the generic success result from commonSuccessResult(4) is returned, not the removed
    // record.
    elsYhBranchBankConfigService.delete(id);
    return commonSuccessResult(4);
  }

  /**
   * 通过id查询
   */
  @Operation(summary = "通过id查询", description = "通过id查询")
  @GetMapping(value = "/queryById")
  @RequiresPermissions("system#branchBankConfig:view")
  public Result<?> queryById(@RequestParam(name = "id") String id) {
    // No tenant, account or delete-flag condition is added here; the service's queryById alone
    // decides which row comes back.
    ElsYhBranchBankConfigVO bankConfig = elsYhBranchBankConfigService.queryById(id);
    return Result.ok(bankConfig);
  }

  /**
   * 获取省份数据
   * @param elsYhProvinceConfig
   * @param pageNo
   * @param pageSize
   * @param req
   * @return
   */
  @Operation(summary = "银行信息接口配置-省份获取", description = "银行信息接口配置-省份获取")
  @GetMapping(value = "/provinceList")
  @RequiresPermissions("system#branchBankConfig:list")
  public Result<?> provinceList(ElsYhProvinceConfig elsYhProvinceConfig,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
    // Province rows are filtered the same way as the branch list: client parameters plus the fixed
    // account and the not-deleted is_deleted value, paged with pageNo defaulting to 1 and pageSize
    // to 10.
    QueryWrapper<ElsYhProvinceConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsYhProvinceConfig, req.getParameterMap());
    Page<ElsYhProvinceConfig> page = new Page<>(pageNo, pageSize);
    queryWrapper.eq("els_account","100000");
    queryWrapper.eq("is_deleted",CommonConstant.DEL_FLAG_0);
    IPage<ElsYhProvinceConfig> pageList = elsYhProvinceConfigService.page(page, queryWrapper);
    return Result.ok(pageList);
  }

  /**
   * 获取城市数据
   * @param elsYhCityConfig
   * @param pageNo
   * @param pageSize
   * @param req
   * @return
   */
  @Operation(summary = "银行信息接口配置-城市获取", description = "银行信息接口配置-城市获取")
  @GetMapping(value = "/cityList")
  @RequiresPermissions("system#branchBankConfig:list")
  public Result<?> cityList(ElsYhCityConfig elsYhCityConfig,
                            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                            HttpServletRequest req) {
    // City rows follow the same pattern through the city service; nothing here links a city to a
    // province unless the bound ElsYhCityConfig or the request parameters carry such a condition.
    QueryWrapper<ElsYhCityConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsYhCityConfig, req.getParameterMap());
    Page<ElsYhCityConfig> page = new Page<>(pageNo, pageSize);
    queryWrapper.eq("els_account","100000");
    queryWrapper.eq("is_deleted",CommonConstant.DEL_FLAG_0);
    IPage<ElsYhCityConfig> pageList = elsYhCityConfigService.page(page, queryWrapper);
    return Result.ok(pageList);
  }

  /**
   * 获取银行数据
   * @param elsYhBankConfig
   * @param pageNo
   * @param pageSize
   * @param req
   * @return
   */
  @Operation(summary = "银行信息接口配置-城市获取", description = "银行信息接口配置-城市获取")
  @GetMapping(value = "/bankList")
  @RequiresPermissions("system#branchBankConfig:list")
  public Result<?> bankList(ElsYhBankConfig elsYhBankConfig,
                            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                            HttpServletRequest req) {
    // Bank rows are paged the same way through ElsYhBankConfigService. All three lookup endpoints
    // require the same list permission as the branch list.
    QueryWrapper<ElsYhBankConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsYhBankConfig, req.getParameterMap());
    Page<ElsYhBankConfig> page = new Page<>(pageNo, pageSize);
    queryWrapper.eq("els_account","100000");
    queryWrapper.eq("is_deleted",CommonConstant.DEL_FLAG_0);
    IPage<ElsYhBankConfig> pageList = elsYhBankConfigService.page(page, queryWrapper);
    return Result.ok(pageList);
  }

}
