/*
 * Exposes HTTP endpoints through which external applications get a token and then call configured
 * interfaces by interface code. getToken checks the app key and secret, signs a token and stores
 * it in Redis under a key built from the token. Every invoke endpoint sends the raw JSON through
 * checkParameterInfo, which resolves the business account, sets the login user and tenant for the
 * request, and checks interface permission before openApiRpcService runs the call. Results come
 * back as parsed JSON where possible, otherwise as the raw string; invokeFile also turns uploads
 * into temporary-file streams that are closed after the call.
 */
package com.selbelor.modules.integration.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RedisRateLimiter;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AppContext;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.api.dto.InterfaceAppDTO;
import com.selbelor.modules.integration.api.dto.MultipartFileDTO;
import com.selbelor.modules.integration.api.service.InterfaceAppPermissionRpcService;
import com.selbelor.modules.integration.api.service.InterfaceAppRpcService;
import com.selbelor.modules.integration.api.service.OpenApiRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 开放接口调用
 */
@Api(tags = "开放接口")
@RestController
@RequestMapping("/openApi")
public class OpenApiController {

    private static final Logger log = LoggerFactory.getLogger(OpenApiController.class);
    @Autowired
    private InterfaceAppRpcService interfaceAppRpcService;

    @Autowired
    private OpenApiRpcService openApiRpcService;

    @Autowired
    private InterfaceAppPermissionRpcService interfaceAppPermissionRpcService;
    @Autowired
    private RedisUtil redisUtil;

    @ApiOperation(value = "获取token", notes = "获取token")
    @GetMapping(value = "/getToken")
    public Result<?> getToken(@RequestParam(name = "key") String appKey,
                              @RequestParam(name = "secret") String appSecret) {
        //校验约定的key和secret
        InterfaceAppDTO appDTO = interfaceAppRpcService.getApp(appKey, appSecret);
        // Null means no app matched both key and secret, and the message does not say which of the
        // two was wrong.
        if (appDTO == null) {
            throw new ELSBootException("应用key或者密钥不正确！");
        }
        //应用的状态，0启用，1停用，默认为0
        if ("1".equals(appDTO.getAppStatus())) {
            // Only the exact status "1" is rejected; the comparison starts from the literal, so a
            // null status passes without an exception.
            throw new ELSBootException("应用已停用！");
        }

        //生成应用token
        String token = JwtUtil.sign(appDTO.getId(), appSecret, 4);
        // 2 * 60 * 60 = 7200; the same number is returned to the caller as expiresIn and given to
        // Redis as the entry's expiry, so both describe one lifetime.
        Long expiresIn = (long) 2 * 60 * 60;
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("expiresIn", expiresIn);
        //将token存入redis，供调用token过期验证
        String redisKey = "sys:app:token:" + token;
        redisUtil.set(redisKey, token, expiresIn);

        return Result.ok(object);
    }



    @ApiOperation(value = "统一接口调用", notes = "统一接口调用")
    @RedisRateLimiter(count=100,time=1)
    @PostMapping(value = "/invoke")
    public Result<?> invoke(@RequestBody String paramStr) {
        // The whole request body is logged at debug level before any validation runs.
        log.debug("invoke_接口调用请求入参："+paramStr);

        // Validation also sets the login user and tenant for the rest of the request, so it has to
        // run before the RPC call; the null second argument means no files.
        JSONObject param = checkParameterInfo(paramStr);
        String resultStr = openApiRpcService.invoke(param, null);
        try {
            //如果返回值是json类型（正常情况是json类型）
            return Result.ok(JSONObject.parse(resultStr));
        }catch (Exception e){
            //其他情况
            Result<Object> r = new Result();
            // When parsing throws, for example on plain text, the call is still reported as
            // success with code 200 and the raw string as its result.
            r.setSuccess(true);
            r.setCode(CommonConstant.SC_OK_200);
            r.setResult(resultStr);
            return r;
        }
    }

