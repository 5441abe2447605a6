/*
 * Upload states keyed by Integer code. Codes run 0 to 3 and then jump to 5, so no constant has
 * code 4 and the last constant's ordinal (4) differs from its code.
 */
package com.selbelor.modules.electronsign.esignv3.enums;

import lombok.Getter;

/**
 *  文件上传枚举类
 */
@Getter
public enum FileUploadStatusEnum {
    NOT_UPLOADED(0,"文件未上传"),
    UPLOADE_ING(1,  "文件上传中"),
    COMPLETED(2, "文件上传已完成或文件已转换（HTML）"),
    UPLOAD_FAILED(3, "文件上传失败"),
    UPLOAD_TRANSFORMATION(5, "文件已转换（PDF）")
    ;

    private Integer code;
    private String desc;

    FileUploadStatusEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }
}
