/*
 * Exposes HTTP endpoints for managing one account's external system credentials and the
 * extension-parameter checks attached to them, and for turning those credentials into login aids.
 * The basic list, view, add, edit and delete calls go through the inherited service or the param
 * service, and most list and view queries are limited to the caller's account. Before a voucher
 * edit is saved, its extendParam JSON is checked against the required parameters that
 * configExtendInter defines for the voucher type. Other endpoints read vouchers marked for login
 * binding to report the user's bind status, build a WeChat Work custom-development authorization
 * QR code, get a WeChat official-account temporary ticket (retrying once after clearing a cached
 * token), or ask the service for an SSO URL.
 */
package com.selbelor.modules.account.controller;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.entity.ExternalVoucher;
import com.selbelor.modules.account.entity.ExternalVoucherParam;
import com.selbelor.modules.account.enums.ExternalVoucherTypeEnum;
import com.selbelor.modules.account.service.ExternalAccountService;
import com.selbelor.modules.account.service.ExternalVoucherParamService;
import com.selbelor.modules.account.service.ExternalVoucherService;
import com.selbelor.modules.account.vo.ExternalVoucherBindLoginVo;
import com.selbelor.modules.account.vo.VoucherSsoVO;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.justauth.extend.ConfigExtendInter;
import com.selbelor.modules.justauth.util.QRCodeUtil;
import com.selbelor.modules.justauth.util.ThirdAuthUtil;
import com.selbelor.modules.justauth.util.WechatEnterpriseApiUtil;
import com.selbelor.modules.justauth.vo.ConfigExtendVO;
import com.selbelor.modules.justauth.vo.TicketVO;
import com.selbelor.modules.justauth.vo.WechatEnterpriseDevelopVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 外部系统凭证管理
 */
