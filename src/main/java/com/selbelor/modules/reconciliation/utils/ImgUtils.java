/*
 * Stacks two images vertically into one PNG, then places that PNG as a single image in a new PDF.
 * Pixels move as packed ints through getRGB and setRGB. The PNG must be written before the PDF
 * step reads it back from disk.
 */
package com.selbelor.modules.reconciliation.utils;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImgUtils {
    public static void main(String[] args) {
        try {
            // the img one
            File fileOne = new File("C:\\Users\\demouser\\Pictures\\微信图片_20221107094250 - 副本.jpg");
            BufferedImage imageOne = ImageIO.read(fileOne);
            // The first image's size drives both pixel buffers and the canvas; an 800x600 image
            // gives 480000 ints per buffer.
            int width = imageOne.getWidth();
            int height = imageOne.getHeight();
            int[] pixelsOne = new int[width*height];
            pixelsOne = imageOne.getRGB(0,0,width,height,pixelsOne,0,width);

            //the img two
            File fileTwo = new File("C:\\Users\\demouser\\Pictures\\微信图片_20221107094250 - 副本.jpg");
            BufferedImage imageTwo = ImageIO.read(fileTwo);
            int[] pixelsTwo = new int[width*height];
            // The second image is read using the first image's size, so a smaller second image
            // makes getRGB throw, and the outer handler catches it.
            pixelsTwo = imageTwo.getRGB(0,0,width,height,pixelsTwo,0,width);

            // the img new
            BufferedImage imageNew = new BufferedImage(width, height*2, BufferedImage.TYPE_INT_RGB);
            imageNew.setRGB(0, 0, width, height, pixelsOne, 0, width);
            // Row offset height places the second image directly below the first.
            imageNew.setRGB(0, height, width, height, pixelsTwo, 0, width);
            File outFile = new File("C:\\Users\\demouser\\Pictures\\test.png");
            ImageIO.write(imageNew,"png",outFile);

            Document document= new Document();
            try {
                // The writer must be attached before open for the added image to reach the file.
                PdfWriter.getInstance(document, new FileOutputStream("C:\\Users\\demouser\\Pictures\\images.pdf"));
                // 打开
                document.open();
                // 图片位置
                Image image = Image.getInstance("C:\\Users\\demouser\\Pictures\\test.png");
                document.add(image);
            } catch (DocumentException | IOException e) {
                e.printStackTrace();
            }finally {
                // Closing in finally ends the document even when adding the image fails.
                document.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
