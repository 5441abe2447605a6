package com.selbelor.modules.translate.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 腾讯云一句话语音识别的请求参数，未填写的项使用默认值
 */
@Data
public class TencentTranslateDto implements Serializable {

    /**
     * Every field is a wrapper type, so an item left unset stays null rather than 0. That keeps it
     * apart from an explicit 0.
     */
    private static final long serialVersionUID = 1L;

    /** 子服务类型，默认 2（一句话识别） */
    private Integer subServiceType;

    /** 引擎模型类型，默认 16k_zh */
    private String engSerViceType;

    /** 音频格式，默认 mp3 */
    private String voiceFormat;

    /** 是否过滤脏词，默认 0 */
    private Integer filterDirty;

    /** 是否过滤语气词，默认 0 */
    private Integer filterModal;

    /** 是否过滤标点符号，默认 0 */
    private Integer filterPunc;

    /** 是否进行阿拉伯数字智能转换，默认 1 */
    private Integer convertNumMode;

    /** 是否显示词级别时间戳，默认 0 */
    private Integer wordInfo;
}
