/*
 * Builds OA request wrappers. The header carries a fixed API version, a fixed app id and an auth
 * code from IFSInterfaceUtils. The body holds the SOAP XML produced by KMFormatUtils.getReqBody.
 * Callers build the head first and pass it in; a null head is simply not set.
 */
package com.selbelor.modules.extend.api.common.utils;

import com.selbelor.modules.extend.api.dto.oa.request.KMRequestBaseDTO;
import com.selbelor.modules.extend.api.dto.oa.request.KMRequestBaseHeadDTO;

/**
 * OA接口工具类
 */
public class OAInterfaceUtils {
    public static KMRequestBaseHeadDTO getKMRequestBaseHead(String interfaceCode, String reqTime, String transId){
        KMRequestBaseHeadDTO headDTO = new KMRequestBaseHeadDTO();
        headDTO.setApiVersion("V1.0.0");
        headDTO.setAuthCode(IFSInterfaceUtils.authCode());
        headDTO.setReqAppId("10001");
        headDTO.setReqName(interfaceCode);
        headDTO.setReqTime(reqTime);
        headDTO.setTransID(transId);
        return headDTO;
    }

    public static KMRequestBaseDTO getKMRequestBaseDTO(String thirdInterfaceCode,KMRequestBaseHeadDTO kmRequestBaseHeadDTO, Object kmReqDto, Class kmReqDtoClass ){
        KMRequestBaseDTO requestBaseDTO = new KMRequestBaseDTO<>();
        if (kmRequestBaseHeadDTO != null){
            requestBaseDTO.setHead(kmRequestBaseHeadDTO);
        }
        String reqBody = KMFormatUtils.getReqBody(thirdInterfaceCode,"http://webservice.relative.km.kmss.landray.com/",kmReqDto, kmReqDtoClass);

        // getReqBody signals marshalling failure by returning null, and that case is turned into
        // an exception here instead of sending an empty body.
        if (reqBody == null || "".equals(reqBody)){
            throw new RuntimeException("请求体为空");
        }

        requestBaseDTO.setBody(reqBody);
        return requestBaseDTO;
    }
}
