/*
 * Reply that carries only a seal ID, with accessors generated by Lombok.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class SealsRp {

    private String sealId;
}
