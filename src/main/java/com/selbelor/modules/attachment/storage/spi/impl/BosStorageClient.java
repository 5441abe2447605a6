/*
 * Stores, fetches and deletes objects in one Baidu BOS bucket whose name and endpoint come from
 * BosStorageProperties, using a BosClient bean looked up from the Spring context on every call.
 * Object keys are built by dropping a leading separator from the caller's path before each client
 * call. Public URLs are derived from the bucket and endpoint. generatorJs renders three FreeMarker
 * templates into script files and writes them through uploadFile. The remaining helpers read an
 * HTTP body, fetch a URL and check an RSA signature over callback content.
 */
package com.selbelor.modules.attachment.storage.spi.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.aliyun.oss.common.utils.BinaryUtil;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.model.BosObject;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.config.BosStorageProperties;
import com.selbelor.modules.attachment.storage.enumerate.FileStorageTypeEnum;
import com.selbelor.modules.attachment.storage.spi.AbstractStorageSpi;
import com.selbelor.modules.template.util.FreeMarkerTemplateUtils;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import freemarker.template.Template;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 百度云文件存储
 */
@Service("bosStorageSpi")
public class BosStorageClient extends AbstractStorageSpi {
    private static final Logger log = LoggerFactory.getLogger(BosStorageClient.class);

    @Autowired
    private BosStorageProperties bosStorageProperties;

    /**
     * 百度云对象存储属性（bos.*）
     */
    public BosStorageProperties getBosStoreProperties() {
        return bosStorageProperties;
    }


    @Override
    public BosClient loadStorageClient() {
        // Looked up by name on each call rather than held in a field, so every operation uses
        // whatever client the context holds under that name; the cast fails if that bean is of
        // another type.
        return (BosClient) SpringContextUtils.getBean("defaultBosClient");
    }


    @Override
    public String type() {
        return FileStorageTypeEnum.BOS.getCode();
    }


    @Override
    public boolean supportCallBack() {
        return true;
    }

    @Override
    public boolean supportSign() {
        return true;
    }

    @Override
    public String loadDownloadPath(String objectPath) {
        // One leading separator is stripped because the base URL always ends in "/"; with a "/"
        // separator, "/a/b.pdf" becomes the base URL plus "a/b.pdf".
        if (objectPath.startsWith(File.separator)) {
            objectPath = objectPath.substring(1);
        }
        return getBaseUrl() + objectPath;
    }


