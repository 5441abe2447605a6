/*
 * Holds a message configuration head together with its item rows. Every head field is inherited
 * from ElsMsgConfigHead, and Lombok generates the accessors and both constructors.
 */
package com.selbelor.modules.message.vo;

import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Description: 消息配置表校验对象
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsMsgConfigHeadVO extends ElsMsgConfigHead{

    private static final long serialVersionUID = 1L;

    /**
     * Item rows of this head; null after the no-arg constructor until set.
     */
    private List<ElsMsgConfigItem> elsMsgConfigItemList;

}
