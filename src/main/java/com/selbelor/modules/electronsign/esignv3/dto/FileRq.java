/*
 * Request data holder describing a file by MD5, content type, name and size.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

/**
 * Because convertToPDF is a primitive boolean, Lombok names its getter isConvertToPDF, and an
 * unset flag stays false.
 */
@Data
public class FileRq {

    /**
     * fileMd5
     */
    private String contentMd5;

    /**
     * contentType
     */
    private String contentType;

    /**
     * fileName
     */
    private String fileName;

    /**
     * fileSize
     */
    private Long fileSize;

    /**
     * 是否需要转换成pdf, true表示会转换，false表示不会转换；默认为false
     */
    private boolean convertToPDF;

}
