/*
 * Receives signed callbacks from an external marketplace and lets its users log in to the SRM
 * through a redirect. Both callback endpoints check a signature using the connector config's fbk2
 * value. They then look up a MarketBusinessService bean named by the payload's bizType (or type)
 * and hand it a JSONObject. The login endpoint decrypts the cipherCode and iv query parameters
 * with the same fbk2 value. It then resolves the instance and linked third account and passes that
 * account to thirdLoginSRM. thirdLoginSRM stores a JWT in Redis and redirects to the SRM home page
 * with the token in the query string.
 */
package com.selbelor.modules.third.jdyxc.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.third.base.entity.ThirdPartyInstance;
import com.selbelor.modules.third.base.entity.ThirdPartyInstanceXc;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.mapper.ThirdPartyInstanceMapper;
import com.selbelor.modules.third.base.mapper.ThirdPartyInstanceXcMapper;
import com.selbelor.modules.third.base.util.FieldConvertUtil;
import com.selbelor.modules.third.base.vo.ThirdPartyInstanceAndXcVo;
import com.selbelor.modules.third.jdyxc.dto.RespParamDto;
import com.selbelor.modules.third.jdyxc.dto.ResultDto;
import com.selbelor.modules.third.jdyxc.service.MarketBusinessService;
import com.selbelor.modules.third.jdyxc.util.KingdeeCloudApiUtil;
import com.selbelor.modules.third.jdyxc.util.XcMarketUtil;
import com.selbelor.modules.third.jdyxc.util.XcUtil;
import com.selbelor.modules.third.jdyxc.vo.CallbackVo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 金蝶云星辰
 */
@RequestMapping("/thirdParty/xc/")
@RestController
public class JdyXcController {

    private static final Logger log = LoggerFactory.getLogger(JdyXcController.class);

    @Autowired
    private ThirdAccountService thirdAccountService;

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private StaticConfig staticConfig;

    /**
     * Holds the token keys written by thirdLoginSRM: sys:token:<token> for the token itself and
     * sys:token:role:<token> for the admin flag.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Read only after the tenant is switched to the account's elsAccount, so the admin flag comes
     * from that tenant.
     */
    @Autowired
    private UserRoleService userRoleService;

