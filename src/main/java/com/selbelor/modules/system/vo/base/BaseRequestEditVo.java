/*
 * Abstract request object that adds a record identifier to the inherited request fields.
 */
package com.selbelor.modules.system.vo.base;

import io.swagger.annotations.ApiModelProperty;

public abstract class BaseRequestEditVo extends BaseRequestVo {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "记录ID")
	private String id;

	public String getId() {
		return id;
	}

	/**
	 * Returns this, typed as this base class, so a chained call reaches subclass setters only
	 * after a cast.
	 */
	public BaseRequestEditVo setId(String id) {
		this.id = id;
		return this;
	}
	
}
