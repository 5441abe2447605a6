/*
 * Makes outbound HTTP calls for integration interfaces and writes each exchange to a daily log
 * directory. post sends a JSON body, with optional caller headers, and parses the reply as a JSON
 * object. httpCallWebService posts a SOAP envelope through Apache HttpClient and turns the XML
 * reply into a map. Both pass the request and response text to log, which keeps one folder per day
 * under the configured root and writes one file per call.
 */
package com.selbelor.modules.ipaas.api.service.impl;

import cn.hutool.core.util.XmlUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selbelor.modules.extend.api.service.OpenInterfaceApiExtendService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class OpenInterfaceApiExtendServiceImpl implements OpenInterfaceApiExtendService {
    /**
     * Root directory from the els.path.log property; log creates dated subfolders beneath it.
     */
    @Value("${els.path.log}")
    private String LOG_URL;
    /**
     * Folder names are eight digits: year, month, day.
     */
    private static final String STR_FORMAT = "yyyyMMdd";
    private static final String STR_SPLIT = "_";
    private static final String STR_DOT = ".";

    @Override
    public JSONObject post(String name, String url, Map<String, String> header, JSONObject body) {
        String result = "";
        // With no caller headers, the request is sent without calling headerMap.
        if (header == null || header.isEmpty()) {
            result = HttpRequest.post(url)
                    .body(body.toJSONString(), "application/json")
                    .execute().body();
        } else {
            result = HttpRequest.post(url)
                    .headerMap(header, true)
                    .body(body.toJSONString(), "application/json")
                    .execute().body();
        }
        // The log copy keeps null-valued keys because of WriteMapNullValue, while the body sent
        // above uses default serialization.
        String bodyStr = JSONObject.toJSONString(body, SerializerFeature.WriteMapNullValue);
        this.log(name, bodyStr, result);
        // The reply text must be a JSON object for parsing to succeed.
        JSONObject jsonObject = JSONObject.parseObject(result);
        return jsonObject;
    }

    @Override
    public Map<String, Object> httpCallWebService(String name, String url, String username, String password,
                                                  StringBuilder soapBuilder, String language) {
        String result = null;
        // Each call creates its own client, and the finally block closes it.
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost httpPost = new HttpPost(url);
        // Timeouts are 10 s to connect, 0.5 s to get a connection from the pool, and 300 s (five
        // minutes) waiting for response data.
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(10000)
                .setConnectionRequestTimeout(500)
                .setSocketTimeout(300000)
                .build();
        httpPost.setConfig(config);
        CloseableHttpResponse response = null;
        try {
            httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
            httpPost.setHeader("Accept-Encoding", "gzip,deflate");
            // The Basic Authorization header is added only when a username is supplied.
            if (username != null) {
                // The header value is username, ":" and password joined, then Base64-encoded.
                String encodedAuthorizedUser = Base64.getEncoder()
                        .encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
                httpPost.setHeader("Authorization", "Basic " + encodedAuthorizedUser);
            }
            // Accept-Language is sent only when a language is given.
            if (language != null) {
                httpPost.setHeader("Accept-Language", language);
            }
            StringEntity stringEntity = new StringEntity(soapBuilder.toString(), StandardCharsets.UTF_8);
            httpPost.setEntity(stringEntity);
            response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            // With no response entity, result stays null.
            if (entity != null) {
                result = EntityUtils.toString(entity, "UTF-8");
            }
        } catch (Exception e) {
            // On any failure, result becomes the text of a map under the key
            // httpCallWebService_exception, so the error is logged like a response.
            Map<String, Object> catchMap = new HashMap<String, Object>();
            catchMap.put("httpCallWebService_exception", e);
            result = catchMap.toString();
        } finally {
            // The response is closed before the client that produced it.
            try {
                if (response != null) {
                    response.close();
                }
                if (httpClient != null) {
                    httpClient.close();
                }
            } catch (IOException e) {
            }
        }
        // Logs the SOAP request together with the response text, or the exception text.
        this.log(name, soapBuilder.toString(), result);
        Map<String, Object> resultMap = XmlUtil.xmlToMap(result);
        return resultMap;
    }

    @Override
    public void log(String name, String inputBody, String outputBody) {
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);
        // mkdirs creates both the root and today's folder when either is missing.
        File file = new File(LOG_URL + File.separator + nowDay);
        if (!file.exists()) {
            file.mkdirs();
        }
        //文件名 name + System.currentTimeMills + .log
        String fileName = name + STR_SPLIT + System.currentTimeMillis() + STR_DOT + "log";
        String savePath = file.getPath() + File.separator + fileName;
        //保存到本地
        FileWriter saveFile = null;
        try {
            // FileWriter uses the platform default charset. The file holds the input label, a
            // blank line, the input body, a blank line, then the output label, a blank line and
            // the output body.
            saveFile = new FileWriter(savePath);
            saveFile.append("输入报文:");
            saveFile.append("\n\n");
            saveFile.append(inputBody);
            saveFile.append("\n\n");
            saveFile.append("输出报文:");
            saveFile.append("\n\n");
            saveFile.append(outputBody);
        } catch (IOException e) {
            // Write failures are printed rather than thrown, so a logging error does not fail the
            // HTTP call that triggered it.
            e.printStackTrace();
        } finally {
            try {
                if (saveFile != null) {
                    saveFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
