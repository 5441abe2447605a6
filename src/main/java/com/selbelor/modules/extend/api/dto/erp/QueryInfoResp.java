/*
 * Adds no fields to QueryInfo. Lombok's equals skips inherited fields, so any two instances
 * compare equal.
 */
package com.selbelor.modules.extend.api.dto.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class QueryInfoResp extends QueryInfo {
}
