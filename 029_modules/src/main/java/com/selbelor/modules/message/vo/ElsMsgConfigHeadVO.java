/*
 * Extends the message configuration head with its list of configuration lines, so a head and its
 * lines travel and are validated as one object.
 */
package com.selbelor.modules.message.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ElsMsgConfigHeadVO extends ElsMsgConfigHead {
	
	private static final long serialVersionUID = 1L;
	
	@Valid
	@SrmObjGroupMsg(templateGroupName = "消息配置行", templateGroupI18Key = "")
	private List<ElsMsgConfigItem> elsMsgConfigItemList;
	
}
