/*
 * Reads a stored file and returns its content as Base64 text with the prefix "base64:". The file
 * location comes from path, and the storage kind comes from the "saveType" key of the JSON text in
 * obj. Both must be non-null, or the result is null.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.codec.Base64;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.modules.attachment.storage.service.impl.FileStoreSignServiceImpl;

import java.io.InputStream;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("fileToBase64Converter")
public class BaseFileToBase64Converter implements InterfaceConverter {

    private static final Logger log = LoggerFactory.getLogger(BaseFileToBase64Converter.class);
    @Resource
    private FileStoreSignServiceImpl fileStoreSignService;

    public Object convertData(Object path,Object obj,String... args){
        if(null == path || null == obj){
            return null;
        }
        JSONObject jsonObject = JSONObject.parseObject(obj.toString());
        String saveType = jsonObject.getString("saveType");
        InputStream inputStream = null;
        String encode = "";
        try {
            inputStream = fileStoreSignService.downloadFileWithInputStream(path.toString(),saveType);
            // On any error while downloading or encoding, the error is logged and the method still
            // returns "base64:" followed by an empty payload.
            encode = Base64.encode(inputStream);
        } catch (Exception e) {
            log.error("baseFileToBase64Converter 参数转换器文件转成base64字符串报错");
        }
        finally {
            // The stream is closed here whether or not encoding succeeded, and any error on close
            // is ignored.
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return "base64:"+encode;
    }
}