    /**
     * Runs FieldConvertUtil.convertJson on a fixed account, interface code and sample array and
     * prints the result. The array holds two records, each with two material_entity lines, and the
     * endpoint itself returns no body.
     */
    @GetMapping(path = "/testConvertJson")
    public void testConvertJson() {
        String elsAccount = "100000";
        String strJson = "[{\"id\":\"1799251355420877824\",\"bill_no\":\"CGDD-202310-0001\",\"bill_date\":\"2023-10-19\",\"bill_status\":\"C\",\"create_time\":\"2023-10-19 11:51:16\",\"modify_time\":\"2023-10-19 12:23:37\",\"creator_id\":\"11860018\",\"creator_name\":\"测试用户\",\"creator_number\":\"u10000000000\",\"modifier_id\":\"11860018\",\"modifier_name\":\"测试用户\",\"modifier_number\":\"u10000000000\",\"remark\":\"\",\"dept_id\":\"\",\"dept_name\":\"\",\"dept_number\":\"\",\"emp_id\":\"1753736582097086464\",\"emp_name\":\"测试员工\",\"emp_number\":\"ZY00001\",\"supplier_name\":\"示例供应商\",\"supplier_number\":\"GYS00001\",\"io_status\":\"A\",\"currency_id\":\"100000\",\"contact_phone\":\"10000000000\",\"contact_country_id\":\"1000001\",\"contact_country_name\":\"中国\",\"contact_country_number\":\"001\",\"contact_province_id\":\"\",\"contact_province_name\":\"\",\"contact_province_number\":\"\",\"contact_city_id\":\"\",\"contact_city_name\":\"\",\"contact_city_number\":\"\",\"contact_district_id\":\"\",\"contact_district_name\":\"\",\"contact_district_number\":\"\",\"contact_address\":\"示例地址1号\",\"material_entity\":[{\"id\":\"1799251355420876800\",\"material_id\":\"1728211148068628480\",\"material_name\":\"78g克丽安咖啡夹心条饼干\",\"material_number\":\"000004\",\"material_model\":\"1*24\",\"material_help_code\":\"\",\"stock_name\":\"示例仓库\",\"stock_number\":\"CK0001\",\"sp_name\":\"\",\"delivery_date\":\"2023-10-19\",\"sp_number\":\"\",\"barcode\":\"8801111186070\",\"price\":140.1769911504,\"tax_price\":158.4,\"base_unit_name\":\"箱\",\"base_unit_number\":\"箱\",\"unit_name\":\"箱\",\"unit_number\":\"箱\",\"qty\":1,\"all_amount\":158.4,\"tax_amount\":18.22,\"cess\":13,\"close_state\":\"1\"},{\"id\":\"1799251355420876800\",\"material_id\":\"1728211148068628480\",\"material_name\":\"78g克丽安咖啡夹心条饼干\",\"material_number\":\"000004\",\"material_model\":\"1*24\",\"material_help_code\":\"\",\"stock_name\":\"示例仓库\",\"stock_number\":\"CK0001\",\"sp_name\":\"\",\"delivery_date\":\"2023-10-19\",\"sp_number\":\"\",\"barcode\":\"8801111186070\",\"price\":140.1769911504,\"tax_price\":158.4,\"base_unit_name\":\"箱\",\"base_unit_number\":\"箱\",\"unit_name\":\"箱\",\"unit_number\":\"箱\",\"qty\":1,\"all_amount\":158.4,\"tax_amount\":18.22,\"cess\":13,\"close_state\":\"1\"}],\"due_date\":\"2023-10-19\",\"dispatcher_linkman\":\"\",\"dispatcher_phone\":\"\"},{\"id\":\"1799251355420877824\",\"bill_no\":\"CGDD-202310-0001\",\"bill_date\":\"2023-10-19\",\"bill_status\":\"C\",\"create_time\":\"2023-10-19 11:51:16\",\"modify_time\":\"2023-10-19 12:23:37\",\"creator_id\":\"11860018\",\"creator_name\":\"测试用户\",\"creator_number\":\"u10000000000\",\"modifier_id\":\"11860018\",\"modifier_name\":\"测试用户\",\"modifier_number\":\"u10000000000\",\"remark\":\"\",\"dept_id\":\"\",\"dept_name\":\"\",\"dept_number\":\"\",\"emp_id\":\"1753736582097086464\",\"emp_name\":\"测试员工\",\"emp_number\":\"ZY00001\",\"supplier_name\":\"示例供应商\",\"supplier_number\":\"GYS00001\",\"io_status\":\"A\",\"currency_id\":\"100000\",\"contact_phone\":\"10000000000\",\"contact_country_id\":\"1000001\",\"contact_country_name\":\"中国\",\"contact_country_number\":\"001\",\"contact_province_id\":\"\",\"contact_province_name\":\"\",\"contact_province_number\":\"\",\"contact_city_id\":\"\",\"contact_city_name\":\"\",\"contact_city_number\":\"\",\"contact_district_id\":\"\",\"contact_district_name\":\"\",\"contact_district_number\":\"\",\"contact_address\":\"示例地址1号\",\"material_entity\":[{\"id\":\"1799251355420876800\",\"material_id\":\"1728211148068628480\",\"material_name\":\"78g克丽安咖啡夹心条饼干\",\"material_number\":\"000004\",\"material_model\":\"1*24\",\"material_help_code\":\"\",\"stock_name\":\"示例仓库\",\"stock_number\":\"CK0001\",\"sp_name\":\"\",\"delivery_date\":\"2023-10-19\",\"sp_number\":\"\",\"barcode\":\"8801111186070\",\"price\":140.1769911504,\"tax_price\":158.4,\"base_unit_name\":\"箱\",\"base_unit_number\":\"箱\",\"unit_name\":\"箱\",\"unit_number\":\"箱\",\"qty\":1,\"all_amount\":158.4,\"tax_amount\":18.22,\"cess\":13,\"close_state\":\"1\"},{\"id\":\"1799251355420876800\",\"material_id\":\"1728211148068628480\",\"material_name\":\"78g克丽安咖啡夹心条饼干\",\"material_number\":\"000004\",\"material_model\":\"1*24\",\"material_help_code\":\"\",\"stock_name\":\"示例仓库\",\"stock_number\":\"CK0001\",\"sp_name\":\"\",\"delivery_date\":\"2023-10-19\",\"sp_number\":\"\",\"barcode\":\"8801111186070\",\"price\":140.1769911504,\"tax_price\":158.4,\"base_unit_name\":\"箱\",\"base_unit_number\":\"箱\",\"unit_name\":\"箱\",\"unit_number\":\"箱\",\"qty\":1,\"all_amount\":158.4,\"tax_amount\":18.22,\"cess\":13,\"close_state\":\"1\"}],\"due_date\":\"2023-10-19\",\"dispatcher_linkman\":\"\",\"dispatcher_phone\":\"\"}]";
        String srmInterfaceCode = "getPurchaseOrderDetail_01";
        FieldConvertUtil fieldConvertUtil = new FieldConvertUtil();
        System.out.println(fieldConvertUtil.convertJson(elsAccount, srmInterfaceCode, strJson, null));
    }

