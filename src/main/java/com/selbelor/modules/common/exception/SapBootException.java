/*
 * An ELSBootException that carries, besides its message, a caller-supplied map which getData hands
 * back as the same reference.
 */
package com.selbelor.modules.common.exception;

import com.selbelor.common.exception.ELSBootException;

import java.util.Map;

public class SapBootException extends ELSBootException {

	private static final long serialVersionUID = 1L;

	private Map<String, Object> data;

	public SapBootException(String message, Map<String, Object> obj){
		super(message);
		this.data = obj;
	}

	public Map<String, Object> getData(){
		return this.data;
	}
}
