package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 检索文件关键字坐标请求类
 */
@Data
@NoArgsConstructor
public class KeyWordRq {

    /**
     * 文件id
     */
    private String fileId;

    /**
     * 要检索的关键字
     */
    private List<String> keywords;

    public KeyWordRq(String fileId, String keyword) {
        this.fileId = fileId;
        // singletonList is immutable, so adding keywords later throws. Use the setter when there
        // are several.
        this.keywords = Collections.singletonList(keyword);
    }
}
