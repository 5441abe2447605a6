/*
 * Attachment storage on the server's own disk, picked by the bean name localFileServiceImpl.
 * Upload and download both pass the given path through resolveInUploadPath, which rejects any
 * location outside the configured upload root before bytes are written or read. generatorJs hands
 * the caller's directory and header to ConfigPageGeneJsUtil.
 */
package com.selbelor.modules.attachment.oss.service.impl;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.oss.service.IAttachmnetService;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.template.util.ConfigPageGeneJsUtil;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 本地存储
 *
 */
@Service("localFileServiceImpl")
public class LocalFileServiceImpl implements IAttachmnetService {

    private static final Logger log = LoggerFactory.getLogger(LocalFileServiceImpl.class);

    /**
     * Root directory: every file read or written must resolve to a path inside it.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    private static final String STR_SPLIT = "_";

    private static final String STR_DOT = ".";

    private static final String STR_FORMAT = "yyyyMMdd";

    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @Override
    public String uploadFile(MultipartFile uploadFile, String remotePath) throws IOException {
        String bizPath = "files";
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);
        String elsAccount = TenantContext.getTenant();
        // Ensures uploadpath/files/<tenant>/<yyyyMMdd> exists, with the tenant taken from
        // TenantContext and the day taken from the system clock.
        File file = new File(uploadpath + File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay);
        if (!file.exists()) {
            file.mkdirs();
        }
        // remotePath is resolved as given, either absolute or relative to the working directory,
        // and not relative to uploadpath. The bytes are written there, and remotePath itself is
        // returned as the key.
        File savefile = resolveInUploadPath(remotePath);
        FileCopyUtils.copy(uploadFile.getBytes(), savefile);
        return remotePath;
    }

    @Override
    public void downloadFile(OutputStream outputStream, String filePath) throws Exception {
        File file = resolveInUploadPath(filePath);
        // A missing file makes Assert throw IllegalArgumentException with the translated message.
        Assert.isTrue(file.exists(), I18nUtil.translate("", "附件不存在或已被删除"));
        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
            byte[] buf = new byte[1024];
            int len = 0;
            // Copies in 1024-byte chunks until read returns -1 at end of file. The caller's stream
            // is flushed but left open.
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        }
    }

    private File resolveInUploadPath(String path) throws IOException {
        // Both paths are canonicalized so '..' segments collapse before the check. Path.startsWith
        // compares whole name elements, so with root /data/up the path /data/up/a.pdf passes,
        // while /data/up2/a.pdf and /data/up/../etc/x fail.
        File base = new File(uploadpath).getCanonicalFile();
        File file = new File(path).getCanonicalFile();
        Assert.isTrue(file.toPath().startsWith(base.toPath()), I18nUtil.translate("", "文件路径不合法"));
        return file;
    }

    @Override
    public void delete(String id) {


    }

    @Override
    public void deleteBatch(List<String> ids) {


    }


    @Override
    public void generatorJs(String savePathDir, TemplateHeadVO headVO) {
        log.info("generatorJs in local------------");
        ConfigPageGeneJsUtil.generatorJs(savePathDir, headVO);
    }

}
