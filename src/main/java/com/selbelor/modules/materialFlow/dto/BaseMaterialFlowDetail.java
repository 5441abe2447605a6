/*
 * Empty Lombok @Data base with no fields, so it carries no data.
 */
package com.selbelor.modules.materialFlow.dto;

import lombok.Data;

@Data
public class BaseMaterialFlowDetail {


    
}
