/*
 * Serves a WeChat official-account callback and admin menu endpoints. The callback looks up the
 * wechat_mp voucher bound to the business account and reads the token from its JSON extend
 * parameters. It then either answers the server verification handshake by echoing echostr or, for
 * signed message posts, parses the XML body, hands it to the message router and writes back the
 * router's XML reply. The menu endpoints take the current tenant's wechat_mp voucher, obtain an
 * access token and call the WeChat menu API, while a separate endpoint only returns a sample menu
 * body.
 */
package com.selbelor.modules.justauth.controller;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.ExternalUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.entity.ExternalVoucher;
import com.selbelor.modules.account.service.ExternalVoucherService;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.justauth.aes.WechatMessageUtil;
import com.selbelor.modules.justauth.util.ThirdAuthUtil;

import io.swagger.v3.oas.annotations.Operation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import lombok.extern.slf4j.Slf4j;

import me.chanjar.weixin.mp.api.WxMpMessageRouter;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;

import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/base/wechatMp")
public class WechatMpController {

    @Resource
    private ExternalVoucherService externalVoucherService;

    /**
     * Injected lazily, so the router bean is resolved on first use rather than when the controller
     * is built.
     */
    @Resource
    @Lazy
    private WxMpMessageRouter wxMpMessageRouter;

    private final static String WE_CHAT_TOKEN = "YOUR_WECHAT_TOKEN";