    @PostMapping(path = "/callBack/{elsAccount}")
    public void callBack(@RequestBody @Valid CallbackVo callbackVo, @PathVariable String elsAccount,
                         @RequestHeader HashMap<String,String> headerMap, @RequestParam HashMap<String,String> paramMap) {
        log.info("金蝶 callbackVo = {}", JSONObject.toJSONString(callbackVo));
        // The tenant is taken from the path and set before any lookup, so config loading and the
        // dispatched business service both run with elsAccount as the current tenant.
        TenantContext.setTenant(elsAccount);
        ConnectorConfigDTO config = XcUtil.getConnectorConfigDto(elsAccount);
        // With no connector config for this account the call stops here, before any signature
        // check or dispatch.
        if(null == config){
            throw new RuntimeException("尚未配置秘钥信息");
        }
        config.getFbk1();
        String fbk2 = config.getFbk2();
        try {
            // Headers and query parameters are checked against fbk2; a false result and an
            // encoding failure both end in the same RuntimeException, so the handler never runs on
            // an unverified request.
            if(!XcMarketUtil.checkSign(headerMap, paramMap, fbk2)){
                throw new RuntimeException("签名校验异常");
            }
        } catch (UnsupportedEncodingException e) {
            log.error(e.getMessage(), e);
            throw new RuntimeException("签名校验异常", e);
        }
        // The validated body is turned into a mutable JSONObject by serialising and reparsing it,
        // so that elsAccount from the path can be added to the payload the handler receives.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(callbackVo));
        jsonObject.put("elsAccount", elsAccount);
        String bizType = jsonObject.getString("bizType");
        // The bean is chosen by name: bizType must equal the bean name of a MarketBusinessService,
        // so adding a new callback type means registering a bean under that exact name.
        MarketBusinessService marketBusinessService = SpringContextUtils.getBean(bizType, MarketBusinessService.class);
        marketBusinessService.handlerBusiness(jsonObject);
    }

