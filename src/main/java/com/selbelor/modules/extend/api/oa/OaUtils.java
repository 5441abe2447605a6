package com.selbelor.modules.extend.api.oa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.contract.utils.HttpManager;
import com.selbelor.modules.contract.utils.IdentityVerifyUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * OA（泛微 e-cology）接口：按 SRM 账号查 OA 人员与所属分部，创建流程。
 * 地址为 els.config.service.oaHost，令牌与加密由 IdentityVerifyUtil 取得。
 */
@Component("extendOaUtils")
public class OaUtils {

    /**
     * OA 中工号为该账号的人员的id
     */
    public String getUserIdByAccount(String account) {
        // getUser throws when the account is unknown, so this never returns for a missing person;
        // it is null only if OA leaves out "id".
        return getUser(account).getString("id");
    }

    /**
     * OA 中工号为该账号的人员所属分部的id
     */
    public String getCompanyIdByAccount(String account) {
        // Same lookup as getUserIdByAccount; null if OA leaves out "subcompanyid1".
        return getUser(account).getString("subcompanyid1");
    }

    /**
     * OA 中工号为该账号的人员（含地址 address、收货地址 delivery 等）
     */
    public JSONObject getOaMemberResult(String account) {
        // The whole first matching record; it throws when there is none.
        return getUser(account);
    }

    /**
     * 以该 OA 人员创建流程，返回 OA 应答的 data（含 requestid）
     */
    public JSONObject callInterface(OaReqDto oaReqDto, String userId) {
        // Sent as form parameters. account is not among them, so the creator is userId alone.
        Map<String, String> params = new HashMap<>();
        params.put("workflowId", oaReqDto.getWorkflowId());
        params.put("requestName", oaReqDto.getRequestName());
        params.put("mainData", oaReqDto.getMainData());
        params.put("detailData", oaReqDto.getDetailData());
        JSONObject result = post("/api/workflow/paService/doCreateRequest", params, userId);
        // Only the exact code "SUCCESS" counts as success; any other code, or none, throws with
        // OA's errMsg.
        if (!"SUCCESS".equals(result.getString("code"))) {
            throw new ELSBootException("OA流程创建失败：" + result.getString("errMsg"));
        }
        // May be null if OA reports success but sends no data.
        return result.getJSONObject("data");
    }

    /**
     * 以该 OA 人员创建流程，返回 OA 的整个应答（code、data、errMsg），由调用方判断成败
     */
    public JSONObject callInterfaceResult(OaReqDto oaReqDto, String userId) {
        // Same request as callInterface, but OA's answer is returned unchecked.
        Map<String, String> params = new HashMap<>();
        params.put("workflowId", oaReqDto.getWorkflowId());
        params.put("requestName", oaReqDto.getRequestName());
        params.put("mainData", oaReqDto.getMainData());
        params.put("detailData", oaReqDto.getDetailData());
        return post("/api/workflow/paService/doCreateRequest", params, userId);
    }

    private JSONObject getUser(String account) {
        JSONObject query = new JSONObject();
        // The lookup is by work code: the SRM account must equal the OA work code.
        query.put("workcode", account);
        JSONObject wrapper = new JSONObject();
        wrapper.put("params", query);
        Map<String, String> params = new HashMap<>();
        // OA expects the query nested as {"params":{"workcode":...}} and sent as text in the
        // "params" form field.
        params.put("params", wrapper.toJSONString());
        // The lookup runs under the fixed user id "1", not under the person being looked up.
        JSONObject result = post("/api/hrm/resful/getHrmUserInfoWithPage", params, "1");
        JSONObject data = result.getJSONObject("data");
        // A missing data block or dataList is treated like an empty result.
        JSONArray list = data == null ? null : data.getJSONArray("dataList");
        if (list == null || list.isEmpty()) {
            throw new ELSBootException("OA中没有该人员：" + account);
        }
        // Only the first record is used when several people share the work code.
        return list.getJSONObject(0);
    }

    private JSONObject post(String path, Map<String, String> params, String userId) {
        IdentityVerifyUtil identity = IdentityVerifyUtil.getInstance();
        String token = identity.getToken();
        // Without a token no request is sent at all.
        if (token == null) {
            throw new ELSBootException("无法连接OA系统接口，请联系OA人员");
        }
        // The headers are built from the token, the acting OA user and the key from
        // IdentityVerifyUtil.
        Map<String, String> heads = IdentityVerifyUtil.getHttpHeads(token, userId, identity.getSPK());
        // The host and path are joined as is. The path starts with "/", so the configured host
        // must not end with one.
        String host = SpringContextUtils.getBean(StaticConfig.class).getConfig().get("service.oaHost");
        String data = new HttpManager().postDataSSL(host + path, params, heads);
        // A null body counts as OA being unreachable, the same as a missing token.
        if (data == null) {
            throw new ELSBootException("无法连接OA系统接口，请联系OA人员");
        }
        // The body must be a JSON object; any other text fails to parse here.
        return JSON.parseObject(data);
    }
}