    @RequestMapping("/noToken/signature/{busAccount}")
    public void weChatMpSignature(HttpServletRequest request, HttpServletResponse response, @PathVariable("busAccount") String busAccount) {
        // Without a voucher bound for this account there is no token to verify against, so an
        // empty body is written and nothing else happens.
        ExternalVoucher config = externalVoucherService.getOneBindLoginTemplateConfig(busAccount, "wechat_mp");
        if (null == config) {
            try {
                response.getWriter().print("");
            } catch (Exception ignored) {
            }
            return;
        }

        // An empty or null extend parameter becomes an empty JSON object, so the token is then
        // null instead of the parse failing.
        JSONObject jsonObject = JSONObject.parseObject(CharSequenceUtil.emptyToDefault(config.getExtendParam(), "{}"));
        String wechatToken = jsonObject.getString("token");

        String signature = request.getParameter("signature");
        String timestamp = request.getParameter("timestamp");
        String nonce = request.getParameter("nonce");
        String echostr = request.getParameter("echostr");

        // A non-blank echostr marks the verification handshake; any other request must carry all
        // four values and a matching signature before its body is routed, otherwise the reply is
        // empty.
        if (StrUtil.isNotBlank(echostr)) {
            wechatSignature(response, wechatToken, signature, timestamp, nonce, echostr);
        } else if (CharSequenceUtil.isAllNotBlank(wechatToken, signature, timestamp, nonce)
                && checkSignature(wechatToken, signature, timestamp, nonce)) {
            handleMp(request, response, busAccount, config);
        } else {
            try {
                response.getWriter().print("");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns a sample menu with three top-level items: five sub-items under the first (one a
     * click item with key MY_SEND_MESSAGE), a single view item in the middle and one sub-item
     * under the last. WeChat is not called, and the result has the JSON shape createMenu posts.
     */
    @Operation(summary = "微信公众号-公众号创建服务端菜单样例", description = "微信公众号-公众号创建服务端菜单样例")
    @GetMapping("/menu/example")
    public Result<?> create() {
        JSONObject body = new JSONObject();
        JSONArray button = new JSONArray();
        JSONObject about = new JSONObject();
        about.put("name", "菜单信息");
        JSONArray subButton = new JSONArray();
        JSONObject officialWebsite = new JSONObject();
        officialWebsite.put("type", "view");
        officialWebsite.put("name", "子菜单1");
        officialWebsite.put("url", "http://www.baidu.com");
        subButton.add(officialWebsite);
        JSONObject officialWebsite1 = new JSONObject();
        officialWebsite1.put("type", "view");
        officialWebsite1.put("name", "子菜单2");
        officialWebsite1.put("url", "http://www.baidu.com");
        subButton.add(officialWebsite1);
        JSONObject officialWebsite2 = new JSONObject();
        officialWebsite2.put("type", "view");
        officialWebsite2.put("name", "子菜单3");
        officialWebsite2.put("url", "http://www.baidu.com");
        subButton.add(officialWebsite2);
        JSONObject officialWebsite3 = new JSONObject();
        officialWebsite3.put("type", "view");
        officialWebsite3.put("name", "子菜单4");
        officialWebsite3.put("url", "http://www.baidu.com");
        subButton.add(officialWebsite3);
        JSONObject officialWebsite4 = new JSONObject();
        officialWebsite4.put("type", "click");
        officialWebsite4.put("name", "点击发消息");
        officialWebsite4.put("key", "MY_SEND_MESSAGE");
        subButton.add(officialWebsite4);
        about.put("sub_button", subButton);
        button.add(about);
        JSONObject joinMe = new JSONObject();
        joinMe.put("type", "view");
        joinMe.put("name", "中间菜单");
        joinMe.put("url", "http://www.baidu.com");
        button.add(joinMe);
        JSONObject about1 = new JSONObject();
        about1.put("name", "其他菜单");
        JSONArray subButton1 = new JSONArray();
        JSONObject officialWebsite5 = new JSONObject();
        officialWebsite5.put("type", "view");
        officialWebsite5.put("name", "官网");
        officialWebsite5.put("url", "http://www.baidu.com");
        subButton1.add(officialWebsite5);
        about1.put("sub_button", subButton1);
        button.add(about1);
        body.put("button", button);
        return Result.ok(body);
    }

    @Operation(summary = "微信公众号-公众号创建服务端菜单", description = "微信公众号-公众号创建服务端菜单")
    @PostMapping("/menu/create")
    public Result<?> createMenu(@RequestBody JSONObject body) {
        // Only callers whose admin flag is the string "1" may change the menu; anything else,
        // including null, is rejected before any token is fetched.
        String adminFlag = AdminFlagUtil.getAdminFlag();
        if (!"1".equals(adminFlag)) {
            throw new ELSBootException("权限不足");
        }
        ExternalVoucherDto config = ExternalUtil.getVoucher(TenantContext.getTenant(), "wechat_mp");
        // The token comes from the current tenant's wechat_mp voucher; the menu API's answer to
        // the post is not read, so Result.ok is returned whatever it says.
        String accessToken = ThirdAuthUtil.getWechatMpToken(TenantContext.getTenant(), config);
        String url = "https://api.weixin.qq.com/cgi-bin/menu/create?access_token=" + accessToken;
        HttpUtil.post(url, body.toString());
        return Result.ok();
    }

    @Operation(summary = "微信公众号-公众号删除服务端菜单", description = "微信公众号-公众号删除服务端菜单")
    @PostMapping("/menu/delete")
    public Result<?> delete() {
        String adminFlag = AdminFlagUtil.getAdminFlag();
        if (!"1".equals(adminFlag)) {
            throw new ELSBootException("权限不足");
        }
        // Same admin check and token lookup as createMenu, followed by a GET to the menu-delete
        // endpoint.
        ExternalVoucherDto config = ExternalUtil.getVoucher(TenantContext.getTenant(), "wechat_mp");
        String accessToken = ThirdAuthUtil.getWechatMpToken(TenantContext.getTenant(), config);
        String url = "https://api.weixin.qq.com/cgi-bin/menu/delete?access_token=" + accessToken;
        HttpUtil.get(url);
        return Result.ok();
    }


    /**
     * Called only from weChatMpSignature, after all four values are present and the signature has
     * been checked.
     */
    private void handleMp(HttpServletRequest request, HttpServletResponse response, String busAccount, ExternalVoucher config) {
        try (InputStream is = request.getInputStream();
             InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
             BufferedReader br = new BufferedReader(isr)) {
            String line;
            StringBuilder returnXml = new StringBuilder();
            // Lines are joined without their line breaks before the XML is parsed.
            while ((line = br.readLine()) != null) {
                returnXml.append(line);
            }
            WxMpXmlMessage wxMpXmlMessage = WxMpXmlMessage.fromXml(returnXml.toString());
            // The business account and raw extend parameter are added to the message's field map
            // so that router handlers can read them alongside the XML fields.
            wxMpXmlMessage.getAllFieldsMap().put("busAccount", busAccount);
            wxMpXmlMessage.getAllFieldsMap().put("configParam", config.getExtendParam());
            // The voucher key is passed as the routing key; a null reply means no handler produced
            // a message, and WeChat receives an empty body.
            WxMpXmlOutMessage outMessage = wxMpMessageRouter.route(config.getVoucherKey(), wxMpXmlMessage);
            if (null == outMessage) {
                response.getWriter().print("");
                return;
            }

            // The encoding is set before getWriter is first called, since a servlet writer fixes
            // its charset when it is obtained.
            response.setCharacterEncoding("UTF-8");
            response.getWriter().print(outMessage.toXml());
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Writes echostr back only on a valid signature; on a mismatch the writer is closed with an
     * empty body.
     */
    private void wechatSignature(HttpServletResponse response, String wechatToken, String signature, String timestamp, String nonce, String echostr) {
        try (PrintWriter out = response.getWriter()) {
            if (checkSignature(wechatToken, signature, timestamp, nonce)) {
                out.print(echostr);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Computes SHA-1 over the token, timestamp and nonce, sorted lexicographically and
     * concatenated, then compares WechatMessageUtil.byteToStr's rendering of the digest with the
     * upper-cased signature. For token "b", timestamp "c" and nonce "a" the hashed text is "abc".
     */
    public static boolean checkSignature(String wechatToken, String signature, String timestamp, String nonce) {
        String[] arr = new String[]{wechatToken, timestamp, nonce};
        Arrays.sort(arr);
        StringBuilder content = new StringBuilder();
        for (String s : arr) {
            content.append(s);
        }
        String tmpStr = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // getBytes without a charset uses the platform default encoding.
            byte[] digest = md.digest(content.toString().getBytes());
            tmpStr = WechatMessageUtil.byteToStr(digest);
        } catch (NoSuchAlgorithmException ignored) {
        }
        // If no digest text was produced, for instance because SHA-1 is unavailable, the signature
        // is rejected.
        if (CharSequenceUtil.isNotEmpty(tmpStr)) {
            return tmpStr.equals(signature.toUpperCase());
        }
        return false;
    }
}
