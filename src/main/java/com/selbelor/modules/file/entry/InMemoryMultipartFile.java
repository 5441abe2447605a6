package com.selbelor.modules.file.entry;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.springframework.web.multipart.MultipartFile;

/**
 * A file downloaded into memory (from an ERP or OA address) handed on to the upload service as if
 * it had been uploaded.
 */
public class InMemoryMultipartFile implements MultipartFile {

    private final String name;
    private final String contentType;
    private final byte[] content;

    public InMemoryMultipartFile(String name, String contentType, byte[] content) {
        this.name = name;
        this.contentType = contentType;
        // Null content is kept as an empty array, so size, isEmpty and streams never see null.
        this.content = content == null ? new byte[0] : content;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getOriginalFilename() {
        // Same as getName; no separate form field name is kept.
        return name;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public boolean isEmpty() {
        return content.length == 0;
    }

    @Override
    public long getSize() {
        return content.length;
    }

    @Override
    public byte[] getBytes() {
        // Returns the held array itself. The constructor also keeps the caller's array, so changes
        // on either side change this file.
        return content;
    }

    @Override
    public InputStream getInputStream() {
        // A fresh stream on each call, so the content can be read more than once.
        return new ByteArrayInputStream(content);
    }

    @Override
    public void transferTo(File dest) throws IOException {
        // Creates dest or overwrites it if it exists.
        Files.write(dest.toPath(), content);
    }
}
