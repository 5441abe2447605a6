/*
 * Holds one contract clause section: its owning contract, number, name, type, text, version,
 * untyped original content, change flag and source. Lombok generates the accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashCode use only the fields declared here and ignore inherited BaseDTO state.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseContractContentItemDTO extends BaseDTO{
	
	private static final long serialVersionUID = 1L;
	
	/**唯一编号*/
        private String relationId;
	/**合同ID*/
        private String headId;
	/**章节编号*/
        private Integer itemNumber;
	/**章节ID*/
        private String itemId;
	/**章节名称*/
        private String itemName;
	/**章节类型*/
        private String itemType;
	/**条款内容*/
        private String itemContent;
	/**版本*/
        private String itemVersion;
	/**初始条款内容*/
        private Object originalContent;
	/**变更标识*/
        private String changeFlag;
	/**更新来源类型*/
        private String sourceType;

}
