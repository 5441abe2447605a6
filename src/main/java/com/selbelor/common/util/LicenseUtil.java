package com.selbelor.common.util;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.Sign;
import cn.hutool.crypto.asymmetric.SignAlgorithm;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.PanshiProperties;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.other.api.dto.LicenseDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 系统授权校验
 * <p>
 * 授权许可由磐石平台签发：许可原文为 "Base64(授权内容 JSON).Base64(签名)"，签名用平台私钥按 MD5withRSA 计算，
 * 本系统用平台公钥校验（与平台回调数据的签名校验同一方式）。授权内容含 elsAccount（被授权的采购方主账号）、
 * companyName、effectiveTime、expireTime（毫秒时间戳或 yyyy-MM-dd HH:mm:ss）、accountLimit。
 * <p>
 * 许可与公钥先取采购方主账号下类型为 "10" 的第三方授权记录，没有时取 els.config.panshi.license / publicKey。
 * 未配置许可、签名不对、账号不符、未生效或已过期时一律拒绝，抛出 {@link ELSBootException}。
 * 校验通过的结果缓存到授权到期（最长 10 分钟），授权记录修改后由 {@link #removeCheckResult()} 清除。
 */
@Component
public class LicenseUtil {

    private static final Logger log = LoggerFactory.getLogger(LicenseUtil.class);

    /** 授权记录的第三方类型 */
    private static final String LICENSE_AUTH_TYPE = "10";

    /** 通过的校验结果最长缓存时间（毫秒） */
    private static final long CACHE_MILLIS = 10 * 60 * 1000L;

    /** 最近一次通过校验的授权内容，null 表示需要重新校验 */
    private static volatile LicenseDTO checkedLicense;

    /** 缓存的校验结果有效至（毫秒时间戳） */
    private static volatile long checkedUntil;

    private final PanshiProperties panshiProperties;

    private final InvokeAccountRpcService invokeAccountRpcService;

    public LicenseUtil(PanshiProperties panshiProperties, @Lazy InvokeAccountRpcService invokeAccountRpcService) {
        this.panshiProperties = panshiProperties;
        this.invokeAccountRpcService = invokeAccountRpcService;
    }

    /**
     * 清除缓存的校验结果，下次 check 重新校验
     */
    public static void removeCheckResult() {
        checkedLicense = null;
        checkedUntil = 0L;
    }

    /**
     * 校验系统授权，不通过时抛出 {@link ELSBootException}
     */
    public void check() {
        if (checkedLicense != null && System.currentTimeMillis() < checkedUntil) {
            return;
        }
        LicenseDTO license = verify(loadLicense());
        long now = System.currentTimeMillis();
        checkedUntil = Math.min(license.getExpireTime().getTime(), now + CACHE_MILLIS);
        checkedLicense = license;
    }

    /**
     * 取采购方主账号的授权许可与平台公钥
     */
    private LicenseDTO loadLicense() {
        String purchaseAccount = ConfigUtil.getPurchaseAccount();
        ThirdAuthDTO auth = invokeAccountRpcService.getThirdAuthByType(purchaseAccount, LICENSE_AUTH_TYPE);
        if (auth != null && StringUtils.isNotBlank(auth.getLicense())) {
            return new LicenseDTO(auth.getPublishKey(), auth.getAppSecret(), auth.getLicense(), null, null, null, null, null);
        }
        return new LicenseDTO(panshiProperties.getKey(), panshiProperties.getPublicKey(), panshiProperties.getSecret(),
                panshiProperties.getLicense(), null, null, null, null, null);
    }

    /**
     * 校验签名与授权内容，通过时返回填好授权内容的 LicenseDTO
     */
    private LicenseDTO verify(LicenseDTO license) {
        if (StringUtils.isBlank(license.getLicense()) || StringUtils.isBlank(license.getPublicKey())) {
            throw refuse("系统未配置授权许可，请联系管理员");
        }
        String text = license.getLicense().trim();
        int dot = text.indexOf('.');
        if (dot <= 0 || dot == text.length() - 1) {
            throw refuse("系统授权许可格式不正确，请联系管理员");
        }
        byte[] content;
        byte[] signature;
        boolean signed;
        try {
            content = Base64.decode(text.substring(0, dot));
            signature = Base64.decode(text.substring(dot + 1));
            Sign sign = SecureUtil.sign(SignAlgorithm.MD5withRSA, null, license.getPublicKey());
            signed = sign.verify(content, signature);
        } catch (Exception e) {
            log.error("授权许可校验出错", e);
            throw refuse("系统授权许可无法校验，请联系管理员");
        }
        if (!signed) {
            throw refuse("系统授权许可签名不正确，请联系管理员");
        }
        JSONObject body;
        try {
            body = JSONObject.parseObject(new String(content, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw refuse("系统授权许可内容无法读取，请联系管理员");
        }
        license.setElsAccount(body.getString("elsAccount"));
        license.setCompanyName(body.getString("companyName"));
        license.setEffectiveTime(body.getDate("effectiveTime"));
        license.setExpireTime(body.getDate("expireTime"));
        license.setAccountLimit(body.getInteger("accountLimit"));

        if (!ConfigUtil.getPurchaseAccount().equals(license.getElsAccount())) {
            throw refuse("系统授权许可不属于当前企业，请联系管理员");
        }
        Date now = new Date();
        if (license.getExpireTime() == null || !now.before(license.getExpireTime())) {
            throw refuse("系统授权已过期，请联系管理员");
        }
        if (license.getEffectiveTime() != null && now.before(license.getEffectiveTime())) {
            throw refuse("系统授权尚未生效，请联系管理员");
        }
        return license;
    }

    private static ELSBootException refuse(String message) {
        removeCheckResult();
        log.warn("授权校验未通过: {}", message);
        return new ELSBootException(message);
    }
}
