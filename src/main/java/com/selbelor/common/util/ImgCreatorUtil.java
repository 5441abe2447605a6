package com.selbelor.common.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文字头像：用姓名的最后两个字生成一张 JPG 头像
 */
public class ImgCreatorUtil {

    private static final Logger log = LoggerFactory.getLogger(ImgCreatorUtil.class);

    private static final int SIZE = 100;

    private static final Color[] BACKGROUNDS = {
            new Color(0x1E, 0x90, 0xFF), new Color(0x2E, 0x8B, 0x57), new Color(0xFF, 0x8C, 0x00),
            new Color(0x8A, 0x2B, 0xE2), new Color(0xDC, 0x14, 0x3C), new Color(0x00, 0x8B, 0x8B)};

    private ImgCreatorUtil() {
    }

    /**
     * @param name 姓名，例如 "张三丰" 生成 "三丰"
     * @return JPG 字节；姓名为空或生成失败时返回 null
     */
    public static byte[] generateImg(String name) {
        if (StringUtils.isBlank(name)) {
            return null;
        }
        String text = name.trim();
        // Counts code points, so a surrogate pair is one character. "张三丰" becomes "三丰"; names of
        // one or two characters are used whole.
        if (text.codePointCount(0, text.length()) > 2) {
            text = text.substring(text.offsetByCodePoints(0, text.codePointCount(0, text.length()) - 2));
        }
        // An RGB image without alpha, since it is written as JPEG.
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            // The same name always gets the same colour.
            g.setColor(BACKGROUNDS[Math.floorMod(name.hashCode(), BACKGROUNDS.length)]);
            g.fillRect(0, 0, SIZE, SIZE);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 32));
            FontMetrics metrics = g.getFontMetrics();
            // Centres the text. A 64-pixel-wide text gives x = (100 − 64) / 2 = 18. y is the
            // baseline, which places the text box in the middle.
            int x = (SIZE - metrics.stringWidth(text)) / 2;
            int y = (SIZE - metrics.getHeight()) / 2 + metrics.getAscent();
            g.drawString(text, x, y);
        } finally {
            // Releases the graphics even when drawing throws.
            g.dispose();
        }
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            log.error("生成头像失败", e);
            return null;
        }
    }
}
