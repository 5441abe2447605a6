/*
 * Exposes AuthSensitive unchanged as a view object, with toString including the parent's fields.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.AuthSensitive;

import lombok.ToString;

@ToString(callSuper = true)
public class AuthSensitiveVO extends AuthSensitive {

    private static final long serialVersionUID = 1L;

}
