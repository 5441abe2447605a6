/*
 * Alert config entity extended with a list of message config items, with Lombok generating
 * accessors, constructors and a toString that includes the parent's fields.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok's all-args constructor takes only the item list, because it skips inherited fields and
 * the static serialVersionUID.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ElsAlertConfigVO extends ElsAlertConfig {

    private static final long serialVersionUID = 1L;

    /**
     * Starts null through the no-args constructor, since the field has no initializer.
     */
    private List<MsgConfigItemDTO> elsMsgConfigItemList;

}
