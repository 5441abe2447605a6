package com.selbelor.modules.ecloud;

import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The object store of the signed files: objects are kept under the upload path, in the folder
 * ecloud, by their key; the address of an object is its file address.
 */
@Service
public class ECloudS3ServiceImpl implements ECloudS3Service {

    /**
     * Storage root: an object with key k is kept at uploadPath/ecloud/k.
     */
    @Value("${els.path.upload}")
    private String uploadPath;

    @Override
    public void putUrlObject(String sourceUrl, String targetENC) throws IOException {
        File target = file(targetENC);
        // Parent folders are created first so keys containing subfolders can be downloaded.
        FileUtil.mkParentDirs(target);
        HttpUtil.downloadFile(sourceUrl, target);
    }

    @Override
    public void putStreamObject(byte[] fileContent, String targetENC) throws IOException {
        FileUtil.writeBytes(fileContent, file(targetENC));
    }

    /**
     * The address is a file: URL of the stored object, with no expiry.
     */
    @Override
    public URL generatePresignedUrl(String targetENC) {
        try {
            return file(targetENC).toURI().toURL();
        } catch (MalformedURLException e) {
            // Wrapped as unchecked, with the key as the message.
            throw new IllegalArgumentException(targetENC, e);
        }
    }

    private File file(String targetENC) {
        return new File(new File(uploadPath, "ecloud"), targetENC);
    }
}
