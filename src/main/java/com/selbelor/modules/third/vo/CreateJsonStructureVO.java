/*
 * Holds a JSON string with a mapping group code and mapping table name.
 */
package com.selbelor.modules.third.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateJsonStructureVO {

    private String jsonString;

    private String mappingGroupCode;

    private String mappingTable;
}
