/*
 * Alert configuration view that extends the ElsAlertConfig entity with a list of message template
 * items. Lombok generates accessors, a no-args constructor, an all-args constructor and a toString
 * that includes the superclass output. The list is marked @Valid, so bean validation cascades into
 * each MsgConfigItemDTO. SrmObjGroupMsg tags it with a template group code, name and i18n key.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.system.entity.ElsAlertConfig;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 预警通报
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsAlertConfigVO extends ElsAlertConfig {

    /**
     * Static, so the all-args constructor leaves it out and takes only the template list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 预警消息模版
     */
    @SrmObjGroupMsg(templateGroupCode = "elsMsgConfigItemList", templateGroupName = "预警消息模板", templateGroupI18Key =
            "i18n_title_messageTemplate")
    @Valid
    private List<MsgConfigItemDTO> elsMsgConfigItemList;

}
