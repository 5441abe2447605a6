/*
 * Downloads a file from a URL over HTTP and stores it through the file store service, under a path
 * built from the current tenant, today's date and the URL's last segment. uploadFile opens a
 * default HttpClient and reads the response body as a stream via HttpRequestUtils. It fills a
 * StorageFileInfo with the path and names, passes the stream and info to storeFile, and logs the
 * resulting download path. It returns the computed path on success and null on any exception. The
 * request connection and the client are always released in the finally block.
 */
package com.selbelor.modules.extend.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.extend.api.service.UploadFileForOtherService;
import com.selbelor.modules.extend.api.utils.HttpRequestUtils;

import java.io.File;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.annotation.Resource;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UploadFileForOtherServiceImpl implements UploadFileForOtherService {
    private static final Logger log = LoggerFactory.getLogger(UploadFileForOtherServiceImpl.class);
    /**
     * The store service is injected by the bean name fileStoreSignServiceImpl rather than by type
     * alone.
     */
    @Resource(
            name = "fileStoreSignServiceImpl"
    )
    private FileStoreSignService fileStoreSignServiceImpl;

    @Override
    public String uploadFile(String urlPath) {
        // The initial "/" is never returned: a later step either overwrites it with the built path
        // or sets it to null.
        String savePath = "/";
        CloseableHttpClient client = null;
        HttpGet request = new HttpGet(urlPath);
        try {
            client = HttpClients.createDefault();
            InputStream inputStream = HttpRequestUtils.httpGetUrl(request, client);
            StorageFileInfo storageFileInfo = new StorageFileInfo();
            LocalDateTime time = LocalDateTime.now();
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
            String nowday = dtf.format(time);
            String documentName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
            documentName = documentName.replaceAll("-","_");
            //文件存储路径
            String documentLocation = File.separator + "files" + File.separator + TenantContext.getTenant() + File.separator + nowday + File.separator + documentName;
            // File.separator is "\" on Windows, so backslashes are rewritten to give a
            // "/"-separated path such as "/files/<tenant>/yyyyMMdd/my_pic.png" on every platform.
            if (documentLocation.contains("\\")) {
                documentLocation = documentLocation.replace("\\", "/");
            }
            //判断是否带有目录
            savePath = CharSequenceUtil.emptyToDefault(null, documentLocation);
            // Spaces become underscores in the saved path only; the filename fields below keep any
            // spaces.
            savePath = savePath.replaceAll(" ","_");
            // 存储记录信息
            storageFileInfo.setPath(savePath);
            storageFileInfo.setFilename(documentName);
            storageFileInfo.setOriginalFilename(documentName);
            // 创建存储记录
            storageFileInfo = fileStoreSignServiceImpl.storeFile(inputStream, storageFileInfo, (String) null);
            String downloadPath = fileStoreSignServiceImpl.getDownloadPath(storageFileInfo.getPath(), storageFileInfo.getSaveType());
            log.info("ERP图片上传成功:" + downloadPath);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during download or storage makes the method return null, so callers must
            // check for null.
            savePath = null;
        } finally {
            // Errors while releasing the connection or closing the client are swallowed, so they
            // never replace the returned value.
            try {
                //关闭流
                request.releaseConnection();
                if (client != null){
                    client.close();
                }
            } catch (Exception exception) {
            }
        }
        return savePath;
    }
}
