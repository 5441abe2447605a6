/*
 * Carries one I18n record together with its I18nItem rows in a single object, inheriting all
 * header fields and adding only the item list.
 */
package com.selbelor.modules.language.vo;

import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.entity.I18nItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 国际化表头
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class I18nVO extends I18n  {

	private static final long serialVersionUID = 1L;
	/**
	 * Child rows of this header, kept as a list; it is null unless set, since no initializer is
	 * given.
	 */
	private List<I18nItem> i18nItemList;
	
}
