package com.selbelor.modules.account;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by DingSSOTokenService.
 */
@Data
public class DingElsSubAccountDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
