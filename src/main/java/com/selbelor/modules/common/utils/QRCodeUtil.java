/*
 * Encodes a string as a QR code and returns it as a base64 PNG data URI. ZXing draws the bit
 * matrix, MatrixToImageWriter renders it into an in-memory PNG, and java.util.Base64 encodes the
 * bytes. The result can be used directly as an image source.
 */
package com.selbelor.modules.common.utils;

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

    /**
     * 图形编码为base64
     */
    private static String base64Url = "data:image/png;base64,";

    /**
     * Java代码实现创建二维码
     * @param json
     * @return
     * @throws IOException
     * @throws com.google.zxing.WriterException
     */
    public static String createQRCode(String json) throws IOException, WriterException {
        // The whole payload is logged at info level.
        log.info("QRCodeUtil->createQRCode: json: " + json);
        //声明参数
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        //指定编码
        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 is set so that non-ASCII characters in the payload are encoded intact.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //编码绘制矩阵
        BitMatrix bitMatrix = qrCodeWriter.encode(json, BarcodeFormat.QR_CODE, 600, 600, hints);

        //输出图片
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(bitMatrix, "PNG", outputStream);
        // Base64编码二维码图片
        Base64.Encoder encoder = Base64.getEncoder();
        String text = encoder.encodeToString(outputStream.toByteArray());
        // The result is the prefix followed by the base64 text of the PNG bytes, with no line
        // breaks.
        return base64Url + text;
    }

    /**
     * A manual demo: it builds a sample JSON object of OAuth-style fields, prints it, and then
     * prints its QR data URI.
     */
    public static void main(String[] args) throws IOException, WriterException {
        JSONObject json = new JSONObject();
        json.put("url", "https://open.weixin.qq.com/connect/oauth2/authorize?");
        json.put("appid", "YOUR_WECHAT_APP_ID");
        json.put("redirect_uri", "http://qrcode-demo.example/els/wechat/auth");
        json.put("response_type", "code");
        json.put("scope", "snsapi_userinfo");
        json.put("state", "STATE#wechat_redirec");
        System.out.println(json);
        System.out.println("=======================");
        System.out.println(QRCodeUtil.createQRCode(json.toString()));
    }
}
