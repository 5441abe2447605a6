/*
 * Carries exactly the same fields as PurchaseContractContentItemDTO, but as a distinct type, so
 * neither can be passed where the other is expected without copying. Lombok generates its
 * accessors and methods.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Inherited BaseDTO fields are left out, so only the fields below decide equality.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseContractContentItemHisDTO extends BaseDTO{
	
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
