/*
 * Data holder for a file key, file id and upload URL; Lombok @Data generates the accessors.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class FileRp {

    /**
     * fileKey
     */
    private String fileKey;

    /**
     * fileId
     */
    private String fileId;

    /**
     * 上传文件的url，在该过期时间内进行文件的单一上传处理，上传地址生成后在1小时内有效
     */
    private String fileUploadUrl;

}
