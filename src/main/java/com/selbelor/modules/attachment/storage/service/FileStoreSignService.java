package com.selbelor.modules.attachment.storage.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.attachment.entity.ElsAttachmentPart;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.Resource;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件存储：按存储类型（为空时用配置的默认类型）存取、删除文件，生成直传签名和下载地址，以及分片上传。
 */
public interface FileStoreSignService {

    /**
     * 生成客户端直传所需的签名；存储类型不支持签名时返回 supportSign=false。
     */
    JSONObject sign(JSONObject policyParam, boolean callBack, String type, HttpServletResponse response);

    /**
     * 文件的下载地址
     */
    String getDownloadPath(String objectPath, String type);

    /**
     * 带文件名的安全下载地址
     */
    String loadDownloadSafePath(String objectPath, String fileName, String type);

    /**
     * 校验存储服务的上传回调请求
     */
    void verifyCallbackRequest(HttpServletRequest request, HttpServletResponse response, String type);

    /**
     * 保存上传的文件
     *
     * @param savePath 存储路径，为空时按 租户/日期/文件名 生成
     * @param caType   加密类型
     */
    StorageFileInfo storeFile(MultipartFile uploadFile, String savePath, String type, String caType);

    /**
     * 保存字节内容
     */
    StorageFileInfo storeFile(byte[] bytes, StorageFileInfo fileInfo, String type);

    /**
     * 保存流内容
     */
    StorageFileInfo storeFile(InputStream inputStream, StorageFileInfo fileInfo, String type);

    /**
     * 把文件写到响应输出流
     */
    void downloadFileWithOutput(HttpServletResponse response, OutputStream outputStream, String filePath, String type);

    /**
     * 读取文件内容
     */
    InputStream downloadFileWithInputStream(String filePath, String type);

    /**
     * 以 Resource 读取文件
     */
    Resource loadAsResource(OutputStream outputStream, String storageKey, String type);

    /**
     * 删除一个文件
     */
    boolean delete(String keyName, String type);

    /**
     * 批量删除文件
     */
    boolean deleteFileBatch(List<String> remotePaths, String type);

    /**
     * 当前默认的存储类型
     */
    String activeType();

    /**
     * 为业务模板生成前端配置脚本并存储
     */
    void generatorJs(String savePathDir, TemplateHeadVO headVO, String type);

    /**
     * 开始分片上传，返回上传id
     */
    String getPartUploadId(String fileName);

    /**
     * 上传一个分片
     */
    void uploadPart(ElsAttachmentPart part, MultipartFile uploadPart);

    /**
     * 合并分片，返回各分片记录
     */
    List<ElsAttachmentPart> completePartUpload(String uploadId);
}
