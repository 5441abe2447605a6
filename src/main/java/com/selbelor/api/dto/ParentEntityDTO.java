package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 传输对象最上层公共字段：主键与租户账号
 *
 * The transfer form of ParentEntity, so an entity and its DTO copy into each other by property
 * name.
 */
@Data
@Accessors(chain = true)
public class ParentEntityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Field names must match those of ParentEntity so that copying by property name carries them
     * across.
     */
    private String id;

    private String elsAccount;
}
