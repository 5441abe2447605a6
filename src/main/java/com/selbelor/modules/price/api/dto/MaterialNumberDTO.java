/*
 * Lombok-generated data holder pairing a material number with its new material number.
 */
package com.selbelor.modules.price.api.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MaterialNumberDTO {

    private String materialNumber;
    private String materialNumberNew;

}
