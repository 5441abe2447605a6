/*
 * Plain Lombok data holder that pairs a source name and a target name with a type and a result,
 * all held as strings.
 */
package com.selbelor.modules.bidding.vo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SupplierRelationFindResultVO {

    private String  sourceName;

    private String toName;

    private String type;

    private String result;
}
