/*
 * Keeps attachments on local disk under UPLOAD_PATH. Each caller path is joined to that root,
 * normalised, and refused if it lands outside it. Whole-file store, load, delete and download all
 * pass through withinUploadRoot. Chunked uploads write each part into a per-uploadId folder under
 * PART_PATH and record it with savePartInfo. completePartUpload then joins the parts, in
 * getPartList order, into the final file and removes the folder. Download links are
 * SERVICE_ADDRESS followed by "/opt/upFiles/" and the stored path.
 */
package com.selbelor.modules.attachment.storage.spi.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.attachment.entity.ElsAttachmentPart;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.enumerate.FileStorageTypeEnum;
import com.selbelor.modules.attachment.storage.spi.AbstractStorageSpi;
import com.qcloud.cos.utils.IOUtils;

import javax.servlet.http.HttpServletResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 本地存储，客户端为本地文件
 */
@Slf4j
@Service("localStorageSpi")
public class LocalStorageClient extends AbstractStorageSpi {
    /**
     * Staging area for chunks, laid out as PART_PATH/uploadId/partIndex. It is not checked by
     * withinUploadRoot.
     */
    private static final String PART_PATH = "/opt/upFiles/temp" ;

    static {
        // Runs once when the class loads, creating the shared rootLocation directory. A failure is
        // only logged, so later writes are the ones that fail.
        try {
            rootLocation = Paths.get(UPLOAD_PATH);
            if (!Files.exists(rootLocation)) {
                Files.createDirectories(rootLocation);
            }
        }catch (Exception e){
            log.error(":::系统不存在本地文件根目录:{}",UPLOAD_PATH);
        }
    }

    @Override
    public Object loadStorageClient() {
        throw new ELSBootException(I18nUtil.translate("i18n_alert_APQIMGCKxTPqDO_d3760f73", "当前文件存储模式不需要客户端") );
    }

    @Override
    public String type() {
        return FileStorageTypeEnum.LOCAL.getCode();
    }



    @Override
    public String loadDownloadPath(String objectPath) {
        // Both "/a/b.pdf" and "a/b.pdf" give SERVICE_ADDRESS + "/opt/upFiles/a/b.pdf". Backslashes
        // from Windows-style stored paths become forward slashes.
        if (objectPath.startsWith("/")) {
            objectPath = objectPath.substring(1);
        }
        String url = new StringBuilder(SERVICE_ADDRESS).append("/opt/upFiles/").append(objectPath).toString();
        return url.replace("\\","/");
    }

