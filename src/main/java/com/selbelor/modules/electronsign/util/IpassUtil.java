package com.selbelor.modules.electronsign.util;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.digest.DigestUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.electronsign.dto.CreateIpassCallBackRq;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Base64;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * e签宝 V3 接口经 iPaaS 调用的工具：按 SRM 接口编码换取 iPaaS 接口编码、发送请求、解析两层返回值，
 * 以及上传文件前的文件读取与 MD5 计算。
 * <p>
 * sendRequest 以请求对象本身为报文；sendBaseRequest 把请求对象放在报文的 base 节点下。
 * 带 ChangeElsAccount 的方法以指定的 elsAccount 而不是当前租户调用接口。
 * 接口失败时抛出 ELSBootException，消息为接口返回的错误信息。
 */
@Slf4j
@Component
public class IpassUtil {

    /** 报文中指定调用账号的键，iPaaS 调用据此替换当前租户 */
    private static final String CURRENT_ACCOUNT = "currentAccount";

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private IpaasConfig ipaasConfig;

    /**
     * The request object itself is the body, and the call runs as the current tenant.
     */
    public <T> T sendRequest(Object rq, String srmInterfaceCode, Class<T> clazz) {
        return call(toJson(rq), srmInterfaceCode, clazz);
    }

    public <T> T sendBaseRequest(Object rq, String srmInterfaceCode, Class<T> clazz) {
        return call(wrapBase(rq), srmInterfaceCode, clazz);
    }

    /**
     * currentAccount is put after conversion, so it overrides any field of rq with the same name.
     */
    public <T> T sendRequestAndChangeElsAccountRequest(Object rq, String srmInterfaceCode, String elsAccount, Class<T> clazz) {
        JSONObject data = toJson(rq);
        data.put(CURRENT_ACCOUNT, elsAccount);
        return call(data, srmInterfaceCode, clazz);
    }

    /**
     * The account key sits beside base, not inside it.
     */
    public <T> T sendBaseAndChangeElsAccountRequest(Object rq, String srmInterfaceCode, String elsAccount, Class<T> clazz) {
        JSONObject data = wrapBase(rq);
        data.put(CURRENT_ACCOUNT, elsAccount);
        return call(data, srmInterfaceCode, clazz);
    }

    /**
     * 在 iPaaS 登记业务的回调地址（如印章创建后的审核结果回调）。
     */
    public void callIpassCreateBack(String elsAccount, String businessKey, String callbackUrl, String type) {
        CreateIpassCallBackRq rq = CreateIpassCallBackRq.builder()
                .elsAccount(elsAccount)
                .businessKey(businessKey)
                .callbackUrl(callbackUrl)
                .type(type)
                .build();
        sendRequestAndChangeElsAccountRequest(rq, "create-ipass-callback", elsAccount, JSONObject.class);
    }

    private <T> T call(JSONObject data, String srmInterfaceCode, Class<T> clazz) {
        String service = ipaasConfig.getConfig().get("service");
        String interfaceCode = invokeBaseRpcService.getIpaasInterfaceCode(srmInterfaceCode);
        JSONObject response = invokeBaseRpcService.callIPaasInterface(data, service, interfaceCode);
        // A missing reply is an error, while a successful reply without a result returns null.
        if (response == null) {
            throw new ELSBootException("iPaaS interface " + srmInterfaceCode + " returned nothing");
        }
        // analysisResult decides success, and its message becomes the exception text on failure.
        Result<?> result = EsignResultAnalysisUtil.analysisResult(response);
        if (!result.isSuccess()) {
            log.error("iPaaS interface {} failed: {}", srmInterfaceCode, result.getMessage());
            throw new ELSBootException(result.getMessage());
        }
        Object body = result.getResult();
        if (body == null) {
            return null;
        }
        // A round trip through JSON text turns the map-like result into clazz.
        return JSON.parseObject(JSON.toJSONString(body), clazz);
    }

