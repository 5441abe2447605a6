/*
 * Turns an HTML string into a file at fileRootPath/wordFileName and returns that path. html2Word
 * packs the raw HTML bytes into an OLE2 compound file, while htmlWord rewrites charset
 * declarations to utf-8 and then writes the HTML out as UTF-8 text through FreeMarker. The two
 * private helpers feed htmlWord. Each one finds the first charset declaration in one of two
 * syntaxes. Both public methods are stateless and are rethrowing their exceptions, unchecked
 * through SneakyThrows.
 */
package com.selbelor.modules.contract.utils;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.ui.freemarker.FreeMarkerConfigurationFactory;

/**
 * html转成word
 *
 */
public class Htm2WordUtil {
    private static final Logger log = LoggerFactory.getLogger(Htm2WordUtil.class);

    /**
     * html转成word文档
     */
    @SneakyThrows
    public static String html2Word(String html, String fileRootPath, String wordFileName) {
        // The path is joined with a plain slash, so fileRootPath should have no trailing
        // separator.
        String wordFilePath = fileRootPath + "/" + wordFileName;
        try {
            // getBytes uses the platform default charset, so the stored bytes depend on the JVM's
            // encoding.
            byte bt[] = html.getBytes();
            ByteArrayInputStream in = new ByteArrayInputStream(bt);
            POIFSFileSystem poifs = new POIFSFileSystem();
            DirectoryEntry directory = poifs.getRoot();
            // The whole HTML becomes the single root stream named "WordDocument" in the compound
            // file written below.
            directory.createDocument("WordDocument", in);
            FileOutputStream ostream = new FileOutputStream(wordFilePath);
            poifs.writeFilesystem(ostream);
            in.close();
            ostream.close();
        } catch (Exception e) {
            throw e;
        }

        return wordFilePath;

    }

    @SneakyThrows
    public static String htmlWord(String html, String fileRootPath, String wordFileName){
        String wordFilePath = fileRootPath + "/" + wordFileName;
        try {
            Template template = null;
            String charset, charset2;
            charset = getCharset(html);
            // The found value is used as a regular expression in replaceAll, so with
            // charset='gb2312' every gb2312 in the text becomes utf-8.
            if(!"utf-8".equals(charset) && StringUtils.isNotBlank(charset)){
                html = html.replaceAll(charset,"utf-8");
            }
            // Runs on the already rewritten text, so it only sees declarations the first pass left
            // untouched. This second value is replaced literally.
            charset2 = getCharset2(html);
            if(!"utf-8".equals(charset2) && StringUtils.isNotBlank(charset2)){
                html = html.replace(charset2,"utf-8");
            }
            OutputStreamWriter out=new OutputStreamWriter(new FileOutputStream(wordFilePath), "UTF-8");
            FreeMarkerConfigurationFactory conFactory=new FreeMarkerConfigurationFactory();
            Configuration cfg =  conFactory.createConfiguration();
            StringTemplateLoader templateLoader = new StringTemplateLoader();
            // The HTML itself is registered as the template "contract", so any FreeMarker syntax
            // inside it is interpreted.
            templateLoader.putTemplate("contract", html);
            cfg.setTemplateLoader(templateLoader);
            // With IGNORE_HANDLER, template errors are skipped and output continues instead of
            // aborting the file.
            cfg.setTemplateExceptionHandler(TemplateExceptionHandler.IGNORE_HANDLER);
            template=cfg.getTemplate("contract","UTF-8");
            Map<String, String> data = new HashMap<>();
            // Only the key "html" is exposed to the template, holding the rewritten HTML.
            data.put("html", html);
            template.process(data, out);
            out.flush();
            out.close();
        }catch (Exception e){
            throw e;
        }
        return wordFilePath;
    }

    private static String getCharset(String content) {

        String charset="";

        // Matches single-quoted declarations only, for example charset='gbk' gives gbk; no match
        // returns an empty string.
        String reg="charset='(.*?)'";

        Pattern p=Pattern.compile(reg);

        Matcher m=p.matcher(content);

        if(m.find())
            charset=m.group(1);


        return charset;
    }

    private static String getCharset2(String content) {

        String charset="";

        // Matches the quoted-printable form charset=3D...; the value runs up to the next single or
        // double quote.
        String reg="charset=3D(.[^'\"]*?)['\"]";

        Pattern p=Pattern.compile(reg);

        Matcher m=p.matcher(content);

        if(m.find())
            charset=m.group(1);

        return charset;
    }

}
