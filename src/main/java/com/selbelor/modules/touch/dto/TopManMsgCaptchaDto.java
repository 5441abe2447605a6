package com.selbelor.modules.touch.dto;

import lombok.Data;

import java.io.Serializable;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Captcha of a platform login of the message spider. The spider keeps one document per login in
 * the document store and tells the program its id; the user's answer is written back to it.
 */
@Data
@Document(collection = TopManMsgCaptchaDto.COLLECTION_NAME)
public class TopManMsgCaptchaDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Collection of the captcha documents. */
    public static final String COLLECTION_NAME = "tb_topman_msg_captcha";

    /**
     * Maps to the document's _id, so the id the spider reports finds the document the user's
     * answer is written back to. The collection name is a constant so the annotation can refer to
     * it.
     */
    @Id
    private String id;

    /** Platform of the login ("1" Douyin, "2" Kuaishou). */
    private String type;

    /** Platform account that logs in. */
    private String userName;

    /** Captcha the user entered. */
    private String captcha;

    /** Picture or hint of the captcha, as the spider stored it. */
    private String image;

    /** Seconds since the epoch when the captcha was entered. */
    private Long timestamp;
}