    private static JSONObject toJson(Object rq) {
        // A null request sends an empty body instead of failing.
        if (rq == null) {
            return new JSONObject();
        }
        // A JSONObject is used as is, so later puts also change the caller's object.
        if (rq instanceof JSONObject) {
            return (JSONObject) rq;
        }
        return JSON.parseObject(JSON.toJSONString(rq));
    }

    private static JSONObject wrapBase(Object rq) {
        JSONObject data = new JSONObject();
        data.put("base", toJson(rq));
        return data;
    }

    /**
     * 取附件文件：http(s) 地址下载到临时目录（以附件 id 区分），否则按本地路径读取。
     */
    public static File getFileFromUrl(String url, String id) {
        if (StrUtil.isBlank(url)) {
            throw new ELSBootException("file path is empty");
        }
        if (isHttp(url)) {
            // The query string is dropped before the name is taken; for example, …/a.pdf?x=1 gives
            // a.pdf.
            String name = FileUtil.getName(StrUtil.subBefore(url, "?", false));
            // A subfolder per id keeps same-named files of different attachments apart; a blank id
            // uses the folder file.
            File dir = FileUtil.mkdir(new File(FileUtil.getTmpDir(), "esign" + File.separator + StrUtil.blankToDefault(id, "file")));
            // If the URL yields no file name, the id plus .pdf is used.
            File target = new File(dir, StrUtil.blankToDefault(name, id + ".pdf"));
            // The file is downloaded again on every call; nothing is cached by URL.
            HttpUtil.downloadFile(url, target);
            return target;
        }
        File file = new File(url);
        if (!file.exists()) {
            throw new ELSBootException("file not found: " + url);
        }
        return file;
    }

    /**
     * 打开文件流：http(s) 地址打开网络流，否则打开本地文件。
     */
    public static InputStream getInputStreamFromUrl(String filePath) {
        try {
            // The caller owns the returned stream and must close it.
            if (isHttp(filePath)) {
                return new URL(filePath).openStream();
            }
            return new FileInputStream(filePath);
        } catch (IOException e) {
            throw new ELSBootException("cannot read file " + filePath + ": " + e.getMessage());
        }
    }

    private static boolean isHttp(String path) {
        return StrUtil.startWithIgnoreCase(path, "http://") || StrUtil.startWithIgnoreCase(path, "https://");
    }

    /**
     * 文件内容的 128 位 MD5 摘要。
     */
    public static byte[] getFileMD5Bytes128(File file) {
        return DigestUtil.md5(file);
    }

    /**
     * 流内容的 128 位 MD5 摘要；流读完后关闭。
     */
    public static byte[] getFileMD5Bytes128(InputStream inputStream) {
        // The stream is closed even if hashing fails, so callers cannot reuse it.
        try {
            return DigestUtil.md5(inputStream);
        } finally {
            IoUtil.close(inputStream);
        }
    }

    /**
     * e签宝上传文件所需的 Content-MD5：MD5 摘要的 Base64 编码。
     */
    public static String getFileContentMD5(byte[] md5Bytes) {
        // 16 MD5 bytes always encode to 24 Base64 characters ending in ==.
        return Base64.getEncoder().encodeToString(md5Bytes);
    }

    /**
     * 把对象（含父类）中值为空字符串的 String 字段置为 null，使请求报文省略这些字段。
     */
    public static void setNullValue(Object obj) {
        if (obj == null) {
            return;
        }
        // Walks up the class chain, stopping before Object, so inherited String fields are cleared
        // too.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and final fields are left alone; only non-final instance String fields
                // change.
                if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())
                        || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // Only exactly empty strings become null; a blank string such as a single
                    // space is kept.
                    if ("".equals(field.get(obj))) {
                        field.set(obj, null);
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // A field that cannot be read or set is skipped, and the others are still
                    // processed.
                    log.debug("setNullValue skips {}.{}", c.getSimpleName(), field.getName());
                }
            }
        }
    }
}