    /**
     * Unlike invoke, the RPC result is returned without a Result wrapper: a JSON object if it
     * parses as one, else a JSON array, else the raw string. A result of [1,2] fails parseObject
     * and comes back as an array.
     */
    @ApiOperation(value = "统一接口调用", notes = "统一接口调用")
    @RedisRateLimiter(count=100,time=1)
    @PostMapping(value = "/customInvoke")
    public Object customInvoke(@RequestBody String paramStr) {
        log.debug("customInvoke_接口调用请求入参："+paramStr);

        JSONObject param = checkParameterInfo(paramStr);

        String resultStr = openApiRpcService.invoke(param, null);
        try {
            //如果返回值是json格式
            JSONObject object = JSONObject.parseObject(resultStr);
            return object;
        }catch (Exception e){
            //其他情况
            try {
                //如果返回值是json格式数组
                JSONArray array = JSONArray.parseArray(resultStr);
                return array;
            }catch (Exception e2){
                // Anything that is neither an object nor an array is returned as unparsed text.
                return resultStr;
            }
        }
    }

    /**
     * Returns the body as an ordered JSON object ready for openApiRpcService.invoke. Order
     * matters: the business account is compared with the current tenant before setLoginUser
     * overwrites that tenant, and the permission check then uses that account with
     * AppContext.getAppId().
     */
    private JSONObject checkParameterInfo(@RequestBody String paramStr) {
        // Only a null body is rejected at this point.
        if(paramStr==null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVNsxOLVW_51d52976", "接口入参不能为空！"));
        }

        //构建一个有序map，用于解决supplier_code 和 supplierCode 这样的情况，导致取数据不确定的问题
        JSONObject param = JSONObject.parseObject(paramStr, Feature.OrderedField);

        // The snake_case bus_account wins when it is not blank; otherwise busAccount is used. With
        // {"bus_account":" ","busAccount":"A1"} the result is A1.
        String busAccount = StringUtils.isNotBlank(param.getString("bus_account")) ? param.getString("bus_account") : param.getString("busAccount");
        if (StrUtil.isBlank(busAccount)) {
            throw new ELSBootException("业务方账号 bus_account（或busAccount） 不能为空！");
        }
        String elsAccount = TenantContext.getTenant();
        // The request passes when the current tenant is 100000 or equals the business account;
        // tenant A1 with busAccount A2 is rejected, and a null tenant fails both tests and is
        // rejected.
        if (!"100000".equals(elsAccount) && !busAccount.equals(elsAccount)) {
            throw new ELSBootException("参数非法，请检查业务方账号！");
        }
        //按业务方账号设置登录用户和租户
        setLoginUser(busAccount);

        // Same precedence as the account: interface_code first, interfaceCode only when it is
        // blank.
        String interfaceCode = StringUtils.isNotBlank(param.getString("interface_code")) ? param.getString("interface_code") : param.getString("interfaceCode");
        if (StrUtil.isBlank(interfaceCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWWWWWWWWWxOLVW_61a79d80", "接口编码 interfaceCode 不能为空！"));
        }

        //校验应用接口调用权限
        if (!interfaceAppPermissionRpcService.checkAppPermission(busAccount, AppContext.getAppId(), interfaceCode)) {
            // Permission is keyed by business account, app id and interface code; an unknown
            // interface and a missing grant give the same message.
            throw new ELSBootException("接口不存在或者没有开通调用权限！");
        }

        // logInfoId is always overwritten with null, so any value the caller sent is dropped
        // before the request is passed on.
        param.put("logInfoId", null);
        return param;
    }

    /**
     * 设置登录用户
     */
    private void setLoginUser(String elsAccount) {
        // Builds a user named interface for the business account and sets both the user context
        // and the tenant context, which code running later in the same request sees.
        LoginUser loginUser = new LoginUser();
        //获取业务方租户
        loginUser.setElsAccount(elsAccount);
        loginUser.setSubAccount("interface");
        loginUser.setRealname("interface");
        LoginUserContext.setUser(loginUser);
        TenantContext.setTenant(elsAccount);
    }

    /**
     * 文件上传范例
     */
    @PostMapping("/file")
    public String invoke(String firstName, String lastName, MultipartFile[] file) {
        // Returns firstName and lastName joined with each uploaded file's original name; a null
        // file name adds nothing, while a null first or last name appears as the text null.
        String result = firstName + lastName;
        if (file != null) {
            for (MultipartFile multipartFile : file) {
                result += multipartFile.getOriginalFilename() != null ? multipartFile.getOriginalFilename() : "";
            }
        }
        return result;
    }
    /**
     * Copies the stream into a file named fileName under the fixed directory path, creating the
     * directory first if it does not exist; errors are printed and not rethrown.
     */
    private void savePic(InputStream inputStream, String fileName) {

        OutputStream os = null;
        String path = "D:\\testTempFile\\";

        // 1、保存到临时文件
        // 1K的数据缓冲
        byte[] bs = new byte[1024];
        // 读取到的数据长度
        int len;
        // 输出的文件流保存到本地文件
        File  tempFile = new File(path);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        try {
            os = new FileOutputStream(tempFile.getPath() + File.separator + fileName);
            // 开始读取
            while ((len = inputStream.read(bs)) != -1) {
                // Only len bytes are written on each pass, so the last, partly filled buffer adds
                // no stale bytes.
                os.write(bs, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
   }


    /**
     * Takes the same fields as invoke as separate form fields and rebuilds them into JSON under
     * snake_case names, so checkParameterInfo validates them exactly as it does a JSON body.
     */
    @PostMapping(value = "/invokeFile")
    public Result<?> invokeFile(String bus_account,
                                String interface_code,
                                String body,
                                String header_param,
                                String url_param,
                                String business_message,
                                MultipartFile[] files) {
        //构建一个参数json
        JSONObject data = new JSONObject();
        data.put("bus_account", bus_account);
        data.put("interface_code", interface_code);
        data.put("body", body);
        data.put("header_param", header_param);
        data.put("url_param", url_param);
        data.put("business_message", business_message);

        log.debug("invoke_接口调用请求入参："+data);

        JSONObject param = checkParameterInfo(data.toJSONString());

        //取出文件
        List<MultipartFileDTO> fileVOs = null;
        // Each opened stream is tracked here so the finally block closes it even if building a
        // later DTO or the RPC call throws; closing also deletes that stream's temporary file.
        List<InputStream> streams = new ArrayList<>();
        String resultStr;
        try {
            // With no files, fileVOs stays null and the RPC gets null, as it does from invoke.
            if (files!=null){
                fileVOs = new ArrayList<>();
                for (MultipartFile multipartFile : files) {
                    MultipartFileDTO fileVO = new MultipartFileDTO();
                    fileVO.setFileName(multipartFile.getOriginalFilename());
                    InputStream stream = multipartToInputStream(multipartFile);
                    streams.add(stream);
                    fileVO.setStream(stream);
                    fileVOs.add(fileVO);
                }
            }
            resultStr = openApiRpcService.invoke(param, fileVOs);
        } finally {
            for (InputStream stream : streams) {
                try {
                    stream.close();
                } catch (IOException e) {
                    log.warn("关闭文件流失败", e);
                }
            }
        }
        try {
            //如果返回值是json类型（正常情况是json类型）
            return Result.ok(JSONObject.parse(resultStr));
        }catch (Exception e){
            //其他情况
            Result<Object> r = new Result();
            // As in invoke, a result that does not parse as JSON is still returned as success with
            // code 200 and the raw string.
            r.setSuccess(true);
            r.setCode(CommonConstant.SC_OK_200);
            r.setResult(resultStr);
            return r;
        }
    }

    /**
     * Copies the upload into a new temporary file and returns a stream over it whose close() also
     * deletes that file; the caller owns the stream and has to close it.
     */
    public InputStream multipartToInputStream(MultipartFile multipartFile) {
        InputStream inputStream = null;
        File file = null;
        try {
            file = File.createTempFile("temp", null);
            if (file == null) {
                throw new ELSBootException("上传文件不能为空");
            }
            // 这里转换关键
            multipartFile.transferTo(file);
            // 从临时文件打开输入流，关闭时删除临时文件
            final File tempFile = file;
            inputStream = new FileInputStream(file) {
                @Override
                public void close() throws IOException {
                    super.close();
                    tempFile.delete();
                }
            };
        } catch (Exception e) {
            // Any failure, including an I/O error from transferTo, is rethrown as ELSBootException
            // with the cause kept.
            throw new ELSBootException("文件读取失败", e);
        } finally {
            // Registers deletion at JVM exit as well, as a fallback for a temporary file whose
            // stream is never closed.
            file.deleteOnExit();
        }
        return inputStream;
    }

}
