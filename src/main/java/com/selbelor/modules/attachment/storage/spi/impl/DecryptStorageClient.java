/*
 * Stores and serves attachments through an external encryption and decryption HTTP service instead
 * of an SDK client. Uploads post the file bytes as multipart form data with appId and signature
 * headers. Downloads and signed links call GET endpoints whose appId, signature and filePath query
 * parameters come from getParams. Every JSON reply counts as successful only when its code field
 * is "0", and the payload is then read from data. Part uploads and deletions never contact the
 * service and only return fixed results.
 */
package com.selbelor.modules.attachment.storage.spi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.oss.OSSClient;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.GenerateSignatureUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.DecryptTenderProperties;
import com.selbelor.modules.attachment.entity.ElsAttachmentPart;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.enumerate.FileStorageTypeEnum;
import com.selbelor.modules.attachment.storage.spi.AbstractStorageSpi;

import javax.servlet.http.HttpServletResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * @Description: 招标文件加解密存储模式，文件通过外部加解密服务上传和下载
 */
@Slf4j
@Service("decryptStorageSpi")
public class DecryptStorageClient extends AbstractStorageSpi {
    /**
     * Reply contract shared by every call: code "0" means success and data holds the payload.
     * APP_ID and SIGNATURE serve as query parameter names for downloads and as header names for
     * uploads.
     */
    private static final String SUCCESS = "0";
    private static final String SUCCESS_CODE = "code";
    private static final String SUCCESS_DATA = "data";
    private static final String APP_ID = "appId";
    private static final String SIGNATURE = "signature";

    @Autowired
    private DecryptTenderProperties decryptTenderProperties;

    @Override
    public OSSClient loadStorageClient() {
        // This mode has no client object, so any caller asking for one gets an exception.
        throw new ELSBootException(I18nUtil.translate("i18n_alert_APQIMGCKxTPqDO_d3760f73", "当前文件存储模式不需要客户端"));
    }

    @Override
    public String type() {
        return FileStorageTypeEnum.DECRYPT.getCode();
    }


    /**
     * Asks the service to sign the file path. On code "0" it returns the data string, for example
     * {"code":"0","data":"X"} gives "X". Any other code logs the raw body and throws.
     */
    @Override
    public String loadDownloadSafePath(StorageFileInfo fileInfo) {
        //请求地址
        String gatewayUrl = getBaseUrl() + "/tender/certification/getSignature?appId={appId}&signature={signature}&filePath={filePath}";
        //请求参数
        Map<String, Object> paramsMap = getParams(fileInfo.getPath());
        RestTemplate restTemplate = new RestTemplate();
        // buildAndExpand fills {appId}, {signature} and {filePath} by name from paramsMap without
        // encoding them. Passing a URI rather than a template string stops RestTemplate from
        // expanding or encoding the values again, so the pre-encoded values from getParams arrive
        // encoded once.
        ResponseEntity<String> responseEntity = restTemplate.getForEntity(URI.create(UriComponentsBuilder.fromUriString(gatewayUrl).buildAndExpand(paramsMap).toUriString()),String.class);
        String body = responseEntity.getBody();
        JSONObject jsonObject = JSON.parseObject(body);
        if(SUCCESS.equals(jsonObject.get(SUCCESS_CODE).toString())){
            return jsonObject.getString(SUCCESS_DATA);
        }else{
            log.error("load_downloadSafePath_error:{}",body);
            throw new ELSBootException(I18nUtil.translate("i18n_alert_uKpbKyKm_6fcd5157", "加载安全链接失败"));
        }
    }

