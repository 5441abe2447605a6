/*
 * Copies creator avatar images into file storage and records one attachment row per creator id.
 * uploadFile checks a per-id cache marker and returns at once if one exists. Otherwise it takes
 * login cookies from a MongoDB record and downloads the image with them. It then stores the image
 * under a path built from platform and path, and upserts the attachment. The marker is set only
 * after a successful save, so a failed upload is retried on the next call. deleteBatch and delete
 * remove stored files by path, and cleanCache drops the upload markers.
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.topman.entity.McnAttachmentEntity;
import com.selbelor.modules.industryinfo.mapper.McnAttachmentMapper;
import com.selbelor.modules.industryinfo.service.McnAttachmentService;
import com.selbelor.modules.industryinfo.utils.HttpRequestUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class McnAttachmentServiceImpl extends BaseServiceImpl<McnAttachmentMapper, McnAttachmentEntity> implements McnAttachmentService {

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(McnAttachmentServiceImpl.class);

    /**
     * Stores files and builds their download paths. It is used for both upload and deletion.
     */
    @Resource(name = "fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignServiceImpl;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * 冒号
     */
    private static final String COLON = ":";


    @Resource
    private MongoTemplate mongoTemplate;

    /**
     *  存贮登录信息
     */
    private final String TB_DY_LOGIN_USER = "tb_dy_login_user";


    /**
     * 上传达人头像
     * @param jsonParam
     */
    @Override
    public void upload(JSONObject jsonParam) {
        // The request must contain an "upload" array. If it does not, getJSONArray yields nothing
        // to iterate and this line fails.
        JSONArray upload = jsonParam.getJSONArray("upload");
        List<JSONObject> jsonObjects = upload.toJavaList(JSONObject.class);
        log.info("上传图片list:" + jsonObjects.toString());
        if (CollectionUtils.isNotEmpty(jsonObjects)) {
            for (JSONObject jsonObject : jsonObjects) {
                // The call goes through this rather than the Spring proxy, so @Async does not
                // apply here. Each upload runs in turn on the caller's thread.
                this.uploadFile(jsonObject);
            }
        }
    }


    @Async
    @Override
    public void uploadFile(JSONObject jsonParam) {
        String topmanId = jsonParam.getString("topmanId");
        Assert.hasText(topmanId, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "达人id不能为空"));
        // The per-creator marker key is built from fixed segments plus the creator id. cleanCache
        // deletes using the shared prefix of these keys.
        StringBuilder sb = new StringBuilder("bilibili").append(COLON).append("upload").append(COLON).append(topmanId);
        String id =(String) redisUtil.get(sb.toString());
        if (id == null) {
            // 获取登录cookies
            List<Criteria> criteriaList = new ArrayList<>();
            criteriaList.add(Criteria.where("status").is("1"));
            criteriaList.add(Criteria.where("web_server").is("1"));
            criteriaList.add(Criteria.where("type").is("B站花火"));
            Query query = new Query(new Criteria().andOperator(criteriaList.toArray(new Criteria[0])));
            // Picks one active login record matching the status, web_server and type filters.
            // findOne returns null when none match, and the failure that follows is caught by the
            // handler below.
            Map cookieMap = mongoTemplate.findOne(query, Map.class, TB_DY_LOGIN_USER);

            String platform = jsonParam.getString("platform");
            Assert.hasText(platform, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "平台不能为空"));
            String url = jsonParam.getString("url");
            Assert.hasText(platform, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "url不能为空"));
            String path = jsonParam.getString("path");
            Assert.hasText(path, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "路径不能为空"));
            CloseableHttpClient client = null;
            HttpGet request = new HttpGet(url);
            try {
                client = HttpClients.createDefault();

                // The stored cookies are sent with the image request.
                InputStream inputStream =HttpRequestUtils.httpGetImg(request,client, cookieMap.get("cookies").toString());

                // On a read error this yields an empty array, so an empty file would be stored.
                byte[] bytes = inputStreamToByteArray(inputStream);

                StorageFileInfo fileInfo = new StorageFileInfo();
                LocalDateTime time = LocalDateTime.now();
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
                String datePath = dtf.format(time);
                String documentName = topmanId + ".jpg";
                //如果文件名称中含有特殊字符 “-”，替换
                documentName = documentName.replaceAll("-", "_");
                String documentType = "";
                // For platform p and path q the location is /mcn/p/q/pic/a_b.jpg. On Windows the
                // separators are backslashes, which the next step turns into slashes.
                String documentLocation = File.separator + "mcn" + File.separator + platform + File.separator + path + File.separator + "pic" + File.separator + documentName;
                //如果路径中含有\，替换为/
                if (documentLocation.contains("\\")) {
                    documentLocation = documentLocation.replace("\\", "/");
                }
                String savePath = CharSequenceUtil.emptyToDefault(documentType, documentLocation);
                // Spaces anywhere in the path become underscores.
                savePath=savePath.replaceAll(" ","_");
                fileInfo.setPath(savePath);
                fileInfo.setFilename(documentName);
                fileInfo.setOriginalFilename(documentName);
                fileInfo=fileStoreSignServiceImpl.storeFile(new ByteArrayInputStream(bytes), fileInfo,null);

                // 保存信息
                McnAttachmentEntity attachment = new McnAttachmentEntity();
                attachment.setTopmanId(topmanId);
                // The attachment id equals the creator id, so saveOrUpdate replaces the creator's
                // earlier record instead of adding another.
                attachment.setId(topmanId);
                attachment.setPlatform(platform);
                attachment.setFileName(fileInfo.getOriginalFilename());
                attachment.setFileSize(bytes.length);
                attachment.setFilePath(fileInfo.getPath());
                attachment.setTopmanAvatar(fileStoreSignServiceImpl.getDownloadPath(attachment.getFilePath(), fileInfo.getSaveType()));
                boolean b = this.saveOrUpdate(attachment);
                log.info("图片上传成功bbbbbbbbbbbbbbbbbbbb:" + b+"attachment");
                if (b) {
                    // The marker is written only when the save reports success.
                    redisUtil.set(sb.toString(), topmanId, 72000000L);
                    log.info("达人id:" + topmanId + ":上传成功:" + attachment);
                }
                inputStream.close();
            } catch (Exception e) {
                // Every failure is swallowed after printing, so callers never see an exception and
                // the marker stays unset.
                e.printStackTrace();
            }finally {
                // The client is closed and the connection released only when client creation
                // succeeded.
                if (client != null) {
                    try {
                        client.close();
                        request.releaseConnection();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public boolean deleteBatch(String ids) {
        // Ids come comma-separated. File paths are collected only for records that still exist.
        List<String> idList = Arrays.asList(ids.split(","));
        List<String> filePaths = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(idList)) {
            List<McnAttachmentEntity> mcnAttachmentEntities=this.listByIds(idList);
            if(CollectionUtil.isNotEmpty(mcnAttachmentEntities)){
                for (McnAttachmentEntity purchaseAttachment : mcnAttachmentEntities) {
                    filePaths.add(purchaseAttachment.getFilePath());
                }
            }
        }
        // Files are deleted before the rows, and the result reflects only the file deletion.
        boolean b=fileStoreSignServiceImpl.deleteFileBatch(filePaths,null);
        this.removeByIds(idList);
        return b;
    }

    @Override
    public boolean delete(String path) {
        // Deletes a single stored file by path. No attachment row is touched.
        List<String> filePaths = new ArrayList<>();
        filePaths.add(path);
        boolean b =fileStoreSignServiceImpl.deleteFileBatch(filePaths,null);
        log.info("aaaaaaaaaaaaaaaaaaaaaaaaaaaa:" + b);
        return b;
    }

    @Override
    public void cleanCache() {
        StringBuilder sb = new StringBuilder("bilibili").append(COLON).append("upload");
        redisUtil.dels(sb.toString());
    }

    public static void main(String[] args){

    }

    /**
     * Reads in 1024-byte chunks until read returns -1. The caller's stream is left open. An
     * IOException returns an empty array instead of propagating.
     */
    public static byte[] inputStreamToByteArray(InputStream inputStream) {
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
