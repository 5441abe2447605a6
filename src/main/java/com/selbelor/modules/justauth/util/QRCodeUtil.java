package com.selbelor.modules.justauth.util;

import com.google.zxing.WriterException;

import java.io.IOException;

/**
 * 二维码：生成方式与系统二维码工具相同（600x600 PNG 的 data URL）
 */
public final class QRCodeUtil {

    private QRCodeUtil() {
    }

    /**
     * 把文本编成二维码图片
     *
     * @param content 文本（如授权链接）
     * @return data:image/png;base64,...
     * @throws IOException 写图片失败
     * @throws WriterException 编码失败
     */
    public static String createQRCode(String content) throws IOException, WriterException {
        // This delegates to the system utility, so both give the same size and format.
        return com.selbelor.modules.system.util.QRCodeUtil.createQRCode(content);
    }
}
