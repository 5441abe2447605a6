/*
 * Response data for a file upload: key, id and upload URL.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class FileRp {
    private String fileKey;
    private String fileId;
    private String fileUploadUrl;
}
