/*
 * Serializable Lombok bean holding one string value, fieldValue, with generated accessors.
 */
package com.selbelor.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class DynamicModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fieldValue;
}
