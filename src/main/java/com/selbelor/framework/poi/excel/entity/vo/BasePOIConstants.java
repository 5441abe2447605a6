/*
 * Package-private string constants naming the entity, params, file name, defined column code and
 * class column list.
 */
package com.selbelor.framework.poi.excel.entity.vo;

interface BasePOIConstants {
    String CLASS = "entity";

    String PARAMS = "params";

    String FILE_NAME = "fileName";

    String DEFINE_COLUMN_CODE = "defineColumnCode";

    String CLASS_COLUMN_LIST = "classColumnList";
}
