/*
 * Sends requests to the iPaaS business-information gateway and turns the JSON reply into a Result.
 * Spring creates the bean, and its @Value setters copy the configured URL and credentials into
 * static fields. The static callInterfacePost therefore reads null values if it is called before
 * that bean exists. Each call puts the credentials in the headers, wraps service, interfaceCode
 * and the caller's data in a JSON body, posts it synchronously and maps the reply's code to
 * success or error. main is a standalone manual call that builds the same request shape by hand.
 */
package com.selbelor.modules.supplier.vo;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @ClassName IpassRequestUtil
 * @Description 工商信息请求接口工具类
 */

@Component
public class IpassRequestUtil {
    private static final Logger log = LoggerFactory.getLogger(IpassRequestUtil.class);

    /**
     * iPAAS请求地址
     */
    private static String url;
    /**
     * elsAccount调用方
     */
    private static String elsAccount;
    /**
     * 调用方子账号
     */
    private static String subAccount;
    /**
     * 子账号密码
     */
    private static String pwd;

    /**
     * Instance setter that writes a static field. Spring calls it on the component bean, and that
     * is how property values reach the static method.
     */
    @Value("${interface.ipaas.url}")
    public void setUrl(String url) {
        IpassRequestUtil.url = url;
    }

    @Value("${interface.ipaas.elsAccount}")
    public void setElsAccount(String elsAccount) {
        IpassRequestUtil.elsAccount = elsAccount;
    }

    @Value("${interface.ipaas.subAccount}")
    public void setSubAccount(String subAccount) {
        IpassRequestUtil.subAccount = subAccount;
    }

    @Value("${interface.ipaas.pwd}")
    public void setPwd(String pwd) {
        IpassRequestUtil.pwd = pwd;
    }


    /**
     * 调用第三方接口公共工具类方法
     */
    public static Result<Object> callInterfacePost(String service,String interfaceCode,JSONObject dataObj){
        //组装请求头
        Map<String, String> headersMap = new HashMap<>();
        // The credentials travel as headers, and elsAccount is also repeated in the body below.
        headersMap.put("elsAccount",elsAccount);
        headersMap.put("subAccount",subAccount);
        headersMap.put("pwd",pwd);
        headersMap.put("Content-Type","application/json");
        //组装请求体
        JSONObject bodyParam = new JSONObject();
        bodyParam.put("elsAccount",elsAccount);
        // 调用的接口服务名称
        bodyParam.put("service",service);
        // 对应的三方接口标识
        bodyParam.put("interfaceCode",interfaceCode);
        // 接口的请求参数
        bodyParam.put("data",dataObj);

        // This is a blocking POST, and the response body is read back as a string.
        String result = HttpRequest.post(url).addHeaders(headersMap).body(bodyParam.toString()).execute().body();
        // The reply must be a JSON object carrying code, result and message fields.
        JSONObject jsonObject = JSONObject.parseObject(result);
        // getIntValue reads a missing code as 0, which is then compared with
        // CommonConstant.SC_OK_200.
        if(CommonConstant.SC_OK_200 == jsonObject.getIntValue("code")){
            // On success only the result field is returned, as a string, even when it holds nested
            // JSON.
            return Result.ok(jsonObject.getString("result"));
        }
        // Any other code turns the gateway's message text into the error.
        return Result.error(jsonObject.getString("message"));
    }

    /**
     * Manual entry point that runs without Spring, so it uses literal values instead of the static
     * fields.
     */
    public static void main(String[] args) {
        //组装请求头
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("elsAccount","your-els-account");
        headersMap.put("subAccount","your-sub-account");
        headersMap.put("pwd","your-password");
        headersMap.put("Content-Type","application/json");
        //组装请求体
        JSONObject bodyParam = new JSONObject();
        bodyParam.put("elsAccount","your-els-account");
        bodyParam.put("service","valueAddedApplication");
        bodyParam.put("interfaceCode","TIC202111040006");
        // data nests a base object carrying the search keyword and a body object carrying channel
        // and auth values.
        JSONObject data = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword","示例贸易集团");
        data.put("base",base);
        JSONObject body = new JSONObject();
        body.put("channel","2");
        body.put("auth","1");
        data.put("body",body);
        bodyParam.put("data",data);
        String result = HttpRequest.post("https://ipaas.example/els/openApi/iPass").addHeaders(headersMap).body(bodyParam.toString()).execute().body();

        // Prints the raw reply without parsing it.
        System.out.println("测试------------------------"+result);

    }
}
