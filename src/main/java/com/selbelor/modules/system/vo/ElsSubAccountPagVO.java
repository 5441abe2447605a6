/*
 * Extends the account entity with a list of its item records; Lombok generates chained setters,
 * and equals/hashCode compare only this list, not inherited account fields.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsSubAccountItem;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * <p>
 * 账号表:包含 主账号和 附属账号信息
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsSubAccountPagVO extends ElsSubAccount {

	private static final long serialVersionUID = 1L;

	/**
	 * Lombok names the accessors after this field, so they are getElsSubAccountItem and
	 * setElsSubAccountItem.
	 */
	private List<ElsSubAccountItem> ElsSubAccountItem;

}