    /**
     * Computes a fresh signature from appKey, appId and secret on each call. The signature and the
     * path are URL-encoded here because the URI expansion in the callers does no encoding of its
     * own.
     */
    private Map<String, Object> getParams(String path) {
        Map<String,Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put(APP_ID, decryptTenderProperties.getAppId());
        String signature = GenerateSignatureUtil.getSignature(decryptTenderProperties.getAppKey(), decryptTenderProperties.getAppId(),decryptTenderProperties.getSecret());
        try {
            paramsMap.put(SIGNATURE, URLEncoder.encode(signature,"utf-8"));
            paramsMap.put("filePath",URLEncoder.encode(path,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            log.error(e.getMessage());
        }
        return paramsMap;
    }

    /**
     * Wraps the bare path so plain and safe download links both go through the same signed
     * request.
     */
    @Override
    public String loadDownloadPath(String objectPath) {
        StorageFileInfo fileInfo = new StorageFileInfo();
        fileInfo.setPath(objectPath);
        return loadDownloadSafePath(fileInfo);
    }

    /**
     * Reads the whole stream into memory and posts it as the "file" part together with caType. On
     * success, data is a JSON array string. The id and path of its first element overwrite
     * fileInfo, so the caller sees the path the service assigned. A non-zero code or an
     * IOException yields false.
     */
    @Override
    public boolean store(StorageFileInfo fileInfo) {
        try {
            String gatewayUrl = getBaseUrl() + "/tender/certification/encryption/upload";
            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.add("Content-Type","multipart/form-data");
            headers.add("Content-Length", String.valueOf(fileInfo.getSize()));
            headers.add(APP_ID, decryptTenderProperties.getAppId());
            String signature = GenerateSignatureUtil.getSignature(decryptTenderProperties.getAppKey(), decryptTenderProperties.getAppId(),decryptTenderProperties.getSecret());
            headers.add(SIGNATURE, signature);
            MultiValueMap<String, Object> params= new LinkedMultiValueMap<>();
            // ByteArrayResource reports no filename by default, and Spring's form converter writes
            // a part as a file upload only when a filename is present. That is why getFilename is
            // overridden with the original name.
            ByteArrayResource byteArrayResource = new ByteArrayResource(toByteArray(fileInfo.getInputStream())){
                @Override
                public String getFilename() {
                    return fileInfo.getOriginalFilename();
                }
            };
            params.add("file", byteArrayResource);
            params.add("caType", fileInfo.getCaType());
            HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<>(params, headers);
            ResponseEntity<String> entity = restTemplate.postForEntity(gatewayUrl, requestEntity, String.class);
            String body = entity.getBody();
            JSONObject jsonObject = JSON.parseObject(body);
            if(SUCCESS.equals(jsonObject.get(SUCCESS_CODE).toString())){
                String data = jsonObject.getString(SUCCESS_DATA);
                JSONArray jsonArray = JSON.parseArray(data);
                // The first element is re-serialised and parsed again to get a JSONObject whatever
                // its runtime type. Only element 0 is read, so one stored file per upload is
                // expected.
                JSONObject result = JSON.parseObject( JSON.toJSONString(jsonArray.get(0)));
                fileInfo.setId(result.getString("id"));
                fileInfo.setPath(result.getString("path"));
                return true;
            }else{
                log.error("文件上传失败:{}",body);
            }
        } catch (IOException e) {
            log.error(e.getMessage());
        }
        return false;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. For example, 10000 bytes usually arrive as
     * 4096, 4096 and 1808. The input stream is left open.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    @Override
    public String getBaseUrl() {
        return decryptTenderProperties.getUrl();
    }

    /**
     * The id is generated locally and the path is ignored, because no remote upload session
     * exists.
     */
    @Override
    public String getPartUploadId(String filePath) {
        return IdWorker.getIdStr();
    }

    /**
     * Part uploads and their completion do no work in this mode.
     */
    @Override
    public void uploadPart(ElsAttachmentPart part, MultipartFile uploadPart) {
    }

    @Override
    public List<ElsAttachmentPart> completePartUpload(String uploadId) {
        return null;
    }

    /**
     * Deletion never reaches the service: a single delete reports false and a batch delete reports
     * true.
     */
    @Override
    public boolean delete(String filePath) {
        return false;
    }

    @Override
    public boolean deleteFileBatch(List<String> remotePaths) {
        return true;
    }

    /**
     * Fetches the whole file as a byte array with the same signed parameters and copies it into
     * outputStream. The stream is closed in every case. Failures are only logged, so the caller
     * may receive an empty body, and no response headers are set here.
     */
    @Override
    public void downloadFileWithOutput(HttpServletResponse response, OutputStream outputStream, String filePath) {
        try{
            //请求地址
            String gatewayUrl = getBaseUrl() + "/tender/certification/download?appId={appId}&signature={signature}&filePath={filePath}";
            //请求参数
            Map<String, Object> paramsMap = getParams(filePath);
            RestTemplate restTemplate = new RestTemplate();
            ResponseEntity<byte[]> responseEntity = restTemplate.getForEntity(URI.create(UriComponentsBuilder.fromUriString(gatewayUrl).buildAndExpand(paramsMap).toUriString()),byte[].class);
            if(responseEntity!=null){
                byte[] body = responseEntity.getBody();
                if(body!=null){
                    outputStream.write(body,0,body.length);
                    outputStream.flush();
                }
            }

        }catch (Exception e){
            log.error(e.getMessage());
        }finally{
            try {
                outputStream.close();
            } catch (IOException e) {
                log.error(":::文件下载异常:{}",e.getMessage());
            }
        }
    }
}
