/*
 * Serializable value object carrying an enterprise name, auth type, bind status and account;
 * Lombok generates setters, per-field getters, a toString, and both empty and all-field
 * constructors.
 */
package com.selbelor.modules.account.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ExternalVoucherBindLoginVo implements Serializable {
    private static final long serialVersionUID = 1L;
    @Getter
    private String enterpriseName;
    @Getter
    private String authType;
    @Getter
    private String bindStatus;
    @Getter
    private String elsAccount;
}
