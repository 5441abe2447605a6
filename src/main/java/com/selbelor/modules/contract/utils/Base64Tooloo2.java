/*
 * Reads a file under the configured upload directory and returns its bytes as a Base64 string. The
 * caller's relative path is appended to the upload root, and the canonical result is checked
 * against that root before any bytes are read. The file is streamed in 1024-byte chunks into
 * memory and encoded in one pass. I/O failures come back to the caller as ELSBootException.
 */
package com.selbelor.modules.contract.utils;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.ws.commons.util.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class Base64Tooloo2 {
	private static final Logger log = LoggerFactory.getLogger(Base64Tooloo2.class);

	/**
	 * Resolved once, when the class is initialised, through the static Spring context lookup, so
	 * the application context must already exist when this class first loads.
	 */
	private static final String UPLOAD_PATH = ((Environment)SpringContextUtils.getBean(Environment.class)).getProperty("els.path.upload");

    public String fileToBase64Str(String filePath){
        String filecontent = "";
        try{
            // Plain concatenation adds no separator: with root "/data/upload" and path "a.png" the
            // file is "/data/uploada.png", which then fails the containment check, so callers pass
            // paths with a leading separator.
            File thefile = new File(UPLOAD_PATH + filePath);
            if (!isInsideUploadPath(thefile)) {
                throw new ELSBootException("文件转base64失败：" + filePath);
            }
            InputStream imagefile = null;
            byte[] data = new byte[1024];
            ByteArrayOutputStream out = null;
            try{
                imagefile = new BufferedInputStream(new FileInputStream(thefile));
                out = new ByteArrayOutputStream();
                for (int read = 0; (read = imagefile.read(data)) != -1; ) {
					out.write(data, 0, read);
					out.flush();
				}
            }catch(Exception e){
                throw e;
            }finally{
				if (imagefile != null) {
					imagefile.close();
				}
				if (out != null) {
					out.flush();
				}
				if (out != null) {
					out.close();
				}
			}
            // Any failure in opening or reading the stream is rethrown above, so this line only
            // runs once the whole file has been read.
            filecontent = Base64.encode(out.toByteArray());
            log.info("*************fileToBase64****************"+filecontent);
            return filecontent;
        }catch (IOException e) {
			e.getMessage();
            throw new ELSBootException("文件转base64失败：" + e.getMessage());
        }catch (Throwable e) {
			throw e;
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before comparing. Adding the
     * trailing separator to the prefix stops a sibling such as "/data/upload2" from matching root
     * "/data/upload".
     */
    private static boolean isInsideUploadPath(File file) throws IOException {
        String base = new File(UPLOAD_PATH == null ? "" : UPLOAD_PATH).getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }
    
}
