package com.selbelor.modules.third.dingding.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.dingtalk.utils.DingTalkOauthUtil;

/**
 * 钉钉通讯录同步的公共处理：请求带上应用的 accessToken、解析钉钉应答、以任务参数再次调用同一接口。
 */
public class DingDingBusinessManager {

    /**
     * 请求的 URL 参数加上 access_token
     */
    protected JSONObject getSendJSON(JSONObject obj, Object custom) {
        // Existing URL parameters are kept; only access_token is added or replaced.
        JSONObject urlParam = obj.getJSONObject("url_param");
        if (urlParam == null) {
            urlParam = new JSONObject();
        }
        try {
            urlParam.put("access_token", DingTalkOauthUtil.getAccessToken());
        } catch (ELSBootException e) {
            throw e;
        } catch (Exception e) {
            throw new ELSBootException("获取钉钉accessToken失败：" + e.getMessage());
        }
        // Needed when url_param was newly created above, since otherwise it would not be attached
        // to obj.
        obj.put("url_param", urlParam);
        return obj;
    }

    /**
     * 接口平台返回中的钉钉应答（result 节点）；errcode 不为 0 时抛出异常
     */
    protected JSONObject handlerResult(JSONObject result) {
        Object data = result.get("result");
        // result may arrive either as an object or as JSON text.
        JSONObject body = data instanceof JSONObject ? (JSONObject) data : JSON.parseObject(String.valueOf(data));
        if (body == null) {
            throw new ELSBootException("钉钉接口无返回数据：" + result.toJSONString());
        }
        Integer errcode = body.getInteger("errcode");
        // A missing errcode counts as success; only a non-zero value throws.
        if (errcode != null && errcode != 0) {
            throw new ELSBootException("钉钉接口返回错误：" + body.getString("errmsg"));
        }
        return body;
    }

    /**
     * 以接口编码调用钉钉的详情接口（如用户详情 getAccountDetail），返回钉钉应答中的 result 节点
     */
    protected JSONObject getDataDetail(String elsAccount, String srmInterfaceCode, JSONObject body) {
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", srmInterfaceCode);
        param.put("body", body);
        JSONObject result = SpringContextUtils.getBean(InterfaceUtil.class).callInterface(elsAccount, null, getSendJSON(param, null), null);
        // Returns the nested result node, which is null when the reply has none.
        return handlerResult(result).getJSONObject("result");
    }

    /**
     * 以当前任务参数（custom，已改为下一次要查的值）再次调用同一接口
     */
    protected void getPageInfo(JSONObject obj, Object custom) {
        // custom must be a JSONObject carrying bus_account, or the cast fails. The interface code
        // comes from obj, not from custom.
        JSONObject customObj = (JSONObject) custom;
        String elsAccount = customObj.getString("bus_account");
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", obj.getString("srm_interface_code"));
        SpringContextUtils.getBean(InterfaceUtil.class).callInterface(elsAccount, null, param, custom);
    }
}
