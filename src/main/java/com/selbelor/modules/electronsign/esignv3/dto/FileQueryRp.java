package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

/**
 * Primitive float page sizes default to 0 when absent, while the Integer fields stay null.
 */
@Data
public class FileQueryRp {


    /**
     * 文件id
     */
    private String fileId;

    /**
     * 文件名称（包含后缀）
     */
    private String fileName;

    /**
     * 实际大小(单位:Byte)
     */
    private Integer fileSize;

    /**
     * 文件状态： 状态码: 0-待上传，1-已上传，2-解析中，3-已解析，4-转换中(word pdf需要转换)  5-转换成功
     */
    private Integer fileStatus;

    /**
     * 文件下载url，地址生成后在8小时内有效
     */
    private String fileDownloadUrl;

    /**
     * 文件总页数
     */
    private Integer fileTotalPageCount;

    /**
     * 文件页宽 mm
     */
    private float pageWidth;

    /**
     * 文件页高 mm
     */
    private float pageHeight;

}
