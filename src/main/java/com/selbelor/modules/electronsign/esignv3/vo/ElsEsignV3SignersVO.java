/*
 * Pairs a signer entity with its list of action entities, so one object can carry a signer and
 * every action tied to it; the Lombok annotations generate accessors, a toString that includes the
 * parent's fields, and both constructors.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Action;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Signers;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.compress.utils.Lists;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsEsignV3SignersVO extends ElsEsignV3Signers {

    /**
     * Starts as a new empty mutable list, so code using the no-args constructor can add actions
     * without a null check; the all-args constructor replaces it with whatever list is passed,
     * including null.
     */
    private List<ElsEsignV3Action> signersActions = Lists.newArrayList();
}
