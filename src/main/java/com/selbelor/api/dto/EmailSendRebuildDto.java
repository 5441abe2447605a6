/*
 * Pairs a boolean flag with an email configuration, telling a resend whether to apply new mail
 * configuration parameters.
 */
package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The all-args constructor takes flag, then configDTO, in field order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain=true)
@ToString
public class EmailSendRebuildDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 是否重新设置参数
     */
    private boolean flag;
    /**
     * 重新设置邮件配置参数
     */
    private ElsEmailConfigDTO configDTO;
}
