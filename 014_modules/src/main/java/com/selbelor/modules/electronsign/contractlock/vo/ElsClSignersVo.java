/*
 * Carries every signer entity field plus a list of tenant type strings.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.modules.electronsign.contractlock.entity.ElsClSigners;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, equals and hashCode compare only tenantTypeArr and ignore the
 * inherited entity fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ElsClSignersVo extends ElsClSigners {

    private List<String> tenantTypeArr;
}
