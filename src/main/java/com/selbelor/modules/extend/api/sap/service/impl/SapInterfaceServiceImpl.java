/*
 * Wraps a JSON payload in a SOAP envelope for SAP and passes it to the shared interface utility.
 * The control DTO is stamped with the configured logical system and serialized into IM_CTRL. The
 * data array is nested as {"data1":{"data":[...]}} and serialized into IM_DATA. The filled
 * envelope is sent under the caller's interface code and the purchase account, and the utility's
 * reply is returned as it comes.
 */
package com.selbelor.modules.extend.api.sap.service.impl;

import cn.hutool.core.util.XmlUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.extend.api.sap.dto.ExCtrlDTO;
import com.selbelor.modules.extend.api.sap.service.SapInterfaceService;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SapInterfaceServiceImpl implements SapInterfaceService {

    private static final Logger log = LoggerFactory.getLogger(SapInterfaceServiceImpl.class);

    @Autowired
    private InterfaceUtil interfaceUtil;
    /**
     * Used twice per call: as the bus_account field and as the first argument of callInterface.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;
    /**
     * Written into the control DTO on every call, replacing whatever the caller set there.
     */
    @Value("${sap.zsyst_logi}")
    private String zsystLogi;

    /**
     * The two placeholders are filled by TemplateParseUtil, and the JSON strings are XML-escaped
     * before they are inserted here.
     */
    private static String tepmlate = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:urn=\"urn:sap-com:document:sap:rfc:functions\">\n" +
            "   <soapenv:Header/>\n" +
            "   <soapenv:Body>\n" +
            "      <urn:ZIFFM_MAIN_INBOUND>\n" +
            "         <IM_CTRL>${IM_CTRL}</IM_CTRL>\n" +
            "         <IM_DATA>${IM_DATA}</IM_DATA>\n" +
            "      </urn:ZIFFM_MAIN_INBOUND>\n" +
            "   </soapenv:Body>\n" +
            "</soapenv:Envelope>";


    @Override
    public JSONObject useSapInterface(String interfaceCode, JSONArray data, ExCtrlDTO exCtrlDTO) {
        // This changes the caller's own DTO, so the same instance still holds this value after the
        // method returns.
        exCtrlDTO.setZsyst_logi(zsystLogi);
        Map<String, Object> params = new LinkedHashMap<>();
        // Escaping happens before substitution, so characters such as < and & in JSON values
        // cannot close or corrupt the IM_CTRL element.
        params.put("IM_CTRL", XmlUtil.escape(JSONObject.toJSONString(exCtrlDTO)));
        JSONObject data1 = new JSONObject();
        data1.put("data", data);
        JSONObject IM_DATA = new JSONObject();
        IM_DATA.put("data1", data1);
        // IM_DATA is serialized with toString rather than toJSONString.
        params.put("IM_DATA", XmlUtil.escape(IM_DATA.toString()));

        String templateText = TemplateParseUtil.getTemplateText("", tepmlate, params);
        // 调用interfaceUtil
        JSONObject param = new JSONObject();
        param.put("srm_interface_code", interfaceCode);
        param.put("bus_account", purchaseAccount);
        param.put("body", templateText);
        log.info("useSapInterface接口入参" + param.toString());
        // The reply is returned without checking any success flag, so callers must inspect it
        // themselves.
        JSONObject result = interfaceUtil.callInterface(purchaseAccount, "", param, "");
        return  result;
    }

}
