package com.selbelor.modules.system.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.modules.system.vo.ReturnSRMBaseVO;
import com.selbelor.modules.system.vo.SRMRequestBaseVO;
import org.springframework.stereotype.Component;

import javax.annotation.Resource;

/**
 * Sends an SRM request (business type = interface code, data = JSON body) to the ERP through the
 * interface platform and gives the answer back as an SRM result.
 */
@Component
public class SrmCallInterfaceUtil {

    @Resource
    private InterfaceUtil interfaceUtil;

    public ReturnSRMBaseVO srmCallInterface(SRMRequestBaseVO request) {
        JSONObject param = new JSONObject();
        param.put("bus_account", request.getElsAccount());
        param.put("srm_interface_code", request.getBusinessType());
        // The data is parsed so the body is embedded as JSON, not as a quoted string; invalid JSON
        // throws before any call.
        param.put("body", request.getData() == null ? null : JSON.parse(request.getData()));
        JSONObject result = interfaceUtil.callInterface(request.getElsAccount(), null, param, null);
        ReturnSRMBaseVO vo = new ReturnSRMBaseVO();
        vo.setElsAccount(request.getElsAccount());
        vo.setBusinessType(request.getBusinessType());
        // No answer becomes status E instead of an exception.
        if (result == null) {
            vo.setStatus("E");
            vo.setMessage("no answer");
            return vo;
        }
        // Either success true or code "200" counts as success.
        boolean success = Boolean.TRUE.equals(result.getBoolean("success")) || "200".equals(result.getString("code"));
        vo.setStatus(success ? "S" : "E");
        vo.setMessage(result.getString("message"));
        // A "result" key wins even when its value is null; "data" is read only when there is no
        // "result" key.
        Object data = result.containsKey("result") ? result.get("result") : result.get("data");
        // Non-string data is stored as JSON text.
        vo.setData(data == null ? null : (data instanceof String ? (String) data : JSON.toJSONString(data)));
        return vo;
    }
}
