/*
 * Downloads a file from a URL over HTTP and hands the stream to the file storage service, filed
 * under a path built from the current tenant, today's date and the URL's last segment. It returns
 * that stored path, or null if any step throws. The HTTP request and client are always released in
 * the finally block.
 */
package com.selbelor.modules.extend.api.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.extend.api.service.UploadFileForErpService;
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
public class UploadFileForErpServiceImpl implements UploadFileForErpService {
    private static final Logger log = LoggerFactory.getLogger(UploadFileForErpServiceImpl.class);


    @Resource(
            name = "fileStoreSignServiceImpl"
    )
    private FileStoreSignService fileStoreSignServiceImpl;


    @Override
    public String uploadFile(String url) {
        CloseableHttpClient client = null;
        // Created before the try so the finally block can release it even when client creation
        // fails.
        HttpGet request = new HttpGet(url);

        try {
            client = HttpClients.createDefault();

            InputStream inputStream = HttpRequestUtils.httpGetUrl(request, client);
            StorageFileInfo fileInfo = new StorageFileInfo();
            //get image name
            LocalDateTime time = LocalDateTime.now();
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
            String nowday = dtf.format(time);
            // Takes the text after the last "/", so ".../a-b c.png" gives "a-b c.png", then "a_b
            // c.png"; a URL ending in "/" gives an empty name.
            String documentName = url.substring(url.lastIndexOf("/") + 1);
            documentName = documentName.replaceAll("-", "_");
            // Yields "/files/<tenant>/<yyyyMMdd>/<name>".
            String documentLocation = File.separator +
                    "files" + File.separator +
                    TenantContext.getTenant() + File.separator +
                    nowday + File.separator +
                    documentName;
            // On platforms whose separator is a backslash, this turns the path into forward
            // slashes.
            if (documentLocation.contains("\\")) {
                documentLocation = documentLocation.replace("\\", "/");
            }
            // The value is always null, so savePath always equals documentLocation.
            String savePath = CharSequenceUtil.emptyToDefault((String) null, documentLocation);
            // Spaces are replaced only in the path, so the filename fields below keep their
            // spaces.
            savePath = savePath.replaceAll(" ", "_");
            fileInfo.setPath(savePath);
            fileInfo.setFilename(documentName);
            fileInfo.setOriginalFilename(documentName);
            fileInfo = this.fileStoreSignServiceImpl.storeFile(inputStream, fileInfo, (String) null);

            // The download path is only logged; the method returns savePath.
            String downloadPath = this.fileStoreSignServiceImpl.getDownloadPath(fileInfo.getPath(), fileInfo.getSaveType());
            log.info("ERP图片上传成功:" + downloadPath);

            // The stream is closed only on success.
            inputStream.close();
            return savePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                request.releaseConnection();
                if (client != null) {
                    client.close();
                }
            } catch (Exception ignored) {
            }

        }
    }
}
