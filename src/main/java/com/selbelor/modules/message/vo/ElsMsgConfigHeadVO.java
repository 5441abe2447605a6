/*
 * Extends the message configuration head entity with its list of configuration items, so a head
 * and its lines can travel together as one object.
 */
package com.selbelor.modules.message.vo;

import com.selbelor.framework.poi.excel.annotation.ExcelCollection;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ElsMsgConfigHeadVO extends ElsMsgConfigHead {

	private static final long serialVersionUID = 1L;
    /**
     * The project's Excel annotation marks this list as a nested collection named for the
     * configuration lines.
     */
    @ExcelCollection(name = "消息配置行")
	private List<ElsMsgConfigItem> elsMsgConfigItemList;
	
}
