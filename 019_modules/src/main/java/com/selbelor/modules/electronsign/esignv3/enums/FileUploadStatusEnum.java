/*
 * Lists the upload states of a file, each pairing an Integer code (0, 1, 2, 3, 5; no constant uses
 * 4) with a Chinese description.
 */
package com.selbelor.modules.electronsign.esignv3.enums;

public enum FileUploadStatusEnum {
    NOT_UPLOADED(0,"文件未上传"),
    UPLOADE_ING(1,"文件上传中"),
    COMPLETED(2,"文件上传已完成或文件已转换（HTML）"),
    UPLOAD_FAILED(3,"文件上传失败"),
    UPLOAD_TRANSFORMATION(5,"文件已转换（PDF）");

    private Integer code;

    private String desc;

    private FileUploadStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
