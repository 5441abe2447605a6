package com.selbelor.modules.attachment.storage.spi;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.attachment.entity.ElsAttachmentPart;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.config.StorageProperties;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件存储服务：每种存储方式（本地、OSS、COS、BOS 等）一个实现，
 * 以 Bean 名称“存储类型编码 + StorageSpi”（如 localStorageSpi）注册，由 FileStoreSignService 按类型取用。
 * 直传签名与回调是可选能力，默认不支持。
 */
public interface StorageSpi {

    /**
     * 存储类型编码
     */
    String type();

    /**
     * 存储客户端
     */
    Object loadStorageClient();

    /**
     * 存储配置
     */
    StorageProperties getStoreProperties();

    /**
     * 文件访问的基础地址
     */
    String getBaseUrl();

    /**
     * 是否支持前端直传签名
     */
    default boolean supportSign() {
        // Default false; the matching getPolicy methods below then return null.
        return false;
    }

    /**
     * 是否支持上传回调
     */
    default boolean supportCallBack() {
        return false;
    }

    /**
     * 前端直传的签名策略，不支持时返回 null
     */
    default JSONObject getPolicy(JSONObject policyParam, HttpServletResponse response) {
        return null;
    }

    /**
     * 带上传回调的签名策略，不支持时返回 null
     */
    default JSONObject getPolicyAndCallback(JSONObject policyParam, HttpServletResponse response) {
        return null;
    }

    /**
     * 校验存储服务发来的上传回调请求
     */
    default void verifyCallbackRequest(HttpServletRequest request, HttpServletResponse response) {
        // Unsupported types throw, so a callback is never treated as verified.
        throw new UnsupportedOperationException("存储类型 " + type() + " 不支持上传回调");
    }

    /**
     * 文件下载地址
     */
    String loadDownloadPath(String objectPath);

    /**
     * 文件的安全下载地址（带签名等）；默认与下载地址相同
     */
    default String loadDownloadSafePath(StorageFileInfo fileInfo) {
        // Only the path of fileInfo is used; the file name has no effect by default.
        return loadDownloadPath(fileInfo.getPath());
    }

    /**
     * 保存文件，文件内容取自 fileInfo 的输入流，保存路径为 fileInfo 的 path
     */
    boolean store(StorageFileInfo fileInfo);

    /**
     * 删除文件
     */
    boolean delete(String filePath);

    /**
     * 批量删除文件
     */
    boolean deleteFileBatch(List<String> remotePaths);

    /**
     * 下载文件写到输出流
     */
    void downloadFileWithOutput(HttpServletResponse response, OutputStream outputStream, String filePath);

    /**
     * 以输入流读取文件
     */
    InputStream downloadFileWithInputStream(String filePath);

    /**
     * 以资源形式读取文件；默认包装文件的输入流
     */
    default Resource loadAsResource(OutputStream outputStream, String storageKey) {
        // The file stream is opened right away. This default ignores outputStream.
        return new InputStreamResource(downloadFileWithInputStream(storageKey));
    }

    /**
     * 生成模板页面的 js 文件并保存到存储中
     */
    default void generatorJs(String savePathDir, TemplateHeadVO headVO) {
        // Throws unless a storage type overrides it.
        throw new UnsupportedOperationException("存储类型 " + type() + " 不支持生成模板js文件");
    }

    /**
     * 开始分片上传，返回上传ID
     */
    String getPartUploadId(String filePath);

    /**
     * 上传一个分片
     */
    void uploadPart(ElsAttachmentPart part, MultipartFile uploadPart);

    /**
     * 完成分片上传，返回各分片信息
     */
    List<ElsAttachmentPart> completePartUpload(String uploadId);
}
