/*
 * Serializable dictionary view with Lombok-generated accessors, bundling a dictionary's header
 * fields with its raw item entities and a display-oriented model list.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.entity.DictItem;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DictPage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Hidden fields are left out of the generated OpenAPI schema, so only dictCode and busAccount
     * appear in the API docs.
     */
    @Schema(hidden = true)
    private String id;
    @Schema(hidden = true)
    private String dictName;
    @Schema(description = "字典编码")
    private String dictCode;
    @Schema(hidden = true)
    private Integer deleted;
    @Schema(hidden = true)
    private String description;
    @Schema(description = "业务方账号")
    private String busAccount;
    /**
     * Items are kept twice in different shapes, as DictItem entities and as DictModel values.
     */
    @Schema(hidden = true)
	private List<DictItem> sysDictItemList;
    @Schema(hidden = true)
	/** 字典内容展示 */
	private  List<DictModel> modelList;

}
