/*
 * Moves signing files and seal images into the platform's file storage, and wraps calls from this
 * system to the e-signing provider through the iPaaS relay. The three upload methods follow one
 * path. Each reads bytes through FileUtils, builds a relative path of the form
 * files/account/day/name, uploads it with storage type "oss", and resolves the stored file's real
 * path. getFile also records a purchase attachment and returns it as a signing-file entity. call
 * sends a JSON request under a mapped interface code, then either unwraps the provider's reply or
 * throws ELSBootException. The configuration maps are read once, when the component is built, and
 * are shared by every method.
 */
package com.selbelor.modules.electronsign.fadada.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 功能 法大大的调用IPAAS类
 */
@Slf4j
@Component
public class FadadaCallUtil {
    /**
     * Looked up through the Spring context while the component is being constructed, so
     * StaticConfig must already be resolvable at that point. host is copied out once, so later
     * changes to the map do not reach it.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    /**
     * 获取服务地址
     */
    public String host  = configMap.get("service.address");
    private Map<String, String> ipaasMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    /**
     * Passed as the service name on every iPaaS request made by call.
     */
    private String service = ipaasMap.get("service");
    public String businessId = ipaasMap.get("fadada.businessId");
    /**
     * Spring injects this after construction, so methods can use it but the field initializers
     * above cannot. It is handed to FileUtils on every read.
     */
    @Value("${els.path.upload}")
    private String uploadpath;
    private static final String BIZ_PATH = "files";
    /**
     * Shared by the FileUtils reads and the day folder in the storage path, so both use the same
     * yyyyMMdd form.
     */
    private static final String STR_FORMAT = "yyyyMMdd";
    /**
     * 通过File对象获取文件字节数组，并存入采购方签署文件表中
     * @param file
     * @return
     */
    public FadadaSignAttachmenPurchase getFile(File file, FadadaSignTaskPurchase signTaskPurchase) {
        // The task subject names the file when it is not blank; otherwise the business number
        // does. For example, subject "A" gives "A.pdf".
        String fileName;
        if(StrUtil.isNotBlank(signTaskPurchase.getSignTaskSubject())){
            fileName = signTaskPurchase.getSignTaskSubject() + ".pdf";
        }else{
            fileName = signTaskPurchase.getBusNumber() + ".pdf";
        }
        // Reads the file's bytes, which are uploaded below under the path built next.
        byte[] bytes = FileUtils.getBytes(file, STR_FORMAT, uploadpath, signTaskPurchase.getElsAccount(), fileName);
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);
        // For account 1001 and subject "A", this yields the separator-joined string
        // /files/1001/DAY/A.pdf, where DAY is today's date in yyyyMMdd form.
        String documentLocation = File.separator + BIZ_PATH + File.separator + signTaskPurchase.getElsAccount() + File.separator + nowDay + File.separator + fileName;
        // On Windows the separator is a backslash. Converting to forward slashes makes the stored
        // path the same on every platform.
        if (documentLocation.contains("\\")) {
            documentLocation = documentLocation.replace("\\", "/");
        }
        if (documentLocation.startsWith("\\")) {
            documentLocation.replace("\\","");
        }
        // Drops the leading slash so the path stored and uploaded is relative, for example
        // files/1001/DAY/A.pdf.
        if (documentLocation.startsWith("/")) {
            documentLocation = documentLocation.substring(1);
        }
        // The same relative path is later stored on the attachment and resolved to a real path, so
        // all three uses must stay identical.
        SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).uploadFiles(bytes, documentLocation, fileName, "oss");
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        purchaseAttachmentDTO.setElsAccount(signTaskPurchase.getElsAccount());
        purchaseAttachmentDTO.setHeadId(signTaskPurchase.getId());
        purchaseAttachmentDTO.setBusinessType("fadada");
        purchaseAttachmentDTO.setFileType("5");
        // Needs a logged-in user in the current context, because that user's account and
        // sub-account are recorded as the uploader.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        purchaseAttachmentDTO.setUploadElsAccount(loginUser.getElsAccount());
        purchaseAttachmentDTO.setUploadSubAccount(loginUser.getSubAccount());
        purchaseAttachmentDTO.setUploadTime(new Date());
        purchaseAttachmentDTO.setFileName(fileName);
        purchaseAttachmentDTO.setFilePath(documentLocation);
        purchaseAttachmentDTO.setSourceType("2");
        purchaseAttachmentDTO.setSaveType("oss");
        // The id is generated here, before the insert, so the returned entity carries the same id
        // as the stored attachment row.
        purchaseAttachmentDTO.setId(UUIDGenerator.generate());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insert(purchaseAttachmentDTO);
        //设置返回对象
        FadadaSignAttachmenPurchase signAttachmenPurchase = SysUtil.copyProperties(purchaseAttachmentDTO, FadadaSignAttachmenPurchase.class);
        // Resolved only after the upload, from the same relative path and storage type.
        signAttachmenPurchase.setAbsoluteFilePath(SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).getRealPath(documentLocation, "oss", false));
        return signAttachmenPurchase;
    }

    /**
     * 通过印章图片地址获取文件并上传，返回文件地址
     * @return
     */
    public String getByUrl(String headId, String elsAccount, JSONObject object) {
        // Returns null without uploading anything when the JSON has no picFileUrl.
        if(StrUtil.isNotBlank(object.getString("picFileUrl"))){
            // The stored file is named after the seal id, so uploading the same seal again on the
            // same day reuses the same path.
            String fileName = object.getString("sealId") + ".pdf";
            byte[] bytes = FileUtils.getBytes(object.getString("picFileUrl"), STR_FORMAT, uploadpath, elsAccount, fileName);
            LocalDateTime time = LocalDateTime.now();
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
            String nowDay = dtf.format(time);
            String documentLocation = File.separator + BIZ_PATH + File.separator + elsAccount + File.separator + nowDay + File.separator + fileName;
            if (documentLocation.contains("\\")) {
                documentLocation = documentLocation.replace("\\", "/");
            }
            if (documentLocation.startsWith("\\")) {
                documentLocation.replace("\\","");
            }
            if (documentLocation.startsWith("/")) {
                documentLocation = documentLocation.substring(1);
            }
            // Follows the same path rules as getFile but records no attachment row; only the
            // resolved real path is returned.
            SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).uploadFiles(bytes, documentLocation, fileName, "oss");
            return SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).getRealPath(documentLocation, "oss", false);
        }
        return null;
    }
    /**
     * 通过文件地址获取文件并上传，返回文件地址
     */
    public String getFileByUrl(String headId, String elsAccount, String fileUrl,String fileName) {
        // A blank URL returns null. Otherwise the caller's fileName decides both the storage path
        // and the uploaded name.
        if(StrUtil.isNotBlank(fileUrl)){
            byte[] bytes = FileUtils.getBytes(fileUrl, STR_FORMAT, uploadpath, elsAccount, fileName);
            LocalDateTime time = LocalDateTime.now();
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
            String nowDay = dtf.format(time);
            String documentLocation = File.separator + BIZ_PATH + File.separator + elsAccount + File.separator + nowDay + File.separator + fileName;
            if (documentLocation.contains("\\")) {
                documentLocation = documentLocation.replace("\\", "/");
            }
            if (documentLocation.startsWith("\\")) {
                documentLocation.replace("\\","");
            }
            if (documentLocation.startsWith("/")) {
                documentLocation = documentLocation.substring(1);
            }
            SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).uploadFiles(bytes, documentLocation, fileName, "oss");
            return SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).getRealPath(documentLocation, "oss", false);
        }
        return null;
    }
    /**
     * 法大大的签署任务的回调地址
     * @return
     */
    public String getRedirectUrl(){
         // Adds a slash only when host lacks one, so exactly one slash joins host and the callback
         // path.
         return  host.endsWith("/") ? host + "els/electronsign/fadada/fadadaCallBack/noToken/callback" :
                 host + "/els/electronsign/fadada/fadadaCallBack/noToken/callback";
    }
    /**
     *
     * @param requestStr
     * @param srmInterfaceCode srm调用ipaas的接口编码
     * @return
     */
    public JSONObject call(String requestStr, String srmInterfaceCode){
        SrmToIPaasRpcService srmToIPaasRpcService =  SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
        // The caller's SRM interface code is first mapped to an iPaaS interface code, then the
        // parsed request is sent under the configured service.
        JSONObject response = srmToIPaasRpcService.callIPaasInterface(JSONObject.parseObject(requestStr), service, SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode(srmInterfaceCode));
        log.debug("接口请求出参为：" + response);
        // A failed relay falls through to the ipaas error at the end. A successful relay still has
        // its provider code checked inside data.
        if (response.getBoolean("success")) {
            JSONObject data = response.getJSONObject("data");
            // Any provider code other than these two is treated as failure, and its msg is thrown
            // as an ELSBootException.
            if(!"100000".equals(data.getString("code")) && !"210002".equals(data.getString("code"))){
                log.error("（法大大）接口请求失败：" + data.getString("msg"));
                throw new ELSBootException("（法大大）接口请求失败：" + data.getString("msg"));
            } else {
                // When the inner data is a JSON array, the outer data object is returned so the
                // caller can read the array itself. Otherwise the inner object is returned. If the
                // inner value cannot be read as an object, or is blank, the outer data is returned
                // instead.
                if(StrUtil.isNotBlank(data.getString("data"))){
                    try {
                        if (data.containsKey("data") && data.get("data") instanceof JSONArray) {
                            return data;
                        } else {
                            return data.getJSONObject("data");
                        }
                    }catch (Exception e){
                        return data;
                    }
                }else{
                    return data;
                }
            }
        }
        log.error("（ipaas）接口请求失败：" + response.getString("message"));
        throw new ELSBootException("（ipaas）接口请求失败：" + response.getString("message"));
    }
    /**
     * 数组转换为string
     * @param array
     * @return
     */
    public String arrayToString(JSONArray array){
        // A null or empty array gives null rather than an empty string.
        if(array != null && array.size() > 0) {
            String returnStr = "";
            for (Object string : array) {
                returnStr += string.toString() + ",";
            }
            // Removes the trailing comma, so [a, b] becomes "a,b".
            return returnStr.substring(0, returnStr.length() - 1);
        }
        return null;
    }
}
