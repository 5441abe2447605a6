/*
 * Chained-setter data holder carrying a single doMainPath string.
 */
package com.selbelor.entity;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BeanMsg {

	private String doMainPath;
}
