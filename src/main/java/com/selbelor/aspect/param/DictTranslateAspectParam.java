package com.selbelor.aspect.param;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 字典翻译参数：指定翻译所用的业务账号与业务模板；为空时取记录自身的值
 * <p>
 * 同一参数对象在多次翻译间复用时，已查到的字典文本也随之复用。
 */
@Data
public class DictTranslateAspectParam implements Serializable {

    /**
     * textCache is transient, so a Java-deserialized copy holds a null cache instead of the empty
     * map.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板所属账号
     */
    private String templateAccount;

    /**
     * 业务账号（字典所属租户）
     */
    private String busAccount;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板版本
     */
    private String templateVersion;

    /**
     * 已查到的字典文本，键由账号、字典及取值组成
     */
    private transient Map<String, String> textCache = new HashMap<>();
}
