/*
 * Makes a six-character captcha image and stores its code. It draws random lowercase letters and
 * digits in black on a white 132x32 canvas, then scatters gray noise. The image is written as a
 * PNG under the upload path, read back through streamToBase64, and returned as a data URL. Before
 * the image is encoded, the code is stored in Redis under the caller's key with a time argument of
 * 60. main runs the same drawing steps but writes to a fixed path, prints the code and the data
 * URL, and does not touch Redis.
 */
package com.selbelor.modules.system.util;

import com.selbelor.common.util.RedisUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaptchaGenerator {

    private static final Logger log = LoggerFactory.getLogger(CaptchaGenerator.class);

    /**
     * Folder under the upload path, so images land in uploadpath/files/tpyzm.
     */
    private static String bizPath = "files";
    /**
     * Shared SimpleDateFormat, not thread-safe; "hh" is a 12-hour clock, so the timestamp part of
     * names repeats within a day; a random suffix keeps each file name distinct.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");

    private static final int WIDTH = 132;
    private static final int HEIGHT = 32;
    private static final int CODE_LENGTH = 6;

    /**
     * With 36 symbols and six picks, there are 36^6 = 2,176,782,336 possible codes.
     */
    private static final char[] CHARS = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
    /**
     * SecureRandom drives both the character picks and the noise positions.
     */
    private static final Random RANDOM = new SecureRandom();

    /**
     * Returns null after logging if writing or reopening the image fails; in that case no Redis
     * entry has been set yet.
     */
    public static String getCaptchaGenerator(RedisUtil redisUtil, String uploadpath, String randomKey) {
        // 创建图片
        BufferedImage bufferedImage = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bufferedImage.createGraphics();

        // 填充背景
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);

        // 绘制验证码字母
        g.setFont(new Font("Arial", Font.BOLD, 20));
        g.setColor(Color.BLACK);
        String code = generateCode();
        // Baseline y=25 keeps 20-point glyphs inside the 32-pixel height, and x=20 leaves a left
        // margin.
        g.drawString(code, 20, 25);

        // 添加噪点
        addNoise(g);
        // Dispose comes only after addNoise, because the noise is drawn through this same graphics
        // context.
        g.dispose();

        // 保存图片
        String filePath = uploadpath + File.separator + bizPath + File.separator + "tpyzm";
        File outputFile = new File(filePath);
        // The mkdirs result is ignored; if the directory is still missing, the write below fails
        // with an IOException, which the catch handles.
        if (!outputFile.exists()) {
            outputFile.mkdirs();
        }
        // The UUID makes each name unique even when two requests share a timestamp.
        filePath = filePath + File.separator + sdf.format(new Date()) + "_" + UUID.randomUUID() + "_captcha.png";
        outputFile = new File(filePath);
        try {
            //写入图片文件
            ImageIO.write(bufferedImage, "png", outputFile);
            //转换为文件流
            InputStream in = new FileInputStream(outputFile);
            // The code is stored before encoding, so it is present in Redis even if the later
            // base64 step yields an odd result.
            redisUtil.set(randomKey, code, 60L);
            // streamToBase64 closes the stream; the file, named once per request, is removed after.
            String base64 = "data:image/png;base64," + streamToBase64(in);
            // The delete result is ignored, so a file that cannot be removed stays on disk.
            outputFile.delete();
            return base64;
        } catch (IOException e) {
            log.error("", e);
            return null;
        }
    }

    /**
     * 文件流转成base64
     */
    public static String streamToBase64(InputStream in) {
        byte[] data = null;
        try {
            ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
            byte[] buff = new byte[100];
            int rc = 0;
            // Copies in 100-byte chunks until read returns -1 at end of stream.
            while ((rc = in.read(buff, 0, 100)) > 0) {
                swapStream.write(buff, 0, rc);
            }
            data = swapStream.toByteArray();
        } catch (IOException e) {
            log.error("streamToBase64--文件下载处理失败：", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    log.error("streamToBase64--base64转文件失败：", e);
                }
            }
        }
        return new String(Base64.encodeBase64(data));
    }

    /**
     * Manual run: prints the code so it can be compared with the image written to the fixed path.
     */
    public static void main(String[] args) throws IOException {
        // 创建图片
        BufferedImage bufferedImage = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bufferedImage.createGraphics();

        // 填充背景
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);

        // 绘制验证码字母
        g.setFont(new Font("Arial", Font.BOLD, 20));
        g.setColor(Color.BLACK);
        String code = generateCode();
        System.out.println(code);
        g.drawString(code, 20, 25);

        // 添加噪点
        addNoise(g);

        g.dispose();

        // 保存图片
        File outputFile = new File("E:\\captcha.png");
        ImageIO.write(bufferedImage, "png", outputFile);
        // 文件流转换为base64

        InputStream in = new FileInputStream(outputFile);
        System.out.println("data:image/png;base64," + streamToBase64(in));
    }

    private static String generateCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // The index is uniform in [0, 36), so each symbol is equally likely at each position.
            sb.append(CHARS[RANDOM.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private static void addNoise(Graphics2D g) {
        g.setColor(Color.GRAY);
        // Each drawRect with width and height 1 outlines a 2x2 pixel dot; dots near the right or
        // bottom edge are partly clipped.
        for (int i = 0; i < 100; i++) {
            int x = RANDOM.nextInt(WIDTH);
            int y = RANDOM.nextInt(HEIGHT);
            g.drawRect(x, y, 1, 1);
        }
    }
}
