/*
 * Fetches document and seal bytes, stores them under a dated relative path with the "oss" storage
 * type, and records attachments; it also wraps remote interface calls made through the RPC layer.
 * getFile, getByUrl and getFileByUrl share one pattern: get the bytes from FileUtils.getBytes,
 * build files/<account>/<yyyyMMdd>/<name>, upload, then return the storage's real path for that
 * key. Only getFile also inserts an attachment record. call sends a JSON request under an
 * interface code resolved from a local code, then unwraps the nested data or throws
 * ELSBootException. The config maps are read when the bean is constructed, so the config beans
 * must already be available from SpringContextUtils by then.
 */
package com.selbelor.modules.electronsign.fadada.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FadadaCallUtil {

    private static final Logger log = LoggerFactory.getLogger(FadadaCallUtil.class);

    // 获取host 的值
    private Map<String, String> configMap = SpringContextUtils
            .getBean(StaticConfig.class).getConfig();
    /**
     * Field initialisers run in declaration order, so configMap is already filled when this is
     * read; the value is fixed at bean creation and getRedirectUrl builds on it.
     */
    public String host = configMap.get("service.address");

    // 获取ipaas服务
    private Map<String, String> ipaasMap = SpringContextUtils
            .getBean(IpaasConfig.class).getConfig();
    /**
     * Service name that call passes to callIPaasInterface with every request.
     */
    private String service = ipaasMap.get("service");
    public String businessId = ipaasMap.get("fadada.businessId");

    /**
     * Upload root handed to FileUtils.getBytes along with the date pattern, the account and the
     * file name.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    private static final String BIZ_PATH = "files";

    /**
     * Pattern shared by FileUtils.getBytes and the date folder in the storage path; yyyyMMdd gives
     * an eight-digit day segment.
     */
    private static final String STR_FORMAT = "yyyyMMdd";

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private FileRpcService fileRpcService;

    /**
     * Names the file after the task subject, or the bus number when the subject is blank, plus
     * ".pdf", uploads it, inserts an attachment record for the logged-in user and returns that
     * record copied into the entity with its absolute path.
     */
    public FadadaSignAttachmenPurchase getFile(File file, FadadaSignTaskPurchase signTaskPurchase) {
        // 获取附件名称
        String fileName = (StringUtils.isNotBlank(signTaskPurchase.getSignTaskSubject())?
                signTaskPurchase.getSignTaskSubject():signTaskPurchase.getBusNumber()) + ".pdf";

        // 获取临时文件
        byte[] bytes = FileUtils.getBytes(file, STR_FORMAT, uploadpath, signTaskPurchase.getElsAccount(), fileName);

        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);

        // 存储路径
        String documentLocation = File.separator + BIZ_PATH
                    + File.separator + signTaskPurchase.getElsAccount()
                    + File.separator + nowDay
                    + File.separator + fileName;
            // Backslashes become forward slashes so the key looks the same on any OS, e.g.
            // \files\100\<yyyyMMdd>\S.pdf becomes /files/100/<yyyyMMdd>/S.pdf.
            if (documentLocation.contains("\\")){
                documentLocation = documentLocation.replace("\\", "/");
            }
            if (documentLocation.startsWith("\\")){
                documentLocation.replace("\\", "");
            }
            // Dropping the leading slash leaves the relative key files/100/<yyyyMMdd>/S.pdf that
            // is used for both the upload and getRealPath.
            if (documentLocation.startsWith("/")){
                documentLocation = documentLocation.substring(1);
            }

            // 上传文件
            fileRpcService.uploadFiles(bytes, documentLocation, fileName,"oss");

            //保存文件信息
            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            // The head id links the attachment to the sign task; file type "5", source type "2"
            // and the business type are fixed codes written with every record.
            purchaseAttachmentDTO.setElsAccount(signTaskPurchase.getElsAccount());
            purchaseAttachmentDTO.setHeadId(signTaskPurchase.getId());
            purchaseAttachmentDTO.setBusinessType("fadada");
            purchaseAttachmentDTO.setFileType("5");
            // 上传用户信息
            LoginUser loginUser = SysUtil.getLoginUser();
            // The uploader fields come from the current login user, so this method needs a
            // logged-in user.
            purchaseAttachmentDTO.setUploadElsAccount(loginUser.getElsAccount());
            purchaseAttachmentDTO.setUploadSubAccount(loginUser.getSubAccount());
            purchaseAttachmentDTO.setUploadTime(new Date());
            purchaseAttachmentDTO.setFileName(fileName);
            purchaseAttachmentDTO.setFilePath(documentLocation);
            purchaseAttachmentDTO.setSourceType("2");
            purchaseAttachmentDTO.setSaveType("oss");
            // The id is set before the insert, so the entity copied from the same DTO carries the
            // stored id.
            purchaseAttachmentDTO.setId(UUIDGenerator.generate());
        invokeBaseRpcService.insertPurchaseAttachment(purchaseAttachmentDTO);

        // 复制附件信息并设置文件访问地址
        FadadaSignAttachmenPurchase signAttachmenPurchase = SysUtil.copyProperties(
                purchaseAttachmentDTO, FadadaSignAttachmenPurchase.class);
        // The absolute path is resolved from the same relative key and storage type that were used
        // for the upload.
        signAttachmenPurchase.setAbsoluteFilePath(fileRpcService.getRealPath(documentLocation, "oss", false));
        return signAttachmenPurchase;
    }

    /**
     * 获取法大大印章并保存到OSS中
     */
    public String getByUrl(String headId, String elsAccount, JSONObject object) {
        // Without a picFileUrl this returns null; otherwise the file is named sealId plus ".pdf",
        // stored in the same dated layout, and its real path is returned, with no attachment
        // record written.
        if (StringUtils.isNotBlank(object.getString("picFileUrl"))) {
            // 获取附件名称
            String fileName = object.getString("sealId") + ".pdf";

            // 获取临时文件
            byte[] bytes = FileUtils.getBytes(object.getString("picFileUrl"),
                    STR_FORMAT, uploadpath, elsAccount, fileName);

            LocalDateTime time = LocalDateTime.now();
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
            String nowDay = dtf.format(time);
            // 存储路径
            String documentLocation = File.separator + BIZ_PATH
                    + File.separator + elsAccount
                    + File.separator + nowDay
                    + File.separator + fileName;
            if (documentLocation.contains("\\")) {
                documentLocation = documentLocation.replace("\\", "/");
            }
            if (documentLocation.startsWith("\\")) {
                documentLocation.replace("\\", "");
            }
            if (documentLocation.startsWith("/")) {
                documentLocation = documentLocation.substring(1);
            }

            // 上传文件
            fileRpcService.uploadFiles(bytes, documentLocation, fileName, "oss");

            return fileRpcService.getRealPath(documentLocation, "oss", false);
        }
        return null;
    }

    /**
     * 下载法大大文件并保存到OSS中
     */
    public String getFileByUrl(String headId, String elsAccount, String fileUrl, String fileName) {
        // Works like getByUrl, but the caller gives both the URL and the name; a blank URL returns
        // null, and fileName goes into the path unchanged.
        if (StringUtils.isNotBlank(fileUrl)) {
            // 获取临时文件
            byte[] bytes = FileUtils.getBytes(fileUrl,
                    STR_FORMAT, uploadpath, elsAccount, fileName);

            LocalDateTime time = LocalDateTime.now();
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
            String nowDay = dtf.format(time);
            // 存储路径
            String documentLocation = File.separator + BIZ_PATH
                    + File.separator + elsAccount
                    + File.separator + nowDay
                    + File.separator + fileName;
            if (documentLocation.contains("\\")) {
                documentLocation = documentLocation.replace("\\", "/");
            }
            if (documentLocation.startsWith("\\")) {
                documentLocation.replace("\\", "");
            }
            if (documentLocation.startsWith("/")) {
                documentLocation = documentLocation.substring(1);
            }

            // 上传文件
            fileRpcService.uploadFiles(bytes, documentLocation, fileName,"oss");

            return fileRpcService.getRealPath(documentLocation, "oss", false);
        }
        return null;
    }

    /**
     * 获取回调地址
     */
    public String getRedirectUrl() {
        return host.endsWith("/") ?
                (host + "els/electronsign/fadada/fadadaCallBack/noToken/callback")
                : (host + "/els/electronsign/fadada/fadadaCallBack/noToken/callback");
    }

    /**
     * 调用法大大接口
     */
    public JSONObject call(String requestStr, String srmInterfaceCode) {
        // The local code is first mapped to the remote interface code; requestStr must be valid
        // JSON for parseObject.
        JSONObject response = invokeBaseRpcService.callIPaasInterface(JSONObject.parseObject(requestStr),
                service, invokeBaseRpcService.getIpaasInterfaceCode(srmInterfaceCode));
        log.debug("接口请求出参为：" + response);
        // Only a true success flag leads to the inner code check; any other result logs the outer
        // message and throws.
        if (response.getBoolean("success")) {
            // 为法大大接口
            JSONObject data = response.getJSONObject("data");
            // Only inner codes 100000 and 210002 count as success; any other code throws with the
            // inner msg.
            if (!"100000".equals(data.getString("code")) && !"210002".equals(data.getString("code"))){
                log.error("（法大大）接口请求失败：" + data.getString("msg"));
                throw new ELSBootException("（法大大）接口请求失败：" + data.getString("msg"));
            }
            // When the inner data field is blank, the whole inner object, with code and msg, is
            // returned.
            if (StringUtils.isBlank(data.getString("data"))) {
                return data;
            }
            // If data cannot be read as a JSON object, the error is swallowed and the inner object
            // is returned, so callers may get either shape.
            try {
                return data.getJSONObject("data");
            } catch (Exception e) {
                return data;
            }
        } else {
            log.error("（ipaas）接口请求失败：" + response.getString("message"));
            throw new ELSBootException("（ipaas）接口请求失败：" + response.getString("message"));
        }
    }


    /**
     * 数组转字符串
     */
    public String arrayToString(JSONArray array) {
        // Null or empty input returns null; ["a","b"] builds "a,b," and the last comma is cut,
        // giving "a,b".
        if (array != null && array.size() > 0) {
            String returnStr = "";
            for (Object string : array) {
                returnStr += string.toString() + ",";
            }
            return returnStr.substring(0, returnStr.length() - 1);
        }
        return null;
    }
}
