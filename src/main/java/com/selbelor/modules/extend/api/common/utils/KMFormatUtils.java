/*
 * Converts OA web-service messages between Java objects and SOAP XML, and also reads a JSON
 * variant. getReqBody marshals a JAXB-annotated request object and inserts it into a SOAP envelope
 * whose operation element and namespace come from the arguments. getRespBody cuts the inner
 * response element out of the SOAP reply and unmarshals it into KmBaseRespDTO. getRespBodyByJson
 * reads the same fields from a JSON reply. The two XML methods log and return null instead of
 * throwing when conversion fails.
 */
package com.selbelor.modules.extend.api.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.dto.oa.result.KmBaseRespDTO;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OA接口相关格式转换工具类
 */
public class KMFormatUtils {

    /**
     * ${thirdInterfaceCode} and ${xmlUrl} are filled first and ${body} last, so placeholder text
     * that appears inside the marshalled body is left unchanged.
     */
    private static final String reqFormat = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:web=\"${xmlUrl}\"><soapenv:Header/><soapenv:Body><web:${thirdInterfaceCode}><!--Optional:-->${body}</web:${thirdInterfaceCode}></soapenv:Body></soapenv:Envelope>";

    private static final String respSplitNode1 = "<ns2:${thirdInterfaceRespCode} xmlns:ns2=\"${xmlUrl}\">";

    private static final String respSplitNode2 = "</ns2:${thirdInterfaceRespCode}>";

    private static Logger logger = LoggerFactory.getLogger(KMFormatUtils.class);

    public static String getReqBody(String thirdInterfaceCode , String xmlUrl, Object kmReqDTO, Class kmReqDTOClass){
        String reqBody = reqFormat.replace("${thirdInterfaceCode}", thirdInterfaceCode);
        reqBody = reqBody.replace("${xmlUrl}",xmlUrl);

        // Stays null if marshalling fails, and the method then returns null after the error is
        // logged.
        String xmlOutput = null;
        try {
            JAXBContext context = JAXBContext.newInstance(kmReqDTOClass);
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            StringWriter writer = new StringWriter();
            marshaller.marshal(kmReqDTO, writer);
            xmlOutput = writer.toString();
            // Drops the XML declaration that JAXB writes, because the fragment is placed inside
            // the envelope. Only this exact header text is removed.
            xmlOutput = xmlOutput.replace("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>","");
        } catch (JAXBException e) {
            logger.error("请求xml转换失败,请求内容："+ JSON.toJSONString(kmReqDTO));
        }
        
        
        if(xmlOutput == null || "".equals(xmlOutput)){
            return null;
        }

        reqBody = reqBody.replace("${body}",xmlOutput);

        return reqBody;
    }

    public static KmBaseRespDTO getRespBody(String thirdInterfaceCode,String xmlUrl,String respBody){

        // For example, addRelative gives addRelativeResponse, the element that wraps the reply
        // payload.
        String thirdInterfaceRespCode = thirdInterfaceCode + "Response";


        if (respBody == null || "".equals(respBody)){
            logger.error("OA推送返回内同为空");
            return null;
        }else{
            if (!respBody.contains(thirdInterfaceRespCode)){
                logger.error("OA推送返回方法格式不一致");
                return null;
            }
        }

        try {
            String splitNode1 = respSplitNode1.replace("${thirdInterfaceRespCode}",thirdInterfaceRespCode);

            splitNode1 = splitNode1.replace("${xmlUrl}",xmlUrl);

            String splitNode2 = respSplitNode2.replace("${thirdInterfaceRespCode}",thirdInterfaceRespCode);

            // String.split treats the tag as a regular expression. Index 1 holds the text after
            // the first opening tag. If the tag is absent, the index is out of range and the catch
            // returns null.
            respBody = respBody.split(splitNode1,splitNode1.length())[1];

            // Keeps only the text before the closing tag, which is the payload that gets
            // unmarshalled.
            respBody = respBody.split(splitNode2)[0];

            JAXBContext context = JAXBContext.newInstance(KmBaseRespDTO.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            StringReader reader = new StringReader(respBody);
            KmBaseRespDTO respDTO = (KmBaseRespDTO) unmarshaller.unmarshal(reader);
            return respDTO;
        }catch (Exception e){
            // By this point respBody may already have been trimmed by the splits, so the log shows
            // the cut text.
            logger.error("OA响应xml解析失败，返回内容：" + respBody);
            return null;
        }

    }

    /**
     * Expects the reply shaped as result.return, holding code, desc and data; data is stored as
     * the message.
     */
    public static KmBaseRespDTO getRespBodyByJson(JSONObject respBody) {
        JSONObject jsonObject = respBody.getJSONObject("result");
        jsonObject = jsonObject.getJSONObject("return");

        KmBaseRespDTO respDTO = new KmBaseRespDTO();
        respDTO.setCode(jsonObject.getString("code"));
        respDTO.setDesc(jsonObject.getString("desc"));
        respDTO.setMessage(jsonObject.getString("data"));
        return respDTO;

    }
}
