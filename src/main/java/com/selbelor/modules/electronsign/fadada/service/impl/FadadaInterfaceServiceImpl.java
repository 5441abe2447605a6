/*
 * Sends Fadada electronic-signature requests for users, companies, seals, files and signing tasks
 * through an interface platform, and maps the replies onto result DTOs. Most public methods pair
 * their DTO with an interface code string and hand both to one of three private helpers. The
 * helpers differ only in the result type they map to. Each helper wraps the DTO in a JSON envelope
 * keyed by the current purchase account, calls the platform through InterfaceUtil, and converts
 * the reply's result object. The two put-person-into-company methods build a create-user request
 * from a personal record and turn a failing reply into an exception, while file download skips the
 * platform and posts straight to a configured URL for raw bytes.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreateCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreatePersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreateSealDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddFileIdDownloadDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddFileUploadDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddGetCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddGetPersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultStringDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskCAPDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskCancelDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskGetDetailDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddTaskPageViewDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddUpdateStatusSealDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifyCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifyPersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifySealDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddWillVerifySealDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FadadaInterfaceServiceImpl   implements FadadaInterfaceService {
    private static final Logger log = LoggerFactory.getLogger(FadadaInterfaceServiceImpl.class);

    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * Endpoint that file downloads post to directly, bypassing InterfaceUtil and the envelope used
     * by every other call.
     */
    @Value("${ipaasSypm.fdd.file-url}")
    private String fileUrl;

    /**
     * Placed after "Basic " in the Authorization header of download requests, so the configured
     * value must already be in the encoded form HTTP Basic authentication expects.
     */
    @Value("${ipaasSypm.fdd.auth}")
    private String auth;

    @Override
    public SypmFddResultDTO fadadaCreateUser(SypmFddCreatePersonDTO sypmFddCreatePersonDTO) {
        // The code string selects the platform interface and is sent verbatim as
        // srm_interface_code; the same pattern holds for every delegating method below.
        return getFddResultDTO(sypmFddCreatePersonDTO,"fddCreateUser");
    }

    @Override
    public SypmFddResultListDTO fadadaGetUser(SypmFddGetPersonDTO sypmFddGetPersonDTO) {
        // Maps the reply onto the list-shaped result DTO instead of the single-result one; the
        // code string is passed exactly as written.
        return getFddResultListDTO(sypmFddGetPersonDTO,"fadadaGetPerson");
    }

    @Override
    public void fddPurchasePutPersonCompany(PurchaseFadadaOrg temp, String sypmCompanyId, PurchaseFadadaPersonal ppse) {
        SypmFddCreatePersonDTO sypmFddCreatePersonDTO = new SypmFddCreatePersonDTO();
        // Exactly one contact is set, chosen by account type: "mobile" copies only the mobile
        // number and "email" only the email. Any other value, including null, throws before Fadada
        // is called.
        if("mobile".equals(ppse.getAccountType())){
            sypmFddCreatePersonDTO.setMobile(ppse.getMobile());
        } else if("email".equals(ppse.getAccountType())){
            sypmFddCreatePersonDTO.setEmail(ppse.getEmail());
        } else {
            throw new ELSBootException("用户注册账号类型异常！请联系管理员。");
        }
        sypmFddCreatePersonDTO.setUserName(ppse.getUserName());
        sypmFddCreatePersonDTO.setCompanyIds(sypmCompanyId);
        SypmFddResultDTO resultDTO = fadadaCreateUser(sypmFddCreatePersonDTO);
        // A reply saying the person already belongs to the company counts as success alongside the
        // normal success code, so repeating the call for the same person and company does not
        // fail. Any other code throws with the platform's message.
        if(!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())
                && !SypmFddConstants.COMPANY_PSN_EXISTS_CODE.equals(resultDTO.getCode())){
            throw new ELSBootException(resultDTO.getMessage());
        }
        log.debug("将人员添加到企业中 resultDTO:"+resultDTO.toString());
    }

    @Override
    public void fddSalePutPersonCompany(SaleFadadaOrg temp, String sypmCompanyId, SaleFadadaPersonal ppse) {
        SypmFddCreatePersonDTO sypmFddCreatePersonDTO = new SypmFddCreatePersonDTO();
        if("mobile".equals(ppse.getAccountType())){
            sypmFddCreatePersonDTO.setMobile(ppse.getMobile());
        } else if("email".equals(ppse.getAccountType())){
            sypmFddCreatePersonDTO.setEmail(ppse.getEmail());
        } else {
            throw new ELSBootException("用户注册账号类型异常！请联系管理员。");
        }
        sypmFddCreatePersonDTO.setUserName(ppse.getUserName());
        sypmFddCreatePersonDTO.setCompanyIds(sypmCompanyId);
        SypmFddResultDTO resultDTO = fadadaCreateUser(sypmFddCreatePersonDTO);
        if(!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())
                && !SypmFddConstants.COMPANY_PSN_EXISTS_CODE.equals(resultDTO.getCode())){
            throw new ELSBootException(resultDTO.getMessage());
        }
        log.debug("将人员添加到企业中 resultDTO:"+resultDTO.toString());
    }

    @Override
    public SypmFddResultDTO fadadaVerifyPerson(SypmFddVerifyPersonDTO sypmFddVerifyPersonDTO) {
        return getFddResultDTO(sypmFddVerifyPersonDTO,"fddVerifyPerson");
    }

    @Override
    public SypmFddResultDTO fadadaGetVerifyPerson(SypmFddVerifyPersonDTO sypmFddVerifyPersonDTO) {
        return getFddResultDTO(sypmFddVerifyPersonDTO,"fddGetVerifyPerson");
    }

    @Override
    public SypmFddResultDTO fadadaCreateCompany(SypmFddCreateCompanyDTO sypmFddCreateCompanyDTO) {
        return getFddResultDTO(sypmFddCreateCompanyDTO,"fddCreateCompany");
    }

    @Override
    public SypmFddResultListDTO fadadaGetCompany(SypmFddGetCompanyDTO sypmFddGetCompanyDTO) {
        return getFddResultListDTO(sypmFddGetCompanyDTO,"fadadaGetCompany");
    }

    @Override
    public SypmFddResultDTO fadadaVerifyCompany(SypmFddVerifyCompanyDTO sypmFddVerifyCompanyDTO) {
        return getFddResultDTO(sypmFddVerifyCompanyDTO,"fddVerifyCompany");
    }

    @Override
    public SypmFddResultDTO fadadaGetVerifyCompany(SypmFddVerifyCompanyDTO sypmFddVerifyCompanyDTO) {
        return getFddResultDTO(sypmFddVerifyCompanyDTO,"fddGetVerifyCompany");
    }

    @Override
    public SypmFddResultDTO fadadaCreateSeal(SypmFddCreateSealDTO sypmFddCreateSealDTO) {
        return getFddResultDTO(sypmFddCreateSealDTO,"fddCreateSeal");
    }

    @Override
    public SypmFddResultDTO fadadaVerifySeal(SypmFddVerifySealDTO sypmFddVerifySealDTO) {
        return getFddResultDTO(sypmFddVerifySealDTO,"fddVerifySeal");
    }

    @Override
    public SypmFddResultDTO fadadaUpdateStatusSeal(SypmFddUpdateStatusSealDTO sypmFddUpdateStatusSealDTO) {
        return getFddResultDTO(sypmFddUpdateStatusSealDTO,"fddUpdateStatusSeal");
    }

    @Override
    public SypmFddResultDTO fadadaWillVerifySeal(SypmFddWillVerifySealDTO sypmFddWillVerifySealDTO) {
        return getFddResultDTO(sypmFddWillVerifySealDTO,"fddWillVerifySeal");
    }

    @Override
    public SypmFddResultDTO fadadaFileUpload(SypmFddFileUploadDTO sypmFddFileUploadDTO) {
        return getFddResultDTO(sypmFddFileUploadDTO,"fddFileUpload");
    }

    @Override
    public SypmFddResultDTO fadadaTaskCreateAndPush(SypmFddTaskCAPDTO sypmFddTaskCAPDTO) {
        return getFddResultDTO(sypmFddTaskCAPDTO,"fddTaskCreateAndPush");
    }

    @Override
    public SypmFddResultDTO fadadaTaskCancel(SypmFddTaskCancelDTO sypmFddTaskCancelDTO) {
        return getFddResultDTO(sypmFddTaskCancelDTO,"fddTaskCancel");
    }

    @Override
    public SypmFddResultDTO fadadaTaskGetDetail(SypmFddTaskGetDetailDTO sypmFddTaskGetDetailDTO) {
        return getFddResultDTO(sypmFddTaskGetDetailDTO,"fddTaskGetDetail");
    }

    @Override
    public SypmFddResultStringDTO fadadaTaskPageView(SypmFddTaskPageViewDTO sypmFddTaskPageViewDTO) {
        return getFddResultStringDTO(sypmFddTaskPageViewDTO, "fddTaskPageView");
    }

    @Override
    public byte[] fadadaFileIdDownload(SypmFddFileIdDownloadDTO sypmFddFileIdDownloadDTO) {
        return getFddFileStreamDTO(sypmFddFileIdDownloadDTO);
    }


    /**
     * 封装SYPM的数据请求报文
     */
    private SypmFddResultListDTO getFddResultListDTO(Object sypmFddCreatePersonDTO, String sper) {
        // The current purchase account serves both as the bus_account field of the envelope and as
        // the account argument to callInterface.
        String elsAccount = SysUtil.getPurchaseAccount();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bus_account", elsAccount);
        jsonObject.put("srm_interface_code", sper);
        jsonObject.put("body", sypmFddCreatePersonDTO);
        JSONObject resultObj = interfaceUtil.callInterface(elsAccount, null, jsonObject, null);
        // The platform reply must hold an object under result. If that key is absent, the null
        // makes the next line throw, and a non-object value fails this cast.
        JSONObject resultObj2 = (JSONObject) resultObj.get("result");
        // Fields of the result object are bound by name onto the list DTO, so the platform's field
        // names must match its properties.
        SypmFddResultListDTO javaObject = ((SypmFddResultListDTO)resultObj2.toJavaObject(SypmFddResultListDTO.class));
        // Logs the full mapped result at debug level, tagged with the interface code.
        log.debug("接口平台调用 {}：{}", sper, javaObject.toString());
        return javaObject;
    }

    /**
     * 封装SYPM的数据请求报文
     */
    private SypmFddResultDTO getFddResultDTO(Object sypmFddCreatePersonDTO, String sper) {
        // Same envelope and call as getFddResultListDTO; only the target class of the mapping
        // differs, with the same requirement that the reply carry a result object.
        String elsAccount = SysUtil.getPurchaseAccount();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bus_account", elsAccount);
        jsonObject.put("srm_interface_code", sper);
        jsonObject.put("body", sypmFddCreatePersonDTO);
        JSONObject resultObj = interfaceUtil.callInterface(elsAccount, null, jsonObject, null);
        JSONObject resultObj2 = (JSONObject) resultObj.get("result");
        SypmFddResultDTO javaObject = ((SypmFddResultDTO)resultObj2.toJavaObject(SypmFddResultDTO.class));
        log.debug("接口平台调用 {}：{}", sper, javaObject.toString());
        return javaObject;
    }

    /**
     * Third copy of the envelope-and-call sequence, mapping the result object onto the
     * string-valued result DTO that the task page view returns.
     */
    private SypmFddResultStringDTO getFddResultStringDTO(Object sypmFddCreatePersonDTO, String sper) {
        String elsAccount = SysUtil.getPurchaseAccount();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bus_account", elsAccount);
        jsonObject.put("srm_interface_code", sper);
        jsonObject.put("body", sypmFddCreatePersonDTO);
        JSONObject resultObj = interfaceUtil.callInterface(elsAccount, null, jsonObject, null);
        JSONObject resultObj2 = (JSONObject) resultObj.get("result");
        SypmFddResultStringDTO resultDTO = resultObj2.toJavaObject(SypmFddResultStringDTO.class);
        log.debug("接口平台调用 {}：{}", sper, resultDTO.toString());
        return resultDTO;
    }

    private byte[] getFddFileStreamDTO(Object sypmFddCreatePersonDTO) {
        // Builds a POST to fileUrl with Basic authorization. Because it does not pass through the
        // interface platform, no bus_account or interface code is added.
        HttpRequest httpRequest = HttpRequest.post(fileUrl).header("Authorization", "Basic " + auth);
        // The DTO is serialised to JSON as the raw request body, and the 60000 ms timeout gives up
        // after 60 seconds.
        HttpResponse response = httpRequest.body(JSON.toJSONString(sypmFddCreatePersonDTO)).timeout(60000).execute();
        // The body bytes are returned whatever the HTTP status, so callers receive the endpoint's
        // reply exactly as sent.
        return response.bodyBytes();
    }
}
