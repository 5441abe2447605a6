/*
 * Sends one business document to OA as a SOAP addReview request. pushDataToOA reads the tenant's
 * OA settings for the business type and fills the SOAP template with those settings plus the
 * caller's work number and form values. It then passes the text through the shared interface
 * caller, together with the interface code from the business-type enum. dealResult checks the
 * returned JSON code and unwraps the OA response. The settings lookup throws before anything is
 * sent when no configuration row exists.
 */
package com.selbelor.modules.extend.api.oa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.oa.dto.OAInterfaceParamDTO;
import com.selbelor.modules.extend.api.oa.dto.OAInterfaceResultDTO;
import com.selbelor.modules.extend.api.oa.entity.OAInterfaceParam;
import com.selbelor.modules.extend.api.oa.enumerate.OAInterfaceBusInessTypeEnum;
import com.selbelor.modules.extend.api.oa.service.OAInterfaceParamService;
import com.selbelor.modules.extend.api.oa.service.UseOAInterfaceService;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class UseOAInterfaceServiceImpl implements UseOAInterfaceService {
	private static final Logger log = LoggerFactory.getLogger(UseOAInterfaceServiceImpl.class);

    @Autowired
    private OAInterfaceParamService oaInterfaceParamService;
    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * Placeholders in ${...} correspond to keys of the params map in pushDataToOA, so a name such
     * as uerName or fdTemplat must be spelled the same in both places.
     */
    private static  String tepmlate = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"\n" +
            "    xmlns:web=\"http://webservice.review.km.kmss.landray.com/\">\n" +
            "    <soapenv:Header>\n" +
            "        <tns:RequestSOAPHeader xmlns:tns=\"http://sys.webservice.client\">\n" +
            "            <tns:user>${uerName}</tns:user>\n" +
            "            <tns:password>${passWord}</tns:password>\n" +
            "        </tns:RequestSOAPHeader>\n" +
            "    </soapenv:Header>\n" +
            "    <soapenv:Body>\n" +
            "        <web:addReview>\n" +
            "            <arg0 xmlns=\"\">\n" +
            "                <attachmentForms>\n" +
            "                    <fdKey />\n" +
            "                    <fdFileName />\n" +
            "                    <fdAttachment />\n" +
            "                </attachmentForms>\n" +
            "                <attachmentValues />\n" +
            "                <complainID />\n" +
            "                <docContent></docContent>\n" +
            "                <!-- 发起人OA工号 -->\n" +
            "                <docCreator>${docCreator}</docCreator>\n" +
            "                <docProperty />\n" +
            "                 <!-- 发起状态 10：草稿，20在审核 -->\n" +
            "                <docStatus>${docStatus}</docStatus>\n" +
            "                <docSubject></docSubject>\n" +
            "                <executiveRepID />\n" +
            "                <expensesCheckID />\n" +
            "                <expensesID></expensesID>\n" +
            "                <fdId />\n" +
            "                <fdKeyword />\n" +
            "                <fdSource />\n" +
            "                <!-- 流程模板，测试和生产不一样 -->\n" +
            "                <fdTemplateId>${fdTemplat}</fdTemplateId>\n" +
            "                <formValues>${formValues}</formValues>\n" +
            "                <ID />\n" +
            "                <suspensePayID />\n" +
            "            </arg0>\n" +
            "        </web:addReview>\n" +
            "    </soapenv:Body>\n" +
            "</soapenv:Envelope>";


	/**
	 * 推送数据到OA
	 * @param businessType
	 * @param paramDTO
	 * @return
	 */
	@Override
    public OAInterfaceResultDTO pushDataToOA(String businessType, OAInterfaceParamDTO paramDTO) {
        //1.根据业务类型，获取OA的userName和password，以及模板信息(包含送审信息和是否立即发布)
        OAInterfaceParam oaInterfaceParam = oaInterfaceParamService.getDataByBusinessType(businessType);

        //2.封装模板的请求信息
        Map<String,Object> params = new LinkedHashMap<>();
        // Credentials, template id and launch status come from the stored settings, while the
        // creator work number and form values come from the caller's DTO.
        params.put("uerName",oaInterfaceParam.getUserName());
        params.put("passWord",oaInterfaceParam.getPassword());
        params.put("fdTemplat",oaInterfaceParam.getFlowTemplateId());
        params.put("docCreator",paramDTO.getWorkNo());
        params.put("docStatus",oaInterfaceParam.getLaunchStatus());
        // getFormValues must not return null here, since toString is called on it directly and
        // would throw NullPointerException.
        params.put("formValues",paramDTO.getFormValues().toString());

        // The whole SOAP envelope is rendered to one string, which becomes the body of the
        // outgoing request.
        String templateText = TemplateParseUtil.getTemplateText("", tepmlate, params);

        //3.根据接口请求参数参数，调用接口
        JSONObject param = new JSONObject();
        // The enum is consulted separately from the stored settings, so a type that has a settings
        // row but no enum constant sends a null interface code.
        param.put("srm_interface_code", OAInterfaceBusInessTypeEnum.getInterfaceCodeByValue(businessType));
        param.put("bus_account",TenantContext.getTenant());
        param.put("body", templateText);

        // 请求体含OA账号密码，不写入日志
        log.info("useOAInterfaceServiceImple接口入参 srm_interface_code:" + param.getString("srm_interface_code") + ", bus_account:" + param.getString("bus_account"));
        // The tenant is passed both as bus_account in the payload and as the first argument of the
        // call.
        JSONObject result = interfaceUtil.callInterface(TenantContext.getTenant(), "", param, "");

        //4.处理请求的返回信息
        OAInterfaceResultDTO oaInterfaceResultDTO = dealResult(businessType, result);

        return oaInterfaceResultDTO;
    }

    /**
     * 处理请求的返回结果
     * @param businessType
     * @param result
     * @return
     */
    OAInterfaceResultDTO dealResult(String businessType, JSONObject result) {
        // fastjson's getIntValue returns 0 for a missing code, so a response without a code fails
        // the check below. The Spring assert then throws IllegalArgumentException, whose message
        // joins the enum description, OA's message and the source system; an unknown business type
        // shows as null in it.
        OAInterfaceResultDTO oaInterfaceResultDTO = new OAInterfaceResultDTO();
        //1.判断返回信息中的code值
        Assert.isTrue(result.getIntValue("code")==200, OAInterfaceBusInessTypeEnum.getDescByValue(businessType)+"接口调用异常，接口返回信息为》》》"+result.getString("message")+"【请联系"+OAInterfaceBusInessTypeEnum.getSourceSystemByValue(businessType)+"管理员!!!】");

        //2.解析返回结果中的result信息
        try{
            JSONObject object = result.getJSONObject("result");
            // The OA document id is read from result.return; a missing result object makes
            // getString throw NullPointerException, which the catch turns into an
            // ELSBootException.
            String oaId = result.getJSONObject("result").getString("return");
            // Keeps the full result object as well as the extracted id.
            oaInterfaceResultDTO.setTotalResult(object);
            oaInterfaceResultDTO.setResult(oaId);
            return oaInterfaceResultDTO;
        }catch (Exception e){
            e.printStackTrace();
            // The rethrown message shows the raw result text instead of OA's message, since the
            // code check has already passed by this point.
            throw new ELSBootException(OAInterfaceBusInessTypeEnum.getDescByValue(businessType)+"接口调用异常，接口返回信息为》》》"+result.getString("result")+"【请联系"+OAInterfaceBusInessTypeEnum.getSourceSystemByValue(businessType)+"管理员!!!】");
        }
    }
}
