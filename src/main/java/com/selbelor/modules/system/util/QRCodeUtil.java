/*
 * Encodes a string as a 600x600 QR code PNG in memory with ZXing, and returns it base64-encoded as
 * a data URL. main builds a sample JSON object, prints it, then prints its QR data URL.
 */
package com.selbelor.modules.system.util;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QRCodeUtil {

    private static final Logger log = LoggerFactory.getLogger(QRCodeUtil.class);

    private static String base64Url="data:image/png;base64,";

    //创建二维码
    public static String createQRCode(String json) throws IOException, WriterException {
        // Logs the whole input at info level.
        log.info("QRCodeUtil->createQRCode: json: " + json);
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        HashMap<EncodeHintType, Object> hints = new HashMap<>();//编码参数
        // Sets UTF-8 so non-ASCII content round-trips when scanned.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Content too large or unencodable surfaces as WriterException to the caller.
        BitMatrix bitMatrix = qrCodeWriter.encode(json, BarcodeFormat.QR_CODE, 600, 600, hints);//参数顺次为(编码内容，编码类型，生成图片宽度，生成图片高度，设置参数)
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(bitMatrix, "PNG", outputStream);

        Base64.Encoder encoder = Base64.getEncoder();
        String text = encoder.encodeToString(outputStream.toByteArray());
        // The prefix lets the result be used directly as an image source.
        text = base64Url + text;
        return text;
    }


    public static void main(String[] args) throws IOException, WriterException {
        JSONObject json = new JSONObject();
        json.put("url","https://open.weixin.qq.com/connect/oauth2/authorize?");
        json.put("appid","YOUR_APP_ID");
        json.put("redirect_uri","http://app.example/els/wechat/auth");
        json.put("response_type","code");
        json.put("scope","snsapi_userinfo");
        json.put("state","STATE#wechat_redirec");
        System.out.println(json);

        System.out.println("=======================");
        System.out.println(createQRCode(json.toString()));
    }
}