    /**
     * Decodes the Base64 key as an X.509 public key, then verifies sign as an MD5withRSA signature
     * over content's bytes in the platform default charset. Any failure, including a malformed
     * key, is logged and returned as false, so callers cannot tell a bad key from a bad signature.
     */
    public boolean doCheck(String content, byte[] sign, String publicKey) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = BinaryUtil.fromBase64String(publicKey);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance("MD5withRSA");
            signature.initVerify(pubKey);
            signature.update(content.getBytes());
            return signature.verify(sign);
        } catch (Exception e) {
            log.error(":::ObsStorageClient verifyCallbackRequest {}", e.getMessage());
            return false;
        }
    }

    /**
     * Returns the body with every line followed by the system line separator, so even a one-line
     * body gains a trailing separator. Returns null if the request or read fails, and the HTTP
     * status is not checked.
     */
    public String executeGet(String url) {
        BufferedReader in = null;
        DefaultHttpClient client = null;
        String content = null;
        try {
            client = new DefaultHttpClient();
            HttpGet request = new HttpGet();
            request.setURI(new URI(url));
            HttpResponse response = client.execute(request);

            in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            String nl = System.getProperty("line.separator");
            while ((line = in.readLine()) != null) {
                sb.append(line + nl);
            }
            in.close();
            content = sb.toString();
        } catch (Exception e) {
            log.error(":::ObsStorageClient executeGet url:{},error:{}",url,e.getMessage());
        } finally {
            try {
                if (in != null)
                    in.close();
                if (client != null)
                    client.close();
            } catch (Exception e) {
                log.error(":::ObsStorageClient executeGet url:{},error:{}",url,e.getMessage());
            }
        }
        return content;
    }



    /**
     * Reads into a buffer of exactly contentLen bytes and loops because one read may return fewer
     * bytes; for example, 10 bytes arriving as 4 then 6 take two passes. If the stream ends early,
     * the unread tail stays as zero bytes in the decoded string. A zero or negative length, or an
     * IOException, yields the empty string.
     */
    public String getPostBody(InputStream is, int contentLen) {
        if (contentLen > 0) {
            int readLen = 0;
            int readLengthThisTime = 0;
            byte[] message = new byte[contentLen];
            try {
                while (readLen != contentLen) {
                    readLengthThisTime = is.read(message, readLen, contentLen - readLen);
                    if (readLengthThisTime == -1) {
                        break;
                    }
                    readLen += readLengthThisTime;
                }
                // Decoded with the platform default charset.
                return new String(message);
            } catch (IOException e) {
                log.error(":::Obs文件存储回调获取请求体失败:{}",e.getMessage());
            }
        }
        return "";
    }

    @Override
    public boolean store(StorageFileInfo fileInfo) {
        try {
            log.info("调用 BOS------------");
            BosStorageProperties bos = getBosStoreProperties();
            String remoteFilePath = fileInfo.getPath();
            // Both checks run, so one leading platform separator and then one leading "/" are
            // removed; with a "/" separator, "//x" becomes "x".
            if (remoteFilePath.startsWith(File.separator)) {
                remoteFilePath = remoteFilePath.substring(1);
            }
            if (remoteFilePath.startsWith("/")) {
                remoteFilePath = remoteFilePath.substring(1);
            }
            // The caller's stream is handed to the client and is not closed in this method.
            PutObjectRequest putObjectRequest = new PutObjectRequest(bos.getBucketName(), remoteFilePath, fileInfo.getInputStream());
            loadStorageClient().putObject(putObjectRequest);
            log.info(":::ObsStorageClient上传文件:{},结果:{}",fileInfo.getPath(),putObjectRequest);
            return true;
        } catch (Exception ex) {
            // Any failure, including a null path, is logged and turned into false rather than
            // thrown.
            log.info(":::ObsStorageClient 当前文件存储类型[{}]上传文件:{}失败:{}",new Object[]{type(),fileInfo.getPath(),ex.getMessage()});
            return false;
        }
    }

    @Override
    public String getBaseUrl() {
        // endpointNet must be set, since a null value throws on the next line.
        String endpointNet = getBosStoreProperties().getEndpointNet();
        String bucketName = getBosStoreProperties().getBucketName();
        if(endpointNet.startsWith("https://")){
            endpointNet = endpointNet.replaceAll("https://","");
        }else if(endpointNet.startsWith("http://")){
            endpointNet = endpointNet.replaceAll("http://","");
        }
        return "https://" + bucketName + "." + endpointNet + "/";
    }

    @Override
    public boolean delete(String filePath) {
        try {
            // The path is used as the key unchanged, unlike in store and deleteFileBatch, so a
            // leading separator stays part of the key.
            loadStorageClient().deleteObject(getBosStoreProperties().getBucketName(),filePath);
            return true;
        }catch (Exception e){
           log.error(":::当前类型[{}]删除文件{}失败{}",new Object[]{type(),filePath,e.getMessage()});
           return false;
        }
    }

    @Override
    public boolean deleteFileBatch(List<String> remotePaths) {
        // A null or empty list counts as success without touching the client.
        if(CollectionUtil.isEmpty(remotePaths)){
            return true;
        }
        List<String> keys = new ArrayList<>();
        for(String key : remotePaths){
            if(key.startsWith(File.separator)){
                key = key.substring(1);
            }
            // Deletes one key per call. An exception here is not caught, so it propagates and keys
            // deleted before it stay deleted.
            loadStorageClient().deleteObject(getBosStoreProperties().getBucketName(),key);
            keys.add(key);
        }
        log.info(":::删除的文件:{}",keys);
        return true;
    }

    @Override
    public void downloadFileWithOutput(HttpServletResponse response, OutputStream outputStream, String filePath) {
        BosClient bosClient = loadStorageClient();
        BosStorageProperties bos = getBosStoreProperties();
        InputStream inputStream = null;
        try {

            if (filePath.startsWith(File.separator)) {
                filePath = filePath.substring(1);
            }
            // As in store, up to one separator and then one "/" are stripped from the front.
            if (filePath.startsWith("/")) {
                filePath = filePath.substring(1);
            }
            log.info("obs filePath:========="+filePath);
            BosObject object = bosClient.getObject(bos.getBucketName(),filePath);
            inputStream = object.getObjectContent();
            byte buf[] = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 (or 0).
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            log.error(":::文件{}下载失败:{}", filePath,e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public InputStream downloadFileWithInputStream(String filePath) {
        BosClient obsClient = loadStorageClient();
        BosStorageProperties obs = getBosStoreProperties();
        try {
            if (filePath.startsWith(File.separator)) {
                filePath = filePath.substring(1);
            }
            BosObject object = obsClient.getObject(obs.getBucketName(),filePath);
            // The returned stream is still open and the caller must close it; any failure falls
            // through to the ELSBootException below.
            return object.getObjectContent();
        } catch (Exception e) {
            log.error(":::文件{}下载失败:{}",filePath,e.getMessage());
        }
        throw new ELSBootException(I18nUtil.translate("", "文件读取异常"));
    }



    @Override
    public void generatorJs(String savePathDirOld, TemplateHeadVO headVO) {
        log.info("generatorJs in aliObs------------");
        System.out.println("obs方法开始执行------");
        // 执行模板替换,获取对应的js代码
        StringWriter purOut = new StringWriter();
        StringWriter aduitOut = new StringWriter();
        StringWriter saleOut = new StringWriter();
        String savePathDir = savePathDirOld;
        try {
            // 采购-上传到oss
            savePathDir = "/opt/upFiles/js" + File.separator + TenantContext.getTenant();
            // Names join prefix, business type, template number and version with underscores, so
            // each template version gets its own key and a rerun writes to the same three keys.
            String filePurName = "purchase" + "_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            Template purTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur.ftl");
            // One map, holding headVO under "data", feeds all three templates; the later put only
            // rewrites the same entry.
            Map<String, Object> map = new HashMap<>(128);
            map.put("data", headVO);
            purTemp.process(map, purOut);
            this.uploadFile(purOut.toString().getBytes(StandardCharsets.UTF_8), filePurName, savePathDir + File.separator + filePurName);
            //采购-审核js-上传到oss
            String filePurAduitName = "purchase_aduit" + "_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            Template purAduitTemp = FreeMarkerTemplateUtils.getTemplate("js-code-pur-aduit.ftl");
            map.put("data", headVO);
            purAduitTemp.process(map, aduitOut);
            this.uploadFile(aduitOut.toString().getBytes(StandardCharsets.UTF_8), filePurAduitName, savePathDir + File.separator + filePurAduitName);

            // 销售-上传到oss
            String fileSupName = "sale" + "_" + headVO.getBusinessType() + "_" + headVO.getTemplateNumber() + "_" + headVO.getTemplateVersion() + ".js";
            Template supTemp = FreeMarkerTemplateUtils.getTemplate("js-code-sup.ftl");
            supTemp.process(map, saleOut);
            this.uploadFile(saleOut.toString().getBytes(StandardCharsets.UTF_8), fileSupName, savePathDir + File.separator + fileSupName);
        } catch (Exception e) {
            // Any template or upload failure stops the remaining uploads and is rethrown as
            // ELSBootException; files already uploaded stay in the bucket.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_XVIrQIRWWWIHW_b1358cc","上传模板文件至OSS异常!"),e,new String[]{});
        } finally {
            if (purOut != null) {
                try {
                    purOut.close();
                } catch (IOException e) {
                    //ignored
                }
            }
            if (saleOut != null) {
                try {
                    saleOut.close();
                } catch (IOException e) {
                    //ignored
                }
            }

        }
    }

    public String uploadFile(byte[] bytes, String fileName, String remotePath) {
        BosStorageProperties bos = getBosStoreProperties();
        // Backslashes become forward slashes, so a path joined with a Windows separator still
        // yields a "/"-delimited key. The substring end uses remotePath's length, which equals the
        // new length because each replacement is one character for one.
        String remoteFilePath = remotePath.substring(0, remotePath.length()).replaceAll("\\\\", "/");
        if (remoteFilePath.startsWith(File.separator)) {
            remoteFilePath = remoteFilePath.substring(1,remotePath.length());
        }
        PutObjectRequest putObjectRequest = new PutObjectRequest(bos.getBucketName(),remoteFilePath, new ByteArrayInputStream(bytes));
        loadStorageClient().putObject(putObjectRequest);
        System.out.println("OBS存储路径：" + remoteFilePath + fileName);
        // Returns the key with fileName appended again; generatorJs does not use the result.
        return remoteFilePath + fileName;
    }

}