@Tag(name = "外部系统凭证管理")
@RestController
@RequestMapping("/base/externalVoucher")
public class ExternalVoucherController
    extends BaseController<ExternalVoucher, ExternalVoucherService> {
  /**
   * Used only by getBindList, to find which voucher types the current user has already bound.
   */
  @Resource
  private ExternalAccountService externalAccountService;
  /**
   * Backs the listParam, paramAdd, paramEdit and paramDelete endpoints.
   */
  @Resource
  private ExternalVoucherParamService externalVoucherParamService;
  @Resource
  @Lazy
  private ConfigExtendInter configExtendInter;

  /**
   * Used only by getCustomizedAuthUrlCode, to build the authorization URL that is then encoded as
   * a QR code.
   */
  @Autowired
  @Lazy
  private WechatEnterpriseApiUtil wechatEnterpriseApiUtil;

  /**
   * @Description: 分页列表查询
   */
  @Operation(summary = "分页列表查询", description = "分页列表查询")
  @GetMapping(value = "/list")
  @RequiresPermissions("externalVoucher:list")
  public Result<?> queryPageList(ExternalVoucher voucher,
      @RequestParam(name = "pageNo", defaultValue = "1")
      Integer pageNo,
      @RequestParam(name = "pageSize", defaultValue = "10")
      Integer pageSize, HttpServletRequest req) {
    // QueryGenerator turns the bound entity and the raw request parameters into filter conditions;
    // the account condition added next is ANDed on top, so results stay inside the caller's
    // account whatever filters the request sends.
    QueryWrapper<ExternalVoucher> queryWrapper =
        QueryGenerator.initQueryWrapper(voucher, req.getParameterMap());
    queryWrapper.lambda().eq(ExternalVoucher::getElsAccount, getElsAccount());
    // pageNo starts at 1 and defaults to 1, and pageSize defaults to 10.
    Page<ExternalVoucher> page = new Page(pageNo, pageSize);
    IPage<ExternalVoucher> pageList = service.page(page, queryWrapper);
    return Result.ok(pageList);
  }

  /**
   * @Description: 添加
   */
  @AutoLog(busModule = "外部系统凭证管理", value = "添加")
  @Operation(summary = "添加", description = "添加")
  @PostMapping(value = "/add")
  @RequiresPermissions("externalVoucher:add")
  public Result<?> add(@RequestBody ExternalVoucher voucher) {
    service.add(voucher);
    // Returns the same object that was passed to the service, so any id or fields the service set
    // on it appear in the response.
    return Result.ok(voucher);
  }

  /**
   * @Description: 编辑
   */
  @AutoLog(busModule = "外部系统凭证管理", value = "编辑")
  @Operation(summary = "编辑", description = "编辑")
  @PostMapping(value = "/edit")
  @RequiresPermissions("externalVoucher:edit")
  public Result<?> edit(@RequestBody ExternalVoucher voucher) {
    // Gets the parameter definitions for the submitted voucher type; only those with
    // configRequired TRUE are kept below.
    List<ConfigExtendVO> list =
        configExtendInter.buildExtendParam(voucher.getVoucherType(), "");

    // BooleanUtil.isTrue treats null as false, so a definition with no configRequired value is not
    // enforced.
    list = list.stream().filter(x -> BooleanUtil.isTrue(x.getConfigRequired())).collect(Collectors.toList());

    // A null or empty extendParam is parsed as an empty object, so every required parameter then
    // fails the check below.
    JSONObject jsonObject = JSONObject.parseObject(CharSequenceUtil.emptyToDefault(voucher.getExtendParam(), "{}"));

    for (ConfigExtendVO p : list) {
      // A key that is present but has an empty or null value counts as missing; for example, a
      // body with {"p":""} is rejected when p is required.
      if (!jsonObject.containsKey(p.getParamName()) || CharSequenceUtil.isEmpty(jsonObject.getString(p.getParamName()))) {
       throw new ELSBootException(I18nUtil.translate("i18n_eXsWs0xOLV_8d09869b", "拓展参数中{0}不能为空", new String[]{p.getParamName()}));
      }
    }

    // Saving happens only after every required parameter has passed, so an invalid edit writes
    // nothing.
    service.edit(voucher);
    // Re-reads the record through queryById, so the response is limited to the caller's account
    // and has default extension parameters filled in.
    return queryById(voucher.getId());
  }

  /**
   * @Description: 通过id删除
   */
  @AutoLog(busModule = "外部系统凭证管理", value = "通过id删除")
  @Operation(summary = "通过id删除", description = "通过id删除")
  @GetMapping(value = "/delete")
  @RequiresPermissions("externalVoucher:delete")
  public Result<?> delete(@RequestParam(name = "id") String id) {
    service.delete(id);
    return Result.ok();
  }

  /**
   * @Description: 通过id查询
   */
  @Operation(summary = "通过id查询", description = "通过id查询")
  @GetMapping(value = "/queryById")
  @RequiresPermissions("externalVoucher:view")
  public Result<?> queryById(@RequestParam(name = "id") String id) {
    // Both the id and the caller's account must match; a voucher belonging to another account
    // yields null, which is still returned as an ok result.
    ExternalVoucher dbVoucher =
        service.getOne(new LambdaQueryWrapper<ExternalVoucher>().eq(ExternalVoucher::getId, id)
            .eq(ExternalVoucher::getElsAccount, getElsAccount()));

    if (null != dbVoucher) {
      // 填充默认扩展参数
      if (CharSequenceUtil.isEmpty(dbVoucher.getExtendParam())) {
        // Only the object being returned is filled in; nothing is saved here, so the stored row
        // keeps its empty extendParam.
        dbVoucher.setExtendParam(configExtendInter.buildExtendParamString(dbVoucher.getVoucherType(), ""));
      }
    }

    return Result.ok(dbVoucher);
  }


  /**
   * @Description: 获取用户绑定登录的配置
   */
  @Operation(summary = "获取用户绑定登录的配置", description = "获取用户绑定登录的配置")
  @GetMapping(value = "/getBindLoginList")
  public Result<?> getBindList() {
    LambdaQueryWrapper<ExternalVoucher> wrapper = Wrappers.lambdaQuery();
    // The account comes from TenantContext, and only vouchers with a non-null key and secret and
    // bindLogin "1" are offered for binding.
    wrapper
        .eq(ExternalVoucher::getElsAccount, TenantContext.getTenant())
        .isNotNull(ExternalVoucher::getVoucherKey)
        .isNotNull(ExternalVoucher::getVoucherSecret)
        .eq(ExternalVoucher::getBindLogin, "1");
    List<ExternalVoucher> list = service.list(wrapper);
    // These are the voucher types the logged-in user has already bound in this tenant.
    List<String> type = externalAccountService.loadAccountBindType(TenantContext.getTenant(), SrmUtil.getLoginUser().getId());

    List<ExternalVoucherBindLoginVo> resultList = new ArrayList<>();
    for (ExternalVoucher voucher : list) {
      ExternalVoucherBindLoginVo bindLoginVo = new ExternalVoucherBindLoginVo();
      bindLoginVo.setAuthType(voucher.getVoucherType());
      // For example, if the user has bound the types [a] and the vouchers have types a and b, the
      // rows get bindStatus "1" and "0".
      bindLoginVo.setBindStatus(type.contains(voucher.getVoucherType()) ? "1" : "0");
      // The enterprise name comes from the login user, so it is the same on every row.
      bindLoginVo.setEnterpriseName(SrmUtil.getLoginUser().getCompanyName());
      bindLoginVo.setElsAccount(voucher.getElsAccount());
      resultList.add(bindLoginVo);
    }
    return Result.ok(resultList);
  }

  /**
   * @Description: 获取企业微信代开发授权二维码
   */
  @Operation(summary = "获取企业微信代开发授权二维码", description = "获取企业微信代开发授权二维码")
  @GetMapping(value = "/getCustomizedAuthQCode")
  @RequiresPermissions("externalVoucher:getCustomizedAuthQCode")
  public Result<?> getCustomizedAuthUrlCode() throws Exception {
    LambdaQueryWrapper<ExternalVoucher> wrapper = Wrappers.lambdaQuery();
    // The template is looked up under the account that ConfigUtil.getPurchaseAccount returns, not
    // the caller's tenant; the caller's tenant is passed on later when the URL is built.
    wrapper
        .eq(ExternalVoucher::getElsAccount, ConfigUtil.getPurchaseAccount())
        .isNotNull(ExternalVoucher::getVoucherKey)
        .isNotNull(ExternalVoucher::getVoucherSecret)
        .eq(ExternalVoucher::getVoucherType, ExternalVoucherTypeEnum.WECHAT_ENTERPRISE_DEVELOP.getValue())
        .eq(ExternalVoucher::getBindLogin, "1");
    List<ExternalVoucher> list = service.list(wrapper);
    if (list.isEmpty()) {
      throw new ELSBootException("系统未配企业微信自建应用代开发模板，请联系管理员");
    }
    ExternalVoucher template = null;
    for (ExternalVoucher voucher : list) {
      String extendParam = voucher.getExtendParam();
      // Vouchers with no extendParam cannot be templates and are skipped.
      if (!CharSequenceUtil.isNotEmpty(extendParam)) {
        continue;
      }
      JSONObject jsonObject = JSON.parseObject(extendParam);
      String configType = jsonObject.getString("configType");
      // Only a configType equal to templateConfig, ignoring case, qualifies; a missing configType
      // gives null and is skipped.
      if (!"templateConfig".equalsIgnoreCase(configType)) {
        continue;
      }
      //系统初始化企业微信自建应用代开发配置扩展参数
      List<ConfigExtendVO> param =
              configExtendInter.buildExtendParam(ExternalVoucherTypeEnum.WECHAT_ENTERPRISE_DEVELOP.getValue(), "");

      param = param.stream().filter(x -> BooleanUtil.isTrue(x.getConfigRequired())).collect(Collectors.toList());
      // If the first qualifying voucher lacks a required parameter, the whole request fails
      // instead of moving on to the next voucher.
      for (ConfigExtendVO p : param) {
        if (!jsonObject.containsKey(p.getParamName()) || CharSequenceUtil.isEmpty(jsonObject.getString(p.getParamName()))) {
          throw new ELSBootException(I18nUtil.translate("i18n_AELVJIdjovhERjeXsWs0xOLV_4cf523da", "企业微信自建应用代开发配置的拓展参数中{0}不能为空", new String[]{p.getParamName()}));
        }
      }
      // The first valid template in the order the database returns the list is used.
      template = voucher;
      break;
    }

    // Reached when vouchers exist but none has a templateConfig extension.
    if (null == template) {
      throw new ELSBootException("系统未配企业微信自建应用代开发模板，请联系管理员");
    }
    String extentParam = CharSequenceUtil.emptyToDefault(template.getExtendParam(), "{}");
    // suiteId is split on commas, so "a,b" becomes the list [a, b].
    WechatEnterpriseDevelopVO developVO = JSON.parseObject(extentParam, WechatEnterpriseDevelopVO.class);

    // The URL is built from the template's key and secret, the current tenant and the suite ids,
    // and is then returned as a QR code string.
    String qrCode = QRCodeUtil.createQRCode(wechatEnterpriseApiUtil.getCustomizedAuthUrl(template.getVoucherKey(),
            template.getVoucherSecret(), TenantContext.getTenant(),
            Lists.newArrayList(developVO.getSuiteId().split(","))));
    return Result.ok(qrCode);
  }

  /**
   * @Description: 获取微信公众号二维码
   */
  @Operation(summary = "获取微信公众号二维码", description = "获取微信公众号二维码")
  @GetMapping(value = "/queryWechatMpQrCode/{busAccount}")
  public Result<Object> queryWechatMpQrCode(@PathVariable("busAccount") String busAccount) {
    StringBuilder sb = new StringBuilder();
    LoginUserDTO loginUser = SrmUtil.getLoginUser();
    // 拼接 elsAccount-用户id 作为二维码场景值
    sb.append(loginUser.getElsAccount()).append("-").append(loginUser.getId());
    // 获取凭证
    ExternalVoucherDto config = service.getVoucherByType(busAccount, "wechat_mp");
    if(null == config) {
      throw new ELSBootException(I18nUtil.translate("i18n_VWMQLVRsyUiER_914a0bc5","请先完善微信公众号凭证配置"));
    }
    // 创建临时二维码，并获取token
    JSONObject ticketJson = ThirdAuthUtil.createWechatMpTempTicket(ThirdAuthUtil.getWechatMpToken(busAccount,config),sb.toString(), 0);
    // A response containing errcode is treated as a failure.
    if(ticketJson.containsKey("errcode")){
      String errmsg = ticketJson.getString("errmsg");

        // Only an "invalid credential" message causes a retry, done once: the cached token is
        // cleared and a new ticket is requested, and the retried response is used as it is.
        if (CharSequenceUtil.isNotEmpty(errmsg) && errmsg.contains("invalid credential")){

            ThirdAuthUtil.cleanThirdToken("wechat_mp", busAccount);

            ticketJson = ThirdAuthUtil.createWechatMpTempTicket(ThirdAuthUtil.getWechatMpToken(busAccount,config),sb.toString(), 0);
            // token 可能过期了，重新获取
        }else {
            // Any other error message is returned to the client as an error result.
            return Result.error(errmsg);
        }
    }
    String ticketStr = ticketJson.getString("ticket");
    TicketVO resultVO = new TicketVO();
    // The ticket is appended to the WeChat showqrcode address to form the URL the client displays.
    resultVO.setTicketUri("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + ticketStr);
    // Copied from expire_seconds in the response, and null if that field is missing.
    resultVO.setExpireSeconds(ticketJson.getInteger("expire_seconds"));
    return Result.ok(resultVO);
  }

    /**
     * @Description: 获取单点登录url
     */
    @Operation(summary = "获取单点登录url", description = "获取单点登录url")
    @GetMapping(value = "/getSsoUrl/{type}")
    public Result<?> getSsoUrl(@PathVariable("type") String type,VoucherSsoVO vo) {
        // The tenant comes from TenantContext, and vo is bound from the request's query
        // parameters.
        String ssoUrl = service.getSsoUrl(TenantContext.getTenant(),type,vo);
        JSONObject obj = new JSONObject();
        obj.put("ssoUrl", ssoUrl);
        return Result.ok(obj);
    }

  /**
   * @Description: 分页列表查询
   */
  @Operation(summary = "分页列表查询", description = "分页列表查询")
  @GetMapping(value = "/listParam")
  @RequiresPermissions("externalVoucher:list")
  public Result<?> listParam(ExternalVoucherParam voucher,
      @RequestParam(name = "pageNo", defaultValue = "1")
      Integer pageNo,
      @RequestParam(name = "pageSize", defaultValue = "10")
      Integer pageSize, HttpServletRequest req) {
    QueryWrapper<ExternalVoucherParam> queryWrapper =
        QueryGenerator.initQueryWrapper(voucher, req.getParameterMap());

    // Limits rows to the login user's account, so request filters cannot reach another account's
    // checks.
    queryWrapper.lambda().eq(ExternalVoucherParam::getElsAccount, SrmUtil.getLoginUser().getElsAccount());
    Page<ExternalVoucherParam> page = new Page<>(pageNo, pageSize);
    IPage<ExternalVoucherParam> pageList = externalVoucherParamService.page(page, queryWrapper);
    return Result.ok(pageList);
  }

  /**
   * @Description: 添加拓展参数校验
   */
  @AutoLog(busModule = "外部系统凭证管理", value = "添加拓展参数校验")
  @Operation(summary = "外部系统凭证管理", description = "添加拓展参数校验")
  @PostMapping(value = "/paramAdd")
  @RequiresPermissions("externalVoucher:add")
  public Result<?> paramAdd(@RequestBody ExternalVoucherParam param) {
    // Like add, returns the submitted object as updated by the service.
    externalVoucherParamService.add(param);
    return Result.ok(param);
  }

  /**
   * @Description: 编辑拓展参数校验
   */
  @AutoLog(busModule = "开放接口应用管理", value = "编辑拓展参数校验")
  @Operation(summary = "开放接口应用管理", description = "编辑拓展参数校验")
  @PostMapping(value = "/paramEdit")
  @RequiresPermissions("externalVoucher:add")
  public Result<?> paramEdit(@RequestBody ExternalVoucherParam param) {
    // paramAdd, paramEdit and paramDelete all require the externalVoucher:add permission.
    externalVoucherParamService.edit(param);
    return queryById(param.getId());
  }

  /**
   * @Description: 通过id删除拓展参数校验
   */
  @AutoLog(busModule = "开放接口应用管理", value = "通过id删除拓展参数校验")
  @Operation(summary = "开放接口应用管理", description = "通过id删除拓展参数校验")
  @GetMapping(value = "/paramDelete")
  @RequiresPermissions("externalVoucher:add")
  public Result<?> paramDelete(@RequestParam(name = "id") String id) {
    // The deleted row is looked up by id only, through the param service.
    externalVoucherParamService.delete(id);
    return commonSuccessResult();
  }
}