    /**
     * Unlike callBack, this endpoint never lets an exception out. Every failure is folded into a
     * RespParamDto with status "1" and the exception message, still wrapped in a success
     * ResultDto, so the caller always gets a normal response.
     */
    @GetMapping(path = "/callBackJop")
    public Object callBackJop(HttpServletRequest request) {
        /**
         * 获取请求头
         */
        Map<String, String> requestHeaders = XcMarketUtil.getHeaders(request);
        Map<String, Object> requestParams = XcMarketUtil.getParam(request);
        log.info("BizServiceImpl-->doMessage【show】requestHeaders:{}", JSON.toJSONString(requestHeaders));
        log.info("BizServiceImpl-->doMessage【show】requestParams:{}", JSON.toJSONString(requestParams));
        RespParamDto respParam = new RespParamDto();
        try {
            // The signing secret comes from the connector config of the fixed account "100000",
            // not from anything in the request.
            ConnectorConfigDTO config = XcUtil.getConnectorConfigDto("100000");
            String clientSecret = config.getFbk2();
            String requestSign = requestHeaders.get("x-api-signature");
            Map<String, String> reqHeaderParamMap = new HashMap<String, String>();
            // Header names are rebuilt in their mixed-case form from the lower-cased keys returned
            // by getHeaders, so getSign sees the names in the form the caller signed.
            reqHeaderParamMap.put("X-Api-ClientID", requestHeaders.get("x-api-clientid"));
            reqHeaderParamMap.put("X-Api-Auth-Version", requestHeaders.get("x-api-auth-version"));
            reqHeaderParamMap.put("X-Api-TimeStamp", requestHeaders.get("x-api-timestamp"));
            reqHeaderParamMap.put("X-Api-Nonce", requestHeaders.get("x-api-nonce"));
            String paramData = null;
            // When the request has no query parameters, paramData stays null and getSign receives
            // null for the parameter part.
            if(CollectionUtil.isNotEmpty(requestParams)){
                paramData = KingdeeCloudApiUtil.processParam2(requestParams);
            }
            // The path string is fixed and must match the path the caller signed. If the mapping
            // or its /els prefix changes, this literal has to change with it or every signature
            // will mismatch.
            String serviceSign = XcMarketUtil.getSign(reqHeaderParamMap, clientSecret,
                    "/els/thirdParty/xc/callBackJop", request.getMethod(), paramData);
            log.info("requestSign：{}", requestSign);
            log.info("serviceSign：{}", serviceSign);
            // A request without an x-api-signature header makes requestSign null; the resulting
            // exception is caught below and returned as status "1".
            if (!requestSign.equals(serviceSign)) {
                throw new RuntimeException("签名校验异常");
            }
            // 消息消费
            JSONObject jsonObject = JSON.parseObject(XcMarketUtil.getRequestBody(request));
            log.info("BizServiceImpl-->doMessage【show】 paramDto {}:" + JSONObject.toJSONString(jsonObject));
            String type = null;
            // bizType takes precedence; type is read only when bizType is absent, and if neither
            // is present the bean lookup gets a null name.
            if(jsonObject.containsKey("bizType")){
                type = jsonObject.getString("bizType");
            } else if(jsonObject.containsKey("type")){
                type = jsonObject.getString("type");
            }
            MarketBusinessService marketBusinessService = SpringContextUtils.getBean(type, MarketBusinessService.class);
            // The handler's RespParamDto replaces the empty one, so only a successful dispatch
            // returns the handler's own status and message.
            respParam = marketBusinessService.handlerBusiness(jsonObject);
        } catch (Exception e) {
            respParam.setStatus("1");
            respParam.setMsg(e.getMessage());
            log.error(e.getMessage());
            e.printStackTrace();
        }
        ResultDto<Object> responseResult = ResultDto.success(respParam);
        log.info("recieveMessage responseResult:" + responseResult);
        return responseResult;
    }