    @Override
    public boolean store(StorageFileInfo fileInfo) {
        try {
            // UPLOAD_PATH + path is a plain string join, so the separator between them must come
            // from one of the two. Missing parent folders are created, and an existing file is
            // replaced.
            Path resolve = withinUploadRoot(rootLocation.resolve(UPLOAD_PATH + fileInfo.getPath()));
            File file = new File(resolve.getParent().toUri());
            if(!file.exists()){ //不存在目录就创建目录
                file.mkdirs();
            }
            Files.copy(fileInfo.getInputStream(), resolve,
                    StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            log.error(":::当前类型[{}]存储文件失败:{}",type(),e);
            return false;
        }
    }


    public Path load(String filePath) {
        return withinUploadRoot(rootLocation.resolve(UPLOAD_PATH + filePath));
    }

    /**
     * Both paths are made absolute and normalised, so ".." segments collapse before the
     * comparison. Path.startsWith compares whole name elements. With a root of /data,
     * "/data/../etc/x" becomes /etc/x and throws, and /data2 is also rejected.
     */
    private static Path withinUploadRoot(Path target) {
        Path base = Paths.get(UPLOAD_PATH).toAbsolutePath().normalize();
        Path normalized = target.toAbsolutePath().normalize();
        if (!normalized.startsWith(base)) {
            throw new ELSBootException("illegal file path!");
        }
        return normalized;
    }

    @Override
    public boolean delete(String filePath) {
        // deleteIfExists treats an absent file as success, so deleting twice still returns true.
        Path file = load(filePath);
        try {
            Files.deleteIfExists(file);
            return true;
        } catch (IOException e) {
            log.error(":::当前类型[{}]删除文件{}失败{}",type(),filePath,e.getMessage());
        }
        return false;
    }

    @Override
    public boolean deleteFileBatch(List<String> remotePaths) {
        // Each path goes through delete, which logs any failure. The returned value does not
        // depend on those results.
        remotePaths.forEach(item -> this.delete(item));
        return false;
    }

    @Override
    public String getBaseUrl() {
        return SERVICE_ADDRESS + "/opt/upFiles/";
    }

    @Override
    public void downloadFileWithOutput(HttpServletResponse response, OutputStream outputStream, String filePath) {
        // Reads the whole file into memory before writing. The output stream is closed in every
        // case, and errors, including an illegal path, are only logged.
        try (FileInputStream inputStream = new FileInputStream(withinUploadRoot(Paths.get(UPLOAD_PATH + filePath)).toFile())) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            outputStream.write(bytes, 0, bytes.length);
            outputStream.flush();
        } catch (Exception e) {
            log.error(":::文件下载异常:{}", e.getMessage());
        }finally{
            try {
                outputStream.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public InputStream downloadFileWithInputStream(String filePath) {
        try {
            // The caller owns the returned stream and must close it. A missing file or an illegal
            // path becomes an ELSBootException.
            FileInputStream inputStream = new FileInputStream(withinUploadRoot(Paths.get(UPLOAD_PATH + filePath)).toFile());
            return inputStream;
        } catch (Exception e) {
            log.error(":::当前文件存储类型[{}]读取文件{}异常:{}",type(),filePath,e.getMessage());
            throw new ELSBootException(I18nUtil.translate("i18n_alert_QIzMIH_d9711ec0", "文件读取异常"));
        }
    }

    @Override
    public String getPartUploadId(String filePath) {
        // The id is random and the path is unused. It names the staging folder for this upload's
        // parts.
        return IdWorker.getIdStr();
    }

    @Override
    public void uploadPart(ElsAttachmentPart part, MultipartFile uploadPart) {
        try {
            // The first part creates the folder and later parts reuse it. transferTo replaces an
            // existing file, so a resent index overwrites its part. The size and path are recorded
            // before savePartInfo persists the part, and any failure is rethrown as
            // ELSBootException.
            new File(PART_PATH + File.separator + part.getUploadId()).mkdirs();
            String partPath = PART_PATH + File.separator + part.getUploadId() +  File.separator + part.getPartIndex();
            File partFile = new File(partPath);
            uploadPart.transferTo(partFile);
            part.setPartSize(String.valueOf(uploadPart.getSize()));
            part.setPartPath(partPath);
            super.savePartInfo(part);
        } catch (Exception e) {
            throw new ELSBootException(e);
        }
    }

    @Override
    public List<ElsAttachmentPart> completePartUpload(String uploadId) {
        // The target path comes from the first part's filePath. The order of partList fixes the
        // byte order of the result. An empty list throws inside the try and is wrapped like any
        // other failure.
        List<ElsAttachmentPart> partList = super.getPartList(uploadId);
        try (
                FileOutputStream fos = new FileOutputStream(withParentDirs(withinUploadRoot(Paths.get(UPLOAD_PATH + partList.get(0).getFilePath())).toFile()));
                BufferedOutputStream bos = new BufferedOutputStream(fos))
        {
                for (ElsAttachmentPart part : partList) {
                    FileInputStream  fis  = new FileInputStream(part.getPartPath());
                    byte[] buffer = new byte[1024];
                    int byteRead;
                    while ((byteRead = fis.read(buffer)) != -1) {
                        bos.write(buffer, 0, byteRead);
                    }
                    fis.close();
                }
                bos.flush();
                // Staging files and the folder are deleted only after the merged file is flushed.
                // A failed delete throws even though the merged file has already been written.
                File folder = new File(PART_PATH + File.separator + uploadId);
                File[] partFiles = folder.listFiles();
                if (partFiles != null) {
                    for (File partFile : partFiles) {
                        boolean result =  partFile.delete();
                        if (!result) {
                            throw new ELSBootException("file delete failed!");
                        }
                    }
                }
                boolean result =  folder.delete();
                if (!result) {
                    throw new ELSBootException("file delete failed!");
                }
        } catch (Exception e) {
            throw new ELSBootException(e);
        }
        return partList;
    }

    /**
     * Creates missing parent folders and returns the same File so it can be used inline.
     */
    private static File withParentDirs(File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) { //不存在目录就创建目录
            parent.mkdirs();
        }
        return target;
    }

    @Override
    public JSONObject getPolicy(JSONObject policyParam, HttpServletResponse response) {
        return null;
    }

}
