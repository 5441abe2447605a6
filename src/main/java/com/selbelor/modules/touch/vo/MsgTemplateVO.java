package com.selbelor.modules.touch.vo;

import com.selbelor.modules.touch.entity.TopManMsgConfig;
import com.selbelor.modules.touch.entity.TopManMsgConfigItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An SMS message configuration with the text of its template and the values of the template's
 * parameters.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MsgTemplateVO extends TopManMsgConfig {

    /**
     * equals and hashCode compare only templateContent and items. Inherited config fields are
     * ignored because callSuper is false.
     */
    private static final long serialVersionUID = 1L;

    /** 模板内容 */
    private String templateContent;

    /** 模板参数 */
    private List<TopManMsgConfigItem> items;
}
