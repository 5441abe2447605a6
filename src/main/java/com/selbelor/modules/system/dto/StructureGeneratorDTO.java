/*
 * Carries an id, key and value for a structure generator across service calls. The hand-written
 * getters, setters and toString take the place of the ones Lombok would generate, because Lombok
 * skips methods that already exist. equals and hashCode still come from @Data.
 */
package com.selbelor.modules.system.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class StructureGeneratorDTO implements Serializable {

    private static final long serialVersionUID = 1L;


    private String id;
    private String generatorKey;
    private String generatorValue;

    public String getId() {
        return id;
    }

    public String getGeneratorKey() {
        return generatorKey;
    }

    public String getGeneratorValue() {
        return generatorValue;
    }

    /**
     * Each setter returns this, so calls can be chained, for example new
     * StructureGeneratorDTO().setId(a).setGeneratorValue(b).
     */
    public StructureGeneratorDTO setId(String id) {
        this.id = id;
        return this;
    }

    public StructureGeneratorDTO setGeneratorKey(String generatorKey) {
        this.generatorKey = generatorKey;
        return this;
    }

    public StructureGeneratorDTO setGeneratorValue(String generatorValue) {
        this.generatorValue = generatorValue;
        return this;
    }

    @Override
    public String toString() {
        return "StructureGeneratorDTO(id=" + getId() + ", generatorKey=" + getGeneratorKey() + ", generatorValue=" + getGeneratorValue() + ")";
    }

}