    /**
     * 第三方登录：解密参数后登录SRM并跳转
     */
    @GetMapping(path = "/login")
    public void login(HttpServletRequest request, HttpServletResponse response) throws Exception{
        // Both values are read as query parameters; decryptBody needs them together with the fbk2
        // value of account "100000" to recover the JSON whose data object carries serviceid and
        // uid.
        String cipherCode = request.getParameter("cipherCode");
        String iv = request.getParameter("iv");
        log.info("iv:{},  cipherCode:{}", iv, cipherCode);
        ConnectorConfigDTO config = XcUtil.getConnectorConfigDto("100000");
        if(null == config){
            throw new RuntimeException("尚未配置秘钥信息");
        }
        String result = XcMarketUtil.decryptBody(cipherCode, iv, config.getFbk2());
        JSONObject resultJSON = JSONObject.parseObject(result);
        JSONObject data = resultJSON.getJSONObject("data");
        data.getString("accountid");
        String serviceId = data.getString("serviceid");
        String uId = data.getString("uid");
        // 获取订单信息
        ThirdPartyInstanceAndXcVo instance = getThirdPartyInstanceAndXcVo(serviceId);
        if (null == instance) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_XLRKItVH_167f7ef2","尚未关联订单信息"));
        }
        // The open id joins the instance's order id and the marketplace uid with a hyphen, for
        // example order "A1" and uid "u9" give "A1-u9"; it is looked up only among accounts of
        // type THIRD_JD_XC.
        String userUuId = instance.getOrderId() + "-" + uId;
        ThirdAccount thirdAccount = thirdAccountService.getThirdAccountByOpenId(userUuId, ThirdTypeEnum.THIRD_JD_XC.getValue());
        if (null == thirdAccount) {
            throw new ELSBootException("尚未关联账号信息");
        }
        //根据userId查询账号信息
        ElsSubAccount account = elsSubAccountService.getById(thirdAccount.getUserId());
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        StringBuffer url = new StringBuffer(serviceAddress).append("/publicHome");
        thirdLoginSRM(response, account, url.toString());
    }

    /**
     * Merges a ThirdPartyInstance with the ThirdPartyInstanceXc row referenced by its thirdId into
     * one view object. An unknown id throws ELSBootException rather than returning null.
     */
    protected ThirdPartyInstanceAndXcVo getThirdPartyInstanceAndXcVo(String id){
        ThirdPartyInstanceMapper instanceMapper = SpringContextUtils.getBean(ThirdPartyInstanceMapper.class);
        ThirdPartyInstanceXcMapper instanceXcMapper = SpringContextUtils.getBean(ThirdPartyInstanceXcMapper.class);
        ThirdPartyInstanceAndXcVo result = new ThirdPartyInstanceAndXcVo();
        log.info("BizBusinessManager-->getThirdPartyInstanceAndXcVo id：{}", id);
        ThirdPartyInstance instance = instanceMapper.selectById(id);
        if (instance == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKAcWSMKm_6df691b2","不存在类型，获取失败"));
        }
        ThirdPartyInstanceXc thirdPartyInstanceXc = instanceXcMapper.selectById(instance.getThirdId());
        // The Xc record is copied second, so its same-named properties overwrite the instance's.
        // The id is therefore reset to the instance id afterwards, and a missing Xc row makes
        // Spring's copyProperties throw because the source is null.
        BeanUtils.copyProperties(instance, result);
        BeanUtils.copyProperties(thirdPartyInstanceXc, result);
        result.setId(instance.getId());
        return result;
    }

    /***
     * 第三方账号登录SRM，生成token后重定向到SRM页面
     */
    public void thirdLoginSRM(HttpServletResponse response, ElsSubAccount account, String httpUrl) throws IOException {
        //判断账号是否过期
        if (null != account.getAccountValidityDate()) {
            Date accountValidityDate = account.getAccountValidityDate();
            Date timeDate = new Date();
            // An account is rejected only when the current time is strictly after the validity
            // date; an account with no validity date is never rejected here.
            if (timeDate.getTime() > accountValidityDate.getTime()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LjeDIRjXAWWdVVKHRvjW_2e44c8f3", "您的账户已过有效期限，详情请联系管理员！"));
            }
        }

        String elsAccount = account.getElsAccount();
        String subAccount = account.getSubAccount();
        String password = account.getPassword();
        // The signed subject joins elsAccount and subAccount with an underscore, for example
        // "100000" and "1001" give "100000_1001", and the account password is used as the signing
        // secret.
        String token = JwtUtil.sign(elsAccount + "_" + subAccount, password);
        // The token is stored under its own value, which lets the token be looked up by key in
        // Redis.
        redisUtil.set("sys:token:" + token, token);

        // The same 43200 is applied only to the token key; the role key written below receives no
        // expire call in this method.
        Integer expiresIn = 43200;
        redisUtil.expire("sys:token:" + token, expiresIn.intValue());

        //获取当前登录账号角色
        TenantContext.setTenant(elsAccount);
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);

        // 写入Redis缓存 key与写入sys:token key不能一致，否则token会被覆盖
        redisUtil.set("sys:token:role:" + token, adminFlag);
        // sendRedirect below replaces both this status and the Location header, so the client is
        // actually sent to the URL that carries token and loginType.
        response.setStatus(HttpStatus.MOVED_PERMANENTLY.value());
        response.setHeader("Location", httpUrl);
        StringBuffer sb = new StringBuffer(httpUrl).append("?")
                .append("token=")
                .append(token)
                .append("&")
                .append("loginType=thirdLogin");
        log.info("login url:{}", httpUrl);
        // The full redirect URL has the form <httpUrl>?token=<token>&loginType=thirdLogin. The log
        // line above records only the base URL, so the token never appears in the log.
        response.sendRedirect(sb.toString());
    }


}
