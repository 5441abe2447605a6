package com.selbelor.modules.goods.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import lombok.Data;

/**
 * A price interval of a goods search page as the spider gives it (its names are capitalised).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoodsPriceInterval implements Serializable {

    /**
     * ignoreUnknown makes Jackson drop every spider property this class has no field for, instead
     * of failing.
     */
    private static final long serialVersionUID = 1L;
}
